/*
 * onCreate builds the screen through SignInActivity.showScreen, which also creates the session and
 * progress dialog used here. A login tap validates the fields, opens the progress dialog through
 * startRequest and sends the request. LoginManager replies through onResult, which closes the
 * dialog and routes on the tag.
 */
package com.valdezo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valdezo.R;

import app.account.LoginManager;

/**
 * The launcher: mobile number and password, sent through LoginManager to the login path.
 * SUCCESS opens the main screen, LOGINOTP the OTP step; any other reply shows the server's
 * message. It also opens registration and "having trouble logging in".
 */
public class LoginActivity extends SignInActivity {

    public EditText inputNumber, inputPassword;
    public TextView errorNumber, errorPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showScreen(R.layout.activity_login, R.string.login, R.id.btn_login, R.id.btn_register, R.id.btn_having);

        inputNumber = findViewById(R.id.input_number);
        inputPassword = findViewById(R.id.input_password);
        errorNumber = findViewById(R.id.error_usernumber);
        errorPassword = findViewById(R.id.error_password);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            // The checks short-circuit: the password is checked only when the number passes, and
            // nothing is sent when offline, in which case startRequest has already shown the
            // message.
            if (validateNumber() && validatePassword() && startRequest()) {
                String number = inputNumber.getText().toString().trim();
                String password = inputPassword.getText().toString().trim();
                // The URL is the session's domain, v5 path and login path; the same number and
                // password also go into the sign-in parameters.
                LoginManager.getInstance(getApplicationContext()).login(this, number, password, true,
                        session.getDomain() + session.getV5Value() + session.getUserLogins(), signInParams(session, number, password));
            }
        } else if (v.getId() == R.id.btn_register) {
            startActivity(new Intent(this, RegisterActivity.class));
            overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
        } else if (v.getId() == R.id.btn_having) {
            startActivity(new Intent(this, TroubleLoginActivity.class));
            overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
        }
    }

    @Override
    public void onResult(String tag, String message) {
        // The dialog is closed before routing, whatever the tag.
        endRequest();
        if (tag.equals("SUCCESS")) {
            startActivity(new Intent(this, MainActivity.class));
            // finish removes the login screen, so back from the main screen does not return to it.
            finish();
        } else if (tag.equals("LOGINOTP")) {
            // Stays under the OTP step, so back from there returns here.
            startActivity(new Intent(this, OTPActivity.class));
        } else {
            // Any other tag shows the message that came with it.
            showMessage(message);
        }
    }

    public final boolean validateNumber() {
        // The trimmed length decides: empty gives err_msg_number, 1 to 9 characters give
        // err_v_msg_number (for example "98765", length 5, fails), and 10 or more pass.
        if (inputNumber.getText().toString().trim().length() < 1) {
            errorNumber.setText(getString(R.string.err_msg_number));
            errorNumber.setVisibility(View.VISIBLE);
            return false;
        } else if (inputNumber.getText().toString().trim().length() <= 9) {
            errorNumber.setText(getString(R.string.err_v_msg_number));
            errorNumber.setVisibility(View.VISIBLE);
            return false;
        }
        // A passing check hides any error left by an earlier attempt.
        errorNumber.setVisibility(View.GONE);
        return true;
    }

    public final boolean validatePassword() {
        // Only emptiness is checked; the text is trimmed first, so a password of only spaces
        // counts as empty.
        if (inputPassword.getText().toString().trim().length() < 1) {
            errorPassword.setText(getString(R.string.err_msg_old));
            errorPassword.setVisibility(View.VISIBLE);
            return false;
        }
        errorPassword.setVisibility(View.GONE);
        return true;
    }
}
