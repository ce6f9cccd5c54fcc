/*
 * Obtains a GCM registration ID for the app and passes it to the core library for push
 * registration. initPush builds the instance, and its init first checks Google Play Services. It
 * then either reuses the ID stored in preferences, or registers on a background thread, sends the
 * new ID on and stores it with the current app version. The static mepush callback supplies the
 * context, sender ID, environment flag and preference name, so it must be assigned before initPush
 * is called. dialogPushLibShowing and activityWhenShowPush are also used by GcmIntentService and
 * NotificationDismissedReceiver.
 */
package com.garvirio.push;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.velrozo.statics.PublicMethod;
import com.velrozo.statics.Singleton;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class MEPush {
    static final String TAG = "MEPush";
    public static MEPush instance = null;
    public static final String EXTRA_MESSAGE = "message";
    public static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    public static int isAlert;
    public static int setClassActionType;
    /**
     * Set to 1 when a push notification is posted and back to 0 when it is dismissed.
     */
    public static int dialogPushLibShowing =0;
    public static boolean pushEtat = true;
    /**
     * When set, push notifications open this activity instead of mepush.setClassAction().
     */
    public static Class<?> activityWhenShowPush = null;
    public static boolean shouldShowPopupPushNotif = true;

    public static MEPushInterface mepush;
    public static void initPush(Activity activity){
        instance = new MEPush(activity);
    }

    public MEPush (Activity activity){
        init(activity);
    }

    GoogleCloudMessaging gcm;
    AtomicInteger msgId = new AtomicInteger();
    SharedPreferences prefs;

    String regid;

    /**
     * Returns the package versionCode; a missing package is rethrown as a RuntimeException.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    void init(Activity activity) {

        if (checkPlayServices(activity)) {
            gcm = GoogleCloudMessaging.getInstance(mepush.setContext());
            regid = getRegistrationId(mepush.setContext());

            // With no usable stored ID, a new one is requested. A stored ID is still sent to the
            // server on every init, with the environment flag as "1" or "0".
            if (regid.equals("")) {
                registerInBackground();
            } else {

                CLMainCoreLManager.clRegisterPushInformations(new CLModelPushInfo(regid, mepush.setEnvironementPush() ? "1" : "0"), mepush.setContext());

            }
            Log.d("regid", getRegistrationId(mepush.setContext()));
        } else {
            Log.i(TAG, "No valid Google Play Services APK found.");
        }

    }

    private String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGCMPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.equals("")) {
            Log.i(TAG, "Registration not found.");
            return "";
        }
        // A registration ID stored under another app version is not used.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION,
                Integer.MIN_VALUE);
        // When no version was stored, the Integer.MIN_VALUE default differs from any real
        // versionCode, so the ID is treated as absent.
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Log.i(TAG, "App version changed.");
            return "";
        }
        return registrationId;
    }

    private SharedPreferences getGCMPreferences(Context context) {
        // The preference file is named after the simple name of the action class; for example,
        // com.example.MainActivity gives "MainActivity".
        return mepush.setContext().getSharedPreferences(mepush.setClassAction().getSimpleName(), Context.MODE_PRIVATE);
    }

    private void registerInBackground() {
        new AsyncTask<Void, Integer,String>() {
            @Override
            protected String doInBackground(Void... params) {
                String msg = "";
                try {
                    if (gcm == null) {
                        Log.i("push", "gcm null .");
                        gcm = GoogleCloudMessaging.getInstance(mepush.setContext());
                    }
                    Log.i("push", "gcm " + gcm);
                    // register() blocks, so it runs in doInBackground. On IOException neither the
                    // send nor the store happens, and because no ID was saved, the next init tries
                    // again.
                    regid = gcm.register(mepush.setSenderId());
                    msg = "Device registered, registration ID=" + regid;
                    sendRegistrationIdToSserverBackend(regid);
                    // Persist the regID - no need to register again.
                    storeRegistrationId(mepush.setContext(), regid);
                } catch (IOException ex) {
                    msg = "Error :" + ex.getMessage();
                }
                return msg;
            }
            @Override
            protected void onPostExecute(String msg) {
            }
        }.execute(null, null, null);
    }
    private void sendRegistrationIdToSserverBackend(String registration_id) {
        // The token is saved and sent using the Singleton's context rather than the one from
        // mepush.
        PublicMethod.getInstance().saveToken(registration_id,Singleton.getInstance().getContext());
        CLMainCoreLManager.clRegisterPushInformations(new CLModelPushInfo(registration_id, mepush.setEnvironementPush() ? "1" : "0"), Singleton.getInstance().getContext());
    }
    private void storeRegistrationId(Context context, String regid) {
        final SharedPreferences prefs = getGCMPreferences(context);
        int appVersion = getAppVersion(context);
        Log.i(TAG, "Saving regId on app version " + appVersion + "/" + regid);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regid);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        // commit() writes synchronously, which is acceptable on this background thread.
        editor.commit();
    }

    private boolean checkPlayServices(Activity activity) {

        Log.i("push", "check play servvice .");
        int result_code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mepush.setContext());
        Log.i("push", "result code ." + result_code);
        // Any result other than SUCCESS returns false. A user-recoverable error also shows the
        // Play Services resolution dialog on the given activity with request code 9000.
        if (result_code != ConnectionResult.SUCCESS) {


            if (GooglePlayServicesUtil.isUserRecoverableError(result_code)) {
                GooglePlayServicesUtil.getErrorDialog(result_code, activity,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
                Log.i("push", "show alert .");
            } else {
                Log.i("push", "This device is not supported.");
            }
            return false;
        }
        return true;
    }

}
