/*
 * Robolectric tests of the star on phone sheets and of the favourites screen, run against the
 * sample database that Screens.reset reopens before each test. Each test walks from
 * Home_smartphone to a screen through the intents each screen starts, taps views, and then checks
 * Choix.db for the stored favourite and its type: 2 for a pathology, 3 for a class, 4 for a DCI or
 * drug. The favourites screen is checked for its filters, its letter index, and its delete mode
 * with confirmation. It is also checked for the sheet a tap opens, which depends on the stored
 * type.
 */
package com.valronor.guide_de_therapeutique9.smartphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_classe;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_patho;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The star on the sheets and the favourites screen. */
@RunWith(RobolectricTestRunner.class)
public class FavorisTest {

	@Before
	public void setUp() throws Exception {
		// Each test gets a fresh database, because the favourites the earlier tests add or remove
		// would otherwise carry over through the static Choix.db.
		Screens.reset();
	}

	/**
	 * Reads back the drawable resource the star image was created from, through Robolectric's
	 * shadow. The test can then tell the white star of a non-favourite from the blue one of a
	 * pathology and the red one of a class or DCI.
	 */
	private static int star(Activity fiche) {
		return shadowOf(((ImageView) fiche.findViewById(R.id.fav)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void theStarAddsAndRemovesTheSheetWithTheTypeOfTheSheet() throws Exception {
		Activity home = Screens.home();
		// Home to pathologies list to sheet: each step opens the intent the previous screen
		// started.
		home.findViewById(R.id.pathologies).performClick();
		Activity liste = Screens.next(home);
		Screens.tap(liste, "Hypertension artérielle");
		Activity patho = Screens.next(liste);
		// a favourite of the sample: the star shows it, a tap removes it, another adds it as a pathology
		assertEquals(R.drawable.icone_favori_bleue, star(patho));
		// SPE30_01 is a sample favourite, so the first tap removes it and the star turns white.
		patho.findViewById(R.id.fav).performClick();
		assertFalse(Choix.db.isInFav("SPE30_01"));
		assertEquals(R.drawable.icone_favori_blanche, star(patho));
		// The second tap re-adds the favourite, and from a pathology sheet it stores type 2.
		patho.findViewById(R.id.fav).performClick();
		assertEquals(2, Choix.db.getFavType("SPE30_01"));
		assertEquals(R.drawable.icone_favori_bleue, star(patho));

		// sheets opened from a class sheet get only the id: a class stores 3, a DCI 4
		home.findViewById(R.id.techniques).performClick();
		liste = Screens.next(home);
		Screens.tap(liste, "Système rénine-angiotensine");
		Activity classe = Screens.next(liste);
		Screens.tap(classe, "IEC");
		Activity iec = Screens.next(classe);
		// IEC is not a favourite yet, so one tap adds it with the class type 3 and a red star.
		iec.findViewById(R.id.fav).performClick();
		assertEquals(3, Choix.db.getFavType("SPE30_C09AA"));
		assertEquals(R.drawable.icone_favori_rouge, star(iec));
		Screens.tap(iec, "Énalapril");
		Activity dci = Screens.next(iec);
		// already a favourite (sample): the star shows it, a tap removes it, another stores 4
		assertEquals(R.drawable.icone_favori_rouge, star(dci));
		// Two taps: the first removes the sample favourite and the second stores it again, now
		// with type 4 because the sheet is a DCI sheet.
		dci.findViewById(R.id.fav).performClick();
		dci.findViewById(R.id.fav).performClick();
		assertEquals(4, Choix.db.getFavType("SPE30_C09AA02"));
	}

	@Test
	public void favouritesHaveFiltersALetterIndexAndADeleteModeWithItsConfirmation() throws Exception {
		// Ids containing _C or _N are stored as classes with type 3, and the others as pathologies
		// with type 2. For example SPE30_02 gets 2 and SPE31_N02C gets 3.
		for (String id : Arrays.asList("SPE30_02", "SPE30_03", "SPE31_01", "SPE30_C07", "SPE30_C09AA", "SPE31_N02C"))
			Choix.db.addFav(id, id.contains("_C") || id.contains("_N") ? 3 : 2);
		// DCIs and drug (M) ids all get type 4.
		for (String id : Arrays.asList("SPE30_C07AB03", "SPE30_C07AA05", "SPE31_N02CC01", "SPE30_M001", "SPE30_M003", "SPE31_M001"))
			Choix.db.addFav(id, 4);
		Activity home = Screens.home();
		home.findViewById(R.id.menu_favoris).performClick();
		Activity favoris = Screens.next(home);
		// The count covers the sample favourites, the twelve added above and the letter header
		// rows ("&21;X"). Any change to the sample favourites or to their first letters changes
		// it.
		assertEquals(25, Screens.rows(favoris).size());
		favoris.findViewById(R.id.filtre_patho).performClick();
		// The filter refills the list through the main looper, so the looper must be idled before
		// the rows are read.
		ShadowLooper.idleMainLooper();
		// Only the pathologies remain, each under its letter header. Migraine comes from SPE31, so
		// favourites are listed across specialities.
		assertEquals(Arrays.asList("&21;H", "HTA de la grossesse", "Hypertension artérielle", "&21;I", "Insuffisance cardiaque", "&21;M", "Migraine"), Screens.rows(favoris));
		favoris.findViewById(R.id.filtre_tous).performClick();
		ShadowLooper.idleMainLooper();

		// the letter index scrolls the list to the letter's header
		LinearLayout alphabet = favoris.findViewById(R.id.alphabet);
		// The index holds only the letters present, and in this data child 4 is I.
		View s = alphabet.getChildAt(4);
		assertEquals("I", ((TextView) s).getText().toString());
		alphabet.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, s.getTop() + s.getHeight() / 2f, 0));
		ShadowLooper.idleMainLooper();
		assertEquals(Screens.rows(favoris).indexOf("&21;I"), ((ListView) favoris.findViewById(R.id.liste)).getFirstVisiblePosition());
		// The masque view is expected to be shown while the index is being touched.
		assertEquals(View.VISIBLE, favoris.findViewById(R.id.masque).getVisibility());

		// delete mode: a tap asks, yes removes the favourite
		favoris.findViewById(R.id.modifier).performClick();
		// In delete mode the button's label switches to the terminer string.
		assertEquals(favoris.getString(R.string.terminer), ((TextView) favoris.findViewById(R.id.modifier_txt)).getText().toString());
		Screens.tap(favoris, "Migraine");
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(favoris.getString(R.string.qsupprimer), shadowOf(ad).getMessage().toString());
		// The positive button confirms. The list refreshes on the main looper, hence the idle
		// before checking.
		ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Migraine is the favourite SPE31_01, so it leaves the database as well as the list.
		assertFalse(Choix.db.isInFav("SPE31_01"));
		assertFalse(Screens.rows(favoris).contains("Migraine"));
		// out of delete mode a tap opens the sheet its favourite type names
		favoris.findViewById(R.id.modifier).performClick();
		assertEquals(favoris.getString(R.string.modifier), ((TextView) favoris.findViewById(R.id.modifier_txt)).getText().toString());
		Screens.tap(favoris, "Bêtabloquants");
		// Bêtabloquants was stored above as SPE30_C07 with type 3. Out of delete mode a tap starts
		// Fiche_classe with that type instead of asking.
		Intent i = Screens.started(favoris);
		assertEquals(Fiche_classe.class.getName(), i.getComponent().getClassName());
		assertEquals(3, i.getIntExtra("type", 0));
		Screens.tap(favoris, "HTA de la grossesse");
		// A type 2 favourite opens the pathology sheet.
		assertEquals(Fiche_patho.class.getName(), Screens.started(favoris).getComponent().getClassName());
	}
}
