/*
 * Tests the package's PlistManager and Coverflow on plain Robolectric activities. One test writes
 * a zip holding a plist and checks how readPlist turns each dict into a map. The others drive a
 * Coverflow through its image setters, drawing, touch events and gotoIcon, checking the layout
 * height it sets, the centre icon, and that no call hangs or throws.
 */
package com.valronor.coverflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.valronor.bundledownloader.BundleDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CoverflowTest {

	@Test
	public void readPlistGivesOneMapOfStringsPerDict() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// Before the zip exists readPlist returns null.
		assertNull(PlistManager.readPlist(activity, BundleDownloader.DEFAULT_FICHIER, "servicesElsevier.plist"));
		// "é" (two bytes in UTF-8) straddles the first 1024-byte read
		String debut = "<plist><array><dict><key>titre</key><string>";
		// debut is 44 ASCII characters, so 979 x's bring the text to 1023 bytes, and the two bytes
		// of é fall at bytes 1024 and 1025, one in each read.
		String titre = "x".repeat(1023 - debut.length()) + "é";
		String plist = debut + titre + "</string><key>image</key><string>a.png</string><key>n</key><integer>3</integer></dict>"
				+ "<dict><key>image</key><string>b.png</string></dict><dict><key>n</key><true/></dict></array></plist>";
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(new File(activity.getFilesDir(), BundleDownloader.DEFAULT_FICHIER)))) {
			// The entry sits under a folder, while readPlist is given the file name alone.
			zos.putNextEntry(new ZipEntry("bundle/servicesElsevier.plist"));
			zos.write(plist.getBytes("UTF-8"));
		}
		ArrayList<HashMap<String, String>> contenu = PlistManager.readPlist(activity, BundleDownloader.DEFAULT_FICHIER, "servicesElsevier.plist");
		// Only string values are kept: the integer under n is dropped from the first map, and the
		// third dict, holding only a boolean, yields no map at all.
		assertEquals(List.of(new HashMap<>(java.util.Map.of("titre", titre, "image", "a.png")), new HashMap<>(java.util.Map.of("image", "b.png"))), contenu);
	}

	@Test
	public void aFlingEndingWithNoImagesReportsNone() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		final Coverflow coverflow = new Coverflow(activity, null);
		final List<Integer> vues = new ArrayList<>();
		coverflow.setOnImageChangeListener(new OnImageChangeListener() {
			public void onImageChange(int id) {
				vues.add(id);
			}

			public void onImageClick(int id) {}

			public void onScroll() {}
		});
		// the last step of centerIcon, on a daemon thread so that a loop that never ends fails the test
		Thread t = new Thread(() -> coverflow.gotoIcon(coverflow.getCenterIcon()));
		t.setDaemon(true);
		t.start();
		t.join(10000);
		// A thread still alive after 10 seconds means gotoIcon never returned; with no images, no
		// change may be reported.
		assertFalse(t.isAlive());
		assertEquals(List.of(), vues);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void anImageAlreadyAtTheCommonWidthStillDraws() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		Coverflow coverflow = new Coverflow(activity, null);
		coverflow.setLayoutParams(new ViewGroup.LayoutParams(200, 100));
		// immutable, as decoded images are: at its own size createScaledBitmap hands it back
		Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, false);
		coverflow.setImagesWithWidth(new Bitmap[] { image }, 100, true);
		coverflow.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
		// Drawing must keep working on the image handed back unchanged; the layout height is
		// expected to equal its 30 pixels.
		assertEquals(30, coverflow.getLayoutParams().height);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void streamsThatAllFailToDecodeGiveThe120dpHeight() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		Coverflow coverflow = new Coverflow(activity, null);
		coverflow.setLayoutParams(new ViewGroup.LayoutParams(200, 100));
		// An empty stream cannot be decoded, so no image is usable.
		coverflow.setImagesFromStream(new InputStream[] { new ByteArrayInputStream(new byte[0]) });
		// At xhdpi one dp is two pixels, so the 120 dp fallback height is 240 pixels.
		assertEquals(240, coverflow.getLayoutParams().height);
	}

	@Test
	public void aCancelledGestureLetsTheFlowMoveAgain() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		Coverflow coverflow = new Coverflow(activity, null);
		coverflow.setLayoutParams(new ViewGroup.LayoutParams(200, 100));
		coverflow.setImagesWithWidth(new Bitmap[] { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888) }, 100);
		long t = SystemClock.uptimeMillis();
		// The gesture starts with ACTION_DOWN and ends with ACTION_CANCEL instead of ACTION_UP.
		coverflow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
		coverflow.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_CANCEL, 100, 50, 0));
		// After the cancel, gotoIcon must still move the centre to the second image.
		coverflow.gotoIcon(1);
		assertEquals(1, coverflow.getCenterIcon());
	}

	@Test
	public void theListenerCanBeClearedWithImagesLoaded() {
		Coverflow coverflow = new Coverflow(Robolectric.setupActivity(Activity.class), null);
		coverflow.setLayoutParams(new ViewGroup.LayoutParams(200, 100));
		coverflow.setImagesWithWidth(new Bitmap[] { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888) }, 100);
		// Passes if clearing the listener after images are set throws nothing.
		coverflow.setOnImageChangeListener(null);
	}
}
