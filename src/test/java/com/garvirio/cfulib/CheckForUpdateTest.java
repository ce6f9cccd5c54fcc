/*
 * Runs cfulib's update check end to end under Robolectric. setUp makes AsyncTasks run on the
 * calling thread, starts a CoreLibWebService server that takes the same key as the manager, and
 * points corelib at it. It also records every delegate callback, in order, in calls. Each test has
 * the server hold a version with its address, blocking flag, launch count and day count, then
 * calls check(). Tests then assert on dialog texts, button visibility, started intents and the
 * calls list.
 */
package com.garvirio.cfulib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.garvirio.cfulib.utils.CFUDateUtils;
import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.persistance.CFUPersistance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.CoreLibWebService;

/** cfulib's check for update against the web-service stand-in; AsyncTasks run inline. */
@RunWith(RobolectricTestRunner.class)
public class CheckForUpdateTest {
    CoreLibWebService server;
    Activity activity;
    final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runnable::run executes each task inline, so the request to the server completes during
        // CFUVersionStartCheckForUpdate, and only the main-looper work is left for check() to run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = new CoreLibWebService("cle-de-test");
        CLMainCoreLManager.setWebServicesUrl(server.url());
        activity = Robolectric.setupActivity(Activity.class);
        CFUVersionManager manager = CFUVersionManager.getInstance();
        manager.setAuthKey("cle-de-test", activity);
        manager.CFUVersionInit(activity.getApplication(), Activity.class);
        manager.setCFUVersionDelegate(new CFUVersionDelegate() {
            public void CFUVersionUpdateAvailable() { calls.add("available"); }
            public void CFUVersionNoUpdateAvailable() { calls.add("none"); }
            public void CFUVersionErrorReceived() { calls.add("error"); }
            public void CFUVersionPopupAccepted() { calls.add("accepted"); }
            public void CFUVersionPopupCanceled() { calls.add("canceled"); }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs one check of app version 1.0; returns the dialog it showed, or null. */
    Dialog check() {
        // The count is taken before the check, so a popup left by an earlier check is not mistaken
        // for a new one, which getLatestDialog alone would return.
        int shown = ShadowDialog.getShownDialogs().size();
        CFUVersionManager.getInstance().CFUVersionStartCheckForUpdate(activity, "1.0");
        // Idling the main looper lets the popup and delegate callbacks produced by the check
        // happen before the caller asserts.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getShownDialogs().size() > shown ? ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void newVersionShowsThePopupAndAcceptOpensItsUrl() {
        server.holdUpdate("1.1", "https://example.org/app", false, 3, 7);
        Dialog dialog = check();
        assertEquals("Version 1.1 disponible", ((TextView) dialog.findViewById(R.id.flush_title)).getText().toString());
        assertEquals("Plus tard", ((TextView) dialog.findViewById(R.id.flush_button)).getText().toString());
        assertEquals("", CFUPopupParams.getInstance().getFlashCancelHeightTablettePortrait()); // config.plist read to its last key
        dialog.findViewById(R.id.action_button).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/app", opened.getDataString());
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("available", "accepted"), calls);
    }

    @Test
    public void announcedVersionShowsAgainAfterItsLaunchCountOrDays() {
        server.holdUpdate("1.1", "https://example.org/app", false, 2, 7);
        // Tapping "Plus tard" cancels the first popup and marks 1.1 as announced, so the second
        // check reports "none" instead of showing it again.
        check().findViewById(R.id.flush_button).performClick();
        assertEquals(null, check()); // announced: neither rule is due yet
        assertEquals(Arrays.asList("available", "canceled", "none"), calls);

        // The held launch count is 2, so two creations of the activity class given to
        // CFUVersionInit make the popup due again; after that popup, the following check shows
        // nothing.
        Robolectric.buildActivity(Activity.class).create(); // two launches of the splash activity
        Robolectric.buildActivity(Activity.class).create();
        check().dismiss();
        assertEquals(null, check());

        // Backdating the last popup by 7 × 86400000 ms, exactly the held 7 days, makes the day
        // rule alone bring the popup back.
        CFUPersistance.saveLastLunshPopup(CFUDateUtils.getInstance().dateToString(new Date(System.currentTimeMillis() - 7 * 86400000L)), activity);
        assertTrue(check().isShowing());

        // When the server's latest version equals the running 1.0, the check shows no popup at
        // all.
        server.holdUpdate("1.0", "https://example.org/app", false, 0, 0); // the version that runs
        assertEquals(null, check());
    }

    @Test
    public void blockingUpdateCannotBeDismissedAndShowsOnEveryCheckEvenOffline() {
        server.holdUpdate("2.0", "https://example.org/app", true, 5, 30);
        Dialog dialog = check();
        // With the blocking flag set, the later button is hidden and the dialog cannot be
        // cancelled, and accepting leaves it on screen.
        assertEquals(View.GONE, dialog.findViewById(R.id.flush_button).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.action_button).performClick();
        assertTrue(dialog.isShowing());

        assertTrue(check().isShowing());
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // A null active network puts the device offline, yet the blocking popup still appears and
        // "available" is reported again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertTrue(check().isShowing());
        assertEquals(Arrays.asList("available", "accepted", "available", "available"), calls);
    }
}
