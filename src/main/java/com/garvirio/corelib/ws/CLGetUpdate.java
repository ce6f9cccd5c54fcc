/*
 * Fetches update information synchronously. An AsyncTask on the thread pool builds and sends a
 * signed "mpGetUpdate" request, and get() blocks the calling thread until doInBackground returns.
 * The response listener stores a CLModelUpdateInfo in the task's resulte field, which
 * doInBackground then returns. A null result means a failed call, a non-"200" code, a missing key
 * or an exception.
 */
package com.garvirio.corelib.ws;

import android.content.Context;
import android.os.AsyncTask;

import com.garvirio.corelib.http.CLIResponseHttp;
import com.garvirio.corelib.http.CLRequest;
import com.garvirio.corelib.model.CLModelUpdateInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLConfiguration;
import com.garvirio.corelib.util.CLDeviceInfoUtilities;
import com.garvirio.corelib.util.CLUtilities;

import org.json.JSONException;
import org.json.JSONObject;

public class CLGetUpdate {
    
    public static CLModelUpdateInfo mpGetUpdateWS (final Context context){
    
        try {

            
           return new AsyncTask<Void, Void, CLModelUpdateInfo>(){
                
                // Written by onSuccess and read by doInBackground after sendRequest returns. It
                // starts as null, so if nothing is stored the result is null.
                CLModelUpdateInfo resulte = null;

                @Override
                protected CLModelUpdateInfo doInBackground(Void... vs) {
                   try {
                       // the same timestamp must be signed and sent
                       String timestamp = CLUtilities.getInstance().getTimeStamp();
                       String check = CLPersistModelManager.getMpDeviceIdentifier(context)+"||"+timestamp+"||"+CLPersistModelManager.getAuthorizationKey(context);
                       check =CLUtilities.getInstance().stringToMD5(check.toUpperCase());
                        // app_version comes from CLDeviceInfoUtilities rather than from a
                        // parameter, and no language or culture is sent.
                        String params = "action=mpGetUpdate"+"&mp_device_identifier="+CLPersistModelManager.getMpDeviceIdentifier(context)+"&timestamp="+timestamp+"&app_version="+CLDeviceInfoUtilities.getInstance().getAppVersion(context)+"&check="+check;
                       
                        
                       CLRequest.sendRequest("POST", CLConfiguration.URLWS, params, "gzip, deflate", 
                               "application/x-www-form-urlencoded;charset=UTF-8", 0, new CLIResponseHttp() {
                               @Override          
                               public void onSuccess(String response) {
                                   System.out.println("retour onSuccess update "+response);
                               JSONObject json;

                               try {
                                       json = new JSONObject(response);
    
                                       if(json.get("response_code").equals("200")){
                             
                             
                                           // All four values are kept as raw strings (for example
                                           // has_update "1") and are not converted. A single
                                           // missing key throws JSONException and leaves resulte
                                           // null.
                                           resulte = new CLModelUpdateInfo(json.getJSONObject("response_data").getString("has_update").toString(),json.getJSONObject("response_data").getString("last_version").toString(),
                                                   json.getJSONObject("response_data").getString("last_version_url").toString(),json.getJSONObject("response_data").getString("last_version_will_block").toString());
                             
                             
                             
                                       }
                         
                         
                             
                               } catch (JSONException e) {
                                   e.printStackTrace();
                             
                               }
                                   }
                               
                                   @Override
                                   public void onFailed(String errorCode, String error) {
                                       System.out.println("retour onFailed "+errorCode+" /error "+error);
                                   }
                           });
                       // Returns whatever onSuccess stored before sendRequest returned.
                       return resulte;
                       
                   } catch (Exception e) {
                       e.printStackTrace();
                       return null;
                   }
                }
                
            // on the thread pool, not the serial executor, which a caller's own task may hold while it waits here
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (Exception e) {
            // Catches failures of get() itself, such as the waiting thread being interrupted or an
            // exception inside the task, and returns null.
            e.printStackTrace();
            return null;
        }
        
        
    }
}
