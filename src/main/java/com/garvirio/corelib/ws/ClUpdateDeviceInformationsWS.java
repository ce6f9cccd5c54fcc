/*
 * Sends the current device information and any changed additional parameters to the web service on
 * an AsyncTask background thread. A fresh device snapshot comes from the model factory, each
 * changed parameter becomes an extra form field, and the request is signed with the stored device
 * identifier, a timestamp and the authorization key. On a "200" reply the snapshot is persisted,
 * and the cached additional parameters, read before the request, are moved to persistent storage.
 * On "401" the stored device identifier is dropped, persisted push info is resent and deleted, and
 * the device is registered again. Failures are only printed.
 */
package com.garvirio.corelib.ws;

import android.content.Context;
import android.os.AsyncTask;

import com.garvirio.corelib.cache.CLCacheModelManager;
import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.controller.CLModelFactoryManager;
import com.garvirio.corelib.http.CLIResponseHttp;
import com.garvirio.corelib.http.CLRequest;
import com.garvirio.corelib.model.CLModelDeviceInfo;
import com.garvirio.corelib.model.CLModelParamAdditionel;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLConfiguration;
import com.garvirio.corelib.util.CLUtilities;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClUpdateDeviceInformationsWS {
    public static void mpUpdateDeviceInformationsWS(final Context context, final List<CLModelParamAdditionel> modifiedParams) {

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... arg0) {
                try {

                    final CLModelDeviceInfo deviceInfos = CLModelFactoryManager.createDeviceInfo(context);
                    // This list is read from the cache, not taken from modifiedParams, and it is
                    // read before the request so that the same list is persisted on success.
                    final List pramAdditionnel = CLCacheModelManager.getAdditionnelParam(context);
                    String additionalParamsStr = "";
                    // Each changed parameter adds "&" plus its toString(); for example, parameters
                    // p1 and p2 give "&p1&p2". With a null or empty list, a single empty
                    // push_additional_params[] entry is sent instead.
                    if (modifiedParams != null && modifiedParams.size() > 0) {
                        for (CLModelParamAdditionel paramAdditionel : modifiedParams) {
                            additionalParamsStr += "&" + paramAdditionel.toString();
                        }

                    } else {
                        additionalParamsStr = "&push_additional_params[]=";
                    }

                    // Unlike push registration, the check has no push identifier: it is the MD5 of
                    // the upper-cased "deviceId||timestamp||authKey". The same timestamp must be
                    // signed and sent.
                    String timestamp = CLUtilities.getInstance().getTimeStamp();
                    String check = CLUtilities.getInstance().stringToMD5(
                            ((CLPersistModelManager
                                    .getMpDeviceIdentifier(context))
                                    + "||" + timestamp + "||"
                                    + CLPersistModelManager.getAuthorizationKey(context))
                                    .toUpperCase());

                    // The device fields come from the fresh snapshot built above, so the server
                    // gets current values before they are persisted on success. They are appended
                    // without encoding.
                    String deviceParams = "device_identifier=" + deviceInfos.getDevice_identifier() + "&app_version=" + deviceInfos.getApp_version() + "&os_version=" + deviceInfos.getOs_version()
                            + "&device_region=" + deviceInfos.getDevice_region() + "&device_timezone=" + deviceInfos.getDevice_timzone();
                    String params = "action=mpUpdateDeviceInformation&mp_device_identifier="
                            + CLPersistModelManager.getMpDeviceIdentifier(context)
                            + "&timestamp="
                            + timestamp
                            + "&check="
                            + check
                            + "&"
                            + deviceParams
                            + additionalParamsStr;

                    CLRequest.sendRequest("POST", CLConfiguration.URLWS, params, "gzip, deflate", "application/x-www-form-urlencoded;charset=UTF-8", 0, new CLIResponseHttp() {
                        @Override
                        public void onSuccess(String result) {
                            System.out.println("retour onSuccess " + result);
                            try {
                                JSONObject jsonUpdateInfos = new JSONObject(result);
                                // response_code must be a JSON string. A numeric value would be
                                // returned by get() as an Integer and match neither branch, so
                                // nothing would be persisted.
                                if (jsonUpdateInfos.get("response_code").equals("200")) {

                                    CLPersistModelManager.saveDeviceInfo(deviceInfos, context);
                                    // Only a non-empty cached list is moved to persistent storage
                                    // and then cleared from the cache; otherwise the cache is left
                                    // as it is.
                                    if (pramAdditionnel != null && pramAdditionnel.size() > 0) {
                                        CLPersistModelManager.saveAdditionnelParam(pramAdditionnel,context);
                                        CLCacheModelManager.deleteAdditionnelParam(context);
                                    }


                                }
                                // Authentification Error
                                else if (jsonUpdateInfos.get("response_code").equals("401")) {

                                    CLPersistModelManager.deleteMpDeviceIdentifier(context);
                                    // This is the same recovery as for push registration: the
                                    // persisted push info is read and resent before it is deleted,
                                    // and then the device is registered anew.
                                    CLModelPushInfo pushInfo = CLPersistModelManager.getPushInfo(context);

                                    if(pushInfo != null)
                                    CLMainCoreLManager.clRegisterPushInformations(pushInfo, context);

                                    CLPersistModelManager.deletePushInfo(context);

                                    CLMainCoreLManager.clRegisterDevice(context);

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(String result, String str_response) {
                            System.out.println("retour onFailed " + result + " /error " + str_response);

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();

    }

}
