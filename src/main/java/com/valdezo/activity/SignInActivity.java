/*
 * Subclasses call showScreen from onCreate before anything else, since it creates session and
 * progressDialog, which startRequest, endRequest and the login calls use. Each request is
 * bracketed: startRequest before it is sent, and endRequest as the first step of onResult.
 */
package com.valdezo.activity;

import android.app.ProgressDialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valdezo.R;

import java.util.HashMap;
import java.util.Map;

import app.common.AppConstants;
import app.common.NetworkUtils;
import app.listener.ResponseListener;
import app.prefs.AppPreferences;
import dialog.MessageDialog;

/**
 * What the two sign-in screens (LoginActivity, OTPActivity) share: the session, the progress
 * dialog, their Toolbar, the sign-in parameters, and the dialog with the server's message.
 */
public abstract class SignInActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    public AppPreferences session;
    public ProgressDialog progressDialog;

    /** Shows the layout under the title and listens to the given buttons. */
    protected void showScreen(int layout, int title, int... buttons) {
        // The layout is set before the Toolbar and buttons are looked up, since both come from it.
        setContentView(layout);
        session = new AppPreferences(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(title));
        setSupportActionBar(toolbar);
        // Each id in buttons must be in the layout, and the subclass's onClick tells the buttons
        // apart by id.
        for (int button : buttons) {
            findViewById(button).setOnClickListener(this);
        }
    }

    /**
     * The sign-in parameters ReportFragment's login sends, for the given number and password.
     */
    public static Map<String, String> signInParams(AppPreferences session, String number, String password) {
        // A new map is built on each call, holding the number, password, device id, location,
        // registration value and format, each under the name the session gives, so a caller may
        // add keys to it.
        Map<String, String> params = new HashMap<String, String>();
        params.put(session.getUserIdParam(), number);
        params.put(session.getPassword(), password);
        params.put(session.getIpAddress(), session.getDeviceId());
        params.put(session.getLocationParam(), session.getDeviceLocation());
        params.put(session.getRegParam(), session.getReg());
        params.put(session.getFormat(), session.getJsonFile());
        return params;
    }

    /** Shows the progress dialog when online (true: the request may go), else says there is no network. */
    protected boolean startRequest() {
        // When offline, no dialog is shown; the network message appears instead, and false tells
        // the caller to send nothing.
        if (!NetworkUtils.ConnectivityChecker.isConnected(this)) {
            showMessage(getString(R.string.network_conn));
            return false;
        }
        progressDialog.setMessage(AppConstants.pleaseWaitMessage);
        progressDialog.show();
        return true;
    }

    /** Closes the progress dialog for a reply. */
    protected void endRequest() {
        // The isShowing check makes this harmless when a reply arrives and no dialog is open.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void showMessage(String message) {
        // A warning dialog with the "oops" title; the subclasses use it for every reply they don't
        // route elsewhere.
        MessageDialog dialog = new MessageDialog(this, MessageDialog.WARNING_TYPE);
        dialog.setTitleText(getString(R.string.oops));
        dialog.setContentText(message);
        dialog.show();
    }
}
