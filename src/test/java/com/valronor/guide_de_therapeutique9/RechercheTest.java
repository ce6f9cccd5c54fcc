/*
 * Exercises search on the phone home's field, the type 5 Liste, and the tablet's Accueil and
 * Recherche tab. It also calls SearchAll.search and DataBaseHelper.getRechercheAlpha directly to
 * pin down the matching rules. Before each test a new DataBaseHelper goes into the static
 * Choix.db, which the screens search through. The static helpers wait for a search (attendre),
 * read row titles (titres) or the index letters (lettres), build every row view (dessiner) and
 * touch an index letter (toucher); PagesTest reuses them.
 */
package com.valronor.guide_de_therapeutique9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.db.DataBaseHelper;
import com.valronor.guide_de_therapeutique9.db.recherche.SearchAll;
import com.valronor.guide_de_therapeutique9.smartphone.Screens;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_dci;
import com.valronor.guide_de_therapeutique9.smartphone.liste.Liste;
import com.valronor.guide_de_therapeutique9.tablet.Home_tablet;
import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

/** Search: phone home and Liste type 5, tablet Accueil and Recherche, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class RechercheTest {

	@Before
	public void base() {
		Choix.db = new DataBaseHelper(RuntimeEnvironment.getApplication());
	}

	@Test
	public void phoneHomeSearchListsResultsAndOpensTheFicheThroughTheSearchList() throws Exception {
		Activity home = StartApp.start();
		EditText champ = home.findViewById(R.id.search_field);
		champ.performClick();
		// Setting the text alone starts the search, as no Enter is sent before attendre.
		champ.setText("ena");
		ListView lv = attendre(home, R.id.liste);
		// "ena" matches "Éna": the matched part of each title is wrapped in a red font tag, and
		// row 0 is the E header.
		assertEquals(Arrays.asList("&21;E", "<font color=\"#FF0000\">Éna</font>lapril", "<font color=\"#FF0000\">Éna</font>lapril Biogaran 20 mg"), titres(lv));

		// Tapping a result opens a type 5 Liste with the text; that list then opens the tapped
		// row's fiche, so the intent must identify the row.
		lv.performItemClick(null, 1, 1);
		Intent recherche = shadowOf(home).getNextStartedActivity();
		assertEquals(Liste.class.getName(), recherche.getComponent().getClassName());
		assertEquals(5, recherche.getIntExtra("type", 0));
		assertEquals("ena", recherche.getStringExtra("rech"));
		// the search list opens the fiche of the tapped result on top of itself
		Activity liste = Robolectric.buildActivity(Liste.class, recherche).setup().get();
		Intent fiche = shadowOf(liste).getNextStartedActivity();
		assertEquals(Fiche_dci.class.getName(), fiche.getComponent().getClassName());
		assertEquals("SPE30_C09AA02", fiche.getStringExtra("id"));
		// Type 4 is the fiche type this result's row asks for.
		assertEquals(4, fiche.getIntExtra("type", 0));

		// a letter header opens nothing; Enter opens the search list with the text alone
		lv.performItemClick(null, 0, 0);
		assertNull(shadowOf(home).getNextStartedActivity());
		champ.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		recherche = shadowOf(home).getNextStartedActivity();
		assertEquals(5, recherche.getIntExtra("type", 0));
		assertEquals("ena", recherche.getStringExtra("rech"));
		// Enter carries only the text, unlike the tapped row above.
		assertNull(recherche.getStringExtra("id"));
	}

	@Test
	public void phoneSearchListFiltersItsResultsAndItsLetterIndexScrollsToTheLetter() throws Exception {
		// Without "rech", the type 5 list holds every entry, giving ten index letters.
		Activity liste = Robolectric.buildActivity(Liste.class, new Intent().putExtra("type", 5)).setup().get();
		ListView lv = attendre(liste, R.id.liste);
		assertEquals("ABEHIMPRST", lettres(liste));
		assertTrue(titres(lv).containsAll(Arrays.asList("Migraine", "IEC", "Renitec 20 mg")));

		// Each filter reruns the search, so the list must be awaited again after every click
		// before reading it.
		liste.findViewById(R.id.filtre_patho).performClick();
		attendre(liste, R.id.liste);
		assertEquals("HIM", lettres(liste));
		// The pathology filter keeps only pathology rows, and headers and index letters shrink to
		// the letters still used.
		assertEquals(Arrays.asList("&21;H", "Hypertension artérielle", "&21;I", "Insuffisance cardiaque", "&21;M", "Migraine"), titres(lv));

		liste.findViewById(R.id.filtre_dci).performClick();
		attendre(liste, R.id.liste);
		// The DCI filter drops the pathology but keeps the class IEC and the speciality Renitec.
		assertFalse(titres(lv).contains("Migraine"));
		assertTrue(titres(lv).containsAll(Arrays.asList("IEC", "Renitec 20 mg")));

		// "Tous" again (yellow), then a finger on the letter M scrolls to its header
		liste.findViewById(R.id.filtre_tous).performClick();
		attendre(liste, R.id.liste);
		toucher(liste, 'M');
		assertEquals(titres(lv).indexOf("&21;M"), lv.getSelectedItemPosition());
		// The finger is never lifted, so masque stays visible.
		assertEquals(View.VISIBLE, liste.findViewById(R.id.masque).getVisibility());
	}

	@Test
	public void aTypedDigitIsHighlightedInTheTitleAloneAndTheRowOpensItsFiche() throws Exception {
		Activity liste = Robolectric.buildActivity(Liste.class, new Intent().putExtra("type", 5).putExtra("rech", "4")).setup().get();
		ListView lv = attendre(liste, R.id.liste);
		// Only the title is highlighted: "4" matches inside "40", and the header P comes first.
		assertEquals(Arrays.asList("&21;P", "Propranolol <font color=\"#FF0000\">4</font>0 mg"), titres(lv));
		dessiner(lv);
		// Binding the rows leaves the row's free-access flag at 1; this free row then opens its
		// fiche.
		assertEquals(1, ((ItemListe) lv.getAdapter().getItem(1)).getAccesGratuit());
		lv.performItemClick(null, 1, 1);
		Intent fiche = shadowOf(liste).getNextStartedActivity();
		assertEquals("SPE31_M002", fiche.getStringExtra("id"));
		assertEquals(4, fiche.getIntExtra("type", 0));

		// every field but the title comes back as stored
		TreeMap<String, List<String>> res = SearchAll.search(liste, "0", 5);
		// Each matched "0" gets its own font tag, so two adjacent zeros give two consecutive tags
		// instead of one.
		assertTrue(res.get("Titre").contains("Ténormine 1<font color=\"#FF0000\">0</font><font color=\"#FF0000\">0</font> mg"));
		assertTrue(res.get("identifiant").contains("SPE30_M003"));
		// Header rows carry their marker and letter in every field, so each Acces_gratuit value is
		// 0, 1 or such a header value.
		for (String acces : res.get("Acces_gratuit"))
			assertTrue(acces, acces.matches("[01]|&21;."));
	}

	@Test
	public void anAccentedLetterFindsThatAccentOnlyAndItsHeaderAndLetterDropTheAccent() {
		// Identifiers are compared because titles carry highlight markup, which would differ
		// between the two searches.
		List<String> e = SearchAll.search(RuntimeEnvironment.getApplication(), "e", 5).get("identifiant");
		List<String> eAigu = SearchAll.search(RuntimeEnvironment.getApplication(), "é", 5).get("identifiant");
		// "Bêtabloquants" is found by "e" through its search text, not by "é"
		assertTrue(e.contains("SPE30_C07"));
		assertFalse(eAigu.contains("SPE30_C07"));
		assertTrue(eAigu.contains("SPE30_C07AB03"));
		// "éna" and "ena" find Énalapril, filed under E
		assertEquals(SearchAll.search(RuntimeEnvironment.getApplication(), "ena", 5), SearchAll.search(RuntimeEnvironment.getApplication(), "éna", 5));
		// In order: the E header, then the two entries, Énalapril and the Propranolol 40 mg row
		// (SPE30_M002).
		assertEquals("[&21;E, SPE30_C09AA02, SPE30_M002]", SearchAll.search(RuntimeEnvironment.getApplication(), "éna", 5).get("identifiant").toString());
		// The index letters come back as chars with the accent dropped, so "éna" gives a single E.
		assertEquals("E", new String(Choix.db.getRechercheAlpha("éna", 5)));
	}

	@Test
	public void aSearchWithNoResultShowsAnEmptyListAndNoLetter() throws Exception {
		Activity liste = Robolectric.buildActivity(Liste.class, new Intent().putExtra("type", 5).putExtra("rech", "zzz")).setup().get();
		ListView lv = attendre(liste, R.id.liste);
		// No result means no header rows either, so the adapter is empty.
		assertEquals(0, lv.getAdapter().getCount());
		// lettres concatenates the index's children, so no letter view gives the empty string.
		assertEquals("", lettres(liste));
	}

	@Test
	@Config(qualifiers = "large-land")
	public void tabletHomeQuickSearchShowsResultsAndEnterOpensTheSearchTabWithItsFilters() throws Exception {
		Activity home = StartApp.start();
		// The tablet home page lives in the static tab, so its views are found there, not on the
		// activity.
		ViewGroup accueil = Home_tablet.tabgroup.getStaticTab();
		EditText champ = accueil.findViewById(R.id.search_field);
		champ.setText("pro");
		// Quick results go to a separate "results" list on the home, not to "liste".
		ListView resultats = attendre(home, R.id.results);
		// The home's icons are hidden while results show.
		assertEquals(View.GONE, accueil.findViewById(R.id.icones).getVisibility());
		assertEquals(Arrays.asList("&21;P", "<font color=\"#FF0000\">Pro</font>pranolol", "<font color=\"#FF0000\">Pro</font>pranolol", "<font color=\"#FF0000\">Pro</font>pranolol 40 mg"), titres(resultats));
		// Binding every row first lets its access flag decide below which row may open.
		dessiner(resultats);
		// a letter header opens nothing; a result opens its fiche in the one tab beside the home page
		resultats.performItemClick(null, 0, 0);
		assertEquals(0, Home_tablet.tabgroup.getSize());
		resultats.performItemClick(null, 1, 1);
		resultats.performItemClick(null, 3, 3);
		// Two results still give one tab: the second fiche replaces the first beside the home
		// page.
		assertEquals(1, Home_tablet.tabgroup.getSize());

		champ.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		// Enter puts Recherche into that same single tab, replacing the fiche.
		assertEquals(1, Home_tablet.tabgroup.getSize());
		View recherche = Home_tablet.tabgroup.getTabAt(0).getContenu();
		assertEquals("Recherche", ((TextView) recherche.findViewById(R.id.titre)).getText().toString());
		ListView lv = attendre(recherche, R.id.liste);
		// Recherche reruns the same text and must list exactly the quick results.
		assertEquals(titres(resultats), titres(lv));
		assertEquals("P", lettres(recherche));

		// Tablet filters are tapped through their text or image views, unlike the phone's single
		// buttons.
		recherche.findViewById(R.id.filtre_patho_txt).performClick();
		attendre(recherche, R.id.liste);
		assertEquals(0, lv.getAdapter().getCount());
		// here a paid row does not open without full access, a free one opens beside the search
		recherche.findViewById(R.id.filtre_tous_img).performClick();
		attendre(recherche, R.id.liste);
		// Row 1 is the paid Propranolol entry and leaves one tab; row 3, Propranolol 40 mg, the
		// free row from the digit test, adds a second.
		lv.performItemClick(null, 1, 1);
		assertEquals(1, Home_tablet.tabgroup.getSize());
		lv.performItemClick(null, 3, 3);
		assertEquals(2, Home_tablet.tabgroup.getSize());
	}

	/** The list once the search has shown its results (the spinner goes). */
	static ListView attendre(Activity a, int liste) throws InterruptedException {
		// The same wait serves a tab's content view through the overload below, since on the
		// tablet the list lives in a tab.
		Screens.waitList(a);
		return a.findViewById(liste);
	}

	static ListView attendre(View main, int liste) throws InterruptedException {
		Screens.waitList(main);
		return main.findViewById(liste);
	}

	/**
	 * getChamp returns the title with its highlight markup, so expected titles include the font
	 * tags.
	 */
	static List<String> titres(ListView lv) {
		List<String> ret = new ArrayList<>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			ret.add(((ItemListe) lv.getAdapter().getItem(i)).getChamp());
		return ret;
	}

	/**
	 * getView with no recycled view builds each row and runs the adapter's binding; the views are
	 * discarded.
	 */
	static void dessiner(ListView lv) {
		ListAdapter adapter = lv.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++)
			adapter.getView(i, null, lv);
	}

	static String lettres(Object ecran) {
		// ecran is either an activity or a tab's content view; every child of the index is a
		// TextView holding one letter.
		View v = ecran instanceof Activity ? ((Activity) ecran).findViewById(R.id.alphabet) : ((View) ecran).findViewById(R.id.alphabet);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			sb.append(((TextView) ((ViewGroup) v).getChildAt(i)).getText());
		return sb.toString();
	}

	/** A finger put down on a letter of the index. */
	static void toucher(Activity a, char lettre) {
		// Idling first lets pending layout run so the letters have real positions; otherwise
		// getLeft and getTop would be 0.
		ShadowLooper.idleMainLooper();
		ViewGroup alphabet = a.findViewById(R.id.alphabet);
		for (int i = 0; i < alphabet.getChildCount(); i++)
			if (((TextView) alphabet.getChildAt(i)).getText().charAt(0) == lettre) {
				View l = alphabet.getChildAt(i);
				// The event goes to the index container, one pixel in from the letter's left edge
				// and half its height down, so the container maps the position to that letter.
				alphabet.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, l.getLeft() + 1, l.getTop() + l.getMeasuredHeight() / 2f, 0));
				ShadowLooper.idleMainLooper();
				return;
			}
		// Fails the test when the letter is not in the index at all.
		throw new AssertionError("no letter " + lettre);
	}
}
