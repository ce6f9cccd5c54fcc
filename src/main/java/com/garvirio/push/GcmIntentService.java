/*
 * Turns accepted GCM messages into system notifications that open the host app's chosen activity.
 * onMessageReceived filters each message. receiveNotification then copies payload fields into the
 * launch intent according to the "at" value, makes sure the channel exists, builds the
 * notification through the app's MEPushInterface or the built-in builder, and posts it. The
 * payload is also stored through PublicMethod, and the message is reported with its campid and a
 * timestamp. Each notification carries a delete intent so that NotificationDismissedReceiver can
 * reset MEPush.dialogPushLibShowing, which receiveNotification sets to 1.
 */
package com.garvirio.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;
import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.http.CLIResponseHttp;
import com.garvirio.corelib.model.CLModelNotificationInfo;
import com.garvirio.corelib.util.CLUtilities;
import com.garvirio.corelib.ws.CLGetURL;
import com.velrozo.statics.PublicMethod;
import com.melvirex.forgroundManager.ForegroundPushManager;

import java.util.Random;

public class GcmIntentService extends GcmListenerService {
    static String ACTION = "action notification";
    static final String TAG = "GCMDemo";
    NotificationCompat.Builder builder;
    /**
     * This field is shared with the URL callbacks in receiveNotification. It is reset to empty at
     * the start of each call and overwritten by whichever callback runs.
     */
    String url = "";
    /**
     * Rewritten on every message from whether the payload has an autoPush key.
     */
    private boolean isAutoPush = false;
    private String channelId = "garvirio";

