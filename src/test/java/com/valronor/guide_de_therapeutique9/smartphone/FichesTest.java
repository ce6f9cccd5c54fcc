/*
 * Robolectric tests of the phone sheets. Link URLs of the form "kind::id" are fed to a sheet's
 * WebViewClient, and each test checks which activity and extras it starts, including the error
 * popup for ids absent from the database. Other tests cover the text size buttons. The last test
 * replays activity results by hand with receiveResult, which shows how the bottom bar, the home
 * button and the breadcrumb close each screen with a result code that the screens beneath pass on
 * or act on. The helpers follow, check and html keep these assertions short.
 */
package com.valronor.guide_de_therapeutique9.smartphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_classe;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_dci;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_image;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_med;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_patho;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Fiche_tableau;
import com.valronor.guide_de_therapeutique9.smartphone.fiche.Popup_erreur;
import com.valronor.guide_de_therapeutique9.ui.activity.Popup_conference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sheets: links in their text, text size, and the result codes that close the screens beneath. */
@RunWith(RobolectricTestRunner.class)
public class FichesTest {

	@Before
	public void setUp() throws Exception {
		Screens.reset();
	}

	/** Hypertension artérielle, opened from the pathologies list. */
	private static Activity hta(Activity home) throws Exception {
		home.findViewById(R.id.pathologies).performClick();
		Activity liste = Screens.next(home);
		Screens.tap(liste, "Hypertension artérielle");
		return Screens.next(liste);
	}

	/**
	 * Acts as if the user clicked url in the sheet. The sheet's client must claim the URL by
	 * returning true. Returns the intent the sheet started next, or null when it started none.
	 */
	private static Intent follow(Activity fiche, String url) {
		WebView webview = fiche.findViewById(R.id.webview);
		WebViewClient client = shadowOf(webview).getWebViewClient();
		assertTrue(client.shouldOverrideUrlLoading(webview, url));
		return Screens.started(fiche);
	}

	/**
	 * Asserts that the intent targets screen and carries id as its "id" string extra, where a null
	 * id means the extra is absent. Returns the intent so its other extras can be checked in the
	 * same expression.
	 */
	private static Intent check(Intent i, Class<?> screen, String id) {
		assertEquals(screen.getName(), i.getComponent().getClassName());
		assertEquals(id, i.getStringExtra("id"));
		return i;
	}

