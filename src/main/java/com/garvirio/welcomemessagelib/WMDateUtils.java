package com.garvirio.welcomemessagelib;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads the dates that WMManager stores and counts the whole days between two of them.
 */
public class WMDateUtils
{
	private static WMDateUtils mInstance;

	public static WMDateUtils getInstance()
	{
		if (mInstance == null)
			mInstance = new WMDateUtils();
		return mInstance;
	}

	/**
	 * Expects the pattern WMManager writes. Returns null when the text does not parse.
	 */
	public Date stringTodate(String date)
	{
		try
		{
			return new SimpleDateFormat("dd/M/yyyy HH:mm:ss").parse(date);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Whole days from startDate to endDate, truncated toward zero.
	 */
	public int differenceBetweenDateInDay(Date startDate, Date endDate)
	{
		return (int) ((endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000));
	}
}
