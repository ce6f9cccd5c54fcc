package com.garvirio.corelib.forgroundManager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garvirio.corelib.persistance.CFUPersistance;
import com.garvirio.corelib.persistance.WMPersistance;

/**
 * Counts the launches of the host app: each creation of its splash activity, the one that starts
 * the update and welcome-message checks, adds one to the launch counts that their
 * "display_launch" rules compare.
 */
public class ForegroundManager implements Application.ActivityLifecycleCallbacks
{
	private static Application registeredApplication;
	private final Class splashActivityClass;

	private ForegroundManager(Class splashActivityClass)
	{
		this.splashActivityClass = splashActivityClass;
	}

	/**
	 * Both libraries call this; the first call for an application registers the counter.
	 */
	public static void init(Application application, Class splashActivityClass)
	{
		if (registeredApplication != application)
		{
			registeredApplication = application;
			application.registerActivityLifecycleCallbacks(new ForegroundManager(splashActivityClass));
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState)
	{
		if (activity.getClass() == splashActivityClass)
		{
			CFUPersistance.saveLunshcount(CFUPersistance.getLunshcount(activity) + 1, activity);
			WMPersistance.saveLunshcount(WMPersistance.getLunshcount(activity) + 1, activity);
		}
	}

	@Override
	public void onActivityStarted(Activity activity)
	{
	}

	@Override
	public void onActivityResumed(Activity activity)
	{
	}

	@Override
	public void onActivityPaused(Activity activity)
	{
	}

	@Override
	public void onActivityStopped(Activity activity)
	{
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState)
	{
	}

	@Override
	public void onActivityDestroyed(Activity activity)
	{
	}
}
