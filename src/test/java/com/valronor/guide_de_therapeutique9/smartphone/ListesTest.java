/*
 * Robolectric tests of browsing from the phone home through the four lists (specialities,
 * pathologies, classes, and DCIs with brand names) to their sub-lists and sheets. Each test taps a
 * home button, opens each next screen from the intent the current one started, and checks rows,
 * extras and breadcrumb sizes against the sample database. The last test checks the access gate.
 * Paid rows are greyed and open nothing until Dao records a purchase with writeAchat(true), and
 * then the same open screens let them through.
 */
package com.valronor.guide_de_therapeutique9.smartphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.dao.Dao;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_classe;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_dci;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_med;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_patho;
import com.valronor.guide_de_therapeutique9.smartphone.liste.SousListe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Browsing from the phone home: the four lists, their sub-lists and sheets, and the access gate. */
@RunWith(RobolectricTestRunner.class)
public class ListesTest {

	@Before
	public void setUp() throws Exception {
		Screens.reset();
	}

	@Test
	public void specialitiesOpenASpecialitysSubListWithItsFilters() throws Exception {
		Activity home = Screens.home();
		home.findViewById(R.id.specialites).performClick();
		Activity liste = Screens.next(home);
		// The sample database has two specialities.
		assertEquals(Arrays.asList("Cardiologie", "Neurologie"), Screens.rows(liste));

		Screens.tap(liste, "Cardiologie");
		Intent i = Screens.started(liste);
		assertEquals(SousListe.class.getName(), i.getComponent().getClassName());
		// A speciality row passes its id, SPE30, to the sub-list.
		assertEquals("SPE30", i.getStringExtra("id"));
		Activity sous = Screens.open(i);
		// All 10 rows of the sub-list are split by the filters: 2 pathologies plus 8 medicament
		// rows (classes, DCIs and brands) make 10.
		assertEquals(10, Screens.rows(sous).size());
		sous.findViewById(R.id.filtre_patho).performClick();
		assertEquals(Arrays.asList("Hypertension artérielle", "Insuffisance cardiaque"), Screens.rows(sous));
		sous.findViewById(R.id.filtre_med).performClick();
		assertEquals(8, Screens.rows(sous).size());
		assertTrue(Screens.rows(sous).contains("Bêtabloquants"));

		Screens.tap(sous, "Énalapril");
		i = Screens.started(sous);
		assertEquals(Fiche_dci.class.getName(), i.getComponent().getClassName());
		// A DCI opened from the sub-list carries type 4.
		assertEquals(4, i.getIntExtra("type", 0));
	}

