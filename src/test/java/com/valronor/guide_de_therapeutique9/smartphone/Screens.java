package com.valronor.guide_de_therapeutique9.smartphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.StartApp;
import com.valronor.guide_de_therapeutique9.db.DataBaseHelper;
import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The phone screens as the app opens them: each one from the intent its caller started. */
public class Screens {

	/** A fresh database (the one Choix opens) and a user without full access. */
	public static void reset() throws Exception {
		Choix.db = new DataBaseHelper(RuntimeEnvironment.getApplication());
		StartApp.forgetDao();
	}

	public static Activity open(Intent intent) throws Exception {
		Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		waitList(a);
		return a;
	}

	public static void waitList(Activity a) throws InterruptedException {
		waitList(a.getWindow().getDecorView());
	}

	/** Lists search on a timer thread, then show their rows on the main thread and hide their spinner. */
	public static void waitList(View ecran) throws InterruptedException {
		View chargement = ecran.findViewById(R.id.chargement);
		long fin = System.currentTimeMillis() + 30000;
		ShadowLooper.idleMainLooper();
		while (chargement != null && chargement.getVisibility() == View.VISIBLE) {
			if (System.currentTimeMillis() > fin)
				throw new AssertionError("list not filled");
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
	}

	/** The screen that from started last, opened. */
	public static Activity next(Activity from) throws Exception {
		return open(shadowOf(from).getNextStartedActivity());
	}

	public static Activity home() throws Exception {
		return Robolectric.buildActivity(Home_smartphone.class).setup().get();
	}

	/** The rows of the screen's list, as text (highlighting left out; letter headers are "&21;X"). */
	public static List<String> rows(Activity a) {
		ListView liste = a.findViewById(R.id.liste);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < liste.getCount(); i++) {
			Object row = liste.getItemAtPosition(i);
			rows.add((row instanceof ItemListe ? ((ItemListe) row).getChamp() : row.toString()).replaceAll("<[^>]*>", ""));
		}
		return rows;
	}

	/** Taps the row whose text is titre. */
	public static void tap(Activity a, String titre) {
		int i = rows(a).indexOf(titre);
		if (i < 0) throw new AssertionError(titre + " not in " + rows(a));
		shadowOf((ListView) a.findViewById(R.id.liste)).performItemClick(i);
	}

	public static Intent started(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}
}
