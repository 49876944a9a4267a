/*
 * An Android screen for a merchant application with eight text fields and a male/female choice.
 * Fields are checked live as the user types, and again all together when the submit button is
 * pressed. A passing form is posted to the server, and the reply shows a status dialog and updates
 * the stored balance. A separate button sends only the GST number for a server lookup and shows
 * the details returned. Both requests share one non-cancelable progress dialog, which is shown
 * before sending and dismissed first thing in each reply callback. onCreate must run before any
 * click or watcher, because it assigns every view field.
 */
package com.valdezo.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.valdezo.R;

import app.common.AppConstants;
import app.common.LookupHelper;
import app.common.NetworkUtils;
import app.image.ImageLoader;
import app.core.listener.RechargeListener;
import app.listener.ResponseListener;
import app.core.model.RechargeResponse;
import app.core.plan.request.MobilePlansRequester;
import app.core.recharge.RechargeRequest;
import app.prefs.AppPreferences;
import app.validation.PanValidator;
import app.logging.ErrorLogger;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Merchant application form. Submitting all eight fields goes through RechargeRequest, and the GST
 * check goes through MobilePlansRequester; each reply comes back through its own listener interface.
 */
public class MerchantActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener, ResponseListener {
    /**
     * Prefix for ErrorLogger entries, sometimes with a short suffix naming the failing step.
     */
    private static final String TAG = MerchantActivity.class.getSimpleName();
    /**
     * Each input here is paired with the error label at the same position on the next line; all
     * are assigned in onCreate, and the validators and watcher read them.
     */
    private EditText usernameInput,birthInput,emailInput,voterInput,panInput,gstInput,aadhaarInput,addressInput;
    private TextView errorUsername,errorBirth,errorEmail,errorVoter,errorPan,errorGst,errorAadhaar,errorAddress;
    /**
     * marqueeText scrolls the session notice; balanceText shows the stored balance and is
     * rewritten after each submit reply that carries a balance.
     */
    private TextView marqueeText,balanceText,operatorText;
    private ImageView iconView;
    private Toolbar toolbar;
    /**
     * Always this activity; used for dialogs, requests and preferences, and cast to Activity to
     * start the terms screen.
     */
    private Context context;
    /**
     * Supplies the token, domain, URL parts and every request parameter name used by
     * submitMerchantForm.
     */
    AppPreferences session;
    private RadioGroup genderGroup;
    /**
     * Starts as "MALE" and changes only when the male or female radio is checked; sent as the
     * third form field.
     */
    String gender="MALE";
    /**
     * Defaults apply when no extras arrive; when extras exist but lack a key, Bundle.get yields
     * null and that null replaces the default.
     */
    String  operatorCode="543",operatorName="", iconUrl="",amount="";

    /**
     * Created non-cancelable in onCreate so the user cannot dismiss it while a request is pending.
     */
    private ProgressDialog progressDialog;

