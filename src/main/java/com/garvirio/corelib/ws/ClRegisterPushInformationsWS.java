/*
 * Sends the device's push registration to the web service on an AsyncTask background thread and
 * acts on the JSON reply. The request body carries the stored device identifier, a timestamp, an
 * MD5 check over those values and the authorization key, and the fields produced by the push info
 * object. A "200" reply moves the push info from the cache to persistent storage and then
 * registers the device. A "401" reply drops the stored device identifier, resends any persisted
 * push info, deletes it and registers the device again. Other replies and transport failures are
 * only printed.
 */
package com.garvirio.corelib.ws;

import android.content.Context;
import android.os.AsyncTask;

import com.garvirio.corelib.cache.CLCacheModelManager;
import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.http.CLIResponseHttp;
import com.garvirio.corelib.http.CLRequest;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLConfiguration;
import com.garvirio.corelib.util.CLUtilities;

import org.json.JSONException;
import org.json.JSONObject;

public class ClRegisterPushInformationsWS {
    public static void mpRegisterPushInformationsWS(final Context context, final CLModelPushInfo push) {

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... arg0) {
                try {

                    // The check is the MD5 of "deviceId||pushId||timestamp||authKey", upper-cased
                    // before hashing; the same timestamp must be signed and sent.
                    String timestamp = CLUtilities.getInstance().getTimeStamp();
                    String check = CLUtilities.getInstance().stringToMD5(
                            ((CLPersistModelManager
                                    .getMpDeviceIdentifier(context))
                                    + "||" + push.getPush_identifier() + "||" + timestamp + "||"
                                    + CLPersistModelManager.getAuthorizationKey(context))
                                    .toUpperCase());

                    // Values are joined here without encoding. Everything after the final '&' is
                    // whatever push.toString() yields, so it must already be in key=value form to
                    // fit the form-encoded body.
                    String params = "action=mpRegisterPushInformation&mp_device_identifier="
                            + CLPersistModelManager.getMpDeviceIdentifier(context)
                            + "&timestamp="
                            + timestamp
                            + "&check="
                            + check
                            + "&"
                            + push.toString();
                    CLRequest.sendRequest("POST", CLConfiguration.URLWS, params, "gzip, deflate", "application/x-www-form-urlencoded;charset=UTF-8", 0, new CLIResponseHttp() {
                        @Override
                        public void onSuccess(String result) {
                            System.out.println("retour onSuccess " + result);
                            try {
                                JSONObject jsonRegisterInfos = new JSONObject(result);
                                // The code is compared as a string, so the reply must carry
                                // response_code as a JSON string such as "200". A numeric value
                                // would come back from get() as an Integer and match neither
                                // branch.
                                if (jsonRegisterInfos.get("response_code").equals("200")) {

                                    // The persisted copy is written before the cached copy is
                                    // deleted, and only after both is the device registered.
                                    CLPersistModelManager.savePushInfo(push, context);
                                    CLCacheModelManager.deletePushInfo(context);

                                    CLMainCoreLManager.clRegisterDevice(context);
                                }
                                // Authentification Error
                                else if (jsonRegisterInfos.get("response_code").equals("401")) {

                                    CLPersistModelManager.deleteMpDeviceIdentifier(context);
                                    // The persisted push info is read before it is deleted below,
                                    // so it can be resent after the device identifier has been
                                    // cleared. With none stored, only the device registration
                                    // runs.
                                    CLModelPushInfo pushInfo = CLPersistModelManager.getPushInfo(context);

                                    if (pushInfo != null) {
                                        CLMainCoreLManager.clRegisterPushInformations(pushInfo, context);
                                    }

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
