/*
 * Both buttons lead into sendOtp, which builds the sign-in parameters from the number and password
 * held in the session rather than from any field on this screen. LoginLoader answers through
 * onResult, which closes the progress dialog and routes on the tag.
 */
package com.valdezo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valdezo.R;

import java.util.Map;

import app.account.LoginLoader;

/**
 * The OTP step of sign-in, for a user the login answered LOGINOTP (LoginManager stored the number
 * and password then). Verify sends the code with the sign-in parameters to the OTP path through
 * LoginLoader; Resend sends them without a code, and the server issues a new one (RESEND).
 */
public class OTPActivity extends SignInActivity {

    public EditText inputOtp;
    public TextView errorOtp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showScreen(R.layout.activity_otp, R.string.otp_title, R.id.btn_verify, R.id.btn_resend);

        inputOtp = findViewById(R.id.input_otp);
        errorOtp = findViewById(R.id.error_otp);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_verify) {
            String otp = inputOtp.getText().toString().trim();
            // An empty code is caught here, and nothing is sent.
            if (otp.isEmpty()) {
                errorOtp.setText(getString(R.string.err_msg_otp));
                errorOtp.setVisibility(View.VISIBLE);
            } else {
                errorOtp.setVisibility(View.GONE);
                sendOtp(otp);
            }
        } else if (v.getId() == R.id.btn_resend) {
            // null leaves the OTP key out of the parameters entirely.
            sendOtp(null);
        }
    }

    /**
     * The sign-in parameters, plus the OTP when one is given.
     */
    public final void sendOtp(String otp) {
        // When offline, startRequest shows the message and nothing is sent.
        if (startRequest()) {
            // signInParams returns a new map on each call, so adding the OTP key changes only this
            // request.
            Map<String, String> params = signInParams(session, session.getUserName(), session.getUserPass());
            if (otp != null) {
                params.put(session.getOtp(), otp);
            }
            LoginLoader.getInstance(getApplicationContext()).login(this, session.getUserName(), session.getUserPass(), true,
                    session.getDomain() + session.getV5Value() + session.getUserOtp(), params);
        }
    }

    @Override
    public void onResult(String tag, String message) {
        endRequest();
        if (tag.equals("SUCCESS")) {
            Intent intent = new Intent(this, MainActivity.class);
            // The sign-in screen below is done with too.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (tag.equals("RESEND")) {
            // The code was resent; the screen stays open for the new one.
            Toast.makeText(this, getString(R.string.otp_resent), Toast.LENGTH_LONG).show();
        } else {
            // Any other tag shows the message that came with it.
            showMessage(message);
        }
    }
}
