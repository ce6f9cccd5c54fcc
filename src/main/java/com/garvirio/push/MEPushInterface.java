package com.garvirio.push;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Implemented by the host app. Despite the "set" prefix, these methods return values that the
 * library reads.
 */
public interface MEPushInterface {

    /**
     * true is sent as "1", false as "0".
     */
    boolean setEnvironementPush();
    String setSenderId(); //Sender ID Google console app google
    Class<?> setClassAction();
    /**
     * true uses the library's built-in notification; false calls createNotification.
     */
    boolean setDefault();
    int setDefaultApplicationIcon();//numéro de l'icon
    ArrayList<String> setActionParamPush();//liste des autres champs de la push notification gerer par les developpeurs et recuperer dans la meme activite que l'activite sendPush ( setClassAction) array des noms des parametres
    Context setContext();
    Dialog showAlertConfirmation(final Activity ctx, final String title, final String message, final String link,boolean appReadyonbackground, String idpush);
    boolean showModalLink(Activity ctx, String link, String ab);
    Dialog showAlertFlash(Activity ctx, String title, String message, String msgPush);
    Dialog showAlertFlashWithActions(Activity ctx, String title, String message, String msg,List<String> actions);
    boolean showModalVideo(Activity ctx, String link,String idpush);
    /**
     * The icon argument receives the message's "sound" value. Returning null posts no
     * notification.
     */
    NotificationCompat.Builder createNotification(Context context, String title, String message, String icon,Bundle intent);
    String setYoutubeKey();

}
