/*
 * Collects a sixteen-digit card number, one digit per box, plus an amount, and sends them as a
 * recharge request after the user confirms. onCreate attaches DigitFocusWatcher to every digit box
 * so focus moves between boxes as digits are typed or erased. A click on the submit button checks
 * the fields, joins the digits and opens a confirm dialog whose positive button calls
 * submitRecharge. submitRecharge posts a parameter map with this activity as the listener, and
 * onResponse hides the progress dialog, reports the outcome and clears the form.
 */
package com.valdezo.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.valdezo.R;

import dialog.MessageDialog;
import app.core.recharge.RechargeRequest;
import app.common.AppConstants;
import app.common.NetworkUtils;
import app.core.listener.RechargeListener;
import app.core.model.RechargeResponse;
import app.prefs.AppPreferences;
import app.logging.ErrorLogger;
import dialog.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener for the submit button and as the RechargeListener, so a reply to
 * the request made in submitRecharge arrives in onResponse on this same instance.
 */
public class CCActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener {

    public static final String TAG = CCActivity.class.getSimpleName();
    public Toolbar toolbar;
    public Context context;
    /**
     * Set to this activity in onCreate and handed to RechargeRequest, which makes onResponse below
     * the receiver of every reply.
     */
    public RechargeListener callback;
    /**
     * Created once in onCreate and made non-cancelable, so the user cannot close it by hand;
     * showProgress opens it before a request is sent and onResponse closes it.
     */
    public ProgressDialog progressDialog;
    public AppPreferences prefs;
    public ImageView iconView;
    /**
     * The boxes are read in order 1 to 16 when the number is joined. DigitFocusWatcher treats a
     * box of length one as filled and a box of length zero as empty.
     */
    public EditText digitInput1, digitInput2, digitInput3, digitInput4,digitInput5, digitInput6, digitInput7, digitInput8,digitInput9, digitInput10, digitInput11, digitInput12,digitInput13, digitInput14, digitInput15, digitInput16, amountInput;
    public TextView amountError;
    /**
     * Written on each click that passes validation and read by the confirm dialog's positive
     * listener, so the digits sent are the ones joined when that dialog was built.
     */
    public String cardNumber = "";

    static {
        // Runs once, when the class loads and before any instance exists, so AppCompat can load
        // vector drawables referenced from resources for every screen built afterwards.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // The toolbar arrow also routes here, so both ways back close the screen without asking
        // for confirmation and without clearing any state first.
        finish();
    }

