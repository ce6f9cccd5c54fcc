/*
 * Sends one HTTP request with a string body and reports the outcome to a CLIResponseHttp handler.
 * sendRequest opens the connection from the URL string and sets the optional headers and read
 * timeout. It writes the body and, on status 200, picks a decoding stream from the response's
 * Content-Encoding and passes the text from CLUtilities.streamToString to onSuccess. Any exception
 * goes to onFailed, and the finally block disconnects the connection once it has been opened.
 */
package com.garvirio.corelib.http;

import android.util.Log;

import com.garvirio.corelib.util.CLUtilities;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class CLRequest
{

	/**
	 * Sends the request to the server. The handler gets the response body
	 * only when the status is 200, and gets the error when an exception is
	 * thrown.
	 * 
	 * @param method
	 * @param param
	 * @param postData
	 * @param acceptEncoding
	 * @param contentType
	 * @param timeOut
	 * @param responseHandler
	 */

	public static void sendRequest(String method, String param, String postData,
			String acceptEncoding, String contentType, int timeOut, CLIResponseHttp responseHandler)
	{
		// Declared outside the try so the catch block can reach it; it stays null unless the
		// status was 200.
		InputStream in = null;
		HttpURLConnection urlConnection = null;

		try
		{
			URL url = new URL(param);
			Log.v("", "Posting '" + postData + "' to " + url);

			byte[] postDataByte = postData.getBytes();
			Log.e("URL", "> " + url);

		
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setDoOutput(true);
			urlConnection.setUseCaches(false);
			
			// A timeOut of 0 keeps the default read timeout; only the read timeout is set, never
			// the connect timeout.
			if (timeOut != 0)
			urlConnection.setReadTimeout(timeOut);
			// An empty string skips the header; acceptEncoding and contentType must not be null,
			// because equals is called on them.
			if(!acceptEncoding.equals(""))
				urlConnection.setRequestProperty("Accept-Encoding", acceptEncoding);
			
			if(!contentType.equals(""))
			urlConnection.setRequestProperty("Content-Type", contentType);

			urlConnection.setRequestMethod(method);
			urlConnection.connect();
			// The body must be written and the stream closed before getResponseCode, which
			// finishes the request and reads the status.
			OutputStream out = urlConnection.getOutputStream();

			out.write(postDataByte);
			out.close();

			int status = urlConnection.getResponseCode();

			// A status other than 200 reaches neither handler method unless an exception is thrown
			// afterwards.
			if (status == HttpURLConnection.HTTP_OK)
			{
				if ("gzip".equals(urlConnection.getContentEncoding()))
					in = new GZIPInputStream(urlConnection.getInputStream());
				else if ("deflate".equals(urlConnection.getContentEncoding()))
					in = new InflaterInputStream(urlConnection.getInputStream(), new Inflater());
				else
					in = urlConnection.getInputStream();

				responseHandler.onSuccess(CLUtilities.getInstance().streamToString(in));
			} 

			if (in != null)
			in.close();

		} catch (Exception ex)
		{
			ex.printStackTrace();
			responseHandler.onFailed(CLUtilities.getInstance().streamToString(in), ex.toString());
		} finally
		{
			if (urlConnection != null) urlConnection.disconnect();
		}
	}
}
