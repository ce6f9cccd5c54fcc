/*
 * Checks what the host does with the push library and the two popup libraries, each test against a
 * fresh CoreLibWebService. The checks cover registration with GCM and then with the server, the
 * update and welcome popups, the notification a GCM message becomes, and what opening it shows for
 * each kind of push. The open helpers deliver a push through LibrariesExample.deliver, start the
 * host with the notification's intent and return the text LibrariesExample.shows builds.
 * Expectations therefore read as title / content / buttons > screen. AsyncTasks run inline, except
 * inside open(true, ...), which queues them around a recreation of the screen.
 */
package com.garvirio.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.garvirio.push.MEPush;
import com.garvirio.push.PushDesignManager;
import com.garvirio.push.RegistrationIntentService;
import com.velrozo.statics.PublicMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.CoreLibWebService;

/** The example host (HostActivity) against the web-service stand-in: the push library's jobs, and the popups of cfulib and welcomemessagelib. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * A new server per test, stopped in tearDown.
     */
    CoreLibWebService server;
    Application app;

    @Before
    public void setUp() throws Exception {
        // AsyncTasks run at once on the calling thread, so their results are ready after one idle
        // of the main looper instead of a polling wait.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        server = new CoreLibWebService(HostActivity.AUTHORIZATION_KEY);
        // Each test builds the host after this, so its requests go to this test's server.
        HostActivity.webServicesUrl = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void hostRegistersWithGcmThenThroughCorelib() {
        HostActivity host = Robolectric.setupActivity(HostActivity.class);
        // Lets the registration work posted to the main looper finish before the assertions.
        ShadowLooper.idleMainLooper();
        // The empty default makes a missing token fail the isEmpty check.
        String token = host.getSharedPreferences("HostActivity", Context.MODE_PRIVATE).getString(MEPush.PROPERTY_REG_ID, "");
        assertFalse(token.isEmpty());
        assertEquals(token, PublicMethod.getInstance().getToken(host));
        // The server keys tokens by device id, device-1 being the only device registered here, and
        // stores each with an environment suffix.
        assertEquals(token + " (environment 0)", server.pushTokens.get("device-1"));
    }

    @Test
    public void hostShowsTheUpdateAndTheWelcomeMessageThatTheServiceHolds() {
        server.holdUpdate("1.1", "https://example.org/guide", false, 3, 7);
        server.holdWelcomeMessage("bienvenue-1", "Bienvenue", "Le guide est prêt.", 5, 0);
        Robolectric.setupActivity(HostActivity.class);
        ShadowLooper.idleMainLooper();
        // The update popup must come before the welcome popup; the stream keeps the order in which
        // the dialogs were shown.
        assertEquals(Arrays.asList("Version 1.1 disponible", "Bienvenue"), ShadowDialog.getShownDialogs().stream()
                .map(dialog -> LibrariesExample.text(dialog, com.garvirio.cfulib.R.id.flush_title)).toList());
    }

    @Test
    public void messageBecomesANotificationOfTheHostAndDismissingItClearsTheFlag() throws Exception {
        // The host is set up first because the push service needs it, as the recreated-screen test
        // notes.
        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).setup();
        Notification notification = LibrariesExample.deliver("campid", "7", "sound", "1", "title", "Fiche du jour",
                "message", "L'hypertension", "at", "l", "tv", "p", "av", "https://example.org/fiche", "ab", "Lire");
        // Expected on the garvirio channel, with the pushed title and FLAG_INSISTENT set.
        assertEquals("garvirio", notification.getChannelId());
        assertEquals("Fiche du jour", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue((notification.flags & Notification.FLAG_INSISTENT) != 0);
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        Bundle extras = opens.getExtras();
        // Opening the notification returns to the host itself.
        assertEquals(HostActivity.class.getName(), opens.getComponent().getClassName());
        // Each message key comes back as an extra of the same name.
        assertEquals(Arrays.asList("l", "p", "https://example.org/fiche", "Lire", "L'hypertension", "Fiche du jour"),
                Stream.of("at", "tv", "av", "ab", "message", "title").map(extras::getString).toList());
        // The default true makes a missing extra fail, so autoPush has to be set, and set to
        // false.
        assertFalse(extras.getBoolean("autoPush", true));
        // The payload kept for the last message is text that includes campid=7.
        assertTrue(PublicMethod.getInstance().getPayload(app).contains("campid=7"));

        // The flag is 1 while the notification is showing, and drops to 0 once the delete intent
        // has been handled on the main looper.
        assertEquals(1, MEPush.dialogPushLibShowing);
        notification.deleteIntent.send();
        ShadowLooper.idleMainLooper();
        assertEquals(0, MEPush.dialogPushLibShowing);

        host.pause().resume(); // the campaign is reported on the next resume
        ShadowLooper.idleMainLooper();
        // Reported for device-1, with exactly this campaign.
        assertEquals(Arrays.asList("7"), server.openedCampaigns.get("device-1"));
    }

    @Test
    public void openedPushShowsTheDialogAndScreenOfItsKind() throws Exception {
        // A push with no action keys shows a popup with only the close button and opens nothing.
        assertEquals("Titre / Texte / buttons Fermer", open());
        // With tv=p the popup gets a cancel button plus the ab button, and clicking the latter
        // opens the link. With tv=m no popup shows and the screen opens at once, hence the empty
        // part before the arrow.
        assertEquals("Titre / Texte / buttons Annuler, Lire > web page https://example.org/fiche",
                open("at", "l", "tv", "p", "av", "https://example.org/fiche", "ab", "Lire"));
        assertEquals(" > web page https://example.org/page", open("at", "l", "tv", "m", "av", "https://example.org/page"));
        // A video link that is not on YouTube plays in VideoActivity.
        assertEquals(" > video https://example.org/film.mp4", open("at", "v", "tv", "m", "av", "https://example.org/film.mp4"));
        // a YouTube video plays in the YouTube player when the YouTube app is there, else in the browser
        String youtube = "https://www.youtube.com/watch?v=AbCdEfGhIjK";
        // Without the YouTube app the YouTube link opens as a web page; installYouTube changes the
        // outcome for the next push.
        assertEquals(" > web page " + youtube, open("at", "v", "tv", "m", "av", youtube));
        LibrariesExample.installYouTube();
        assertEquals("Titre / Texte / buttons Annuler, Voir > YouTube player: YouTube AbCdEfGhIjK @0s",
                open("at", "v", "tv", "p", "av", youtube, "ab", "Voir"));
        // A promo push shows its code as a second content line and only the ab button.
        assertEquals("Titre / Texte, GUIDE10 / buttons Merci", open("at", "c", "av", "promo", "ab", "Merci", "code_promo", "GUIDE10"));
    }

    @Test
    public void linkCodeIsResolvedThroughTheWebServiceElseAnErrorShows() throws Exception {
        server.holdLink("fiche-42", "https://example.org/fiche/42");
        // A link code in av is resolved through the server, so the page opened is the URL it
        // holds.
        assertEquals(" > web page https://example.org/fiche/42", open("at", "l", "tv", "m", "av", "fiche-42"));

        // An unknown code yields an AlertDialog with the library's error_get_url text, which shows
        // returns as it is.
        assertEquals(app.getString(com.garvirio.pushlib.R.string.error_get_url), open("at", "l", "tv", "p", "av", "fiche-inconnue", "ab", "Lire"));
    }

    @Test
    public void aLinkCodeResolvedOrFailingAfterTheScreenWasRecreatedShowsItsDialog() throws Exception {
        Robolectric.setupActivity(HostActivity.class); // MEPush.mepush, which the push service needs
        server.holdLink("fiche-42", "https://example.org/fiche/42");
        // The screen is recreated while the code is being resolved; the result must still reach
        // the new screen, whether it succeeds or fails.
        assertEquals("Titre / Texte / buttons Annuler, Lire > web page https://example.org/fiche/42",
                open(true, "at", "l", "tv", "p", "av", "fiche-42", "ab", "Lire"));
        assertEquals(app.getString(com.garvirio.pushlib.R.string.error_get_url),
                open(true, "at", "l", "tv", "p", "av", "fiche-inconnue", "ab", "Lire"));
        // The list holds every dialog shown in the test, so this checks that no spinner is still
        // showing, whichever screen created it.
        assertFalse("the recreated screen's spinner outlives the request",
                ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
    }

    @Test
    public void aDesignThatSetsOnlyTheActionButtonStillShowsThePopup() throws Exception {
        // The design manager is a shared singleton, so the size is reset to null in finally to
        // leave the other tests unaffected.
        PushDesignManager.getInstance().setActionTextSize(20f);
        try {
            assertEquals("Titre / Texte / buttons Fermer", open());
        } finally {
            PushDesignManager.getInstance().setActionTextSize(null);
        }
    }

    @Test
    public void theHostStartsRegistrationIntentServiceWhichSubscribesThenBroadcastsCompletion() {
        HostActivity host = Robolectric.setupActivity(HostActivity.class);
        final List<String> received = new ArrayList<>();
        // Registered before the service runs, because a local broadcast sent earlier would not
        // reach it.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter("registrationComplete"));
        // The host only records the start; the service is then built and run by hand.
        Intent started = shadowOf(host).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(RegistrationIntentService.class, started).create().handleIntent();
        // Local broadcasts are dispatched through the main looper, so idling delivers
        // registrationComplete to the receiver.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("registrationComplete"), received);
        // Read from the default shared preferences, with false as default so a missing entry
        // fails.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("sentTokenToServer", false));
    }

    /** Delivers a push (title "Titre", message "Texte", plus the keys given), opens its notification: what shows. */
    String open(String... more) throws Exception {
        return open(false, more);
    }

    /** As open; recreated: the screen is recreated (rotated) while the push's link code is being resolved. */
    String open(boolean recreated, String... more) throws Exception {
        // Base message: campaign 1, sound 1, title Titre, message Texte; keys in more are put
        // later, so a repeated key overrides the base value.
        List<String> push = new ArrayList<>(Arrays.asList("campid", "1", "sound", "1", "title", "Titre", "message", "Texte"));
        push.addAll(Arrays.asList(more));
        // The saved intent is what tapping the notification would open.
        Intent opens = shadowOf(LibrariesExample.deliver(push.toArray(new String[0])).contentIntent).getSavedIntent();
        // Counted before the host starts, so only dialogs from opening the push are read.
        int dialogsBefore = ShadowDialog.getShownDialogs().size();
        List<Runnable> requests = new ArrayList<>();
        // In a recreated run AsyncTasks are queued instead of run, so the link request is still
        // pending while the screen is recreated.
        if (recreated)
            ShadowPausedAsyncTask.overrideExecutor(requests::add);
        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class, opens).setup();
        if (recreated) {
            host.recreate();
            // Inline execution is restored before the queued tasks run, so any task they start
            // also runs at once.
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            // The queued requests finish only after the recreation, delivering their results to
            // the screen that now exists.
            requests.forEach(Runnable::run);
        }
        ShadowLooper.idleMainLooper();
        // After recreate, host.get() is the new activity, which is the one shows inspects.
        return LibrariesExample.shows(host.get(), dialogsBefore);
    }
}