	@Test
	public void pathologiesHaveALetterIndexAFilterFieldAndSheetsWithSubPathologies() throws Exception {
		Activity home = Screens.home();
		home.findViewById(R.id.pathologies).performClick();
		Activity liste = Screens.next(home);
		assertEquals(Arrays.asList("&21;H", "Hypertension artérielle", "&21;I", "Insuffisance cardiaque", "&21;M", "Migraine"), Screens.rows(liste));
		assertEquals(3, ((LinearLayout) liste.findViewById(R.id.alphabet)).getChildCount());

		((EditText) liste.findViewById(R.id.search_field)).setText("insuf");
		// The search field filters on a timer thread, so the test waits until the loading spinner
		// is hidden.
		Screens.waitList(liste);
		assertEquals(Arrays.asList("&21;I", "Insuffisance cardiaque"), Screens.rows(liste));
		// Clearing the search restores the full list before the tap below looks for its row.
		liste.findViewById(R.id.remove_search).performClick();
		Screens.waitList(liste);

		Screens.tap(liste, "Hypertension artérielle");
		Intent i = Screens.started(liste);
		assertEquals(Fiche_patho.class.getName(), i.getComponent().getClassName());
		// A pathology sheet is started with type 2.
		assertEquals(2, i.getIntExtra("type", 0));
		Activity fiche = Screens.open(i);
		// The sheet shows the title in soustitre, its text in the WebView, and its sub-pathologies
		// as list rows.
		assertEquals("Hypertension artérielle", ((TextView) fiche.findViewById(R.id.soustitre)).getText().toString());
		assertTrue(shadowOf((WebView) fiche.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("PA &ge; 140/90"));
		assertEquals(Arrays.asList("HTA de la grossesse"), Screens.rows(fiche));
		Screens.tap(fiche, "HTA de la grossesse");
		// The sub-pathology row opens its own sheet, SPE30_03.
		assertEquals("SPE30_03", Screens.started(fiche).getStringExtra("id"));
	}

	@Test
	public void classesOpenAClassSheetWithItsBreadcrumbSubClassesDcisAndText() throws Exception {
		Activity home = Screens.home();
		home.findViewById(R.id.techniques).performClick();
		Activity liste = Screens.next(home);
		assertEquals(Arrays.asList("&21;A", "Antimigraineux", "&21;B", "Bêtabloquants", "&21;S", "Système rénine-angiotensine"), Screens.rows(liste));

		Screens.tap(liste, "Système rénine-angiotensine");
		Activity classe = Screens.next(liste);
		// Class sheets opened from the classes list carry type 3.
		assertEquals(3, classe.getIntent().getIntExtra("type", 0));
		assertEquals(Arrays.asList("IEC"), Screens.rows(classe));
		Screens.tap(classe, "IEC");
		Intent i = Screens.started(classe);
		assertEquals(Fiche_classe.class.getName(), i.getComponent().getClassName());

		Activity iec = Screens.open(i);
		LinearLayout fil = iec.findViewById(R.id.classe);
		// The breadcrumb of the sub-class IEC has 2 entries, its parent first.
		assertEquals(2, fil.getChildCount());
		assertEquals("Système rénine-angiotensine", ((TextView) fil.getChildAt(0)).getText().toString());
		assertTrue(shadowOf((WebView) iec.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("Inhibiteurs de l'enzyme"));
		Screens.tap(iec, "Énalapril");
		// A DCI row in a class sheet opens the DCI sheet.
		assertEquals(Fiche_dci.class.getName(), Screens.started(iec).getComponent().getClassName());
	}

	@Test
	public void dciAndBrandNamesOpenTheDciSheetThenItsDrugsSheet() throws Exception {
		Activity home = Screens.home();
		home.findViewById(R.id.medicaments).performClick();
		Activity liste = Screens.next(home);
		// DCIs and brand names share one list.
		assertTrue(Screens.rows(liste).containsAll(Arrays.asList("Énalapril", "Renitec 20 mg", "Propranolol")));
		ListView lv = liste.findViewById(R.id.liste);
		int enalapril = Screens.rows(liste).indexOf("Énalapril");
		// ListView only has children for the rows on screen, so the row index is offset by the
		// first visible position before reading its categ label.
		assertEquals("DCI", ((TextView) lv.getChildAt(enalapril - lv.getFirstVisiblePosition()).findViewById(R.id.categ)).getText().toString());

		Screens.tap(liste, "Énalapril");
		Activity dci = Screens.next(liste);
		// The DCI breadcrumb has 3 entries, and the drug's has 4.
		assertEquals(3, ((LinearLayout) dci.findViewById(R.id.classe)).getChildCount());
		assertEquals(Arrays.asList("Renitec 20 mg", "Énalapril Biogaran 20 mg"), Screens.rows(dci));
		Screens.tap(dci, "Renitec 20 mg");
		Intent i = Screens.started(dci);
		assertEquals(Fiche_med.class.getName(), i.getComponent().getClassName());

		Activity med = Screens.open(i);
		assertEquals(4, ((LinearLayout) med.findViewById(R.id.classe)).getChildCount());
		assertTrue(shadowOf((WebView) med.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("<h2>Renitec 20 mg</h2>"));
		// A drug sheet has no sub-rows, so its list is hidden.
		assertEquals(View.GONE, med.findViewById(R.id.liste).getVisibility());
	}

	@Test
	public void paidRowsAreGreyedAndOpenOnlyWithFullAccessFreeRowsOpenForEveryone() throws Exception {
		Activity home = Screens.home();
		home.findViewById(R.id.specialites).performClick();
		Activity liste = Screens.next(home);
		ListView lv = liste.findViewById(R.id.liste);
		// Neurologie is row 1, and it is read from the laid-out children.
		View neurologie = lv.getChildAt(1);
		// A paid row gets the item_unavailable colour and hides its arrow.
		assertEquals(liste.getResources().getColor(R.color.item_unavailable), ((TextView) neurologie.findViewById(R.id.text)).getCurrentTextColor());
		assertEquals(View.INVISIBLE, neurologie.findViewById(R.id.fleche).getVisibility());
		Screens.tap(liste, "Neurologie");
		// Tapping it starts no screen.
		assertNull(Screens.started(liste));

		// a free speciality opens, and in it the paid rows stay shut
		Screens.tap(liste, "Cardiologie");
		Activity sous = Screens.next(liste);
		Screens.tap(sous, "Insuffisance cardiaque");
		// Inside a free speciality a paid pathology stays shut, while Hypertension (SPE30_01)
		// opens.
		assertNull(Screens.started(sous));
		Screens.tap(sous, "Hypertension artérielle");
		assertEquals("SPE30_01", Screens.started(sous).getStringExtra("id"));

		// bought: everything opens
		Dao.getInstance(RuntimeEnvironment.getApplication()).writeAchat(true);
		// The purchase takes effect on screens already open: the same list and sub-list now open
		// Neurologie and SPE30_02.
		Screens.tap(liste, "Neurologie");
		assertEquals("SPE31", Screens.started(liste).getStringExtra("id"));
		Screens.tap(sous, "Insuffisance cardiaque");
		assertEquals("SPE30_02", Screens.started(sous).getStringExtra("id"));
	}
}
