/*
 * Requests the welcome message with a signed "mpGetWelcomeMessage" POST and hands back the parsed
 * JSON answer as it is. The listener writes into a one-element array, which the method returns
 * once sendRequest comes back. A null result means onFailed, unparseable text or an exception.
 */
package com.garvirio.corelib.ws;

import android.content.Context;

import com.garvirio.corelib.http.CLIResponseHttp;
import com.garvirio.corelib.http.CLRequest;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLConfiguration;
import com.garvirio.corelib.util.CLUtilities;

import org.json.JSONException;
import org.json.JSONObject;

public class CLGetWelcomeMessage {
	
	public static JSONObject getWelcomeM (final Context context, final String language, final String app_version){
		
		try{
							// a failed call returns null, not the answer of an earlier call
							final JSONObject[] result = new JSONObject[1];
							String timestamp = CLUtilities.getInstance().getTimeStamp();
							String check = CLPersistModelManager.getMpDeviceIdentifier(context)+"||"+timestamp+"||"+CLPersistModelManager.getAuthorizationKey(context);

							check =CLUtilities.getInstance().stringToMD5(check.toUpperCase());

							String params = "action=mpGetWelcomeMessage" +"&timestamp="+timestamp + "&check="+check + "&language="+language + "&mp_device_identifier="+CLPersistModelManager.getMpDeviceIdentifier(context)+"&app_version="+app_version;

							CLRequest.sendRequest("POST", CLConfiguration.URLWS, params, "gzip, deflate", 
									"application/x-www-form-urlencoded;charset=UTF-8", 0, new CLIResponseHttp() {
										@Override			
										public void onSuccess(String response) {
											System.out.println("retour onSuccess update " + response);



											try {
													// Stored as soon as it parses, before the response
													// code is looked at. Callers therefore also receive
													// non-"200" answers and must check response_code
													// themselves.
													result[0] = new JSONObject(response);

												System.out.println("jdoe work   :  "+result[0].toString());


												if(result[0].get("response_code").equals("200")){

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
							System.out.println("jdoe terminated");
								// Null unless onSuccess ran and parsed the answer before
								// sendRequest returned.
								return result[0];

							}catch(Exception f){
								f.printStackTrace();

								System.out.println("jdoe terminated error");
								return null;
							}
	}
}
