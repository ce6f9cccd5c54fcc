/*
 * Asks the web service for CFU data with a signed "mpGetCfuData" POST and turns the JSON answer
 * into a CFUDataInfo. The signature is an MD5 of the device identifier, a fresh timestamp and the
 * stored authorization key. The anonymous listener writes its result into a one-element array, and
 * the method returns that array's value once sendRequest comes back. The result is null on a
 * non-"200" code, onFailed, unparseable JSON or any exception.
 */
package com.garvirio.corelib.ws;

import android.content.Context;

import com.garvirio.corelib.http.CLIResponseHttp;
import com.garvirio.corelib.http.CLRequest;
import com.garvirio.corelib.model.CFUDataInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLConfiguration;
import com.garvirio.corelib.util.CLUtilities;

import org.json.JSONObject;

public class CLCeckFUDataWS {
	
public static CFUDataInfo clCeckFUDataWS(final Context context, 
		 final String language,
		 final int data_version){


try{


// One timestamp is read here and used both in the signature and as the timestamp parameter, so the
// two always match.
String timestamp =		CLUtilities.getInstance().getTimeStamp();


// The three parts are joined with "||" and the whole string is uppercased before hashing. For
// identifier "ab", the hashed text begins "AB||".
String check = CLPersistModelManager.getMpDeviceIdentifier(context)+"||"+timestamp+"||"+CLPersistModelManager.getAuthorizationKey(context);
check =CLUtilities.getInstance().stringToMD5(check.toUpperCase());


// The form body is built by plain concatenation, and data_version is written as its decimal value.
String params = "action=mpGetCfuData"+
              "&timestamp="+timestamp+
              "&check="+check+
              "&language="+language+
              "&mp_device_identifier="+CLPersistModelManager.getMpDeviceIdentifier(context)+
              "&data_version="+data_version;

// a failed call returns null, not the result of an earlier call
final CFUDataInfo[] callResult = new CFUDataInfo[1];

       		// callResult[0] is read right after this call returns, so the caller only gets a value
       		// that onSuccess stored by then.
       		CLRequest.sendRequest("POST", CLConfiguration.URLWS, params, "gzip, deflate", 
       				"application/x-www-form-urlencoded;charset=UTF-8", 0, new CLIResponseHttp() {
       		@Override			
       		public void onSuccess(String response) {
       			System.out.println("retour onSuccess CFU "+response);
       			JSONObject json;

       			try {
       				json = new JSONObject(response);
       				System.out.println("jdoe work  :  "+json.toString());
       				// get returns the raw value, and equals("200") holds only for the string
       				// "200". A JSON number 200 would not match, and the result would stay null.
       				if(json.get("response_code").equals("200")){

       					// Each field has its own try, so a missing or malformed key leaves only
       					// that field at its default (false, 0 or ""). The rest of the result is
       					// still built.
       					boolean has_data=false;
       					try {
       						// True only when has_data is exactly "1". The value "0", "true" or a
       						// missing key gives false.
       						has_data=json.getJSONObject("response_data").getString("has_data").toString().equals("1")?true:false;
       					} catch (Exception e) {
       						e.printStackTrace();
       					}

       					int last_data=0;
       					try {
       						// parseInt throws for "", "1.5" or any other non-integer text, which
       						// leaves last_data at 0.
       						last_data=Integer.parseInt(json.getJSONObject("response_data").getString("last_data").toString());
       					} catch (Exception e) {
       						e.printStackTrace();
       					}

       					boolean will_block=false;
       					try {
       						will_block=json.getJSONObject("response_data").getString("will_block").toString().equals("1")?true:false;
       					} catch (Exception e) {
       						e.printStackTrace();
       					}

       					String title="";
       					try {
       						title=json.getJSONObject("response_data").getString("title").toString();
       					} catch (Exception e) {
       						e.printStackTrace();
       					}

       					String description="";
       					try {
       						description=json.getJSONObject("response_data").getString("description").toString();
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
       						display_launch=Integer.parseInt(json.getJSONObject("response_data").getString("display_launch").toString());
       					} catch (Exception e) {
       						e.printStackTrace();
       					}

       					int display_every=0;
       					try {
       						// The server key is read as "display_evry" and stored in
       						// display_every.
       						display_every=Integer.parseInt(json.getJSONObject("response_data").getString("display_evry").toString());
       					} catch (Exception e) {
       						e.printStackTrace();
       					}

       					String zip_url="";
       					try {
       						zip_url=json.getJSONObject("response_data").getString("zip_url").toString();
       					} catch (Exception e) {
       						e.printStackTrace();
       					}

       					callResult[0] = new CFUDataInfo(has_data, last_data, will_block, title, description, accept_btn_text, cancel_btn_text, display_launch, display_every, zip_url);
       				}



       			} catch (Exception e) {
       				e.printStackTrace();

       			}
       		}

       		@Override
       		public void onFailed(String errorCode, String error) {
       			// Only logs, so callResult[0] stays null and the caller gets null.
       			System.out.println("retour onFailed "+errorCode+" /error "+error);
       		}
       	});

		
	return callResult[0];
}catch(Exception f){
	f.printStackTrace();

	return null;
}
}}
