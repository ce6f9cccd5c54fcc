/*
 * Drives the host activity end to end under Robolectric against a local CoreLibWebService and
 * prints each step with say. The steps are the update and welcome popups the server holds, device
 * and push-token registration, link-code resolution, and one push of each kind delivered to
 * GcmIntentService and opened in the host. The static helpers are shared with PushTest. deliver
 * builds a GCM message and returns the notification it posts, shows and shownSince read the
 * dialogs and screen an opened push produces, screen starts that screen, and waitFor idles the
 * main looper until background work lands. The dialog helpers read Robolectric's global list of
 * shown dialogs, so callers count the dialogs before an action and pass that count in.
 */
package com.garvirio.example;

import static com.garvirio.example.HostActivity.say;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.garvirio.cfulib.R;
import com.garvirio.corelib.http.CLIResponseHttp;
import com.garvirio.corelib.ws.CLGetURL;
import com.garvirio.push.GcmIntentService;
import com.garvirio.push.MEPush;
import com.garvirio.push.RegistrationIntentService;
import com.melvirex.activity.VideoActivity;
import com.melvirex.activity.WebActivity;
import com.velrozo.statics.PublicMethod;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import standin.CoreLibWebService;

/**
 * Runs the example host (HostActivity) under Robolectric against the corelib web-service stand-in:
 * mvn -B test -Dtest=LibrariesExample
 */
@RunWith(RobolectricTestRunner.class)
public class LibrariesExample {

