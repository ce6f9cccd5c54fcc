/*
 * Holds a push identifier and an environment string. equals needs both to match and turns any
 * exception into false. toString prints both as &-joined key=value pairs, with nulls empty.
 */
package com.garvirio.corelib.model;

public class CLModelPushInfo {
	
	String push_identifier;
	String push_environnement;
	public CLModelPushInfo(String push_identifier, String push_environnement) {
		super();
		this.push_identifier = push_identifier;
		this.push_environnement = push_environnement;
	}
	public String getPush_identifier() {
		return push_identifier;
	}
	public void setPush_identifier(String push_identifier) {
		this.push_identifier = push_identifier;
	}
	public String getPush_environnement() {
		return push_environnement;
	}
	public void setPush_environnement(String push_environnement) {
		this.push_environnement = push_environnement;
	}
	
	@Override
	public boolean equals(Object o)
	{
		boolean result = false;
		try
		{
			if (o instanceof CLModelPushInfo)
			{
				// A null field on the argument throws inside the try and yields false, even when
				// this instance's field is also null.
				if (((CLModelPushInfo) o).getPush_identifier().equals(this.push_identifier)
						&& 
						((CLModelPushInfo) o).getPush_environnement().equals(this.push_environnement)
					)
				result = true;
			}
		}

		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		
		return result;

	}
	
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();

		builder.append("push_identifier=" + (push_identifier != null ? push_identifier : ""));
		// The key is written push_environment while the field is push_environnement.
		builder.append("&push_environment=" + (push_environnement != null ? push_environnement : ""));

		return builder.toString();
	}


}
