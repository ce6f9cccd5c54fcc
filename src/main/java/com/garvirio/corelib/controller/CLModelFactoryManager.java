/*
 * Builds a device description from CLDeviceInfoUtilities and decides what clRegisterDevice must
 * send by comparing cached values with persisted ones. The comparisons rely on the models' equals,
 * directly or through contains. ParamAdditionnelhasChanged also clears the parameter cache when
 * nothing in it is new.
 */
package com.garvirio.corelib.controller;

import android.content.Context;

import com.garvirio.corelib.cache.CLCacheModelManager;
import com.garvirio.corelib.model.CLModelDeviceInfo;
import com.garvirio.corelib.model.CLModelParamAdditionel;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLDeviceInfoUtilities;

import java.util.ArrayList;
import java.util.List;

public class CLModelFactoryManager
{
	/**
	 * Takes a fresh snapshot of the current app and device values on each call.
	 */
	public static CLModelDeviceInfo createDeviceInfo(Context context)
	{
		CLModelDeviceInfo model = new CLModelDeviceInfo();
		model.setApp_identifer(CLDeviceInfoUtilities.getInstance().getBundleIdentifier(context));
		model.setApp_version(CLDeviceInfoUtilities.getInstance().getAppVersion(context));
		model.setDevice_identifier(CLDeviceInfoUtilities.getInstance().getUdidDevice(context));
		model.setDevice_manufacture(CLDeviceInfoUtilities.getInstance().getManufacture());
		model.setDevice_model(CLDeviceInfoUtilities.getInstance().getModel());
		model.setDevice_region(CLDeviceInfoUtilities.getInstance().getDeviceRegion());
		model.setDevice_timzone(CLDeviceInfoUtilities.getInstance().getDeviceTimeZone());
		model.setOs(CLDeviceInfoUtilities.getInstance().getOsDevice());
		model.setOs_version(CLDeviceInfoUtilities.getInstance().getOsVersion());
		model.setScreen_dpi(CLDeviceInfoUtilities.getInstance().getScreenDpi(context));
		model.setScreen_resolution(CLDeviceInfoUtilities.getInstance().getResolution(context));
		return model;
	}

	/**
	 * Returns the cached parameters that are absent from the persisted list, or null when there
	 * are none. With cached [A, B] and persisted [A] it returns [B]. With cached [A] and persisted
	 * [A] it deletes the cached parameters and returns null. With nothing cached it returns null
	 * without deleting anything.
	 */
	static List<CLModelParamAdditionel> ParamAdditionnelhasChanged(Context context)
	{
		List<CLModelParamAdditionel> result = new ArrayList<>();
		List<CLModelParamAdditionel> newParamAdditList = CLCacheModelManager.getAdditionnelParam(context);
		List<CLModelParamAdditionel> oldParamAdditList = CLPersistModelManager.getAdditionnelParam(context);

		if (oldParamAdditList != null || newParamAdditList != null)
		{
			if (newParamAdditList != null && newParamAdditList.size() > 0)
			{

				for (int i = 0; i < newParamAdditList.size(); i++)
				{
					// With no persisted list, every cached item counts as changed.
					if (oldParamAdditList == null || !oldParamAdditList.contains(newParamAdditList.get(i)))
					{
						result.add(newParamAdditList.get(i));
						System.out.println("add changed item" + newParamAdditList.get(i).toString());
					}
				}
				if (result.size() == 0)
					CLCacheModelManager.deleteAdditionnelParam(context);
				System.out.println("add changed size" + result.size());
				if (result.size() > 0)
					return result;
				else
					return null;
			}
			else
				return null;
		}
		else
			return null;
	}

	/**
	 * True when nothing is persisted yet; otherwise compares a fresh snapshot with the persisted
	 * one.
	 */
	static boolean DeviceInfohasChanged(Context context)
	{
		CLModelDeviceInfo oldDeviceInfo = CLPersistModelManager.getDeviceInfo(context);
		if (oldDeviceInfo == null)
			return true;
		else
		{
			CLModelDeviceInfo newDeviceInfo = createDeviceInfo(context);
			return !newDeviceInfo.equals(oldDeviceInfo);

		}

	}

	/**
	 * True when no push info is persisted. Otherwise the cached info must be non-null, which
	 * clRegisterDevice checks before calling.
	 */
	static boolean PushInfohasChanged(Context context)
	{
		CLModelPushInfo newPushInfo = CLCacheModelManager.getPushInfo(context);
		CLModelPushInfo oldPushInfo = CLPersistModelManager.getPushInfo(context);

		if (oldPushInfo == null)
			return true;

		else

			return !newPushInfo.equals(oldPushInfo);

	}

}
