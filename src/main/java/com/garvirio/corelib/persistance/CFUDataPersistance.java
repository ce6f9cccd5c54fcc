package com.garvirio.corelib.persistance;

import android.content.Context;

import com.garvirio.corelib.model.CFUDataInfo;
import com.garvirio.corelib.util.CLDataSharedPreferencesManager;
import com.garvirio.corelib.util.CLUtilities;

/**
 * This Class Used To Save/Get All CFU Data Info In Preferences
 *
 */

public class CFUDataPersistance {
    private static CFUDataPersistance mInstance;

    private CFUDataPersistance() {
    }

    public static CFUDataPersistance getInstance() {
        if (mInstance == null) {
            mInstance = new CFUDataPersistance();
        }
        return mInstance;
    }

    /**
     * Save Update Data Information with its content Of Type {@link CFUDataInfo} in Preference
     *
     * @param cfuDataInfo
     * @param context
     */
    public static void saveUpdateDataInfo(CFUDataInfo cfuDataInfo, Context context) {

        // The object is serialized to one string and stored whole under "cfuDataInfo".
        // getUpdateDataInfo reads the same key back through the same CLUtilities converter, so
        // both methods must change together.
        String dataStored = CLUtilities.getInstance().objectToString(cfuDataInfo);

        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, "cfuDataInfo", dataStored);
    }

    /**
     * Get Update Data Information of Type {@link CFUDataInfo}in Preference
     *
     * @param context
     * @return
     */
    public static CFUDataInfo getUpdateDataInfo(Context context) {

        String updateInfoJsonString = CLDataSharedPreferencesManager.getInstance().getDataByKey(context,
                "cfuDataInfo");

        // An empty stored string is returned as null without reaching the converter, so callers
        // must handle null.
        if (updateInfoJsonString.equalsIgnoreCase("")) {
            return null;
        }
        return (CFUDataInfo) CLUtilities.getInstance().stringToObject(updateInfoJsonString, CFUDataInfo.class);
    }


    /**
     * set Current Data version into Preferences
     *
     * @param currentDataVersion
     * @param context
     */
    public static void setCurrentDataVersion(int currentDataVersion, Context context) {

        // Stored as decimal text, e.g. 12 becomes "12", which getCurrentDataVersion parses back.
        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context,
                "cfuData_currentDataVersion", currentDataVersion + "");
    }

    /**
     * @param context
     * @return CurrentDataVersion
     */
    public static int getCurrentDataVersion(Context context) {

        String currentVesion = CLDataSharedPreferencesManager.getInstance().getDataByKey(context,
                "cfuData_currentDataVersion");
        // Any parse failure, whether the value is missing, empty or non-numeric, is logged and
        // falls through to 0.
        try {
            return Integer.parseInt(currentVesion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0; // version init value before run Update Data service
    }

    /**
     * Save Limit Shown Update popup count in preference
     *
     * @param lunshCount
     * @param context
     */
    public static void saveLunshcount(int lunshCount, Context context) {

        // Counts are kept as text, e.g. 3 is stored as "3".
        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, "cfuData_LunshCount", lunshCount + "");
    }

    /**
     * get Limit Shown Update popup count from preference
     *
     * @param context
     * @return
     */
    public static int getLunshcount(Context context) {

        try {
            String countStr = CLDataSharedPreferencesManager.getInstance().getDataByKey(context, "cfuData_LunshCount");
            // Null or empty means no count has been saved and yields 0. A non-numeric value
            // throws, and the catch also turns it into 0.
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
     * Save Last Date Shown Update popup in preference
     *
     * @param lastShown
     * @param context
     */
    public static void saveLastLunshPopup(String lastShown, Context context) {

        // The value is stored exactly as given. No date parsing or formatting happens here.
        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, "cfuData_lastLunshPopup", lastShown);
    }

    /**
     * get Last Date Shown Update popup from preference
     *
     * @param context
     * @return
     */
    public static String getLastLunshPopup(Context context) {

        return CLDataSharedPreferencesManager.getInstance().getDataByKey(context, "cfuData_lastLunshPopup");
    }

    /**
     * Save New Version Update in preference
     *
     * @param newVersion
     * @param context
     */
    public static void saveLastNewVersionUpdate(String newVersion, Context context) {

        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, "cfuData_lastNewVersion", newVersion);
    }

    /**
     * get New Version Update from preference
     *
     * @param context
     * @return
     */
    public static String getLastNewVersionUpdate(Context context) {

        return CLDataSharedPreferencesManager.getInstance().getDataByKey(context, "cfuData_lastNewVersion");
    }

}
