/*
 * Shows the web page whose URL arrives in the launching intent inside an in-app WebView, under a
 * header bar styled from shared `Singleton` settings. `onCreate` reads the extras and checks the
 * URL. An invalid URL gets a blocking dialog that finishes the activity; otherwise it builds the
 * layout. In non-popover mode it also applies a no-title, full-height window and colours the
 * header and close button from comma-separated "r,g,b" strings. The page loads only when
 * `CLUtilities` reports a connection, else a dialog closes the screen. The buttons close the
 * screen, go back through page history, or hand the URL to another app.
 */
package com.melvirex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.garvirio.corelib.util.CLUtilities;
import com.garvirio.pushlib.R;
import com.velrozo.statics.Singleton;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @description : Classe d'affichage des pop ups HTML<br/>
 *
 */
public class WebActivity extends Activity {

	private ImageView btOpenWithchrome, closeLink;
	private View navBarView;
	private Context context;
	ImageView precedant;
	/**
	 * When true, the theme and window changes and all header and close-button styling are skipped,
	 * so the layout keeps its default look.
	 */
	private boolean isPopover;
	private Bundle extras;
	private String title, message;
	private WebView webView;
	private ProgressBar progressWebView;
	private String urlToLoad;
	private boolean existStatusBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The launching intent must carry extras, since every read below goes through this
		// `Bundle`.
		extras = getIntent().getExtras();
		message = extras.getString("message");
		isPopover = extras.getBoolean("popover");
		// The "av" extra holds the address that is validated, loaded in the WebView and opened
		// externally.
		urlToLoad = extras.getString("av");
		context = WebActivity.this;

