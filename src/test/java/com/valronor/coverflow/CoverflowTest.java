package com.valronor.coverflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.valronor.bundledownloader.BundleDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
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
		assertNull(PlistManager.readPlist(activity, BundleDownloader.DEFAULT_FICHIER, "servicesElsevier.plist"));
		// "é" (two bytes in UTF-8) straddles the first 1024-byte read
		String debut = "<plist><array><dict><key>titre</key><string>";
		String titre = "x".repeat(1023 - debut.length()) + "é";
		String plist = debut + titre + "</string><key>image</key><string>a.png</string><key>n</key><integer>3</integer></dict>"
				+ "<dict><key>image</key><string>b.png</string></dict><dict><key>n</key><true/></dict></array></plist>";
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(new File(activity.getFilesDir(), BundleDownloader.DEFAULT_FICHIER)))) {
			zos.putNextEntry(new ZipEntry("bundle/servicesElsevier.plist"));
			zos.write(plist.getBytes("UTF-8"));
		}
		ArrayList<HashMap<String, String>> contenu = PlistManager.readPlist(activity, BundleDownloader.DEFAULT_FICHIER, "servicesElsevier.plist");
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
		assertFalse(t.isAlive());
		assertEquals(List.of(), vues);
	}
}
