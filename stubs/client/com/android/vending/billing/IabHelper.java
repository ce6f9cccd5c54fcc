/*
 * Stand-in for the in-app billing helper (IabHelper, in-app billing v3) that AchatActivity uses.
 * There is no store here: a purchase never goes through, every purchase flow ends unpaid.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {

	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public IabHelper(Context context) {
	}

	/** No store to ask: the listener hears at once that the purchase was not made. */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
				"Achat impossible : service de paiement indisponible (" + sku + ")"), null);
	}

	/** No purchase screen is ever started, so no activity result belongs to the helper. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public static class IabResult {
		private int response;
		private String message;

		public IabResult(int response, String message) {
			this.response = response;
			this.message = message;
		}

		public boolean isSuccess() {
			return response == BILLING_RESPONSE_RESULT_OK;
		}

		public String getMessage() {
			return message;
		}
	}

	public static class Purchase {
		private String sku;

		public Purchase(String sku) {
			this.sku = sku;
		}

		public String getSku() {
			return sku;
		}
	}
}
