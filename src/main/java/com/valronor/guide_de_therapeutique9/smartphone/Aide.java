/*
 * Shows a title banner and an HTML page from the assets in two WebViews. Subclasses only set page
 * and titre in their constructors, which run before onCreate reads them, so the rest of the screen
 * stays shared.
 */
package com.valronor.guide_de_therapeutique9.smartphone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.smartphone.ui.CustomActivity;

/**
 * Page d'aide (asset HTML) ; Preambule et Auteurs affichent leur page de la même façon.
 */
public class Aide extends CustomActivity {

	protected String page = "aide.html";
	protected int titre = R.string.aide;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.aide);

		WebView webv = (WebView)findViewById(R.id.titre);
		webv.getSettings().setJavaScriptEnabled(true);
		// titre.html receives the localized title as its nom query parameter; JavaScript is
		// enabled on this banner only.
		webv.loadUrl("file:///android_asset/titre.html?nom=" + getString(titre));

		((WebView)findViewById(R.id.webview)).loadUrl("file:///android_asset/" + page);

		super.onCreate(savedInstanceState);
	}
}
