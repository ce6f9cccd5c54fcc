/*
 * Stores, reads and deletes string values in the app-private SharedPreferences file named
 * "corelib", through one lazily created instance. Each call reopens the preferences from the
 * Context it is given, so any Context of the app reaches the same data.
 */
package com.garvirio.corelib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one string store behind corelib's persistence and cache. An absent key reads as "".
 */
public class CLDataSharedPreferencesManager
{
	private static final String PREFERENCES_NAME = "corelib";
	private static CLDataSharedPreferencesManager mInstance;

	public static CLDataSharedPreferencesManager getInstance()
	{
		if (mInstance == null)
			mInstance = new CLDataSharedPreferencesManager();
		return mInstance;
	}

	private SharedPreferences preferences(Context context)
	{
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public void setDataBykeyValue(Context context, String key, String value)
	{
		// commit() writes to storage before returning, rather than in the background.
		preferences(context).edit().putString(key, value).commit();
	}

	public String getDataByKey(Context context, String key)
	{
		// A key never set, or removed by deleteDataBykey, gives "" rather than null.
		return preferences(context).getString(key, "");
	}

	public void deleteDataBykey(Context context, String key)
	{
		preferences(context).edit().remove(key).commit();
	}
}
