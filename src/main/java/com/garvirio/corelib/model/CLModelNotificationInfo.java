/*
 * Pairs a campaign identifier with a timestamp string. equals looks only at the identifier, so two
 * instances with equal identifiers but different timestamps are equal. toString renders both
 * values as key=value text.
 */
package com.garvirio.corelib.model;

public class CLModelNotificationInfo
{
	String push_compaign_identifier;
	String timestamp_compaign;
	public CLModelNotificationInfo(String push_compaign_identifier, String timestamp_compaign)
	{
		super();
		this.push_compaign_identifier = push_compaign_identifier;
		this.timestamp_compaign = timestamp_compaign;
	}
	public String getPush_compaign_identifier()
	{
		return push_compaign_identifier;
	}
	public void setPush_compaign_identifier(String push_compaign_identifier)
	{
		this.push_compaign_identifier = push_compaign_identifier;
	}
	public String getTimestamp_compaign()
	{
		return timestamp_compaign;
	}
	public void setTimestamp_compaign(String timestamp_compaign)
	{
		this.timestamp_compaign = timestamp_compaign;
	}

	
	@Override
	public boolean equals(Object o)
	{
		if (o instanceof CLModelNotificationInfo)
		{
			// The argument's identifier must be non-null here; the timestamp takes no part in
			// equality.
			if (((CLModelNotificationInfo) o).getPush_compaign_identifier().equals(this.push_compaign_identifier)
					
				)
			return true;
		}
		return false;

	}
	
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();

		builder.append("push_compaign_identifier=" + (push_compaign_identifier != null ? push_compaign_identifier : ""));
		builder.append("&timestamp_compaign=" + (timestamp_compaign != null ? timestamp_compaign : ""));

		return builder.toString();
	}

	/**
	 * Returns the same key name that toString uses for the identifier.
	 */
	public String getFieldpush_compaign_identifier() {
		
		return "push_compaign_identifier";
	}

}
