/*
 * Tests the "Nos services" screen, which downloads a bundle zip from a local BundleServer and
 * shows its entries in a Coverflow carousel. On a phone the screen is the Services activity; on
 * the tablet it fills the home's static tab. Tests that call demarrer get a server they can stop
 * to simulate an unreachable host, and tearDown stops it. horsLigne simulates being offline.
 * Openings are wrapped in Telechargement.apres, and the checks that follow expect the zip already
 * on disk.
 */
package com.valronor.guide_de_therapeutique9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valronor.bundledownloader.BundleDownloader;
import com.valronor.bundledownloader.Telechargement;
import com.valronor.coverflow.Coverflow;
import com.valronor.guide_de_therapeutique9.smartphone.Services;
import com.valronor.guide_de_therapeutique9.tablet.Home_tablet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import bundleserver.BundleServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServicesTest {
	private BundleServer server;
	/**
	 * The zip sits in the app's files directory under BundleDownloader.DEFAULT_FICHIER; its
	 * presence and modification time show whether a download happened.
	 */
	private final File zip = new File(RuntimeEnvironment.getApplication().getFilesDir(), BundleDownloader.DEFAULT_FICHIER);

	/** The home, with a bundle server of this test's own that can be stopped. */
	private Activity demarrer() throws Exception {
		Activity home = StartApp.start();
		// This server is separate from the shared StartApp.bundles, so stopping it does not touch
		// the one StartApp keeps.
		server = BundleServer.demarrer();
		return home;
	}

	@After
	public void tearDown() {
		// Only tests that called demarrer have a server to stop.
		if (server != null)
			server.stop();
	}

	/** As the phone home's menu opens it. */
	private static Activity ouvrir(Activity home) throws Exception {
		home.findViewById(R.id.menu_em).performClick();
		Intent i = shadowOf(home).getNextStartedActivity();
		// The intent the menu click recorded is built into Services inside apres.
		return Telechargement.apres(() -> Robolectric.buildActivity(Services.class, i).setup().get());
	}

	private static String texte(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The colour drawn at the middle of the carousel, where its current image is. */
	private static int couleur(Activity a) {
		Coverflow c = a.findViewById(R.id.coverflow);
		// Draws the carousel into a bitmap and samples its horizontal middle 5 px from the top; 0
		// (fully transparent) means nothing was drawn.
		Bitmap b = Bitmap.createBitmap(c.getWidth(), c.getHeight(), Bitmap.Config.ARGB_8888);
		c.draw(new Canvas(b));
		return b.getPixel(c.getWidth() / 2, 5);
	}

	private static void horsLigne() {
		// A null active network is what the offline checks see.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void phoneDownloadsTheBundleOnceThenShowsItFromDisk() throws Exception {
		Activity home = demarrer();
		Activity a = ouvrir(home); // first run: downloads
		assertTrue(zip.isFile());
		assertEquals("Atlas d'anatomie", texte(a, R.id.titre));
		assertEquals("Planches et légendes, hors connexion.", texte(a, R.id.desc));
		assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
		// The expected colour of the first entry's image, drawn at the carousel's centre.
		assertEquals(Color.rgb(30, 90, 200), couleur(a));

		a.findViewById(R.id.google_play).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.example.atlas", shadowOf(a).getNextStartedActivity().getDataString());
		// A 40 px swipe moves the carousel to the next entry.
		glisser(a.findViewById(R.id.coverflow), 40);
		assertEquals("Dictionnaire médical", texte(a, R.id.titre));
		assertEquals("Définitions et abréviations.", texte(a, R.id.desc));

		// Moving the time back 1 ms marks the file; a new download would rewrite the zip and
		// change it, so an unchanged time proves the disk copy was reused.
		long date = zip.lastModified() - 1;
		zip.setLastModified(date);
		a = ouvrir(home); // up to date: not downloaded again
		assertEquals(date, zip.lastModified());
		assertEquals("Atlas d'anatomie", texte(a, R.id.titre));

		server.stop(); // unreachable server: the bundle on disk still shows
		a = ouvrir(home);
		assertEquals("Atlas d'anatomie", texte(a, R.id.titre));

		// Offline with a bundle on disk, the entries and image still show and no toast is raised.
		horsLigne();
		a = ouvrir(home);
		assertEquals("Atlas d'anatomie", texte(a, R.id.titre));
		assertEquals(Color.rgb(30, 90, 200), couleur(a));
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void phoneOfflineWithoutABundleSaysSoAndShowsNothing() throws Exception {
		horsLigne();
		Activity a = ouvrir(StartApp.start());
		assertEquals("Une connexion internet est requise pour télécharger les données", ShadowToast.getTextOfLatestToast());
		// Without a bundle nothing is drawn, so the sampled pixel is 0.
		assertEquals(0, couleur(a));
		assertEquals("", texte(a, R.id.titre));
		assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
	}

	@Test
	@Config(qualifiers = "large-land")
	public void tabletTheStaticTabDownloadsShowsAndOpensEachEntrysLink() throws Exception {
		Activity a = demarrer();
		View tab = ouvrirOnglet(a);
		assertTrue(zip.isFile());
		assertEquals("Atlas d'anatomie", ((TextView) tab.findViewById(R.id.titre)).getText().toString());
		tab.findViewById(R.id.google_play).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.example.atlas", shadowOf(a).getNextStartedActivity().getDataString());

		// 400 px flings further along, to an entry without a "lien".
		glisser(tab.findViewById(R.id.coverflow), 400);
		assertEquals("Calculs de doses", ((TextView) tab.findViewById(R.id.titre)).getText().toString());
		assertEquals("Bientôt disponible.", ((TextView) tab.findViewById(R.id.desc)).getText().toString());
		tab.findViewById(R.id.google_play).performClick(); // no "lien": the developer page
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Publisher", shadowOf(a).getNextStartedActivity().getDataString());

		server.stop(); // unreachable server: the bundle on disk shows
		tab = ouvrirOnglet(a);
		assertEquals("Atlas d'anatomie", ((TextView) tab.findViewById(R.id.titre)).getText().toString());
	}

	/** As the home's menu opens it, in its static tab. */
	private static View ouvrirOnglet(Activity home) throws Exception {
		// The menu click happens inside apres so the tab is returned after its download step, then
		// read from the static tab.
		return Telechargement.apres(() -> {
			home.findViewById(R.id.menu_11).performClick();
			return Home_tablet.tabgroup.getStaticTab();
		});
	}

	/** A finger moving dx pixels to the left, then lifted. */
	private static void glisser(Coverflow coverflow, float dx) {
		// All three events share down time t, with move and up at t + 300, so the swipe covers dx
		// pixels in 300 ms.
		long t = SystemClock.uptimeMillis();
		coverflow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 50, 0));
		coverflow.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, 200 - dx, 50, 0));
		coverflow.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 200 - dx, 50, 0));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the fling slows down, then centers an image
	}
}
