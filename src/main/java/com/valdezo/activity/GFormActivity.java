/*
 * Collects a gift-voucher order (unit amount, quantity, recipient email, sender name and message),
 * totals it, confirms it in a dialog, posts it to the server and reports the outcome. The operator
 * code arrives as an intent extra in onCreate and is checked before anything else is accepted. The
 * spinner listener and onClick both recompute the shared amount field from the amount text and the
 * quantity string. Only the dialog's Continue button calls submitRecharge, which builds the
 * request map from keys supplied by AppPreferences and hands it to RechargeRequest with this
 * activity as listener. The RechargeListener callback onResponse then hides the progress dialog,
 * shows the returned status and clears the form.
 */
package com.valdezo.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.valdezo.R;

import dialog.MessageDialog;
import cn.pedant.SweetAlert.SweetAlertDialog;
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
 * Gift voucher form. It collects the amount, quantity, recipient email, sender and message, asks
 * for confirmation, then submits through RechargeRequest. The result arrives in onResponse.
 */
public class GFormActivity extends AppCompatActivity implements View.OnClickListener,RechargeListener {
    public static final String TAG = GFormActivity.class.getSimpleName();
    public Toolbar toolbar;
    public ProgressDialog progressDialog;
    public AppPreferences session;
    public Context context;
    public EditText amountInput,toEmailInput,fromInput,messageInput;
    public TextView errorAmount,errorToEmail,errorFrom,errorMessage;
    public Spinner quantitySpinner;
    public RechargeListener rechargeListener;
    public Button rechargeButton;
    /**
     * Holds the spinner's selected text and stays "1" until the spinner reports a selection; it is
     * parsed as an int for the total and also sent unchanged as its own request parameter.
     */
    public  String quantity="1";
    /**
     * Total to pay: the amount typed times the quantity, computed when the quantity is selected and
     * again when Pay is tapped.
     */
    public int amount=0;
    /**
     * Stays empty when the activity starts without the extra; validateOperator blocks every
     * submission while it is null or empty.
     */
    public String operatorCode = "";

