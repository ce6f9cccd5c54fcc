/*
 * Reports which notifications were opened and updates local state from the answer. An AsyncTask
 * started with execute() signs a "mpRegisterOpenedNotifications" request, lists every notification
 * as indexed campaign id and timestamp pairs, and returns to the caller at once. On "200",
 * notifications the server marks with 1 are persisted and the whole notification cache is cleared.
 * On "401", the stored mp identifier and push info are dropped, and push and device registration
 * are started again.
 */
package com.garvirio.corelib.ws;

import android.content.Context;
import android.os.AsyncTask;

import com.garvirio.corelib.cache.CLCacheModelManager;
import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.http.CLIResponseHttp;
import com.garvirio.corelib.http.CLRequest;
import com.garvirio.corelib.model.CLModelNotificationInfo;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLConfiguration;
import com.garvirio.corelib.util.CLUtilities;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CLRegisterOpennedNotificationWS {

    public static void mpRegisterOpennedNotificationWS ( final Context context , final List<CLModelNotificationInfo>notificationOpened){

         new AsyncTask<Void, Void, Void>(){

            @Override
            protected Void doInBackground(Void... vs) {
                try {
                    
                    
                    // the same timestamp must be signed and sent
                    String timestamp = CLUtilities.getInstance().getTimeStamp();

                    // The signature covers the mp identifier, push identifier, timestamp and key.
                    // If getPushInfo returns null, this call throws and the catch ends the task
                    // before anything is sent.
                    String check = CLPersistModelManager.getMpDeviceIdentifier(context)+"||"+CLPersistModelManager.getPushInfo(context).getPush_identifier()+"||"+timestamp+"||"+CLPersistModelManager.getAuthorizationKey(context);
                    
                    String campaigns = "";
                    
                    // Notifications A and B give
                    // "campaigns[0][campaign_id]=A&campaigns[0][timestamp]=T0&campaigns[1][campaign_id]=B&campaigns[1][timestamp]=T1",
                    // with "&" only between entries. An empty list leaves campaigns as an empty
                    // string.
                    for (int i = 0 ;i<notificationOpened.size();i++) {
                        
                        if (i!=0) {
                            campaigns+="&";        
                        }
                        
                        String inf = "campaigns["+i+"][campaign_id]="+notificationOpened.get(i).getPush_compaign_identifier();
                        inf+="&campaigns["+i+"][timestamp]="+notificationOpened.get(i).getTimestamp_compaign();
                        campaigns+=inf;
                    }
                    
                    
                    
                    

                     // The check string is uppercased and hashed inline here, while it is being
                     // placed in the body.
                     String params = "action=mpRegisterOpenedNotifications"+
                     "&mp_device_identifier="+CLPersistModelManager.getMpDeviceIdentifier(context)+
                     "&timestamp="+timestamp+
                     "&check="+CLUtilities.getInstance().stringToMD5(check.toUpperCase())+"&"+
                     campaigns+
                     "&push_identifier="+CLPersistModelManager.getPushInfo(context).getPush_identifier()
                            
                     ;
                     
                     
                    CLRequest.sendRequest("POST", CLConfiguration.URLWS, params, "gzip, deflate", 
                            "application/x-www-form-urlencoded;charset=UTF-8", 0, new CLIResponseHttp() { 

                            @Override           
                            public void onSuccess(String response) {

                                System.out.println("retour onSuccess "+response);
                                JSONObject json;

                                try {
                                        json = new JSONObject(response);

                                        if (json.get("response_code").equals("200")) {
                                            // Maps each campaign id to a status number. A missing
                                            // notification_status_data throws and skips all of the
                                            // "200" handling.
                                            JSONObject object = json.getJSONObject("response_data").getJSONObject("notification_status_data");
                                            
                                            
                                            for (CLModelNotificationInfo not : notificationOpened) {
                                                
                                              // getInt is also evaluated in this log line, so a
                                              // campaign id absent from the map already throws
                                              // here.
                                              System.out.println("parse json "+object.getInt(not.getPush_compaign_identifier()));

                                                // Only status 1 is persisted; any other number
                                                // leaves the notification out of persistent storage.
                                                if (object.getInt(not.getPush_compaign_identifier()) == 1) {
                                                    CLPersistModelManager.saveNotificationInfo(not, context);
                                                }
                                                
                                            }
                                            
                                            // Runs after the loop and clears all cached entries,
                                            // including those whose status was not 1. If the loop
                                            // threw, this line is not reached and the cache stays
                                            // as it was.
                                            CLCacheModelManager.deleteALLNotificationInfo(context);
                                            
                                        }else if (json.get("response_code").equals("401")) {
                                            
                                            // The 401 handling starts by dropping the stored mp
                                            // identifier.
                                            CLPersistModelManager.deleteMpDeviceIdentifier(context);
                                            
                                            // Push info is read before deletePushInfo removes it,
                                            // so it can still be passed on for registration.
                                            CLModelPushInfo inf = CLPersistModelManager.getPushInfo(context);
                                            
                                           
                                                if (inf!=null) {
                                                    
                                                    CLMainCoreLManager.clRegisterPushInformations(inf, context);
                                                    
                                                }
                                            
                                            
                                            CLPersistModelManager.deletePushInfo(context);
                                            
                                            // Device registration is started only after the old
                                            // identifier and push info are gone.
                                            CLMainCoreLManager.clRegisterDevice(context);
                                            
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
                    // Returns right after sendRequest; the answer is handled only in the listener.
                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }.execute();

    }
    
    
    
    
}
