package com.valronor.bundledownloader;

import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

/** Test helper: does what starts a download, then waits for the worker threads it started and delivers their callbacks. */
public class Telechargement {
	public static <T> T apres(Callable<T> action) throws Exception {
		Set<Thread> avant = new HashSet<>(Thread.getAllStackTraces().keySet());
		T resultat = action.call();
		ShadowLooper.idleMainLooper();
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (!avant.contains(t))
				t.join(10000);
		ShadowLooper.idleMainLooper();
		return resultat;
	}
}