    @Override
    public void onMessageReceived(String from, Bundle data) {


        boolean shouldShowPushModel = ForegroundPushManager.shouldShowPushNotif;
        try {
            if (data.containsKey("autoPush")) {
                isAutoPush = true;
            } else {
                isAutoPush = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        // A message is handled only when its payload is non-empty and either the foreground
        // manager allows push notifications or the message is not an auto push. For example, an
        // autoPush payload that arrives while shouldShowPushNotif is false is dropped.
        if(!data.isEmpty() && (shouldShowPushModel || isAutoPush != true)) {
            Log.i(TAG, "Completed work @ " + SystemClock.elapsedRealtime());

            try {
                receiveNotification(data, isAutoPush, MEPush.mepush.setContext());
                PublicMethod.getInstance().setPayload(data.toString(),MEPush.mepush.setContext());
                Log.i(TAG, "Received: " + data.toString());

                // The payload must contain campid. Without it, toString() throws and the exception
                // is caught and printed, after the notification has already been posted.
                CLMainCoreLManager.clRegisterOpennedNotification(new CLModelNotificationInfo(data.get("campid").toString(), CLUtilities.getInstance().getTimeStamp()), MEPush.mepush.setContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void receiveNotification(Bundle data, boolean autoPush, Context context) {

        MEPush.dialogPushLibShowing = 1;
        url = "";
        Intent intent ;
        if(MEPush.activityWhenShowPush == null)
            intent = new Intent(context, MEPush.mepush.setClassAction());
        else
            intent = new Intent(context, MEPush.activityWhenShowPush);

        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The "l" and "v" branches copy the same fields. av becomes the looked-up URL only if a
        // callback has set url to a non-empty value by the time the extra is written; otherwise
        // the raw av is sent.
        if (data.get("at") != null && data.get("at").equals("l")) {
            if (data.get("av") != null) {

                CLGetURL.mpGetUrlWS(context,data.get("av").toString(), new CLIResponseHttp() {
                    @Override
                    public void onSuccess(String result) {
                        url = result;
                    }

                    @Override
                    public void onFailed(String result, String str_response) {
                        url = "";
                    }
                });

                intent.putExtra("av", url.length() != 0 ? url : data.get("av").toString());
            }
            if (data.get("at") != null)
                intent.putExtra("at", data.get("at").toString());
            if (data.get("ab") != null)
                intent.putExtra("ab", data.get("ab").toString());

            if (data.get("tv") != null)
                intent.putExtra("tv", data.get("tv").toString());
            intent.putExtra("message", data.get("message").toString());
        }
        else if (data.get("at") != null && data.get("at").equals("v")) {
            if (data.get("av") != null) {

                CLGetURL.mpGetUrlWS(context,data.get("av").toString(), new CLIResponseHttp() {
                    @Override
                    public void onSuccess(String result) {
                        url = result;
                    }

                    @Override
                    public void onFailed(String result, String str_response) {
                        url = "";
                    }
                });

                intent.putExtra("av", url.length() != 0 ? url : data.get("av").toString());
            }
            if (data.get("at") != null)
                intent.putExtra("at", data.get("at").toString());
            if (data.get("ab") != null)
                intent.putExtra("ab", data.get("ab").toString());
            if (data.get("tv") != null)
                intent.putExtra("tv", data.get("tv").toString());
            intent.putExtra("message", data.get("message").toString());
        }
        else if (data.get("at") != null && data.get("at").equals("c")) {
            if (data.get("av") != null)
                intent.putExtra("av", data.get("av").toString());
            if (data.get("at") != null)
                intent.putExtra("at", data.get("at").toString());
            if (data.get("ab") != null)
                intent.putExtra("ab", data.get("ab").toString());
            intent.putExtra("message", data.get("message").toString());
            if(MEPush.mepush.setActionParamPush() != null && MEPush.mepush.setActionParamPush().size() != 0){
                for( String paramKey :    MEPush.mepush.setActionParamPush()  ){
                    intent.putExtra(paramKey, data.get(paramKey).toString());
                }
            }
        }
        else{
            intent.putExtra("message", data.get("message").toString());
        }

        // title, message and sound are read from the payload without null checks, so all three
        // must be present.
        intent.putExtra("title", data.get("title").toString());
        intent.putExtra("autoPush", autoPush);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // nextInt(80) yields 0 to 79, so request codes fall between 65 and 144. The same number
        // serves as the content intent's code, the notify id and the dismiss intent's code, so two
        // messages that draw the same number share one notification slot.
        int requestID = new Random().nextInt(80) + 65;
        // setFlags replaces the flags set earlier. With CLEAR_TOP and SINGLE_TOP, an existing
        // instance of the target activity at the top receives the intent instead of being
        // recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                requestID, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // On Android 8.0 and later a channel must exist before posting. It is created once with
        // high importance and a fixed vibration pattern, and an existing channel is reused as it
        // is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelId,
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(channelId);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[] {100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(channel);
            }
        }

        NotificationCompat.Builder notif = null;
        if(!MEPush.mepush.setDefault()) {
            notif = MEPush.mepush.createNotification(context, data.get("title").toString(), data.get("message").toString(), data.get("sound").toString(), intent.getExtras());
        }
        else{
            notif = generateNotification(context, data.get("title").toString(), data.get("message").toString(), data.get("sound").toString());
        }

        // A custom builder may return null, in which case nothing is posted.
        if(notif != null) {
            notif.setContentIntent(pendingIntent);
            notif.setDeleteIntent(createOnDismissedIntent(context, requestID));
            Notification notification = notif.build();
            // FLAG_INSISTENT makes the sound repeat until the notification is cancelled or the
            // shade is opened.
            notification.flags |= Notification.FLAG_INSISTENT;
            notificationManager
                    .notify(requestID, notification);
        }

    }

    private NotificationCompat.Builder generateNotification(Context context, String title, String message, String sound) {
        Uri soundUri;
        if(sound.equals("1")) {
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }else{
            soundUri = Uri.parse("android.resource://" + MEPush.mepush.setContext().getPackageName() + "/raw/b" + sound);
        }
        NotificationCompat.Builder notif = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(MEPush.mepush.setDefaultApplicationIcon())
                .setContentTitle(title)
                .setTicker(title)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentText(message);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notif.setChannelId(channelId);
        }

        return notif;
    }



    /**
     * The notification id is used as the request code, so each id gets its own broadcast pending
     * intent carrying that id as an extra.
     */
    private PendingIntent createOnDismissedIntent(Context context, int notificationId) {
        Intent intent = new Intent(context, NotificationDismissedReceiver.class);
        intent.putExtra("com.garvirio.push.notificationId", notificationId);

        return PendingIntent.getBroadcast(context,
                notificationId, intent, 0);
    }
}
