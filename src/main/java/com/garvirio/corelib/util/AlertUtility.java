/*
 * Shows two-button alert dialogs through one shared instance, created on the first getInstance
 * call and reused afterwards; the dialog is returned already on screen.
 */
package com.garvirio.corelib.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertUtility
{
	private static AlertUtility mInstance;

	public static AlertUtility getInstance()
	{
		if (mInstance == null)
			mInstance = new AlertUtility();
		return mInstance;
	}

	public AlertDialog showPositiveAndNegativeAlert(Context context, String title, String message,
			String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText,
			DialogInterface.OnClickListener negativeListener)
	{
		// show() both builds and displays the dialog, so callers get a visible AlertDialog; each
		// listener runs when its button is tapped, and the dialog then closes.
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(positiveText, positiveListener)
				.setNegativeButton(negativeText, negativeListener).show();
	}
}
