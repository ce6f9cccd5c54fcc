/*
 * Keeps the push library's stored state and launches its content screens, through one lazily
 * created shared instance. The token, payload and last server response are written through
 * CLDataSharedPreferencesManager under fixed keys, and options are written to the default
 * SharedPreferences as a count plus numbered keys. Link and video urls are routed by content:
 * YouTube urls go to the YouTube player when that app is present, Play Store urls to the market
 * scheme, Maps urls to the Maps app, and anything else to the library's web or video activity. The
 * two alert dialogs apply PushDesignManager overrides and keep the static flags in MEPush,
 * PushActivity and PushFragmentActivity in step with whether a dialog is up; the launch methods
 * reset the MEPush flags first.
 */
package com.velrozo.statics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvirio.corelib.util.CLDataSharedPreferencesManager;
import com.garvirio.push.MEPush;
import com.garvirio.push.PushDesignManager;
import com.garvirio.pushlib.R;
import com.melvirex.activity.PushActivity;
import com.melvirex.activity.PushFragmentActivity;
import com.melvirex.activity.VideoActivity;
import com.melvirex.activity.WebActivity;
import com.melvirex.activity.YoutubeLecteurActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PublicMethod {

    /**
     * In-memory copy of the last saved token; getToken reads the stored value, not this field.
     */
    private String mToken;
    /**
     * Created on first getInstance call and shared by every caller after that.
     */
    private static PublicMethod instance;
    /**
     * Set by setPayload and written back to storage by setOptions when not null.
     */
    private String payload;
    private String urlServer;
    /**
     * Builds the instance only when none exists, then returns that same object on every later
     * call.
     */
    public static PublicMethod getInstance() {
        if(instance==null)
        {
            instance=new PublicMethod();
        }
        return instance;
    }
    /**
     * The payload is kept in the field and under "payload_push". getPayload reads only the stored
     * copy, and setOptions writes the field back under the same key when it has been set.
     */
    public void setPayload(String payload, Context context) {
        this.payload=payload;
        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context,"payload_push",payload);


    }

    /**
     * Reads only storage; an empty stored value is replaced by the payload_vide string resource,
     * so callers get text instead of an empty string.
     */
    public String getPayload(Context context) {

        String payloadR= CLDataSharedPreferencesManager.getInstance().getDataByKey(context,"payload_push");
        if (payloadR.equals("")){
            payloadR=context.getString(R.string.payload_vide);
        }
        return payloadR;
    }


    /**
     * Reads the count under option_size, then keys option1 to optionN; with a count of 2 it
     * returns option1 and option2, and a key with no stored value maps to null. With no count
     * stored the map is empty.
     */
    public HashMap<String,String> getOptions(Context context) {
        HashMap<String,String> options=new HashMap<String, String>();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int nombreOptions = prefs.getInt("option_size", 0);

        for(int i=0;i<nombreOptions;i++)
        {
            options.put("option"+(i+1), prefs.getString("option"+(i+1),null));
        }
        return options;
    }
    /**
     * Writes the map size as option_size, then looks up option1 to optionN in the map by those
     * exact names. For {option1=a, option2=b} it stores option_size 2, option1 a and option2 b; a
     * map keyed differently stores nulls under those keys.
     */
    public void setOptions(HashMap<String,String> options, Context context) {

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt("option_size", options.size());
        for(int i=0;i<options.size();i++)
        {
            editor.putString("option"+(i+1), options.get("option"+(i+1)));
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getOptions right after sees the new values.
        editor.apply();
        // save the current payload
        if (payload != null)
            CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context,"payload_push",payload);


    }

    /**
     * Saves the token both in the field and under mToken_push, the key getToken reads.
     */
    public void saveToken(String token, Context context)
    {
        mToken=token;
        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context,"mToken_push",mToken);
        System.out.println("mToken    : saved");
    }


    /**
     * Stored under serverR, the key getResponseServer reads; the response is also printed to
     * standard output.
     */
    public void saveResponseServer(String response, Context context)
    {

        CLDataSharedPreferencesManager.getInstance().setDataBykeyValue(context,"serverR",response);
        System.out.println("responseServer   :"+response);
    }

    public String getResponseServer(Context context)
    {

        return CLDataSharedPreferencesManager.getInstance().getDataByKey(context,"serverR");
    }



    public String getToken(Context context)
    {
        return CLDataSharedPreferencesManager.getInstance().getDataByKey(context,"mToken_push");

    }

    public void setUrlServer(String server)
    {
        urlServer=server;
    }


    /**
     * Starts VideoActivity with the url as video_path and the message; any exception is printed
     * and not rethrown.
     */
    public void showPopoverVideo(Context mContext, String url,String message) {
        try {
            Intent intent=new Intent(mContext,VideoActivity.class);
            Log.i("url video = ",url);
            intent.putExtra("video_path",url);

            // Below API 16 the activity is told not to use the popover form.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {

                intent.putExtra("popover", false);
            } else {

                intent.putExtra("popover",true);

            }


            intent.putExtra("message",message);
            mContext.startActivity(intent);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the player by url: a YouTube id plus an installed YouTube app opens
     * YoutubeLecteurActivity, an id without the app falls back to showModalLink, and any other url
     * opens VideoActivity in full (non-popover) form.
     */
    public void showModalVideo(Context mContext, String url,String message) {
        // Clears the same MEPush flags the dialog buttons clear, before any screen is launched.
        MEPush.isAlert=0;
        MEPush.dialogPushLibShowing=0;
        try {

            String id_video=getYoutubeVideoId(url);
            // getYoutubeVideoId returns an empty string for every url it cannot read as YouTube,
            // so this test is the YouTube check.
            if (!id_video.equals(""))
            {
                if (isAppInstalled("com.google.android.youtube",mContext)) {

                    Intent intent = new Intent(mContext, YoutubeLecteurActivity.class);
                    intent.putExtra("id_video", id_video);
                    // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the activity and
                    // removes activities stacked above it instead of adding a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("popover", false);
                    intent.putExtra("message", message);
                    // Forwards the status bar setting held by Singleton so the launched screen can
                    // lay itself out for it.
                    intent.putExtra("existStatusBar", Singleton.getInstance().isExistStatusBar());

                    mContext.startActivity(intent);

                }else
                {
                    // no YouTube app: open the video url in the web view
                    showModalLink(mContext, url, message);
                }
            }else {
                Intent intent = new Intent(mContext, VideoActivity.class);
                intent.putExtra("video_path", url);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("popover", false);
                intent.putExtra("message", message);
                intent.putExtra("existStatusBar", Singleton.getInstance().isExistStatusBar());

                mContext.startActivity(intent);


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An app counts as installed only if it has a launch intent, so a package without a launcher
     * activity reports false.
     */
    protected boolean isAppInstalled(String packageName, Context M) {
        PackageManager pm = M.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
        if (launchIntent == null) {
            return false;
        } else {
            return true;
        }

    }


    /**
     * Opens WebActivity as a popover with the url under av; unlike showModalLink it adds no flags
     * and does no Play Store or Maps routing.
     */
    public void showPopoverLink(Context mContext, String url,String message){
        try {
            Intent intent=new Intent(mContext,WebActivity.class);
            Log.i("url link = ",url);
            intent.putExtra("av",url);
            intent.putExtra("popover",true);
            intent.putExtra("message",message);
            mContext.startActivity(intent);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes by substring: ordinary urls open WebActivity full screen, Play Store detail urls open
     * through ACTION_VIEW, and Maps urls target the Maps app. A url containing both markers fails
     * the first test and takes the Play Store branch.
     */
    public void showModalLink(Context mContext, String url,String message) {
        MEPush.isAlert=0;
        MEPush.dialogPushLibShowing=0;
        try {
            if (!url.contains("https://play.google.com/store/apps/details?id=")  && !url.contains("maps.google.com/maps")) {
                Intent intent = new Intent(mContext, WebActivity.class);
                Log.i("url link = ", url);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("av", url);
                intent.putExtra("popover", false);
                intent.putExtra("message", message);
                intent.putExtra("existStatusBar", Singleton.getInstance().isExistStatusBar());

                mContext.startActivity(intent);

            } else if (url.contains("https://play.google.com/store/apps/details?id=")) {
                // use the market scheme when the Play Store app is installed
                try {
                    // getPackageInfo throws when the Play Store package is absent, which skips the
                    // rewrite and leaves the https url for any browser to handle.
                    mContext.getPackageManager().getPackageInfo("com.android.vending", 0);
                    url = "market://details?id=" + url.replace("https://play.google.com/store/apps/details?id=", "");
                } catch (Exception e) {
                }


                final Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
                // NEW_TASK lets this intent start from a context that is not an Activity.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(goToMarket);
            }else if (url.contains("maps.google.com/maps")) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(url));
                // Names the Maps activity explicitly; if it is missing, startActivity throws
                // ActivityNotFoundException and the url opens in WebActivity instead.
                intent.setClassName("com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity");
                try {
                    mContext.startActivity(intent);
                } catch (android.content.ActivityNotFoundException ex) {
                    try {
                        Intent inte = new Intent(mContext, WebActivity.class);
                        Log.i("url link = ", url);
                        inte.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        inte.putExtra("av", url);
                        inte.putExtra("popover", false);
                        inte.putExtra("message", message);
                        inte.putExtra("existStatusBar", Singleton.getInstance().isExistStatusBar());
                        mContext.startActivity(inte);
                    } catch (android.content.ActivityNotFoundException e) {
                        // Reached only if WebActivity itself cannot be started.
                        Toast.makeText(mContext, "Please install a maps application", Toast.LENGTH_LONG).show();

                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds a one-button alert from popup_flash_alert_view, styles it and shows it on the UI
     * thread. The dialog is returned at once, so when called off the UI thread it may not be
     * showing yet; any failure returns null and clears dialogPushLibShowing.
     */
    public Dialog showAlertPush(final Activity act, String txtbutton, String txtbody, String titleText) {
        try{
            final Dialog dialog = new Dialog(act);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LayoutInflater factory = act.getLayoutInflater();
            View popupView =factory.inflate(R.layout.popup_flash_alert_view,null);


            dialog.setContentView(popupView);

            // Back and outside touches are both disabled, so the button is the only way to close
            // this dialog.
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().getAttributes();

            TextView titleTxt=(TextView)popupView.findViewById(R.id.flush_title);
            TextView bodyTxt=(TextView)popupView.findViewById(R.id.flush_content);
            TextView butTxt=(TextView)popupView.findViewById(R.id.flush_button);
            final LinearLayout linearLayout=(LinearLayout)popupView.findViewById(R.id.flush_action_layout);

            // Each PushDesignManager override is applied only when set: fonts and sizes when not
            // null, colors when not 0.
            if (PushDesignManager.getInstance().getTitleTextFont() != null)
                titleTxt.setTypeface(PushDesignManager.getInstance().getTitleTextFont());
            // Color getters return color resource ids, resolved here through
            // ContextCompat.getColor.
            if (PushDesignManager.getInstance().getTitleTextColor() != 0)
                titleTxt.setTextColor(ContextCompat.getColor(act,PushDesignManager.getInstance().getTitleTextColor()));
            if (PushDesignManager.getInstance().getTitleTextSize() != null)
                titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP,PushDesignManager.getInstance().getTitleTextSize());

            if (PushDesignManager.getInstance().getMessageTextFont() != null)
                bodyTxt.setTypeface(PushDesignManager.getInstance().getMessageTextFont());
            if (PushDesignManager.getInstance().getMessageTextColor() != 0)
                bodyTxt.setTextColor(ContextCompat.getColor(act,PushDesignManager.getInstance().getMessageTextColor()));
            if (PushDesignManager.getInstance().getMessageTextSize() != null)
                bodyTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP,PushDesignManager.getInstance().getMessageTextSize());

            if (PushDesignManager.getInstance().getActionTextFont() != null)
                butTxt.setTypeface(PushDesignManager.getInstance().getActionTextFont());
            if (PushDesignManager.getInstance().getActionTextColor() != 0)
                butTxt.setTextColor(ContextCompat.getColor(act,PushDesignManager.getInstance().getActionTextColor()));
            if (PushDesignManager.getInstance().getActionTextSize() != null)
                butTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP,PushDesignManager.getInstance().getActionTextSize());
            // Tints the button background with a color state list resource instead of replacing
            // the background drawable.
            if (PushDesignManager.getInstance().getActionButtonBackgroundColor() != 0)
                ViewCompat.setBackgroundTintList(butTxt, ContextCompat.getColorStateList(act, PushDesignManager.getInstance().getActionButtonBackgroundColor()));

            // -1 means no gravity is set; any other value is added as a RelativeLayout rule, so
            // the action layout's params must be RelativeLayout params or the cast throws and the
            // catch below returns null.
            if (PushDesignManager.getInstance().getActionButtonGravity() != -1) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                layoutParams.addRule(PushDesignManager.getInstance().getActionButtonGravity());
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.flush_action_layout);
                linearLayout.setLayoutParams(layoutParams);
            }

            // Lets a long message scroll inside the body view instead of stretching the dialog.
            bodyTxt.setMovementMethod(new ScrollingMovementMethod());
             titleTxt.setText(titleText);
             bodyTxt.setText(txtbody);

                 butTxt.setText(txtbutton);

             dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }

            });

            // Closing clears the showing flags in MEPush and both activities before the dialog is
            // dismissed.
            butTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    PushActivity.DialogIsDismiss=true;
                    PushFragmentActivity.DialogIsDismiss=true;
                    MEPush.dialogPushLibShowing=0;
                    dialog.dismiss();
                }
            });

             // runOnUiThread runs at once when already on the UI thread and posts otherwise; the
             // isShowing check stops a second show of the same dialog.
             act.runOnUiThread(new Runnable() {

                public void run() {
                    if (!dialog.isShowing()) {
                        dialog.show();
                        MEPush.isAlert=0;
                        MEPush.dialogPushLibShowing=1;
                        PushActivity.DialogIsDismiss=false;
                        PushFragmentActivity.DialogIsDismiss=false;
                    }

                }
            });

            return dialog;

        }catch (Exception e)
        {
            e.printStackTrace();
            MEPush.dialogPushLibShowing=0;
            return null;
        }
    }




    /**
     * Two-button alert: the confirm button dismisses and then opens the url through showModalLink
     * when isLink is true or showModalVideo otherwise, passing the body text as the message; the
     * cancel button only dismisses. Failures return null as in showAlertPush.
     */
    public Dialog showAlertPushLinkOrVideo(final Activity act, final String url, final String txtbody, String titleText,final boolean isLink,final String buttonAffiche) {
        try{
            final Dialog dialog = new Dialog(act);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LayoutInflater factory = act.getLayoutInflater();
            View popupView =factory.inflate(R.layout.popup_link_video_alert_view,null);

            dialog.setContentView(popupView);

            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().getAttributes();

            TextView titleTxt=(TextView)popupView.findViewById(R.id.flush_title);
            TextView bodyTxt=(TextView)popupView.findViewById(R.id.flush_content);
            TextView butTxtAnnuler=(TextView)popupView.findViewById(R.id.flush_cancel_button);
            TextView butTxtValider=(TextView)popupView.findViewById(R.id.flush_button);

            if (PushDesignManager.getInstance().getTitleTextFont() != null)
                titleTxt.setTypeface(PushDesignManager.getInstance().getTitleTextFont());
            if (PushDesignManager.getInstance().getTitleTextColor() != 0)
                titleTxt.setTextColor(ContextCompat.getColor(act,PushDesignManager.getInstance().getTitleTextColor()));
            if (PushDesignManager.getInstance().getTitleTextSize() != null)
                titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP,PushDesignManager.getInstance().getTitleTextSize());

            if (PushDesignManager.getInstance().getMessageTextFont() != null)
                bodyTxt.setTypeface(PushDesignManager.getInstance().getMessageTextFont());
            if (PushDesignManager.getInstance().getMessageTextColor() != 0)
                bodyTxt.setTextColor(ContextCompat.getColor(act,PushDesignManager.getInstance().getMessageTextColor()));
            if (PushDesignManager.getInstance().getMessageTextSize() != null)
                bodyTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP,PushDesignManager.getInstance().getMessageTextSize());

            // Cancel-style overrides from PushDesignManager are applied to the view with id
            // flush_button.
            if (PushDesignManager.getInstance().getCancelTextFont() != null)
                butTxtValider.setTypeface(PushDesignManager.getInstance().getCancelTextFont());
            if (PushDesignManager.getInstance().getCancelTextColor() != 0)
                butTxtValider.setTextColor(ContextCompat.getColor(act,PushDesignManager.getInstance().getCancelTextColor()));
            if (PushDesignManager.getInstance().getCancelTextSize() != null)
                butTxtValider.setTextSize(TypedValue.COMPLEX_UNIT_DIP,PushDesignManager.getInstance().getCancelTextSize());
            if (PushDesignManager.getInstance().getCancelButtonBackgroundColor() != 0)
                ViewCompat.setBackgroundTintList(  butTxtValider, ContextCompat.getColorStateList(act, PushDesignManager.getInstance().getCancelButtonBackgroundColor()));

            // Action-style overrides are applied to the view with id flush_cancel_button.
            if (PushDesignManager.getInstance().getActionTextFont() != null)
                butTxtAnnuler.setTypeface(PushDesignManager.getInstance().getActionTextFont());
            if (PushDesignManager.getInstance().getActionTextColor() != 0)
                butTxtAnnuler.setTextColor(ContextCompat.getColor(act,PushDesignManager.getInstance().getActionTextColor()));
            if (PushDesignManager.getInstance().getActionTextSize() != null)
                butTxtAnnuler.setTextSize(TypedValue.COMPLEX_UNIT_DIP,PushDesignManager.getInstance().getActionTextSize());
            if (PushDesignManager.getInstance().getActionButtonBackgroundColor() != 0)
                ViewCompat.setBackgroundTintList(butTxtAnnuler, ContextCompat.getColorStateList(act, PushDesignManager.getInstance().getActionButtonBackgroundColor()));


            bodyTxt.setMovementMethod(new ScrollingMovementMethod());
            titleTxt.setText(titleText);
            bodyTxt.setText(txtbody);

            // Only the confirm button gets caller text; the cancel button keeps the text from the
            // layout.
            butTxtValider.setText(buttonAffiche);

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }

            });
            butTxtAnnuler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    PushActivity.DialogIsDismiss=true;
                    PushFragmentActivity.DialogIsDismiss=true;
                    MEPush.dialogPushLibShowing=0;
                    dialog.dismiss();
                }
            });

            butTxtValider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    PushActivity.DialogIsDismiss=true;
                    PushFragmentActivity.DialogIsDismiss=true;
                    MEPush.dialogPushLibShowing=0;
                    dialog.dismiss();
                    // The dialog is dismissed before the next screen starts, and the call goes
                    // through the shared instance.
                    if (isLink)
                    {
                        PublicMethod.getInstance().showModalLink(act, url,txtbody);
                    }else
                    {
                        PublicMethod.getInstance().showModalVideo(act,url,txtbody);

                    }

                }
            });

            // Here the flags are set before show, so they already read as showing if show throws
            // inside the posted task.
            act.runOnUiThread(new Runnable() {

                public void run() {
                    if (!dialog.isShowing()) {
                        PushActivity.DialogIsDismiss=false;
                        PushFragmentActivity.DialogIsDismiss=false;
                        MEPush.dialogPushLibShowing=1;
                        MEPush.isAlert=0;
                        dialog.show();

                    }

                }
            });

            return dialog;

        }catch (Exception e)
        {
            e.printStackTrace();
            MEPush.dialogPushLibShowing=0;
            return null;
        }
    }



    /**
     * Splits "r,g,b" on commas and parses the first three parts; "70,80,90" gives
     * Color.rgb(70,80,90). Fewer than three parts throw IndexOutOfBoundsException, parts with
     * spaces or non-digits throw NumberFormatException, and extra parts are ignored.
     */
    public int stringToColor(String RGB)
    {
        List<String> colors=new ArrayList<String>();
        String[] items=RGB.split(",");
        for (String item:items)
        {
            colors.add(item);
        }
        return Color.rgb(Integer.parseInt(colors.get(0)),Integer.parseInt(colors.get(1)),Integer.parseInt(colors.get(2)));
    }

    /**
     * Returns the comma-separated parts as raw strings, not trimmed or parsed; "10,5" gives ["10",
     * "5"].
     */
    public List<String> stringToMargin(String RGB)
    {
        List<String> colors=new ArrayList<String>();
        String[] items=RGB.split(",");
        for (String item:items)
        {
            colors.add(item);
        }
        return colors;

    }

    /**
     * Returns an id only for urls that start with http and match the pattern; otherwise returns an
     * empty string.
     */
    public String getYoutubeVideoId(String youtubeUrl)
    {
        String video_id="";
        if (youtubeUrl != null && youtubeUrl.trim().length() > 0 && youtubeUrl.startsWith("http")) {

            String expression = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
            CharSequence input = youtubeUrl;
            Pattern pattern = Pattern.compile(expression,Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(input);
            if (matcher.matches()) {
                // a YouTube video id is 11 characters long
                String groupIndex1 = matcher.group(7);
                if(groupIndex1!=null && groupIndex1.length()==11)
                    video_id = groupIndex1;
            }
        }
        return video_id;
    }



}
