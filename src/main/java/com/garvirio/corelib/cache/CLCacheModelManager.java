/*
 * Stores notification, push and additional-parameter models in shared preferences as strings, one
 * key per kind. Lists are serialized record by record through CLUtilities and joined with "*", and
 * readers split on "*" again. A stored empty string therefore comes back as null, not an empty
 * list. Push info is a single record that each save overwrites. The parameter list is encrypted as
 * a whole before storage and decrypted before splitting. Deleting notifications reads the list,
 * clears the key and rewrites what remains.
 */
package com.garvirio.corelib.cache;

import android.content.Context;

import com.garvirio.corelib.model.CLModelNotificationInfo;
import com.garvirio.corelib.model.CLModelParamAdditionel;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.util.CLDataSharedPreferencesManager;
import com.garvirio.corelib.util.CLUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CLCacheModelManager
{

	private static final String KEY_NotificationInfoCache = "NotificationInfoCache";
	private static final String KEY_PushInfoCache = "PushInfoCache";
	private static final String KEY_ParamAdditionnelCache = "ParamAdditionnelCache";

	/**
	 * Appends one record to the cached notification string unless a record with the same campaign
	 * identifier text is already stored.
	 */
	public static void saveNotificationInfo(CLModelNotificationInfo notificationInfo, Context context)
	{
		String notiCache = CLDataSharedPreferencesManager.getInstance().getDataByKey(context,
				KEY_NotificationInfoCache);
		JSONObject json = new JSONObject();
		try
		{
			json.put(notificationInfo.getFieldpush_compaign_identifier(),
					notificationInfo.getPush_compaign_identifier());
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		// Strips the braces from the one-entry JSON, so {"k":"v"} becomes "k":"v". The duplicate
		// check below looks for this fragment.
		String notifInfoJson = json.toString().split(Pattern.quote("}"))[0].split(Pattern.quote("{"))[1];
		// A substring test over all stored records together, so it matches only when some
		// serialized record contains that exact key and value text.
		if (!notiCache.contains(notifInfoJson))
		{

			// The first record goes in without a separator, so the stored string never starts with
			// "*", which would give an empty first item when split.
			if (!notiCache.equals(""))
				notiCache += "*" + CLUtilities.getInstance().objectToString(notificationInfo);
			else
				notiCache += CLUtilities.getInstance().objectToString(notificationInfo);

			CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, KEY_NotificationInfoCache,
					notiCache);
		}

	}

	/**
	 * Replaces the whole cached list. An empty list stores "", which getNotificationInfo then
	 * reads as null.
	 */
	public static void saveNotificationInfo(List<CLModelNotificationInfo> list, Context context)
	{
		String notiCache = "";

		for (CLModelNotificationInfo notificationInfo : list)
		{

			if (!notiCache.equals(""))
				notiCache += "*" + CLUtilities.getInstance().objectToString(notificationInfo);
			else
				notiCache += CLUtilities.getInstance().objectToString(notificationInfo);

		}
		CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, KEY_NotificationInfoCache, notiCache);

	}

	public static List<CLModelNotificationInfo> getNotificationInfo(Context context)
	{
		List<CLModelNotificationInfo> result = null;
		String notiCache = CLDataSharedPreferencesManager.getInstance().getDataByKey(context,
				KEY_NotificationInfoCache);
		// Returns null, not an empty list, when nothing is stored.
		if (notiCache.equalsIgnoreCase(""))
			result = null;
		else
		{
			String[] jsonNotiInfo = notiCache.split(Pattern.quote("*"));
			result = new ArrayList<>();
			for (int i = 0; i < jsonNotiInfo.length; i++)
			{
				result.add((CLModelNotificationInfo) CLUtilities.getInstance().stringToObject(jsonNotiInfo[i],
						CLModelNotificationInfo.class));
			}
		}
		return result;

	}

	public static void savePushInfo(CLModelPushInfo pushInfo, Context context)
	{
		String pushInfoCache = CLUtilities.getInstance().objectToString(pushInfo);

		// Overwrites any earlier push info, so only one is kept.
		CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, KEY_PushInfoCache, pushInfoCache);

	}

	public static CLModelPushInfo getPushInfo(Context context)
	{
		CLModelPushInfo result = null;
		String pushInfoCache = CLDataSharedPreferencesManager.getInstance().getDataByKey(context, KEY_PushInfoCache);
		if (pushInfoCache.equalsIgnoreCase(""))
			result = null;
		else

			result = (CLModelPushInfo) CLUtilities.getInstance().stringToObject(pushInfoCache,
					CLModelPushInfo.class);
		return result;

	}

	public static void deletePushInfo(Context context)
	{

		CLDataSharedPreferencesManager.getInstance().deleteDataBykey(context, KEY_PushInfoCache);

	}

	public static void deleteNotificationInfo(Context context, String compaignID)
	{
		// A copy-on-write list lets the loop below remove items while iterating, because its
		// iterator walks a snapshot and does not throw ConcurrentModificationException.
		List<CLModelNotificationInfo> notificationInfo = new CopyOnWriteArrayList<>();
		List<CLModelNotificationInfo> cachedNotificationInfo = getNotificationInfo(context);
		if (cachedNotificationInfo != null)
			notificationInfo.addAll(cachedNotificationInfo);
		// The key is cleared first, then fully rewritten by saveNotificationInfo with the records
		// that remain.
		CLDataSharedPreferencesManager.getInstance().deleteDataBykey(context, KEY_NotificationInfoCache);
		for (CLModelNotificationInfo nofiInfo : notificationInfo)
		{
			// Removes every record whose campaign identifier equals compaignID, not just the first
			// one.
			if (nofiInfo.getPush_compaign_identifier().equals(compaignID))
				notificationInfo.remove(nofiInfo);
		}
		saveNotificationInfo(notificationInfo, context);
	}

	public static void deleteNotificationInfo(Context context, List<String> compaignIDList)
	{
		List<CLModelNotificationInfo> notificationInfo = new CopyOnWriteArrayList<>();
		List<CLModelNotificationInfo> cachedNotificationInfo = getNotificationInfo(context);
		if (cachedNotificationInfo != null)
			notificationInfo.addAll(cachedNotificationInfo);
		CLDataSharedPreferencesManager.getInstance().deleteDataBykey(context, KEY_NotificationInfoCache);
		for (CLModelNotificationInfo nofiInfo : notificationInfo)
		{
			// Same as the single-ID version, except that membership in compaignIDList decides
			// removal.
			if (compaignIDList.contains(nofiInfo.getPush_compaign_identifier()))
				notificationInfo.remove(nofiInfo);
		}
		saveNotificationInfo(notificationInfo, context);
	}

	public static void saveAdditionnelParam(List<CLModelParamAdditionel> paramAdditionnelList, Context context)
	{
		String paramAdditCache = "";

		for (CLModelParamAdditionel paramAddit : paramAdditionnelList)
		{

			if (!paramAdditCache.equals(""))
				paramAdditCache += "*" + CLUtilities.getInstance().objectToString(paramAddit);
			else
				paramAdditCache += CLUtilities.getInstance().objectToString(paramAddit);

		}
		// Encrypts the joined string as one value, so records can only be split after the whole
		// value is decrypted.
		paramAdditCache = CLUtilities.getInstance().encrypt(paramAdditCache);
		CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, KEY_ParamAdditionnelCache,
				paramAdditCache);

	}

	public static List<CLModelParamAdditionel> getAdditionnelParam(Context context)
	{
		List<CLModelParamAdditionel> result = null;
		String paramAdditCache = CLDataSharedPreferencesManager.getInstance().getDataByKey(context,
				KEY_ParamAdditionnelCache);
		// Decrypts before the empty check, so the check applies to the plain text.
		paramAdditCache = CLUtilities.getInstance().decrypt(paramAdditCache);
		if (paramAdditCache.equalsIgnoreCase(""))
		{
			result = null;
		}
		else
		{
			String[] jsonParamAddil = paramAdditCache.split(Pattern.quote("*"));
			result = new ArrayList<>();
			for (int i = 0; i < jsonParamAddil.length; i++)
			{
				result.add((CLModelParamAdditionel) CLUtilities.getInstance().stringToObject(jsonParamAddil[i],
						CLModelParamAdditionel.class));
			}
		}
		return result;

	}

	public static void deleteAdditionnelParam(Context context)
	{

		CLDataSharedPreferencesManager.getInstance().deleteDataBykey(context, KEY_ParamAdditionnelCache);

	}

	public static void deleteALLNotificationInfo(Context context)
	{

		CLDataSharedPreferencesManager.getInstance().deleteDataBykey(context, KEY_NotificationInfoCache);

	}

}
