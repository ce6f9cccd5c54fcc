/*
 * Drives WelcomeMessageManager against a message held by a CoreLibWebService, with one plain
 * Activity as host, and records the delegate's callbacks in order. setUp points the core library
 * at the server, then sets the auth key and initialises the manager before any check. check runs
 * one welcome-message check and idles the main looper, returning the dialog only if that check
 * added one. The tests compare dialog texts and the callback sequence with what the server holds.
 */
package com.garvirio.welcomemessagelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.garvirio.corelib.controller.CLMainCoreLManager;

import java.util.ArrayList;
import java.util.Arrays;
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

/** welcomemessagelib's welcome message against the web-service stand-in; AsyncTasks run inline. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeMessageTest {
    CoreLibWebService server;
    Activity activity;
    /**
     * Callback names in the order the delegate receives them, compared whole at the end of each
     * test.
     */
    final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = new CoreLibWebService("cle-de-test");
        // Set before the manager is initialised, so its requests reach this server.
        CLMainCoreLManager.setWebServicesUrl(server.url());
        activity = Robolectric.setupActivity(Activity.class);
        WelcomeMessageManager manager = WelcomeMessageManager.getInstance();
        manager.setAuthKey("cle-de-test", activity);
        // Activity.class is the class passed here, the same class the launch test creates twice.
        manager.WMInit(activity.getApplication(), Activity.class);
        manager.setWMVersionDelegate(new WMVersionDelegate() {
            public void WMNoWMAvailable() { calls.add("none"); }
            public void WMErrorReceived() { calls.add("error"); }
            public void WMPopupDismissed() { calls.add("dismissed"); }
            public void WMPopupShowen() { calls.add("shown"); }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs one check; returns the dialog it showed, or null. */
    Dialog check() {
        int shown = ShadowDialog.getShownDialogs().size();
        WelcomeMessageManager.getInstance().WMStartCheckForWelcomeMessage(activity, "1.0");
        ShadowLooper.idleMainLooper();
        // Comparing counts tells a new dialog from one left by an earlier check; null means this
        // check showed nothing.
        return ShadowDialog.getShownDialogs().size() > shown ? ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void messageShowsAndDismissCloses() {
        server.holdWelcomeMessage("wm-1", "Bienvenue", "Merci d'avoir installé le guide.", 2, 0);
        Dialog dialog = check();
        assertEquals("Bienvenue", ((TextView) dialog.findViewById(R.id.flush_title)).getText().toString());
        assertEquals("Merci d'avoir installé le guide.", ((TextView) dialog.findViewById(R.id.flush_content)).getText().toString());
        assertEquals("", WMsgPopupParams.getInstance().getFlashCancelHeightTablettePortrait()); // configWMSG.plist read to its last key
        // Clicking the close button must dismiss the dialog and report dismissed right after
        // shown.
        dialog.findViewById(R.id.flush_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("shown", "dismissed"), calls);
    }

    @Test
    public void sameMessageShowsOnceUntilItsLaunchCountAndNewIdShowsAtOnce() {
        server.holdWelcomeMessage("wm-1", "Bienvenue", "Texte", 2, 0);
        check().dismiss();
        // The same id checked again shows nothing and reports none.
        assertNull(check());
        Robolectric.buildActivity(Activity.class).create(); // two launches of the splash activity
        Robolectric.buildActivity(Activity.class).create();
        // After those two launches the same message shows once more, and the next check again
        // shows nothing.
        check().dismiss();
        assertNull(check());

        // A new id shows on the very next check, with no launches in between.
        server.holdWelcomeMessage("wm-2", "Nouveautés", "Texte", 2, 0);
        check().dismiss();
        // none appears each time the message is held back, between the three shows.
        assertEquals(Arrays.asList("shown", "none", "shown", "none", "shown"), calls);
    }
}
