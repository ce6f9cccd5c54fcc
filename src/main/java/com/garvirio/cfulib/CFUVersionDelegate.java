package com.garvirio.cfulib;

/**
 * Interface defining the callbacks
 * supported by the CFUVersion lib.
 * interface should be implement by the projects
 */

public interface CFUVersionDelegate {

    // This method is called if a new version of the app is available
    void CFUVersionUpdateAvailable();

    // This method is called if no new version of the app is available
    void CFUVersionNoUpdateAvailable();

    // This method is called if an Error received
    void CFUVersionErrorReceived();

    // This method is called if the user has clicked on "Action" Button
    void CFUVersionPopupAccepted();

    // This method is called if the user has clicked on "Cancel" Button
    void CFUVersionPopupCanceled();
}
