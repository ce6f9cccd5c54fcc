/*
 * Drives the login panel shown inside a tablet tab. The constructor binds the account, login and
 * logout buttons, then picks the logged-in or logged-out layout from the flag Dao returns. Logging
 * in reads the two text fields into a LoginHolder and calls the login API under a progress dialog;
 * depending on the response, it stores or clears both the login response and the credentials in
 * Dao, and logout clears them. After every login outcome and after logout, setApplicationPremium
 * is called on the activity, following the Dao update, and setScreen switches which views are
 * visible.
 */
package com.valronor.guide_de_therapeutique9.tablet;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.valronor.guide_de_therapeutique9.R;
import com.valronor.guide_de_therapeutique9.customViews.NetterProLtTextView;
import com.valronor.guide_de_therapeutique9.dao.Dao;
import com.valronor.guide_de_therapeutique9.holders.LoginHolder;
import com.valronor.guide_de_therapeutique9.responses.BaseResponse;
import com.valronor.guide_de_therapeutique9.responses.LoginResponse;
import com.valronor.guide_de_therapeutique9.responses.Product;
import com.valronor.guide_de_therapeutique9.retrofit.CallbackWrapper;
import com.valronor.guide_de_therapeutique9.retrofit.RetrofitUtils;
import com.valronor.guide_de_therapeutique9.ui.activity.WebViewActivity;
import com.valronor.guide_de_therapeutique9.util.Utils;

import retrofit.client.Response;

/**
 * Every view lookup goes through main, so main has to contain all the ids used here.
 */
public class Login {
    public Home_tablet activiteHome;
    protected View main;

    /**
     * Last response from the server; set in onSuccess and reset to null on logout.
     */
    protected LoginResponse loginResponse;

