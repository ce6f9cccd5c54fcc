// Stand-in for Google Play Services' com.google.android.gms.common.ConnectionResult (not served by a
// package registry): only the status code that GooglePlayServicesUtil's stand-in returns.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
