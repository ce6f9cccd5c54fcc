// Stand-in for Google Play Services' com.google.android.gms.gcm.GcmPubSub (not served by a package
// registry). There is no GCM server here to keep subscriptions: subscribing does nothing.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public class GcmPubSub {

    public static GcmPubSub getInstance(Context context) {
        return new GcmPubSub();
    }

    public void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
    }
}
