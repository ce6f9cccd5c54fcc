/*
 * Holds four strings set in the constructor and changeable by setters: has_update, last_version,
 * last_version_url and bloquant. Flags are kept as text, so equals treats "true" and "1" as
 * different. toString lists the values as &-joined key=value pairs.
 */
package com.garvirio.corelib.model;

public class CLModelUpdateInfo {
	
	String has_update;
	String last_version;
	String last_version_url;
	String bloquant;
	
	
	
	public CLModelUpdateInfo(String has_update, String last_version,
			String last_version_url, String bloquant) {

		super();
		this.has_update = has_update;
		this.last_version = last_version;
		this.last_version_url = last_version_url;
		this.bloquant = bloquant;
	}
	
	
	@Override
	public boolean equals(Object o)
	{
		if (o instanceof CLModelUpdateInfo)
		{
			CLModelUpdateInfo updateInfo = (CLModelUpdateInfo) o;
			// All four of the argument's fields are dereferenced, so each must be non-null. The
			// comparison is exact and case-sensitive.
			if ( 
				updateInfo.getHas_update().equals(this.has_update) &&
				updateInfo.getLast_version().equals(this.last_version) &&				
				updateInfo.getBloquant().equals(this.bloquant) &&
				updateInfo.getLast_version_url().equals(this.last_version_url)
				)
			return true;
		}
		return false;
	}
	
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();

		// Output order differs from constructor order because bloquant comes before
		// last_version_url; nulls print as empty values.
		builder.append("has_update=" + (has_update != null ? has_update : ""));
		builder.append("&last_version=" + (last_version != null ? last_version : ""));
		builder.append("&bloquant=" + (bloquant != null ? bloquant : ""));
		builder.append("&last_version_url=" + (last_version_url != null ? last_version_url : ""));

		return builder.toString();
	}


	public String getHas_update() {
		return has_update;
	}


	public void setHas_update(String has_update) {
		this.has_update = has_update;
	}


	public String getLast_version() {
		return last_version;
	}


	public void setLast_version(String last_version) {
		this.last_version = last_version;
	}


	public String getLast_version_url() {
		return last_version_url;
	}


	public void setLast_version_url(String last_version_url) {
		this.last_version_url = last_version_url;
	}


	public String getBloquant() {
		return bloquant;
	}


	public void setBloquant(String bloquant) {
		this.bloquant = bloquant;
	}

}
