/*
 * Opens one of two account web pages in a screen of its own. launchInfo and launchAccount both go
 * through launch, which puts the address and the already-resolved title text into the intent.
 * onCreate reads them back to fill the title bar, then loads the page with JavaScript on. The
 * progress overlay is hidden once a page finishes loading.
 */
package com.valronor.guide_de_therapeutique9.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.valronor.guide_de_therapeutique9.R;

/**
 * Page web du compte : informations ("J'ai déjà un compte") ou création de compte.
 */
public class WebViewActivity extends Activity {

	/** Adresses des deux pages */
	public static String URL_INFO = "http://compte.example/informations";
	public static String URL_ACCOUNT = "http://compte.example/creer-un-compte";

	public static void launchInfo(Context context) {
		launch(context, URL_INFO, R.string.informations);
	}

	public static void launchAccount(Context context) {
		launch(context, URL_ACCOUNT, R.string.create_account);
	}

	/**
	 * The title is turned from its resource id into text here, so the started screen receives
	 * ready text under "titre".
	 */
	private static void launch(Context context, String url, int titre) {
		Intent i = new Intent(context, WebViewActivity.class);
		i.putExtra("url", url);
		i.putExtra("titre", context.getString(titre));
		context.startActivity(i);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity);

		((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("titre"));
		// The back arrow finishes the whole screen and does not step back through pages visited in
		// the webview.
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		WebView webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		// la page et ses liens restent dans la webview ; le chargement s'affiche jusqu'à la fin de la page
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// This runs after each finished page, including pages reached through links; once
				// hidden, the overlay is not shown again here.
				findViewById(R.id.fl_progress).setVisibility(View.GONE);
			}
		});
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
