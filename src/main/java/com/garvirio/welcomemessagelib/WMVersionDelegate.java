/*
 * Callbacks through which WMManager reports the outcome of a welcome-message check.
 */
package com.garvirio.welcomemessagelib;

public interface WMVersionDelegate {
	
	public void WMNoWMAvailable();
	public void WMErrorReceived();
	public  void WMPopupDismissed();
	public  void WMPopupShowen();
	
}
