/*
 * Lets a signed-in user change their password through three fields: old, new and confirm. Each
 * field's InputWatcher re-runs that field's check as its text changes. The submit button runs all
 * three checks in order, then changePassword builds a parameter map from AppPreferences and sends
 * it through StatusResultApi with this activity as the ResponseListener. The progress dialog is
 * shown before the request and hidden first thing in onResult, which either stores a logged-out
 * state and opens LoginActivity or shows a warning dialog. Two show/hide toggles flip the old and
 * new fields between masked and plain text, tracked by oldMasked and newMasked.
 */
package com.valdezo.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valdezo.R;

import app.account.StatusResultApi;
import app.common.AppConstants;
import app.common.NetworkUtils;
import app.listener.ResponseListener;
import app.logging.ErrorLogger;
import app.prefs.AppPreferences;
import dialog.MessageDialog;

import java.util.HashMap;

public class ChangePasswordActivity
extends AppCompatActivity
implements View.OnClickListener,
ResponseListener {
    /**
     * Read for the request parameter names, token, endpoint pieces and notice text, and written on
     * success to record the logout.
     */
    public AppPreferences prefs;
    public EditText oldPasswordInput;
    public TextView errorOld;
    public EditText newPasswordInput;
    public TextView errorNew;
    public EditText confirmPasswordInput;
    public TextView errorConfirm;

    public ProgressDialog progressDialog;
    public Toolbar toolbar;
    public Context context;
    public ResponseListener callback;

    public TextView showHideOldText;
    public TextView eyeOldIcon;
    /**
     * Starts true, so the first tap on the old-password toggle reveals the text.
     */
    public boolean oldMasked = true;
    public TextView showHideNewText;
    public TextView eyeNewIcon;
    public boolean newMasked = true;
    /**
     * Swapped into the show/hide texts: showLabel while the field is masked, hideLabel while it is
     * revealed.
     */
    public String showLabel = "Show";
    public String hideLabel = "Hide";
    public TextView marqueeText;

    static {
        // Lets AppCompat load vector drawables from resources on older Android versions; it runs
        // once when the class loads, before any instance is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The focusInput call below switches this to SOFT_INPUT_STATE_ALWAYS_VISIBLE once the
        // old-password field takes focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.setContentView(R.layout.activity_changepassword);
        this.context = this;
        // The activity is its own ResponseListener. changePassword hands this reference to the
        // request helper, so replies arrive in onResult.
        this.callback = this;
        this.prefs = new AppPreferences(this.context);
        this.progressDialog = new ProgressDialog(this.context);
        // The dialog cannot be dismissed by the user while a request is pending. Only
        // hideProgress, called from onResult, closes it.
        this.progressDialog.setCancelable(false);
        this.toolbar = this.findViewById(R.id.toolbar);
        this.toolbar.setTitle(AppConstants.changePasswordTitle);
        this.setSupportActionBar(this.toolbar);
        // The back arrow calls onBackPressed, which only finishes this screen.
        this.toolbar.setNavigationIcon(this.getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ChangePasswordActivity.this.onBackPressed();
            }
        });
        CoordinatorLayout coordinatorLayout = this.findViewById(R.id.coordinatorchange);
        this.errorOld = this.findViewById(R.id.errorinputOld);
        this.oldPasswordInput = this.findViewById(R.id.input_old);
        this.errorNew = this.findViewById(R.id.errorinputNew);
        this.newPasswordInput = this.findViewById(R.id.input_new);
        this.errorConfirm = this.findViewById(R.id.errorinputConf);
        this.confirmPasswordInput = this.findViewById(R.id.input_conf);
        // Focuses the old-password field as the screen opens; when focus is taken, the keyboard
        // mode also switches to always visible.
        this.focusInput(this.oldPasswordInput);
        showHideOldText = findViewById(R.id.show_hide);
        eyeOldIcon = findViewById(R.id.eye);
        showHideNewText = findViewById(R.id.show_hide_new);
        eyeNewIcon = findViewById(R.id.eye_new);

        marqueeText = findViewById(R.id.marqueetext);
        // The stored notice is parsed as HTML, so markup in it is rendered as styling rather than
        // shown as raw text.
        marqueeText.setText(Html.fromHtml(prefs.getAppNotice()));
        marqueeText.setSingleLine(true);
        // A TextView with marquee ellipsizing scrolls only while it is selected and on a single
        // line; without setSelected(true) the notice would stay still.
        marqueeText.setSelected(true);

        this.findViewById(R.id.recharge).setOnClickListener(this);
        findViewById(R.id.show_hide_pw).setOnClickListener(this);
        findViewById(R.id.show_hide_pw_new).setOnClickListener(this);
        // Each field gets its own watcher that holds that field, so afterTextChanged can tell
        // which rule to run.
        this.oldPasswordInput.addTextChangedListener(new InputWatcher(this.oldPasswordInput));
        this.newPasswordInput.addTextChangedListener(new InputWatcher(this.newPasswordInput));
        this.confirmPasswordInput.addTextChangedListener(new InputWatcher(this.confirmPasswordInput));
    }

    @Override
    public void onClick(View view) {
        try {
            // Dispatches on the clicked view's id: submit, old-password toggle or new-password
            // toggle; any other id matches no case and does nothing.
            switch(view.getId()){
                case R.id.recharge:{
                    // Submit checks that the old password is non-empty, that the new one has its
                    // minimum length and that confirm equals new.
                    if(!this.validateOldPassword() || !this.validateNewPassword() || !this.validateConfirmMatch()) break;
                    // The confirm text is sent as the new password. validateConfirmMatch has just
                    // checked that it equals the trimmed new text, so either value is the same.
                    // Both values are trimmed, so leading or trailing spaces are never sent.
                    this.changePassword(this.oldPasswordInput.getText().toString().trim(), this.confirmPasswordInput.getText().toString().trim());
                    break;
                }
                case R.id.show_hide_pw:{
                    if(oldMasked){
                        // Variation flags are read together with TYPE_CLASS_TEXT, so both are set;
                        // the visible-password variation shows characters as they are typed.
                        oldPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        // Bold is re-applied after every input type change, in both branches, so
                        // the field looks the same masked or shown.
                        oldPasswordInput.setTypeface(null,Typeface.BOLD);
                        // Changing the input type can move the cursor, so it is put back after the
                        // last character.
                        oldPasswordInput.setSelection(oldPasswordInput.getText().length());
                        oldMasked = false;
                        showHideOldText.setText(hideLabel);
                        showHideOldText.setTextColor(Color.BLACK);
                        eyeOldIcon.setTextColor(Color.BLACK);
                    }
                    else {
                        oldPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |InputType.TYPE_CLASS_TEXT);
                        oldPasswordInput.setTypeface(null,Typeface.BOLD);
                        oldPasswordInput.setSelection(oldPasswordInput.getText().length());
                        oldMasked = true;
                        showHideOldText.setText(showLabel);
                        // #40000000 is black at alpha 0x40 (64 of 255, about a quarter opacity).
                        // It greys out the label and icon while the text is masked.
                        showHideOldText.setTextColor(Color.parseColor("#40000000"));
                        eyeOldIcon.setTextColor(Color.parseColor("#40000000"));
                    }
                    break;
                }
                // Same show/hide toggle as the old-password field, driven by newMasked.
                case R.id.show_hide_pw_new:{
                    if(newMasked){
                        newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        newPasswordInput.setTypeface(null,Typeface.BOLD);
                        newPasswordInput.setSelection(newPasswordInput.getText().length());
                        newMasked = false;
                        showHideNewText.setText(hideLabel);
                        showHideNewText.setTextColor(Color.BLACK);
                        eyeNewIcon.setTextColor(Color.BLACK);
                    }
                    else {
                        newPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |InputType.TYPE_CLASS_TEXT);
                        newPasswordInput.setTypeface(null,Typeface.BOLD);
                        newPasswordInput.setSelection(newPasswordInput.getText().length());
                        newMasked = true;
                        showHideNewText.setText(showLabel);
                        showHideNewText.setTextColor(Color.parseColor("#40000000"));
                        eyeNewIcon.setTextColor(Color.parseColor("#40000000"));
                    }
                    break;
                }
            }

        }
        catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logException(e);

        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without asking for confirmation, so any typed text is dropped.
        this.finish();
    }

    /**
     * Passes when the trimmed old password has at least one character. Otherwise it shows
     * err_msg_old, focuses the field and returns false. An all-spaces entry such as "   " trims to
     * length 0 and fails.
     */
    public final boolean validateOldPassword() {
        try {
            if (this.oldPasswordInput.getText().toString().trim().length() < 1) {
                this.errorOld.setText(this.getString(R.string.err_msg_old));
                this.errorOld.setVisibility(View.VISIBLE);
                this.focusInput(this.oldPasswordInput);
                return false;
            }
            this.errorOld.setVisibility(View.GONE);
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logException(e);
            return false;
        }
    }

    /**
     * Applies two rules in order. Text that is empty after trimming gives err_msg_new, and fewer
     * than five characters gives err_msg_new_v. For example, "abcd" has length 4 and fails the
     * second rule, "abcde" passes, and "  abcd  " also fails because trimming leaves 4.
     */
    public final boolean validateNewPassword() {
        try {
            if (this.newPasswordInput.getText().toString().trim().length() < 1) {
                this.errorNew.setText(this.getString(R.string.err_msg_new));
                this.errorNew.setVisibility(View.VISIBLE);
                this.focusInput(this.newPasswordInput);
                return false;
            }
            if (this.newPasswordInput.getText().toString().trim().length() < 5) {
                this.errorNew.setText(this.getString(R.string.err_msg_new_v));
                this.errorNew.setVisibility(View.VISIBLE);
                this.focusInput(this.newPasswordInput);
                return false;
            }
            this.errorNew.setVisibility(View.GONE);
            // Removes the check mark from the confirm field whenever the new password passes, so a
            // match shown earlier does not linger after the new text changes. validateConfirmMatch
            // adds the mark back when the two agree; in the submit chain it runs right after, so
            // the mark returns at once on a match.
            this.confirmPasswordInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logException(e);
            return false;
        }
    }

    /**
     * Compares the trimmed new and confirm texts exactly, case included. "Secret1 " and "Secret1"
     * match after trimming, but "secret1" and "Secret1" do not. A match puts ic_checked at the end
     * of the confirm field.
     */
    public final boolean validateConfirmMatch() {
        try {
            if (!this.newPasswordInput.getText().toString().trim().equals(this.confirmPasswordInput.getText().toString().trim())) {
                // A mismatch clears the check mark before the error is shown.
                this.confirmPasswordInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                this.errorConfirm.setText(this.getString(R.string.err_msg_conf));
                this.errorConfirm.setVisibility(View.VISIBLE);
                this.focusInput(this.confirmPasswordInput);
                return false;
            }
            this.confirmPasswordInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked, 0);
            this.errorConfirm.setVisibility(View.GONE);
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logException(e);
            return false;
        }
    }

    /**
     * SOFT_INPUT_STATE_ALWAYS_VISIBLE is applied only when the view actually takes focus.
     */
    public final void focusInput(View view) {
        if (view.requestFocus()) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    /**
     * Sends nothing when offline and shows a network error instead. When online, the progress
     * dialog is shown before the request and hidden in onResult.
     */
    public final void changePassword(String oldPass, String newPass) {
        try {
            // Connectivity is checked before anything is shown, so an offline tap never opens the
            // progress dialog.
            if (NetworkUtils.Companion.isConnected(this.context)) {
                this.progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                this.showProgress();
                HashMap<String, String> request = new HashMap<>();
                    // Both the parameter names and their values come from AppPreferences, so the
                    // keys sent depend on what is stored there.
                    request.put(prefs.getApiParam(), prefs.getApiToken());
                    request.put(prefs.getOldPasswordParam(), oldPass);
                    request.put(prefs.getNewPasswordParam(), newPass);
                    request.put(prefs.getFormat(), prefs.getJsonFile());
                    // The endpoint is built by joining the domain, version segment and path with
                    // no separator added, so each stored piece must carry its own slashes.
                    StatusResultApi.getInstance(this.context).request(this.callback, prefs.getDomain()+prefs.getV5Value()+prefs.getUserChanges(),  request);
            } else {
                MessageDialog dialog = new MessageDialog(this.context, MessageDialog.WARNING_TYPE);
                dialog.setTitleText(this.getString(R.string.oops));
                dialog.setContentText(this.getString(R.string.network_conn));
                dialog.show();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logException(e);
        }
    }

    /**
     * tag carries a status. FAILED and ERROR show the server's text, and any other tag
     * shows the generic server message.
     */
    @Override
    public void onResult(String tag, String result) {
        try {
            // Runs before any branch, so the dialog closes whatever tag arrives. The dialog is not
            // cancelable, so if this ran after a branch that throws, the dialog would stay on
            // screen.
            hideProgress();

            if (tag.equals("SUCCESS")){
                // Stores the logout state with zero codes before showing the login screen. The
                // cast on the next line requires AppConstants.context to hold an Activity,
                // otherwise the exception is caught and the current screen stays open.
                prefs.saveUserLogin(AppConstants.logoutAction, AppConstants.zeroCode, AppConstants.zeroCode);
                // Starts the login screen before finishing both this activity and the one held in
                // AppConstants.context, so neither of those two screens remains to go back to.
                startActivity(new Intent(context, LoginActivity.class));
                ((Activity) AppConstants.context).finish();
                finish();
            } else if (tag.equals("FAILED")) {
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitleText(this.getString(R.string.oops));
                dialog.setContentText(result);
                dialog.show();
            } else if (tag.equals("ERROR")){
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitleText(this.getString(R.string.oops));
                dialog.setContentText(result);
                dialog.show();
            } else {
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitleText(this.getString(R.string.oops));
                dialog.setContentText(this.getString(R.string.server));
                dialog.show();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logException(e);
        }
    }

    public final void showProgress() {
        // Guarded by isShowing, so calling it twice opens only one dialog.
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    public final void hideProgress() {

        // Does nothing when the dialog is not showing, so onResult can call it even when no
        // progress dialog was opened.
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    // Static accessors used by the input watcher
    public static EditText getOldPasswordInput(ChangePasswordActivity activity) {
        return activity.oldPasswordInput;
    }

    public static boolean checkOldPassword(ChangePasswordActivity activity) {
        return activity.validateOldPassword();
    }

    public static TextView getErrorOld(ChangePasswordActivity activity) {
        return activity.errorOld;
    }

    public static EditText getNewPasswordInput(ChangePasswordActivity activity) {
        return activity.newPasswordInput;
    }

    public static boolean checkNewPassword(ChangePasswordActivity activity) {
        return activity.validateNewPassword();
    }

    public static TextView getErrorNew(ChangePasswordActivity activity) {
        return activity.errorNew;
    }

    public static EditText getConfirmPasswordInput(ChangePasswordActivity activity) {
        return activity.confirmPasswordInput;
    }

    public static boolean checkConfirmMatch(ChangePasswordActivity activity) {
        return activity.validateConfirmMatch();
    }

    public static TextView getErrorConfirm(ChangePasswordActivity activity) {
        return activity.errorConfirm;
    }

    /**
     * One watcher is attached per field; only afterTextChanged acts, and the other two callbacks
     * are empty.
     */
    public class InputWatcher
    implements TextWatcher {
        /**
         * The field this watcher was attached to; its id selects the branch in afterTextChanged.
         */
        public View view;

        public InputWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                switch (this.view.getId()) {
                    case R.id.input_old: {
                        // Non-empty text reruns the field's full validator live. Empty text only
                        // hides the error, so clearing a field never shows the required-field
                        // message until submit. For example, typing "abc" into the new field shows
                        // err_msg_new_v, and typing two more characters hides it.
                        if (!ChangePasswordActivity.getOldPasswordInput(ChangePasswordActivity.this).getText().toString().trim().isEmpty()) {
                            ChangePasswordActivity.checkOldPassword(ChangePasswordActivity.this);
                            break;
                        }
                        ChangePasswordActivity.getErrorOld(ChangePasswordActivity.this).setVisibility(View.GONE);
                        break;
                    }
                    case R.id.input_new: {
                        if (!ChangePasswordActivity.getNewPasswordInput(ChangePasswordActivity.this).getText().toString().trim().isEmpty()) {
                            ChangePasswordActivity.checkNewPassword(ChangePasswordActivity.this);
                            break;
                        }
                        ChangePasswordActivity.getErrorNew(ChangePasswordActivity.this).setVisibility(View.GONE);
                        break;
                    }
                    case R.id.input_conf: {
                        if (!ChangePasswordActivity.getConfirmPasswordInput(ChangePasswordActivity.this).getText().toString().trim().isEmpty()) {
                            ChangePasswordActivity.checkConfirmMatch(ChangePasswordActivity.this);
                            break;
                        }
                        ChangePasswordActivity.getErrorConfirm(ChangePasswordActivity.this).setVisibility(View.GONE);
                        break;
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.logException(e);
            }
        }
    }

}
