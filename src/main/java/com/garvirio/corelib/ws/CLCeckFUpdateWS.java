/*
 * Checks with the web service for a newer app version, using a signed "mpGetUpdate" POST that
 * carries app_version and culture, and turns the answer into a CFUVersionInfo. The signature is an
 * MD5 of the device identifier, a fresh timestamp and the authorization key, uppercased before
 * hashing. The listener stores its result in a one-element array, which the method returns after
 * sendRequest. The result is null on a non-"200" code, onFailed, unparseable JSON or an exception.
 */
package com.garvirio.corelib.ws;

import android.content.Context;

import com.garvirio.corelib.http.CLIResponseHttp;
import com.garvirio.corelib.http.CLRequest;
import com.garvirio.corelib.model.CFUVersionInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLConfiguration;
import com.garvirio.corelib.util.CLUtilities;

import org.json.JSONObject;

public class CLCeckFUpdateWS {

public static CFUVersionInfo clCeckForUpdateWS(final Context context, final String app_version, final String culture){


try{
// a failed call returns null, not the result of an earlier call
final CFUVersionInfo[] callResult = new CFUVersionInfo[1];

// The timestamp is read once here and is both signed and sent, so the two always agree.
String timestamp =		CLUtilities.getInstance().getTimeStamp();


String check = CLPersistModelManager.getMpDeviceIdentifier(context)+"||"+timestamp+"||"+CLPersistModelManager.getAuthorizationKey(context);
check =CLUtilities.getInstance().stringToMD5(check.toUpperCase());


// Uses the same action name as CLGetUpdate, but this body also carries culture and takes
// app_version from the caller.
String params = "action=mpGetUpdate"+
              "&timestamp="+timestamp+
              "&check="+check+
              "&culture="+culture+
              "&mp_device_identifier="+CLPersistModelManager.getMpDeviceIdentifier(context)+
              "&app_version="+app_version;

       		// callResult[0] is read as soon as this call returns, so only what onSuccess stored by
       		// then is returned.
       		CLRequest.sendRequest("POST", CLConfiguration.URLWS, params, "gzip, deflate", 
       				"application/x-www-form-urlencoded;charset=UTF-8", 0, new CLIResponseHttp() {
       		@Override			
       		public void onSuccess(String response) {
       			System.out.println("retour onSuccess CFU "+response);
       			JSONObject json;

       			try {
       				json = new JSONObject(response);
       				System.out.println("jdoe work  :  "+json.toString());
       				// Holds only when response_code is the string "200"; a JSON number 200 would
       				// not equal it.
       				if(json.get("response_code").equals("200")){

       					// Each field sits in its own try, so a missing key only keeps that field's
       					// default (false, "" or 0) and does not lose the whole result.
       					boolean has_update=false;
       					try {
       						has_update=json.getJSONObject("response_data").getString("has_update").toString().equals("1")?true:false;
       					} catch (Exception e) {
       						e.printStackTrace();
       					}
       					
       					String last_version="";
       					try {
       						last_version=json.getJSONObject("response_data").getString("last_version").toString();
       					} catch (Exception e) {
       						e.printStackTrace();
       					}
       					
       					String last_version_url="";
       					try {
       						last_version_url=json.getJSONObject("response_data").getString("last_version_url").toString();
       					} catch (Exception e) {
       						e.printStackTrace();
       					}
       					
       					boolean last_version_will_block=false;
       					try {
       						// True only for exactly "1"; any other text or a missing key gives
       						// false.
       						last_version_will_block=json.getJSONObject("response_data").getString("last_version_will_block").toString().equals("1")?true:false;
       					} catch (Exception e) {
       						e.printStackTrace();
       					}
       					
       					String version_title="";
       					try {
       						version_title=json.getJSONObject("response_data").getString("version_title").toString();
       					} catch (Exception e) {
       						e.printStackTrace();
       					}
       					
       					String version_description="";
       					try {
       						version_description=json.getJSONObject("response_data").getString("version_description").toString();
       					} catch (Exception e) {
       						e.printStackTrace();
       					}
       					
       					String accept_btn_text="";
       					try {
       						accept_btn_text=json.getJSONObject("response_data").getString("accept_btn_text").toString();
       					} catch (Exception e) {
       						e.printStackTrace();
       					}
       					
       					String cancel_btn_text="";
       					try {
       						cancel_btn_text=json.getJSONObject("response_data").getString("cancel_btn_text").toString();
       					} catch (Exception e) {
       						e.printStackTrace();
       					}
       					
       					int display_launch=0;
       					try {
       						// parseInt throws on empty or non-integer text, which leaves the count
       						// at 0.
       						display_launch=Integer.parseInt(json.getJSONObject("response_data").getString("display_launch").toString());
       					} catch (Exception e) {
       						e.printStackTrace();
       					}
       					
       					int display_every=0;
       					try {
       						// Read from the key "display_evry" as written.
       						display_every=Integer.parseInt(json.getJSONObject("response_data").getString("display_evry").toString());
       					} catch (Exception e) {
       						e.printStackTrace();
       					}

       					// The constructor order differs from the reading order: last_version_url
       					// comes second and last_version comes last.
       					callResult[0] = new CFUVersionInfo(has_update, last_version_url, last_version_will_block, version_title, version_description, accept_btn_text, cancel_btn_text, display_launch, display_every,last_version) ;

       				}



       			} catch (Exception e) {
       				e.printStackTrace();

       			}
       		}

       		@Override
       		public void onFailed(String errorCode, String error) {
       			// Only logs, so the method returns null.
       			System.out.println("retour onFailed "+errorCode+" /error "+error);
       		}
       	});

		
	return callResult[0];
}catch(Exception f){
	f.printStackTrace();

	return null;
}
}}
