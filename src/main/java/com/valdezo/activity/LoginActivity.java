package com.valdezo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valdezo.R;

import java.util.HashMap;
import java.util.Map;

import app.account.LoginManager;
import app.common.AppConstants;
import app.common.NetworkUtils;
import app.listener.ResponseListener;
import app.logging.ErrorLogger;
import app.prefs.AppPreferences;
import dialog.MessageDialog;

/**
 * The launcher: mobile number and password, sent through LoginManager to the login path.
 * SUCCESS opens the main screen, LOGINOTP the OTP step; any other reply shows the server's
 * message. It also opens registration and "having trouble logging in".
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    public static final String TAG = LoginActivity.class.getSimpleName();
    public AppPreferences session;
    public ProgressDialog progressDialog;
    public EditText inputNumber, inputPassword;
    public TextView errorNumber, errorPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        session = new AppPreferences(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.login));
        setSupportActionBar(toolbar);

        inputNumber = (EditText) findViewById(R.id.input_number);
        inputPassword = (EditText) findViewById(R.id.input_password);
        errorNumber = (TextView) findViewById(R.id.error_usernumber);
        errorPassword = (TextView) findViewById(R.id.error_password);

        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        findViewById(R.id.btn_having).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            if (validateNumber() && validatePassword()) {
                login(inputNumber.getText().toString().trim(), inputPassword.getText().toString().trim());
            }
        } else if (v.getId() == R.id.btn_register) {
            startActivity(new Intent(this, RegisterActivity.class));
            overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
        } else if (v.getId() == R.id.btn_having) {
            startActivity(new Intent(this, TroubleLoginActivity.class));
            overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
        }
    }

    /**
     * The sign-in parameters ReportFragment's login sends, for the given number and password.
     */
    public static Map<String, String> signInParams(AppPreferences session, String number, String password) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(session.getUserIdParam(), number);
        params.put(session.getPassword(), password);
        params.put(session.getIpAddress(), session.getDeviceId());
        params.put(session.getLocationParam(), session.getDeviceLocation());
        params.put(session.getReg2(), session.getReg());
        params.put(session.getFormat(), session.getJsonFile());
        return params;
    }

    public final void login(String number, String password) {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(this)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                progressDialog.show();

                LoginManager.getInstance(getApplicationContext()).login(this, number, password, true,
                        session.getDomain() + session.getV5Value() + session.getUserLogins(), signInParams(session, number, password));
            } else {
                showMessage(getString(R.string.network_conn));
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void onResult(String tag, String message) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (tag.equals("SUCCESS")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (tag.equals("LOGINOTP")) {
            // Stays under the OTP step, so back from there returns here.
            startActivity(new Intent(this, OTPActivity.class));
        } else {
            showMessage(message);
        }
    }

    public final void showMessage(String message) {
        MessageDialog dialog = new MessageDialog(this, 3);
        dialog.setTitleText(getString(R.string.oops));
        dialog.setContentText(message);
        dialog.show();
    }

    public final boolean validateNumber() {
        if (inputNumber.getText().toString().trim().length() < 1) {
            errorNumber.setText(getString(R.string.err_msg_number));
            errorNumber.setVisibility(View.VISIBLE);
            return false;
        } else if (inputNumber.getText().toString().trim().length() <= 9) {
            errorNumber.setText(getString(R.string.err_v_msg_number));
            errorNumber.setVisibility(View.VISIBLE);
            return false;
        }
        errorNumber.setVisibility(View.GONE);
        return true;
    }

    public final boolean validatePassword() {
        if (inputPassword.getText().toString().trim().length() < 1) {
            errorPassword.setText(getString(R.string.err_msg_old));
            errorPassword.setVisibility(View.VISIBLE);
            return false;
        }
        errorPassword.setVisibility(View.GONE);
        return true;
    }
}
