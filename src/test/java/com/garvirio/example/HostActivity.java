package com.garvirio.example;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.garvirio.cfulib.CFUVersionDelegate;
import com.garvirio.cfulib.CFUVersionManager;
import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.push.MEPush;
import com.garvirio.push.MEPushInterface;
import com.garvirio.push.RegistrationIntentService;
import com.garvirio.welcomemessagelib.WMVersionDelegate;
import com.garvirio.welcomemessagelib.WelcomeMessageManager;
import com.melvirex.activity.PushActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The example host app of corelib, cfulib, welcomemessagelib and push (run by LibrariesExample):
 * its splash activity hands the push library its settings (MEPush.mepush) and points corelib at
 * the web service; as a PushActivity it registers for push, registers the device on resume and
 * shows the push a notification opens; then it checks for an update and for a welcome message,
 * printing what the libraries report.
 */
public class HostActivity extends PushActivity implements MEPushInterface {
    static final String AUTHORIZATION_KEY = "cle-exemple";
    static final String APP_VERSION = "1.0";
    static final String SENDER_ID = "expediteur-exemple";
    /** The web service; LibrariesExample sets it to the stand-in on loopback. */
    static String webServicesUrl;

    static void say(String what) {
        System.out.println("[example] " + what);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // before PushActivity.onCreate, which registers for push and may resolve the link of a push
        MEPush.mepush = this;
        CLMainCoreLManager.init(AUTHORIZATION_KEY, this);
        CLMainCoreLManager.setWebServicesUrl(webServicesUrl);
        super.onCreate(savedInstanceState); // PushActivity.onResume then registers the device

        // the token refresh and topic subscription, which ends in the "registrationComplete" broadcast
        LocalBroadcastManager.getInstance(this).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) { say("push: registration complete, subscribed to its topic"); }
        }, new IntentFilter("registrationComplete"));
        startService(new Intent(this, RegistrationIntentService.class));

        CFUVersionManager update = CFUVersionManager.getInstance();
        update.CFUVersionInit(getApplication(), HostActivity.class);
        update.setAuthKey(AUTHORIZATION_KEY, this);
        update.setCFUVersionDelegate(new CFUVersionDelegate() {
            public void CFUVersionUpdateAvailable() { say("cfulib: update available, popup shown"); }
            public void CFUVersionNoUpdateAvailable() { say("cfulib: no update to show"); }
            public void CFUVersionErrorReceived() { say("cfulib: error"); }
            public void CFUVersionPopupAccepted() { say("cfulib: update accepted"); }
            public void CFUVersionPopupCanceled() { say("cfulib: update put off"); }
        });
        update.CFUVersionStartCheckForUpdate(this, APP_VERSION);

        WelcomeMessageManager welcome = WelcomeMessageManager.getInstance();
        welcome.WMInit(getApplication(), HostActivity.class);
        welcome.setAuthKey(AUTHORIZATION_KEY, this);
        welcome.setWMVersionDelegate(new WMVersionDelegate() {
            public void WMNoWMAvailable() { say("welcomemessagelib: no message to show"); }
            public void WMErrorReceived() { say("welcomemessagelib: error"); }
            public void WMPopupDismissed() { say("welcomemessagelib: message dismissed"); }
            public void WMPopupShowen() { say("welcomemessagelib: message shown"); }
        });
        welcome.WMStartCheckForWelcomeMessage(this, APP_VERSION);
    }

    // MEPushInterface: null and false let the library show its own dialogs and screens
    public boolean setEnvironementPush() { return false; }
    public String setSenderId() { return SENDER_ID; }
    public Class<?> setClassAction() { return HostActivity.class; }
    public boolean setDefault() { return true; }
    public int setDefaultApplicationIcon() { return com.garvirio.pushlib.R.drawable.ic_launcher; }
    public ArrayList<String> setActionParamPush() { return new ArrayList<String>(Arrays.asList("code_promo")); }
    public Context setContext() { return getApplicationContext(); }
    public Dialog showAlertConfirmation(Activity ctx, String title, String message, String link, boolean appReadyonbackground, String idpush) { return null; }
    public boolean showModalLink(Activity ctx, String link, String ab) { return false; }
    public Dialog showAlertFlash(Activity ctx, String title, String message, String msgPush) { return null; }
    public Dialog showAlertFlashWithActions(Activity ctx, String title, String message, String msg, List<String> actions) { return null; }
    public boolean showModalVideo(Activity ctx, String link, String idpush) { return false; }
    public NotificationCompat.Builder createNotification(Context context, String title, String message, String icon, Bundle intent) { return null; }
    public String setYoutubeKey() { return "cle-youtube-exemple"; }
}
