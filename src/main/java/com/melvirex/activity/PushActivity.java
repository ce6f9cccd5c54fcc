/*
 * Shows a push notification payload carried in Intent extras as a dialog, both on first creation
 * and when a new intent reaches a running instance. onCreate and onNewIntent read "at" to pick a
 * plain alert, a link, a video or an action alert, and "tv" to pick a confirmation popup or a
 * modal. An "av" value without an http or https prefix is first resolved through CLGetURL behind a
 * spinner, and a failure goes through the handler to an error alert. MEPush.mepush builds each
 * dialog first, and PublicMethod is the fallback. onPause, onSaveInstanceState, onCreate and
 * onResume carry the dialog, spinner and error state between instances through static and saved
 * fields.
 */
package com.melvirex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.http.CLIResponseHttp;
import com.garvirio.corelib.parser.XmlParseException;
import com.garvirio.corelib.ws.CLGetURL;
import com.garvirio.push.MEPush;
import com.garvirio.pushlib.R;
import com.velrozo.statics.PublicMethod;
import com.velrozo.statics.Singleton;

import java.io.IOException;
import java.util.ArrayList;

public class PushActivity extends Activity {

    /**
     * Latest instance, set in onCreate and onNewIntent and cleared in onDestroy only by the
     * instance it points to; the handler and the error alert use it, so they reach whichever
     * instance is current.
     */
    public static Activity activity=null;
    public static String ACTION = "action notification";
    private boolean isShown = false;
    /**
     * Error alert built by createAndShowAlertError; non-null means it exists and its button has
     * not cleared it yet, which onSaveInstanceState records for the next instance.
     */
    AlertDialog dialogError=null;
    /**
     * Payload in use: the launch intent's extras, a new intent's extras, or the saved bundle,
     * which holds the same keys plus two flags.
     */
    Bundle extras=null;
    /** Static like activity: a request sent before a recreation ends the spinner the newer instance shows. */
    static ProgressDialog getUrlProgress;
    /**
     * Holds the last "av" value; the request callbacks work with their own resolved result instead
     * of this field.
     */
    String url="";
    /**
     * Shared across instances: true once dialoge is closed, false while it shows; onPause keeps
     * dialoge for onResume only while this is false.
     */
    public static boolean DialogIsDismiss = false;
    /**
     * Dialog shown for the payload, assigned during the dispatch or later from a request callback.
     */
    Dialog dialoge = null;
    public static Context context = null;
    /**
     * Created with the activity on the main thread, so messages sent from request callbacks run
     * this alert code on that thread. Any message, whatever its what value, replaces an open error
     * alert and spinner with a new error alert.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (dialogError != null)
                dialogError.dismiss();
            dismissUrlProgress();
            dialogError = null;
            System.out.println("error showed before");
            // After the current instance is destroyed the static reference is null, so no alert is
            // built on a dead window.
            if (activity == null)
                return;
            createAndShowAlertError(activity, activity.getString(R.string.error_get_url));
            System.out.println("error showed after");
        }
    };

    /**
     * Runs the same dispatch as onCreate when a push reaches this existing instance; the new
     * intent's extras replace the current payload, while getIntent still returns the launching
     * intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        extras = intent.getExtras();
        activity=this;
        // Without a message nothing is shown and dialoge keeps its previous value.
        if (extras == null || extras.getString("message") == null) {

        }
        else {
            // autoPush is false when the key is absent; when true, the PublicMethod popups below
            // are used only if MEPush.shouldShowPopupPushNotif allows them.
            boolean autoPush=false;
            if(extras.containsKey("autoPush"))
                autoPush=extras.getBoolean("autoPush");
            // No "at" means a plain alert with a close button; "title" must be present too, since
            // its value is dereferenced.
            if(extras.getString("at")==null){
                // MEPush.mepush gets the first chance to build the dialog; a null result hands the
                // display to the fallback.
                dialoge = MEPush.mepush.showAlertFlash(activity, getString(R.string.button_fermer), extras.getString("message").toString(), extras.getString("title").toString());
                if(dialoge==null) {
                    if(MEPush.shouldShowPopupPushNotif || !autoPush)
                        dialoge = PublicMethod.getInstance().showAlertPush(activity, getString(R.string.button_fermer), extras.getString("message").toString(), extras.getString("title").toString());
                }
            } else {
            // Link type: "tv" equal to "p" gives a confirmation popup, any other value a modal
            // link. "tv" must be present whenever "at" is "l" or "v".
            if(extras.getString("at").equals("l")){
                if(extras.getString("tv").equals("p")){
                    url= extras.getString("av");
                    if(!(url.startsWith("http://") || url.startsWith("https://"))) {
                        // An existing spinner, such as one restored after recreation, is reused
                        // instead of stacked.
                        if (getUrlProgress == null)
                            getUrlProgress = ProgressDialog.show(activity, null, getString(R.string.chargement), true);
                        getUrlProgress.setCancelable(false);
                        // Final copy so the anonymous callback can read the flag.
                        final boolean isautoPush=autoPush;
                        CLGetURL.mpGetUrlWS(getApplicationContext(), url, new CLIResponseHttp() {
                            @Override
                            public void onSuccess(String urlResult) {
                                // Exceptions while showing the result are only printed; the
                                // spinner is already gone by then.
                                try{
                                    dismissUrlProgress();
                                    // The service must answer with an http or https address; any
                                    // other answer is treated like a failed request.
                                    if(!(urlResult.startsWith("http://") || urlResult.startsWith("https://")))
                                        handler.sendEmptyMessage(0);
                                    else {
                                        // true is passed on the link path and false on the video
                                        // path, in both the MEPush and PublicMethod confirmation
                                        // calls.
                                        dialoge= MEPush.mepush.showAlertConfirmation(activity, urlResult, extras.getString("message").toString(), extras.getString("title").toString(), true, extras.getString("ab").toString());
                                        if(dialoge==null){
                                            if(MEPush.shouldShowPopupPushNotif || !isautoPush)
                                                dialoge = PublicMethod.getInstance().showAlertPushLinkOrVideo(activity, urlResult, extras.getString("message"), extras.getString("title"), true, extras.getString("ab").toString());
                                        }
                                    }

                                }catch (Exception e){e.printStackTrace();}
                            }

                            @Override
                            public void onFailed(String codeException, String descriptionException) {
                                // Failure closes the spinner before the handler posts the error
                                // alert.
                                dismissUrlProgress();
                                handler.sendEmptyMessage(0);
                            }
                        });
                    } else {
                        // An address that already has a web prefix is shown at once, with no
                        // spinner or request.
                        dialoge = MEPush.mepush.showAlertConfirmation(activity, url, extras.getString("message").toString(), extras.getString("title").toString(), true, extras.getString("ab").toString());
                        if(dialoge==null){
                            if(MEPush.shouldShowPopupPushNotif || !autoPush)
                                dialoge = PublicMethod.getInstance().showAlertPushLinkOrVideo(activity, url, extras.getString("message"), extras.getString("title"), true, extras.getString("ab").toString());
                        }
                    }
                }
                else
                {
                    url= extras.getString("av");
                    // Modal link path: showModalLink returns a boolean, not a dialog, so dialoge
                    // is left unchanged and gets no listeners for it.
                    if(!(url.startsWith("http://") || url.startsWith("https://"))) {

                        if (getUrlProgress == null)
                            getUrlProgress = ProgressDialog.show(activity, null, getString(R.string.chargement), true);
                        getUrlProgress.setCancelable(false);
                        CLGetURL.mpGetUrlWS(getApplicationContext(), url, new CLIResponseHttp() {
                            @Override
                            public void onSuccess(String urlResult) {
                                try{
                                    dismissUrlProgress();
                                    if(!(urlResult.startsWith("http://") || urlResult.startsWith("https://")))
                                        handler.sendEmptyMessage(0);
                                    else {
                                        // This fallback depends only on shouldShowPopupPushNotif;
                                        // autoPush is not consulted on the modal paths.
                                        if(!MEPush.mepush.showModalLink(activity,urlResult, extras.getString("message")) && MEPush.shouldShowPopupPushNotif)
                                            PublicMethod.getInstance().showModalLink(activity,urlResult, extras.getString("message"));
                                    }
                                }catch (Exception e){e.printStackTrace();}

                            }

                            @Override
                            public void onFailed(String codeException, String descriptionException) {
                                dismissUrlProgress();
                                handler.sendEmptyMessage(0);

                            }
                        });
                    } else {
                        if(!MEPush.mepush.showModalLink(activity, url, extras.getString("message")) && MEPush.shouldShowPopupPushNotif)
                            PublicMethod.getInstance().showModalLink(activity,url, extras.getString("message"));
                    }
                }
            } else if(extras.getString("at").equals("v")){
                // Video type reads "av" before checking "tv"; the branches mirror the link ones,
                // with false passed to the confirmation calls and showModalVideo used for the
                // modal.
                url= extras.getString("av");
                if(extras.getString("tv").equals("p")){
                    if(!(url.startsWith("http://") || url.startsWith("https://"))) {

                        if (getUrlProgress == null)
                            getUrlProgress = ProgressDialog.show(activity, null, getString(R.string.chargement), true);
                        getUrlProgress.setCancelable(false);
                        final boolean isautoPush=autoPush;
                        CLGetURL.mpGetUrlWS(getApplicationContext(), url, new CLIResponseHttp() {
                            @Override
                            public void onSuccess(String urlResult) {
                                try{
                                    dismissUrlProgress();
                                    if(!(urlResult.startsWith("http://") || urlResult.startsWith("https://")))
                                        handler.sendEmptyMessage(0);
                                    else{
                                        dialoge= MEPush.mepush.showAlertConfirmation(activity, urlResult, extras.getString("message"), extras.getString("title"), false, extras.getString("ab").toString());
                                        if(dialoge==null){
                                            if(MEPush.shouldShowPopupPushNotif || !isautoPush)
                                                dialoge = PublicMethod.getInstance().showAlertPushLinkOrVideo(activity, urlResult, extras.getString("message"), extras.getString("title"), false, extras.getString("ab").toString());
                                        }
                                    }

                                }catch (Exception e){e.printStackTrace();}
                            }

                            @Override
                            public void onFailed(String codeException, String descriptionException) {
                                dismissUrlProgress();
                                handler.sendEmptyMessage(0);

                            }
                        });
                    } else{
                        dialoge= MEPush.mepush.showAlertConfirmation(activity, url, extras.getString("message"), extras.getString("title"), false, extras.getString("ab").toString());
                        if(dialoge==null){
                            if(MEPush.shouldShowPopupPushNotif || !autoPush)
                                dialoge = PublicMethod.getInstance().showAlertPushLinkOrVideo(activity, url, extras.getString("message"), extras.getString("title"), false, extras.getString("ab").toString());
                        }
                    }
                } else {
                    url= extras.getString("av");
                    if(!(url.startsWith("http://") || url.startsWith("https://"))) {

                        if (getUrlProgress == null)
                            getUrlProgress = ProgressDialog.show(activity, null, getString(R.string.chargement), true);
                        getUrlProgress.setCancelable(false);
                        CLGetURL.mpGetUrlWS(getApplicationContext(), url, new CLIResponseHttp() {
                            @Override
                            public void onSuccess(String urlResult) {
                                try{
                                    dismissUrlProgress();
                                    if (!(urlResult.startsWith("http://") || urlResult.startsWith("https://")))
                                        handler.sendEmptyMessage(0);
                                    else {
                                        // The nested ifs apply the same rule as the modal link:
                                        // fall back only when MEPush declines and popups are
                                        // allowed.
                                        if (!MEPush.mepush.showModalVideo(activity, urlResult, extras.getString("message")))
                                            if(MEPush.shouldShowPopupPushNotif)
                                                PublicMethod.getInstance().showModalVideo(activity,urlResult, extras.getString("message"));
                                    }
                                }catch (Exception e){e.printStackTrace();}

                            }

                            @Override
                            public void onFailed(String codeException, String descriptionException) {
                                dismissUrlProgress();
                                handler.sendEmptyMessage(0);

                            }
                        });
                    } else {
                        if (!MEPush.mepush.showModalVideo(activity,url, extras.getString("message")))
                            if(MEPush.shouldShowPopupPushNotif)
                                PublicMethod.getInstance().showModalVideo(activity,url, extras.getString("message"));
                    }
                }
            } else {
                // Any other "at" value builds an action alert; it needs both "message" and "av",
                // otherwise nothing is shown.
                if(extras.getString("message")!=null &&  extras.getString("av")!=null){
                    // The text is the message followed by the value of each key named by
                    // setActionParamPush, each ending in " \n"; e.g. message "Hi" with keys a=1
                    // and b=2 gives "Hi \n1 \n2 \n". Every listed key must be in extras, as its
                    // value is dereferenced.
                    String msg=extras.getString("message").toString()+" \n";
                    if(MEPush.mepush.setActionParamPush()!=null){
                        for(String s: MEPush.mepush.setActionParamPush()){
                            msg=msg+extras.getString(s).toString()+" \n";
                        }
                    }
                    // "ab" becomes the button text, and the key list is passed on as an empty list
                    // when setActionParamPush returns null; the PublicMethod fallback receives
                    // only the text.
                    dialoge= MEPush.mepush.showAlertFlashWithActions(activity, extras.getString("ab").toString(), msg, extras.getString("title").toString(), MEPush.mepush.setActionParamPush()!=null?MEPush.mepush.setActionParamPush():new ArrayList<String>());
                    if(dialoge==null){
                        if(MEPush.shouldShowPopupPushNotif || !autoPush)
                            dialoge = PublicMethod.getInstance().showAlertPush(activity, extras.getString("ab").toString(), msg, extras.getString("title").toString());
                    }
                }
            }
            // Reached only when "at" is set, including when a request is still pending or nothing
            // was shown; a plain alert payload does not mark a message as received.
            Singleton.getInstance().setMessageReceived(true);
            }
        }
        // Only a dialog assigned during the synchronous dispatch gets these listeners; one
        // assigned later in a request callback gets none, and DialogIsDismiss keeps its earlier
        // value.
        if(dialoge!=null){
            // Seeded from the current state because the dialog may already be showing, in which
            // case onShow would not fire for it.
            DialogIsDismiss = !dialoge.isShowing();
            dialoge.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    DialogIsDismiss=true;
                }
            });
            dialoge.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    DialogIsDismiss=false;
                }
            });
        }


        super.onNewIntent(intent);
    }

    /** Closes the spinner of a link request, if one is showing, and forgets it. */
    private void dismissUrlProgress() {
        if (getUrlProgress != null)
            getUrlProgress.dismiss();
        getUrlProgress = null;
    }

