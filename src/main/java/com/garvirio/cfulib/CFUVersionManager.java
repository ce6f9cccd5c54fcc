/*
 * Public entry point of the update-check library. It holds the delegate, the preferred language
 * and the application setup, and forwards work to CFUManager. A caller registers through
 * CFUVersionInit, which hands the application and splash class to ForegroundManager, optionally
 * sets the delegate, auth key and language, and then calls CFUVersionStartCheckForUpdate. The
 * other methods act on the static dialog and model held by CFUManager.
 */
package com.garvirio.cfulib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.garvirio.corelib.forgroundManager.ForegroundManager;
import com.garvirio.corelib.model.CFUVersionInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;

import java.util.Locale;

/**
 * singleton Class used to intern methods access
 */

public class CFUVersionManager {

    private static CFUVersionManager instanceCFUManager;
    public CFUVersionInfo cfuVersionmodelInfo;
    static boolean isShown = false;
    Application application;
    Class splashScreen;
    public String preferedLanguage;
    /**
     * Passed to CFUManager only when a check starts, so setCFUVersionDelegate must be called
     * before CFUVersionStartCheckForUpdate to take effect for that check.
     */
    private CFUVersionDelegate listener = null;

    private CFUVersionManager() {

    }

    public static CFUVersionManager getInstance() {
        if (instanceCFUManager == null) {
            instanceCFUManager = new CFUVersionManager();
            CFUVersionManager.isShown = false;
        }
        return instanceCFUManager;
    }

    // Set the delegate listener
    public void setCFUVersionDelegate(CFUVersionDelegate delegate) {
        this.listener = delegate;
    }


    //Set the API AuthKey
    public void setAuthKey(String authKey, Context context) {
        // The key is stored through CLPersistModelManager and is not kept in this object.
        CLPersistModelManager.saveAuthorizationKey(authKey, context);
    }

    public void setPreferedLanguage(String preferedLanguage) {
        this.preferedLanguage = preferedLanguage;
    }

    public String getPreferedLanguage() {
        return this.preferedLanguage;
    }

    /**
     *
     * This method should be set in Activity life cycle in Application level
     *
     * @param entryPoint   - this is the entry point of the application (any child of Application).
     * @param splashActivityClass - is the activity which contain the "CFUVersionStartCheckForUpdate" method
     *                              used to start the check of the API for any update
     */
    public void CFUVersionInit(Application entryPoint,
                               Class splashActivityClass) {
        application = entryPoint;
        splashScreen = splashActivityClass;
        ForegroundManager.init(application, splashScreen);
    }

    /**
     * A non-empty preferred language wins; otherwise the device locale is used, for example fr_CA.
     * The parameters are stored before the background check starts so that the check can read
     * them.
     */
    public void CFUVersionStartCheckForUpdate(Activity activity, String appVersion) {
        if (CFUVersionManager.getInstance().getPreferedLanguage() != null && CFUVersionManager.getInstance().getPreferedLanguage().length() > 0)
            CFUManager.getInstance().initCFUParams(activity, CFUVersionManager.getInstance().getPreferedLanguage(), appVersion, this.listener);
        else
            CFUManager.getInstance().initCFUParams(activity, getDeviceLanguage(), appVersion, this.listener);


        CFUManager.getInstance().clCheckForUpdate(activity);

    }

    /**
     * Only dismisses a dialog that is showing. It does not change CFUManager's cancel flag, so a
     * check already running can still show a dialog afterwards.
     */
    public void CFUVersionCancelAllOperations() {
        try {
            if (CFUManager.getInstance().dialog != null)
                if (CFUManager.getInstance().dialog.isShowing()) {
                    CFUManager.getInstance().dialog.dismiss();
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins language and country with an underscore: fr and CA give fr_CA, and a locale with no
     * country gives fr_. en_US is used only if reading the locale throws.
     */
    public String getDeviceLanguage() {
        String preferedLanguage;
        try {
            String language = Locale.getDefault().getLanguage();
            String country = Locale.getDefault().getCountry();
            preferedLanguage = language + "_" + country;
        } catch (Exception e) {
            e.printStackTrace();
            preferedLanguage = "en_US";
        }
        return preferedLanguage;
    }

    public void dismissPopup() {
        try {
            // Throws when no dialog has been built yet; the catch prints the exception and moves
            // on.
            CFUManager.getInstance().dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void hidedialog() {
        try {
            CFUManager.getInstance().dialog.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialog(Activity act) {
        try {
            // Rebuilds the dialog from the last fetched model. Before any fetch that model is
            // null, showAlertPush returns null, and nothing is shown.
            CFUManager.showDialog(CFUManager.getInstance().modelInfo, act);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean DialogsShowing() {
        // Unlike the other dialog helpers, this has no catch, so calling it before any dialog
        // exists throws NullPointerException.
        return CFUManager.getInstance().dialog.isShowing();
    }


}