    @Test
    public void run() throws Exception {
        // Built with the host's own AUTHORIZATION_KEY, so the server and the host use the same
        // key.
        CoreLibWebService server = new CoreLibWebService(HostActivity.AUTHORIZATION_KEY);
        // Held before the host starts, so the host's first update and welcome-message checks find
        // version 1.1 and the message bienvenue-1.
        server.holdUpdate("1.1", "https://example.org/guide", false, 3, 7);
        server.holdWelcomeMessage("bienvenue-1", "Bienvenue", "Le guide est prêt à l'emploi.", 5, 0);
        // Lets the link code fiche-42 resolve to a URL, both for the direct CLGetURL call below
        // and for the push whose av is fiche-42.
        server.holdLink("fiche-42", "https://example.org/fiche/42");
        // Set before the activity is built, so the requests the host makes while starting go to
        // this server.
        HostActivity.webServicesUrl = server.url();
        say("web service stand-in at " + server.url());
        try {
            // setup runs create, start, postCreate, resume and visible, so the startup checks and
            // registration are under way when it returns.
            ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
            HostActivity host = controller.get();
            // Both popups and the device registration finish through background work; waitFor
            // idles the main looper until two dialogs show and the server has recorded a device.
            waitFor(() -> ShadowDialog.getShownDialogs().size() == 2 && !server.devices.isEmpty());
            say("device registered: " + server.devices);
            // A popup without an action button prints only its close button's text, because text
            // would fail on a view that is absent.
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                say("popup: " + text(dialog, R.id.flush_title) + " / " + text(dialog, R.id.flush_content)
                        + " / buttons " + text(dialog, R.id.flush_button)
                        + (dialog.findViewById(R.id.action_button) != null ? ", " + text(dialog, R.id.action_button) : ""));

            for (Dialog dialog : ShadowDialog.getShownDialogs()) // Accept the update, dismiss the message
                dialog.findViewById(dialog.findViewById(R.id.action_button) != null ? R.id.action_button : R.id.flush_button).performClick();
            // Robolectric records started activities instead of launching them;
            // getNextStartedActivity takes the one the accepted update started off that list, so a
            // later call will not see it again.
            Intent opened = shadowOf(host).getNextStartedActivity();
            say("opened " + opened.getAction() + " " + opened.getDataString());

            // A one-element array, because the anonymous callback can only capture effectively
            // final locals; null means no answer yet, which waitFor tests.
            final String[] link = {null};
            CLGetURL.mpGetUrlWS(host, "fiche-42", new CLIResponseHttp() {
                public void onSuccess(String url) { link[0] = url; }
                // A failure also fills the slot, so the wait ends and the failure code is printed
                // rather than running into the timeout.
                public void onFailed(String code, String error) { link[0] = "failed " + code; }
            });
            waitFor(() -> link[0] != null);
            say("push link fiche-42 resolves to " + link[0]);

            // push: one message of each kind goes to GcmIntentService; its notification opens in the host
            waitFor(() -> !server.pushTokens.isEmpty());
            // Prints the token the host stored beside what the server holds per device, so the two
            // can be compared.
            say("push: registration id " + PublicMethod.getInstance().getToken(host) + ", the stand-in holds " + server.pushTokens);
            // The host only asked to start RegistrationIntentService; building it and calling
            // handleIntent runs its work here on the test thread.
            Robolectric.buildIntentService(RegistrationIntentService.class, shadowOf(host).getNextStartedService()).create().handleIntent();
            // Delivers what the service posted to the main looper, such as its completion
            // broadcast.
            ShadowLooper.idleMainLooper();
            // Installed before the video push, so that its YouTube link opens in the YouTube
            // player rather than as a web page.
            installYouTube();
            // Each row is flat key, value pairs for deliver; with campaign 17 below, campaigns 11
            // to 17 make the seven the final wait counts.
            String[][] pushes = {
                    {"campid", "11", "sound", "1", "title", "Nouveautés", "message", "La mise à jour de mars est en ligne."},
                    {"campid", "12", "sound", "1", "title", "Fiche du jour", "message", "L'hypertension artérielle", "at", "l", "tv", "p", "av", "fiche-42", "ab", "Lire"},
                    {"campid", "13", "sound", "1", "title", "Vidéo", "message", "Le geste en images", "at", "v", "tv", "p", "av", "https://www.youtube.com/watch?v=AbCdEfGhIjK", "ab", "Regarder"},
                    {"campid", "14", "sound", "1", "title", "Actualités", "message", "Nos services", "at", "l", "tv", "m", "av", "https://example.org/actualites"},
                    {"campid", "15", "sound", "1", "title", "Congrès", "message", "La séance plénière", "at", "v", "tv", "m", "av", "https://example.org/congres.mp4"},
                    {"campid", "16", "sound", "1", "title", "Offre", "message", "10 % sur l'abonnement", "at", "c", "av", "promo", "ab", "Merci", "code_promo", "GUIDE10"}};
            for (String[] push : pushes) {
                Notification notification = deliver(push);
                say("notification on channel " + notification.getChannelId() + ": " + notification.extras.getString(Notification.EXTRA_TITLE)
                        + " / " + notification.extras.getString(Notification.EXTRA_TEXT));
                // Counted before opening, so shows only looks at dialogs this push adds.
                int shown = ShadowDialog.getShownDialogs().size();
                controller.newIntent(shadowOf(notification.contentIntent).getSavedIntent()); // the host is on top
                // shows waits for the push's dialog or screen, clicks through the dialog and
                // describes what opened.
                say("  shows " + shows(host, shown));
            }
            // A push with only title and message, delivered but not opened, used to watch
            // MEPush.dialogPushLibShowing.
            Notification last = deliver("campid", "17", "sound", "1", "title", "Rappel", "message", "Pensez à vos favoris");
            say("notification showing, flag " + MEPush.dialogPushLibShowing);
            // Sending the delete intent is what the system does when the notification is cleared;
            // idling the looper lets its handler run before the flag is read again.
            last.deleteIntent.send();
            ShadowLooper.idleMainLooper();
            say("notification dismissed, flag " + MEPush.dialogPushLibShowing);
            controller.pause().resume(); // PushActivity.onResume reports the opened campaigns
            // Ends once the server's lists, summed over all devices, hold seven campaigns, the
            // number of pushes delivered in this run.
            waitFor(() -> server.openedCampaigns.values().stream().mapToInt(List::size).sum() == 7);
            say("opened campaigns on the stand-in: " + server.openedCampaigns);
            say("requests the stand-in answered: " + server.log);
        } finally {
            // In finally, so the server stops even when a step throws or times out.
            server.stop();
        }
    }

