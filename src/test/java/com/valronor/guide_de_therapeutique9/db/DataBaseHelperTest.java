/*
 * Robolectric tests of the database helper and of layout inflation. Building a helper leaves a
 * file named baseGT at the context's database path, and its queries then return the sample
 * specialities, their titles and a pathology's HTML. A second helper built on the same context
 * finds that installed copy. A separate test inflates the splash layout and looks up one of its
 * views by id.
 */
package com.valronor.guide_de_therapeutique9.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.valronor.guide_de_therapeutique9.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

	@Test
	public void copiesTheAssetAndServesSpecialitiesAndAPathology() {
		Context context = RuntimeEnvironment.getApplication();
		DataBaseHelper db = new DataBaseHelper(context);

		assertTrue(context.getDatabasePath("baseGT").isFile());
		// With an empty string, getSpecialitesId returns both sample specialities in order, SPE30
		// then SPE31.
		assertEquals(Arrays.asList("SPE30", "SPE31"), db.getSpecialitesId(""));
		assertEquals("Cardiologie", db.getSpecialitesTitre("").get(0).getChamp());
		assertTrue(db.getPathoHtml("SPE30_01").contains("Hypertension"));
		// a second helper finds the installed copy
		assertEquals("Neurologie", new DataBaseHelper(context).getSpecialiteTitre("SPE31"));
	}

	@Test
	public void aLayoutInflatedByItsCommittedIdFindsItsViews() {
		Context context = RuntimeEnvironment.getApplication();
		// Passing a null parent inflates the layout on its own, so findViewById only searches the
		// splash tree.
		View splash = LayoutInflater.from(context).inflate(R.layout.splash, null);
		assertNotNull(splash.findViewById(R.id.smartphone));
	}
}
