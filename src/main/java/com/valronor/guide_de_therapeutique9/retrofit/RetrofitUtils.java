package com.valronor.guide_de_therapeutique9.retrofit;

import android.content.Context;

import com.valronor.guide_de_therapeutique9.holders.LoginHolder;
import com.valronor.guide_de_therapeutique9.util.Utils;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Accès au service web de connexion (Retrofit). Sa réponse est une plist lue par LoginResponse.
 */
public class RetrofitUtils {

	/** Adresse du service de connexion */
	public static String LOGIN_URL = "http://login.example";

	interface LoginService {
		@FormUrlEncoded
		@POST("/login")
		void login(@Field("login") String login, @Field("password") String password,
				@Field("device") String device, @Field("version") String version, Callback<Response> callback);
	}

	public static Api getApi() {
		return new Api();
	}

	public static class Api {

		/**
		 * Envoie l'email, le md5 du mot de passe, l'id de l'appareil et la version ; la réponse arrive à callback.
		 */
		public void login(Context context, LoginHolder loginHolder, CallbackWrapper<Response> callback) {
			new RestAdapter.Builder().setEndpoint(LOGIN_URL).build().create(LoginService.class)
					.login(loginHolder.getEmail(), Utils.md5(loginHolder.getPassword()),
							Utils.getDeviceId(context), Utils.getVersionName(context), callback);
		}
	}
}
