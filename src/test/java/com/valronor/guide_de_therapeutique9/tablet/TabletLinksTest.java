/*
 * Robolectric tests, run as a large landscape tablet, of where the links inside tablet fiches,
 * tables and notes lead. Before each test the home opens the second menu, waits for its list in
 * tab 0 and taps a row, so a fiche sits in tab 1. Tests then hand "kind::id" URLs to a tab's
 * WebViewClient and check one of two outcomes: either the tab count and the HTML in the next tab,
 * or the intent of the activity the home starts next. The helpers read tabs by index from the
 * shared TabGroup.
 */
package com.valronor.guide_de_therapeutique9.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.StartApp;
import com.valronor.guide_de_therapeutique9.smartphone.Screens;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_image;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Fiche_tableau;
import com.valronor.guide_de_therapeutique9.tablet.fiche.Popup_erreur;
import com.valronor.guide_de_therapeutique9.ui.activity.Popup_conference;
import com.valronor.tabgroup.support.TabGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Links in tablet fiches, tables and notes: fiches open in the next tab, the rest in popups. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large-land")
public class TabletLinksTest {

	/**
	 * Every popup intent is read from this activity's shadow, so assertPopup only passes when the
	 * popup is started from the home.
	 */
	private Activity home;
	private TabGroup tabs;

	/** The pathology "Hypertension artérielle" (a link of every kind) in tab 1, after the list. */
	@Before
	public void openTheFicheWithEveryLink() throws Exception {
		home = StartApp.start();
		// This is a static field, read after start so that it is the tab group of this run.
		tabs = Home_tablet.tabgroup;
		home.findViewById(R.id.menu_2).performClick();
		Screens.waitList(tab(0));
		// Tapping position 1 with id 1 is expected to open the pathology in tab 1, giving two
		// tabs.
		list(0).performItemClick(null, 1, 1);
	}

	@Test
	public void ficheLinksOpenTheNextTabOrAPopupAndAMissingTargetTheErrorPopup() {
		WebViewClient client = client(1);
		// True means the client handled the link itself instead of letting the WebView load it;
		// the fiche opens after tab 1, so the count goes from 2 to 3.
		assertTrue(client.shouldOverrideUrlLoading(webview(1), "classe::SPE30_C09AA"));
		assertEquals(3, tabs.getSize());
		assertTrue(html(2).contains("<h2>IEC</h2>"));
		// a second link replaces the tab after this fiche; pathology ids lose their "_P"
		client.shouldOverrideUrlLoading(webview(1), "pathologie::SPE30_P02");
		// The count stays at 3 because the new fiche replaces tab 2 instead of adding a fourth
		// tab.
		assertEquals(3, tabs.getSize());
		assertTrue(html(2).contains("<h2>Insuffisance cardiaque</h2>"));

		// Popup links start an activity and add no tab, which the count check after the list
		// confirms.
		assertPopup(client, "note::N1", Popup_note.class, "N1");
		Intent tableau = assertPopup(client, "tableau::T1", Fiche_tableau.class, "T1");
		// The link comes from the fiche in tab 1, and the table intent is expected to carry that
		// 1.
		assertEquals(1, tableau.getIntExtra("idTab", -1));
		assertPopup(client, "image::schema_hta.png", Fiche_image.class, "schema_hta.png");
		assertPopup(client, "conference::CONF1", Popup_conference.class, "CONF1");
		// An unknown id opens the error popup with no "id" extra, so getStringExtra returns null.
		assertPopup(client, "pathologie::SPE30_P99", Popup_erreur.class, null);
		assertPopup(client, "classe::SPE30_C99", Popup_erreur.class, null);
		assertEquals(3, tabs.getSize());

		// a DCI fiche routes with CustomWebViewClientDCI
		client.shouldOverrideUrlLoading(webview(1), "defdci::SPE30_C09AA02");
		// The DCI fiche now in tab 2 has its own client, so it is read again rather than reused.
		WebViewClient dci = client(2);
		assertTrue(dci.shouldOverrideUrlLoading(webview(2), "pharmaco::SPE30_C07AB03"));
		// A link from tab 2 opens in the tab after it, so three tabs become four.
		assertEquals(4, tabs.getSize());
		assertTrue(html(3).contains("<h2>Aténolol</h2>"));
		assertPopup(dci, "medicaments::SPE30_M999", Popup_erreur.class, null);
		assertPopup(dci, "note::N1", Popup_note.class, "N1");
	}

