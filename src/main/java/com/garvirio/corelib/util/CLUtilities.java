/*
 * Helpers used by corelib's request and storage code: values for signing requests (a seconds
 * timestamp and MD5 hex), JSON conversion through one shared Gson, reading a stream to text, and
 * AES encryption of stored strings, where decrypt reverses encrypt under the same build-time key.
 * setWebServicesUrl writes the static endpoint that requests read, so it has to run before any
 * request.
 */
package com.garvirio.corelib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.TypedValue;

import com.garvirio.corelib.BuildConfig;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CLUtilities
{
	private static CLUtilities mInstance;
	private final Gson gson = new Gson();

	public static CLUtilities getInstance()
	{
		if (mInstance == null)
			mInstance = new CLUtilities();
		return mInstance;
	}

	public void setWebServicesUrl(String webServicesUrl)
	{
		// Requests built before this call read the initial value of URLWS, which is "".
		CLConfiguration.URLWS = webServicesUrl;
	}

	public boolean getStatusConnection(Context context)
	{
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null with no active network; a network that is still
		// connecting also counts as offline.
		return network != null && network.isConnected();
	}

	/**
	 * Unix time in seconds.
	 */
	public String getTimeStamp()
	{
		// Integer division drops the milliseconds, e.g. 12345 ms gives "12".
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	/**
	 * Lower-case hex MD5 of the UTF-8 bytes.
	 */
	public String stringToMD5(String text)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			// Signum 1 reads the digest as a positive number, and %032x pads to 32 hex digits, so
			// leading zero bytes still appear as "00".
			return String.format("%032x", new BigInteger(1, digest));
		}
		catch (Exception e)
		{
			// Java requires every platform to support MD5 and UTF-8, so this branch is not
			// expected to run.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * JSON naming the fields, e.g. {"push_compaign_identifier":"123",...}; null gives "".
	 */
	public String objectToString(Object object)
	{
		// Gson uses the field names as JSON keys.
		return object == null ? "" : gson.toJson(object);
	}

	public Object stringToObject(String json, Class type)
	{
		return gson.fromJson(json, type);
	}

	/**
	 * The stream read as UTF-8; a null stream gives "".
	 */
	public String streamToString(InputStream in)
	{
		if (in == null)
			return "";
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at end of stream; each pass appends up to 4096 bytes.
			for (int n; (n = in.read(buffer)) != -1;)
				out.write(buffer, 0, n);
			// Decoding only once all bytes are gathered keeps a multi-byte character that falls
			// across two buffers intact.
			return out.toString("UTF-8");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * AES with the library key, as Base64 text; "" stays "".
	 */
	public String encrypt(String text)
	{
		// text must not be null, since equals on null throws NullPointerException.
		if (text.equals(""))
			return "";
		try
		{
			// NO_WRAP keeps the Base64 on one line, the same flag decrypt decodes with.
			return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Reverse of encrypt; "" or text that does not decrypt gives "".
	 */
	public String decrypt(String text)
	{
		if (text.equals(""))
			return "";
		try
		{
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)), "UTF-8");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}

	private Cipher cipher(int mode) throws Exception
	{
		// A new Cipher on each call keeps encrypt and decrypt from sharing cipher state.
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// The key is the UTF-8 bytes of the build constant; AES accepts 16, 24 or 32 bytes, and
		// any other length makes init throw.
		cipher.init(mode, new SecretKeySpec(BuildConfig.KEY_ENCRYPTION.getBytes("UTF-8"), "AES"));
		return cipher;
	}

	public int convertDpToPx(Context context, float dp)
	{
		// applyDimension multiplies by the screen density, e.g. 10 dp at density 2.625 gives
		// 26.25, rounded to 26.
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics()));
	}
}