    /**
     * CONSTRUCTOR
     */
    public Login(final Home_tablet activiteHome, final View main) {
        this.activiteHome = activiteHome;
        this.main = main;

        // Both account buttons open a WebViewActivity page only when Utils.isConnected reports a
        // connection; otherwise an alert is shown.
        this.main.findViewById(R.id.dejaCompte).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (Utils.isConnected(activiteHome)) {
                    WebViewActivity.launchInfo(activiteHome);
                } else {
                    showConnectionRequired();
                }
            }
        });
        this.main.findViewById(R.id.creerCompte).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (Utils.isConnected(activiteHome)) {
                    WebViewActivity.launchAccount(activiteHome);
                } else {
                    showConnectionRequired();
                }
            }
        });

        // The holder is built from the text fields at click time, so the current field contents
        // are what gets sent.
        this.main.findViewById(R.id.valider).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (validateInput()) {
                    performLogin(parseInput());
                }
            }
        });

        this.main.findViewById(R.id.deconnecter).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                performLogout();
            }
        });

        // The starting layout follows the stored login flag; no message is shown at startup.
        boolean isLoginOk = Dao.getInstance(activiteHome).getLoginResponse();
        if (isLoginOk) {
            setScreen(true, null);
        } else {
            setScreen(false, null);
        }

    }

    /**
     * Hides the soft keyboard for whichever view holds focus; with nothing focused it does
     * nothing.
     */
    public void hideKeyboard() {
        View view = activiteHome.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activiteHome.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private boolean validateInput() {
        return true;
    }

    /**
     * Text is taken as typed, without trimming; empty fields give empty strings.
     */
    private LoginHolder parseInput() {
        LoginHolder loginHolder = new LoginHolder();
        loginHolder.setEmail(((EditText) main.findViewById(R.id.editTextLogin)).getText().toString());
        loginHolder.setPassword(((EditText) main.findViewById(R.id.editTextPassword)).getText().toString());

        return loginHolder;
    }


    /**
     * Both stored entries are cleared before the layout switch and the premium refresh, so
     * setApplicationPremium runs after the logged-out state is written.
     */
    private void performLogout() {
        Dao.getInstance(activiteHome).writeLoginResponse(null);
        Dao.getInstance(activiteHome).writeLogin(null);
        loginResponse = null;
        setScreen(false, null);
        activiteHome.setApplicationPremium();
    }

    private void setScreen(boolean loggedIn, @Nullable String message) {
        setScreen(loggedIn, message, false);
    }

    /**
     * Three cases: logged in hides the form, shows the logout button and shows the message box
     * only for a non-empty message; a login error leaves the current visibility unchanged and only
     * fills and shows the message; otherwise the form returns and logout and message are hidden.
     * Message text is parsed as HTML.
     */
    private void setScreen(boolean loggedIn, String message, boolean loginError) {
        if (loggedIn) {
            main.findViewById(R.id.editTextLogin).setVisibility(View.GONE);
            main.findViewById(R.id.editTextPassword).setVisibility(View.GONE);
            main.findViewById(R.id.valider).setVisibility(View.GONE);
            main.findViewById(R.id.deconnecter).setVisibility(View.VISIBLE);
            main.findViewById(R.id.sv_message).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(message)) {
                ((NetterProLtTextView)main.findViewById(R.id.tv_message)).setText(Html.fromHtml(message));
                main.findViewById(R.id.sv_message).setVisibility(View.VISIBLE);
            }

        } else {
            if (loginError) {
                // A message containing "Unable to resolve host" is replaced with the localized
                // connection_login_error string before display.
                if (message != null && message.contains("Unable to resolve host")) {
                    message = activiteHome.getResources().getString(R.string.connection_login_error);
                }
                if (!TextUtils.isEmpty(message)) {
                    ((NetterProLtTextView)main.findViewById(R.id.tv_message)).setText(Html.fromHtml(message));
                    main.findViewById(R.id.sv_message).setVisibility(View.VISIBLE);
                }
            } else {
                main.findViewById(R.id.deconnecter).setVisibility(View.GONE);
                main.findViewById(R.id.sv_message).setVisibility(View.GONE);
                main.findViewById(R.id.valider).setVisibility(View.VISIBLE);
                main.findViewById(R.id.editTextLogin).setVisibility(View.VISIBLE);
                main.findViewById(R.id.editTextPassword).setVisibility(View.VISIBLE);
            }

        }
    }


    private void performLogin(final LoginHolder loginHolder) {
        // The indeterminate dialog is dismissed on the UI thread in both callbacks.
        final ProgressDialog progress = ProgressDialog.show(activiteHome, null, activiteHome.getString(R.string.connection_loading), true);
        progress.show();

        RetrofitUtils.getApi().login(activiteHome, loginHolder, new CallbackWrapper<Response>(activiteHome) {
            @Override
            public void onSuccess(BaseResponse response) {

                loginResponse = (LoginResponse) response;

                if (loginResponse != null) {
                    // Only a response whose code is OK is stored, together with the credentials;
                    // any other code wipes both and shows its message as an error. A null response
                    // changes nothing except the premium refresh and dismissing the dialog.
                    if (loginResponse.isCodeOK()) {
                        Dao.getInstance(activiteHome).writeLoginResponse(loginResponse);
                        Dao.getInstance(activiteHome).writeLogin(loginHolder);

                        if (loginResponse.getProducts() != null) {
                             for (Product product : loginResponse.getProducts());
                        }

                        setScreen(true, loginResponse.getMessage());
                    } else {
                        Dao.getInstance(activiteHome).writeLoginResponse(null);
                        Dao.getInstance(activiteHome).writeLogin(null);
                        setScreen(false, loginResponse.getMessage(), true);
                    }
                }

                activiteHome.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activiteHome.setApplicationPremium();
                        progress.dismiss();
                    }
                });
            }

            @Override
            public void onError(String message) {
                // A call that ends in onError shows its message as a login error and clears both
                // stored entries before the premium refresh.
                setScreen(false, message, true);
                Dao.getInstance(activiteHome).writeLoginResponse(null);
                Dao.getInstance(activiteHome).writeLogin(null);

                activiteHome.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        activiteHome.setApplicationPremium();
                    }
                });
            }
        });

    }

    /**
     * Plain alert whose OK button only closes it.
     */
    private void showConnectionRequired() {
        new AlertDialog.Builder(activiteHome).setMessage(activiteHome.getString(R.string.no_internet_connection)).setPositiveButton("OK", null).show();
    }
}
