/*
 * Holds the settings for a data offer: a hasData flag, a count, a blocking flag, title,
 * description, two button texts, two display integers and a zip URL. It is a mutable bean with a
 * getter and setter for each field, and two constructors. equals compares all ten fields, and
 * toString renders them as &-joined key=value pairs.
 */
package com.garvirio.corelib.model;

public class CFUDataInfo {
	
	boolean hasData;
	int numLastData;
	boolean willBlock;
	String dataTitle;
	String dataDescription;
	String acceptBtnText;
	String cancelBtnText;
	int displayLaunch;
	int displayEvery;
	String urlDataZip;
	
	/**
	 * Leaves every String null, both ints 0 and both flags false until the setters run.
	 */
	public CFUDataInfo() {
	}
	
	
	public CFUDataInfo(boolean hasData, int numLastData,
			boolean willBlock, String dataTitle, String dataDescription,
			String acceptBtnText, String cancelBtnText, int displayLaunch,
			int displayEvery, String urlDataZip) 
	{

		super();
		this.hasData = hasData;
		this.numLastData = numLastData;
		this.willBlock = willBlock;
		this.dataTitle = dataTitle;
		this.dataDescription = dataDescription;
		this.acceptBtnText = acceptBtnText;
		this.cancelBtnText = cancelBtnText;
		this.displayLaunch = displayLaunch;
		this.displayEvery = displayEvery;
		this.urlDataZip = urlDataZip;
	}
	
	@Override
	public boolean equals(Object o)
	{
		// Numbers and flags compare with ==. The argument's title, description and both button
		// texts are dereferenced, so they must be non-null. urlDataZip alone is compared
		// null-safely, so two null URLs count as equal.
		if (o instanceof CFUDataInfo)
		{
			CFUDataInfo dataInfo = (CFUDataInfo) o;
			if ( 
				dataInfo.isHasData() == this.hasData &&
				dataInfo.getNumLastData() == this.numLastData &&				
				dataInfo.isWillBlock() == this.willBlock &&
				dataInfo.getDataTitle().equals(this.dataTitle) &&
				dataInfo.getDataDescription().equals(this.dataDescription) &&
				dataInfo.getAcceptBtnText().equals(this.acceptBtnText) &&
				dataInfo.getCancelBtnText().equals(this.cancelBtnText) &&
				dataInfo.getDisplayEvery() == this.displayEvery &&
				dataInfo.getDisplayLaunch() == this.displayLaunch &&
				(dataInfo.getUrlDataZip() == null ? this.urlDataZip == null
						: dataInfo.getUrlDataZip().equals(this.urlDataZip)) )
			return true;
		}
		return false;
	}
	
	@Override
	public String toString()
	{
		try
		{
			// Nulls print as empty strings and values are appended raw. For example, hasData true
			// and numLastData 3 start the text as "hasData=true&numLastData=3&willBlock=...". The
			// description is printed under the key versionDescription, and urlDataZip under the
			// key version.
			StringBuilder builder = new StringBuilder();
	
			builder.append("hasData="+hasData);
			builder.append("&numLastData="+numLastData);
			builder.append("&willBlock="+willBlock);
			builder.append("&dataTitle="+(dataTitle!=null?dataTitle:""));
			builder.append("&versionDescription="+(dataDescription!=null?dataDescription:""));
			builder.append("&acceptBtnText="+(acceptBtnText!=null?acceptBtnText:""));
			builder.append("&cancelBtnText="+(cancelBtnText!=null?cancelBtnText:""));
			builder.append("&displayLaunch="+displayLaunch);
			builder.append("&displayEvery="+displayEvery);
			builder.append("&version="+(urlDataZip!=null?urlDataZip:""));
			
			return builder.toString();
	
		}
		catch (Exception e)
		{
			// Any exception while building the text gives an empty string instead of being thrown.
			e.printStackTrace();
			return "";
		}
	}

	public boolean isHasData() {
		return hasData;
	}

	public void setHasData(boolean hasData) {
		this.hasData = hasData;
	}

	public int getNumLastData() {
		return numLastData;
	}

	public void setNumLastData(int numLastData) {
		this.numLastData = numLastData;
	}
	
	
	public boolean isWillBlock() {
		return willBlock;
	}


	public void setWillBlock(boolean willBlock) {
		this.willBlock = willBlock;
	}


	public String getDataTitle() {
		return dataTitle;
	}


	public void setDataTitle(String dataTitle) {
		this.dataTitle = dataTitle;
	}


	public String getDataDescription() {
		return dataDescription;
	}


	public void setDataDescription(String dataDescription) {
		this.dataDescription = dataDescription;
	}


	public String getAcceptBtnText() {
		return acceptBtnText;
	}


	public void setAcceptBtnText(String acceptBtnText) {
		this.acceptBtnText = acceptBtnText;
	}


	public String getCancelBtnText() {
		return cancelBtnText;
	}


	public void setCancelBtnText(String cancelBtnText) {
		this.cancelBtnText = cancelBtnText;
	}


	public int getDisplayLaunch() {
		return displayLaunch;
	}


	public void setDisplayLaunch(int displayLaunch) {
		this.displayLaunch = displayLaunch;
	}


	public int getDisplayEvery() {
		return displayEvery;
	}


	public void setDisplayEvery(int displayEvery) {
		this.displayEvery = displayEvery;
	}


	public String getUrlDataZip() {
		return urlDataZip;
	}


	public void setUrlDataZip(String urlDataZip) {
		this.urlDataZip = urlDataZip;
	}

}
