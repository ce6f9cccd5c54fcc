/*
 * Collects app and device values as Strings for the web service, through one lazily created
 * instance. Platform values that can be null pass through text(), so a value that is absent comes
 * back as "" instead of null.
 */
package com.garvirio.corelib.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Device and app values sent to the web service; each is a non-null String, so that
 * CLModelDeviceInfo.equals sees an unchanged device as unchanged.
 */
public class CLDeviceInfoUtilities
{
	private static CLDeviceInfoUtilities mInstance;

	public static CLDeviceInfoUtilities getInstance()
	{
		if (mInstance == null)
			mInstance = new CLDeviceInfoUtilities();
		return mInstance;
	}

	/**
	 * Maps null to "", so the getters that use it never return null.
	 */
	private static String text(String value)
	{
		return value != null ? value : "";
	}

	public String getAppVersion(Context context)
	{
		try
		{
			// versionName is null when the manifest sets none; text() turns that into "".
			return text(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		}
		catch (Exception e)
		{
			// A failed lookup is logged and reported as an empty version instead of being thrown.
			e.printStackTrace();
			return "";
		}
	}

	public String getBundleIdentifier(Context context)
	{
		return context.getPackageName();
	}

	public String getUdidDevice(Context context)
	{
		return text(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
	}

	public String getManufacture()
	{
		return text(Build.MANUFACTURER);
	}

	public String getModel()
	{
		return text(Build.MODEL);
	}

	public String getDeviceRegion()
	{
		// Country code of the default locale, such as "FR"; it is "" when the locale has no
		// country.
		return Locale.getDefault().getCountry();
	}

	public String getDeviceTimeZone()
	{
		return TimeZone.getDefault().getID();
	}

	public String getOsDevice()
	{
		return "Android";
	}

	public String getOsVersion()
	{
		return text(Build.VERSION.RELEASE);
	}

	public String getScreenDpi(Context context)
	{
		// densityDpi as a decimal string, for example "480".
		return String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
	}

	public String getResolution(Context context)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Width then height for the current orientation, for example "1080x1920" in portrait and
		// "1920x1080" in landscape on the same device.
		return metrics.widthPixels + "x" + metrics.heightPixels;
	}

	/**
	 * "Smartphone", or "Tablette" on a large or extra-large screen.
	 */
	public String getDeviceType(Context context)
	{
		// The mask keeps only the size bits of screenLayout; since LARGE is 3 and XLARGE is 4, the
		// >= test counts both as a tablet, and SMALL (1) and NORMAL (2) as a phone.
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "Tablette" : "Smartphone";
	}
}
