/*
 * Shows either the login form or the logged-in state, picked at start from whether Dao holds a
 * stored login response. Valider builds a LoginHolder from the two fields and sends it through
 * RetrofitUtils.getApi().login while a progress dialog shows. An accepted response is written to
 * Dao with the credentials, and the screen then closes. A rejected response or an error clears
 * both stored entries and shows the message. Logout clears the same two entries, and the two link
 * buttons open WebViewActivity pages only when a connection exists.
 */
package com.valronor.guide_de_therapeutique9.smartphone;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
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

public class LoginActivity extends Activity{

    /**
     * Last response received from the login call; set to null on logout.
     */
    protected LoginResponse loginResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_activity);

        findViewById(R.id.dejaCompte).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection, an alert is shown instead of opening the web page.
                if (Utils.isConnected(LoginActivity.this))
                    WebViewActivity.launchInfo(LoginActivity.this);
                else
                    showConnectionRequired();
            }
        });

        findViewById(R.id.creerCompte).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(LoginActivity.this))
                    WebViewActivity.launchAccount(LoginActivity.this);
                else
                    showConnectionRequired();
            }
        });

        findViewById(R.id.valider).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput()) {
                    LoginHolder loginHolder = parseInput();
                    performLogin(loginHolder);
                }
            }
        });

        findViewById(R.id.deconnecter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performLogout();
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                onBackPressed();
            }
        });

        // Check for stored login response and set screen.
        boolean isLoginOk = Dao.getInstance(this).getLoginResponse();
        // A null message hides sv_message in both branches of setScreen.
        if (isLoginOk)
            setScreen(true, null);
        else
            setScreen(false, null);
    }

    public void hideKeyboard() {
        // The keyboard is hidden only when some view holds focus, since its window token is
        // needed.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private boolean validateInput() {
        // TODO validate non empty
        return true;
    }

    private LoginHolder parseInput() {
        LoginHolder loginHolder = new LoginHolder();
        // Fields are read exactly as typed, without trimming; the holder is written to Dao only
        // after an accepted login.
        loginHolder.setEmail(((EditText) findViewById(R.id.editTextLogin)).getText().toString());
        loginHolder.setPassword(((EditText) findViewById(R.id.editTextPassword)).getText().toString());
        return loginHolder;
    }

    private void performLogout() {
        // Clears both the stored response and the stored credentials, so the next start shows the
        // login form.
        Dao.getInstance(getApplicationContext()).writeLoginResponse(null);
        Dao.getInstance(getApplicationContext()).writeLogin(null);
        loginResponse = null;
        setScreen(false, null);
    }

    private void setScreen(boolean loggedIn, @Nullable String message) {
        setScreen(loggedIn, message, false);
    }

    /**
     * Three states: logged in hides the form and shows any HTML message; login error hides logout,
     * leaves the form as it is and shows the message; otherwise the form is shown and the message
     * hidden.
     */
    private void setScreen(boolean loggedIn, String message, boolean loginError) {
        if (loggedIn) {
            // Hide login components
            findViewById(R.id.editTextLogin).setVisibility(View.GONE);
            findViewById(R.id.editTextPassword).setVisibility(View.GONE);
            findViewById(R.id.valider).setVisibility(View.GONE);
            // Show config components
            findViewById(R.id.deconnecter).setVisibility(View.VISIBLE);
            findViewById(R.id.sv_message).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(message)) {
                NetterProLtTextView tv = (NetterProLtTextView) findViewById(R.id.tv_message);
                tv.setText(Html.fromHtml(message));
                findViewById(R.id.sv_message).setVisibility(View.VISIBLE);
            }
        } else {
            // Hide config components
            findViewById(R.id.deconnecter).setVisibility(View.GONE);
            if (loginError) {
                // A DNS failure text is replaced by the localized connection_login_error string
                // before display.
                if (message != null && message.contains("Unable to resolve host"))
                    message = getResources().getString(R.string.connection_login_error);
                if (!TextUtils.isEmpty(message)) {
                    NetterProLtTextView tv = (NetterProLtTextView) findViewById(R.id.tv_message);
                    tv.setText(Html.fromHtml(message));
                    findViewById(R.id.sv_message).setVisibility(View.VISIBLE);
                }
            } else {
                findViewById(R.id.sv_message).setVisibility(View.GONE);
                // Show login components
                findViewById(R.id.valider).setVisibility(View.VISIBLE);
                findViewById(R.id.editTextLogin).setVisibility(View.VISIBLE);
                findViewById(R.id.editTextPassword).setVisibility(View.VISIBLE);
            }
        }
    }

    private void performLogin(final LoginHolder loginHolder) {
        // ProgressDialog.show already displays the dialog; both callbacks dismiss it on the UI
        // thread.
        final ProgressDialog progress = ProgressDialog.show(this, null, getString(R.string.connection_loading), true);
        progress.show();

        RetrofitUtils.getApi().login(this, loginHolder, new CallbackWrapper<Response>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                // CallbackWrapper hands back a BaseResponse, which the login call yields as a
                // LoginResponse.
                loginResponse = (LoginResponse) response;

                // A null response stores nothing and leaves the screen unchanged; only the dialog
                // is dismissed.
                if (loginResponse != null) {
                    if (loginResponse.isCodeOK()) {
                        Dao.getInstance(LoginActivity.this).writeLoginResponse(loginResponse);
                        Dao.getInstance(LoginActivity.this).writeLogin(loginHolder);
                        if (loginResponse.getProducts() != null) {
                            for (Product product : loginResponse.getProducts()) {
                            }
                        }
                        setScreen(true, loginResponse.getMessage());
                        // After an accepted login the activity closes and returns to the previous
                        // screen.
                        onBackPressed();
                    } else {
                        // A response without an OK code counts as rejected credentials, so any
                        // earlier stored login is dropped.
                        Dao.getInstance(LoginActivity.this).writeLoginResponse(null);
                        Dao.getInstance(LoginActivity.this).writeLogin(null);
                        setScreen(false, loginResponse.getMessage(), true);
                    }
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                    }
                });
            }

            @Override
            public void onError(String message) {
                // The wrapper's error text goes through the error branch of setScreen, including
                // the host-resolution replacement.
                setScreen(false, message, true);
                Dao.getInstance(LoginActivity.this).writeLoginResponse(null);
                Dao.getInstance(LoginActivity.this).writeLogin(null);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                    }
                });
            }
        });
    }

    private void showConnectionRequired() {
        // The OK button has no listener, so it only dismisses the alert.
        new AlertDialog.Builder(this).setMessage(getString(R.string.no_internet_connection)).setPositiveButton("OK", null).show();
    }
}