		if (!URLUtil.isValidUrl(urlToLoad)) {

			AlertDialog.Builder dialogCustom = new AlertDialog.Builder(this);
			dialogCustom.setTitle(R.string.link_problem_title);
			dialogCustom.setCancelable(false);
			dialogCustom.setMessage(R.string.link_problem_message);
			dialogCustom.setPositiveButton(R.string.video_close_alerte, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					finish();
				}
			});

			// `onCreate` already runs on the UI thread, so the dialog is shown at once; its only
			// button finishes the activity.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {

					dialogCustom.show();

				}
			});
			// `super.onCreate` must still be called before the early return, or Android fails the
			// activity; no content view is set, so only the dialog appears.
			super.onCreate(savedInstanceState);
			return;
		}

		Log.i("urlToLoad", urlToLoad);
		existStatusBar = extras.getBoolean("existStatusBar");
		if (!isPopover) {

			// The theme and `requestWindowFeature` must precede `setContentView`, because
			// requesting a window feature after content is added throws.
			setTheme(android.R.style.Theme_Black_NoTitleBar);
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			// `getAttributes` returns `WindowManager.LayoutParams`, which the cast back relies on;
			// `FILL_PARENT` stretches the window to full height.
			ViewGroup.LayoutParams attr = getWindow().getAttributes();
			attr.height = ViewGroup.LayoutParams.FILL_PARENT;
			getWindow().setAttributes((android.view.WindowManager.LayoutParams) attr);
		}

			super.onCreate(savedInstanceState);
			setContentView(R.layout.link_view);

			progressWebView = (ProgressBar) findViewById(R.id.progressWebView);

			navBarView = findViewById(R.id.navBarLink);
			precedant = (ImageView) findViewById(R.id.precedant);
			closeLink = (ImageView) findViewById(R.id.closeLink);
			btOpenWithchrome = (ImageView) findViewById(R.id.btOpenWithchrome);

			// Opens the original `urlToLoad`, not the page currently shown, through `ACTION_VIEW`,
			// so another installed app handles it.
			btOpenWithchrome.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToLoad));
					startActivity(i);

				}
			});

		if (!isPopover) {
			// A colour string such as "34,120,200" splits into three parts and becomes
			// `Color.rgb(34,120,200)`; fewer than three parts or non-numeric parts throw.
			if (Singleton.getInstance().getModalHeaderBackColor() != null) {
				List<String> rgbValue = new ArrayList<String>();
				String[] valors = Singleton.getInstance().getModalHeaderBackColor().split(",");
				for (String s : valors) {
					rgbValue.add(s);
				}
				navBarView.setBackgroundColor(Color.rgb(Integer.parseInt(rgbValue.get(0)), Integer.parseInt(rgbValue.get(1)), Integer.parseInt(rgbValue.get(2))));
			} else {
				// With no header colour, the background is a drawable looked up by name;
				// `getIdentifier` yields 0 for an unknown name, which leaves no background.
				navBarView.setBackgroundResource(getResources().getIdentifier(Singleton.getInstance().getModalHeaderBackImage(), "drawable", getPackageName()));
			}

			List<String> rgbValueTextColor = new ArrayList<String>();
			String[] valorsTextColor = Singleton.getInstance().getModalMessageTextColor().split(",");
			for (String s : valorsTextColor) {
				rgbValueTextColor.add(s);
			}
			// Image Close
			ViewGroup.LayoutParams img_Params = closeLink.getLayoutParams();
			// An empty width keeps the layout's own size; any other value is parsed as a float in
			// dp and converted to pixels. The getter must not return null, since `equals` is
			// called on it.
			if (!Singleton.getInstance().getModalCloseWitdh().equals("")) {
				img_Params.width = CLUtilities.getInstance().convertDpToPx(getApplicationContext(), Float.valueOf(Singleton.getInstance().getModalCloseWitdh()));
			}
			if (!Singleton.getInstance().getModalCloseHeight().equals("")) {
				img_Params.height = CLUtilities.getInstance().convertDpToPx(getApplicationContext(), Float.valueOf(Singleton.getInstance().getModalCloseHeight()));
			}


			// The colour is used only when non-null and non-empty; otherwise the close button
			// falls back to a named drawable, as the header does.
			if (Singleton.getInstance().getModalCloseBackColor() != null && Singleton.getInstance().getModalCloseBackColor().length() > 0) {
				List<String> rgbValueClose = new ArrayList<String>();
				String[] valorsClose = Singleton.getInstance().getModalCloseBackColor().split(",");
				for (String s : valorsClose) {
					rgbValueClose.add(s);
				}
				closeLink.setBackgroundColor(Color.rgb(Integer.parseInt(rgbValueClose.get(0)), Integer.parseInt(rgbValueClose.get(1)), Integer.parseInt(rgbValueClose.get(2))));
			} else {
				closeLink.setBackgroundResource(getResources().getIdentifier(Singleton.getInstance().getModalCloseBackImage(), "drawable", getPackageName()));

			}

			List<String> rgbValueCloseText = new ArrayList<String>();
			String[] valorsCloseText = Singleton.getInstance().getModalCloseTextColor().split(",");
			for (String s : valorsCloseText) {
				rgbValueCloseText.add(s);
			}

		}

		// The WebView is configured in both popover and non-popover modes.
		webView = (WebView) findViewById(R.id.webViewLink);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setUserAgentString("0");

		webView.setWebChromeClient(new WebChromeClient() {

		});

		// Without a connection, nothing is loaded and the WebView keeps no client beyond the
		// chrome client.
		if (CLUtilities.getInstance().getStatusConnection(getApplicationContext())) {

			webView.loadUrl(urlToLoad);
			webView.setWebViewClient(new WebViewClient() {

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {

					// Every link is loaded in this same view, and returning true stops the WebView
					// from passing it on, so navigation stays inside the activity.
					view.loadUrl(url);
					return true;

				}

				@Override
				public void onPageFinished(WebView view, String url) {
					// The progress bar is shown at each page start and hidden at each finish, so
					// redirects toggle it repeatedly.
					progressWebView.setVisibility(View.GONE);
					super.onPageFinished(view, url);
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					progressWebView.setVisibility(View.VISIBLE);
					super.onPageStarted(view, url, favicon);
				}

			});

		} else {

			// The offline dialog's button dismisses it and finishes the activity, leaving no way
			// to stay on an empty page.
			final AlertDialog alertDialog = new AlertDialog.Builder(WebActivity.this).create();
			alertDialog.setTitle(getApplicationContext().getString(R.string.connexion_dispo));
			alertDialog.setMessage(getApplicationContext().getString(R.string.connexion_texte_dispo));
			alertDialog.setButton(getApplicationContext().getString(R.string.connexion_dispo_ok), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					alertDialog.dismiss();
					finish();
				}
			});
			alertDialog.show();

		}

		closeLink.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		precedant.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back walks the WebView's own history first and closes the activity only when
				// there is nothing to go back to.
				if (webView.canGoBack()) {
					webView.goBack();
				} else {

					try {

						finish();

					} catch (Exception e) {
						e.printStackTrace();

					}

				}
			}
		});

	}

	/**
	 * Convert dp to pixel
	 */
	public float pxFromDp(final Context context, final float dp) {
		// Multiplies by the screen density, so with a density of 2.0, 16 dp gives 32 px.
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
