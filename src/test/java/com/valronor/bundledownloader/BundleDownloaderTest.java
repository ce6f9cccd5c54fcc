/*
 * Serves a bundle zip from a local BundleServer and downloads it with BundleDownloader into the
 * activity's files directory, recording each completion callback. telecharger starts the download
 * inside Telechargement.apres, which waits for the threads the download starts and idles the main
 * looper, so fins is complete when it returns. The tests then check the result through
 * readZipFile.
 */
package com.valronor.bundledownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import bundleserver.BundleServer;

@RunWith(RobolectricTestRunner.class)
public class BundleDownloaderTest {
	private BundleServer server;
	private Activity activity;
	private File zip;
	/**
	 * One entry per callback: the newVersion flag on success, null on failure.
	 */
	private final List<Boolean> fins = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		server = BundleServer.demarrer();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The local file behind DEFAULT_FICHIER, written directly by one test and passed by path
		// in another.
		zip = new File(activity.getFilesDir(), BundleDownloader.DEFAULT_FICHIER);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void telecharger() throws Exception {
		// The download starts inside apres, so the threads it creates are joined before
		// telecharger returns.
		Telechargement.apres(() -> {
			BundleDownloader.download(activity, BundleDownloader.DEFAULT_FICHIER, true, new OnFinishWorkListener() {
				public void onFinishWork(boolean newVersion) {
					fins.add(newVersion);
				}

				public void onFailWork() {
					fins.add(null);
				}
			});
			// apres takes a Callable, and nothing is returned from the download.
			return null;
		});
	}

	@Test
	public void downloadsAgainWhenTheLocalBundleIsBroken() throws Exception {
		try (FileOutputStream fos = new FileOutputStream(zip)) {
			fos.write("pas un zip".getBytes());
		}
		zip.setLastModified(System.currentTimeMillis() + 3600000); // newer, but broken
		// Despite its newer date the broken file must be replaced: exactly one callback reporting
		// a new version, and a plist entry readable afterwards.
		telecharger();
		assertEquals(List.of(true), fins);
		assertNotNull(BundleDownloader.readZipFile(activity, BundleDownloader.DEFAULT_FICHIER, "servicesElsevier.plist"));
	}

	@Test
	public void readZipFileFindsAnEntryByPathOrByFileName() throws Exception {
		// Before any download there is no zip, so readZipFile returns null.
		assertNull(BundleDownloader.readZipFile(activity, BundleDownloader.DEFAULT_FICHIER, "service3.png"));
		telecharger();
		// An entry is found by its full path or by its file name alone; a path to the zip works
		// like the default name, and a missing entry gives null.
		assertNotNull(BundleDownloader.readZipFile(activity, BundleDownloader.DEFAULT_FICHIER, "images/service1.png"));
		assertNotNull(BundleDownloader.readZipFile(activity, BundleDownloader.DEFAULT_FICHIER, "service2.png"));
		assertNotNull(BundleDownloader.readZipFile(activity, zip.getPath(), "service3.png"));
		assertNull(BundleDownloader.readZipFile(activity, BundleDownloader.DEFAULT_FICHIER, "absent.png"));
	}
}
