/*
 * Caches the login, the password, the login result and the purchase flag stored in the private
 * CONNEXION preferences, and decides from them whether full access is granted. One shared instance
 * is created lazily by getInstance. Each write method saves with commit and then replaces that
 * shared instance with a freshly loaded one. Only a later getInstance call therefore sees the new
 * values; the object the write was called on keeps its old fields.
 */
package com.valronor.guide_de_therapeutique9.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.valronor.guide_de_therapeutique9.holders.LoginHolder;
import com.valronor.guide_de_therapeutique9.responses.LoginResponse;

public class Dao {

	private static Dao dao;
	
	private Context context;
	private String login;
	private String password;
	private boolean loginResponse;
	private boolean isAchatDone;

	private Dao(Context c) {
		this.context = c;

		SharedPreferences sharedPref = context.getSharedPreferences(
				"CONNEXION", Context.MODE_PRIVATE);
		// Missing keys give null for the strings and false for the flags, so isFullAccess is false
		// on a first launch.
		this.login = sharedPref.getString("LOGIN", null);
		this.loginResponse = sharedPref.getBoolean("RESPONSE", false);
		this.isAchatDone = sharedPref.getBoolean("ACHAT", false);
		this.password = sharedPref.getString("PASSWORD", null);

	}
	
	public void writeLoginResponse(LoginResponse loginResponse){
		SharedPreferences sharedPref = context.getSharedPreferences(
				"CONNEXION", Context.MODE_PRIVATE);
		
		// A null response stores false, the same as a failed login.
		if(loginResponse != null){
			sharedPref.edit().putBoolean("RESPONSE", loginResponse.isCodeOK()).commit();
		}
		else{
			sharedPref.edit().putBoolean("RESPONSE", false).commit();
		}
		
		dao = new Dao(context);
	}

	public void writeLogin(LoginHolder loginHolder) {
		SharedPreferences sharedPref = context.getSharedPreferences(
				"CONNEXION", Context.MODE_PRIVATE);

		if (loginHolder != null) {
			sharedPref.edit()
					.putString("LOGIN", loginHolder.getEmail())
					.commit();
			sharedPref.edit()
					.putString("PASSWORD",
							loginHolder.getPassword()).commit();
		} else {
			sharedPref.edit().putString("LOGIN", null).commit();
			sharedPref.edit().putString("PASSWORD", null)
					.commit();
		}

		dao = new Dao(context);
	}

	public void writeAchat(boolean achat) {
		SharedPreferences sharedPref = context.getSharedPreferences(
				"CONNEXION", Context.MODE_PRIVATE);

		sharedPref.edit().putBoolean("ACHAT", achat).commit();

		dao = new Dao(context);
	}
	
	
	
	

	/**
	 * The Context is only used on first creation; later calls ignore it.
	 */
	public static Dao getInstance(Context c) {
		if (dao == null) {
			dao = new Dao(c);
		}
		return dao;
	}

	private String getLogin() {
		return login;
	}

	private String getPassword() {
		return password;
	}
	
	private boolean isAchatDone(){
		return isAchatDone;
	}
	
	public boolean getLoginResponse(){
		return loginResponse;
	}
	
	public boolean isFullAccess(){
		// Examples: with ACHAT true and no login stored, access is full. With a login and a
		// password stored but RESPONSE false, access is not full.
		return (this.getPassword() != null && this.getLogin() != null && this.getLoginResponse()) || isAchatDone();
	}
	
	

}
