package com.valronor.guide_de_therapeutique9.retrofit;

import android.content.Context;
import android.net.Uri;

import com.valronor.guide_de_therapeutique9.responses.BaseResponse;
import com.valronor.guide_de_therapeutique9.responses.LoginResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lit la plist renvoyée par le service en LoginResponse ; les appels arrivent sur le thread UI.
 */
public abstract class CallbackWrapper<T> implements Callback<T> {

	protected Context context;

	public CallbackWrapper(Context context) {
		this.context = context;
	}

	public abstract void onSuccess(BaseResponse response);

	public abstract void onError(String message);

	@Override
	public void success(T t, Response response) {
		try {
			InputStream in = response.getBody().in();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
			onSuccess(LoginResponse.createFromBytes(bytes.toByteArray()));
		} catch (IOException e) {
			onError(e.getMessage());
		}
	}

	@Override
	public void failure(RetrofitError error) {
		// un hôte inconnu donne le message d'Android ("Unable to resolve host"), que les écrans remplacent par connection_login_error
		if (error.getCause() instanceof UnknownHostException)
			onError("Unable to resolve host \"" + Uri.parse(error.getUrl()).getHost() + "\"");
		else
			onError(error.getMessage());
	}
}
