// Stand-in for Google Play Services' com.google.android.gms.iid.InstanceID (not served by a package
// registry). No network: the token is computed from the app and the sender it is asked for, so the
// same app and sender always get the same token, and another sender another one.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;

public class InstanceID {
    private final Context context;

    private InstanceID(Context context) {
        this.context = context;
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context.getApplicationContext());
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        if (authorizedEntity == null || authorizedEntity.length() == 0)
            throw new IOException("INVALID_SENDER");
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1")
                    .digest((context.getPackageName() + "|" + authorizedEntity + "|" + scope).getBytes("UTF-8"));
            return String.format("%040x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
