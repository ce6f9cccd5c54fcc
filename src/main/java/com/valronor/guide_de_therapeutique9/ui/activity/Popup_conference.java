package com.valronor.guide_de_therapeutique9.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Bundle;
import android.webkit.WebView;

import com.valronor.guide_de_therapeutique9.Choix;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.smartphone.ui.CustomWebViewClient;
import com.valronor.guide_de_therapeutique9.smartphone.ui.FicheActivity;
import com.valronor.guide_de_therapeutique9.tablet.Home_tablet;

/**
 * Texte d'une conférence (lien "conference::id" d'une fiche), ouvert par les fiches du smartphone
 * et de la tablette.
 */
public class Popup_conference extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webview = new WebView(this);
		setContentView(webview);
		setTitle(getString(R.string.conference));

		String id = getIntent().getStringExtra("id");
		int type = getIntent().getIntExtra("type", 0);

		// Ouvert depuis l'accueil tablette : les liens ouvrent les fiches dans ses onglets, puis la
		// popup se ferme. Sinon les liens ouvrent les écrans du smartphone.
		ComponentName appelant = getCallingActivity();
		if (appelant != null && appelant.getClassName().equals(Home_tablet.class.getName())) {
			webview.setWebViewClient(new com.valronor.guide_de_therapeutique9.tablet.ui.CustomWebViewClient(Home_tablet.tabgroup.getContext(), Home_tablet.tabgroup, 0, id, type) {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					finish();
					return super.shouldOverrideUrlLoading(view, url);
				}
			});
		} else {
			webview.setWebViewClient(new CustomWebViewClient(this, id, type));
		}

		FicheActivity.setHtml(webview, Choix.db.getConference(id));
	}
}