	private static String html(Activity a) {
		WebView webview = a.findViewById(R.id.webview);
		// Returns the HTML last loaded with loadDataWithBaseURL. A screen with no view of id
		// webview is taken to hold a WebView as the first child of its content view.
		return shadowOf(webview != null ? webview : (WebView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void linksInASheetOpenTheSheetOrPopupTheyName() throws Exception {
		Activity fiche = hta(Screens.home());
		assertTrue(html(fiche).contains("href=\"note::N1\""));

		// In pathology links "_P" stands for "_", so SPE30_P02 opens the sheet SPE30_02, with type
		// 2.
		assertEquals(2, check(follow(fiche, "pathologie::SPE30_P02"), Fiche_patho.class, "SPE30_02").getIntExtra("type", 0));
		// A fiche:: link keeps its id unchanged.
		check(follow(fiche, "fiche::SPE30_03"), Fiche_patho.class, "SPE30_03");
		// Class links carry type 3 and defdci links type 4, the same codes the favourites store.
		assertEquals(3, check(follow(fiche, "classe::SPE30_C09AA"), Fiche_classe.class, "SPE30_C09AA").getIntExtra("type", 0));
		assertEquals(4, check(follow(fiche, "defdci::SPE30_C09AA02"), Fiche_dci.class, "SPE30_C09AA02").getIntExtra("type", 0));
		// pharmaco:: links also open the DCI sheet.
		check(follow(fiche, "pharmaco::SPE30_C07AB03"), Fiche_dci.class, "SPE30_C07AB03");
		// The drug sheet is opened for real to check that its HTML names the brand.
		Activity med = Screens.open(check(follow(fiche, "medicaments::SPE30_M001"), Fiche_med.class, "SPE30_M001"));
		assertTrue(html(med).contains("Renitec"));

		// The note popup shows its text in a TextView placed directly in the content view.
		Activity note = Screens.open(check(follow(fiche, "note::N1"), Popup_note.class, "N1"));
		assertTrue(((TextView) ((ViewGroup) note.findViewById(android.R.id.content)).getChildAt(0)).getText().toString().startsWith("Chez le sujet âgé"));
		// A table opened from a pathology sheet carries type 2, and its page contains an HTML
		// table.
		Intent tableau = check(follow(fiche, "tableau::T1"), Fiche_tableau.class, "T1");
		assertEquals(2, tableau.getIntExtra("type", 0));
		assertTrue(html(Screens.open(tableau)).contains("<table"));
		Activity image = Screens.open(check(follow(fiche, "image::schema_hta.png"), Fiche_image.class, "schema_hta.png"));
		// The test image has an intrinsic width of 160 pixels, and the close button finishes the
		// image screen.
		assertEquals(160, ((ImageView) image.findViewById(R.id.pic)).getDrawable().getIntrinsicWidth());
		image.findViewById(R.id.close).performClick();
		assertTrue(image.isFinishing());
		// The conference popup loads its text into a WebView, which html finds through the content
		// view.
		Activity conference = Screens.open(check(follow(fiche, "conference::CONF1"), Popup_conference.class, "CONF1"));
		assertTrue(html(conference).contains("Conférence de consensus"));
	}

	@Test
	public void aMissingTargetOpensTheErrorPopupAndALinkToTheSheetItselfDoesNothing() throws Exception {
		Activity fiche = hta(Screens.home());
		Screens.tap(fiche, "HTA de la grossesse");
		Activity grossesse = Screens.next(fiche);
		// The pregnancy sheet links to a DCI that is absent from the sample database.
		assertTrue(html(grossesse).contains("defdci::SPE30_C03CA01"));
		// A missing target opens Popup_erreur without an id extra, and its OK button closes it.
		Activity erreur = Screens.open(check(follow(grossesse, "defdci::SPE30_C03CA01"), Popup_erreur.class, null));
		erreur.findViewById(R.id.dialog_button_ok).performClick();
		assertTrue(erreur.isFinishing());
		// Missing pathology and drug ids end in the same error popup.
		assertEquals(Popup_erreur.class.getName(), follow(grossesse, "pathologie::SPE30_P09").getComponent().getClassName());
		assertEquals(Popup_erreur.class.getName(), follow(grossesse, "medicaments::SPE30_M009").getComponent().getClassName());

		// A link to the sheet's own id is claimed but starts nothing.
		assertNull(follow(fiche, "fiche::SPE30_01"));
		WebView webview = fiche.findViewById(R.id.webview);
		// A plain web URL is not claimed, so the WebView handles it itself.
		assertFalse(shadowOf(webview).getWebViewClient().shouldOverrideUrlLoading(webview, "https://example.org/"));

		// the note's links: "_P" in a pathology id stands for "_"; the note closes behind the sheet
		Popup_note note = (Popup_note) Screens.open(follow(fiche, "note::N1"));
		TextView tv = (TextView) ((ViewGroup) note.findViewById(android.R.id.content)).getChildAt(0);
		((Popup_note.TextViewLinkHandler) tv.getMovementMethod()).onLinkClick("pathologie::SPE30_P01");
		// The note's link handler also turns SPE30_P01 into SPE30_01, and the note finishes once
		// it has started the sheet.
		check(Screens.started(note), Fiche_patho.class, "SPE30_01");
		assertTrue(note.isFinishing());
		note = (Popup_note) Screens.open(follow(fiche, "note::N1"));
		tv = (TextView) ((ViewGroup) note.findViewById(android.R.id.content)).getChildAt(0);
		((Popup_note.TextViewLinkHandler) tv.getMovementMethod()).onLinkClick("defdci::SPE30_X");
		// From a note too, a DCI missing from the database opens the error popup.
		assertEquals(Popup_erreur.class.getName(), Screens.started(note).getComponent().getClassName());
	}

	@Test
	public void textSizeButtonsStepTheSheetsTextSizeWithinItsBounds() throws Exception {
		Activity fiche = hta(Screens.home());
		WebSettings settings = ((WebView) fiche.findViewById(R.id.webview)).getSettings();
		// The sheet starts at NORMAL, and each button click moves one step through the TextSize
		// enum.
		assertEquals(WebSettings.TextSize.NORMAL, settings.getTextSize());
		fiche.findViewById(R.id.btn_big_letter).performClick();
		assertEquals(WebSettings.TextSize.LARGER, settings.getTextSize());
		fiche.findViewById(R.id.btn_big_letter).performClick();
		fiche.findViewById(R.id.btn_big_letter).performClick();
		// Two clicks reach LARGEST from LARGER. The third click changes nothing because LARGEST is
		// the upper bound.
		assertEquals(WebSettings.TextSize.LARGEST, settings.getTextSize());
		for (int i = 0; i < 5; i++) fiche.findViewById(R.id.btn_small_letter).performClick();
		// Five clicks from LARGEST go to LARGER, NORMAL, SMALLER and SMALLEST. The fifth click
		// stays at SMALLEST, the lower bound.
		assertEquals(WebSettings.TextSize.SMALLEST, settings.getTextSize());
	}

	@Test
	public void theBottomBarHomeAndBreadcrumbCloseTheScreensBeneathWithTheirResultCodes() throws Exception {
		Activity home = Screens.home();
		home.findViewById(R.id.techniques).performClick();
		// The started intents are kept so that results can later be delivered to the screens that
		// started them.
		Intent versListe = Screens.started(home);
		Activity liste = Screens.open(versListe);
		Screens.tap(liste, "Système rénine-angiotensine");
		Intent versClasse = Screens.started(liste);
		Activity classe = Screens.open(versClasse);

		// the bottom bar closes the sheet with its button's number; the list passes it on; the home opens that list
		classe.findViewById(R.id.bouton_pathologies).performClick();
		assertTrue(classe.isFinishing());
		// The pathologies button of the bottom bar finishes the sheet with result code 2.
		assertEquals(2, shadowOf(classe).getResultCode());
		// receiveResult calls the list's onActivityResult. The list then finishes and passes the
		// same code on.
		shadowOf(liste).receiveResult(versClasse, 2, null);
		assertTrue(liste.isFinishing());
		assertEquals(2, shadowOf(liste).getResultCode());
		shadowOf(home).receiveResult(versListe, 2, null);
		// With code 2 the home screen starts the list again, with type 2.
		assertEquals(2, Screens.started(home).getIntExtra("type", 0));
		liste = Screens.open(versListe);
		liste.findViewById(R.id.bouton_recherche).performClick();
		// The search button gives code 5, and home opens a list with type 5.
		assertEquals(5, shadowOf(liste).getResultCode());
		shadowOf(home).receiveResult(versListe, 5, null);
		assertEquals(5, Screens.started(home).getIntExtra("type", 0));

		// home: 9999 down to the home screen
		liste = Screens.open(versListe);
		classe = Screens.open(versClasse);
		classe.findViewById(R.id.home).performClick();
		// The home button finishes with Choix.CODE_HOME, and each screen beneath passes that code
		// on.
		assertEquals(Choix.CODE_HOME, shadowOf(classe).getResultCode());
		shadowOf(liste).receiveResult(versClasse, Choix.CODE_HOME, null);
		assertEquals(Choix.CODE_HOME, shadowOf(liste).getResultCode());
		shadowOf(home).receiveResult(versListe, Choix.CODE_HOME, null);
		// The home screen itself stays open and starts nothing.
		assertFalse(home.isFinishing());
		assertNull(Screens.started(home));

		// breadcrumb: result 6, the list opens the chosen parent (a class, or a DCI)
		liste = Screens.open(versListe);
		Activity iec = Screens.open(new Intent(liste, Fiche_classe.class).putExtra("id", "SPE30_C09AA"));
		((LinearLayout) iec.findViewById(R.id.classe)).getChildAt(0).performClick();
		// A breadcrumb tap finishes the sheet with code 6 and leaves the chosen parent's id in the
		// static Choix.classe.
		assertEquals(6, shadowOf(iec).getResultCode());
		assertEquals("SPE30_C09", Choix.classe);
		shadowOf(liste).receiveResult(versClasse, 6, null);
		// On code 6 the list stays open and opens the sheet for Choix.classe.
		assertFalse(liste.isFinishing());
		check(Screens.started(liste), Fiche_classe.class, "SPE30_C09");
		Activity med = Screens.open(new Intent(liste, Fiche_med.class).putExtra("id", "SPE30_M001"));
		((LinearLayout) med.findViewById(R.id.classe)).getChildAt(2).performClick();
		shadowOf(liste).receiveResult(versClasse, 6, null);
		// On a drug sheet, breadcrumb child 2 is the DCI. With the same code 6 the list opens
		// Fiche_dci for SPE30_C09AA02 instead of a class sheet.
		check(Screens.started(liste), Fiche_dci.class, "SPE30_C09AA02");

		// a class sheet opened on a drug shows the drug on top, and closes when the drug closes
		Activity surMed = Screens.open(new Intent(liste, Fiche_classe.class).putExtra("id", "SPE30_M001"));
		// Given a drug id, Fiche_classe at once starts the drug sheet on top of itself.
		Intent top = Screens.started(surMed);
		check(top, Fiche_med.class, "SPE30_M001");
		shadowOf(surMed).receiveResult(top, Activity.RESULT_CANCELED, null);
		// When that drug sheet comes back cancelled, the class sheet finishes too.
		assertTrue(surMed.isFinishing());
	}
}