	@Test
	public void aNoteLinkOpensItsFicheInTab1OnTheHomeAndClosesTheNote() {
		Intent i = assertPopup(client(1), "note::N1", Popup_note.class, "N1");
		// Builds the note with the captured intent, as the system would start it.
		Activity note = Robolectric.buildActivity(Popup_note.class, i).setup().get();
		TextView tv = (TextView) ((ViewGroup) note.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(tv.getText().toString().startsWith("Chez le sujet âgé"));
		((Popup_note.TextViewLinkHandler) tv.getMovementMethod()).onLinkClick("defdci::SPE30_C09AA02");
		assertTrue(note.isFinishing());
		// The count stays at two because the DCI fiche replaces the pathology in tab 1 rather than
		// being added after it.
		assertEquals(2, tabs.getSize());
		assertTrue(html(1).contains("<h2>Énalapril</h2>"));
		// that fiche was built on the home activity: its own popups start from there
		assertPopup(client(1), "tableau::T1", Fiche_tableau.class, "T1");
	}

	@Test
	public void aTableShowsItsHtmlAndItsDciLinkClosesItForATab() {
		Intent i = assertPopup(client(1), "tableau::T1", Fiche_tableau.class, "T1");
		Activity tableau = Robolectric.buildActivity(Fiche_tableau.class, i).setup().get();
		WebView wv = tableau.findViewById(R.id.webview);
		assertTrue(shadowOf(wv).getLastLoadDataWithBaseURL().data.contains("<th>Grade</th>"));
		// The table was opened from tab 1, so its fiche lands in tab 2 and the count becomes
		// three.
		shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "defdci::SPE30_C09AA02");
		assertTrue(tableau.isFinishing());
		assertEquals(3, tabs.getSize());
		assertTrue(html(2).contains("<h2>Énalapril</h2>"));
	}

	@Test
	public void anImageLinkShowsTheImageOfTheFicheFolder() {
		Intent i = assertPopup(client(1), "image::schema_hta.png", Fiche_image.class, "schema_hta.png");
		Activity image = Robolectric.buildActivity(Fiche_image.class, i).setup().get();
		// A drawable is present only if the named image was found and decoded.
		assertNotNull(((ImageView) image.findViewById(R.id.pic)).getDrawable());
		image.findViewById(R.id.close).performClick();
		assertTrue(image.isFinishing());
	}

	@Test
	public void textSizeButtonsStepTheFicheTextSize() {
		WebSettings settings = webview(1).getSettings();
		assertEquals(WebSettings.TextSize.NORMAL, settings.getTextSize());
		tabs.getTabAt(1).findViewById(R.id.btn_big_letter).performClick();
		assertEquals(WebSettings.TextSize.LARGER, settings.getTextSize());
		// One tap moved NORMAL to LARGER; from there three taps reach SMALLEST (LARGER to NORMAL,
		// SMALLER, then SMALLEST), and the fourth shows that the size stays at the lowest step.
		for (int n = 0; n < 4; n++)
			tabs.getTabAt(1).findViewById(R.id.btn_small_letter).performClick();
		assertEquals(WebSettings.TextSize.SMALLEST, settings.getTextSize());
	}

	private Intent assertPopup(WebViewClient client, String url, Class<?> popup, String id) {
		// Takes any pending intent off the queue first, so the intent read after the click is the
		// one this link started.
		shadowOf(home).getNextStartedActivity();
		// The view is null, so these link kinds must be routed without using the WebView passed
		// in.
		assertTrue(client.shouldOverrideUrlLoading(null, url));
		Intent i = shadowOf(home).getNextStartedActivity();
		assertEquals(popup.getName(), i.getComponent().getClassName());
		assertEquals(id, i.getStringExtra("id"));
		return i;
	}

	private View tab(int i) {
		// Content of the tab at that index: 0 is the list, and later indexes are fiches.
		return tabs.getTabAt(i).getContenu();
	}

	private ListView list(int i) {
		return tab(i).findViewById(R.id.liste);
	}

	private WebView webview(int i) {
		return tab(i).findViewById(R.id.webview);
	}

	private WebViewClient client(int i) {
		return shadowOf(webview(i)).getWebViewClient();
	}

	private String html(int i) {
		return shadowOf(webview(i)).getLastLoadDataWithBaseURL().data;
	}
}
