package com.valronor.guide_de_therapeutique9.smartphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.dao.Dao;
import com.valronor.guide_de_therapeutique9.db.DataBaseHelper;
import com.valronor.guide_de_therapeutique9.ui.item.ItemListe;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The phone screens as the app opens them: each one from the intent its caller started. */
public class Screens {

	/** A fresh database (the one Choix opens) and a user without full access. */
	public static void reset() throws Exception {
		Choix.db = new DataBaseHelper(RuntimeEnvironment.getApplication());
		Field dao = Dao.class.getDeclaredField("dao");
		dao.setAccessible(true);
		dao.set(null, null);
	}

	public static Activity open(Intent intent) throws Exception {
		Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		waitList(a);
		return a;
	}

	/** Lists search on a timer thread, then show their rows on the main thread. */
	public static void waitList(Activity a) throws InterruptedException {
		View chargement = a.findViewById(R.id.chargement);
		for (int i = 0; i < 100 && chargement != null && chargement.getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		ShadowLooper.idleMainLooper();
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