    static {
        // Lets AppCompat load vector drawables from resources; it runs once, when the class is
        // first loaded, and affects the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the form opens; focusView switches the mode to always
        // visible when a field fails validation.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_gform);
        context = this;
        rechargeListener=this;
        // Not cancelable, so the user cannot dismiss it while a request is running; only
        // hideProgress closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        session = new AppPreferences(getApplicationContext());
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The cast expects a String extra; any other type throws ClassCastException, which
                // the catch logs, and operatorCode keeps its empty default.
                operatorCode = (String) extras.get(AppConstants.opCodeKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.log(e);
        }
         CoordinatorLayout coordinatorLayout=findViewById(R.id.coordinator);
        // Toolbar
        toolbar = findViewById(R.id.toolbar);

        toolbar.setTitle(AppConstants.giftVouchersNewlineTitle);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        amountInput=findViewById(R.id.input_amt);
        errorAmount=findViewById(R.id.error_amt);
        toEmailInput=this.findViewById(R.id.input_to_email);
        errorToEmail=this.findViewById(R.id.error_toemail);
        fromInput=this.findViewById(R.id.input_from);
        errorFrom=this.findViewById(R.id.error_from);
        messageInput=this.findViewById(R.id.input_msg);
        errorMessage=this.findViewById(R.id.error_msg);
        rechargeButton=findViewById(R.id.recharge);
        quantitySpinner=findViewById(R.id.sp_quantity);
        quantitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                try {
                    // Resets the label first so that, if the amount is empty or cannot be parsed,
                    // the button shows plain Pay instead of an old total.
                    rechargeButton.setText(getString(R.string.pay));
                    quantity=quantitySpinner.getSelectedItem().toString();
                    // Total to pay is the entered amount times the selected quantity
                    if(validateAmount()&& quantity.length()>0) {
                        // Example: amount text 250 with quantity 3 gives 750, shown as Pay, two
                        // spaces, the rupee prefix and 750. Text such as 12.5 makes parseInt
                        // throw, the catch logs it and the label stays plain Pay. An empty amount
                        // also makes validateAmount show its error and focus the field.
                        int qty=Integer.parseInt(quantity);
                        int amt=Integer.parseInt(amountInput.getText().toString().trim());
                        amount=qty*amt;
                        rechargeButton.setText(getString(R.string.pay)+"  "+AppConstants.rupeePrefix+ amount);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorLogger.log(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // onClick's switch acts only on this id, so this is the one view routed to it.
        findViewById(R.id.recharge).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.recharge:
                    try {
                        // The && chain stops at the first failing check, so only that field shows
                        // its error and takes focus, and the fields after it keep whatever error
                        // visibility they already had.
                        if (validateOperator()
                                && validateAmount() && validateToEmail()  && validateFrom() && validateMessage()) {
                            // Recomputed here because the amount text may have changed since the
                            // spinner last fired; the confirm dialog and the request both use this
                            // value.
                            amount=Integer.parseInt(quantity)*Integer.parseInt(amountInput.getText().toString().trim());
                            ConfirmDialog.Builder newBuilder = new ConfirmDialog.Builder(GFormActivity.this);
                            newBuilder.setIcon(getResources().getDrawable(R.drawable.ic_gift_card));
                            // The dialog shows the total as its title, the recipient email as its
                            // message and the sender as its footer, so the user sees what will be
                            // sent.
                            newBuilder.setTitle(AppConstants.rupeePrefix+amount);
                            newBuilder.setMessage(toEmailInput.getText().toString().trim());
                            newBuilder.setFooter(fromInput.getText().toString().trim());
                            newBuilder.setCancelColor(R.color.red);
                            newBuilder.setCancelText((getResources().getString(R.string.cancel)));

                            newBuilder.setCancelListener(new ConfirmDialog.CancelListener() {
                                @Override
                                public void onClick(View view, Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                            newBuilder.setConfirmText((getResources().getString(R.string.Continue)));
                            newBuilder.setConfirmColor(R.color.green);
                            newBuilder.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onClick(View view, Dialog dialog) {
                                    dialog.dismiss();
                                    // Runs only on Continue, after the dialog is dismissed. The
                                    // user name from preferences is passed as the number argument,
                                    // the total goes as a string, and the quantity and unit amount
                                    // are sent as well so the server receives both the total and
                                    // its parts.
                                    submitRecharge(session.getUserName(),""+amount,operatorCode,
                                            toEmailInput.getText().toString().trim(),
                                            fromInput.getText().toString().trim(),
                                            messageInput.getText().toString().trim(),
                                            quantity,
                                           amountInput.getText().toString().trim());
                                }
                            });
                            newBuilder.build();
                            newBuilder.show();
                        }
                        // Runs after every tap of Pay, whether or not validation passed, closing
                        // the keyboard and restoring the always-hidden input mode.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorLogger.log(TAG+"  rechclk()");
                        ErrorLogger.log(e);
                    }
                    break;

            }
        }catch (Exception e){
            e.printStackTrace();
            ErrorLogger.log(TAG+"  onClk");
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * Sends nothing without a connection and shows a warning dialog instead. Each parameter key is
     * whatever AppPreferences returns rather than a literal, and the endpoint is the domain,
     * version value and call path joined with no separators added here.
     */
    public final void submitRecharge(String number,String totalAmount,String op_code,String email,
                                String emailFrom,String emailMsg,String typedQuantity,
                                String typedAmount) {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                // Shown before the request goes out; onResponse hides it when the result arrives.
                showProgress();
                Map<String, String> param = new HashMap<>();
                param.put(session.getApiParam(), session.getApiToken());
                param.put(session.getMobileNumberParam(),number);
                param.put(session.getCodeParam(),op_code);
                param.put(session.getAmount(), totalAmount);
                param.put(session.getField1Name(), email);
                param.put(session.getField2Name(), emailFrom);
                param.put(session.getField3Name(), emailMsg);
                param.put(session.getField4Name(), typedQuantity);
                param.put(session.getField5Name(), typedAmount);
                param.put(session.getFormat(), session.getJsonFile());
                final String url = session.getDomain()+session.getV5Value()+session.getUserCall();
                // rechargeListener is this activity, so the result comes back through onResponse.
                RechargeRequest.getInstance(context).send(rechargeListener, url, param);
            } else {
                MessageDialog dialog = new MessageDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.network_conn));
                dialog.show();
            }
        }catch(Exception e){
            e.printStackTrace();
            ErrorLogger.log(TAG+"  oRC");
            ErrorLogger.log(e);
        }
    }


