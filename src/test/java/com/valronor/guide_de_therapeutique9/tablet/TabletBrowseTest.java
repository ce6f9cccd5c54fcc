/*
 * Robolectric tests of browsing on a large landscape screen, where Home_tablet opens menu lists
 * and sheets as tabs of a TabGroup instead of as separate activities. Each test starts the app
 * with StartApp.start, clicks menu buttons and rows, and then checks tab count, titles, HTML and
 * breadcrumbs. Clicking a breadcrumb entry drops the tabs after that entry or shows it in place.
 * The favourites tests also cover filters, edit-mode marks and deletion, and that a filter change
 * clears the marks. The helpers locate a tab's content view and click rows by title prefix after
 * idling the main looper.
 */
package com.valronor.guide_de_therapeutique9.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.StartApp;
import com.valronor.guide_de_therapeutique9.dao.Dao;
import com.valronor.guide_de_therapeutique9.smartphone.Screens;
import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;
import com.valronor.tabgroup.support.TabGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Browsing on the tablet: menu lists and fiches open as tabs of Home_tablet's TabGroup. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large-land")
public class TabletBrowseTest {

	/**
	 * The activity returned by StartApp.start, used to click its menu buttons.
	 */
	private Activity home;
	/**
	 * Home_tablet's static tab group, read after the start so that it is the group of this run.
	 */
	private TabGroup tabs;

	@Before
	public void start() throws Exception {
		home = StartApp.start();
		tabs = Home_tablet.tabgroup;
	}

	@Test
	public void specialitiesOpenASubListWhoseFiltersChangeItsRows() throws Exception {
		// A menu button replaces the tabs with its list as tab 0.
		menu(R.id.menu_1);
		assertEquals("Spécialités", text(tab(0), R.id.titre));
		click(tab(0), "Cardiologie");
		// A row opens its screen as a new tab after the existing ones.
		assertEquals(2, tabs.getSize());
		View sous = tab(1);
		assertEquals("Cardiologie", text(sous, R.id.titre));
		assertEquals(10, list(sous).getCount());
		sous.findViewById(R.id.filtre_patho).performClick();
		assertEquals(2, list(sous).getCount());
		// The label of a filter also responds to clicks.
		sous.findViewById(R.id.filtre_med_txt).performClick();
		assertEquals(8, list(sous).getCount());
		// the search field narrows the filter after its 500 ms pause
		((EditText) sous.findViewById(R.id.search_field)).setText("ena");
		// The search waits 500 ms before filtering, so the main looper clock is advanced by that
		// much.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals(2, list(sous).getCount());
		click(sous, "Énalapril Biogaran");
		assertEquals(3, tabs.getSize());
		// A brand opens a third tab titled "Nom commercial".
		assertEquals("Nom commercial", text(tabs.getTabAt(2), R.id.barre_titre));
	}

	@Test
	public void pathologiesFilterByTextAndOpenAFicheWithItsSubPathologies() throws Exception {
		menu(R.id.menu_2);
		// The index starts with three letters.
		assertEquals(3, ((LinearLayout) tab(0).findViewById(R.id.alphabet)).getChildCount());
		// "pe" is also in the ids (SPE30_...): only the titles get its highlight
		((EditText) tab(0).findViewById(R.id.search_field)).setText("pe");
		Screens.waitList(tab(0));
		// Two rows remain, the H header and Hypertension, and the index keeps only H.
		assertEquals(2, list(tab(0)).getCount());
		assertEquals(1, ((LinearLayout) tab(0).findViewById(R.id.alphabet)).getChildCount());
		click(tab(0), "Hypertension");
		View fiche = tab(1);
		assertTrue(html(fiche).contains("PA &ge; 140/90"));
		click(fiche, "HTA de la grossesse");
		// A sub-pathology opens as a third tab.
		assertEquals(3, tabs.getSize());
		assertTrue(html(tab(2)).contains("<h2>HTA de la grossesse</h2>"));
	}

