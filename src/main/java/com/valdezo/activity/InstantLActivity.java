/*
 * Collects a loan applicant's name, birth date, gender, voter ID, PAN, Aadhaar number and expected
 * amount, checks them, and sends them with session credentials as a recharge request. onCreate
 * reads operator details and a fixed amount from the launching intent, wires the views, and routes
 * clicks to onClick. The recharge button validates every field and toggles a summary bottom sheet;
 * its proceed button validates again and calls requestRecharge. The request runs behind a progress
 * dialog that onResponse dismisses before it shows a result dialog and updates the stored balance.
 * A per-field TextWatcher reruns the matching validator as the user types.
 */
package com.valdezo.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.valdezo.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.prefs.AppPreferences;
import app.common.AppConstants;
import app.common.AppUtils;
import app.common.NetworkUtils;
import app.common.LookupHelper;
import app.core.recharge.RechargeRequest;
import app.core.listener.RechargeListener;
import app.core.model.RechargeResponse;
import app.validation.PanValidator;
import app.image.ImageLoader;
import app.logging.ErrorLogger;
import dialog.MessageDialog;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own click listener and its own RechargeListener, so button taps and request
 * results both come back to this instance on the methods below.
 */
public class InstantLActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener {
    public static final String TAG=InstantLActivity.class.getSimpleName();

    public EditText nameInput,birthInput,voterInput,panInput,aadhaarInput,amountInput;
    public TextView nameError,birthError,voterError,panError,aadhaarError,amountError,balanceText,numberText,expectedAmountText,amountText;
    public RadioGroup genderGroup;
    /**
     * Starts as "MALE" and changes only when the radio listener sees the male or female id; any
     * other checked id leaves the last value in place.
     */
    public String gender="MALE";
    /**
     * These seed the date picker and are overwritten by each picked date. DatePickerDialog months
     * are zero-based, so month=1 opens the picker on 1 February 1980.
     */
    public int day=1,month=1,year=1980;
    public DatePickerDialog datePicker;
    public BottomSheetBehavior bottomSheetBehavior;
    public AppPreferences userSession;
    public LinearLayout bottomSheetLayout;
    public Context context;
    /**
     * Holds this same activity. requestRecharge passes it to RechargeRequest so that the result
     * arrives in onResponse.
     */
    public RechargeListener responseListener;
    /**
     * Created non-cancelable in onCreate. showProgress opens it before a request and hideProgress
     * closes it first thing in onResponse, so the user can't act while a request is in flight.
     */
    public ProgressDialog progress;

    /**
     * Default operator code, used only when the intent carries no extras. If extras exist but lack
     * the key, Bundle.get returns null and replaces it.
     */
    public String operatorCode="543";
    public String operatorName="";
    public String iconUrl="";
    public String amount="";
    public TextView operatorText,marqueetext;
    public ImageView iconView;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the keyboard from popping up over the form when the screen opens. focusView may
        // later switch this to visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instantloan);
        context=InstantLActivity.this;
        responseListener=this;

