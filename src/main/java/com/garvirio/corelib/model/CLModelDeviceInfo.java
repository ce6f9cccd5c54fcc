/*
 * Carries eleven device and app descriptor strings, among them identifiers, OS, model,
 * manufacturer, region, timezone and screen resolution and dpi. Instances start empty and are
 * filled through setters. equals compares all eleven fields and turns any exception into false.
 * toString serializes them as &-joined key=value pairs in a fixed order.
 */
package com.garvirio.corelib.model;

public class CLModelDeviceInfo {
		
	/**
	 * No constructor is declared, so every field is null until its setter runs.
	 */
	String device_identifier;
	String app_identifier;
	String app_version;
	String os;
	String os_version;
	String device_model;
	String device_manufacture;
	String device_region;
	String device_timezone;
	String screen_resolution;
	String screen_dpi;
	
	
	public String getDevice_identifier() {
		return device_identifier;
	}
	public void setDevice_identifier(String device_identifier) {
		this.device_identifier = device_identifier;
	}
	/**
	 * The accessor is spelled getApp_identifer, and equals calls it by that spelling.
	 */
	public String getApp_identifer() {
		return app_identifier;
	}
	public void setApp_identifer(String app_identifier) {
		this.app_identifier = app_identifier;
	}
	public String getApp_version() {
		return app_version;
	}
	public void setApp_version(String app_version) {
		this.app_version = app_version;
	}
	public String getOs() {
		return os;
	}
	public void setOs(String os) {
		this.os = os;
	}
	public String getOs_version() {
		return os_version;
	}
	public void setOs_version(String os_version) {
		this.os_version = os_version;
	}
	public String getDevice_model() {
		return device_model;
	}
	public void setDevice_model(String device_model) {
		this.device_model = device_model;
	}
	public String getDevice_manufacture() {
		return device_manufacture;
	}
	public void setDevice_manufacture(String device_manufacture) {
		this.device_manufacture = device_manufacture;
	}
	public String getDevice_region() {
		return device_region;
	}
	public void setDevice_region(String device_region) {
		this.device_region = device_region;
	}
	/**
	 * getDevice_timzone and setDevice_timzone read and write device_timezone, which toString
	 * prints under the key device_timezone.
	 */
	public String getDevice_timzone() {
		return device_timezone;
	}
	public void setDevice_timzone(String device_timzone) {
		this.device_timezone = device_timzone;
	}
	public String getScreen_resolution() {
		return screen_resolution;
	}
	public void setScreen_resolution(String screen_resolution) {
		this.screen_resolution = screen_resolution;
	}
	public String getScreen_dpi() {
		return screen_dpi;
	}
	public void setScreen_dpi(String screen_dpi) {
		this.screen_dpi = screen_dpi;
	}
	
	
	@Override
	public boolean equals(Object o)
	{
		boolean result = false;
		try
		{
			// Each of the argument's eleven getters is dereferenced. A null there throws
			// NullPointerException, and the catch turns it into false. So two instances that both
			// have a null model compare unequal, and a null argument fails instanceof and also
			// gives false.
			if (o instanceof CLModelDeviceInfo)
			{
				if (((CLModelDeviceInfo) o).getApp_identifer().equals(this.app_identifier)
						&& 
						((CLModelDeviceInfo) o).getApp_version().equals(this.app_version)
						&& 
						((CLModelDeviceInfo) o).getDevice_identifier().equals(this.device_identifier) 
						&&
						((CLModelDeviceInfo) o).getDevice_manufacture().equals( this.device_manufacture)
						&& 
						((CLModelDeviceInfo) o).getDevice_model().equals(this.device_model)
						&&
						((CLModelDeviceInfo) o).getDevice_region().equals(this.device_region)
						&& 
						((CLModelDeviceInfo) o).getDevice_timzone().equals(this.device_timezone)
						&& 
						((CLModelDeviceInfo) o).getOs().equals(this.os)
						&&
						((CLModelDeviceInfo) o).getOs_version().equals( this.os_version)
						&& 
						((CLModelDeviceInfo) o).getScreen_dpi().equals(this.screen_dpi)
						&&
						((CLModelDeviceInfo) o).getScreen_resolution().equals(this.screen_resolution)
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
		// Keys appear in the order app_identifier, app_version, device_identifier, and so on, not
		// in field order, and nulls print empty. For example, app_identifier "x", app_version "1"
		// and all else null give "app_identifier=x&app_version=1&device_identifier=&...".
		StringBuilder builder = new StringBuilder();

		builder.append("app_identifier=" + (app_identifier != null ? app_identifier : ""));
		builder.append("&app_version=" + (app_version != null ? app_version : ""));
		builder.append("&device_identifier=" + (device_identifier != null ? device_identifier : ""));
		builder.append("&device_manufacture=" + (device_manufacture != null ? device_manufacture : ""));
		builder.append("&device_model=" + (device_model != null ? device_model : ""));
		builder.append("&device_region=" + (device_region != null ? device_region : ""));
		builder.append("&device_timezone=" + (device_timezone != null ? device_timezone : ""));
		builder.append("&os=" + (os != null ? os : ""));
		builder.append("&os_version=" + (os_version != null ? os_version : ""));
		builder.append("&screen_dpi=" + (screen_dpi != null ? screen_dpi : ""));
		builder.append("&screen_resolution=" + (screen_resolution != null ? screen_resolution : ""));

		return builder.toString();
	}

	
}