    @Override
    public void onClick(View v) {
        try {
            // Only btn_cc is registered to this listener in onCreate, so other ids fall through
            // the switch without doing anything.
            switch (v.getId()) {
                case R.id.btn_cc:
                    try {
                        // The && stops at the first false result, so validateAmount runs only when
                        // all sixteen boxes are non-empty. For example, if boxes 1 to 15 are
                        // filled and box 16 is empty, the check returns false, the amount error is
                        // left as it was, and no dialog opens.
                        if ((validateNumber()) && (validateAmount())) {
                            // Trims each box and concatenates them from 1 to 16. With one digit
                            // per box the result has sixteen characters, for example "4" followed
                            // by fifteen "1"s.
                            cardNumber = digitInput1.getText().toString().trim() + digitInput2.getText().toString().trim() + digitInput3.getText().toString().trim() + digitInput4.getText().toString().trim()
                                    +digitInput5.getText().toString().trim() + digitInput6.getText().toString().trim() + digitInput7.getText().toString().trim() + digitInput8.getText().toString().trim()
                                    +digitInput9.getText().toString().trim() + digitInput10.getText().toString().trim() + digitInput11.getText().toString().trim() + digitInput12.getText().toString().trim()
                                    +digitInput13.getText().toString().trim() + digitInput14.getText().toString().trim() + digitInput15.getText().toString().trim() + digitInput16.getText().toString().trim();
                            ConfirmDialog.Builder dialog = new ConfirmDialog.Builder(CCActivity.this);
                            dialog.setIcon(iconView.getDrawable());
                            // The title is rupeePrefix followed by the trimmed amount. An input of
                            // " 250 " is shown with the prefix and "250".
                            dialog.setTitle(AppConstants.rupeePrefix + amountInput.getText().toString().trim());
                            dialog.setSubtitle(AppConstants.creditCardNewlineTitle);
                            dialog.setMessage(cardNumber);
                            dialog.setNegativeButtonColor(R.color.red);
                            dialog.setNegativeButtonText(getResources().getString(R.string.cancel));
                            dialog.setNegativeClickListener(new ConfirmDialog.OnNegativeClickListener() {
                                @Override
                                public void onClick(View view, Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setPositiveButtonText(getResources().getString(R.string.Continue));
                            dialog.setPositiveButtonColor(R.color.green);
                            dialog.setPositiveClickListener(new ConfirmDialog.OnPositiveClickListener() {
                                @Override
                                public void onClick(View view, Dialog dialog) {
                                    dialog.dismiss();
                                    // The amount is read again from the field when Continue is
                                    // pressed, not when the dialog was built. cardNumber fills the
                                    // mobileNumber argument, "28" is passed as the code, and both
                                    // extra fields are empty strings.
                                    submitRecharge(cardNumber, amountInput.getText().toString().trim(), "28", "", "");
                                }
                            });

                            // build() is called before show(), so the dialog is assembled from the
                            // values set above before it appears.
                            dialog.build();
                            dialog.show();
                        }
                        // Runs whether or not validation passed. It uses digitInput16's window
                        // token, which belongs to the whole window, so the keyboard is hidden
                        // whichever box has focus. The mode set next replaces the ALWAYS_VISIBLE
                        // mode that focusView may have just set when the amount was empty.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(digitInput16.getWindowToken(), 0);
                        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The inner catch records the tag with a label and the stack trace; the
                        // outer catch below handles anything thrown outside this case.
                        ErrorLogger.log(TAG + "  rechclk()");
                        ErrorLogger.log(e);
                    }
                    break;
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
        setContentView(R.layout.activity_cc);
        // context and callback both point at this activity; the methods below use them for
        // dialogs, preferences and the request listener.
        context = CCActivity.this;
        callback = CCActivity.this;
        prefs = new AppPreferences(context);
        // One progress dialog is built here and reused by every submission instead of a new one
        // being made per request.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConstants.creditCardNewlineTitle);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        // The navigation arrow calls onBackPressed, so it closes the screen in the same way as the
        // back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iconView = findViewById(R.id.icon);
        digitInput1 = findViewById(R.id.input_digits1);
        digitInput2 = findViewById(R.id.input_digits2);
        digitInput3 = findViewById(R.id.input_digits3);
        digitInput4 = findViewById(R.id.input_digits4);
        digitInput5 = findViewById(R.id.input_digits5);
        digitInput6 = findViewById(R.id.input_digits6);
        digitInput7 = findViewById(R.id.input_digits7);
        digitInput8 = findViewById(R.id.input_digits8);
        digitInput9 = findViewById(R.id.input_digits9);
        digitInput10 = findViewById(R.id.input_digits10);
        digitInput11 = findViewById(R.id.input_digits11);
        digitInput12 = findViewById(R.id.input_digits12);
        digitInput13 = findViewById(R.id.input_digits13);
        digitInput14 = findViewById(R.id.input_digits14);
        digitInput15 = findViewById(R.id.input_digits15);
        digitInput16 = findViewById(R.id.input_digits16);
        amountInput = findViewById(R.id.input_amount);
        // amountError starts in whatever state the layout gives it and is later shown or hidden
        // only by validateAmount.
        amountError = findViewById(R.id.errorinputAmount);


        // Each watcher checks every box, not just the one it is attached to, so the focus logic
        // behaves the same whichever box fires it.
        digitInput1.addTextChangedListener(new DigitFocusWatcher(digitInput1));
        digitInput2.addTextChangedListener(new DigitFocusWatcher(digitInput2));
        digitInput3.addTextChangedListener(new DigitFocusWatcher(digitInput3));
        digitInput4.addTextChangedListener(new DigitFocusWatcher(digitInput4));
        digitInput5.addTextChangedListener(new DigitFocusWatcher(digitInput5));
        digitInput6.addTextChangedListener(new DigitFocusWatcher(digitInput6));
        digitInput7.addTextChangedListener(new DigitFocusWatcher(digitInput7));
        digitInput8.addTextChangedListener(new DigitFocusWatcher(digitInput8));
        digitInput9.addTextChangedListener(new DigitFocusWatcher(digitInput9));
        digitInput10.addTextChangedListener(new DigitFocusWatcher(digitInput10));
        digitInput11.addTextChangedListener(new DigitFocusWatcher(digitInput11));
        digitInput12.addTextChangedListener(new DigitFocusWatcher(digitInput12));
        digitInput13.addTextChangedListener(new DigitFocusWatcher(digitInput13));
        digitInput14.addTextChangedListener(new DigitFocusWatcher(digitInput14));
        digitInput15.addTextChangedListener(new DigitFocusWatcher(digitInput15));
        digitInput16.addTextChangedListener(new DigitFocusWatcher(digitInput16));
        // Typing starts at the first box, which matches the forward order that DigitFocusWatcher
        // follows.
        digitInput1.requestFocus();
        findViewById(R.id.btn_cc).setOnClickListener(this);

    }

    /**
     * Dismisses only when the dialog is showing, so onResponse can call this for every reply even
     * if no progress dialog was opened.
     */
    public final void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Shows only when the dialog is not already showing, so two requests in a row do not stack two
     * show calls.
     */
    public final void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }


    /**
     * Fails only when the trimmed amount is empty; text such as "0" passes. On failure it shows
     * the error text and moves focus to the amount field. If an exception is thrown, the method
     * logs it and returns true.
     */
    public final boolean validateAmount() {
        try {

            if (amountInput.getText().toString().trim().length() < 1) {
                amountError.setText(getString(R.string.err_msg_amount));
                amountError.setVisibility(View.VISIBLE);
                focusView(amountInput);
                return false;
            } else {
                // Hides an error left over from an earlier failed attempt once the amount is
                // filled in.
                amountError.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG + "  validateAmount");
            ErrorLogger.log(e);
        }
        return true;
    }


    /**
     * Checks boxes 1 to 16 in order and returns false at the first empty one. Unlike
     * validateAmount it shows no message and moves no focus. If an exception is thrown, it logs it
     * and returns true.
     */
    public final boolean validateNumber() {
        try {
            if (digitInput1.length() == 0) {
                return false;
            }
            if (digitInput2.length() == 0) {
                return false;
            }
            if (digitInput3.length() == 0) {
                return false;
            }
            if (digitInput4.length() == 0) {
                return false;
            }
            if (digitInput5.length() == 0) {
                return false;
            }
            if (digitInput6.length() == 0) {
                return false;
            }
            if (digitInput7.length() == 0) {
                return false;
            }
            if (digitInput8.length() == 0) {
                return false;
            }
            if (digitInput9.length() == 0) {
                return false;
            }
            if (digitInput10.length() == 0) {
                return false;
            }
            if (digitInput11.length() == 0) {
                return false;
            }
            if (digitInput12.length() == 0) {
                return false;
            }
            if (digitInput13.length() == 0) {
                return false;
            }
            if (digitInput14.length() == 0) {
                return false;
            }
            if (digitInput15.length() == 0) {
                return false;
            }
            if (digitInput16.length() == 0) {
                return false;
            }
             return true;
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG + "  validateNumber");
            ErrorLogger.log(e);
            return true;
        }
    }

    public final void focusView(View view) {
        // requestFocus returns true only when the view actually takes focus, and only then is the
        // keyboard set to stay visible.
        if (view.requestFocus()) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * The map keys are not fixed strings; every key is read from AppPreferences. The URL is built
     * by joining the domain, the v5 value and the user call with no separator added between them.
     * The reply is delivered to callback.onResponse.
     */
    public final void submitRecharge(String mobileNumber, String amount, String code, String field1, String field2) {
        try {
            // When offline, no request is made and no progress is shown, only a WARNING_TYPE
            // message.
            if (NetworkUtils.Companion.isConnected(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> params = new HashMap<>();
                // The API token is sent under the parameter name stored in preferences, on every
                // request alongside the recharge values.
                params.put(prefs.getApiParam(), prefs.getApiToken());
                params.put(prefs.getMobileNumberParam(), mobileNumber);
                params.put(prefs.getCodeParam(), code);
                params.put(prefs.getAmount(), amount);
                params.put(prefs.getField1Name(), field1);
                params.put(prefs.getField2Name(), field2);
                // The format entry pairs the preference-supplied key with the value returned by
                // getJsonFile.
                params.put(prefs.getFormat(), prefs.getJsonFile());
                RechargeRequest.getInstance(context).send(callback, prefs.getDomain() + prefs.getV5Value() + prefs.getUserCall(), params);
            } else {
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG + "  oRC");
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onResponse(String requestType, String errorMessage, RechargeResponse response) {
        try {
            // Progress is hidden before any branch, so it closes even when a later line throws and
            // the catch handles the error.
            hideProgress();
            // Only a "RECHARGE" reply that includes a response object reaches the status dialogs
            // and clears the form. Any other type, including "RECHARGE" with a null response,
            // shows a warning and leaves the entered values in place.
            if (requestType.equals("RECHARGE") && response != null) {
                // Status strings are compared exactly and are case-sensitive; "success" would fall
                // into the final else branch.
                if (response.getStatus().equals("SUCCESS")) {
                    // SUCCESS, PENDING and FAILED all store the balance after the payment. Any
                    // other status writes nothing to preferences.
                    prefs.setUserBalance(response.getBalance());
                    // SUCCESS_TYPE is used for SUCCESS and PENDING, and ERROR_TYPE for FAILED and
                    // unknown statuses.
                    MessageDialog dialog = new MessageDialog(context, MessageDialog.SUCCESS_TYPE);
                    // The dialog title shows the raw status string from the response, and the
                    // message shows the text the response carries.
                    dialog.setTitle(response.getStatus());
                    dialog.setMessage(response.getMessage());
                    dialog.show();
                } else if (response.getStatus().equals("PENDING")) {
                    prefs.setUserBalance(response.getBalance());
                    MessageDialog dialog = new MessageDialog(context, MessageDialog.SUCCESS_TYPE);
                    dialog.setTitle(response.getStatus());
                    dialog.setMessage(response.getMessage());
                    dialog.show();
                } else if (response.getStatus().equals("FAILED")) {
                    prefs.setUserBalance(response.getBalance());
                    MessageDialog dialog = new MessageDialog(context, MessageDialog.ERROR_TYPE);
                    dialog.setTitle(response.getStatus());
                    dialog.setMessage(response.getMessage());
                    dialog.show();
                } else {
                    MessageDialog dialog = new MessageDialog(context, MessageDialog.ERROR_TYPE);
                    dialog.setTitle(response.getStatus());
                    dialog.setMessage(response.getMessage());
                    dialog.show();
                }
                // Clearing each box fires its watcher with an empty box. Box 1 is cleared first
                // while the others still hold digits, so nothing moves; clearing box 2 sends focus
                // to box 1. After box 16 is cleared, every backward check runs and focus ends on
                // box 1.
                digitInput1.setText(""); digitInput2.setText(""); digitInput3.setText(""); digitInput4.setText(""); digitInput5.setText(""); digitInput6.setText(""); digitInput7.setText(""); digitInput8.setText("");
                digitInput9.setText(""); digitInput10.setText(""); digitInput11.setText(""); digitInput12.setText(""); digitInput13.setText(""); digitInput14.setText(""); digitInput15.setText(""); digitInput16.setText(""); amountInput.setText("");
            } else {
                // "ERROR" shows the message passed in by the request layer; any other type uses
                // the fixed server string.
                if (requestType.equals("ERROR")) {
                    MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                    dialog.setTitle(getString(R.string.oops));
                    dialog.setMessage(errorMessage);
                    dialog.show();
                } else {
                    MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                    dialog.setTitle(getString(R.string.oops));
                    dialog.setMessage(getString(R.string.server));
                    dialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG + "  oR");
            ErrorLogger.log(e);
        }
    }

    // Moves focus forward when a digit box is filled and backward when one is cleared
    public class DigitFocusWatcher implements TextWatcher {

        /**
         * The view is not stored, because afterTextChanged decides what to do from the lengths of
         * all sixteen boxes.
         */
        public DigitFocusWatcher(View view) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Each filled box among 1 to 15 asks to focus the next box, and the last request wins. For
         * example, with boxes 1 to 3 filled, typing into box 4 sends focus to 2, 3, 4 and then 5,
         * ending on 5. A filled box 16 causes no move.
         */
        public void afterTextChanged(Editable s) {
            if (s.length() == 1) {
                if (digitInput1.length() == 1)
                    digitInput2.requestFocus();
                if (digitInput2.length() == 1)
                    digitInput3.requestFocus();
                if (digitInput3.length() == 1)
                    digitInput4.requestFocus();
                if (digitInput4.length() == 1)
                    digitInput5.requestFocus();
                if (digitInput5.length() == 1)
                    digitInput6.requestFocus();
                if (digitInput6.length() == 1)
                    digitInput7.requestFocus();
                if (digitInput7.length() == 1)
                    digitInput8.requestFocus();
                if (digitInput8.length() == 1)
                    digitInput9.requestFocus();
                if (digitInput9.length() == 1)
                    digitInput10.requestFocus();
                if (digitInput10.length() == 1)
                    digitInput11.requestFocus();
                if (digitInput11.length() == 1)
                    digitInput12.requestFocus();
                if (digitInput12.length() == 1)
                    digitInput13.requestFocus();
                if (digitInput13.length() == 1)
                    digitInput14.requestFocus();
                if (digitInput14.length() == 1)
                    digitInput15.requestFocus();
                if (digitInput15.length() == 1)
                    digitInput16.requestFocus();

            }
            else if (s.length() == 0) {
                if (digitInput16.length() == 0)
                    digitInput15.requestFocus();
                if (digitInput15.length() == 0)
                    digitInput14.requestFocus();
                if (digitInput14.length() == 0)
                    digitInput13.requestFocus();
                if (digitInput13.length() == 0)
                    digitInput12.requestFocus();
                if (digitInput12.length() == 0)
                    digitInput11.requestFocus();
                if (digitInput11.length() == 0)
                    digitInput10.requestFocus();
                if (digitInput10.length() == 0)
                    digitInput9.requestFocus();
                if (digitInput9.length() == 0)
                    digitInput8.requestFocus();
                if (digitInput8.length() == 0)
                    digitInput7.requestFocus();
                if (digitInput7.length() == 0)
                    digitInput6.requestFocus();
                if (digitInput6.length() == 0)
                    digitInput5.requestFocus();
                if (digitInput5.length() == 0)
                    digitInput4.requestFocus();
                if (digitInput4.length() == 0)
                    digitInput3.requestFocus();
                if (digitInput3.length() == 0)
                    digitInput2.requestFocus();
                if (digitInput2.length() == 0)
                    digitInput1.requestFocus();
            }
        }
    }
}
