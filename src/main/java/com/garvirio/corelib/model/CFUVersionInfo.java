/*
 * Describes an update offer through ten values: an update flag, a URL, a blocking flag, a version
 * string, title, description, two button texts and two display integers. Every value is set by the
 * one constructor, and only getters are declared. equals compares all ten fields, and toString
 * joins them as key=value pairs separated by &.
 */
package com.garvirio.corelib.model;

public class CFUVersionInfo {
	
	boolean hasUpdate;
	String lastVersionUrl;
	boolean willBlock;
	String versionTitle;
	String versionDescription;
	String acceptBtnText;
	String cancelBtnText;
	int displayLaunch;
	int displayEvery;
	String version;
	
	public CFUVersionInfo(boolean hasUpdate, String lastVersionUrl,
			boolean willBlock, String versionTitle, String versionDescription,
			String acceptBtnText, String cancelBtnText, int displayLaunch,
			int displayEvery, String version) {

		super();
		this.hasUpdate = hasUpdate;
		this.lastVersionUrl = lastVersionUrl;
		this.willBlock = willBlock;
		this.versionTitle = versionTitle;
		this.versionDescription = versionDescription;
		this.acceptBtnText = acceptBtnText;
		this.cancelBtnText = cancelBtnText;
		this.displayLaunch = displayLaunch;
		this.displayEvery = displayEvery;
		this.version = version;
	}
	
	
	@Override
	public boolean equals(Object o)
	{
		// Flags and ints compare with ==. The argument's URL, version, title, description and both
		// button texts are dereferenced, so each must be non-null for equals to return a result.
		if (o instanceof CFUVersionInfo)
		{
			CFUVersionInfo VersionInfo = (CFUVersionInfo) o;
			if ( 
				VersionInfo.isHasUpdate() == this.hasUpdate &&
				VersionInfo.getLastVersionUrl().equals(this.lastVersionUrl) &&				
				VersionInfo.isWillBlock() == this.willBlock &&
				VersionInfo.getVersion().equals(this.version) &&
				VersionInfo.getVersionTitle().equals(this.versionTitle) &&
				VersionInfo.getVersionDescription().equals(this.versionDescription) &&
				VersionInfo.getAcceptBtnText().equals(this.acceptBtnText) &&
				VersionInfo.getCancelBtnText().equals(this.cancelBtnText) &&
				VersionInfo.getDisplayEvery() == this.displayEvery &&
				VersionInfo.getDisplayLaunch() == this.displayLaunch)
			return true;
		}
		return false;
	}
	
	@Override
	public String toString()
	{
		try
		{
			// Nulls print as empty strings, so a null version and an empty version both end the
			// text with "&version=".
			StringBuilder builder = new StringBuilder();
	
			builder.append("hasUpdate="+hasUpdate);
			builder.append("&lastVersionUrl="+(lastVersionUrl!=null?lastVersionUrl:""));
			builder.append("&willBlock="+willBlock);
			builder.append("&versionTitle="+(versionTitle!=null?versionTitle:""));
			builder.append("&versionDescription="+(versionDescription!=null?versionDescription:""));
			builder.append("&acceptBtnText="+(acceptBtnText!=null?acceptBtnText:""));
			builder.append("&cancelBtnText="+(cancelBtnText!=null?cancelBtnText:""));
			builder.append("&displayLaunch="+displayLaunch);
			builder.append("&displayEvery="+displayEvery);
			builder.append("&version="+(version!=null?version:""));
			
			return builder.toString();
	
		}
		catch (Exception e)
		{
			// Any exception while building the text gives an empty string.
			e.printStackTrace();
			return "";
		}
	}


	public boolean isHasUpdate() {
		return hasUpdate;
	}


	public String getLastVersionUrl() {
		return lastVersionUrl;
	}


	public boolean isWillBlock() {
		return willBlock;
	}


	public String getVersionTitle() {
		return versionTitle;
	}


	public String getVersionDescription() {
		return versionDescription;
	}


	public String getAcceptBtnText() {
		return acceptBtnText;
	}


	public String getCancelBtnText() {
		return cancelBtnText;
	}


	public int getDisplayLaunch() {
		return displayLaunch;
	}


	public int getDisplayEvery() {
		return displayEvery;
	}


	public String getVersion() {
		return version;
	}

}
