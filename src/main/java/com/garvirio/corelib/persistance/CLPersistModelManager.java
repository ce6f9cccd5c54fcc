/*
 * Stores the library's models in shared preferences through CLDataSharedPreferencesManager,
 * turning each model into a string with CLUtilities.objectToString and back with stringToObject.
 * Single models (device, update, push) each take one key and are overwritten whole. Notifications
 * and additional params are kept as one string of serialized records joined by "*", which the list
 * getters split back apart. Every model getter returns null when the stored string is empty, and
 * the class holds no state beyond its constant key names.
 */
package com.garvirio.corelib.persistance;

import android.content.Context;

import com.garvirio.corelib.model.CLModelDeviceInfo;
import com.garvirio.corelib.model.CLModelNotificationInfo;
import com.garvirio.corelib.model.CLModelParamAdditionel;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.model.CLModelUpdateInfo;
import com.garvirio.corelib.util.CLDataSharedPreferencesManager;
import com.garvirio.corelib.util.CLUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This CLPersistModelManager is about model that we want to save in share preference
 * It provide method to get/set that models
 */
public class CLPersistModelManager {

    private static final String KEY_DeviceInfoPersist = "DeviceInfoPersist";

    /**
     * Same key string that CFUPersistance writes a CFUVersionInfo under, so both classes read and
     * overwrite one preference entry.
     */
    private static final String KEY_MPUpdateInfo = "MpUpdateInfo";

    /**
     * Holds every notification record in one string joined by "*", written by both
     * saveNotificationInfo overloads.
     */
    private static final String KEY_NotificationInfoPersistt = "NotificationInfoPersist";

    private static final String KEY_PushInfoPersist = "PushInfoPersist";

    private static final String KEY_MpAuthorizationKey = "mpAuthorizationKey";

    private static final String KEY_ParamAdditionnelPersist = "ParamAdditionnelPersist";

    private static final String KEY_MpDeviceIdentifier = "MpDeviceIdentifier";

