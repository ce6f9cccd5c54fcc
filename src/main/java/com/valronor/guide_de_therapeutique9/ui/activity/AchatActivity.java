package com.valronor.guide_de_therapeutique9.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.vending.billing.IabHelper;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.dao.Dao;

/**
 * Base des accueils : pose le layout main et gère l'achat de la version premium.
 */
public class AchatActivity extends Activity {

	public static final String SKU_PREMIUM = "guide_therapeuthique_premium";

	protected IabHelper mHelper;

	/**
	 * Un achat réussi du produit premium est enregistré (Dao.writeAchat), ce qui donne l'accès complet.
	 */
	protected IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabHelper.IabResult result, IabHelper.Purchase purchase) {
			if (result.isSuccess() && purchase != null && SKU_PREMIUM.equals(purchase.getSku())) {
				Dao.getInstance(AchatActivity.this).writeAchat(true);
				setApplicationPremium();
			} else {
				Toast.makeText(AchatActivity.this, result.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		mHelper = new IabHelper(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// la connexion a pu changer dans un autre écran
		setApplicationPremium();
	}

	/**
	 * Le cadenas (achat) n'est proposé que sans accès complet.
	 */
	public void setApplicationPremium() {
		View cadenas = findViewById(R.id.imageButtonCadenas);
		if (cadenas != null) {
			cadenas.setVisibility(Dao.getInstance(this).isFullAccess() ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// le résultat de l'écran d'achat (requête 10001) revient au helper
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