    /**
     * Closes this instance's dialogs before it leaves the foreground; dialoge itself is kept
     * unless flagged closed, so onResume can show it again.
     */
    @Override
    protected void onPause() {
        // While the payload dialog is up, the error alert and spinner are cleared along with it.
        if(dialoge != null && dialoge.isShowing()){
            if(dialogError != null)
                dialogError.dismiss();
            dismissUrlProgress();
            dialogError = null;
            dialoge.dismiss();
        }
        // Only dismissed, not nulled, so onSaveInstanceState still records that a request was
        // pending.
        if (getUrlProgress != null) {
            getUrlProgress.dismiss();
        }
        // Likewise dialogError stays set, unless cleared above, so saved state can ask for the
        // error alert again.
        if (dialogError != null) {
            dialogError.dismiss();
        }
        // A dialog known to be closed is dropped so onResume does not show it again.
        if(DialogIsDismiss)
            dialoge = null;
        super.onPause();
    }

    /**
     * Saves the payload only while it has a dialog, plus two flags that tell the next onCreate to
     * rebuild the error alert or the spinner.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Starts the bundle empty, so only the payload and flags precede what super adds.
        outState.clear();
        // The payload needs both message and title; without a dialog it is not saved, and the
        // recreated instance shows nothing for it.
        if(!(extras==null || extras.getString("message")==null || extras.getString("title")==null)){
            if(dialoge!=null){
                outState.putAll(extras);
            }
        }
        if (getUrlProgress != null) {
            outState.putBoolean("getUrlProgress", true);
        }
        else
            outState.putBoolean("getUrlProgress", false);
        // The error alert wins over the spinner: when both exist, only the error flag is true.
        if (dialogError != null) {
            outState.putBoolean("dialogError", true);
            outState.putBoolean("getUrlProgress", false);
        } else
            outState.putBoolean("dialogError", false);
        // References are cleared after recording, so the next instance rebuilds from the flags
        // instead of from these objects.
        dialogError = null;
        getUrlProgress = null;
        super.onSaveInstanceState(outState);
    }

    /**
     * Sets up shared state, restores or reads the payload, then runs the same dispatch as
     * onNewIntent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static reference and the Singleton context are set first so the handler and the
        // dispatch work on this instance.
        activity=this;
        Singleton.getInstance().setContext(this);
        MEPush.initPush(this);
        // A failed config parse is only printed; the dispatch below still runs.
        try {
			Singleton.getInstance().parseConfigFile();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlParseException e) {
			e.printStackTrace();
		}
        // Saved state without message or title means no payload was saved, and only the error or
        // spinner flag applies. With a payload, the saved bundle itself becomes extras and the
        // dispatch runs again, including a new request for a value without a web prefix.
        if(savedInstanceState==null || savedInstanceState.getString("message")==null || savedInstanceState.getString("title")==null){
            if( savedInstanceState != null )
            {
                // The error flag takes priority; the handler rebuilds the alert on this instance.
                if(savedInstanceState.getBoolean("dialogError"))
                    handler.sendEmptyMessage(0);
                else if (savedInstanceState.getBoolean("getUrlProgress")){
                    // A spinner still held in the static field from an earlier instance is closed
                    // before a new one is shown on this window; unlike the request paths, this one
                    // is cancelable, so back can close it.
                    if (getUrlProgress != null && getUrlProgress.isShowing())
                        getUrlProgress.dismiss();
                    getUrlProgress = null;
                    getUrlProgress = ProgressDialog.show(activity, null, getString(R.string.chargement), true);
                    getUrlProgress.setCancelable(true);
                }
            } else {
                // Only a creation with no saved state reads the launch intent; a recreation whose
                // saved state has no payload shows nothing.
                extras = getIntent().getExtras();
            }
        }else
            extras=savedInstanceState;

        // From here the dispatch matches onNewIntent key for key, reading extras that may now be
        // the saved bundle.
        if (extras == null || extras.getString("message") == null) {

        } else {
            boolean autoPush=false;
            if(extras.containsKey("autoPush"))
                autoPush=extras.getBoolean("autoPush");
            // Plain alert when "at" is absent, with the same MEPush-then-PublicMethod order.
            if(extras.getString("at")==null){
                dialoge = MEPush.mepush.showAlertFlash(activity, getString(R.string.button_fermer), extras.getString("message").toString(), extras.getString("title").toString());
                if(dialoge==null){
                    if(MEPush.shouldShowPopupPushNotif || !autoPush)
                        dialoge = PublicMethod.getInstance().showAlertPush(activity, getString(R.string.button_fermer), extras.getString("message").toString(), extras.getString("title").toString());
                }
            } else {
            if(extras.getString("at").equals("l")){
                if(extras.getString("tv").equals("p")){
                    url= extras.getString("av");
                    // A restored spinner is reused by this request, and its cancelable flag is set
                    // back to false.
                    if(!(url.startsWith("http://") || url.startsWith("https://"))) {
                        if (getUrlProgress == null)
                            getUrlProgress = ProgressDialog.show(activity, null, getString(R.string.chargement), true);
                        getUrlProgress.setCancelable(false);
                        final boolean isautoPush=autoPush;
                        CLGetURL.mpGetUrlWS(getApplicationContext(), url, new CLIResponseHttp() {
                            @Override
                            public void onSuccess(String urlResult) {
                                try{
                                    dismissUrlProgress();
                                    if(!(urlResult.startsWith("http://") || urlResult.startsWith("https://")))
                                        handler.sendEmptyMessage(0);
                                    else {
                                        // The callback writes dialoge after onCreate has returned,
                                        // so the listener block at the end never sees this dialog.
                                        dialoge= MEPush.mepush.showAlertConfirmation(activity, urlResult, extras.getString("message"), extras.getString("title"), true, extras.getString("ab").toString());
                                        if(dialoge==null){
                                            if(MEPush.shouldShowPopupPushNotif || !isautoPush)
                                                dialoge = PublicMethod.getInstance().showAlertPushLinkOrVideo(activity, urlResult, extras.getString("message"), extras.getString("title"), true, extras.getString("ab").toString());
                                        }
                                    }

                                }catch (Exception e){e.printStackTrace();}
                            }

                            @Override
                            public void onFailed(String codeException, String descriptionException) {
                                dismissUrlProgress();
                                handler.sendEmptyMessage(0);
                            }
                        });
                    } else {
                        dialoge = MEPush.mepush.showAlertConfirmation(activity, url, extras.getString("message"), extras.getString("title"), true, extras.getString("ab").toString());
                        if(dialoge==null){
                            if(MEPush.shouldShowPopupPushNotif || !autoPush)
                                dialoge = PublicMethod.getInstance().showAlertPushLinkOrVideo(activity, url, extras.getString("message"), extras.getString("title"), true, extras.getString("ab").toString());
                        }
                    }
                }
                else
                {
                    url= extras.getString("av");
                    if(!(url.startsWith("http://") || url.startsWith("https://"))) {

                        if (getUrlProgress == null)
                            getUrlProgress = ProgressDialog.show(activity, null, getString(R.string.chargement), true);
                        getUrlProgress.setCancelable(false);
                        // The resolved address opens a modal link; a failed request or a non-web
                        // answer leads to the error alert.
                        CLGetURL.mpGetUrlWS(getApplicationContext(), url, new CLIResponseHttp() {
                            @Override
                            public void onSuccess(String urlResult) {
                                try{
                                    dismissUrlProgress();
                                    if(!(urlResult.startsWith("http://") || urlResult.startsWith("https://")))
                                        handler.sendEmptyMessage(0);
                                    else {
                                        // The fallback needs shouldShowPopupPushNotif, whatever
                                        // autoPush says.
                                        if(!MEPush.mepush.showModalLink(activity,urlResult, extras.getString("message")) && MEPush.shouldShowPopupPushNotif)
                                            PublicMethod.getInstance().showModalLink(activity,urlResult, extras.getString("message"));
                                    }
                                }catch (Exception e){e.printStackTrace();}

                            }

                            @Override
                            public void onFailed(String codeException, String descriptionException) {
                                dismissUrlProgress();
                                handler.sendEmptyMessage(0);

                            }
                        });
                    } else {
                        if(!MEPush.mepush.showModalLink(activity, url, extras.getString("message")) && MEPush.shouldShowPopupPushNotif)
                            PublicMethod.getInstance().showModalLink(activity,url, extras.getString("message"));
                    }
                }
            } else if(extras.getString("at").equals("v")){
                // Video branch, laid out like the one in onNewIntent.
                url= extras.getString("av");
                if(extras.getString("tv").equals("p")){
                    if(!(url.startsWith("http://") || url.startsWith("https://"))) {

                        if (getUrlProgress == null)
                            getUrlProgress = ProgressDialog.show(activity, null, getString(R.string.chargement), true);
                        getUrlProgress.setCancelable(false);
                        final boolean isautoPush=autoPush;
                        CLGetURL.mpGetUrlWS(getApplicationContext(), url, new CLIResponseHttp() {
                            @Override
                            public void onSuccess(String urlResult) {
                                try{
                                    dismissUrlProgress();
                                    if(!(urlResult.startsWith("http://") || urlResult.startsWith("https://")))
                                        handler.sendEmptyMessage(0);
                                    else{
                                        dialoge= MEPush.mepush.showAlertConfirmation(activity, urlResult, extras.getString("message"), extras.getString("title"), false, extras.getString("ab").toString());
                                        if(dialoge==null){
                                            if(MEPush.shouldShowPopupPushNotif || !isautoPush)
                                                dialoge = PublicMethod.getInstance().showAlertPushLinkOrVideo(activity, urlResult, extras.getString("message"), extras.getString("title"), false, extras.getString("ab").toString());
                                        }
                                    }

                                }catch (Exception e){e.printStackTrace();}
                            }

                            @Override
                            public void onFailed(String codeException, String descriptionException) {
                                dismissUrlProgress();
                                handler.sendEmptyMessage(0);

                            }
                        });
                    } else{
                        dialoge= MEPush.mepush.showAlertConfirmation(activity, url, extras.getString("message"), extras.getString("title"), false, extras.getString("ab").toString());
                        if(dialoge==null){
                            if(MEPush.shouldShowPopupPushNotif || !autoPush)
                                dialoge = PublicMethod.getInstance().showAlertPushLinkOrVideo(activity, url, extras.getString("message"), extras.getString("title"), false, extras.getString("ab").toString());
                        }
                    }
                } else {
                    url= extras.getString("av");
                    if(!(url.startsWith("http://") || url.startsWith("https://"))) {

                        if (getUrlProgress == null)
                            getUrlProgress = ProgressDialog.show(activity, null, getString(R.string.chargement), true);
                        getUrlProgress.setCancelable(false);
                        CLGetURL.mpGetUrlWS(getApplicationContext(), url, new CLIResponseHttp() {
                            @Override
                            public void onSuccess(String urlResult) {
                                try{
                                    dismissUrlProgress();
                                    if (!(urlResult.startsWith("http://") || urlResult.startsWith("https://")))
                                        handler.sendEmptyMessage(0);
                                    else {
                                        // The modal video falls back to PublicMethod only when
                                        // MEPush returns false and popups are allowed.
                                        if (!MEPush.mepush.showModalVideo(activity, urlResult, extras.getString("message")))
                                            if(MEPush.shouldShowPopupPushNotif)
                                                PublicMethod.getInstance().showModalVideo(activity,urlResult, extras.getString("message"));
                                    }
                                }catch (Exception e){e.printStackTrace();}

                            }

                            @Override
                            public void onFailed(String codeException, String descriptionException) {
                                dismissUrlProgress();
                                handler.sendEmptyMessage(0);

                            }
                        });
                    } else {
                        if (!MEPush.mepush.showModalVideo(activity,url, extras.getString("message")))
                            if(MEPush.shouldShowPopupPushNotif)
                                PublicMethod.getInstance().showModalVideo(activity,url, extras.getString("message"));
                    }
                }
            } else {
                if(extras.getString("message")!=null &&  extras.getString("av")!=null){
                    // Same text layout as in onNewIntent: the message, then one line per listed
                    // key.
                    String msg=extras.getString("message").toString()+" \n";
                    if(MEPush.mepush.setActionParamPush()!=null){
                        for(String s: MEPush.mepush.setActionParamPush()){
                            msg=msg+extras.getString(s).toString()+" \n";
                        }
                    }
                    dialoge= MEPush.mepush.showAlertFlashWithActions(activity, extras.getString("ab").toString(), msg, extras.getString("title").toString(), MEPush.mepush.setActionParamPush()!=null?MEPush.mepush.setActionParamPush():new ArrayList<String>());
                    if(dialoge==null){
                        if(MEPush.shouldShowPopupPushNotif || !autoPush)
                            dialoge = PublicMethod.getInstance().showAlertPush(activity, extras.getString("ab").toString(), msg, extras.getString("title").toString());
                    }
                }
            }
            // Set only when "at" is present, as in onNewIntent.
            Singleton.getInstance().setMessageReceived(true);
            }
        }

        // Seeds DialogIsDismiss and attaches the listeners for a dialog built synchronously in
        // this onCreate.
        if(dialoge!=null){
            DialogIsDismiss = !dialoge.isShowing();
            dialoge.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    DialogIsDismiss=true;
                }
            });
            dialoge.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    DialogIsDismiss=false;
                }
            });
        }
    }
    /**
     * Clears the static reference only if it still points here; an older instance destroyed after
     * a newer one was created leaves the newer reference in place.
     */
    @Override
    protected void onDestroy() {
        if (activity == this)
            activity = null;
        super.onDestroy();
    }

