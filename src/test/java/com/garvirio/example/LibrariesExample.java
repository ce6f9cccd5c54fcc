package com.garvirio.example;

import static com.garvirio.example.HostActivity.say;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garvirio.cfulib.R;
import com.garvirio.corelib.http.CLIResponseHttp;
import com.garvirio.corelib.ws.CLGetURL;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.CoreLibWebService;

/**
 * Runs the example host (HostActivity) under Robolectric against the corelib web-service stand-in:
 * mvn -B test -Dtest=LibrariesExample
 */
@RunWith(RobolectricTestRunner.class)
public class LibrariesExample {

    @Test
    public void run() throws Exception {
        CoreLibWebService server = new CoreLibWebService(HostActivity.AUTHORIZATION_KEY);
        server.holdUpdate("1.1", "https://example.org/guide", false, 3, 7);
        server.holdWelcomeMessage("bienvenue-1", "Bienvenue", "Le guide est prêt à l'emploi.", 5, 0);
        server.holdLink("fiche-42", "https://example.org/fiche/42");
        HostActivity.webServicesUrl = server.url();
        say("web service stand-in at " + server.url());
        try {
            HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
            waitFor(() -> ShadowDialog.getShownDialogs().size() == 2 && !server.devices.isEmpty());
            say("device registered: " + server.devices);
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                say("popup: " + text(dialog, R.id.flush_title) + " / " + text(dialog, R.id.flush_content)
                        + " / buttons " + text(dialog, R.id.flush_button)
                        + (dialog.findViewById(R.id.action_button) != null ? ", " + text(dialog, R.id.action_button) : ""));

            for (Dialog dialog : ShadowDialog.getShownDialogs()) // Accept the update, dismiss the message
                dialog.findViewById(dialog.findViewById(R.id.action_button) != null ? R.id.action_button : R.id.flush_button).performClick();
            Intent opened = shadowOf(host).getNextStartedActivity();
            say("opened " + opened.getAction() + " " + opened.getDataString());

            final String[] link = {null};
            CLGetURL.mpGetUrlWS(host, "fiche-42", new CLIResponseHttp() {
                public void onSuccess(String url) { link[0] = url; }
                public void onFailed(String code, String error) { link[0] = "failed " + code; }
            });
            waitFor(() -> link[0] != null);
            say("push link fiche-42 resolves to " + link[0]);
            say("requests the stand-in answered: " + server.log);
        } finally {
            server.stop();
        }
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the background tasks have delivered what is awaited. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        if (!done.getAsBoolean())
            throw new AssertionError("timed out");
    }
}
