package com.garvirio.example;

import android.app.Activity;
import android.os.Bundle;

import com.garvirio.cfulib.CFUVersionDelegate;
import com.garvirio.cfulib.CFUVersionManager;
import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.welcomemessagelib.WMVersionDelegate;
import com.garvirio.welcomemessagelib.WelcomeMessageManager;

/**
 * The example host app of corelib, cfulib and welcomemessagelib (run by LibrariesExample): its
 * splash activity points corelib at the web service, registers the device, then checks for an
 * update and for a welcome message, printing what the libraries report.
 */
public class HostActivity extends Activity {
    static final String AUTHORIZATION_KEY = "cle-exemple";
    static final String APP_VERSION = "1.0";
    /** The web service; LibrariesExample sets it to the stand-in on loopback. */
    static String webServicesUrl;

    static void say(String what) {
        System.out.println("[example] " + what);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CLMainCoreLManager.init(AUTHORIZATION_KEY, this);
        CLMainCoreLManager.setWebServicesUrl(webServicesUrl);
        CLMainCoreLManager.clRegisterDevice(this);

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
}
