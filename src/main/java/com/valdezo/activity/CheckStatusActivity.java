/*
 * Looks up the last payment status of a number for a chosen operator. onCreate asks the server for
 * the operator list. When onResult receives "OP", the spinner is filled from AppCache.operatorList
 * behind a placeholder entry, and each selection stores the operator value and the provider name
 * LookupHelper returns for it. Submit checks only that the number is non-empty, then checkStatus
 * posts the token, username, provider and number through RawResponseFetcher. An "MOB" reply is
 * parsed as JSON and shown as a dialog or a toast. Both requests share one non-cancelable progress
 * dialog, which onResult closes first.
 */
package com.valdezo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.valdezo.R;

import app.account.AccountRequest;
import app.cache.AppCache;
import app.common.AppConstants;
import app.common.LookupHelper;
import app.common.NetworkUtils;
import app.history.OperatorAdapter;
import app.listener.ResponseListener;
import app.logging.ErrorLogger;
import app.model.OperatorItem;
import app.prefs.AppPreferences;
import app.subscription.remote.RawResponseFetcher;
import dialog.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class CheckStatusActivity
extends AppCompatActivity
implements View.OnClickListener,
ResponseListener {
    public static final String TAG = CheckStatusActivity.class.getSimpleName();

    public Context context;
    public Toolbar toolbar;
    public ProgressDialog progressDialog;
    public EditText numberInput;
    public TextView errorNumber;

    public AppPreferences prefs;

    public ResponseListener callback;

    public Spinner operatorSpinner;

    /**
     * Code of the operator chosen in the spinner; it is "" for the placeholder or before any
     * selection.
     */
    public String selectedOperator = "";
    /**
     * This provider value is what checkStatus sends. It stays "" until a spinner selection is
     * resolved through lookupOperatorName.
     */
    public String selectedProvider = "";


    /**
     * Spinner rows, with the placeholder at index 0, so spinner position n is cache entry n-1. The
     * list is null until populateOperatorSpinner runs.
     */
    public ArrayList<OperatorItem> operators;
    public String defaultOperatorLabel = "Select Operator";
    public LookupHelper helper;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.setContentView(R.layout.activity_statusck);
        this.context = this;
        this.callback = this;
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setCancelable(false);
        this.prefs = new AppPreferences(this.getApplicationContext());
        helper = new LookupHelper(context);

        this.toolbar = this.findViewById(R.id.toolbar);
        this.toolbar.setTitle(AppConstants.operatorStatusTitle);
        this.setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationIcon(this.getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                CheckStatusActivity.this.onBackPressed();
            }
        });

        operatorSpinner = findViewById(R.id.select_opmode);
        // Starts the operator request before the listener is attached. The spinner is filled
        // later, when onResult receives the "OP" tag.
        loadOperators();
        operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The position indexes operators directly, so position 0 gives the
                    // placeholder's value "" and position 2 gives the second cached operator's
                    // code.
                    CheckStatusActivity.setSelectedOperator(CheckStatusActivity.this,
                            ((OperatorItem) CheckStatusActivity.getOperators(CheckStatusActivity.this).get(position)).getValue());

                    if (CheckStatusActivity.getOperators(CheckStatusActivity.this) != null) {
                        // The provider is resolved again on every selection, including the
                        // placeholder; whatever lookupOperatorName returns for "" is what
                        // checkStatus will send.
                        CheckStatusActivity.setSelectedProvider(CheckStatusActivity.this, CheckStatusActivity.getHelper(CheckStatusActivity.this).lookupOperatorName(context, CheckStatusActivity.getSelectedOperator(CheckStatusActivity.this)));

                    }


                }
                catch (Exception e) {
                    e.printStackTrace();
                    ErrorLogger.logException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        this.numberInput = this.findViewById(R.id.input_number);
        this.errorNumber = findViewById(R.id.errorinputNumber);


        this.findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    public void loadOperators() {
        try {
            // Uses the application context for both the connectivity check and the request helper.
            if (NetworkUtils.Companion.isConnected(getApplicationContext())) {
                this.progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                this.showProgress();

                HashMap<String, String> request = new HashMap<>();

                // Sends an empty parameter map. The reply is expected to fill
                // AppCache.operatorList before onResult is called with "OP".
                AccountRequest.getInstance(getApplicationContext()).sendRequest(CheckStatusActivity.this.callback, prefs.getDomain() + AppConstants.opCallLpsPath, request);

            }

            else {
                // Offline, no request is made, so the spinner stays without an adapter.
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

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()){
                case R.id.btn_submit:{
                    // The provider is not checked, so a number can be submitted while
                    // selectedProvider is still "".
                    if(validateNumber())
                        checkStatus(selectedProvider, this.numberInput.getText().toString().trim());
                    break;
                }
            }
        }catch (Exception e){
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds operators from AppCache each time it runs. With three cached operators the list
     * gets four rows: the placeholder, then the three operators in cache order at indexes 1 to 3.
     * i always equals j + 1, which keeps the shift.
     */
    public final void populateOperatorSpinner(){
        try {
            if(AppCache.operatorList != null && AppCache.operatorList.size() > 0 ){

                operators = new ArrayList<>();

                operators.add(0, new OperatorItem(defaultOperatorLabel, ""));
                int i = 1;

                for (int j = 0; j < AppCache.operatorList.size(); j++) {
                    operators.add(i, new OperatorItem(AppCache.operatorList.get(j).getName(), AppCache.operatorList.get(j).getCode()));
                    i++;
                }

                OperatorAdapter adapter = new OperatorAdapter(context, R.id.txt,
                        operators);
                // Bind the operator list to the spinner

                operatorSpinner.setAdapter(adapter);
            } else {
                // With a null or empty cache, only the placeholder list is built and no adapter is
                // set, so the spinner keeps whatever adapter it already had, or none.
                operators = new ArrayList<>();

                operators.add(0, new OperatorItem(defaultOperatorLabel, ""));
            }

        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Checks only for at least one character after trimming; the number's format is not checked.
     * If an exception is thrown this returns true, so submission goes ahead.
     */
    public final boolean validateNumber() {
        try {
            if (this.numberInput.getText().toString().trim().length() < 1) {
                this.errorNumber.setText(this.getString(R.string.err_msg_number));
                this.errorNumber.setVisibility(View.VISIBLE);
                this.focusInput(this.numberInput);
                return false;
            }

            this.errorNumber.setVisibility(View.GONE);
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG + "  validateNumber");
            ErrorLogger.logException(e);
            return true;
        }
    }

    public final void focusInput(View view) {
        if (view.requestFocus()) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * opCode receives the provider string resolved from the spinner, not the raw operator code.
     * The keys come from AppConstants, while the token and username come from stored preferences.
     */
    public final void checkStatus(String opCode, String number) {
        try {
            if (NetworkUtils.Companion.isConnected(this.context)) {
                this.progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                this.showProgress();
                HashMap<String, String> request = new HashMap<>();

                    request.put(AppConstants.apiTokenParam, this.prefs.getToken());
                    request.put(AppConstants.userNameKey, this.prefs.getUsername());

                    request.put(AppConstants.opCodeParam, opCode);

                    request.put(AppConstants.numberKey, number);


                    // Unlike the operator request, this one posts to a fixed URL constant rather
                    // than to one built from the stored domain.
                    RawResponseFetcher.getInstance(this.context).request(this.callback, AppConstants.lastPayStatusUrl, request);

            } else {
                MessageDialog dialog = new MessageDialog(this.context, MessageDialog.WARNING_TYPE);
                dialog.setTitleText(this.getString(R.string.oops));
                dialog.setContentText(this.getString(R.string.network_conn));
                dialog.show();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG + "  oRC");
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void onResult(String tag, String result) {
        try {
            this.hideProgress();
            if (tag.equals("OP")) {
                populateOperatorSpinner();
            } else if (tag.equals("MOB")) {

                // Status and Remark default to "0" when absent. A reply without Status therefore
                // takes the toast branch, and if it also lacks Remark the toast shows "0".
                JSONObject resultObject = new JSONObject(result);

                String status = "0";
                String remark = "0";

                if(resultObject.has("Status"))
                    status = resultObject.getString("Status");
                if(resultObject.has("Remark"))
                    remark = resultObject.getString("Remark");


                if (status.equals("SUCCESS")) {

                    // A SUCCESS reply without Info closes the progress dialog and shows nothing
                    // else.
                    if(resultObject.has("Info")){

                        // Info is read as a string and parsed again as its own JSON object.
                        JSONObject info = new JSONObject(resultObject.getString("Info"));

                        // Each detail defaults to "", so a missing field shows as an empty value
                        // in its dialog line.
                        String custName = "";
                        String billPeriod = "";
                        String lastPayment = "";
                        String payDate = "";

                        if(info.has("CustomerName"))
                            custName = info.getString("CustomerName");
                        if(info.has("BillPeriod"))
                            billPeriod = info.getString("BillPeriod");

                        if(info.has("LastPaymentAmount"))
                            lastPayment = info.getString("LastPaymentAmount");
                        if(info.has("LastPaymentDate"))
                            payDate = info.getString("LastPaymentDate");


                        MessageDialog dialog = new MessageDialog(this.context, MessageDialog.SUCCESS_TYPE);
                        dialog.setTitleText(custName);
                        // The three lines are joined with AppConstants.lineBreak, and the customer
                        // name becomes the title, which is empty when absent.
                        dialog.setContentText("Bill Period = " + billPeriod + AppConstants.lineBreak +
                                "Last Payment Amount = " + lastPayment + AppConstants.lineBreak +
                                "Last Payment Date = " + payDate);
                        dialog.show();
                    }

                } else {
                    Toast.makeText(context, remark, Toast.LENGTH_LONG).show();
                }
            } else if (tag.equals("FAILED")) {
                MessageDialog dialog = new MessageDialog(this.context, MessageDialog.WARNING_TYPE);
                dialog.setTitleText(this.getString(R.string.oops));
                dialog.setContentText(result);
                dialog.show();
            } else if (tag.equals("ERROR")){
                MessageDialog dialog = new MessageDialog(this.context, MessageDialog.WARNING_TYPE);
                dialog.setTitleText(this.getString(R.string.oops));
                dialog.setContentText(result);
                dialog.show();
            } else {
                MessageDialog dialog = new MessageDialog(this.context, MessageDialog.WARNING_TYPE);
                dialog.setTitleText(this.getString(R.string.oops));
                dialog.setContentText(this.getString(R.string.server));
                dialog.show();
            }

        }
        catch (Exception e) {

            // Logs without printing the stack trace. A JSON parse failure ends here with no
            // message to the user, and the progress dialog is already hidden because hideProgress
            // runs first.
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
        }
    }


    public final void showProgress() {
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    public final void hideProgress() {

        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    // Static accessors used by the spinner listener
    public static String setSelectedOperator(CheckStatusActivity activity, String value) {
        activity.selectedOperator = value;
        return value;
    }

    public static String getSelectedOperator(CheckStatusActivity activity) {
        return activity.selectedOperator;
    }

    /**
     * Returns the raw list type, so callers cast each element to OperatorItem.
     */
    public static ArrayList getOperators(CheckStatusActivity activity) {
        return activity.operators;
    }

    public static LookupHelper getHelper(CheckStatusActivity activity) {
        return activity.helper;
    }


    /**
     * Stores the value and returns it, so the call can be used as an expression; the spinner
     * listener ignores the return value.
     */
    public static String setSelectedProvider(CheckStatusActivity activity, String value) {
        activity.selectedProvider = value;
        return value;
    }
}
