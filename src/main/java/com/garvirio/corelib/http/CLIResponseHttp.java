package com.garvirio.corelib.http;

/**
 * Result of one CLRequest: the response body on HTTP 200, or the error of the exception.
 */
public interface CLIResponseHttp
{
	void onSuccess(String response);

	void onFailed(String errorCode, String error);
}