    /**
     * Throws a NullPointerException if the dialog has no view with that id, so callers check
     * optional views before reading them.
     */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Hands a GCM message (key, value, ...) to GcmIntentService as GCM does; returns the notification it posts. */
    static Notification deliver(String... data) throws InterruptedException {
        // Gives the intent the action and the from extra that a GCM receive intent carries, with
        // the host's SENDER_ID as sender.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", HostActivity.SENDER_ID);
        // Arguments alternate key, value; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < data.length; i += 2)
            message.putExtra(data[i], data[i + 1]);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears earlier notifications, so the one left afterwards is the one this message posts,
        // which get(0) below relies on.
        notifications.cancelAll();
        // startCommand passes flags 0 and start id 1; waitFor then polls until the service has
        // stopped itself, which marks its work as done.
        GcmIntentService service = Robolectric.buildService(GcmIntentService.class, message).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        // Throws IndexOutOfBoundsException if the service posted nothing.
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    /**
     * What a push opened in the host shows (the dialogs shown before are counted out): its dialog,
     * then the screen that the dialog's button, or the push itself, opens.
     */
    static String shows(Activity host, int dialogsBefore) throws Exception {
        // Either outcome ends the wait: a push that goes straight to a screen starts an activity,
        // and a push with a popup adds a dialog. A spinner alone does not count.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null || shownSince(dialogsBefore) != null);
        Dialog dialog = shownSince(dialogsBefore);
        if (dialog instanceof AlertDialog) // a push link that does not resolve
            return shadowOf((AlertDialog) dialog).getMessage().toString();
        String shows = "";
        if (dialog != null) {
            // The cancel button's text comes first when the popup has one; content is trimmed and
            // a line ending in a space is joined to the next with a comma, as in Texte, GUIDE10 in
            // PushTest.
            shows = text(dialog, R.id.flush_title) + " / " + text(dialog, R.id.flush_content).trim().replace(" \n", ", ") + " / buttons "
                    + (dialog.findViewById(R.id.flush_cancel_button) != null ? text(dialog, R.id.flush_cancel_button) + ", " : "")
                    + text(dialog, R.id.flush_button);
            // Clicks the popup's main button, which for a popup with an action starts the screen
            // read below.
            dialog.findViewById(R.id.flush_button).performClick();
        }
        Intent started = shadowOf(host).getNextStartedActivity();
        // With no dialog, shows stays empty, which is why PushTest expects results such as " > web
        // page ..." with a leading space.
        return started == null ? shows : shows + " > " + screen(started);
    }

    /** The last dialog shown since the count given, once no spinner is showing. */
    static Dialog shownSince(int count) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Only the latest dialog matters; the result is null when none was added since the count.
        Dialog last = shown.size() > count ? shown.get(shown.size() - 1) : null;
        // A ProgressDialog counts as nothing, so callers keep waiting while a request is still
        // running.
        return last instanceof ProgressDialog ? null : last;
    }

    /** Starts the screen a push opened and says what it shows. */
    static String screen(Intent started) throws Exception {
        // Builds and sets up the activity class the intent names, passing the intent so the screen
        // gets its extras and data.
        Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        if (screen instanceof WebActivity)
            return "web page " + shadowOf((WebView) screen.findViewById(R.id.webViewLink)).getLastLoadedUrl();
        if (screen instanceof VideoActivity)
            return "video " + shadowOf((VideoView) screen.findViewById(R.id.videoView)).getVideoURIString();
        // Any other screen is taken to be the YouTube player, whose container's first child is
        // read as a TextView; another kind of screen would throw here.
        return "YouTube player: " + ((TextView) ((ViewGroup) screen.findViewById(R.id.youtubeplayer)).getChildAt(0)).getText();
    }

    /** The device has the YouTube app: PublicMethod opens YouTube links in the player only then. */
    static void installYouTube() throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registering this component with a MAIN and LAUNCHER filter makes package-manager queries
        // find a launchable YouTube activity.
        ComponentName youtube = new ComponentName("com.google.android.youtube", "com.google.android.youtube.Main");
        packages.addActivityIfNotPresent(youtube);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(youtube, launcher);
    }

    /** Runs the main looper until the background tasks have delivered what is awaited. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Tests the condition first; while it is false, it checks the 30-second deadline, sleeps
        // 50 ms, then idles the main looper. That gives roughly 600 polls before the
        // AssertionError.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); ShadowLooper.idleMainLooper()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            Thread.sleep(50);
        }
    }
}
