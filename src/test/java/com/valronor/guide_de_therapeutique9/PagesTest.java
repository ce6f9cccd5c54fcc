/*
 * Checks the abbreviations screen and the static HTML pages on both layouts. On a phone, each menu
 * entry starts its own activity, which ouvrir builds through Screens.next. On the tablet, the same
 * entries fill a tab of Home_tablet.tabgroup. The letter-index helpers come from RechercheTest,
 * and page reads the HTML last loaded with a base URL into a given WebView.
 */
package com.valronor.guide_de_therapeutique9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.valronor.guide_de_therapeutique9.smartphone.Screens;
import com.valronor.guide_de_therapeutique9.tablet.Home_tablet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Abbreviations (list, letter index, constants and cytochromes) and the preamble, authors and help pages. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	@Test
	public void phoneAbbreviationsListTheirLettersAndShowTheConstantsAndCytochromes() throws Exception {
		Activity abrev = ouvrir(StartApp.start(), R.id.menu_abbrev);
		ListView lv = abrev.findViewById(R.id.liste);
		// The index shows "É" as a letter even though its rows sit under the E header, which is
		// why touching it below finds no header.
		assertEquals("AHIÉ", RechercheTest.lettres(abrev));
		// 10 counts header rows and entries together; row 8 is the E header.
		assertEquals(10, lv.getAdapter().getCount());
		assertEquals("&21;E", lv.getAdapter().getItem(8));
		// Building every row view first runs the adapter's binding code before the index is
		// touched.
		RechercheTest.dessiner(lv);

		RechercheTest.toucher(abrev, 'I');
		assertEquals(5, lv.getSelectedItemPosition());
		// "É" has no header of its own (its row is filed under E): the list goes back to the top
		RechercheTest.toucher(abrev, 'É');
		assertEquals(0, lv.getSelectedItemPosition());

		// The three image buttons swap panels: constants hide the abbreviations layout,
		// cytochromes show their table, and abbreviations bring the list back.
		abrev.findViewById(R.id.imageButtonConstantesBio).performClick();
		assertEquals(View.GONE, abrev.findViewById(R.id.layoutAbreviations).getVisibility());
		// The constants and cytochrome pages are loaded as HTML data with a base URL, not from a
		// file URL, which is why page() reads the last loaded data.
		assertTrue(page(abrev, R.id.webViewConstantesBio).contains("Natrémie"));
		abrev.findViewById(R.id.imageButtonTableauCyto).performClick();
		assertEquals(View.VISIBLE, abrev.findViewById(R.id.layoutTableauCyto).getVisibility());
		assertTrue(page(abrev, R.id.webViewTableauCyto).contains("CYP3A4"));
		abrev.findViewById(R.id.imageButtonAbreviations).performClick();
		assertEquals(View.VISIBLE, abrev.findViewById(R.id.layoutAbreviations).getVisibility());
	}

	@Test
	@Config(qualifiers = "large-land")
	public void tabletAbbreviationsTabShowsTheListAndTheCytochromes() throws Exception {
		// On the tablet, menu_8 puts the same abbreviations layout into tab 0 instead of starting
		// an activity.
		StartApp.start().findViewById(R.id.menu_8).performClick();
		View abrev = Home_tablet.tabgroup.getTabAt(0).getContenu();
		assertEquals(10, ((ListView) abrev.findViewById(R.id.liste)).getAdapter().getCount());
		abrev.findViewById(R.id.imageButtonTableauCyto).performClick();
		assertTrue(shadowOf((WebView) abrev.findViewById(R.id.webViewTableauCyto)).getLastLoadDataWithBaseURL().data.contains("CYP3A4"));
	}

	@Test
	public void phonePreambleAuthorsAndHelpShowTheirPage() throws Exception {
		Activity home = StartApp.start();
		// Pairs of a phone menu id and the name of its asset file; the same home is reused for
		// each entry.
		for (Object[] m : new Object[][] { { R.id.menu_preambule, "preambule" }, { R.id.menu_auteurs, "auteurs" }, { R.id.menu_aide, "aide" } }) {
			Activity page = ouvrir(home, (Integer) m[0]);
			// Phone pages load a bundled asset file by URL, built from the name in the pair.
			assertEquals("file:///android_asset/" + m[1] + ".html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
			// "home" closes the page and every screen beneath it
			page.findViewById(R.id.home).performClick();
			// CODE_HOME as the result lets each screen beneath close in turn back to the home.
			assertEquals(Choix.CODE_HOME, shadowOf(page).getResultCode());
		}
	}

	@Test
	@Config(qualifiers = "large-land")
	public void tabletPreambleAuthorsAndHelpShowTheirPageInATab() throws Exception {
		Activity home = StartApp.start();
		// The tablet ids differ from the phone's, and each is paired with the heading its page
		// must contain.
		for (Object[] m : new Object[][] { { R.id.menu_6, "Préambule" }, { R.id.menu_9, "Auteurs" }, { R.id.menu_10, "Aide" } }) {
			home.findViewById((Integer) m[0]).performClick();
			// The count stays 1 on every pass, so each page replaces the previous one in the same
			// tab instead of adding another.
			assertEquals(1, Home_tablet.tabgroup.getSize());
			WebView webview = Home_tablet.tabgroup.getTabAt(0).getContenu().findViewById(R.id.webview);
			// Tablet pages are loaded as HTML data rather than by asset URL, so the check looks
			// for the page's h2 heading.
			assertTrue(shadowOf(webview).getLastLoadDataWithBaseURL().data.contains("<h2>" + m[1] + "</h2>"));
		}
	}

	/** Taps a menu entry of the phone home and starts the screen it asks for. */
	private static Activity ouvrir(Activity home, int menu) throws Exception {
		home.findViewById(menu).performClick();
		// Under Robolectric a click only records the intent; Screens.next builds the activity it
		// asked for.
		return Screens.next(home);
	}

	private static String page(Activity a, int webview) {
		// Only the most recent load is visible, so call this after the button that fills that
		// WebView.
		return shadowOf((WebView) a.findViewById(webview)).getLastLoadDataWithBaseURL().data;
	}
}
