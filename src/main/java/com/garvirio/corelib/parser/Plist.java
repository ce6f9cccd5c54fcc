package com.garvirio.corelib.parser;

import com.dd.plist.PropertyListParser;

public class Plist
{
	/**
	 * Reads an XML property list: a dict gives a HashMap&lt;String,Object&gt; (nested ones too),
	 * strings, numbers and booleans their Java values.
	 */
	public static Object objectFromXml(String xml) throws XmlParseException
	{
		try
		{
			return PropertyListParser.parse(xml.getBytes("UTF-8")).toJavaObject();
		}
		catch (Exception e)
		{
			throw new XmlParseException(e);
		}
	}
}