    /**
     * Re-shows a payload dialog that onPause kept, then sets the status bar flag and registers the
     * device on each resume.
     */
    @Override
    protected void onResume() {

        if(dialoge != null && !dialoge.isShowing()){
            dialoge.show();
        }

        super.onResume();
        Singleton.getInstance().setExistStatusBar(true);
        // Registration runs on every resume and uses the application context, not this activity.
        CLMainCoreLManager.clRegisterDevice(getApplicationContext());
    }

    /**
     * Finishes the activity explicitly before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Builds the non-cancelable error alert on the static current instance, while the parameter
     * only supplies strings; the spinner is closed first, and the alert stays in dialogError until
     * its button is pressed.
     */
    void createAndShowAlertError(final Activity activity, String message){
        dialogError = new AlertDialog.Builder(PushActivity.activity).create();
        dialogError.setTitle(null);
        dialogError.setCancelable(false);
        dialogError.setMessage(message);
        dialogError.setButton(AlertDialog.BUTTON_NEUTRAL, activity.getString(R.string.connexion_dispo_ok),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The button clears the field so onPause and onSaveInstanceState no longer
                        // see an open error.
                        dialogError.dismiss();
                        dialogError=null;

                    }
                });
        if (getUrlProgress != null) {
            getUrlProgress.dismiss();
        }
        getUrlProgress = null;
        // A newly built dialog is not showing yet, so this dismiss has no effect and the isShowing
        // check passes.
        dialogError.dismiss();
        if(!dialogError.isShowing()) {
            // show is wrapped so a failure, such as a window that is no longer valid, is only
            // printed and no alert appears.
            try {
                dialogError.show();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

}
