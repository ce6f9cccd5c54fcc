/*
 * Sends one signed mpGetUrl request off the UI thread and reports the outcome back on it. The
 * background step builds form parameters whose check value is the MD5 of the upper-cased device
 * identifier, code, timestamp and authorization key joined by "||". It posts them to the
 * configured endpoint, and the request callback fills a three-slot array that onPostExecute turns
 * into a single handler call.
 */
package com.garvirio.corelib.ws;

import android.content.Context;
import android.os.AsyncTask;

import com.garvirio.corelib.http.CLIResponseHttp;
import com.garvirio.corelib.http.CLRequest;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLConfiguration;
import com.garvirio.corelib.util.CLUtilities;

import org.json.JSONObject;

/**
 * Resolves the link code of a push ("av") to its URL. The handler is called on the UI thread:
 * onSuccess with the URL, or onFailed with the response code or the exception.
 */
public class CLGetURL {

    public static void mpGetUrlWS(final Context context, final String code, final CLIResponseHttp handler) {

        new AsyncTask<Void, Void, String[]>() {

            @Override
            protected String[] doInBackground(Void... vs) {
                // Slot 0 holds the URL, set only on success, and onPostExecute tests it for null;
                // slots 1 and 2 hold the error code and text. They start at "" because the error
                // paths each fill only one of them, e.g. a parse error sets only slot 2.
                final String[] result = {null, "", ""};
                // the same timestamp must be signed and sent
                String timestamp = CLUtilities.getInstance().getTimeStamp();
                // Upper-casing is applied after joining, so every part, code included, is hashed
                // in upper case, while the params send code as given.
                String check = CLPersistModelManager.getMpDeviceIdentifier(context) + "||" + code + "||" + timestamp + "||" + CLPersistModelManager.getAuthorizationKey(context);
                String params = "action=mpGetUrl"
                        + "&mp_device_identifier=" + CLPersistModelManager.getMpDeviceIdentifier(context)
                        + "&timestamp=" + timestamp
                        + "&check=" + CLUtilities.getInstance().stringToMD5(check.toUpperCase())
                        + "&code=" + code;

                // result is returned as soon as sendRequest returns, so only what the callback has
                // written by then reaches onPostExecute.
                CLRequest.sendRequest("POST", CLConfiguration.URLWS, params, "gzip, deflate",
                        "application/x-www-form-urlencoded;charset=UTF-8", 0, new CLIResponseHttp() {
                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONObject json = new JSONObject(response);
                                    // The code is compared with the string "200"; a numeric 200 in
                                    // the JSON is read as an Integer, fails equals, and lands in
                                    // slot 1 as "200".
                                    if (json.get("response_code").equals("200"))
                                        result[0] = json.getJSONObject("response_data").getString("url");
                                    else
                                        result[1] = json.get("response_code").toString();
                                } catch (Exception e) {
                                    // This covers invalid JSON and a 200 response without
                                    // response_data.url; slot 1 stays "".
                                    result[2] = e.toString();
                                }
                            }

                            @Override
                            public void onFailed(String errorCode, String error) {
                                // A transport failure fills both slots from the request's own
                                // error.
                                result[1] = errorCode;
                                result[2] = error;
                            }
                        });
                return result;
            }

            @Override
            protected void onPostExecute(String[] result) {
                // Any path that leaves slot 0 null ends in onFailed.
                if (result[0] != null)
                    handler.onSuccess(result[0]);
                else
                    handler.onFailed(result[1], result[2]);
            }
        }.execute();
    }
}
