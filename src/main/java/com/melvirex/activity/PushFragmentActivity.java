/*
 * Turns the extras of a push-notification intent into a dialog, both when the activity is created
 * and when a new intent reaches a running instance. The "at" extra picks the kind: none gives a
 * plain alert, "l" a link, "v" a video, and any other value an alert whose text gathers the action
 * parameters MEPush lists; for links and videos, "tv" equal to "p" picks a confirmation popup and
 * any other value a modal. An "av" value that is not an http or https URL is first resolved
 * through CLGetURL while a spinner shows, and a failed or non-URL answer goes through the handler
 * to an error alert. Each display is offered to MEPush.mepush first and falls back to PublicMethod
 * when that returns null or false. The dialog is kept in dialoge, hidden in onPause, shown again
 * in onResume, and its extras are saved across recreation so onCreate can replay it.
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
import android.support.v4.app.FragmentActivity;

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

public class PushFragmentActivity  extends FragmentActivity{
	
	public static Context context;
	public static String ACTION = "action notification";
 
	/**
	 * Error alert shown when a link cannot be resolved; it is non-null only while it exists, and
	 * onSaveInstanceState records that so the next instance raises it again.
	 */
	AlertDialog dialogError = null;
	/**
	 * True when dialoge is not on screen. It is seeded from isShowing when a dialog is taken, then
	 * updated by that dialog's show and dismiss listeners. onPause reads it to decide whether to
	 * forget the dialog. It is static, so all instances share it.
	 */
	public static boolean DialogIsDismiss;
	/**
	 * Extras of the push being shown, taken from the intent or from saved state. The resolver
	 * callbacks read message, title and ab from it when their answer arrives, so they see the
	 * value current at that moment, not the one the request started with.
	 */
	Bundle extras = null;
	/** Static like activity: a request sent before a recreation ends the spinner the newer instance shows. */
	static ProgressDialog getUrlProgress;
	/**
	 * Last "av" value handled; a resolved address arrives as the callback argument and is not
	 * stored here.
	 */
	String url = "";
	/**
	 * Current instance, set in onCreate and onNewIntent; dialogs, the resolver callbacks and the
	 * handler all attach to it.
	 */
	public static Activity activity;
 
	/**
	 * Dialog for the current push; onResume reshows it if hidden, and its presence makes
	 * onSaveInstanceState keep the extras.
	 */
	Dialog  dialoge = null;
	private boolean isShown = false;
		
	/**
	 * Handles a push delivered to a running instance with the same branching as onCreate. Here the
	 * PublicMethod fallback runs whenever MEPush returns null or false, without the
	 * setClassActionType check, and the plain alert is also gated by autoPush.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		 
		
		// Replaces the stored extras, so callbacks of a request started for an earlier push will
		// read this push's text.
		extras = intent.getExtras();
		activity = this;
		
		// An intent without a message changes nothing beyond the extras and activity set above.
		if(extras!=null && extras.getString("message") != null){
			// An absent key means false; a popup is skipped only when autoPush is true and
			// MEPush.shouldShowPopupPushNotif is false.
			boolean autoPush = false;
			if(extras.containsKey("autoPush")){
				autoPush = extras.getBoolean("autoPush");
			}
			// No "at" means a plain alert with the close label; this branch does not mark the
			// message received, which only the typed branches do.
			if (extras.getString("at") == null) {
				if(MEPush.shouldShowPopupPushNotif || !autoPush)
				{
					dialoge = MEPush.mepush.showAlertFlash(activity,getString(R.string.button_fermer),extras.getString(
							"message").toString(), extras.getString(	"title").toString());
					if (dialoge == null ) {
						dialoge = PublicMethod.getInstance().showAlertPush(activity, getString( R.string.button_fermer),extras.getString(
								"message").toString(), extras.getString(
								"title").toString());
					}
				}
			}else{
				// Link push. "tv" must be present here, since equals is called on it.
				if (extras.getString("at").equals("l")) {
					if (extras.getString("tv").equals("p")) {
						url = extras.getString("av");
						// A ready http or https URL is shown at once; anything else is an
						// identifier the service must turn into a URL.
						if (url.startsWith("http://")
								|| url.startsWith("https://")) {
							if(MEPush.shouldShowPopupPushNotif || !autoPush)
							{
								// The boolean true marks the link form of the confirmation; the
								// video branch passes false.
								dialoge = MEPush.mepush.showAlertConfirmation(activity, url,extras.getString(
										"message").toString(), extras.getString(
										"title").toString(),
										true, extras.getString("ab").toString());
								if (dialoge == null) {
									dialoge = PublicMethod.getInstance()
											.showAlertPushLinkOrVideo(activity, url,extras.getString("message"), extras.getString("title"),true,extras.getString("ab").toString());
								}
							}
						} else {
							// Reuses a spinner already showing for an earlier request instead of
							// stacking a second one.
							if (getUrlProgress == null) {
								getUrlProgress = ProgressDialog.show(activity,null, getString(R.string.chargement), true);
							}
							// Not cancelable, so it stays until the callback or the handler closes
							// it.
							getUrlProgress.setCancelable(false);
							// Copied to a final local so the anonymous callback can read it.
							final boolean isautoPush = autoPush;
							CLGetURL.mpGetUrlWS(getApplicationContext(), url, new CLIResponseHttp() {
										@Override
										public void onSuccess(String urlResult) {
											try {
												dismissUrlProgress();
												if (urlResult.startsWith("http://") || urlResult.startsWith("https://")) {
													if(MEPush.shouldShowPopupPushNotif || !isautoPush)
													{
														dialoge = MEPush.mepush.showAlertConfirmation(activity, urlResult, extras.getString("message").toString(),
																extras.getString("title").toString(),
																true, extras.getString("ab").toString());
														if (dialoge == null) {
															dialoge = PublicMethod.getInstance().showAlertPushLinkOrVideo(activity, urlResult,extras.getString("message"), extras.getString("title"),true, extras.getString("ab").toString());
														}
													}
												} else {
													handler.sendEmptyMessage(0);
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
										@Override
										public void onFailed(String code, String erreur) {
											// A failed request closes the spinner and raises the
											// same error alert as a non-URL answer.
											dismissUrlProgress();
											handler.sendEmptyMessage(0);
										}
									});
						}
					} else {
						// Any other "tv" value opens the link in a modal; showModalLink returning
						// false hands it to PublicMethod.
						url = extras.getString("av");
						if (url.startsWith("http://")
								|| url.startsWith("https://")) {
							if (!MEPush.mepush.showModalLink(activity,
									url, extras.getString("message"))) {
								PublicMethod.getInstance().showModalLink(
										activity, url, extras.getString("message"));
							}
						} else {
							if (getUrlProgress == null) {
								getUrlProgress = ProgressDialog.show(
										activity, null,
										getString(R.string.chargement), true);
								
						    }
							getUrlProgress.setCancelable(false);
							CLGetURL.mpGetUrlWS(getApplicationContext(), url,new CLIResponseHttp() {
										public void onSuccess(String urlResult) {
											try {
												dismissUrlProgress();
												if (urlResult.startsWith("http://") || urlResult.startsWith("https://")) {
													if (!MEPush.mepush.showModalLink(activity,urlResult, extras.getString("message"))) {
														PublicMethod.getInstance().showModalLink(activity, urlResult, extras.getString("message"));}
												} else {
													handler.sendEmptyMessage(0);
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
										public void onFailed(String code, String erreur) {
											dismissUrlProgress();
											handler.sendEmptyMessage(0);
										}
									});
						}
					}
				}else if (extras.getString("at").equals("v")) {
					// Video push: same structure as the link branch, with false in the
					// confirmation and showModalVideo for the modal.
					url = extras.getString("av");
					if (extras.getString("tv").equals("p")) {
						if (url.startsWith("http://")
								|| url.startsWith("https://")) {
							if(MEPush.shouldShowPopupPushNotif || !autoPush){
								dialoge = MEPush.mepush.showAlertConfirmation(activity, url,extras.getString("message"), extras.getString("title"), false, extras.getString("ab").toString());
								if (dialoge == null) {																
									dialoge = PublicMethod.getInstance().showAlertPushLinkOrVideo(activity,
									url,extras.getString("message"), extras.getString("title"),false,extras.getString("ab").toString());
								}
							}
						} else {
							if (getUrlProgress == null) {
								getUrlProgress = ProgressDialog.show(activity, null,getString(R.string.chargement), true);
							}
							getUrlProgress.setCancelable(false);
							final boolean isautoPush = autoPush;
							CLGetURL.mpGetUrlWS(getApplicationContext(),url, new CLIResponseHttp() {
										public void onSuccess(String urlResult) {
											try {
												dismissUrlProgress();
												if (urlResult.startsWith("http://")|| urlResult.startsWith("https://")) {
													if(MEPush.shouldShowPopupPushNotif || !isautoPush)
													{
														dialoge =MEPush.mepush.showAlertConfirmation(
																activity, urlResult, extras.getString("message"),extras.getString("title"), false, extras.getString("ab").toString());
														if (dialoge == null) {
															dialoge =PublicMethod.getInstance().showAlertPushLinkOrVideo(
														    activity,urlResult, extras.getString("message"),extras.getString("title"), false, extras.getString("ab").toString());
														}
													}
												} else {
													handler.sendEmptyMessage(0);
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
										public void onFailed(String code, String erreur) {
											dismissUrlProgress();
											handler.sendEmptyMessage(0);
										}
									});
						}
					} else {
						url = extras.getString("av");
						if (url.startsWith("http://")|| url.startsWith("https://")) {
							if (!MEPush.mepush.showModalVideo(activity,url, extras.getString("message"))) {
								PublicMethod.getInstance().showModalVideo(activity,url, extras.getString("message"));
							}
						} else {
							if (getUrlProgress == null) {
								getUrlProgress = ProgressDialog.show(activity, null,getString(R.string.chargement), true);
								
							}
							getUrlProgress.setCancelable(false);
							CLGetURL.mpGetUrlWS(getApplicationContext(), url,
									new CLIResponseHttp() {
										public void onSuccess(String urlResult) {
											try {
												dismissUrlProgress();
												if (urlResult.startsWith("http://") || urlResult.startsWith("https://")) {
													if (!MEPush.mepush.showModalVideo(activity,urlResult, extras.getString("message"))) {
														PublicMethod.getInstance().showModalVideo(activity, urlResult, extras.getString("message"));
													}
												} else {
													try {
														handler.sendEmptyMessage(0);
													} catch (Exception e) {
														e.printStackTrace();
														}
												}
											} catch (Exception e) {
												e.printStackTrace();
											   }
										}
										public void onFailed(String code, String erreur) {
											dismissUrlProgress();
											handler.sendEmptyMessage(0);
										}
									});
						}
					}
				}else {
					// Any other "at" value needs both message and av, though av itself is not
					// displayed.
					if (extras.getString("message") != null
							&& extras.getString("av") != null) {
						// The text is the message followed by the value of each key MEPush lists,
						// one per line. For example, message "Hi" with keys a and b holding "1"
						// and "2" gives "Hi \n1 \n2 \n". Every listed key must be present, since
						// its value is dereferenced.
						String msg = extras.getString("message").toString()+" \n"; 
						if (MEPush.mepush.setActionParamPush() != null ) {
							for (String item : MEPush.mepush.setActionParamPush()) {
								msg+=extras.getString(item).toString()+" \n";
							}
						}
						if (MEPush.shouldShowPopupPushNotif || !autoPush){
							// The "ab" value labels the button; a null action list is passed on as
							// an empty one.
							dialoge=MEPush.mepush.showAlertFlashWithActions(
									activity,extras.getString("ab").toString(),	msg, extras.getString("title").toString(),MEPush.mepush.setActionParamPush() != null ? MEPush.mepush.setActionParamPush() : new ArrayList<String>());
									if (dialoge == null) {
										dialoge=PublicMethod.getInstance().showAlertPush(activity,extras.getString("ab").toString(),	msg, extras.getString("title").toString());
										}}
							
					}
					
				}
				// Reached for every non-null "at", even when the popup was skipped because of
				// autoPush.
				Singleton.getInstance().setMessageReceived(true);
			}
			
		}
		// Seeds the flag from the dialog's current state, then keeps it in step through the show
		// and dismiss listeners. If this intent produced no dialog, the one from an earlier push
		// stays in dialoge unchanged.
		if (dialoge != null) {
			DialogIsDismiss = !dialoge.isShowing();
			dialoge.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					DialogIsDismiss = true;					
				}
			} );
			dialoge.setOnShowListener(new DialogInterface.OnShowListener() {
				
				@Override
				public void onShow(DialogInterface arg0) {
					DialogIsDismiss = false;					
				}
			});
		}
		super.onNewIntent(intent);
	}

	/** Closes the spinner of a link request, if one is showing, and forgets it. */
	private void dismissUrlProgress() {
		if (getUrlProgress != null)
			getUrlProgress.dismiss();
		// Clears the static even when nothing was showing, so the next request creates a fresh
		// spinner.
		getUrlProgress = null;
	}

	/**
	 * Hides every dialog before the window goes to the background; the dialog reference survives
	 * unless the user had already closed it.
	 */
	@Override
	protected void onPause() {
		// When the push dialog is visible, the error alert and spinner are closed and forgotten as
		// well, and the dialog itself is hidden but kept for onResume.
		if (dialoge != null && dialoge.isShowing()) {
			if(dialogError!=null)
				dialogError.dismiss();
			dismissUrlProgress();
			dialogError=null;
			if (dialoge != null && dialoge.isShowing()) {
				dialoge.dismiss();
				
			}
		}

		// Otherwise the spinner and error alert are only dismissed, so their references stay set
		// and onSaveInstanceState still records them.
		if (getUrlProgress != null) {
			getUrlProgress.dismiss();
		}
		if (dialogError != null) {
			dialogError.dismiss();
		}
		// A dialog the user already closed has set this flag through its dismiss listener, so it
		// is dropped and onResume will not reopen it.
		if (DialogIsDismiss) {
			dialoge = null;
			
		}
		
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Clearing first leaves only what is written here plus what the superclass adds
		// afterwards.
		outState.clear();
		// The extras are kept only with a message, a title and a dialog; that pair of keys is what
		// onCreate checks to replay the push.
		if (extras!=null&&extras.getString("message") != null && extras.getString("title") != null) {
			if (dialoge != null) {
				outState.putAll(extras);
				
			}
		}
		if (getUrlProgress != null) {
			outState.putBoolean("getUrlProgress", true);
		} else {
			outState.putBoolean("getUrlProgress", false);
		}
		// An error alert overrides the spinner flag, so a recreated instance shows the error
		// rather than a spinner.
		if (dialogError != null) {
			outState.putBoolean("dialogError", true);
			outState.putBoolean("getUrlProgress", false);
		} else {
			outState.putBoolean("dialogError", false);

		}
		
		// Both are forgotten here; the flags written above are all the next instance learns about
		// them.
		dialogError = null;
		getUrlProgress = null;
		super.onSaveInstanceState(outState);
	}
	
	   /**
	    * Sets up shared state and push support, takes the extras from saved state or from the
	    * launching intent, and shows the matching dialog with the same branching as onNewIntent.
	    */
	   @Override
    protected void onCreate(Bundle savedInstanceState) {

		 
		 super.onCreate(savedInstanceState);
		 
		 // Set before any dialog is built, since every display call and callback uses activity.
		 activity = this;
		 Singleton.getInstance().setContext(this);
		 MEPush.initPush(this);
		 // A config file that fails to read or parse is printed, and startup goes on.
		 try {
				Singleton.getInstance().parseConfigFile();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (XmlParseException e) {
				e.printStackTrace();
			}
			// Saved state with message and title is a push whose dialog was up; it is replayed
			// from the start, including any resolver request.
			if (savedInstanceState != null&&savedInstanceState.getString("message") != null && savedInstanceState.getString(
					"title") != null) {
				extras = savedInstanceState;
			}
			else if (savedInstanceState != null) {

				// Without a saved push only the flags are used: the error alert is raised again
				// through the handler, or a spinner is shown again. That spinner is cancelable,
				// unlike those waiting on a request, and no request is sent for it.
				if (savedInstanceState.getBoolean("dialogError")) {
					
					handler.sendEmptyMessage(0);

				} else if (savedInstanceState.getBoolean("getUrlProgress")) {

					if (getUrlProgress != null && getUrlProgress.isShowing()) {
						getUrlProgress.dismiss();
						
					}
					getUrlProgress = null;
					getUrlProgress = ProgressDialog.show(
							activity, null,
							getString(R.string.chargement), true);
					getUrlProgress.setCancelable(true);
				}
			} else {
				// On a fresh start the extras come from the launching intent.
				extras = getIntent().getExtras();
			}
			
			if (extras!=null&&extras.getString("message") != null) {
				boolean autoPush = false;
				if(extras.containsKey("autoPush")){
					autoPush= extras.getBoolean("autoPush");
				}
				// Unlike onNewIntent, the plain alert here ignores autoPush.
				if (extras.getString("at") == null) {
					dialoge = MEPush.mepush.showAlertFlash(activity,
							getString(
									R.string.button_fermer),
							extras.getString(
									"message").toString(),
							extras.getString(
									"title").toString());
					// In this method the PublicMethod fallback runs only when
					// MEPush.setClassActionType is not 0; with 0, a null or false result from
					// MEPush leaves nothing shown.
					if (dialoge == null
							&& MEPush.setClassActionType != 0) {
						dialoge=PublicMethod.getInstance()
								.showAlertPush(
										activity,
										getString(
												R.string.button_fermer),
										extras.getString(
												"message").toString(),
										extras.getString(
												"title").toString());
					}
				} else {
				// Same link, video and action branches as onNewIntent, with the fallback condition
				// above added to each.
				if (extras.getString("at").equals(
						"l")) {
					if (extras.getString("tv").equals("p")) {
						url = extras.getString("av");
						if (url.startsWith("http://")
								|| url.startsWith("https://")) {
							if(MEPush.shouldShowPopupPushNotif || !autoPush)
							{
								dialoge=MEPush.mepush.showAlertConfirmation(
										activity,
										url,
										extras.getString(
												"message"),
										extras.getString(
												"title"),
										true,
										extras.getString(
												"ab").toString());
								if (dialoge == null
										&& MEPush.setClassActionType != 0) {
									dialoge=PublicMethod.getInstance()
											.showAlertPushLinkOrVideo(
													activity,
													url,
													extras.getString(
															"message"),
													extras.getString(
															"title"),
													true,
													extras.getString(
															"ab").toString());
								}
							}
						} else {
							if (getUrlProgress == null) {
								getUrlProgress = ProgressDialog
										.show(activity,
												null,
												getString(
														R.string.chargement),
												true);
							}
							getUrlProgress
									.setCancelable(false);
							final boolean isautoPush = autoPush;
							CLGetURL.mpGetUrlWS(getApplicationContext(),
									url,
									new CLIResponseHttp() {
										@Override
										public void onSuccess(
												String urlResult) {
											// As in onNewIntent: the spinner closes first, a URL
											// answer shows the confirmation, and anything else
											// raises the error alert.
											try {
												dismissUrlProgress();
												if (urlResult.startsWith("http://")
														|| urlResult.startsWith("https://")) {
													if(MEPush.shouldShowPopupPushNotif || !isautoPush)
													{
														dialoge=MEPush.mepush
																.showAlertConfirmation(
																		activity,
																		urlResult,
																		extras.getString(
																				"message"),
																		extras.getString(
																				"title"),
																		true,
																		extras.getString(
																				"ab").toString());
														if (dialoge == null
																&& MEPush.setClassActionType != 0) {
															dialoge=PublicMethod
																	.getInstance()
																	.showAlertPushLinkOrVideo(
																			activity,
																			urlResult,
																			extras.getString(
																					"message"),
																			extras.getString(
																					"title"),
																			true,
																			extras.getString(
																					"ab").toString());
														}
													}
												} else {
													handler.sendEmptyMessage(0);
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										}

										@Override
										public void onFailed(
												String code,
												String erreur) {
											dismissUrlProgress();
											handler.sendEmptyMessage(0);
										}
									});
						}
					} else {
						url = extras.getString("av");
						if (url.startsWith("http://")
								|| url.startsWith("https://")) {
							if (!MEPush.mepush
									.showModalLink(
											activity,
											url,
											extras.getString(
													"message"))
									&& MEPush.setClassActionType != 0) {
								PublicMethod
										.getInstance()
										.showModalLink(
												activity,
												url,
												extras.getString(
														"message"));
							}
						} else {
							if (getUrlProgress == null) {
								getUrlProgress = ProgressDialog
										.show(activity,
												null,
												getString(
														R.string.chargement),
												true);
							}
							getUrlProgress
									.setCancelable(false);
							CLGetURL.mpGetUrlWS(
									getApplicationContext(),
									url,
									new CLIResponseHttp() {
										public void onSuccess(
												String urlResult) {
											try {
												dismissUrlProgress();
												if (urlResult.startsWith("http://")
														|| urlResult.startsWith("https://")) {
													if (!MEPush.mepush
															.showModalLink(
																	activity,
																	urlResult,
																	extras.getString(
																			"message"))
															&& MEPush.setClassActionType != 0) {
														PublicMethod
																.getInstance()
																.showModalLink(
																		activity,
																		urlResult,
																		extras.getString(
																				"message"));
													}
												} else {
													handler.sendEmptyMessage(0);
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										}

										public void onFailed(
												String code,
												String erreur) {
											dismissUrlProgress();
											handler.sendEmptyMessage(0);
										}
									});
						}
					}

				} else if (extras.getString("at").equals(
						"v")) {
					url = extras.getString("av");
					if (extras.getString("tv").equals("p")) {
						if (url.startsWith("http://")
								|| url.startsWith("https://")) {
							if(MEPush.shouldShowPopupPushNotif || !autoPush){
								dialoge=MEPush.mepush.showAlertConfirmation(
										activity,
										url,
										extras.getString(
												"message"),
										extras.getString(
												"title"),
										false,
										extras.getString(
												"ab").toString());
								if (dialoge == null
										&& MEPush.setClassActionType != 0) {
									dialoge=PublicMethod
											.getInstance()
											.showAlertPushLinkOrVideo(
													activity,
													url,
													extras.getString(
															"message"),
													extras.getString(
															"title"),
													false,
													extras.getString(
															"ab")
															.toString());
								}
							}
						} else {
							if (getUrlProgress == null) {
								getUrlProgress = ProgressDialog
										.show(activity,
												null,
												getString(
														R.string.chargement),
												true);
							}
							getUrlProgress
									.setCancelable(false);
							final boolean isautoPush = autoPush;
							CLGetURL.mpGetUrlWS(getApplicationContext(),
									url,
									new CLIResponseHttp() {
										public void onSuccess(
												String urlResult) {
											try {
												dismissUrlProgress();
												if (urlResult.startsWith("http://")
														|| urlResult.startsWith("https://")) {
													if(MEPush.shouldShowPopupPushNotif || !isautoPush)
													{
														dialoge=MEPush.mepush
																.showAlertConfirmation(
																		activity,
																		urlResult,
																		extras.getString(
																				"message"),
																		extras.getString(
																				"title"),
																		false,
																		extras.getString(
																				"ab").toString());
														if (dialoge == null
																&& MEPush.setClassActionType != 0) {
															dialoge=PublicMethod
																	.getInstance()
																	.showAlertPushLinkOrVideo(
																			activity,
																			urlResult,
																			extras.getString(
																					"message"),
																			extras.getString(
																					"title"),
																			false,
																			extras.getString(
																					"ab")
																					.toString());
														}
													}
													
												} else {
													handler.sendEmptyMessage(0);
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										}

										public void onFailed(
												String code,
												String erreur) {
											dismissUrlProgress();
											handler.sendEmptyMessage(0);
										}
									});
						}
					} else {
						url = extras.getString("av");
						if (url.startsWith("http://")
								|| url.startsWith("https://")) {
							if (!MEPush.mepush
									.showModalVideo(
											activity,
											url,
											extras.getString(
													"message"))
									&& MEPush.setClassActionType != 0) {
								PublicMethod
										.getInstance()
										.showModalVideo(
												activity,
												url,
												extras.getString(
														"message"));
							}
						} else {
							if (getUrlProgress == null) {
								getUrlProgress = ProgressDialog
										.show(activity,
												null,
												getString(
														R.string.chargement),
												true);
							}
							getUrlProgress
									.setCancelable(false);
							CLGetURL.mpGetUrlWS(
									getApplicationContext(),
									url,
									new CLIResponseHttp() {
										public void onSuccess(
												String urlResult) {
											try {
												dismissUrlProgress();
												if (urlResult.startsWith("http://")
														|| urlResult.startsWith("https://")) {
													if (!MEPush.mepush
															.showModalVideo(
																	activity,
																	urlResult,
																	extras.getString(
																			"message"))
															&& MEPush.setClassActionType != 0) {
														PublicMethod
																.getInstance()
																.showModalVideo(
																		activity,
																		urlResult,
																		extras.getString(
																				"message"));
													}
												} else {
													try {
														handler.sendEmptyMessage(0);
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										}

										public void onFailed(
												String code,
												String erreur) {
											dismissUrlProgress();
											handler.sendEmptyMessage(0);
										}
									});
						}
					}
				} else {

					// Same message building as onNewIntent: the message plus each listed key's
					// value, one per line.
					if (extras.getString("message") != null
							&& extras.getString("av") != null) {
						String msg = extras
								.getString("message")
								.toString()
								+ " \n";
						if (MEPush.mepush.setActionParamPush() != null) {
							for (String item : MEPush.mepush.setActionParamPush()) {
								msg += extras.getString(item).toString()
										+ " \n";
							}
						}
						if (MEPush.shouldShowPopupPushNotif || !autoPush){
							dialoge=MEPush.mepush.showAlertFlashWithActions(
								activity,
								extras.getString("ab").toString(),
								msg,
								extras.getString("title")
										.toString(),
								MEPush.mepush
										.setActionParamPush() != null ? MEPush.mepush
										.setActionParamPush()
										: new ArrayList<String>());
						if (dialoge == null
								&& MEPush.setClassActionType != 0) {
							dialoge=PublicMethod.getInstance()
									.showAlertPush(
											activity,
											extras.getString(
													"ab").toString(),
											msg,
											extras.getString(
													"title").toString());
						}}
					}
				}
				// Marked for every non-null "at", as in onNewIntent.
				Singleton.getInstance().setMessageReceived(true);
				}
			}
			
			// Same flag wiring as onNewIntent.
			if (dialoge != null) {
				DialogIsDismiss = !dialoge.isShowing();
				dialoge.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						DialogIsDismiss = true;
						
					}
				} );
				dialoge.setOnShowListener(new DialogInterface.OnShowListener() {
					
					@Override
					public void onShow(DialogInterface arg0) {
						DialogIsDismiss = false;
					}
				});
			}
    }
	
	@Override
    protected void onDestroy() {
		// Cleared only when this is still the current instance, so a newer instance that already
		// took the static keeps it.
		if (activity == this)
			activity = null;
		super.onDestroy();
    }
	@Override
	protected void onResume() {
		// Reshows a dialog hidden in onPause; one dropped there stays closed.
		if (dialoge != null && !dialoge.isShowing()) {
			dialoge.show();
		}
		super.onResume();
		// Runs on every resume, so device registration is requested again each time the activity
		// returns to the foreground.
		Singleton.getInstance().setExistStatusBar(true);
		CLMainCoreLManager.clRegisterDevice(getApplicationContext());
	}
	
	
	 
	@Override
	public void onBackPressed() {
		// finish runs first, so the activity closes even where the default handling would only pop
		// a fragment.
		finish();
		super.onBackPressed();
	}
	
	/**
	 * Message 0, sent from any resolver callback or from onCreate, lands here on the thread that
	 * created this instance. Any existing error alert and spinner are replaced by a new error
	 * alert.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			
			if (dialogError != null)
				dialogError.dismiss();
			dismissUrlProgress();
			dialogError=null;
			// With no current activity the new alert is skipped, though the old ones have already
			// been closed.
			if (activity == null)
				return;
			createAndShowAlertError(activity,
			activity.getString(R.string.error_get_url));
		}
	};
	/**
	 * Builds the non-cancelable error alert. The builder uses the static activity, while the
	 * button label comes from cntext. Its only button closes the alert and clears dialogError,
	 * which also clears the flag onSaveInstanceState would save.
	 */
	void createAndShowAlertError(Activity cntext, String message) {
		dialogError = new AlertDialog.Builder(activity).create();
		dialogError.setTitle(null);
		dialogError.setCancelable(false);
		dialogError.setMessage(message);
		dialogError.setButton(AlertDialog.BUTTON_NEUTRAL, 
				cntext.getString(
				R.string.connexion_dispo_ok),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (dialogError != null)
							dialogError.dismiss();
						dialogError=null;	
											}
				});
		

	// The spinner is closed before the alert shows, and any exception from show is printed rather
	// than thrown.
	dismissUrlProgress();
	dialogError.dismiss();
	if (!dialogError.isShowing())
			try{dialogError.show();}catch(Exception e){e.printStackTrace();}
		
	}

}