	@Test
	public void classesOpenAFicheWithBreadcrumbChildrenAndTextAndTheBreadcrumbGoesBack() throws Exception {
		menu(R.id.menu_3);
		click(tab(0), "Système rénine");
		// A top-level class has only itself in the breadcrumb.
		assertEquals(1, ((LinearLayout) tab(1).findViewById(R.id.classe)).getChildCount());
		click(tab(1), "IEC");
		View iec = tab(2);
		LinearLayout fil = iec.findViewById(R.id.classe);
		assertEquals("Système rénine-angiotensine", ((TextView) fil.getChildAt(0)).getText().toString());
		assertEquals("IEC", ((TextView) fil.getChildAt(1)).getText().toString());
		assertTrue(html(iec).contains("Inhibiteurs de l'enzyme"));
		// its breadcrumb goes back to the parent: the parent's tab is the last again
		fil.getChildAt(0).performClick();
		// The parent's entry closes the tabs after the parent, leaving 2.
		assertEquals(2, tabs.getSize());
		click(tab(1), "IEC");
		click(tab(2), "Énalapril");
		assertEquals(4, tabs.getSize());
		assertTrue(html(tab(3)).contains("<h2>Énalapril</h2>"));
		((LinearLayout) tab(3).findViewById(R.id.classe)).getChildAt(0).performClick();
		// From the DCI's tab 3, the top class entry also closes back to tab 1, which shows that
		// class.
		assertEquals(2, tabs.getSize());
		assertTrue(html(tab(1)).contains("<h2>Système rénine-angiotensine</h2>"));
	}

	@Test
	public void dciListOpensADciFicheThenItsDrugWhoseBreadcrumbLeadsBack() throws Exception {
		menu(R.id.menu_4);
		assertEquals("Médicaments (DCI / NC)", text(tab(0), R.id.barre_titre));
		click(tab(0), "Énalapril");
		View dci = tab(1);
		assertEquals("DCI", text(dci, R.id.barre_titre));
		// The drw_sort view is hidden on a DCI sheet and shown on a drug sheet.
		assertEquals(View.GONE, dci.findViewById(R.id.drw_sort).getVisibility());
		assertEquals(2, list(dci).getCount());
		click(dci, "Renitec");
		View med = tab(2);
		assertEquals("Nom commercial", text(med, R.id.barre_titre));
		assertEquals(View.VISIBLE, med.findViewById(R.id.drw_sort).getVisibility());
		assertTrue(html(med).contains("<h2>Renitec 20 mg</h2>"));
		// breadcrumb: classes and the DCI, not the drug itself; the DCI row closes the drug's tab
		LinearLayout fil = med.findViewById(R.id.classe);
		// Three entries: the two classes and the DCI. Clicking the DCI entry closes the drug's
		// tab.
		assertEquals(3, fil.getChildCount());
		fil.getChildAt(2).performClick();
		assertEquals(2, tabs.getSize());
	}

	@Test
	public void aDrugOpenedFromTheListShowsItsDciInPlaceFromTheBreadcrumb() throws Exception {
		menu(R.id.menu_4);
		click(tab(0), "Renitec");
		((LinearLayout) tab(1).findViewById(R.id.classe)).getChildAt(2).performClick();
		// A drug opened straight from the list has no DCI tab behind it, so its DCI entry loads
		// the DCI into tab 1 instead of adding or closing a tab.
		assertEquals(2, tabs.getSize());
		assertEquals("DCI", text(tab(1), R.id.barre_titre));
		assertTrue(html(tab(1)).contains("<h2>Énalapril</h2>"));
	}

