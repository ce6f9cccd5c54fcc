/*
 * Registers the device with the web service in the background and stores what the server returns.
 * An AsyncTask started with execute() builds the device info and the cached additional parameters,
 * signs a "mpRegisterDevice" request and sends it. The method returns at once and gives the caller
 * nothing. When the answer carries a non-empty mpDeviceIdentifier, the identifier, device info and
 * parameters are persisted, the cached parameters are removed and clRegisterDevice is called.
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
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLConfiguration;
import com.garvirio.corelib.util.CLUtilities;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CLRegisterDeviceWS {

    public static void mpRegistreDeviceWS (final Context context){

         new AsyncTask<Void, Void, Void>(){

            @Override
            protected Void doInBackground(Void... vs) {
                try {
                    // inf is final so the response listener can persist the same device info
                    // object that was sent.
                    final CLModelDeviceInfo inf = CLModelFactoryManager.createDeviceInfo(context);
                    
                    final List<CLModelParamAdditionel> pramAdditionnel = CLCacheModelManager.getAdditionnelParam(context);
                    
                    String param = "";
                    // Each parameter's toString() is appended after "&", so it has to yield a
                    // ready key=value pair. With nothing cached, an empty push_additional_params[]
                    // entry is sent instead.
                    if (pramAdditionnel != null && pramAdditionnel.size()>0) {
                        for (CLModelParamAdditionel cLModelParamAdditionel : pramAdditionnel) {
                            param += "&"+cLModelParamAdditionel.toString();
                        }
                        
                    }
                    else {
                        param = "&push_additional_params[]=";
                    }
                    String timestamp = CLUtilities.getInstance().getTimeStamp();

                    // This signature is built from the device identifier and app identifier held
                    // in inf, not from the stored mp identifier used by the other requests.
                    String check = inf.getDevice_identifier()+"||"+inf.getApp_identifer()+"||"+timestamp+"||"+CLPersistModelManager.getAuthorizationKey(context);
                    check =CLUtilities.getInstance().stringToMD5(check.toUpperCase());
                    
                     // inf.toString() is inserted straight into the body, between the "&" after
                     // check and the additional parameters.
                     String params = "action=mpRegisterDevice"+
                     "&timestamp="+timestamp+"&check="+check+"&"
                     +inf.toString()+param
                     ;
                     
                     
                    CLRequest.sendRequest("POST", CLConfiguration.URLWS, params, "gzip, deflate", 
                            "application/x-www-form-urlencoded;charset=UTF-8", 0, new CLIResponseHttp() {
                                
                            @Override           
                            public void onSuccess(String response) {
                                System.out.println("retour onSuccess "+response);
                                JSONObject json;

                                try {
                                        json = new JSONObject(response);

                                        // response_code is not checked here. A missing
                                        // response_data or mpDeviceIdentifier throws
                                        // JSONException, and nothing is saved.
                                        String mp_dev_id = json.getJSONObject("response_data").getString("mpDeviceIdentifier").toString();
                                        // An empty identifier skips every save and the follow-up
                                        // registration.
                                        if(mp_dev_id.length()>0){
                                            CLPersistModelManager.saveMpDeviceIdentifier(context, mp_dev_id);
                                            CLPersistModelManager.saveDeviceInfo(inf, context);
                                            // A non-null but empty list is still saved and the
                                            // cache is cleared; a null list leaves both untouched.
                                            if (pramAdditionnel!=null) {
                                                CLPersistModelManager.saveAdditionnelParam(pramAdditionnel, context);
                                                // The cached parameters are deleted only after the
                                                // call to persist them.
                                                CLCacheModelManager.deleteAdditionnelParam(context); 
                                            }
                                            
                                           // Called last, after the identifier and device info
                                           // have been stored.
                                           CLMainCoreLManager.clRegisterDevice(context);
                                        }
                                        System.out.println("parse json on object "+ mp_dev_id);

                                        System.out.println("parse json on no object ");




                                } catch (JSONException e) {
                                    e.printStackTrace();

                                }
                            }

                            @Override
                            public void onFailed(String errorCode, String error) {
                                System.out.println("retour onFailed "+errorCode+" /error "+error);
                            }
                        });
                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }.execute();

    }
    
    
    
    
}
