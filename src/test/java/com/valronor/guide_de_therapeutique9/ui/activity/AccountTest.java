/*
 * Robolectric tests of account and purchase flows as the homes open them, run once with the phone
 * layout and once with the large landscape tablet layout. On the phone, the account menu starts a
 * separate login activity; on the tablet, the form stays inside the home. submit fills and sends
 * the form, then runs the main looper until the progress dialog closes, because the answer only
 * arrives through that looper. storeLogin writes credentials through the Dao before a screen
 * opens, so the screen starts logged in, and the Dao is forgotten before each test. Tests reassign
 * the static RetrofitUtils.LOGIN_URL to reach failing hosts.
 */
package com.valronor.guide_de_therapeutique9.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.vending.billing.IabHelper;
import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.StartApp;
import com.valronor.guide_de_therapeutique9.dao.Dao;
import com.valronor.guide_de_therapeutique9.holders.LoginHolder;
import com.valronor.guide_de_therapeutique9.responses.LoginResponse;
import com.valronor.guide_de_therapeutique9.retrofit.RetrofitUtils;
import com.valronor.guide_de_therapeutique9.smartphone.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import standin.LoginService;

/** Account and purchase, through the screens as the homes open them: log in, log out, the account pages, buy premium. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/** The billing helper answering paid: the one switch, here among the tests. */
	static class PaidIabHelper extends IabHelper {
		PaidIabHelper(Context context) {
			super(context);
		}

		@Override
		public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
			// Reports success with a Purchase for the requested SKU synchronously, before
			// launchPurchaseFlow returns, so the click under test sees the result at once.
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "OK"), new Purchase(sku));
		}
	}

	@Before
	public void forgetDao() throws Exception {
		// Runs before each test so that no Dao instance, with its login or purchase state, is
		// reused from an earlier test.
		StartApp.forgetDao();
	}

	static Activity phoneLogin() throws Exception {
		Activity home = StartApp.start();
		home.findViewById(R.id.menu_moncompte).performClick();
		// On the phone the menu starts an activity, and Screens.next returns that login screen.
		return Screens.next(home);
	}

	/** The tablet home with the login form in its tab. */
	static Activity tabletLogin() throws Exception {
		Activity home = StartApp.start();
		home.findViewById(R.id.menu_moncompte).performClick();
		// On the tablet no activity is started, so the home itself holds the form fields.
		return home;
	}

	/** Fills the form, sends it, waits for the answer on the UI thread, returns the message shown. */
	static String submit(Activity a, String email, String password) throws Exception {
		((EditText) a.findViewById(R.id.editTextLogin)).setText(email);
		((EditText) a.findViewById(R.id.editTextPassword)).setText(password);
		a.findViewById(R.id.valider).performClick();
		// The latest dialog is taken to be the progress dialog that the click just opened.
		Dialog progress = ShadowDialog.getLatestDialog();
		// Every 20 ms the main looper is idled so the posted answer can run; the loop stops when
		// the dialog closes or after 20 seconds.
		for (long end = System.currentTimeMillis() + 20000; progress.isShowing() && System.currentTimeMillis() < end; Thread.sleep(20))
			ShadowLooper.idleMainLooper();
		// Fails the test on timeout instead of hanging when no answer ever arrives.
		assertFalse(progress.isShowing());
		assertEquals(View.VISIBLE, a.findViewById(R.id.sv_message).getVisibility());
		return ((TextView) a.findViewById(R.id.tv_message)).getText().toString();
	}

	static void storeLogin() {
		Context app = RuntimeEnvironment.getApplication();
		LoginHolder holder = new LoginHolder();
		holder.setEmail("marie@exemple.fr");
		holder.setPassword("secret");
		// The credentials and a successful response are both written, so the screens treat the
		// user as logged in.
		Dao.getInstance(app).writeLogin(holder);
		Dao.getInstance(app).writeLoginResponse(new LoginResponse(true));
	}

	static void assertLoggedOut(Activity a) {
		assertEquals(View.VISIBLE, a.findViewById(R.id.valider).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.editTextLogin).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.deconnecter).getVisibility());
		assertFalse(Dao.getInstance(a).isFullAccess());
		// After logout or refusal, no LOGIN value may remain in the CONNEXION preferences.
		assertNull(a.getSharedPreferences("CONNEXION", 0).getString("LOGIN", null));
	}

	@Test
	public void phoneLoginIsRefusedByTheServiceWithItsMessageAndAnUnknownHostShowsTheConnectionError() throws Exception {
		Activity login = phoneLogin();
		assertEquals(LoginService.MESSAGE, submit(login, "marie@exemple.fr", "secret"));
		// the form reaches the service: the email and the md5 of the password
		assertTrue(StartApp.login.forms.get(StartApp.login.forms.size() - 1).startsWith("login=marie%40exemple.fr&password=5eb65d433a752f20d1da4eb86c784c8a&"));
		assertLoggedOut(login);

		// Names under .invalid never resolve, so the request fails before any connection and the
		// generic connection error string is shown.
		RetrofitUtils.LOGIN_URL = "http://login.invalid";
		assertEquals(login.getString(R.string.connection_login_error), submit(login, "marie@exemple.fr", "secret"));
		assertLoggedOut(login);
	}

	@Test
	@Config(qualifiers = "large-land")
	public void tabletLoginInItsTabIsRefusedAndANetworkFailureShowsItsMessage() throws Exception {
		Activity home = tabletLogin();
		assertEquals(LoginService.MESSAGE, submit(home, "marie@exemple.fr", "secret"));
		assertLoggedOut(home);
		assertEquals(View.VISIBLE, home.findViewById(R.id.imageButtonCadenas).getVisibility());

		int port;
		// A socket on port 0 takes a free port from the system; it is closed at once, so nothing
		// listens there.
		try (ServerSocket closed = new ServerSocket(0)) {
			port = closed.getLocalPort();
		}
		RetrofitUtils.LOGIN_URL = "http://127.0.0.1:" + port;
		// A refused connection shows the failure's own text, which contains "Connection refused",
		// rather than the generic error string.
		assertTrue(submit(home, "marie@exemple.fr", "secret").contains("Connection refused"));
		assertLoggedOut(home);
	}

	@Test
	public void phoneLogoutClearsTheStoredLogin() throws Exception {
		storeLogin();
		Activity login = phoneLogin();
		// With a stored login the form hides its fields and offers disconnect instead.
		assertEquals(View.VISIBLE, login.findViewById(R.id.deconnecter).getVisibility());
		assertEquals(View.GONE, login.findViewById(R.id.editTextLogin).getVisibility());
		login.findViewById(R.id.deconnecter).performClick();
		assertLoggedOut(login);
	}

	@Test
	@Config(qualifiers = "large-land")
	public void tabletLogoutClearsTheStoredLoginAndShowsTheLockAgain() throws Exception {
		storeLogin();
		Activity home = tabletLogin();
		// The purchase lock is hidden while logged in and must reappear after logout.
		assertEquals(View.GONE, home.findViewById(R.id.imageButtonCadenas).getVisibility());
		home.findViewById(R.id.deconnecter).performClick();
		assertLoggedOut(home);
		assertEquals(View.VISIBLE, home.findViewById(R.id.imageButtonCadenas).getVisibility());
	}

	/** The two page buttons when connected (WebViewActivity loads the set address), then offline (an alert, no page). */
	static void pages(Activity a) throws Exception {
		// The Informations button is expected to open WebViewActivity with URL_INFO and the
		// matching title.
		a.findViewById(R.id.dejaCompte).performClick();
		Activity page = Screens.next(a);
		assertEquals(WebViewActivity.URL_INFO, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
		assertEquals(a.getString(R.string.informations), ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
		a.findViewById(R.id.creerCompte).performClick();
		page = Screens.next(a);
		assertEquals(WebViewActivity.URL_ACCOUNT, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

		// With no active network the connectivity check sees the device as offline.
		shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		a.findViewById(R.id.creerCompte).performClick();
		// Null means offline no page activity was started, only the alert.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals(a.getString(R.string.no_internet_connection), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void phoneAccountPagesOpenWhenConnectedAndOfflineAnAlertSaysSo() throws Exception {
		pages(phoneLogin());
	}

	@Test
	@Config(qualifiers = "large-land")
	public void tabletAccountPagesOpenWhenConnectedAndOfflineAnAlertSaysSo() throws Exception {
		pages(tabletLogin());
	}

	@Test
	public void phonePurchaseThroughTheBillingStandInStaysUnpaid() throws Exception {
		Activity home = StartApp.start();
		home.findViewById(R.id.imageButtonCadenas).performClick();
		// The toast carries the failure message of the billing helper, which includes the SKU.
		assertTrue(ShadowToast.getTextOfLatestToast().contains(AchatActivity.SKU_PREMIUM));
		// A failed purchase must leave the access flag off and the lock shown.
		assertFalse(Dao.getInstance(home).isFullAccess());
		assertEquals(View.VISIBLE, home.findViewById(R.id.imageButtonCadenas).getVisibility());
	}

	@Test
	@Config(qualifiers = "large-land")
	public void tabletPurchaseThroughTheBillingStandInStaysUnpaid() throws Exception {
		Activity home = StartApp.start();
		home.findViewById(R.id.imageButtonCadenas).performClick();
		assertFalse(Dao.getInstance(home).isFullAccess());
		assertEquals(View.VISIBLE, home.findViewById(R.id.imageButtonCadenas).getVisibility());
	}

	@Test
	public void aPaidPurchaseWritesTheFlagHidesTheLockAndOpensPaidRows() throws Exception {
		AchatActivity home = (AchatActivity) StartApp.start();
		// The helper is replaced after start but before the click, so the purchase flow reports
		// paid.
		home.mHelper = new PaidIabHelper(home);
		home.findViewById(R.id.imageButtonCadenas).performClick();
		// The purchase is stored as ACHAT in the CONNEXION preferences, which the Dao then reports
		// as full access.
		assertTrue(home.getSharedPreferences("CONNEXION", 0).getBoolean("ACHAT", false));
		assertTrue(Dao.getInstance(home).isFullAccess());
		assertEquals(View.GONE, home.findViewById(R.id.imageButtonCadenas).getVisibility());
		// a paid-only speciality now opens
		home.findViewById(R.id.specialites).performClick();
		Activity liste = Screens.next(home);
		Screens.tap(liste, "Neurologie");
		// The Neurologie row is expected to start its list with id SPE31, which only opens once
		// access is paid.
		assertEquals("SPE31", Screens.started(liste).getStringExtra("id"));
	}
}