	@Test
	public void paidRowsAreGreyedAndOpenNothingUntilFullAccess() throws Exception {
		menu(R.id.menu_1);
		click(tab(0), "Neurologie");
		assertEquals(1, tabs.getSize());
		// The row is built through the adapter, so the colour check does not depend on which rows
		// are laid out.
		View row = list(tab(0)).getAdapter().getView(1, null, list(tab(0)));
		assertEquals(home.getResources().getColor(R.color.item_unavailable), ((TextView) row.findViewById(R.id.text)).getCurrentTextColor());
		click(tab(0), "Cardiologie");
		click(tab(1), "Insuffisance cardiaque");
		// A paid pathology inside a free speciality adds no tab.
		assertEquals(2, tabs.getSize());
		menu(R.id.menu_4);
		click(tab(0), "Aténolol");
		assertEquals(1, tabs.getSize());
		Dao.getInstance(home).writeAchat(true);
		click(tab(0), "Aténolol");
		// After writeAchat(true) the same row opens at once, with no restart needed.
		assertEquals(2, tabs.getSize());
		menu(R.id.menu_1);
		click(tab(0), "Neurologie");
		assertEquals("Neurologie", text(tab(1), R.id.titre));
	}

	@Test
	public void theStarAddsAndRemovesAFavouriteWithItsFicheType() throws Exception {
		menu(R.id.menu_3);
		click(tab(0), "Système rénine");
		click(tab(1), "IEC");
		View star = tab(2).findViewById(R.id.fav);
		star.performClick();
		// From a class sheet the star stores type 3, and a second tap removes the favourite.
		assertEquals(3, Choix.db.getFavType("SPE30_C09AA"));
		star.performClick();
		assertFalse(Choix.db.isInFav("SPE30_C09AA"));
		// a pathology of the sample favourites: its star removes it, then stores it as type 2
		menu(R.id.menu_2);
		click(tab(0), "Hypertension");
		star = tab(1).findViewById(R.id.fav);
		star.performClick();
		assertFalse(Choix.db.isInFav("SPE30_01"));
		star.performClick();
		// Like the phone sheet, a pathology is re-added with type 2.
		assertEquals(2, Choix.db.getFavType("SPE30_01"));
	}

	@Test
	public void favouritesFilterOpenAndDeleteInEditMode() throws Exception {
		home.findViewById(R.id.menu_7).performClick();
		ShadowLooper.idleMainLooper();
		View fav = tab(0);
		// The sample favourites give 6 rows under the "all" filter.
		assertEquals(6, list(fav).getCount());
		fav.findViewById(R.id.filtre_patho).performClick();
		ShadowLooper.idleMainLooper();
		// Only the pathology rows remain after the filter.
		assertEquals(2, list(fav).getCount());
		// the letter index follows the filter: only H
		assertEquals(1, ((LinearLayout) fav.findViewById(R.id.alphabet)).getChildCount());
		fav.findViewById(R.id.filtre_tous_txt).performClick();
		ShadowLooper.idleMainLooper();
		// Out of edit mode a row opens its sheet, here as a DCI tab.
		click(fav, "Énalapril");
		assertEquals("DCI", text(tab(1), R.id.barre_titre));

		fav.findViewById(R.id.modifier).performClick();
		// Edit mode relabels the button and shows the delete button.
		assertEquals("Terminer", text(fav, R.id.modifier_txt));
		assertEquals(View.VISIBLE, fav.findViewById(R.id.supprimer).getVisibility());
		// The arrow drawable is captured so that its change can be checked after marking the row.
		ImageView fleche = list(fav).getChildAt(5).findViewById(R.id.fleche);
		Drawable avant = fleche.getDrawable();
		click(fav, "Système rénine");
		// In edit mode a click marks the row and opens no tab, so the count stays 2.
		assertEquals(2, tabs.getSize());
		assertEquals(View.VISIBLE, list(fav).getChildAt(5).findViewById(R.id.supprimer).getVisibility());
		// and its arrow turns
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		// The arrow turns over an animation, so the clock is advanced by 200 ms.
		assertNotSame(avant, fleche.getDrawable());
		fav.findViewById(R.id.supprimer).performClick();
		ShadowLooper.idleMainLooper();
		// Only the marked class SPE30_C09 is deleted, and the DCI favourite stays. The list drops
		// from 6 to 4 rows and edit mode ends.
		assertFalse(Choix.db.isInFav("SPE30_C09"));
		assertTrue(Choix.db.isInFav("SPE30_C09AA02"));
		assertEquals(4, list(fav).getCount());
		assertEquals("Modifier", text(fav, R.id.modifier_txt));
	}

