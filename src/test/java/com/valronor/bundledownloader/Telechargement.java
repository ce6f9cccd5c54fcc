package com.valronor.bundledownloader;

import org.robolectric.shadows.ShadowLooper;

/** Test helper: runs the download BundleDownloader has posted and waits for its worker thread and callbacks. */
public class Telechargement {
	public static void attendre() throws InterruptedException {
		ShadowLooper.idleMainLooper();
		long fin = System.currentTimeMillis() + 10000;
		while (!BundleDownloader.isFinished() && System.currentTimeMillis() < fin)
			Thread.sleep(5);
		for (Thread t : Thread.getAllStackTraces().keySet())
			for (StackTraceElement e : t.getStackTrace())
				if (e.getClassName().startsWith(BundleDownloader.class.getName()) && t != Thread.currentThread()) {
					t.join(10000);
					break;
				}
		ShadowLooper.idleMainLooper();
	}
}