    /**
     * Save CLModelDeviceInfo model in shared preferences that contains all information about device
     *
     * @param clModelDeviceInfo Model that is to save
     * @param context
     */
    public static void saveDeviceInfo(CLModelDeviceInfo clModelDeviceInfo, Context context) {

        // Serialized form is written as is; getDeviceInfo must read it back with the same
        // CLModelDeviceInfo class for stringToObject to rebuild it.
        String dataStored = CLUtilities.getInstance().objectToString(clModelDeviceInfo);

        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, KEY_DeviceInfoPersist, dataStored);

    }

    /**
     * Save AuthKey  in shared preferences
     *
     * @param AuthKey key that is to save
     * @param context
     */
    public static void saveAuthorizationKey(String AuthKey, Context context) {

        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, KEY_MpAuthorizationKey, AuthKey);

    }

    /**
     * To get Authorize Key from shared prefs
     *
     * @param context
     * @return
     */
    public static String getAuthorizationKey(Context context) {

        return CLDataSharedPreferencesManager.getInstance().getDataByKey(context,
                KEY_MpAuthorizationKey);
    }


    /**
     * Save CLModelUpdateInfo model in shared preferences
     *
     * @param clModelUpdateInfo that model saved in shared preferences
     * @param context
     */
    public static void saveUpdateInfo(CLModelUpdateInfo clModelUpdateInfo, Context context) {

        String updateInfoJsonString = CLUtilities.getInstance().objectToString(clModelUpdateInfo);

        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, KEY_MPUpdateInfo, updateInfoJsonString);
    }


    /**
     * @param context Get CLModelUpdateInfo model from shared preferences
     * @return
     */
    public static CLModelUpdateInfo getUpdateInfo(Context context) {

        String updateInfoJsonString = CLDataSharedPreferencesManager.getInstance().getDataByKey(context,
                KEY_MPUpdateInfo);

        // An empty stored string means nothing was saved, so callers get null instead of a parse
        // attempt.
        if (updateInfoJsonString.equalsIgnoreCase("")) {
            return null;
        }
        return (CLModelUpdateInfo) CLUtilities.getInstance().stringToObject(
                updateInfoJsonString, CLModelUpdateInfo.class);
    }


    /**
     * @param context Get CLModelDeviceInfo model from shared preferences
     * @return
     */
    public static CLModelDeviceInfo getDeviceInfo(Context context) {

        String notificationInfoJsonString = CLDataSharedPreferencesManager.getInstance().getDataByKey(context,
                KEY_DeviceInfoPersist);
        // Empty string is reported as null, matching getUpdateInfo and getPushInfo.
        if (notificationInfoJsonString.equalsIgnoreCase("")) {
            return null;
        }
        return (CLModelDeviceInfo) CLUtilities.getInstance().stringToObject(
                notificationInfoJsonString, CLModelDeviceInfo.class);
    }

    /**
     * Append a notification to the stored ones unless its campaign identifier is already stored
     *
     * @param clModelNotificationInfo Notification model
     * @param context
     */
    public static void saveNotificationInfo(CLModelNotificationInfo clModelNotificationInfo, Context context) {

        String notificationInfoJsonString = CLDataSharedPreferencesManager.getInstance().getDataByKey(context,
                KEY_NotificationInfoPersistt);

        // The campaign identifier is wrapped in a one-field JSON object only to get its quoted
        // "name":"value" text for the duplicate check below.
        JSONObject identifierObject = new JSONObject();
        try {
            // If this put throws, the object stays empty, and the length test below then skips
            // saving entirely.
            identifierObject.put(clModelNotificationInfo.getFieldpush_compaign_identifier(), clModelNotificationInfo.getPush_compaign_identifier());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Strips the braces from the object's text and searches the stored string for it, e.g.
        // name id and value 42 give {"id":"42"}, then "id":"42", and the record is saved only if
        // that text is not found anywhere in the stored string.
        if (identifierObject.length() != 0
                && !notificationInfoJsonString.contains(identifierObject.toString().split(Pattern.quote("}"))[0].split(Pattern.quote("{"))[1])) {
            // The first record is stored bare so the string never starts with the "*" separator.
            if (notificationInfoJsonString.equals("")) {

                notificationInfoJsonString += CLUtilities.getInstance().objectToString(clModelNotificationInfo);
            } else {

                // Later records are appended after "*", the separator getNotificationInfo splits
                // on.
                notificationInfoJsonString += "*" + CLUtilities.getInstance().objectToString(clModelNotificationInfo);
            }
            CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, KEY_NotificationInfoPersistt, notificationInfoJsonString);
        }
    }

    /**
     * Get stored notifications from shared preferences
     *
     * @param context
     */
    public static List<CLModelNotificationInfo> getNotificationInfo(Context context) {

        String notificationInfoJsonString = CLDataSharedPreferencesManager.getInstance().getDataByKey(context,
                KEY_NotificationInfoPersistt);
        if (notificationInfoJsonString.equalsIgnoreCase("")) {
            return null;
        }
        // Each piece between "*" separators is one serialized CLModelNotificationInfo, in the
        // order it was appended.
        String[] jsonNotiInfo = notificationInfoJsonString.split(Pattern.quote("*"));
        List<CLModelNotificationInfo> notificationInfoList = new ArrayList<>();
        for (int i = 0; i < jsonNotiInfo.length; i++) {

            // Records are parsed one by one and added in stored order; the list is never empty
            // when returned, since an empty string returned null earlier.
            CLModelNotificationInfo clModelNotificationInfo = (CLModelNotificationInfo) CLUtilities.getInstance().
                    stringToObject(jsonNotiInfo[i], CLModelNotificationInfo.class);

            notificationInfoList.add(clModelNotificationInfo);
        }

        return notificationInfoList;
    }

    /**
     * Save push model in shared preferences
     *
     * @param clModelPushInfo Push model
     * @param context
     */
    public static void savePushInfo(CLModelPushInfo clModelPushInfo, Context context) {

        String pushInfoJsonString = CLUtilities.getInstance().objectToString(clModelPushInfo);

        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, KEY_PushInfoPersist, pushInfoJsonString);
    }

    /**
     * Get push model from shared preferences
     *
     * @param context
     * @return
     */
    public static CLModelPushInfo getPushInfo(Context context) {

        String pushInfoJsonString = CLDataSharedPreferencesManager.getInstance().getDataByKey(context,
                KEY_PushInfoPersist);
        if (pushInfoJsonString.equalsIgnoreCase("")) {
            return null;
        }
        return (CLModelPushInfo) CLUtilities.getInstance().stringToObject(
                pushInfoJsonString, CLModelPushInfo.class);
    }


    /**
     * Save AdditionnelParams
     *
     * @param clModelParamAdditionels
     * @param context
     */
    public static void saveAdditionnelParam(List<CLModelParamAdditionel> clModelParamAdditionels, Context context) {
        // Builds the same "*"-joined format that getAdditionnelParam splits; the whole stored
        // value is replaced, not appended to.
        String jsonAdditinnelParam = "";
        for (CLModelParamAdditionel param : clModelParamAdditionels) {
            // A "*" is placed only between records, so one param yields just its serialized text,
            // and an empty list writes an empty string.
            if (!jsonAdditinnelParam.equals("")) {
                jsonAdditinnelParam += "*" + CLUtilities.getInstance().objectToString(param);
            } else {
                jsonAdditinnelParam += CLUtilities.getInstance().objectToString(param);
            }
        }

        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, KEY_ParamAdditionnelPersist, jsonAdditinnelParam);
    }

    /**
     * Save Notifications in shared Preferances
     *
     * @param clModelNotificationInfos
     * @param context
     */
    public static void saveNotificationInfo(List<CLModelNotificationInfo> clModelNotificationInfos, Context context) {
        // Unlike the single-item overload, this replaces all stored notifications with the given
        // list and does no duplicate check.
        String MODEL_SPLIT = "*";
        String jsonNotificationParam = "";
        for (CLModelNotificationInfo param : clModelNotificationInfos) {
            if (!jsonNotificationParam.equals("")) {
                jsonNotificationParam += MODEL_SPLIT + CLUtilities.getInstance().objectToString(param);
            } else {
                jsonNotificationParam += CLUtilities.getInstance().objectToString(param);
            }
        }

        // An empty list stores an empty string, which getNotificationInfo then reports as null
        // rather than an empty list.
        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, KEY_NotificationInfoPersistt, jsonNotificationParam);
    }

    /**
     * Get stored AdditionnelParams from shared preferences
     *
     * @param context
     */
    public static List<CLModelParamAdditionel> getAdditionnelParam(Context context) {

        String paramAdditionnelJsonString = CLDataSharedPreferencesManager.getInstance().getDataByKey(context,
                KEY_ParamAdditionnelPersist);
        // No stored params, or an empty list saved earlier, gives null.
        if (paramAdditionnelJsonString.equalsIgnoreCase("")) {
            return null;
        }
        // Splits on the literal "*" (Pattern.quote is needed because * is a regex operator) to
        // recover one record per param.
        String[] jsonParamAddil = paramAdditionnelJsonString.split(Pattern.quote("*"));
        List<CLModelParamAdditionel> modelParamAdditionelList = new ArrayList<>();

        for (int i = 0; i < jsonParamAddil.length; i++) {
            CLModelParamAdditionel clModelParamAdditional = (CLModelParamAdditionel) CLUtilities.getInstance().
                    stringToObject(jsonParamAddil[i], CLModelParamAdditionel.class);
            modelParamAdditionelList.add(clModelParamAdditional);
        }

        return modelParamAdditionelList;
    }


    /**
     * Save  device identifer in  shared preferences
     *
     * @param context
     * @param deviceIdentifier
     */
    public static void saveMpDeviceIdentifier(Context context, String deviceIdentifier) {

        // The identifier string is stored unchanged, with no serialization, so
        // getMpDeviceIdentifier returns exactly what was saved.
        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context, KEY_MpDeviceIdentifier, deviceIdentifier);
    }

    /**
     * Get device identifer from shared preferences
     *
     * @param context
     */

    public static String getMpDeviceIdentifier(Context context) {
        return CLDataSharedPreferencesManager.getInstance().getDataByKey(context,
                KEY_MpDeviceIdentifier);
    }

    /**
     * Delete device identifer from shared preferences
     *
     * @param context
     */
    public static void deleteMpDeviceIdentifier(Context context) {
        // Removes the key itself rather than writing an empty value.
        CLDataSharedPreferencesManager.getInstance().deleteDataBykey(context, KEY_MpDeviceIdentifier);
    }


    /**
     * Removes the stored push model; getPushInfo is then left to whatever the preferences manager
     * returns for a missing key.
     */
    public static void deletePushInfo(Context context) {
        CLDataSharedPreferencesManager.getInstance().deleteDataBykey(context, KEY_PushInfoPersist);
    }


    /**
     * Removes the "MpUpdateInfo" entry, which also clears the update info CFUPersistance keeps
     * under the same key.
     */
    public static void deleteUpdateInfo(Context context) {
        CLDataSharedPreferencesManager.getInstance().deleteDataBykey(context, KEY_MPUpdateInfo);
    }
}
