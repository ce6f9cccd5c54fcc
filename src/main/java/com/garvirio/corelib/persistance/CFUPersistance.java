package com.garvirio.corelib.persistance;

import android.content.Context;

import com.garvirio.corelib.model.CFUVersionInfo;
import com.garvirio.corelib.util.CLDataSharedPreferencesManager;
import com.garvirio.corelib.util.CLUtilities;

/**
 * This Class used to Save/Get All Updater Information to a preferences
 *
 */

public class CFUPersistance {
    private static CFUPersistance mInstance;

    private CFUPersistance() {
    }

    public static CFUPersistance getInstance() {
        if (mInstance == null) {
            mInstance = new CFUPersistance();
        }
        return mInstance;
    }

    /**
     * Save Update Information with its content Of Type {@link CFUVersionInfo} in Preference
     *
     * @param cfuVersoonInfo
     * @param context
     */
    public static void saveUpdateInfo(CFUVersionInfo cfuVersoonInfo, Context context) {

        String updateInfoJsonString = CLUtilities.getInstance().objectToString(cfuVersoonInfo);

        // "MpUpdateInfo" is the same string as KEY_MPUpdateInfo in CLPersistModelManager, which
        // stores a CLModelUpdateInfo there. Both classes read and write this one entry, so a save
        // from either replaces what the other wrote, and deleteUpdateInfo there clears it.
        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, "MpUpdateInfo", updateInfoJsonString);
    }

    /**
     * Get Update Information of Type {@link CFUVersionInfo}in Preference
     *
     * @param context
     * @return
     */
    public static CFUVersionInfo getUpdateInfo(Context context) {

        String updateInfoJsonString = CLDataSharedPreferencesManager.getInstance().getDataByKey(context,
                "MpUpdateInfo");

        // Empty stored text returns null and is not deserialized.
        if (updateInfoJsonString.equalsIgnoreCase("")) {
            return null;
        }
        return (CFUVersionInfo) CLUtilities.getInstance().stringToObject(updateInfoJsonString, CFUVersionInfo.class);
    }


    /**
     * Save Last Date Shown Update popup in preference
     *
     * @param lastShown
     * @param context
     */
    public static void saveLastLunshPopup(String lastShown, Context context) {

        // The "MpUpdateInfo_" keys are separate entries from "MpUpdateInfo" itself and from the
        // "cfuData_" keys in CFUDataPersistance, so each class tracks its popup state on its own.
        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, "MpUpdateInfo_lastLunshPopup", lastShown);
    }

    /**
     * get Last Date Shown Update popup from preference
     *
     * @param context
     * @return
     */
    public static String getLastLunshPopup(Context context) {

        return CLDataSharedPreferencesManager.getInstance().getDataByKey(context, "MpUpdateInfo_lastLunshPopup");
    }

    /**
     * Save Limit Shown Update popup count in preference
     *
     * @param lunshCount
     * @param context
     */
    public static void saveLunshcount(int lunshCount, Context context) {

        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, "MpUpdateInfo_LunshCount", lunshCount + "");
    }

    /**
     * get Limit Shown Update popup count from preference
     *
     * @param context
     * @return
     */
    public static int getLunshcount(Context context) {

        try {
            String countStr = CLDataSharedPreferencesManager.getInstance().getDataByKey(context, "MpUpdateInfo_LunshCount");
            // Null, empty or unparsable text all read as 0, the same rule as in
            // CFUDataPersistance.
            if (countStr != null && countStr.length() > 0)
                return Integer.parseInt(countStr);
            else
                return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Save New Version Update in preference
     *
     * @param newVersion
     * @param context
     */
    public static void saveLastNewVersionUpdate(String newVersion, Context context) {

        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, "MpUpdateInfo_lastNewVersion", newVersion);
    }

    /**
     * get New Version Update from preference
     *
     * @param context
     * @return
     */
    public static String getLastNewVersionUpdate(Context context) {

        return CLDataSharedPreferencesManager.getInstance().getDataByKey(context, "MpUpdateInfo_lastNewVersion");
    }

}
