/*
 * Public entry point that keeps the listener and app-level setup and hands the real work to
 * WMManager. WMInit registers the application and splash activity with ForegroundManager.
 * WMStartCheckForWelcomeMessage passes the device locale, app version and current listener into
 * WMManager and starts the check. The listener is copied at that moment, so setWMVersionDelegate
 * must come first. The two dismiss methods close the shared WMManager dialog.
 */
package com.garvirio.welcomemessagelib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.garvirio.corelib.forgroundManager.ForegroundManager;
import com.garvirio.corelib.persistance.CLPersistModelManager;

import java.util.Locale;

public class WelcomeMessageManager {

	private static WelcomeMessageManager instanceWelcomeMessageManager = null;
	private WMVersionDelegate listener = null;
	Application application;
	Class splashScreen;
	static boolean isShown;

	private WelcomeMessageManager() {
	}

	/**
	 * isShown is reset to false only when the instance is first created.
	 */
	public static WelcomeMessageManager getInstance() {
		if (instanceWelcomeMessageManager == null) {
			instanceWelcomeMessageManager = new WelcomeMessageManager();
			isShown = false;
		}
		return instanceWelcomeMessageManager;
	}

	public void setWMVersionDelegate(WMVersionDelegate listener) {
		this.listener = listener;
	}
	
	public void setAuthKey(String authKey, Context context) {
		CLPersistModelManager.saveAuthorizationKey(authKey, context);
	}

  public void WMInit(Application application, Class splashActivityClass){
    this.application = application;
    this.splashScreen = splashActivityClass;
    ForegroundManager.init(application, splashActivityClass);
  }
	
	public void WMStartCheckForWelcomeMessage(Activity activity,
			String app_version) {
		System.out.println("getDeviceLanguage()   :  " + getDeviceLanguage());
		WMManager.getInstance().initWMParams(activity, getDeviceLanguage(),
				app_version, listener);
		WMManager.getInstance().clCheckWelcomeMessage(activity);
	}

	public void WMCancelAllOperations() {

		try {
			// dialog is WMManager's static field, reached through its instance; it is closed only
			// while it is showing.
			if (WMManager.getInstance().dialog != null
					&& WMManager.getInstance().dialog.isShowing())
				WMManager.getInstance().dialog.dismiss();
		} catch (Exception e2) {
			e2.printStackTrace();
		}

	}

	/**
	 * Joins language and country: "fr" and "CA" give "fr_CA", and an empty country gives "fr_".
	 * "en_US" is returned only if an exception occurs.
	 */
	public String getDeviceLanguage() {
		try {
			String language = Locale.getDefault().getLanguage();
			String country = Locale.getDefault().getCountry();

			return language + "_" + country;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "en_US";

	}
	public void dismissPopup() {

		try {
		     // Unlike WMCancelAllOperations there is no isShowing check; a null dialog's exception
		     // is caught and printed.
		     WMManager.getInstance().dialog.dismiss(); // dismiss() is a method of the dialog       
		   }
		   catch(Exception e)
		   {
		        e.printStackTrace();
		   }		
	}

}