    /**
     * Shows Progress Dialog
     */
    public final void showProgress() {
        // Guarded so that a call while the dialog is already showing does nothing.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Hides Progress Dialog
     */
    public final void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String rType, String response, RechargeResponse rObj) {
        // rType picks the branch: RECHARGE with a parsed object shows its status, ERROR shows the
        // raw response text, and anything else, including RECHARGE with a null object, shows the
        // generic server message.
        try {
            hideProgress();
            if (rType.equals("RECHARGE") && rObj!=null ) {
                // Status matching is case-sensitive and exact; a null status throws, and the catch
                // logs it without showing any dialog.
                if (rObj.getStatus().equals("SUCCESS")) {
                    // SUCCESS, PENDING and FAILED each store the balance after the payment. Any
                    // other status only shows the dialog.
                    session.setUserBalance(rObj.getBalance());
                    // SUCCESS and PENDING both use the success icon, while FAILED and any unknown
                    // status use the error icon.
                    MessageDialog dialog =  new MessageDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                    dialog.setTitle(rObj.getStatus());
                    dialog.setMessage( rObj.getRemark());
                    dialog.show();

                } else if (rObj.getStatus().equals("PENDING")) {
                    session.setUserBalance(rObj.getBalance());
                    MessageDialog dialog =  new MessageDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                    dialog.setTitle(rObj.getStatus());
                    dialog.setMessage( rObj.getRemark());
                    dialog.show();
                }  else if (rObj.getStatus().equals("FAILED")) {
                    session.setUserBalance(rObj.getBalance());
                    MessageDialog dialog =  new MessageDialog(context, SweetAlertDialog.ERROR_TYPE);
                    dialog.setTitle(rObj.getStatus());
                    dialog.setMessage( rObj.getRemark());
                    dialog.show();
                }else {
                    MessageDialog dialog =  new MessageDialog(context, SweetAlertDialog.ERROR_TYPE);
                    dialog.setTitle(rObj.getStatus());
                    dialog.setMessage( rObj.getRemark());
                    dialog.show();
                }
                //refresh
                amountInput.setText("");
                // The form is cleared for every RECHARGE status, FAILED included; the message
                // field is reset to the hint text resource rather than emptied, and the quantity
                // spinner keeps its selection.
                fromInput.setText("");
                messageInput.setText(R.string.hint_msg_text);
                toEmailInput.setText("");
                // Drops the total from the label, matching the cleared amount field.
                rechargeButton.setText(getString(R.string.pay));
            }else if(rType.equals("ERROR")){
                MessageDialog dialog=  new MessageDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(response);
                dialog.show();
            }else {
                MessageDialog dialog=  new MessageDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.server));
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG+"  oR");
            ErrorLogger.log(e);
        }
    }


    /**
     * Reports through a dialog rather than an error label because operatorCode comes from the
     * launching screen, not from a field on this form.
     */
    public final boolean validateOperator() {
        try {
            if (operatorCode == null || operatorCode.equals("")) {
                MessageDialog dialog =  new MessageDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitle(context.getResources().getString(R.string.oops));
                dialog.setMessage( context.getResources().getString(R.string.select_op_again));
                dialog.show();
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG+"  validateOP");
            ErrorLogger.log(e);
            return false;
        }
    }

    /**
     * Checks only that the trimmed text is not empty; it does not check the number format, so the
     * callers' parseInt can still throw. On failure it shows the error label and focuses the
     * field, and on success it hides the label.
     */
    public final boolean validateAmount() {
        try {
            if (amountInput.getText().toString().trim().length() < 1) {
                errorAmount.setText(getString(R.string.err_msg_amount));
                errorAmount.setVisibility(View.VISIBLE);
                focusView(amountInput);
                return false;
            } else {
                errorAmount.setVisibility(View.GONE);
                return true;

            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG + "  validateAmount");
            ErrorLogger.log(e);
            return true;
        }
    }
    /**
     * Same pattern for the recipient email: only a non-empty value is required, and the address
     * format is not checked.
     */
    public final boolean validateToEmail() {
        try {
            if (toEmailInput.getText().toString().trim().length() < 1) {
                errorToEmail.setText(getString(R.string.hint_to_email));
                errorToEmail.setVisibility(View.VISIBLE);
                focusView(toEmailInput);
                return false;
            } else {
                errorToEmail.setVisibility(View.GONE);
                return true;

            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG + "  validateAmount");
            ErrorLogger.log(e);
            return true;
        }
    }
    /**
     * Requires a non-empty sender name; the trimmed value is what gets sent.
     */
    public final boolean validateFrom() {
        try {
            if (fromInput.getText().toString().trim().length() < 1) {
                errorFrom.setText(getString(R.string.hint_from));
                errorFrom.setVisibility(View.VISIBLE);
                focusView(fromInput);
                return false;
            } else {
                errorFrom.setVisibility(View.GONE);
                return true;

            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG + "  validateAmount");
            ErrorLogger.log(e);
            return true;
        }
    }
    /**
     * Requires a non-empty message; the hint text that onResponse puts back after a result counts
     * as non-empty.
     */
    public final boolean validateMessage() {
        try {
            if (messageInput.getText().toString().trim().length() < 1) {
                errorMessage.setText(getString(R.string.hint_msg));
                errorMessage.setVisibility(View.VISIBLE);
                focusView(messageInput);
                return false;
            } else {
                errorMessage.setVisibility(View.GONE);
                return true;

            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG + "  validateAmount");
            ErrorLogger.log(e);
            return true;
        }
    }
    /**
     * Focuses an invalid field and shows the keyboard
     */
    public final void focusView(View view) {
        // requestFocus returns false when the view cannot take focus, and in that case the
        // keyboard mode stays as it was.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
