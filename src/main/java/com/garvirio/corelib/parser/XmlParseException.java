package com.garvirio.corelib.parser;

/**
 * The text given to Plist.objectFromXml is not a property list.
 */
public class XmlParseException extends Exception
{
	public XmlParseException(Throwable cause)
	{
		super(cause);
	}
}