    /**
     * Both listener fields hold this activity, typed as the interface each requester expects.
     */
    RechargeListener responseListener;
    ResponseListener responseCallback;
    @Override
    public void onClick(View view) {
        try {

            switch (view.getId()) {

                // Opens the merchant terms page in WebViewActivity and then hides the keyboard.
                case R.id.btn_adis:
                    try{
                        Intent intent = new Intent(context, WebViewActivity.class);
                        // The page URL is the session domain joined directly to the terms path,
                        // with no separator added.
                        intent.putExtra(AppConstants.bidKey, session.getDomain()+ AppConstants.termsMerchantHtmlPath);
                        ((Activity)context).startActivity(intent);
                        ((Activity)context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        // Any view in the window gives the same window token, so the address field
                        // works here whichever field has focus.
                        InputMethodManager imm = (InputMethodManager)   getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(addressInput.getWindowToken(), 0);
                        // Keeps the keyboard hidden afterwards, overriding the visible mode that
                        // focusView may have set.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        ErrorLogger.log(TAG);
                        ErrorLogger.logException(e);
                    }
                    break;

                case R.id.recharge:
                    try {
                        // The && chain runs validators in field order and stops at the first
                        // failure. Only that field gets its error and focus, and labels for later
                        // fields keep whatever state they had before.
                        if (validateUsername() && validateBirth() && validateEmail() && validateVoter()  && validatePan()&&validateGst()&&validateAadhaar()&&validateAddress()) {
                            // Arguments line up with submitMerchantForm's positional parameters:
                            // birth, the amount and operatorCode from the extras, then the eight
                            // form values with gender in third field position.
                            submitMerchantForm(birthInput.getText().toString().trim(),amount,operatorCode
                                    ,usernameInput.getText().toString().trim()
                                    ,emailInput.getText().toString().trim()
                                    , gender
                                    ,voterInput.getText().toString().trim()
                                    , panInput.getText().toString().trim()
                                    , gstInput.getText().toString().trim()
                                    ,aadhaarInput.getText().toString().trim()
                                    ,addressInput.getText().toString().trim());

                        }

                        // Runs whether or not validation passed, so it replaces the always-visible
                        // mode focusView sets on a failed field.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(addressInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        ErrorLogger.log(TAG+"  rechclk()");
                        ErrorLogger.logException(e);
                    }

                    break;
                case R.id.mdi_clipboard_verify:
                    try {
                        // Only presence of the GST number is checked before the lookup; the other
                        // fields play no part.
                        if (validateGst()) {
                            lookupGst(gstInput.getText().toString().trim());
                        }
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(addressInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        ErrorLogger.log(TAG);
                        ErrorLogger.logException(e);
                    }
                    break;

            }

        }catch (Exception e)
        {
            e.printStackTrace();
            ErrorLogger.log(TAG+"  onClk");
            ErrorLogger.logException(e);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the keyboard stays hidden when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);
        // context and both listener fields must be set before the views and requests below use
        // them.
        context=MerchantActivity.this;
        responseListener=this;
        responseCallback=this;

        try {
            // Extras are optional; with none, the field initializers stay (operatorCode "543",
            // empty name, icon and amount).
            Bundle bundle=getIntent().getExtras();
            if (bundle!=null)
            {
                String type,number;
                type =(String)bundle.get(AppConstants.EXTRA_TYPE);
                // Each cast throws if an extra is not a String; the catch then logs it, and any
                // fields read after the failing one keep their prior values.
                operatorCode =(String)bundle.get(AppConstants.opCodeKey);
                iconUrl =(String)bundle.get(AppConstants.opIconKey);
                operatorName =(String)bundle.get(AppConstants.opNameKey);
                amount =(String)bundle.get(AppConstants.amtKey);
                number =(String)bundle.get(AppConstants.numberKey);

            }
        }catch (Exception e)
        {
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
        }


        // session must exist before the notice and balance are read further down.
        session=new AppPreferences(context);
        new LookupHelper(context);
        // Shared by submitMerchantForm and lookupGst; showProgress and dismissProgress guard its
        // state.
        progressDialog = new ProgressDialog(MerchantActivity.this);
        progressDialog.setCancelable(false);


        CoordinatorLayout coordinatorLayout=findViewById(R.id.coordinatorprepaid);

        toolbar= findViewById(R.id.toolbar);
        toolbar.setTitle(AppConstants.merchantApplicationTitle);
        setSupportActionBar(toolbar);
        // The back arrow behaves like the system back action.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        marqueeText = findViewById(R.id.marqueetext);
        marqueeText.setSingleLine(true);
        // The notice is rendered as HTML; single-line mode together with setSelected(true) is what
        // lets the marquee scroll.
        marqueeText.setText(Html.fromHtml(session.getAppNotice()));
        marqueeText.setSelected(true);
        balanceText = findViewById(R.id.balance);
        // Shows the balance last stored in preferences, prefixed with the rupee constant.
        balanceText.setText(AppConstants.rupeePrefix + session.getUserBalance());
        iconView = findViewById(R.id.icon);
        // The icon comes from the URL passed in the extras; with no extras it is the empty
        // default.
        ImageLoader.load(iconView, iconUrl,null);
        operatorText = findViewById(R.id.input_op);
        // Shows the operator name from the extras, or empty when none arrived.
        operatorText.setText(operatorName);

        usernameInput=findViewById(R.id.input_first);
        errorUsername=findViewById(R.id.errorinputFirst);

        genderGroup =findViewById(R.id.radiogroup);
        // Any checked id other than male or female leaves gender unchanged.
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.male)
                {
                    gender="MALE";
                }
                else if(checkedId==R.id.female)
                    gender="FEMALE";


            }
        });



        birthInput=findViewById(R.id.input_birth);
        errorBirth=findViewById(R.id.errorinputBirth);

        emailInput=findViewById(R.id.input_email);
        errorEmail=findViewById(R.id.errorinputEmail);

        voterInput=findViewById(R.id.input_voter);
        errorVoter=findViewById(R.id.errorinputVoter);

        panInput=findViewById(R.id.input_pancard);
        errorPan=findViewById(R.id.errorinputpancard);

        gstInput=findViewById(R.id.input_gst);
        errorGst=findViewById(R.id.errorinputgst);

        aadhaarInput=findViewById(R.id.input_aadhaar);
        errorAadhaar=findViewById(R.id.errorinputaadhaar);

        addressInput=findViewById(R.id.input_address);
        errorAddress=findViewById(R.id.errorinputAddress);


        Button recharge=findViewById(R.id.recharge);

        // All three views route to onClick above, which dispatches on the view id.
        findViewById(R.id.recharge).setOnClickListener(this);
        findViewById(R.id.btn_adis).setOnClickListener(this);
        findViewById(R.id.mdi_clipboard_verify).setOnClickListener(this);



        // Watchers are attached only after every field and label is found, because
        // InputErrorWatcher reads them. The email watcher matches no case in onTextChanged, so
        // email is checked only on submit.
        usernameInput.addTextChangedListener(new InputErrorWatcher(usernameInput));
        birthInput.addTextChangedListener(new InputErrorWatcher(birthInput));
        emailInput.addTextChangedListener(new InputErrorWatcher(emailInput));
        voterInput.addTextChangedListener(new InputErrorWatcher(voterInput));
        panInput.addTextChangedListener(new InputErrorWatcher(panInput));
        gstInput.addTextChangedListener(new InputErrorWatcher(gstInput));
        aadhaarInput.addTextChangedListener(new InputErrorWatcher(aadhaarInput));
        addressInput.addTextChangedListener(new InputErrorWatcher(addressInput));

    }




    /**
     * Passes when the trimmed name has at least one character. Like the other validators, a
     * failure sets the label text, shows it, focuses the field and returns false, and a pass hides
     * the label.
     */
    private boolean validateUsername() {
        try {
            if (usernameInput.getText().toString().trim().length() < 1) {
                errorUsername.setText(getString(R.string.err_msg_username));
                errorUsername.setVisibility(View.VISIBLE);
                focusView(usernameInput);
                return false;

            }
            errorUsername.setVisibility(View.GONE);
            return true;
        }catch (Exception e)
        {
            e.printStackTrace();
            ErrorLogger.logException(e);
            return false;
        }
    }
    /**
     * Two checks with different messages: an empty value first, then any trimmed length of 9 or
     * less. A 9-character entry fails; a 10-character one passes.
     */
    private boolean validateBirth() {
        try {
            if (birthInput.getText().toString().trim().length() < 1) {
                errorBirth.setText(getString(R.string.err_msg_usernamep));
                errorBirth.setVisibility(View.VISIBLE);
                focusView(birthInput);
                return false;
            }
            if (birthInput.getText().toString().trim().length() <=9) {
                errorBirth.setText(getString(R.string.err_v_msg_usernamep));
                errorBirth.setVisibility(View.VISIBLE);
                focusView(birthInput);
                return false;
            }
            errorBirth.setVisibility(View.GONE);
            return true;
        }catch (Exception e)
        {
            e.printStackTrace();
            ErrorLogger.logException(e);
            return false;
        }
    }
    /**
     * One message covers both an empty entry and one rejected by Android's EMAIL_ADDRESS pattern.
     */
    private boolean validateEmail() {
        try {
            String email = emailInput.getText().toString().trim();
            if (email.isEmpty() || !isValidEmail(email)) {
                errorEmail.setText(getString(R.string.err_v_msg_email));
                errorEmail.setVisibility(View.VISIBLE);
                focusView(emailInput);
                return false;
            }
            errorEmail.setVisibility(View.GONE);
            return true;
        }catch (Exception e)
        {
            e.printStackTrace();
            ErrorLogger.logException(e);
            return false;
        }
    }
    /**
     * Voter value needs only one non-space character; no format is checked.
     */
    private boolean validateVoter() {
        try {
            if (voterInput.getText().toString().trim().length() < 1) {
                errorVoter.setText(getString(R.string.err_msg_voter));
                errorVoter.setVisibility(View.VISIBLE);
                focusView(voterInput);
                return false;
            }
            errorVoter.setVisibility(View.GONE);
            return true;
        }catch (Exception e)
        {
            e.printStackTrace();
            ErrorLogger.logException(e);
            return false;
        }
    }
    /**
     * Unlike the other validators this has no try/catch, so an exception from PanValidator goes to
     * the caller.
     */
    private boolean validatePan() {

        if (panInput.getText().toString().trim().length() < 1) {
            errorPan.setText(getString(R.string.err_msg_pan));
            errorPan.setVisibility(View.VISIBLE);
            focusView(panInput);
            return false;
        }
        // The format rule lives in PanValidator; this method only maps its result onto the label.
        if (!PanValidator.isValidPan(panInput.getText().toString().trim())) {
            errorPan.setText(getString(R.string.err_msg_v_pan));
            errorPan.setVisibility(View.VISIBLE);
            focusView(panInput);
            return false;
        }
        errorPan.setVisibility(View.GONE);
        return true;
    }
    /**
     * Only presence is tested here; no format check is made on the GST number.
     */
    private boolean validateGst() {
        try {
            if (gstInput.getText().toString().trim().length() < 1) {
                errorGst.setText(getString(R.string.err_msg_gst));
                errorGst.setVisibility(View.VISIBLE);
                focusView(gstInput);
                return false;
            }
            errorGst.setVisibility(View.GONE);
            return true;
        }catch (Exception e)
        {
            e.printStackTrace();
            ErrorLogger.logException(e);
            return false;
        }
    }
    /**
     * Three checks run in order: empty, PanValidator's Aadhaar rule, then length. Like
     * validatePan, it has no try/catch.
     */
    private boolean validateAadhaar() {

        if (aadhaarInput.getText().toString().trim().length() < 1) {
            errorAadhaar.setText(getString(R.string.err_msg_aadhaar));
            errorAadhaar.setVisibility(View.VISIBLE);
            focusView(aadhaarInput);
            return false;
        }
        if (!PanValidator.isValidAadhaar(aadhaarInput.getText().toString().trim())) {
            errorAadhaar.setText(getString(R.string.err_msg_v_aadhaar));
            errorAadhaar.setVisibility(View.VISIBLE);
            focusView(aadhaarInput);
            return false;
        }

        // Even after the validator accepts it, a trimmed value under 12 characters fails; for
        // example 11 characters fails and 12 passes. The message is the same as for a format
        // failure.
        if (aadhaarInput.getText().toString().trim().length() <12)
        {
            errorAadhaar.setText(getString(R.string.err_msg_v_aadhaar));
            errorAadhaar.setVisibility(View.VISIBLE);
            focusView(aadhaarInput);
            return false;
        }
        errorAadhaar.setVisibility(View.GONE);
        return true;
    }
    /**
     * Address needs only one non-space character.
     */
    private boolean validateAddress() {
        try {
            if (addressInput.getText().toString().trim().length() < 1) {
                errorAddress.setText(getString(R.string.err_msg_address));
                errorAddress.setVisibility(View.VISIBLE);
                focusView(addressInput);
                return false;
            }
            errorAddress.setVisibility(View.GONE);
            return true;
        }catch (Exception e)
        {
            e.printStackTrace();
            ErrorLogger.log(TAG+"  validateAmount");
            ErrorLogger.logException(e);
            return true;
        }
    }
    /**
     * Asks for the keyboard to show only if the view actually took focus; onClick later resets the
     * mode to hidden.
     */
    private void focusView(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * TextUtils.isEmpty covers both null and the empty string before the pattern match runs.
     */
    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Positional parameters: the call site must pass values in exactly this order. The birth value
     * travels under the mobile-number parameter name, and amount under the amount parameter
     * name.
     */
    private void submitMerchantForm(String birth,String amount, String operatorCode,String username,
                                    String email,String gender, String voter, String pan,String gst,
                                    String aadhaar,String address) {

        try{
            // Connectivity is checked first; when offline, a warning dialog appears, no progress
            // is shown and nothing is sent.
            if (NetworkUtils.instance.isConnected(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> params = new HashMap<>();
                // Parameter names come from session getters, so if two getters return the same
                // name, the later put overwrites the earlier value in the HashMap.
                params.put(session.getApiParam(), session.getApiToken());
                params.put(session.getMobileNumberParam(), birth);
                params.put(session.getCodeParam(), operatorCode);
                params.put(session.getAmount(), amount);
                params.put(session.getField1Name(), username);
                params.put(session.getField2Name(), email);
                params.put(session.getField3Name(), gender);
                params.put(session.getField4Name(), voter);
                params.put(session.getField5Name(), pan);
                params.put(session.getField6Name(), gst);
                params.put(session.getField7Name(), aadhaar);
                params.put(session.getField8Name(), address);
                // The format parameter tells the server which reply format to use, read from
                // session as well.
                params.put(session.getFormat(), session.getJsonFile());
                // The URL is plain concatenation of domain, v5 value and user call, with no
                // separator added. The result comes back through onResponse.
                RechargeRequest.getInstance(context).send(responseListener, session.getDomain() + session.getV5Value() + session.getUserCall(), params);

            } else {

                // The same offline warning is used by lookupGst.
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(getString(R.string.network_conn));
                dialog.show();

            }
        }catch (Exception e)
        {
            e.printStackTrace();
            ErrorLogger.log(TAG+"  oRC");
            ErrorLogger.logException(e);
        }


    }

    @Override
    public void onResponse(String type, String message, RechargeResponse response) {
        try {

            dismissProgress();
            if (type.equals("RECHARGE") && response != null) {

                // A null status throws on equals here; the catch logs it, and no dialog appears.
                if (response.getStatus().equals("SUCCESS")) {

                    // SUCCESS, PENDING and FAILED each store the returned balance and refresh the
                    // label; any other status leaves the balance untouched.
                    session.setUserBalance(response.getBalance());
                    balanceText.setText(AppConstants.rupeePrefix + session.getUserBalance());

                    SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                    dialog.setTitleText(response.getStatus());
                    dialog.setContentText(response.getMessage());
                    dialog.show();

                } else if (response.getStatus().equals("PENDING")) {
                    session.setUserBalance(response.getBalance());
                    balanceText.setText(AppConstants.rupeePrefix + session.getUserBalance());
                    SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                    // PENDING uses the success icon but a localized pending title instead of the
                    // raw status.
                    dialog.setTitleText(getString(R.string.pending));
                    dialog.setContentText(response.getMessage());
                    dialog.show();
                } else if (response.getStatus().equals("FAILED")) {
                    session.setUserBalance(response.getBalance());
                    balanceText.setText(AppConstants.rupeePrefix + session.getUserBalance());
                    SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                    dialog.setTitleText(response.getStatus());
                    dialog.setContentText(response.getMessage());
                    dialog.show();
                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                    dialog.setTitleText(response.getStatus());
                    dialog.setContentText(response.getMessage());
                    dialog.show();
                }

                // Only the address field is cleared after a reply; the other inputs keep their
                // text. Clearing fires its watcher, which hides the address error because the
                // field is now empty.
                addressInput.setText("");
            } else if (type.equals("ERROR")) {

                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(message);
                dialog.show();
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(getString(R.string.server));
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG + "  oR");
            ErrorLogger.logException(e);
        }
    }


    /**
     * One instance per input, keyed by the view it was built with; only onTextChanged does any
     * work.
     */
    private class InputErrorWatcher implements TextWatcher {
        private View view;

        private InputErrorWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A non-empty field is validated on each keystroke. A field emptied by the user has
            // its error hidden rather than showing the required message, so clearing a field never
            // flags it; empty fields are caught on submit.
            switch (view.getId()) {

                case R.id.input_first:
                    if (!usernameInput.getText().toString().trim().isEmpty()) {
                        validateUsername();
                    }
                    else {
                        errorUsername.setVisibility(View.GONE);
                    }
                    break;
                case R.id.input_birth:
                    if (!birthInput.getText().toString().trim().isEmpty()) {
                        validateBirth();
                    } else {
                        errorBirth.setVisibility(View.GONE);
                    }
                    break;
                case R.id.input_voter:
                    if (!voterInput.getText().toString().trim().isEmpty()) {
                        validateVoter();
                    } else {
                        errorVoter.setVisibility(View.GONE);
                    }
                    break;
                case R.id.input_pancard:
                    if (!panInput.getText().toString().trim().isEmpty()) {
                        validatePan();
                    } else {
                        errorPan.setVisibility(View.GONE);
                    }
                    break;
                case R.id.input_gst:
                    if (!gstInput.getText().toString().trim().isEmpty()) {
                        validateGst();
                    } else {
                        errorGst.setVisibility(View.GONE);
                    }
                    break;
                case R.id.input_aadhaar:
                    if (!aadhaarInput.getText().toString().trim().isEmpty()) {
                        validateAadhaar();
                    } else {
                        errorAadhaar.setVisibility(View.GONE);
                    }
                    break;
                case R.id.input_address:
                    if (!addressInput.getText().toString().trim().isEmpty()) {
                        validateAddress();
                    } else {
                        errorAddress.setVisibility(View.GONE);
                    }
                    break;

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    @Override
    public void onResult(String tag, String response) {
        try{
            dismissProgress();
            if (tag.equals("AMT")) {

                JSONObject jsonObject = new JSONObject (response);

                // Missing keys fall back to defaults: ErrorCode and Remark to "", Status to
                // "FAILED". A reply without Status therefore shows the Remark warning, which is
                // blank if Remark is missing too.
                String errorCode="";
                if(jsonObject.has("ErrorCode"))
                    errorCode=jsonObject.getString("ErrorCode");
                String remark="";
                if(jsonObject.has("Remark"))
                    remark=jsonObject.getString("Remark");

                String status="FAILED";
                if(jsonObject.has("Status"))
                    status=jsonObject.getString("Status");
                if (status.equals("SUCCESS")) {
                    // Info holds JSON as a string and is parsed a second time; if Info is missing,
                    // getString throws, the catch logs it, and no dialog appears.
                    JSONObject info=new JSONObject(jsonObject.getString("Info"));
                    // Each of the eight details defaults to "" when absent, so the dialog still
                    // lists every label.
                    String name="",tradeName="",gstNumberStatus="",gstType="",registrationDate="",stateName="",location="",pinCode="";
                    if(info.has("Name"))
                    name=info.getString("Name");
                    if(info.has("TradeName"))
                        tradeName=info.getString("TradeName");
                    if(info.has("GstNumberStatus"))
                        gstNumberStatus=info.getString("GstNumberStatus");
                    if(info.has("GstType"))
                        gstType=info.getString("GstType");
                    if(info.has("RegistrationDate"))
                        registrationDate=info.getString("RegistrationDate");
                    if(info.has("StateName"))
                        stateName=info.getString("StateName");
                    if(info.has("Location"))
                        location=info.getString("Location");
                    if(info.has("PinCode"))
                        pinCode=info.getString("PinCode");
                    SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                    dialog.setTitleText(status);
                    // Builds one label-and-value line per detail, joined by the shared line-break
                    // constant, for example "Name : X" then "TradeName : Y".
                    dialog.setContentText("Name : "+name+AppConstants.lineBreak+"TradeName : "+tradeName+AppConstants.lineBreak+"GstNumberStatus : "+gstNumberStatus+AppConstants.lineBreak+"GstType : "+gstType+AppConstants.lineBreak+"RegistrationDate : "+registrationDate+AppConstants.lineBreak+"StateName : "+stateName+AppConstants.lineBreak+"Location : "+location+AppConstants.lineBreak+"PinCode : "+pinCode);
                    dialog.show();

                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                    dialog.setTitleText(getString(R.string.oops));
                    dialog.setContentText(remark);
                    dialog.show();
                }
            } else {
                // Any other tag shows the raw response text as the warning content.
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(response);
                dialog.show();
            }
        }catch (Exception e)
        {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }

    }
    /**
     * Sends the token, username and GST number to the fixed verify URL. Only GST presence was
     * checked by the caller.
     */
    private void lookupGst(String gstNumber){

        try{
            if (NetworkUtils.instance.isConnected(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> params = new HashMap<>();
                // The GST number goes under the same number key used for the extras, next to the
                // token and username from the session.
                params.put(AppConstants.apiTokenParam, session.getToken());
                params.put(AppConstants.userNameKey, session.getUsername());
                params.put(AppConstants.numberKey, gstNumber);

                // the reply arrives in onResult with the "AMT" tag
                MobilePlansRequester.getInstance(context).request(responseCallback,AppConstants.gstVerifyUrl, params);

            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(getString(R.string.network_conn));
                dialog.show();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
            ErrorLogger.log(TAG+"  oRC");
            ErrorLogger.logException(e);
        }


    }
    /**
     * Guarded so a reply that arrives when no progress is shown does not call dismiss again.
     */
    private void dismissProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Guarded so a second tap while a request is pending does not show the dialog twice.
     */
    private void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

}
