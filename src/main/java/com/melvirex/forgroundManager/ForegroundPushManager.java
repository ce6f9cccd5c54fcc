package com.melvirex.forgroundManager;

/**
 * Read by GcmIntentService for each message: while false, messages flagged "autoPush" post no
 * notification. The host app sets it.
 */
public class ForegroundPushManager {
    public static boolean shouldShowPushNotif = true;
}
