/*
 * Decides whether to show a server-provided welcome message and then shows it as a popup.
 * clCheckWelcomeMessage fetches JSON on a background thread, turns it into a model with
 * getModelFromJsonObject, and checks the message id, launch count and last-shown date that
 * WMPersistance keeps, to set showPopup. onPostExecute then runs on the UI thread and either calls
 * showDialog or tells the listener that there is nothing to show. showDialog loads popup
 * customization and builds the dialog through showAlertPush, styling it with WMDesignManager
 * values. Shared state lives in static fields, and the background check reads the culture, version
 * and listener that initWMParams stores, so that call must come first.
 */
package com.garvirio.welcomemessagelib;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvirio.corelib.persistance.WMPersistance;
import com.garvirio.corelib.util.CLUtilities;
import com.garvirio.corelib.ws.CLGetWelcomeMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class WMManager {
	/**
	 * Last activity passed to initWMParams, stored statically.
	 */
	public static Activity _context = null;
	private static WMManager instanceWMManager = null;
	private String culture;
	/**
	 * Shared popup instance: showAlertPush replaces it, showDialog dismisses the previous one, and
	 * WelcomeMessageManager dismisses it through this field.
	 */
	static Dialog dialog;
	/**
	 * Decision flag, written in doInBackground and read in onPostExecute.
	 */
	static boolean showPopup = false;
	static CLModelWelcomeMessage modelInfo;
	static JSONObject jsonObjectResponse;
	static WMVersionDelegate WMListener;
	static String app_version;
	private WMManager() {
		showPopup = false;
	}

	/**
	 * Lazily creates the single instance on first call.
	 */
	public static WMManager getInstance() {
		if (instanceWMManager == null)
			instanceWMManager = new WMManager();
		return instanceWMManager;
	}

	/**
	 * The culture goes into an instance field, while version, listener and activity go into static
	 * fields shared by every caller.
	 */
	public void initWMParams(
			Activity activity,
			String cutlture,
			String app_version,
			WMVersionDelegate _WMListener
			) {
		this._context = activity;
		this.culture = cutlture;
		this.app_version = app_version;
		this.WMListener = _WMListener;
		
	}

	public void clCheckWelcomeMessage(final Activity activity) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... arg0) {
				// Cleared at the start so that a true left over from an earlier check cannot show
				// a popup; offline, it stays false and the listener gets WMNoWMAvailable.
				showPopup = false;
				System.out.println("offline doInBackground *************");
				if (CLUtilities.getInstance().getStatusConnection(
						activity.getApplicationContext())) {
					System.out.println("offline doInBackground  is onLigne *************");
					jsonObjectResponse = CLGetWelcomeMessage.getWelcomeM(
							activity.getApplicationContext(),
							culture,
							app_version
							);
					System.out.println("IS_CONNECTED*******");
					// A null response gives a null model, which skips the whole decision.
					modelInfo = getModelFromJsonObject(jsonObjectResponse);
					try {
						// Only has_wm "1" goes on; a missing field was parsed as "", so equals()
						// still works.
						if (modelInfo != null
								&& modelInfo
										.getHas_wm().equals("1")) {
							Calendar c = Calendar.getInstance();
							// today's date
							SimpleDateFormat formatter = new SimpleDateFormat(
									"dd/M/yyyy HH:mm:ss");
							// This string is saved as the last-shown time and later parsed back by
							// stringTodate; the month is not zero-padded.
							String formattedDate = formatter.format(c.getTime());
							String last_wm_messageId = WMPersistance.getWMsgID(activity.getApplicationContext());
							// A message id not seen before is shown at once, and the launch
							// counter restarts at 0.
							if (!modelInfo.getWm_id().equals(
									last_wm_messageId)) {
								showPopup = true;
								// pupop is shown for the first time
								WMPersistance
										.getInstance()
										.saveLastLunshPopup(
												formattedDate,
												activity.getApplicationContext());
								WMPersistance.getInstance().saveLunshcount(0,
										activity.getApplicationContext());
							} else {
								// Same message as last time: two rules can each set showPopup, the
								// launch count and then the day gap. For example, with
								// wm_display_launch 3 and a stored count of 3, 3 >= 3 shows it and
								// resets the count; if wm_display_launch parsed to 0, any count
								// qualifies.
								int nbr_lunshApp = WMPersistance.getInstance()
										.getLunshcount(
												activity.getApplicationContext());
								System.out
										.println("offline doInBackground  nbr_lunshApp : "
												+ nbr_lunshApp
												+ "   *************");
								if (nbr_lunshApp >= modelInfo
										.getWm_display_launch()) {
									showPopup = true;
									// show popup
									WMPersistance.getInstance().saveLunshcount(
											0, activity.getApplicationContext());
									WMPersistance.getInstance()
											.saveLastLunshPopup(formattedDate,
													activity.getApplicationContext());
									WMPersistance.getInstance().saveLunshcount(
											0, activity.getApplicationContext());
								}
								// check date diff
								String last_date = WMPersistance.getInstance()
										.getLastLunshPopup(
												activity.getApplicationContext());

								// The stored last_date is the older end of the difference.
								Date currentDate = WMDateUtils.getInstance()
										.stringTodate(formattedDate);
								// If the launch rule just fired, the stored date is now, so the
								// day rule compares the current time with itself.
								if (last_date != null && last_date.length() > 0) {
									int difference = WMDateUtils.getInstance()
											.differenceBetweenDateInDay(
													WMDateUtils.getInstance()
															.stringTodate(
																	last_date),
													currentDate);
									// wm_display_every of 0, the parse default, turns the day rule
									// off. With 7 and a last show 8 days ago, 8 >= 7 shows the
									// popup and saves today.
									if (difference >= modelInfo
											.getWm_display_every()
											&& modelInfo
													.getWm_display_every() > 0) {
										showPopup = true;
										// show popup
										WMPersistance.getInstance()
												.saveLastLunshPopup(
														formattedDate,
														activity.getApplicationContext());
										WMPersistance.getInstance()
												.saveLunshcount(
														0,
														activity.getApplicationContext());
									}
								} else {
									// No stored date yet: show it and begin the date record now.
									showPopup = true;
									// show popup
									WMPersistance.getInstance()
											.saveLastLunshPopup(formattedDate,
													activity.getApplicationContext());
									WMPersistance.getInstance().saveLunshcount(
											0, activity.getApplicationContext());
								}
							}
							// Saving the id makes later checks of this same message take the else
							// branch.
							WMPersistance.getInstance().saveWMsgID(
									modelInfo.getWm_id(), activity.getApplicationContext());
						}
					} catch (Exception e) {
						// An exception ends the decision with showPopup as set so far, and the
						// message id may then stay unsaved.
						e.printStackTrace();
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				System.out.println("offline doInBackground  return showPopup : "
						+ showPopup + "   *************");
				if (showPopup && modelInfo != null) {
					showDialog(modelInfo, activity);
					showPopup = false;
					if (WMListener != null)
						WMListener.WMPopupShowen();
				}else{
					if (WMListener != null)
						WMListener.WMNoWMAvailable();
				}
			}
		}.execute();
	}

	/**
	 * Closes any popup still showing, applies customization, then builds and shows a new dialog.
	 */
	public static void showDialog(CLModelWelcomeMessage info, Activity activity) {
		// to be sure to dismiss old popup instance
		try {
			if (dialog != null && dialog.isShowing())
				dialog.dismiss();
		} catch (Exception e2) {
			e2.printStackTrace();
		}

		// to apply customization for the popup
		try {
			// A failure here is only printed, so the popup still appears with the WMDesignManager
			// values as they stand.
			WMsgPopupParams.getInstance().setContext(activity);
			WMsgPopupParams.getInstance().parseConfigFile();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// end customization

		dialog = showAlertPush(activity, info);
		// A finishing activity is skipped, so no dialog is shown over it.
		if (dialog != null && !activity.isFinishing()) {
			dialog.show();
			// Runs after show() so the wrap-content size is applied to the window that is now
			// shown.
			doKeepDialog(dialog);
		}
		System.out.println("offline doInBackground  rshowDialog executed  *************");
	}

	private static void doKeepDialog(Dialog dialog) {
		// Copies the current attributes, so that only width and height change to WRAP_CONTENT and
		// the rest stay as they were.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(lp);
	}

	
	/**
	 * Parses "r,g,b": "255,128,0" gives Color.rgb(255,128,0). Fewer than three parts throws
	 * IndexOutOfBoundsException, a part with a space such as " 128" throws NumberFormatException,
	 * and extra parts are ignored.
	 */
	public static int stringToColor(String sb) {
		List<String> nums = new ArrayList<String>();
		String[] splitted = sb.split(",");
		for (String s : splitted) {
			nums.add(s);
		}
		return Color.rgb(Integer.parseInt(nums.get(0)),
				Integer.parseInt(nums.get(1)), Integer.parseInt(nums.get(2)));
	}
	
	/**
	 * Returns the comma parts as strings, untrimmed and not counted: "10,0,10,0" gives
	 * ["10","0","10","0"].
	 */
	public static List<String> stringToMargin(String sb) {
		List<String> nums = new ArrayList<String>();
		String[] splitted = sb.split(",");
		for (String s : splitted) {
			nums.add(s);
		}
		return nums;
	}

	/**
	 * Each field has its own try, so one missing or bad field falls back to "" or 0 without losing
	 * the others; a null input gives null. For example, wm_display_every "7" becomes 7, and
	 * "seven" throws NumberFormatException and becomes 0.
	 */
	public static CLModelWelcomeMessage getModelFromJsonObject(JSONObject jsonObject) {
		if (jsonObject != null) {
			CLModelWelcomeMessage model = new CLModelWelcomeMessage();
			try {
				// response_code is read from the top level; every other field comes from the
				// nested response_data object.
				model.setResponse_code(jsonObject.get("response_code").toString());
			} catch (Exception e) {
				e.printStackTrace();
				model.setResponse_code("");
			}
			try {
				model.setHas_wm(jsonObject.getJSONObject("response_data")
						.getString("has_wm").toString());
			} catch (Exception e) {
				e.printStackTrace();
				model.setHas_wm("");
			}
			try {
				model.setWm_title(jsonObject.getJSONObject("response_data")
						.getString("wm_title").toString());
			} catch (Exception e) {
				e.printStackTrace();
				model.setWm_title("");
			}
			try {
				model.setWm_message(jsonObject.getJSONObject("response_data")
						.getString("wm_message").toString());
			} catch (Exception e) {
				e.printStackTrace();
				model.setWm_message("");
			}
			try {
				model.setDismiss_btn_text(jsonObject
						.getJSONObject("response_data")
						.getString("dismiss_btn_text").toString());
			} catch (Exception e) {
				e.printStackTrace();
				model.setDismiss_btn_text("");
			}
			try {
				model.setWm_display_every(Integer.parseInt(jsonObject
						.getJSONObject("response_data")
						.getString("wm_display_every").toString()));
			} catch (Exception e) {
				e.printStackTrace();
				model.setWm_display_every(0);
			}
			try {
				model.setWm_display_launch(Integer.parseInt(jsonObject
						.getJSONObject("response_data")
						.getString("wm_display_launch").toString()));
			} catch (Exception e) {
				e.printStackTrace();
				model.setWm_display_launch(0);
			}
			try {
				model.setWm_id(jsonObject.getJSONObject("response_data")
						.getString("wm_id").toString());
			} catch (Exception e) {
				e.printStackTrace();
				model.setWm_id("");
			}

			return model;
		}

		return null;
	}

	/**
	 * Builds the popup from the wm_popup_view layout, stores it in the static dialog, and returns
	 * that same instance without showing it.
	 */
	public static Dialog showAlertPush(final Activity activity, final CLModelWelcomeMessage info) {

		Dialog dialogGeneric = null;
		dialog = new Dialog(activity);
		dialogGeneric = dialog;

		// hide dialog title
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// get layout view
		final View view = activity.getLayoutInflater().inflate(
				R.layout.wm_popup_view, null);

		dialog.setContentView(view);
		
		// The back key and outside touches cannot close the popup, so the dismiss button is the
		// only user path to WMPopupDismissed.
		dialog.setCancelable(false);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.setCanceledOnTouchOutside(false);

		WindowManager.LayoutParams layoutp = dialog.getWindow().getAttributes();

		// identfiers
		TextView title = (TextView) view.findViewById(R.id.flush_title);

		TextView body = (TextView) view.findViewById(R.id.flush_content);

		Button dismiss_btn = (Button) view.findViewById(R.id.flush_button);


		LinearLayout flush_content_layout = (LinearLayout) view
				.findViewById(R.id.flush_content_layout);

		title.setText(info.getWm_title());
		body.setText(info.getWm_message());
		dismiss_btn.setText(info.getDismiss_btn_text());


		if (WMDesignManager.getInstance().getTitleTextFont() != null)
			title.setTypeface(WMDesignManager.getInstance().getTitleTextFont());
		// A value of 0 means unset; a non-zero value is a color resource id resolved by
		// ContextCompat.getColor, not an ARGB value.
		if (WMDesignManager.getInstance().getTitleTextColor() != 0)
			title.setTextColor(ContextCompat.getColor(activity,
					WMDesignManager.getInstance().getTitleTextColor()));
		// A null size keeps the layout default; a set size is applied in sp.
		if (WMDesignManager.getInstance().getTitleTextSize() != null)
			title.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					WMDesignManager.getInstance().getTitleTextSize().floatValue());

		if (WMDesignManager.getInstance().getMessageTextFont() != null)
			body.setTypeface(WMDesignManager.getInstance().getMessageTextFont());
		if (WMDesignManager.getInstance().getMessageTextColor() != 0)
			body.setTextColor(ContextCompat.getColor(activity,
					WMDesignManager.getInstance().getMessageTextColor()));
		if (WMDesignManager.getInstance().getMessageTextSize() != null)
			body.setTextSize(TypedValue.COMPLEX_UNIT_SP, WMDesignManager
					.getInstance().getMessageTextSize().floatValue());

		if (WMDesignManager.getInstance().getCancelTextFont() != null)
			dismiss_btn.setTypeface(WMDesignManager.getInstance()
					.getCancelTextFont());
		if (WMDesignManager.getInstance().getCancelTextColor() != 0)
			dismiss_btn.setTextColor(ContextCompat.getColor(activity,
					WMDesignManager.getInstance().getCancelTextColor()));
		if (WMDesignManager.getInstance().getCancelTextSize() != null)
			dismiss_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					WMDesignManager.getInstance().getCancelTextSize().floatValue());

		 // The value is a color resource id, applied as a tint so the button keeps its background
		 // shape.
		 if (WMDesignManager.getInstance().getCancelButtonBackgroundColor() != 0)
		 ViewCompat.setBackgroundTintList(dismiss_btn, ContextCompat.getColorStateList
				 (activity, WMDesignManager.getInstance().getCancelButtonBackgroundColor()));


		// -1 means unset; any other value is passed as a RelativeLayout rule, and the cast
		// requires the layout's parent to be a RelativeLayout.
		if (WMDesignManager.getInstance().getCancelButtonLayoutGravity() != -1) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flush_content_layout
					.getLayoutParams();
			params.addRule(WMDesignManager.getInstance()
					.getCancelButtonLayoutGravity());
			params.addRule(RelativeLayout.LEFT_OF,
					R.id.flush_content_layout);
			flush_content_layout.setLayoutParams(params);
		}


		// Lets the message scroll when it is longer than its view.
		body.setMovementMethod(new ScrollingMovementMethod());

		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface arg0) {

			}
		});

		dismiss_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Dismisses the dialog held in the static field at click time, then notifies the
				// listener.
				dialog.dismiss();
				if (WMListener != null)
					WMListener.WMPopupDismissed();
			}
		});

		// Read after the content is set; these sizes are only logged.
		layoutp = dialog.getWindow().getAttributes();

		System.out.println("addialogWidth finished  :  " + layoutp.width);
		System.out.println("addialogHeight finished  :  " + layoutp.height);

		return dialogGeneric;
	}

}
