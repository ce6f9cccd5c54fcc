/*
 * Formats and parses dates with a day-first pattern and measures the gap between two dates, all
 * through one lazily created shared instance. Each method builds its own SimpleDateFormat on every
 * call, so calls share no formatter state, and each prints its result to standard output. Failures
 * are caught and logged, so callers get an empty string, null or 0 instead of an exception.
 */
package com.garvirio.cfulib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CFUDateUtils
{
	private static CFUDateUtils mInstance;

	private CFUDateUtils()
	{
	}

	/**
	 * Creates the instance on the first call and returns that same one afterward; the class holds
	 * no other state.
	 */
	public static CFUDateUtils getInstance()
	{
		if (mInstance == null)
		{
			mInstance = new CFUDateUtils();
		}

		return mInstance;
	}

	public String dateToString(Date o)
	{
		// The day is padded to two digits but the month is not, so the third month prints as 3,
		// not 03. stringTodate uses the same pattern, so this output parses back.
		SimpleDateFormat ft = new SimpleDateFormat("dd/M/yyyy HH:mm:ss");
		String datecurrent = "";
		try
		{
			datecurrent = ft.format(o);
			System.out.println("Current Date Time : " + datecurrent);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return datecurrent;
	}

	public Date stringTodate(String date)
	{
		SimpleDateFormat ft = new SimpleDateFormat("dd/M/yyyy HH:mm:ss");
		Date o = null;
		try
		{
			o = ft.parse(date);
			System.out.println(o);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Stays null when the text does not match the pattern.
		return o;
	}

	public long differenceBetweenDateInDay(Date startDate, Date endDate)
	{
		// Milliseconds; negative when endDate is before startDate.
		long diff = endDate.getTime() - startDate.getTime();
		System.out.println("adDate startDate : " + startDate);
		System.out.println("adDate endDate : " + endDate);
		System.out.println("adDate different : " + diff);

		long diffSeconds = diff / 1000 % 60;

		long diffMinutes = diff / (60 * 1000) % 60;

		long diffHours = diff / (60 * 60 * 1000) % 24;

		// Integer division truncates, so 90,061,000 ms prints as 1 days, 1 hours, 1 minutes, 1
		// seconds and returns 1. A gap just under 24 hours returns 0.
		long diffDays = diff / (24 * 60 * 60 * 1000);
		System.out.printf("%d days, %d hours, %d minutes, %d seconds%n", diffDays, diffHours, diffMinutes,
				diffSeconds);
		System.out.println("adDate elapsedDays : " + diffDays);

		return diffDays;
	}

	/**
	 * Uses a month-first pattern, unlike the other methods. Returns only the seconds
	 * remainder, so a 125-second gap returns 5. Returns 0 if either string fails to parse.
	 */
	public long diffInSecBetweenTwoDate(String startDate, String endDate)
	{
		long diffSeconds = 0;

		SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

		try
		{
			Date d1 = format.parse(startDate);
			Date d2 = format.parse(endDate);

			long diff = d2.getTime() - d1.getTime();

			diffSeconds = diff / 1000 % 60;
			// Minutes, hours and days feed only the printed breakdown; the return value uses
			// diffSeconds alone.
			long diffMinutes = diff / (60 * 1000) % 60;
			long diffHours = diff / (60 * 60 * 1000) % 24;
			long diffDays = diff / (24 * 60 * 60 * 1000);

			System.out.print(diffDays + " days, ");
			System.out.print(diffHours + " hours, ");
			System.out.print(diffMinutes + " minutes, ");
			System.out.print(diffSeconds + " seconds.");

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return diffSeconds;
	}
}
