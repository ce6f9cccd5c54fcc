/*
 * Drives the launcher Choix under Robolectric through its three paths. On the default phone
 * configuration it locks portrait, starts nothing during its splash, and leads to Home_smartphone.
 * With large-land qualifiers, StartApp.start leads to Home_tablet with its tab group in place.
 * When a home's layout does not match, the home finishes with a mode result, and Choix answers by
 * starting the other home.
 */
package com.valronor.guide_de_therapeutique9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;

import com.valronor.guide_de_therapeutique9.smartphone.Home_smartphone;
import com.valronor.guide_de_therapeutique9.smartphone.liste.Liste;
import com.valronor.guide_de_therapeutique9.tablet.Home_tablet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ChoixTest {

	@Test
	public void phoneStartShowsTheSplashForTwoSecondsThenTheHomeWithItsCategoryButtons() throws Exception {
		// The time is taken before setup so the idle below stops 1 ms short of two seconds after
		// launch. If setup took 30 ms, the looper idles 1969 ms more, so a 2 s splash timer cannot
		// have fired yet.
		long debut = SystemClock.uptimeMillis();
		Activity choix = Robolectric.buildActivity(Choix.class).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, choix.getRequestedOrientation());
		ShadowLooper.idleMainLooper(debut + 1999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
		// An empty start queue here shows that the home is not opened before the splash delay has
		// fully elapsed.
		assertNull(shadowOf(choix).getNextStartedActivity());

		// A fresh start gives the home, not the choix built above: StartApp.start idles the full 2
		// s and builds whatever activity Choix started.
		Activity home = StartApp.start();
		assertTrue(home instanceof Home_smartphone);
		home.findViewById(R.id.pathologies).performClick();
		Intent liste = shadowOf(home).getNextStartedActivity();
		assertEquals(Liste.class.getName(), liste.getComponent().getClassName());
		// 0 is the default for a missing extra, so an intent without "type" fails here instead of
		// passing by accident.
		assertEquals(2, liste.getIntExtra("type", 0));
	}

	@Test
	@Config(qualifiers = "large-land")
	public void tabletStartShowsTheHomeWithTheTabGroupAndAccueil() throws Exception {
		Activity home = StartApp.start();
		assertTrue(home instanceof Home_tablet);
		// The static field and the view in the layout must be the same object, since the tests
		// reach the tabs only through the static field.
		assertSame(home.findViewById(R.id.tabgroup), Home_tablet.tabgroup);
		// its tabs cast their context to the Activity
		assertSame(home, Home_tablet.tabgroup.getContext());
		// menu_0 was clicked: the home page Accueil fills the static tab
		assertTrue(Home_tablet.tabgroup.getStaticTab().findViewById(R.id.search_field) != null);
		// Only the static Accueil page is shown, and getSize does not count it: the fiche tabs
		// opened in RechercheTest raise it to 1 and 2.
		assertEquals(0, Home_tablet.tabgroup.getSize());
	}

	@Test
	public void aHomeOnTheOtherLayoutHandsBackAndChoixOpensTheOtherHome() throws Exception {
		// phone layouts: the tablet home finds no tab group
		Activity tablet = Robolectric.buildActivity(Home_tablet.class).setup().get();
		// Built on the default phone configuration, Home_tablet finishes at once and sets
		// MODE_SMARTPHONE as its result.
		assertTrue(tablet.isFinishing());
		assertEquals(Choix.MODE_SMARTPHONE, shadowOf(tablet).getResultCode());

		Activity choix = Robolectric.buildActivity(Choix.class).setup().get();
		// Two seconds of idling let the splash start its first home; that intent is then answered
		// with each result code in turn.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		ShadowActivity shadow = shadowOf(choix);
		Intent started = shadow.getNextStartedActivity();
		// receiveResult delivers the code to Choix as if the started home had finished with it, so
		// each answer should make Choix start the matching home.
		shadow.receiveResult(started, Choix.MODE_TABLETTE, null);
		started = shadow.getNextStartedActivity();
		assertEquals(Home_tablet.class.getName(), started.getComponent().getClassName());
		shadow.receiveResult(started, Choix.MODE_SMARTPHONE, null);
		started = shadow.getNextStartedActivity();
		assertEquals(Home_smartphone.class.getName(), started.getComponent().getClassName());
		// any other result (back from the home) closes the app
		shadow.receiveResult(started, Activity.RESULT_CANCELED, null);
		assertTrue(choix.isFinishing());

		// Changing qualifiers mid-test makes the next activity see a large landscape screen, so
		// the phone home now has the wrong layout.
		RuntimeEnvironment.setQualifiers("large-land");
		Activity phone = Robolectric.buildActivity(Home_smartphone.class).setup().get();
		assertTrue(phone.isFinishing());
		// The mirror case: the phone home hands back MODE_TABLETTE.
		assertEquals(Choix.MODE_TABLETTE, shadowOf(phone).getResultCode());
	}
}
