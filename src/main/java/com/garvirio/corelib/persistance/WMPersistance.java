package com.garvirio.corelib.persistance;

import android.content.Context;

import com.garvirio.corelib.util.CLDataSharedPreferencesManager;

/**
 * This Class used to Save/Get Welcome Message Information to a preferences
 *
 */

public class WMPersistance {
    private static WMPersistance mInstance;

    private WMPersistance() {
    }

    public static WMPersistance getInstance() {
        if (mInstance == null) {
            mInstance = new WMPersistance();
        }
        return mInstance;
    }

    /**
     * Save Limit Shown popup count in preference
     *
     * @param lunshCount
     * @param context
     */
    public static void saveLunshcount(int lunshCount, Context context) {

        // Stored as decimal text under its own "welcomeMsgInfo_" key, separate from the
        // update-popup counters in CFUPersistance and CFUDataPersistance.
        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, "welcomeMsgInfo_LunshCount", lunshCount + "");
    }

    /**
     * get Limit Shown popup count from preference
     *
     * @param context
     * @return
     */
    public static int getLunshcount(Context context) {

        try {
            String countStr = CLDataSharedPreferencesManager.getInstance().getDataByKey(context, "welcomeMsgInfo_LunshCount");
            // Null or empty reads as 0. Unparsable text is logged and also reads as 0.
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
     * Save Welcome Message ID in preference
     *
     * @param MessageID
     * @param context
     */
    public static void saveWMsgID(String MessageID, Context context) {

        // The ID is stored as a plain string with no format check.
        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, "welcomeMsgInfo_ID", MessageID);
    }

    /**
     * get Message ID from preference
     *
     * @param context
     * @return
     */
    public static String getWMsgID(Context context) {

        return CLDataSharedPreferencesManager.getInstance().getDataByKey(context, "welcomeMsgInfo_ID");
    }

    /**
     * Save Last Date Shown popup in preference
     *
     * @param lastShown
     * @param context
     */
    public static void saveLastLunshPopup(String lastShown, Context context) {

        // The date text is stored as given, and getLastLunshPopup returns it unchanged.
        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, "welcomeMsgInfo_lastDateLunshPopup", lastShown);
    }

    /**
     * get Last Date Shown popup from preference
     *
     * @param context
     * @return
     */
    public static String getLastLunshPopup(Context context) {

        return CLDataSharedPreferencesManager.getInstance().getDataByKey(context, "welcomeMsgInfo_lastDateLunshPopup");
    }



}