	@Test
	public void aFilterChangeInEditModeClearsTheMarksSoDeleteRemovesNoOtherFavourite() throws Exception {
		home.findViewById(R.id.menu_7).performClick();
		ShadowLooper.idleMainLooper();
		View fav = tab(0);
		fav.findViewById(R.id.modifier).performClick();
		// Énalapril, row 1 of all, is marked; the pathology filter puts Hypertension at row 1
		click(fav, "Énalapril");
		// The filter change has to clear the mark. Otherwise the row index marked before would now
		// point at Hypertension.
		fav.findViewById(R.id.filtre_patho).performClick();
		ShadowLooper.idleMainLooper();
		fav.findViewById(R.id.supprimer).performClick();
		ShadowLooper.idleMainLooper();
		// Neither the marked favourite nor the row now at its index is deleted.
		assertTrue(Choix.db.isInFav("SPE30_01"));
		assertTrue(Choix.db.isInFav("SPE30_C09AA02"));
	}

	@Test
	public void editModeEndsWithAMarkedRowScrolledOffTheList() throws Exception {
		// Two more favourites make the list long enough to scroll.
		Choix.db.addFav("SPE31_01", 2);
		Choix.db.addFav("SPE30_C07AB03", 4);
		home.findViewById(R.id.menu_7).performClick();
		ShadowLooper.idleMainLooper();
		View fav = tab(0);
		fav.findViewById(R.id.modifier).performClick();
		click(fav, "Aténolol");
		// Scrolling to the last row pushes the marked Aténolol row out of view, so its view is
		// gone when edit mode ends.
		list(fav).setSelection(list(fav).getCount() - 1);
		ShadowLooper.idleMainLooper();
		assertTrue(list(fav).getFirstVisiblePosition() > 1);
		fav.findViewById(R.id.modifier).performClick();
		// Edit mode still ends and restores the label.
		assertEquals("Modifier", text(fav, R.id.modifier_txt));
	}

	// --- helpers ---

	private static String html(View fiche) {
		// Sheets in tabs load their HTML with loadDataWithBaseURL, and this returns the last data
		// loaded.
		return shadowOf((WebView) fiche.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
	}

	private void menu(int id) throws Exception {
		home.findViewById(id).performClick();
		// Waits for tab 0's list to be filled, since lists search off the main thread.
		Screens.waitList(tab(0));
	}

	private View tab(int i) {
		// getContenu gives the view shown in tab i.
		return tabs.getTabAt(i).getContenu();
	}

	private static ListView list(View tab) {
		return tab.findViewById(R.id.liste);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Clicks the first row whose title starts with the text. */
	private static void click(View tab, String titre) throws Exception {
		ListView lv = list(tab);
		Adapter a = lv.getAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			Object o = a.getItem(i);
			// Titles may carry HTML highlighting, so Html.fromHtml strips it before comparing by
			// prefix. For example "Système rénine" matches "Système rénine-angiotensine".
			String t = Html.fromHtml(o instanceof ItemListe ? ((ItemListe) o).getChamp() : String.valueOf(o)).toString();
			if (t.startsWith(titre)) {
				// The click is sent with a null view, and the position doubles as the id.
				lv.performItemClick(null, i, i);
				// Tabs open through the main looper, so it is idled before the caller checks them.
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		// Fails when no row starts with titre, rather than clicking nothing.
		throw new AssertionError("no row " + titre);
	}
}
