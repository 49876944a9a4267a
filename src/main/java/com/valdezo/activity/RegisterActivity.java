/*
 * Registers a customer in two steps. Typing a mobile number starts a lookup, and the server's
 * reply fills in the known fields and reveals the register button. Every field has a
 * ValidationWatcher that rechecks it as the user types. Each validateX method shows or hides that
 * field's error TextView and returns whether the field passes. Both network calls report to
 * onResult, which hides the progress dialog and then branches on the status string. A lookup reply
 * either fills the form and shows the button or shows an error. A successful registration leads to
 * LoginActivity. submitRegistration runs only when the register button is clicked and all nine
 * validators pass in turn.
 */
package com.valdezo.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.logging.ErrorLogger;

import com.valdezo.R;

import app.prefs.AppPreferences;
import app.common.AppConstants;
import app.common.NetworkUtils;
import app.account.StatusResultApi;
import app.account.VolleyRequester;
import app.listener.ResponseListener;
import app.validation.PanValidator;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener
{
    public static final String TAG = RegisterActivity.class.getSimpleName();
    public Context context;
    /**
     * Holds this activity as the callback for both the lookup and the registration request. The
     * replies of the two requests are therefore told apart only by their status value in onResult.
     */
    public ResponseListener responseListener;
    /**
     * Shared by both requests. showProgress is called before a request is sent, and onResult calls
     * hideProgress first on every reply.
     */
    public ProgressDialog progressDialog; //class to show progress dialog

    public Toolbar toolbar;
    public EditText inputName, inputEmail, inputNumber, inputOutlet, inputAadhaar, inputPan, inputAddress, inputDistrict, inputPincode;
    public TextView errorOutlet, errorNumber, errorUsername, errorEmail, errorAadhaar, errorPan, errorAddress, errorDistrict, errorPincode;
    /**
     * Besides the token and the username, this object supplies most of the parameter names and the
     * parts of the registration URL used in submitRegistration.
     */
    public AppPreferences session;

    @Override
    public void onBackPressed()
    {
        finish();
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            if (v.getId() == R.id.btn_reg)
            {
                // && stops at the first field that fails, so only that field's error appears and
                // the rest are not checked. For example, a 5-character number stops the chain at
                // validateNumber, and an empty outlet field shows no error until the number
                // passes.
                if( validateNumber() && validateOutlet() && validateEmail() && validateName() && validatePan() && validateAadhaar() && validateAddress() && validateDistrict() && validatePincode() )
                {
                    submitRegistration();
                }
            }
        }
        catch (Exception e)
        {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Stops the keyboard from opening on its own when the form first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        
        this.setContentView(R.layout.activity_register);
        
        context = this;
        responseListener = this;
        session = new AppPreferences(getApplicationContext());
        
        progressDialog = new ProgressDialog(RegisterActivity.this);
        // Not cancelable, so the user cannot dismiss the dialog while a request is running. Only
        // hideProgress in onResult removes it.
        progressDialog.setCancelable(false);
        
        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.reg));
        setSupportActionBar(toolbar);
        
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        
        errorNumber = findViewById(R.id.error_usernumber);
        errorOutlet = findViewById(R.id.error_outlet);
        errorEmail = findViewById(R.id.error_useremail);
        errorUsername = findViewById(R.id.error_username);
        errorPan = findViewById(R.id.error_panno);
        errorAadhaar = findViewById(R.id.error_aadhaar);
        errorAddress = findViewById(R.id.error_address);
        errorDistrict = findViewById(R.id.error_district);
        errorPincode = findViewById(R.id.error_pincode);
        
        inputNumber = findViewById(R.id.input_number);
        inputOutlet = findViewById(R.id.input_outlet);
        inputEmail = findViewById(R.id.input_email);
        inputName = findViewById(R.id.input_name);
        inputPan = findViewById(R.id.input_panno);
        inputAadhaar = findViewById(R.id.input_aadhaar);
        inputAddress = findViewById(R.id.input_address);
        inputDistrict = findViewById(R.id.input_district);
        inputPincode = findViewById(R.id.input_pincode);
        
        // Every field gets its own watcher, which keeps a reference to its view so that
        // afterTextChanged can tell the fields apart by id. Only the number watcher sends anything
        // over the network.
        inputNumber.addTextChangedListener(new ValidationWatcher(inputNumber));
        inputOutlet.addTextChangedListener(new ValidationWatcher(inputOutlet));
        inputEmail.addTextChangedListener(new ValidationWatcher(inputEmail));
        inputName.addTextChangedListener(new ValidationWatcher(inputName));
        inputPan.addTextChangedListener(new ValidationWatcher(inputPan));
        inputAadhaar.addTextChangedListener(new ValidationWatcher(inputAadhaar));
        inputAddress.addTextChangedListener(new ValidationWatcher(inputAddress));
        inputDistrict.addTextChangedListener(new ValidationWatcher(inputDistrict));
        inputPincode.addTextChangedListener(new ValidationWatcher(inputPincode));
        
        findViewById(R.id.btn_reg).setOnClickListener(this);
        // INVISIBLE keeps the button's layout space. Only a successful lookup reply in onResult
        // makes it visible.
        findViewById(R.id.btn_reg).setVisibility(View.INVISIBLE);
    }
    
    /**
     * Looks up an existing customer by mobile number. The reply comes to onResult, the same
     * listener that handles the registration reply, so both share one status dispatch.
     */
    public final void requestCustomerInfo(String number){
        // When there is no network, a warning dialog appears, no progress dialog is shown and no
        // request is sent. The register button then stays hidden because no reply will arrive.
        try
        {
            //check internet connectivity
            if (NetworkUtils.ConnectivityChecker.isNetworkAvailable(context))
            {
                //show progress dilaog
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                
                //inflating parameters
                Map<String, String> params = new HashMap<String, String>();
                // The lookup is sent with the stored token and username, so it depends on an
                // earlier login having saved them in AppPreferences.
                params.put(AppConstants.apiTokenParam, session.getToken());
                params.put(AppConstants.userNameKey, session.getUsername());
                params.put(AppConstants.numberKey, number);
                
                VolleyRequester.getInstance(context).request(responseListener, AppConstants.regNumberCheckUrl, params);
            }
            else
            {
                SweetAlertDialog errorDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                errorDialog.setTitleText(getString(R.string.oops));
                errorDialog.setContentText(getString(R.string.network_conn));
                errorDialog.show();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
        }
    }

    /**
     * Checks isShowing first, so a call with no dialog on screen does nothing. onResult can
     * therefore call it for any reply.
     */
    public final void hideProgress()
    {
        if (progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows progress dialog.
     */
    public final void showProgress()
    {
        // The guard stops the dialog from being shown a second time when a request starts while
        // another is still pending.
        if (!progressDialog.isShowing())
        {
            progressDialog.show();
        }
    }

    /**
     * Sends the nine trimmed field values along with a format parameter. Every key except the
     * district key is taken from AppPreferences rather than from a constant, so changing a stored
     * key name changes what the server receives. The reply arrives at onResult through
     * StatusResultApi. The lookup uses VolleyRequester instead.
     */
    public final void submitRegistration()
    {
        try
        {
            //check internet connectivity
            if (NetworkUtils.ConnectivityChecker.isNetworkAvailable(getApplicationContext()))
            {
                //show progress dilaog
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                
                //inflating parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.getOutletName(), inputOutlet.getText().toString().trim());
                params.put(session.getMobileParam(), inputNumber.getText().toString().trim());
                params.put(session.getEmailId(), inputEmail.getText().toString().trim());
                params.put(session.getNameParam(), inputName.getText().toString().trim());
                params.put(session.getAddress(), inputAddress.getText().toString().trim());
                params.put(session.getAadhaarNumberParam(), inputAadhaar.getText().toString().trim());
                params.put(session.getPanCardNo(), inputPan.getText().toString().trim());
                params.put(AppConstants.districtKey, inputDistrict.getText().toString().trim());
                params.put(session.getIpayPincodeParam(), inputPincode.getText().toString().trim());
                params.put(session.getFormat(), session.getJsonFile());
                
                // The URL is the domain, the V5 value and the register-state value joined with
                // nothing added between them, so any slashes must already be part of the stored
                // values.
                StatusResultApi.getInstance(getApplicationContext()).request(responseListener, session.getDomain() + session.getV5Value() + session.getRegisterState(), params);
            }
            else
            {
                SweetAlertDialog errorDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                errorDialog.setTitleText(getString(R.string.oops));
                errorDialog.setContentText(getString(R.string.network_conn));
                errorDialog.show();
            }
        }
        catch (Exception e)
        {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Counts the characters of the trimmed input. 0 characters shows the required message, 1 to 11
     * shows the validity message, and 12 or more passes, with no upper limit and no check for
     * digits. For example, "1234" has length 4 and gets the validity message.
     */
    public final boolean validateAadhaar()
    {
        if (inputAadhaar.getText().toString().trim().length() < 1)
        {
            errorAadhaar.setText(getString(R.string.err_msg_kyc_aadhaar));
            errorAadhaar.setVisibility(View.VISIBLE);
            return false;
        }
        else if (inputAadhaar.getText().toString().trim().length() < 12)
        {
            errorAadhaar.setText(getString(R.string.err_msg_kyc_valid_aadhaar));
            errorAadhaar.setVisibility(View.VISIBLE);
            return false;
        }
        else
        {
            errorAadhaar.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Passes any non-blank text, because trimming makes an input of only spaces count as empty.
     */
    public final boolean validateAddress()
    {
        if (inputAddress.getText().toString().trim().length() < 1)
        {
            errorAddress.setText(getString(R.string.err_msg_address));
            errorAddress.setVisibility(View.VISIBLE);
            return false;
        }
        else
        {
            errorAddress.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Has a single message for both empty and short input: anything under 5 characters after
     * trimming fails. For example, "abcd" (4) fails and "abcde" passes. An exception also makes it
     * return false, which blocks submission.
     */
    public final boolean validateDistrict()
    {
        try
        {
            if (inputDistrict.getText().toString().trim().length() < 5)
            {
                errorDistrict.setText(getString(R.string.err_msg_district));
                errorDistrict.setVisibility(View.VISIBLE);
                return false;
            }
            else
            {
                errorDistrict.setVisibility(View.GONE);
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ErrorLogger.log(TAG + " VA");
            ErrorLogger.logException(e);
            return false;
        }
    }

    /**
     * The empty case and the pattern failure share one message. The isEmpty test is also repeated
     * inside isValidEmail.
     */
    public final boolean validateEmail()
    {
        try
        {
            String email = inputEmail.getText().toString().trim();
            if (email.isEmpty() || !isValidEmail(email))
            {
                errorEmail.setText(getString(R.string.err_v_msg_email));
                errorEmail.setVisibility(View.VISIBLE);
                return false;
            }
            else
            {
                errorEmail.setVisibility(View.GONE);
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            return false;
        }
    }

    /**
     * Passes any non-blank name. An exception makes it return false.
     */
    public final boolean validateName()
    {
        try
        {
            if (inputName.getText().toString().trim().length() < 1)
            {
                errorUsername.setText(getString(R.string.err_msg_username));
                errorUsername.setVisibility(View.VISIBLE);
                return false;
            }
            else
            {
                errorUsername.setVisibility(View.GONE);
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            return false;
        }
    }

    /**
     * Needs at least 10 characters after trimming. 0 shows the required message and 1 to 9 shows
     * the validity message. For example, "12345" has length 5 and fails. There is no upper limit
     * and no check for digits.
     */
    public final boolean validateNumber()
    {
        try
        {
            if (inputNumber.getText().toString().trim().length() < 1)
            {
                errorNumber.setText(getString(R.string.err_msg_number));
                errorNumber.setVisibility(View.VISIBLE);
                return false;
            }
            else if (inputNumber.getText().toString().trim().length() <= 9)
            {
                errorNumber.setText(getString(R.string.err_v_msg_number));
                errorNumber.setVisibility(View.VISIBLE);
                return false;
            }
            else
            {
                errorNumber.setVisibility(View.GONE);
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            return false;
        }
    }

    /**
     * Passes any non-blank outlet name. An exception makes it return false.
     */
    public final boolean validateOutlet()
    {
        try
        {
            if (inputOutlet.getText().toString().trim().length() < 1)
            {
                errorOutlet.setText(getString(R.string.err_msg_outlet));
                errorOutlet.setVisibility(View.VISIBLE);
                return false;
            }
            else
            {
                errorOutlet.setVisibility(View.GONE);
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            return false;
        }
    }

    /**
     * Checks for blank input first, so PanValidator is only given non-empty trimmed text. Its
     * result alone decides the validity message.
     */
    public final boolean validatePan()
    {
        if (inputPan.getText().toString().trim().length() < 1)
        {
            errorPan.setText(getString(R.string.err_msg_kyc_pan));
            errorPan.setVisibility(View.VISIBLE);
            return false;
        }
        else if (!PanValidator.isValidPan(inputPan.getText().toString().trim()))
        {
            errorPan.setText(getString(R.string.err_msg_kyc_valid_pan));
            errorPan.setVisibility(View.VISIBLE);
            return false;
        }
        else
        {
            errorPan.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Checks only that the field is not blank. It tests neither length nor digits.
     */
    public final boolean validatePincode()
    {
        if (inputPincode.getText().toString().trim().length() < 1)
        {
            errorPincode.setText(getString(R.string.err_msg_pincode));
            errorPincode.setVisibility(View.VISIBLE);
            return false;
        }
        else
        {
            errorPincode.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * TextUtils.isEmpty returns true for both null and "", so the matcher never gets a null.
     * Patterns.EMAIL_ADDRESS must match the whole string.
     */
    public static boolean isValidEmail(String email)
    {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * An inner class, not a static one, so it can read the activity's input and error views
     * directly. Only afterTextChanged does any work.
     */
    public class ValidationWatcher implements TextWatcher
    {
        public View v;

        public ValidationWatcher(View view)
        {
            this.v = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        @Override
        public void afterTextChanged(Editable editable)
        {
            try
            {
                switch (v.getId())
                {
                    case R.id.input_name:
                        if (!inputName.getText().toString().trim().isEmpty())
                        {
                            validateName();
                        }
                        else
                        {
                            errorUsername.setVisibility(View.GONE);
                        }
                        break;
                        
                    case R.id.input_email:
                        if (!inputEmail.getText().toString().trim().isEmpty())
                        {
                            validateEmail();
                        }
                        else
                        {
                            errorEmail.setVisibility(View.GONE);
                        }
                        break;
                        
                    case R.id.input_number:
                        if (!inputNumber.getText().toString().trim().isEmpty())
                        {
                            //on success of validation fetch customer info
                            if(validateNumber())
                            {
                                requestCustomerInfo(inputNumber.getText().toString().trim());
                            }
                        }
                        else
                        {
                            errorNumber.setVisibility(View.GONE);
                        }
                        break;
                        
                    case R.id.input_outlet:
                        if (!inputOutlet.getText().toString().trim().isEmpty())
                        {
                            validateOutlet();
                        }
                        else
                        {
                            errorOutlet.setVisibility(View.GONE);
                        }
                        break;
                        
                    case R.id.input_panno:
                        if (!inputPan.getText().toString().trim().isEmpty())
                        {
                            validatePan();
                        }
                        else
                        {
                            errorPan.setVisibility(View.GONE);
                        }
                        break;
                        
                    case R.id.input_aadhaar:
                        if (!inputAadhaar.getText().toString().trim().isEmpty())
                        {
                            validateAadhaar();
                        }
                        else
                        {
                            errorAadhaar.setVisibility(View.GONE);
                        }
                        break;
                        
                    case R.id.input_address:
                        if (!inputAddress.getText().toString().trim().isEmpty())
                        {
                            validateAddress();
                        }
                        else
                        {
                            errorAddress.setVisibility(View.GONE);
                        }
                        break;
                        
                    case R.id.input_district:
                        if (!inputDistrict.getText().toString().trim().isEmpty())
                        {
                            validateDistrict();
                        }
                        else
                        {
                            errorDistrict.setVisibility(View.GONE);
                        }
                        break;
                        
                    case R.id.input_pincode:
                        if (!inputPincode.getText().toString().trim().isEmpty())
                        {
                            validatePincode();
                        }
                        else
                        {
                            errorPincode.setVisibility(View.GONE);
                        }
                        break;
                        
                }
                
            }
            catch (Exception e)
            {
                e.printStackTrace();
                ErrorLogger.logException(e);
            }
        }
    }

    @Override
    public void onResult(String status, String data)
    {
        try
        {
            // Runs before the status check, so the progress dialog closes even when the status is
            // unknown or the JSON below fails to parse.
            hideProgress();
            // A null status throws here. The outer catch logs it, and by then the progress dialog
            // is already hidden.
            if (status.equals("SUCCESS"))
            {
                SweetAlertDialog successDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                successDialog.setTitleText(context.getResources().getString(R.string.success));
                successDialog.setContentText(context.getResources().getString(R.string.register));
                successDialog.setConfirmText(context.getResources().getString(R.string.ok));
                successDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
                {
                    @Override
                    public void onClick(SweetAlertDialog messageDialog)
                    {
                        messageDialog.dismissWithAnimation();
                        Intent intent = new Intent(context, LoginActivity.class);
                        // If a LoginActivity is already in the task, the activities above it are
                        // cleared and it is brought forward. This screen is then also ended by
                        // finish().
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Activity) context).startActivity(intent);
                        ((Activity) context).finish();
                        ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }
                });
                successDialog.show();
            }
            else if (status.equals("OPCODE"))
            {
                try
                {
                    // A data string of "null", "" or "[]" is ignored without any message, and the
                    // button keeps its current visibility. A null data string throws here instead,
                    // and the catch below hides the button.
                    if (!data.equals("null") && !data.equals("") && !data.equals("[]"))
                    {
                        JSONObject reply = new JSONObject(data);
                        
                        // getString throws JSONException when a key is missing. The inner catch
                        // then hides the button and shows nothing to the user.
                        String lookupStatus = reply.getString("Status");
                        String remark = reply.getString("Remark");
                        
                        if (lookupStatus.equals("SUCCESS"))
                        {
                            // Info is read through getString and then parsed as a JSON object of
                            // its own. All eight keys below must be present, or the first missing
                            // one stops the fill partway through.
                            JSONObject info = new JSONObject(reply.getString("Info"));
                            
                            String OutletName = info.getString("OutletName");
                            // The same rule holds for each field below. A non-empty server value
                            // fills the input and hides its row. An empty value shows the row so
                            // the user can type. setText fires that field's ValidationWatcher, so
                            // each filled value is validated at once. For example, a 4-character
                            // district shows the district error.
                            if(OutletName.length() > 0)
                            {
                                findViewById(R.id.liner2).setVisibility(View.GONE);
                                inputOutlet.setText(OutletName);
                            }else
                            {
                                findViewById(R.id.liner2).setVisibility(View.VISIBLE);
                            }
                            
                            String EmailId = info.getString("EmailId");
                            if(EmailId.length() > 0)
                            {
                                findViewById(R.id.liner3).setVisibility(View.GONE);
                                inputEmail.setText(EmailId);
                            }else
                            {
                                findViewById(R.id.liner3).setVisibility(View.VISIBLE);
                            }
                            
                            String CustomerName = info.getString("CustomerName");
                            if(CustomerName.length() > 0)
                            {
                                findViewById(R.id.liner4).setVisibility(View.GONE);
                                inputName.setText(CustomerName);
                            }else
                            {
                                findViewById(R.id.liner4).setVisibility(View.VISIBLE);
                            }
                            
                            String PanNumber = info.getString("PanNumber");
                            if(PanNumber.length() > 0)
                            {
                                findViewById(R.id.liner5).setVisibility(View.GONE);
                                inputPan.setText(PanNumber);
                            }else
                            {
                                findViewById(R.id.liner5).setVisibility(View.VISIBLE);
                            }
                            
                            String AadhaarNumber = info.getString("AadhaarNumber");
                            if(AadhaarNumber.length() > 0)
                            {
                                findViewById(R.id.liner6).setVisibility(View.GONE);
                                inputAadhaar.setText(AadhaarNumber);
                            }else
                            {
                                findViewById(R.id.liner6).setVisibility(View.VISIBLE);
                            }
                            
                            String Address = info.getString("Address");
                            if(Address.length() > 0)
                            {
                                findViewById(R.id.liner7).setVisibility(View.GONE);
                                inputAddress.setText(Address);
                            }else
                            {
                                findViewById(R.id.liner7).setVisibility(View.VISIBLE);
                            }
                            
                            String District = info.getString("District");
                            if(District.length() > 0)
                            {
                                findViewById(R.id.liner8).setVisibility(View.GONE);
                                inputDistrict.setText(District);
                            }else
                            {
                                findViewById(R.id.liner8).setVisibility(View.VISIBLE);
                            }
                            
                            String PinCode = info.getString("PinCode");
                            if(PinCode.length() > 0)
                            {
                                findViewById(R.id.liner9).setVisibility(View.GONE);
                                inputPincode.setText(PinCode);
                            }else
                            {
                                findViewById(R.id.liner9).setVisibility(View.VISIBLE);
                            }
                            
                            // Runs only after all eight fields have been read without an
                            // exception. This is the only line that makes the register button
                            // visible.
                            findViewById(R.id.btn_reg).setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            // The lookup's own Status becomes the dialog title and its Remark the
                            // message. The button is hidden again, so a number that was accepted
                            // before cannot be submitted after a failed lookup.
                            findViewById(R.id.btn_reg).setVisibility(View.INVISIBLE);
                            SweetAlertDialog errorDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                            errorDialog.setTitleText(lookupStatus);
                            errorDialog.setContentText(remark);
                            errorDialog.show();
                        }
                    }
                }
                catch (Exception e)
                {
                    findViewById(R.id.btn_reg).setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }
            }
            else if (status.equals("FAILED"))
            {
                // FAILED is the only status that uses the error style. ERROR and any unknown
                // status show the same content with the warning style.
                SweetAlertDialog errorDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                errorDialog.setTitleText(getString(R.string.oops));
                errorDialog.setContentText(data);
                errorDialog.show();
            }
            else if (status.equals("ERROR"))
            {
                SweetAlertDialog errorDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                errorDialog.setTitleText(getString(R.string.oops));
                errorDialog.setContentText(data);
                errorDialog.show();
            }
            else
            {
                // Any status not matched above, including an unrecognised one, ends here and shows
                // the raw data string as the message.
                SweetAlertDialog errorDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                errorDialog.setTitleText(getString(R.string.oops));
                errorDialog.setContentText(data);
                errorDialog.show();
            }
        }
        catch (Exception e)
        {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }
}