        try {
            // Each extra is read with Bundle.get and cast to String. A missing key gives null, and
            // a non-String value throws a ClassCastException into the catch below.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String opTypes = (String) bundle.get(AppConstants.EXTRA_TYPE);
                operatorCode = (String) bundle.get(AppConstants.opCodeKey);
                iconUrl = (String) bundle.get(AppConstants.opIconKey);
                operatorName = (String) bundle.get(AppConstants.opNameKey);
                // amount comes from the amtKey extra. It is shown with the rupee prefix in
                // the summary sheet and passed as the amount argument of requestRecharge.
                amount = (String) bundle.get(AppConstants.amtKey);
                String operatorMob = (String) bundle.get(AppConstants.numberKey);
            }
        }catch (Exception e) {
            // A failure part way through is only logged. Fields assigned before the failing line
            // keep their new values and the rest keep their defaults, and the screen still builds.
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.log(e);
        }

        
        userSession = new AppPreferences(context);
        new LookupHelper(context);

        // setCancelable(false) stops the back button from closing the dialog, so it stays until
        // hideProgress runs.
        progress = new ProgressDialog(this);
        progress.setCancelable(false);

        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinatorprepaid);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConstants.applyInstantLoanTitle);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }
        );

        marqueetext=findViewById(R.id.marqueetext);
        // TextView scrolls marquee text only when it is single-line and selected, so both calls
        // are needed for the notice from preferences to move.
        marqueetext.setSingleLine(true);
        marqueetext.setText(Html.fromHtml(userSession.getAppNotice()));
        marqueetext.setSelected(true);

        balanceText=findViewById(R.id.balance);
        // Shows the cached balance with the rupee prefix. onResponse rewrites this label after it
        // stores a new balance.
        balanceText.setText(AppConstants.rupeePrefix +  userSession.getUserBalance());

        iconView=findViewById(R.id.icon);
        ImageLoader.load(iconView,iconUrl,null);


        operatorText = findViewById(R.id.input_op);
        operatorText.setText(operatorName);

        nameInput=findViewById(R.id.input_first);
        nameError=findViewById(R.id.errorinputFirst);
        genderGroup=findViewById(R.id.radiogroup);
        // Keeps the gender field in step with the radio group. requestRecharge reads gender at
        // send time, so the current selection is what gets sent.
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.male){
                    gender="MALE";
                }else if(checkedId==R.id.female){
                    gender="FEMALE";
                }
            }
        });
        birthInput=findViewById(R.id.input_birth);
        birthError=findViewById(R.id.errorinputBirth);
        voterInput=findViewById(R.id.input_voter);
        voterError=findViewById(R.id.errorinputVoter);
        panInput=findViewById(R.id.input_pancard);
        panError=findViewById(R.id.errorinputpancard);
        aadhaarInput=findViewById(R.id.input_aadhaar);
        aadhaarError=findViewById(R.id.errorinputaadhaar);
        amountInput=findViewById(R.id.input_amount);
        amountError=findViewById(R.id.errorinputAmount);
        Button recharge = findViewById(R.id.recharge);


        // The calendar, recharge, terms and proceed buttons all share onClick, which dispatches on
        // the view id.
        findViewById(R.id.calendar).setOnClickListener(this);
        findViewById(R.id.recharge).setOnClickListener(this);
        findViewById(R.id.btn_adis).setOnClickListener(this);

        // Each field gets its own watcher instance holding that field, so the watcher's switch on
        // view id picks the matching validator.
        nameInput.addTextChangedListener(new FieldTextWatcher(nameInput));
        birthInput.addTextChangedListener(new FieldTextWatcher(birthInput));
        voterInput.addTextChangedListener(new FieldTextWatcher(voterInput));
        panInput.addTextChangedListener(new FieldTextWatcher(panInput));
        aadhaarInput.addTextChangedListener(new FieldTextWatcher(aadhaarInput));
        amountInput.addTextChangedListener(new FieldTextWatcher(amountInput));


        bottomSheetLayout = findViewById(R.id.bottom_sheet);
        numberText=findViewById(R.id.number);
        expectedAmountText=findViewById(R.id.expected_amt);
        amountText=findViewById(R.id.amt);
        // The sheet shows a summary: the user name, the typed expected amount and the amount from
        // the intent. Both the callback below and onClick refill these labels.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        findViewById(R.id.proceed).setOnClickListener(this);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float slideOffset) {

            }

            @Override
            public void onStateChanged(View view, int newState) {
                // On collapse or expand the summary labels are refilled from the current inputs,
                // so the sheet shows fresh values even after a drag. Dragging, settling and hidden
                // states change nothing.
                switch (newState){
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        numberText.setText(userSession.getUserName());
                        expectedAmountText.setText(AppConstants.rupeePrefix +  amountInput.getText().toString().trim());
                        amountText.setText(AppConstants.rupeePrefix +  amount);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        numberText.setText(userSession.getUserName());
                        expectedAmountText.setText(AppConstants.rupeePrefix +  amountInput.getText().toString().trim());
                        amountText.setText(AppConstants.rupeePrefix +  amount);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        try{
            // Each case has its own try/catch that logs with its own tag. This outer catch covers
            // failures outside them, such as in getId.
            switch (v.getId()){
                case R.id.calendar:
                    try {
                        showDatePicker();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    break;

                case R.id.recharge:
                    try {
                        // The chain short-circuits, so checking stops at the first failing field.
                        // Only that field shows its error and takes focus, and the sheet is left
                        // unchanged. For example, an empty name skips the birth date and later
                        // checks entirely.
                        if (!validateName() || !validateBirth() || !validateVoter() || !validatePan() || !validateAadhaar() || !validateAmount()){

                        } else{

                            // Acts as a toggle: a second tap on a valid form collapses the sheet.
                            // The summary labels are filled in both branches.
                            if(bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                numberText.setText(userSession.getUserName());
                                expectedAmountText.setText(AppConstants.rupeePrefix +  amountInput.getText().toString().trim());
                                amountText.setText(AppConstants.rupeePrefix +  amount);
                            }else{
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                numberText.setText(userSession.getUserName());
                                expectedAmountText.setText(AppConstants.rupeePrefix +  amountInput.getText().toString().trim());
                                amountText.setText(AppConstants.rupeePrefix +  amount);

                            }
                        }
                        ((InputMethodManager) getSystemService(
                                Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                                amountInput.getWindowToken(), 0);
                        // The keyboard has just been hidden, and this resets the soft-input mode.
                        // A failed validator's focusView may have set it to always visible.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    }catch (Exception e){
                        e.printStackTrace();
                        ErrorLogger.log(TAG+"  rechclk()");
                        ErrorLogger.log(e);
                    }

                    break;
                case R.id.proceed:
                    try {
                        // The form is validated again because fields can change after the sheet
                        // opened. The sheet collapses whether validation passes or fails.
                        if (!validateName() || !validateBirth() || !validateVoter() || !validatePan() || !validateAadhaar() || !validateAmount()){
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        } else{
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            // The amount argument is the intent's amount, and expectedAmount is
                            // what the user typed. The username and email come from the session,
                            // and the ID-proof argument is an empty string.
                            requestRecharge(userSession.getUserName(), amount,operatorCode, nameInput.getText().toString().trim(),birthInput.getText().toString().trim(),userSession.getUserEmail(),gender,voterInput.getText().toString().trim(),panInput.getText().toString().trim(),"",aadhaarInput.getText().toString().trim(),amountInput.getText().toString().trim());

                        }
                        ((InputMethodManager) getSystemService(
                                Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                                amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    }catch (Exception e){
                        e.printStackTrace();
                        ErrorLogger.log(TAG+"  rechclk()");
                        ErrorLogger.log(e);
                    }
                    break;

                case R.id.btn_adis:
                    try{
                        // Opens the loan terms page in WebViewActivity. The URL is built from the
                        // session's domain plus the terms path and passed under bidKey.
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra(AppConstants.bidKey,userSession.getDomain() + AppConstants.termsLoanHtmlPath);
                        ((Activity) context).startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        ((InputMethodManager) getSystemService(
                                Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                                amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


                    }catch (Exception e){
                        e.printStackTrace();
                        ErrorLogger.log(TAG);
                        ErrorLogger.log(e);
                    }

                    break;

                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            ErrorLogger.log(TAG+  "  onClk");
            ErrorLogger.log(e);

        }

    }


    /**
     * Returns false and shows the error when the trimmed name is empty, and hides the error
     * otherwise. Any exception is logged and also returns false.
     */
    public final boolean validateName() {
        try {
            if(nameInput.getText().toString().trim().length() < 1){
                nameError.setText(getString(R.string.err_msg_username));
                nameError.setVisibility(View.VISIBLE);
                focusView(nameInput);
                return false;
            } else {
                nameError.setVisibility(View.GONE);
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
            ErrorLogger.log(e);
        }
        return false;
    }

    /**
     * Checks for an empty value first, then the date format through AppUtils.DateChecker. Each
     * case has its own message. Both failures move focus to the field.
     */
    public final boolean validateBirth() {
        try {
            if(birthInput.getText().toString().trim().length() < 1){
                birthError.setText(getString(R.string.err_msg_dateofbirth));
                birthError.setVisibility(View.VISIBLE);
                focusView(birthInput);
                return false;
            } else if(!AppUtils.DateChecker.isValid(birthInput.getText().toString().trim())){
                birthError.setText(getString(R.string.err_msg_valid_ddmmyyy));
                birthError.setVisibility(View.VISIBLE);
                focusView(birthInput);
                return false;
            }  else{
                birthError.setVisibility(View.GONE);
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
            ErrorLogger.log(e);

        }
        return false;
    }

    /**
     * Only checks that the voter ID is non-empty after trimming. No format is enforced here.
     */
    public final boolean validateVoter() {
        try {
            if(voterInput.getText().toString().trim().length() < 1){
                voterError.setText(getString(R.string.err_msg_voter));
                voterError.setVisibility(View.VISIBLE);
                focusView(voterInput);
                return false;
            } else {
                voterError.setVisibility(View.GONE);
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
            ErrorLogger.log(e);
        }
        return false;
    }

    /**
     * Unlike the validators above, this has no try/catch. A thrown exception reaches the caller's
     * catch, which logs it and stops the chain.
     */
    public final boolean validatePan() {
        if(panInput.getText().toString().trim().length() < 1){
            panError.setText(getString(R.string.err_msg_pan));
            panError.setVisibility(View.VISIBLE);
            focusView(panInput);
            return false;
        } else if (!PanValidator.isValidPan(panInput.getText().toString().trim())) {
            panError.setText(getString(R.string.err_msg_v_pan));
            panError.setVisibility(View.VISIBLE);
            focusView(panInput);
            return false;
        } else {
            panError.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Three checks run in order: empty, PanValidator.isValidAadhaar, then a length under 12. For
     * example, a trimmed 11-digit value that passes the validator still fails the length test and
     * shows the same message.
     */
    public final boolean validateAadhaar() {
        if(aadhaarInput.getText().toString().trim().length() < 1){
            aadhaarError.setText(getString(R.string.err_msg_aadhaar));
            aadhaarError.setVisibility(View.VISIBLE);
            focusView(aadhaarInput);
            return false;
        } else if (!PanValidator.isValidAadhaar(aadhaarInput.getText().toString().trim())) {
            aadhaarError.setText(getString(R.string.err_msg_v_aadhaar));
            aadhaarError.setVisibility(View.VISIBLE);
            focusView(aadhaarInput);
            return false;
        }  else if (aadhaarInput.getText().toString().trim().length() < 12) {
            aadhaarError.setText(getString(R.string.err_msg_v_aadhaar));
            aadhaarError.setVisibility(View.VISIBLE);
            focusView(aadhaarInput);
            return false;
        } else {
            aadhaarError.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Compares the typed amount with the stored balance as doubles. For example, with a balance of
     * "500.00", typing "750" fails and shows the balance. Text that doesn't parse throws
     * NumberFormatException, which is logged and returns false without showing any error.
     */
    public final boolean validateAmount() {
        try {
            if(amountInput.getText().toString().trim().length() < 1){
                amountError.setText(getString(R.string.err_msg_amount));
                amountError.setVisibility(View.VISIBLE);
                focusView(amountInput);
                return false;
            }   else if (Double.parseDouble(amountInput.getText().toString().trim())  >  Double.parseDouble(userSession.getUserBalance())){
                amountError.setText(getResources().getString(R.string.Availabel_bal) +" " +userSession.getUserBalance());
                amountError.setVisibility(View.VISIBLE);
                focusView(amountInput);
                return false;

            } else {
                amountError.setVisibility(View.GONE);
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
            ErrorLogger.log(TAG+  "  validateAmount");
            ErrorLogger.log(e);

        }
        return false;
    }


    /**
     * The keyboard is forced visible only when the view accepts focus. Otherwise the soft-input
     * mode is left as it was.
     */
    public final void focusView(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * These isShowing guards stop a second show from stacking, or a dismiss running on an already
     * closed dialog, when calls repeat.
     */
    public final void showProgress() {
        if (!progress.isShowing())
            progress.show();
    }

    public final void hideProgress() {
        if (progress.isShowing())
            progress.dismiss();
    }

    public final void showDatePicker() {
        try{

            datePicker = new DatePickerDialog
                    (this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // The picker's month is zero-based, so 1 is added. Picking 5 March
                            // 1990 gives month=2 and builds "3/5/1990", which is parsed and then
                            // reformatted with AppConstants.dateFormat. The picked values are
                            // stored so the next picker opens on that date.
                            Date inputDate = new Date((month + 1) + "/" + dayOfMonth + "/" + year);
                            birthInput.setText(new SimpleDateFormat(AppConstants.dateFormat).format(inputDate));
                            birthInput.setSelection(birthInput.getText().length());
                            InstantLActivity.this.year=year;
                            InstantLActivity.this.month=month;
                            InstantLActivity.this.day=dayOfMonth;
                        }
                    }, year, month, day);
            datePicker.show();
        }catch (Exception e){
            ErrorLogger.log(TAG);
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    /**
     * Nothing is sent when offline; a warning dialog is shown instead. When online, the progress
     * dialog is shown here and stays up until onResponse hides it.
     */
    public final void requestRecharge(String username,String amount, String operatorCode,String ownerName,String dateofBirth,String email,String gender,String voter,String pan,String idProof,String aadhaarNo,String expectedAmount) {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(context)) {
                progress.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                // The parameter names come from AppPreferences rather than constants, so the keys
                // follow what the session stores. Each value is paired with the matching session
                // getter's name.
                Map<String, String> params = new HashMap<>();
                params.put(userSession.getApiParam(), userSession.getApiToken());
                params.put(userSession.getMobileNumberParam(), userSession.getUserName());
                params.put(userSession.getCodeParam(), operatorCode);
                params.put(userSession.getAmount(), amount);
                params.put(userSession.getField1Name(), ownerName);
                params.put(userSession.getField2Name(), dateofBirth);
                params.put(userSession.getField3Name(), email);
                params.put(userSession.getField4Name(), gender);
                params.put(userSession.getField5Name(), voter);
                params.put(userSession.getField6Name(), pan);
                params.put(userSession.getField8Name(), aadhaarNo);
                params.put(userSession.getField9Name(), expectedAmount);

                params.put(userSession.getFormat(),userSession.getJsonFile());
                // The endpoint is the session's domain, v5 value and user-call path joined in that
                // order. The reply comes back through responseListener to onResponse.
                RechargeRequest.getInstance(context).send(responseListener, userSession.getDomain() + userSession.getV5Value()  + userSession.getUserCall(), params);
            } else {
                // The progress dialog is not shown on this path, so nothing needs dismissing.
                MessageDialog dialog = new MessageDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e){
            e.printStackTrace();
            ErrorLogger.log(TAG +  "  oRC");
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onResponse(String result, String message, RechargeResponse rechargeResult) {
        try{
            hideProgress();
            // Only a "RECHARGE" result with a non-null body shows status details. SUCCESS, PENDING
            // and FAILED all store the returned balance and refresh the label. PENDING uses the
            // success icon with the pending title.
            if(result.equals("RECHARGE") && rechargeResult!=null){
                if (rechargeResult.getStatus().equals("SUCCESS")) {
                    userSession.setUserBalance(rechargeResult.getBalance());
                    balanceText.setText(AppConstants.rupeePrefix +  userSession.getUserBalance());
                    MessageDialog dialog = new MessageDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                    dialog.setTitle(rechargeResult.getStatus());
                    dialog.setMessage(rechargeResult.getMessage());
                    dialog.show();

                } else if (rechargeResult.getStatus().equals("PENDING")) {
                    userSession.setUserBalance(rechargeResult.getBalance());
                    balanceText.setText(AppConstants.rupeePrefix +  userSession.getUserBalance());
                    MessageDialog dialog = new MessageDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                    dialog.setTitle(getString(R.string.pending));
                    dialog.setMessage(rechargeResult.getMessage());
                    dialog.show();

                }else if (rechargeResult.getStatus().equals("FAILED")){
                    userSession.setUserBalance(rechargeResult.getBalance());
                    balanceText.setText(AppConstants.rupeePrefix +  userSession.getUserBalance());
                    MessageDialog dialog = new MessageDialog(context, SweetAlertDialog.ERROR_TYPE);
                    dialog.setTitle(rechargeResult.getStatus());
                    dialog.setMessage(rechargeResult.getMessage());
                    dialog.show();
                }else {
                    // An unrecognized status shows an error dialog but leaves the stored balance
                    // unchanged.
                    MessageDialog dialog = new MessageDialog(context, SweetAlertDialog.ERROR_TYPE);
                    dialog.setTitle(rechargeResult.getStatus());
                    dialog.setMessage(rechargeResult.getMessage());
                    dialog.show();
                }

                // Runs for every RECHARGE outcome. The cleared text fires the amount watcher,
                // which sees empty input and hides the amount error.
                amountInput.setText("");
            } else if(result.equals("ERROR")){
                MessageDialog dialog = new MessageDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(message);
                dialog.show();
            }else{
                MessageDialog dialog = new MessageDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.server));
                dialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
            ErrorLogger.log(TAG + "  oR");
            ErrorLogger.log(e);
        }
    }


    /**
     * Ties one input field to its validator. Only onTextChanged does work, so validation reruns on
     * every edit.
     */
    public class FieldTextWatcher implements TextWatcher {
        public View view;

        public FieldTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * A non-empty field is validated live, which can show its error and call focusView on the
         * field being typed in. An empty field just hides its error, so clearing a field doesn't
         * flag it until a button click validates it.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()) {


                case R.id.input_first:
                    if (!nameInput.getText().toString().trim().isEmpty()) {
                        validateName();
                    } else{
                        nameError.setVisibility(View.GONE);
                        break;
                    }
                    break;
                case R.id.input_birth:
                    if (!birthInput.getText().toString().trim().isEmpty()) {
                        validateBirth();
                    } else{
                        birthError.setVisibility(View.GONE);
                        break;
                    }
                    break;
                case R.id.input_voter:
                    if (!voterInput.getText().toString().trim().isEmpty()) {
                        validateVoter();
                    } else{
                        voterError.setVisibility(View.GONE);
                        break;
                    }
                    break;
                case R.id.input_pancard:
                    if (!panInput.getText().toString().trim().isEmpty()) {
                        validatePan();
                    } else{
                        panError.setVisibility(View.GONE);
                        break;
                    }
                    break;
                case R.id.input_aadhaar:
                    if (!aadhaarInput.getText().toString().trim().isEmpty()) {
                        validateAadhaar();
                    } else{
                        aadhaarError.setVisibility(View.GONE);
                        break;
                    }
                    break;
                case R.id.input_amount:
                    if (!amountInput.getText().toString().trim().isEmpty()) {
                        validateAmount();
                    } else{
                        amountError.setVisibility(View.GONE);
                        break;
                    }
                    break;

                default:
                    break;
            }
        }
        public void afterTextChanged(Editable s) {

        }
    }
}
