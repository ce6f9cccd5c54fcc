/*
 * Receives the broadcast sent when a push notification is dismissed and sets
 * MEPush.dialogPushLibShowing back to 0.
 */
package com.garvirio.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationDismissedReceiver extends BroadcastReceiver {
    public NotificationDismissedReceiver() {
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        MEPush.dialogPushLibShowing = 0;
    }
}
