/*
 * Public entry points of the library: setup, device registration, update checks, notification and
 * push capture, and an authorization dialog. init stores the authorization key, and
 * setWebServicesUrl hands the URL to CLUtilities. The capture methods only write to the local
 * cache. clRegisterDevice later compares that cache with persisted data through
 * CLModelFactoryManager and calls the web services only for what changed.
 */
package com.garvirio.corelib.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.garvirio.corelib.cache.CLCacheModelManager;
import com.garvirio.corelib.model.CLModelNotificationInfo;
import com.garvirio.corelib.model.CLModelParamAdditionel;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.model.CLModelUpdateInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.AlertUtility;
import com.garvirio.corelib.util.CLDeviceInfoUtilities;
import com.garvirio.corelib.util.CLUtilities;
import com.garvirio.corelib.ws.CLGetUpdate;
import com.garvirio.corelib.ws.CLRegisterDeviceWS;
import com.garvirio.corelib.ws.CLRegisterOpennedNotificationWS;
import com.garvirio.corelib.ws.ClRegisterPushInformationsWS;
import com.garvirio.corelib.ws.ClUpdateDeviceInformationsWS;

import java.util.List;

public class CLMainCoreLManager
{

	public static void init(String authorizationKey, Context context)
	{
		CLPersistModelManager.saveAuthorizationKey(authorizationKey, context);
	}

	public static void setWebServicesUrl(String mebServiceUrl)
	{
		CLUtilities.getInstance().setWebServicesUrl(mebServiceUrl);
	}

	/**
	 * Does nothing when offline. With no stored device identifier it only registers the device.
	 * Once an identifier exists, it sends device and parameter changes, pending push info and
	 * opened notifications.
	 */
	public static void clRegisterDevice(Context context)
	{
		System.out.println("connection ststaus " + CLUtilities.getInstance().getStatusConnection(context));
		if (CLUtilities.getInstance().getStatusConnection(context))
		{
			if (!CLPersistModelManager.getMpDeviceIdentifier(context).equals(""))
			{

				List<CLModelParamAdditionel> paramAdditionnelList = CLModelFactoryManager
						.ParamAdditionnelhasChanged(context);

				// ParamAdditionnelhasChanged returns either null or a non-empty list, so this is
				// true exactly when some cached parameter is missing from the persisted ones.
				boolean paramAdditionnelHasChanged = paramAdditionnelList != null && paramAdditionnelList.size() > 0;

				if (CLModelFactoryManager.DeviceInfohasChanged(context) || paramAdditionnelHasChanged)
					ClUpdateDeviceInformationsWS.mpUpdateDeviceInformationsWS(context, paramAdditionnelList);

				CLModelPushInfo newPushInfo = CLCacheModelManager.getPushInfo(context);
				if (newPushInfo != null)
				{
					// Sends the cached push info only when it differs from the persisted one; an
					// unchanged copy is dropped from the cache.
					if (CLModelFactoryManager.PushInfohasChanged(context))
						ClRegisterPushInformationsWS.mpRegisterPushInformationsWS(context, newPushInfo);
					else
						CLCacheModelManager.deletePushInfo(context);
				}
				List<CLModelNotificationInfo> notificationInfo = CLCacheModelManager.getNotificationInfo(context);
				// Cached opened notifications are sent only once persisted push info exists; until
				// then they stay cached for a later call.
				if (notificationInfo != null && notificationInfo.size() > 0 && CLPersistModelManager.getPushInfo(
						context) != null)
				{
					CLRegisterOpennedNotificationWS.mpRegisterOpennedNotificationWS(context, notificationInfo);
				}

			}
			else
			{
				CLRegisterDeviceWS.mpRegistreDeviceWS(context);

			}
		}
	}

	/**
	 * When online, asks the server and persists the result only when has_update is "1". It then
	 * reads the persisted info, even when offline, and deletes it once its last_version equals the
	 * installed app version.
	 */
	public static CLModelUpdateInfo clGetHasUpdate(Activity context)
	{

		if (CLUtilities.getInstance().getStatusConnection(context))
		{

			CLModelUpdateInfo updateInfo = CLGetUpdate.mpGetUpdateWS(context);

			if (updateInfo != null)
			{
				if (updateInfo.getHas_update().equals("1"))
					CLPersistModelManager.saveUpdateInfo(updateInfo, context);

			}
		}
		CLModelUpdateInfo updateInfo = CLPersistModelManager.getUpdateInfo(context);
		if (updateInfo != null)
		{
			if (updateInfo.getLast_version().equals(CLDeviceInfoUtilities.getInstance().getAppVersion(context)))
				CLPersistModelManager.deleteUpdateInfo(context);
		}

		// Returns the info read above even when it was just deleted from storage, so the caller
		// still gets it for this one call.
		return updateInfo;

	}

	/**
	 * Caches the notification unless the persisted list already holds an equal one; a missing or
	 * empty persisted list counts as changed. The single-record cache save also skips records that
	 * are already cached.
	 */
	public static void clRegisterOpennedNotification(CLModelNotificationInfo notificationInfo, Context context)
	{

		List<CLModelNotificationInfo> notificationInfoList = CLPersistModelManager.getNotificationInfo(context);
		boolean notificationInfoHasChanged = notificationInfoList == null
				|| (notificationInfoList != null && notificationInfoList.size() <= 0);

		if (!notificationInfoHasChanged)
			notificationInfoHasChanged = !notificationInfoList.contains(notificationInfo);

		if (notificationInfoHasChanged)
			CLCacheModelManager.saveNotificationInfo(notificationInfo, context);
	}

	public static void clRegisterPushInformations(CLModelPushInfo newPushInfo, Context context)
	{
		CLCacheModelManager.savePushInfo(newPushInfo, context);
	}

	public static void clSetAdditionnelParameters(List<CLModelParamAdditionel> paramAdditionnelList, Context context)
	{
		CLCacheModelManager.saveAdditionnelParam(paramAdditionnelList, context);
	}

	public static void showAuthorizationAlert(Context context, String messageTitle, String messageContent,
			String messageGrantedText, String messageRefusedText)
	{
		// Both listeners read the static clAuthorizationListener when a button is tapped, not when
		// the alert is built. setClAuthorizationListener must therefore be called with a non-null
		// listener before the user taps, or the tap throws NullPointerException.
		DialogInterface.OnClickListener messageGrantedClickListener = new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				clAuthorizationListener.onAuthorizationGranted();
			}
		};
		DialogInterface.OnClickListener messageRefusedClickListener = new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				clAuthorizationListener.onAuthorizationRefused();
			}
		};
		AlertUtility.getInstance().showPositiveAndNegativeAlert(context, messageTitle, messageContent,
				messageGrantedText, messageGrantedClickListener, messageRefusedText, messageRefusedClickListener);

	}

	/**
	 * One listener is shared by every alert, and each set replaces the previous one.
	 */
	private static CLAuthorizationListener clAuthorizationListener;

	public static void setClAuthorizationListener(CLAuthorizationListener clAuthorizationListener)
	{
		CLMainCoreLManager.clAuthorizationListener = clAuthorizationListener;
	}

	public interface CLAuthorizationListener
	{
		public void onAuthorizationGranted();

		public void onAuthorizationRefused();
	}

}
