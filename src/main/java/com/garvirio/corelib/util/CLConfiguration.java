package com.garvirio.corelib.util;

public class CLConfiguration
{
	/**
	 * The one endpoint every web service posts to; the host sets it with
	 * CLMainCoreLManager.setWebServicesUrl.
	 */
	public static String URLWS = "";
}
