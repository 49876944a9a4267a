/*
 * Collects a call-back request made of a name, a phone number, an email and a spinner choice. Text
 * watchers re-check each field as it is typed. The submit button runs all four checks before
 * submitRequest posts the trimmed values, with the stored token and username, through RemarkApi.
 * The activity registers itself as the listener, so the server's status arrives in onResult.
 * onResult closes the progress dialog, shows a dialog and, on success, clears the text fields.
 * onCreate finds or builds the progress dialog, error labels and input views as fields, and they
 * must exist before any other method runs.
 */
package com.valdezo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valdezo.R;

import androidx.appcompat.app.AppCompatActivity;

import app.account.RemarkApi;
import app.common.AppConstants;
import app.common.NetworkUtils;
import app.listener.ResponseListener;
import app.prefs.AppPreferences;

import dialog.MessageDialog;
import app.logging.ErrorLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Request-a-call form. It checks name, number, email and a spinner choice, posts them, and reports
 * the server status in a dialog. It is its own ResponseListener, so the request result comes back
 * to onResult here.
 */
public class CallReqActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    public static final String TAG = CallReqActivity.class.getSimpleName();
    /**
     * Holds the text of the spinner's current item, copied by the selection listener set in
     * onCreate. validateInterest compares it with "Select", and submitRequest sends it unchanged.
     * It stays null until the first selection callback arrives.
     */
    public String selectedInterest;
    public ProgressDialog progressDialog;
    public Toolbar toolbar;
    public Spinner sp_interested;
    public TextView error_username, error_usernumber, error_useremail;
    public EditText input_name, input_number, input_email;
    public Context context;
    public AppPreferences prefs;
    public ResponseListener responseListener;

    /**
     * Dismisses only when the dialog is showing, so calling it with no request in flight does
     * nothing. showProgress has the matching guard the other way round.
     */
    public final void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Live validation for one input, where the id of the view passed in decides which field is
     * checked. An empty or whitespace-only field hides its error label instead of showing the
     * required message, so that message only appears when the submit button runs the validators.
     */
    public class InputTextWatcher implements TextWatcher {
        public View v;
        public InputTextWatcher(View v) {
            this.v = v;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                switch (v.getId()) {
                    case R.id.input_number:
                        if (!input_number.getText().toString().trim().isEmpty()) {
                            validateNumber();
                        } else {
                            error_usernumber.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.input_email:
                        if (!input_email.getText().toString().trim().isEmpty()) {
                            validateEmail();
                        } else {
                            error_useremail.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.input_name:
                        if (!input_name.getText().toString().trim().isEmpty()) {
                            validateName();
                        } else {
                            error_username.setVisibility(View.GONE);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.log(e);
            }
        }
    }

    /**
     * Passes when the trimmed text is more than 9 characters long, counting any character, not
     * only digits. For example, "9876543210" (10 characters) passes and hides the label,
     * "987654321" (9) shows err_v_msg_number, and a blank field shows err_msg_number instead. Any
     * exception returns false.
     */
    public final boolean validateNumber() {
        try {
            if (input_number.getText().toString().trim().length() < 1) {
                error_usernumber.setText(getString(R.string.err_msg_number));
                error_usernumber.setVisibility(View.VISIBLE);
                return false;
            } else {
                if (input_number.getText().toString().trim().length() > 9) {
                    error_usernumber.setVisibility(View.GONE);
                    return true;
                } else {
                    error_usernumber.setText(getString(R.string.err_v_msg_number));
                    error_usernumber.setVisibility(View.VISIBLE);
                    return false;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.log(e);
            return false;
        }
    }

    /**
     * Only requires a non-blank name after trimming; there is no length or character rule.
     */
    public final boolean validateName() {
        try {
            if (input_name.getText().toString().trim().length() < 1) {
                error_username.setText(getString(R.string.err_msg_username));
                error_username.setVisibility(View.VISIBLE);
                return false;
            } else {
                error_username.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.log(e);
            return false;
        }
    }

    /**
     * A blank address and a malformed one both show the same err_v_msg_email text; the actual
     * format check is isValidEmail on the trimmed value.
     */
    public final boolean validateEmail() {
        try {
            String email = input_email.getText().toString().trim();

            if (email.isEmpty() || !isValidEmail(email)) {
                error_useremail.setText(getString(R.string.err_v_msg_email));
                error_useremail.setVisibility(View.VISIBLE);
                return false;
            } else {
                error_useremail.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.log(e);
            return false;
        }
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The spinner's placeholder item is "Select"; while it is chosen, a warning dialog asks for a
     * choice and false is returned. If no selection has arrived yet, the field is null, the
     * comparison throws, and the catch returns false without any dialog.
     */
    public final boolean validateInterest() {
        try {
            if (selectedInterest.equals("Select")) {
                MessageDialog md = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                md.setTitle(context.getResources().getString(R.string.oops));
                md.setMessage(context.getResources().getString(R.string.select_interested));
                md.show();
                return false;
            } else
                return true;
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.log(e);
            e.printStackTrace();
            return false;
        }
    }

    public final void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * The progress dialog is shown before the request and only onResult hides it. Offline, no
     * progress is shown, only the network message.
     */
    public final void submitRequest() {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(getApplicationContext())) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();

                // The number, name and email are trimmed here the same way the validators trimmed
                // them, so the server receives the text that passed the checks. Name and email
                // travel under the optional1 and optional2 keys, and the interest under optional3.
                // The token and username come from AppPreferences, not from the form.
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.apiTokenParam, prefs.getToken());
                params.put(AppConstants.userNameKey, prefs.getUsername());
                params.put(AppConstants.numberKey, input_number.getText().toString().trim());
                params.put(AppConstants.optional1Key, input_name.getText().toString().trim());
                params.put(AppConstants.optional2Key, input_email.getText().toString().trim());
                params.put(AppConstants.optional3Key, selectedInterest);

                RemarkApi remarkObj = RemarkApi.getInstance(getApplicationContext());
                // The call returns before the server answers. The result arrives later through
                // responseListener.onResult, which is where the progress dialog gets hidden.
                remarkObj.request(responseListener, AppConstants.requestCallUrl, params);
            } else {
                MessageDialog md = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                md.setTitle(getString(R.string.oops));
                md.setMessage(getString(R.string.network_conn));
                md.show();
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly; the toolbar's back arrow also routes here, so both leave the form the
        // same way.
        finish();
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_reg) {
                // The && chain stops at the first failed check, in the order interest, number,
                // name, email, so only that field's error is refreshed. With no interest chosen,
                // the dialog shows and the number, name and email are not checked at all.
                if (validateInterest() && validateNumber() && validateName() && validateEmail()) {
                    submitRequest();
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.log(e);
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the form opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_callreq);
        context = this;
        // submitRequest passes this to the request so the result returns to onResult.
        responseListener = this;
        prefs = new AppPreferences(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        // Back and outside taps cannot dismiss it, so the form stays blocked until the request
        // answers.
        progressDialog.setCancelable(false);

        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.callme));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        error_usernumber = findViewById(R.id.error_usernumber);
        error_useremail = findViewById(R.id.error_useremail);
        error_username = findViewById(R.id.error_username);
        input_number = findViewById(R.id.input_number);
        input_email = findViewById(R.id.input_email);
        input_name = findViewById(R.id.input_name);

        sp_interested = findViewById(R.id.interested);
        // Each selection overwrites selectedInterest with the item's text; onNothingSelected
        // leaves the last value in place.
        sp_interested.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    selectedInterest = sp_interested.getSelectedItem().toString();
                } catch (Exception e) {
                    ErrorLogger.log(TAG);
                    ErrorLogger.log(e);
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Each watcher gets its own view so afterTextChanged can tell the three fields apart by
        // id.
        input_number.addTextChangedListener(new InputTextWatcher(input_number));
        input_email.addTextChangedListener(new InputTextWatcher(input_email));
        input_name.addTextChangedListener(new InputTextWatcher(input_name));

        // The activity itself handles the submit click; onClick ignores other ids.
        findViewById(R.id.btn_reg).setOnClickListener(this);
    }

    /**
     * Hides the progress first so every outcome closes it. "FAILED", "ERROR" and any other status
     * show the server message under the same title; "FAILED" uses ERROR_TYPE, the rest
     * WARNING_TYPE.
     * A null status throws after the progress is hidden and is only logged.
     */
    @Override
    public void onResult(String status, String message) {
        try {
            hideProgress();
            if (status.equals("SUCCESS")) {
                MessageDialog md = new MessageDialog(context, MessageDialog.SUCCESS_TYPE);
                md.setTitle(context.getResources().getString(R.string.success));
                md.setMessage(message);
                md.setPositiveText(context.getResources().getString(R.string.ok));
                md.setPositiveListener(new MessageDialog.OnPositiveListener() {
                    @Override
                    public void onClick(MessageDialog md) {
                        md.close();
                    }
                });
                md.show();
                // Clearing the fields fires their watchers, which see empty text and hide the
                // error labels. The spinner choice is kept for the next request.
                input_number.setText("");
                input_name.setText("");
                input_email.setText("");
            } else if (status.equals("FAILED")) {
                MessageDialog md = new MessageDialog(context, MessageDialog.ERROR_TYPE);
                md.setTitle(getString(R.string.oops));
                md.setMessage(message);
                md.show();
            } else if (status.equals("ERROR")) {
                MessageDialog md = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                md.setTitle(getString(R.string.oops));
                md.setMessage(message);
                md.show();
            } else {
                MessageDialog md = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                md.setTitle(getString(R.string.oops));
                md.setMessage(message);
                md.show();
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }
}
