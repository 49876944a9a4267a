package com.valdezo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valdezo.R;

import java.util.Map;

import app.account.LoginLoader;
import app.common.AppConstants;
import app.common.NetworkUtils;
import app.listener.ResponseListener;
import app.logging.ErrorLogger;
import app.prefs.AppPreferences;
import dialog.MessageDialog;

/**
 * The OTP step of sign-in, for a user the login answered LOGINOTP (LoginManager stored the number
 * and password then). Verify sends the code with the sign-in parameters to the OTP path through
 * LoginLoader; Resend sends them without a code, and the server issues a new one (RESEND).
 */
public class OTPActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    public static final String TAG = OTPActivity.class.getSimpleName();
    public AppPreferences session;
    public ProgressDialog progressDialog;
    public EditText inputOtp;
    public TextView errorOtp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        session = new AppPreferences(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.otp_title));
        setSupportActionBar(toolbar);

        inputOtp = (EditText) findViewById(R.id.input_otp);
        errorOtp = (TextView) findViewById(R.id.error_otp);
        findViewById(R.id.btn_verify).setOnClickListener(this);
        findViewById(R.id.btn_resend).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_verify) {
            String otp = inputOtp.getText().toString().trim();
            if (otp.isEmpty()) {
                errorOtp.setText(getString(R.string.err_msg_otp));
                errorOtp.setVisibility(View.VISIBLE);
            } else {
                errorOtp.setVisibility(View.GONE);
                sendOtp(otp);
            }
        } else if (v.getId() == R.id.btn_resend) {
            sendOtp(null);
        }
    }

    /**
     * The sign-in parameters, plus the OTP when one is given.
     */
    public final void sendOtp(String otp) {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(this)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                progressDialog.show();

                Map<String, String> params = LoginActivity.signInParams(session, session.getUserName(), session.getUserPass());
                if (otp != null) {
                    params.put(session.getOtp(), otp);
                }

                LoginLoader.getInstance(getApplicationContext()).login(this, session.getUserName(), session.getUserPass(), true,
                        session.getDomain() + session.getV5Value() + session.getOtp2(), params);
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
            Intent intent = new Intent(this, MainActivity.class);
            // The sign-in screen below is done with too.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (tag.equals("RESEND")) {
            Toast.makeText(this, getString(R.string.otp_resent), Toast.LENGTH_LONG).show();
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
}
