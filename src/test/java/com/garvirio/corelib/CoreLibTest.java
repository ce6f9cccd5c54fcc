/*
 * Exercises corelib's device registration, update lookup and authorization alert against a
 * CoreLibWebService server. The server keeps devices, push tokens, opened campaigns and a log of
 * "method -> status" entries. setUp runs AsyncTasks inline, inits CLMainCoreLManager with the
 * server's key and points it at the server; tearDown stops the server. Tests queue push info,
 * opened notifications and extra parameters through CLMainCoreLManager and call clRegisterDevice.
 * They then compare what the server holds with what CLPersistModelManager and CLCacheModelManager
 * keep on the device.
 */
package com.garvirio.corelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.garvirio.corelib.cache.CLCacheModelManager;
import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.model.CLModelNotificationInfo;
import com.garvirio.corelib.model.CLModelParamAdditionel;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.model.CLModelUpdateInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.CoreLibWebService;

/** corelib's jobs against the web-service stand-in; AsyncTasks run inline, their results on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class CoreLibTest {
    static final String KEY = "cle-de-test";
    CoreLibWebService server;
    Application app;

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        server = new CoreLibWebService(KEY);
        // KEY matches the server's key; wrongKeyRegistersNothing re-inits with a different key to
        // see the refusal.
        CLMainCoreLManager.init(KEY, app);
        CLMainCoreLManager.setWebServicesUrl(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registerDeviceSendsDeviceTokenAndOpenedNotificationsThenChanges() {
        // The parameter, push info and opened notification are held until the single
        // clRegisterDevice call sends them all, after which both caches read null.
        CLMainCoreLManager.clSetAdditionnelParameters(Arrays.asList(new CLModelParamAdditionel("abonnement", "gratuit")), app);
        CLMainCoreLManager.clRegisterPushInformations(new CLModelPushInfo("jeton-1", "1"), app);
        CLMainCoreLManager.clRegisterOpennedNotification(new CLModelNotificationInfo("42", "1700000000"), app);
        CLMainCoreLManager.clRegisterDevice(app);

        String id = CLPersistModelManager.getMpDeviceIdentifier(app);
        // The server numbers devices in order, so the first registration gets device-1 and a later
        // re-registration gets device-2.
        assertEquals("device-1", id);
        assertEquals("gratuit", server.devices.get(id).get("push_additional_params[abonnement]"));
        assertEquals(app.getPackageName(), server.devices.get(id).get("app_identifier"));
        // The server stores each token followed by the environment it came with, here "1".
        assertEquals("jeton-1 (environment 1)", server.pushTokens.get(id));
        assertEquals(Arrays.asList("42"), server.openedCampaigns.get(id));
        assertNull(CLCacheModelManager.getPushInfo(app));
        assertNull(CLCacheModelManager.getNotificationInfo(app));

        // in sync: nothing is sent again; a changed parameter goes as an update of the same device
        int requests = server.log.size();
        CLMainCoreLManager.clRegisterDevice(app);
        assertEquals(requests, server.log.size());
        CLMainCoreLManager.clSetAdditionnelParameters(Arrays.asList(new CLModelParamAdditionel("abonnement", "premium")), app);
        CLMainCoreLManager.clRegisterDevice(app);
        assertEquals("mpUpdateDeviceInformation -> 200", server.log.get(server.log.size() - 1));
        assertEquals("premium", server.devices.get(id).get("push_additional_params[abonnement]"));
    }

    @Test
    public void refusedDeviceRegistersAgainAndResendsItsToken() {
        CLMainCoreLManager.clRegisterPushInformations(new CLModelPushInfo("jeton-1", "1"), app);
        CLMainCoreLManager.clRegisterDevice(app);
        server.devices.clear(); // the server no longer knows device-1

        CLMainCoreLManager.clSetAdditionnelParameters(Arrays.asList(new CLModelParamAdditionel("abonnement", "premium")), app);
        // The update is answered 401, so corelib registers again as device-2, carrying the new
        // parameter and resending jeton-1, and the persisted identifier follows.
        CLMainCoreLManager.clRegisterDevice(app);

        assertTrue(server.log.contains("mpUpdateDeviceInformation -> 401"));
        assertEquals("device-2", CLPersistModelManager.getMpDeviceIdentifier(app));
        assertEquals("premium", server.devices.get("device-2").get("push_additional_params[abonnement]"));
        assertEquals("jeton-1 (environment 1)", server.pushTokens.get("device-2"));
    }

    @Test
    public void wrongKeyRegistersNothing() {
        CLMainCoreLManager.init("autre-cle", app);
        CLMainCoreLManager.clRegisterDevice(app);
        // With a key the server rejects, the register call is the only request made, it gets 401,
        // and no identifier is stored.
        assertEquals(Arrays.asList("mpRegisterDevice -> 401"), server.log);
        assertEquals("", CLPersistModelManager.getMpDeviceIdentifier(app));
    }

    @Test
    public void hasUpdateKeepsTheNewerVersionUntilItRuns() throws Exception {
        server.holdUpdate("2.0", "https://example.org/app", true, 0, 0);
        // clGetHasUpdate returns the record directly and also persists it; "1" marks both
        // has_update and bloquant.
        CLModelUpdateInfo info = CLMainCoreLManager.clGetHasUpdate(Robolectric.setupActivity(Activity.class));
        assertEquals("1", info.getHas_update());
        assertEquals("2.0", info.getLast_version());
        assertEquals("1", info.getBloquant());
        assertEquals("2.0", CLPersistModelManager.getUpdateInfo(app).getLast_version());

        // asked from a task on the serial executor, as CFUManager runs its own, it still answers
        ShadowPausedAsyncTask.overrideExecutor(null);
        Activity host = Robolectric.setupActivity(Activity.class);
        AsyncTask<Void, Void, CLModelUpdateInfo> asking = new AsyncTask<Void, Void, CLModelUpdateInfo>() {
            protected CLModelUpdateInfo doInBackground(Void... none) {
                return CLMainCoreLManager.clGetHasUpdate(host);
            }
        }.execute();
        assertEquals("2.0", asking.get(10, TimeUnit.SECONDS).getLast_version());

        // once 2.0 runs, the stored record is returned one last time and goes
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.0";
        assertEquals("2.0", CLMainCoreLManager.clGetHasUpdate(Robolectric.setupActivity(Activity.class)).getLast_version());
        assertNull(CLPersistModelManager.getUpdateInfo(app));
    }

    @Test
    public void authorizationAlertReportsTheChoice() {
        final List<String> choices = new ArrayList<>();
        CLMainCoreLManager.setClAuthorizationListener(new CLMainCoreLManager.CLAuthorizationListener() {
            public void onAuthorizationGranted() {
                choices.add("granted");
            }

            public void onAuthorizationRefused() {
                choices.add("refused");
            }
        });
        // The listener set just above is where the alert's button choice is reported.
        CLMainCoreLManager.showAuthorizationAlert(Robolectric.setupActivity(Activity.class), "Notifications", "Autoriser ?", "Oui", "Non");
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Tapping the negative button, labelled "Non" above, reports a refusal; idling the main
        // looper runs any pending work before the list is checked.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("refused"), choices);
    }
}
