/*
 * Runs the update check and shows the resulting update dialog. clCheckForUpdate starts a
 * background task that queries the update web service, then uses stored launch counts and popup
 * dates to decide whether the popup is due. Back on the UI thread it shows the dialog through
 * showDialog and showAlertPush and reports the outcome to the delegate. Static fields hold the
 * listener, the dialog, the last fetched model and the popup flag, and they are shared by the
 * task, the dialog's click handlers and CFUVersionManager. initCFUParams must run before
 * clCheckForUpdate so that the version, culture and listener are set.
 */
package com.garvirio.cfulib;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garvirio.cfulib.utils.CFUDateUtils;
import com.garvirio.corelib.model.CFUVersionInfo;
import com.garvirio.corelib.persistance.CFUPersistance;
import com.garvirio.corelib.util.CLUtilities;
import com.garvirio.corelib.ws.CLCeckFUpdateWS;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CFUManager {
    /**
     * Set by initCFUParams. Every callback site checks it for null, so a missing delegate only
     * silences the notifications.
     */
    static CFUVersionDelegate CFUListener;
    /**
     * The one dialog shared by showDialog, showAlertPush, the button handlers and
     * CFUVersionManager. Each showAlertPush call overwrites it.
     */
    static Dialog dialog;
    /**
     * Read from persistence on each check and compared with the fetched version. This tells a
     * version seen for the first time apart from a repeat of the same version.
     */
    static String lastNewVersionSaved;

    public Activity _context;
    /**
     * Written by the background task and read by onPostExecute. It is cleared at the start of each
     * check and again after a dialog is shown.
     */
    static boolean showPopup = false;
    /**
     * When true, it blocks the web call, the persistence step and any dialog.
     */
    static boolean cancelAllOperation = false;
    /**
     * Holds the last result from the web service. It is also copied into
     * CFUVersionManager.cfuVersionmodelInfo, and CFUVersionManager.showDialog rebuilds the dialog
     * from it.
     */
    static CFUVersionInfo modelInfo;
    private static CFUManager instanceCFUManager;
    private String cultureCFU;
    private String app_versionCFU;


    /**
     * The constructor runs only once, so these flags are not reset by later getInstance calls.
     */
    private CFUManager() {
        showPopup = false;
        cancelAllOperation = false;
    }


    public static CFUManager getInstance() {
        if (instanceCFUManager == null) {
            instanceCFUManager = new CFUManager();
        }
        return instanceCFUManager;
    }


    /**
     * Only stores the values. CFUVersionManager passes a non-empty preferred language as culture,
     * and falls back to the device locale otherwise.
     */
    public void initCFUParams(Activity context, String culture, String app_version, CFUVersionDelegate CFUDelegate) {
        cultureCFU = culture;
        app_versionCFU = app_version;
        _context = context;
        CFUListener = CFUDelegate;

    }

    /**
     * Network and persistence run in doInBackground; the dialog and the delegate callback run in
     * onPostExecute on the UI thread. The activity passed in is the one the dialog attaches to.
     */
    public void clCheckForUpdate(final Activity activity) {
        AsyncTask<Void, Void, Void> getUpdateInformation = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Cleared first so that a popup decision from an earlier run cannot carry over.
                showPopup = false;

                boolean IS_CONNECTED = CLUtilities.getInstance().getStatusConnection(activity.getApplicationContext());
                // When offline, nothing is fetched and showPopup stays false. onPostExecute then
                // falls back to the cached info, which it shows only for a blocking update.
                if (IS_CONNECTED && !cancelAllOperation) {
                    System.out.println("IS_CONNECTED*******");

                    // A non-null preferred language overrides the culture stored by initCFUParams.
                    if (CFUVersionManager.getInstance().getPreferedLanguage() != null) {
                        modelInfo = CLCeckFUpdateWS.clCeckForUpdateWS(activity.getApplicationContext(), app_versionCFU, CFUVersionManager.getInstance().getPreferedLanguage());

                    } else {
                        modelInfo = CLCeckFUpdateWS.clCeckForUpdateWS(activity.getApplicationContext(), app_versionCFU, cultureCFU);
                    }
                    lastNewVersionSaved = CFUPersistance.getInstance().getLastNewVersionUpdate(activity.getApplicationContext());
                    CFUVersionManager.getInstance().cfuVersionmodelInfo = modelInfo;
                    try {
                        // Any exception in this block is printed and swallowed. showPopup keeps
                        // whatever value it had reached at that point.
                        if (modelInfo != null && modelInfo.isHasUpdate() && !cancelAllOperation) {
                            // Saves the fetched info so that a later offline start can still show
                            // a blocking dialog from it.
                            CFUPersistance.getInstance().saveUpdateInfo(modelInfo, activity.getApplicationContext());
                            Calendar calendar = Calendar.getInstance();
                            // The same formatted string is saved as the last popup time and later
                            // parsed back with CFUDateUtils.stringTodate to count days.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M/yyyy HH:mm:ss");
                            String datestring = dateFormat.format(calendar.getTime());//casting the Date object to the wanted String format


                            // A version not seen before always sets showPopup and records the
                            // version. The launch-count and day rules below therefore apply only
                            // to repeats of the same version.
                            if (!modelInfo.getVersion().equals(lastNewVersionSaved)) {

                                // A first sighting of a non-blocking update also resets the launch
                                // count to 0 and stamps now as the last popup time, which starts
                                // both throttles fresh.
                                if (!modelInfo.isWillBlock()) {
                                    showPopup = true;
                                    CFUPersistance.getInstance().saveLunshcount(0, activity.getApplicationContext());
                                    CFUPersistance.getInstance().saveLastLunshPopup(datestring, activity.getApplicationContext());

                                } else {
                                    showPopup = true;
                                }
                                //save in shared preferences the new Version
                                CFUPersistance.getInstance().saveLastNewVersionUpdate(modelInfo.getVersion(), activity.getApplicationContext());
                            } else {


                                // A repeat of a non-blocking update is throttled by the two rules
                                // below. A blocking update sets showPopup every time.
                                if (!modelInfo.isWillBlock()) {
                                    //Check system call
                                    int lunchCount = CFUPersistance.getInstance().getLunshcount(activity.getApplicationContext());
                                    // Launch rule: with getDisplayLaunch() at 5 and a stored count
                                    // of 5, the popup shows and the count returns to 0.
                                    if (lunchCount >= modelInfo.getDisplayLaunch()) {
                                        showPopup = true;
                                        CFUPersistance.getInstance().saveLunshcount(0, activity.getApplicationContext());
                                        CFUPersistance.getInstance().saveLastLunshPopup(datestring, activity.getApplicationContext());
                                    }

                                    //check Date call

                                    String lastLaunchPopup = CFUPersistance.getInstance().getLastLunshPopup(activity.getApplicationContext());

                                    // Now is parsed back from the same formatted string, so both
                                    // dates share the same format and precision.
                                    Date date = CFUDateUtils.getInstance().stringTodate(datestring);
                                    if (lastLaunchPopup != null && lastLaunchPopup.length() > 0) {
                                        Date lastLaunchPopupDate = CFUDateUtils.getInstance().stringTodate(lastLaunchPopup);
                                        // Day rule: a last popup 3 days ago with getDisplayEvery()
                                        // at 3 gives a diff of 3, so the popup shows; a
                                        // getDisplayEvery() of 0 turns this rule off. If the
                                        // launch rule above just saved now, diff is 0 here, so
                                        // this rule does not fire again.
                                        int diff = (int) CFUDateUtils.getInstance().differenceBetweenDateInDay(lastLaunchPopupDate, date);
                                        if (diff >= modelInfo.getDisplayEvery() && modelInfo.getDisplayEvery() > 0) {
                                            showPopup = true;
                                            CFUPersistance.getInstance().saveLastLunshPopup(datestring, activity.getApplicationContext());
                                            CFUPersistance.getInstance().saveLunshcount(0, activity.getApplicationContext());

                                        }

                                    } else {
                                        // A missing stored popup time counts as due: the popup
                                        // shows and both counters start.
                                        showPopup = true;
                                        CFUPersistance.getInstance().saveLastLunshPopup(datestring, activity.getApplicationContext());
                                        CFUPersistance.getInstance().saveLunshcount(0, activity.getApplicationContext());
                                    }

                                } else {
                                    showPopup = true;
                                }

                            }
                        } else {
                            // Reached when there is no update or the run was cancelled. null is
                            // handed to the same store that the offline fallback in onPostExecute
                            // reads back.
                            CFUPersistance.getInstance().saveUpdateInfo(null, activity.getApplicationContext());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                Boolean isPopupShowen = false;
                // isPopupShowen becomes true even when activity is null, so the delegate then
                // receives UpdateAvailable.
                if (showPopup && modelInfo != null && !cancelAllOperation) {
                    if (activity != null) {
                        CFUManager.showDialog(modelInfo, activity);
                    }
                    showPopup = false;
                    isPopupShowen = true;
                } else {
                    //get last version information
                    CFUVersionInfo cacheModelInfo = CFUPersistance.getInstance().getUpdateInfo(activity.getApplicationContext());
                    // Offline fallback: while disconnected, only a cached update marked willBlock
                    // is shown, so a mandatory update can still appear without a network
                    // connection.
                    boolean IS_CONNECTED = CLUtilities.getInstance().getStatusConnection(activity.getApplicationContext());
                    if (!IS_CONNECTED && cacheModelInfo != null && cacheModelInfo.isWillBlock() && !cancelAllOperation) {
                        CFUManager.showDialog(cacheModelInfo, activity);
                        isPopupShowen = true;
                        showPopup = false;
                    }

                }
                // One availability callback fires per check, chosen by whether a dialog was
                // requested. An offline run with no blocking cache, or a run whose fetch threw,
                // reports no update.
                if (!isPopupShowen) {
                    if (CFUListener != null) {
                        CFUListener.CFUVersionNoUpdateAvailable();
                    }
                } else {
                    if (CFUListener != null)
                        CFUListener.CFUVersionUpdateAvailable();
                }
            }
        };
        // AsyncTask requires execute() to be called on the UI thread, so clCheckForUpdate must be
        // called from there.
        getUpdateInformation.execute();

    }

    /**
     * Dismisses any visible dialog and reloads popup config through CFUPopupParams. It then builds
     * a new dialog with showAlertPush and shows it only if the activity is not finishing. A
     * failure while dismissing or loading config is printed and does not stop the build.
     */
    public static void showDialog(CFUVersionInfo modelInfos, Activity _context) {

        try {
            if (dialog != null)
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            CFUPopupParams.getInstance().setContext(_context);
            CFUPopupParams.getInstance().parseConfigFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // showAlertPush assigns the static dialog itself and returns it. It returns null on any
        // exception, and then nothing is shown.
        dialog = null;
        dialog = showAlertPush(_context, modelInfos);
        if (_context != null)
            if (!_context.isFinishing())
                if (dialog != null)
                    dialog.show();
        // Sizing is applied after show(). doKeepDialog does nothing when the build returned null.
        doKeepDialog(dialog);
    }


    /**
     * Copies the current window attributes and sets width and height to WRAP_CONTENT, so the
     * window takes the size of its layout.
     */
    private static void doKeepDialog(Dialog dialog) {
        if (dialog != null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * Builds the update dialog without showing it. It inflates the layout, applies each
     * CFUDesignManager value that is set, fills the texts from the version info and wires the two
     * buttons. Any exception, such as a null model or a null accept text, makes it return null.
     */
    public static Dialog showAlertPush(final Activity act, final CFUVersionInfo modelInfo) {

        try {

            // Assigned to the static field, so the click handlers below act on whichever dialog is
            // current when they run.
            dialog = new Dialog(act, android.R.style.Theme_Holo_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater factory = act.getLayoutInflater();
            final View viewMain = factory.inflate(R.layout.check_for_update_view, null);
            dialog.setContentView(viewMain);
            // Back key and outside touches do not close it, so it leaves only through the buttons
            // or through code such as CFUVersionManager's dismiss calls.
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(false);


            dialog.getWindow().getAttributes();

            TextView titleView = viewMain.findViewById(R.id.flush_title);
            TextView messageView = viewMain.findViewById(R.id.flush_content);
            Button closeView = viewMain.findViewById(R.id.flush_button);
            Button actionView = viewMain.findViewById(R.id.action_button);

                /*Title*/
            if (CFUDesignManager.getInstance().getTitleTextFont() != null) {
                titleView.setTypeface(CFUDesignManager.getInstance().getTitleTextFont());
            }
            // 0 means unset. Any other value is treated as a color resource id and resolved
            // against the activity.
            if (CFUDesignManager.getInstance().getTitleTextColor() != 0) {
                titleView.setTextColor(ContextCompat.getColor(act, CFUDesignManager.getInstance().getTitleTextColor()));
            }

            if (CFUDesignManager.getInstance().getTitleTextSize() != null) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, CFUDesignManager.getInstance().getTitleTextSize());
            }
                /*Message*/
            if (CFUDesignManager.getInstance().getMessageTextFont() != null) {
                messageView.setTypeface(CFUDesignManager.getInstance().getMessageTextFont());
            }
            if (CFUDesignManager.getInstance().getMessageTextColor() != 0) {
                messageView.setTextColor(ContextCompat.getColor(act, CFUDesignManager.getInstance().getMessageTextColor()));
            }

            if (CFUDesignManager.getInstance().getMessageTextSize() != null) {
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, CFUDesignManager.getInstance().getMessageTextSize());
            }

                /*Cancel*/
            if (CFUDesignManager.getInstance().getCancelTextFont() != null) {
                closeView.setTypeface(CFUDesignManager.getInstance().getCancelTextFont());
            }
            if (CFUDesignManager.getInstance().getCancelTextColor() != 0) {
                closeView.setTextColor(ContextCompat.getColor(act, CFUDesignManager.getInstance().getCancelTextColor()));
            }
            if (CFUDesignManager.getInstance().getCancelTextSize() != null) {
                closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, CFUDesignManager.getInstance().getCancelTextSize());
            }
            if (CFUDesignManager.getInstance().getCancelButtonBackgroundColor() != 0) {
                // The configured color tints the existing button background through a
                // ColorStateList resource rather than replacing the drawable.
                ViewCompat.setBackgroundTintList(closeView, ContextCompat.getColorStateList(act, CFUDesignManager.getInstance().getCancelButtonBackgroundColor()));
            }

                /*Action*/
            if (CFUDesignManager.getInstance().getActionTextFont() != null) {
                actionView.setTypeface(CFUDesignManager.getInstance().getActionTextFont());
            }
            if (CFUDesignManager.getInstance().getActionTextColor() != 0) {
                actionView.setTextColor(ContextCompat.getColor(act, CFUDesignManager.getInstance().getActionTextColor()));
            }
            if (CFUDesignManager.getInstance().getActionTextSize() != null) {
                actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, CFUDesignManager.getInstance().getActionTextSize());
            }
            if (CFUDesignManager.getInstance().getActionButtonBackgroundColor() != 0) {
                ViewCompat.setBackgroundTintList(actionView, ContextCompat.getColorStateList(act, CFUDesignManager.getInstance().getActionButtonBackgroundColor()));
            }

            // Lets long release notes scroll inside the message view.
            messageView.setMovementMethod(new ScrollingMovementMethod());
            titleView.setText(modelInfo.getVersionTitle());
            messageView.setText(modelInfo.getVersionDescription());


            closeView.setText(modelInfo.getCancelBtnText());


            String actionButtonText = modelInfo.getAcceptBtnText();

            // Accept text longer than 20 characters is shortened. For a 25-character text the
            // result is characters 0-7, then "...", then characters 18-24.
            if (actionButtonText.length() > 20) {
                actionView.setText(actionButtonText.substring(0, 8) + "..." + actionButtonText.substring(actionButtonText.length() - 7));

            } else
                actionView.setText(modelInfo.getAcceptBtnText());

            dialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface di) {

                }
            });
            // Closes the dialog and reports PopupCanceled. The button is hidden for blocking
            // updates, so only optional updates reach this handler.
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (CFUListener != null)
                        CFUListener.CFUVersionPopupCanceled();
                }
            });

            // Opens the download URL through ACTION_VIEW. A blocking dialog stays open after the
            // click and a non-blocking one is dismissed; PopupAccepted fires in both cases.
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(modelInfo.getLastVersionUrl()));
                    act.startActivity(intent);
                    if (!modelInfo.isWillBlock())
                        dialog.dismiss();
                    if (CFUListener != null)
                        CFUListener.CFUVersionPopupAccepted();

                }
            });
            if (modelInfo.isWillBlock()) {
                closeView.setVisibility(View.GONE);
            } else {
                closeView.setVisibility(View.VISIBLE);

            }
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Parses "r,g,b" text: "255,128,0" gives Color.rgb(255,128,0). Parts beyond the third are
     * ignored. Fewer than three parts throw IndexOutOfBoundsException, and the parts are not
     * trimmed, so "255, 128, 0" throws NumberFormatException.
     */
    public static int stringToColor(String stringColor) {
        List<String> colorDetails = new ArrayList<>();
        String[] items = stringColor.split(",");
        for (String fullString : items) {
            colorDetails.add(fullString);
        }
        return Color.rgb(Integer.parseInt(colorDetails.get(0)), Integer.parseInt(colorDetails.get(1)), Integer.parseInt(colorDetails.get(2)));
    }

    /**
     * Splits on commas without trimming or parsing, so "4,8,4,8" gives the list "4", "8", "4",
     * "8".
     */
    public static List<String> stringToMargin(String stringMargin) {
        List<String> marginDetails = new ArrayList<>();
        String[] items = stringMargin.split(",");
        for (String fullString : items) {
            marginDetails.add(fullString);
        }
        return marginDetails;
    }


}
