/*
 * Runs a prepaid mobile recharge screen: it fills the number, amount and operator from launch
 * extras, looks up the operator while the user types, and offers side lookups for number status,
 * DND, number info, care number, plans, offers and balance. Each network action builds a parameter
 * map from preferences and hands this activity to a requester as the listener. Replies come back
 * to onResult, which branches on a status tag, or to onResponse for the recharge itself; both
 * close the shared progress dialog and show a MessageDialog. Operator state is held in the string
 * fields opCode, planOperatorCode, planCircleCode, planCode and rofferCode, which
 * fetchOperatorInfo and selectOperator write and later clicks read. A recharge passes
 * validateOperator, validateNumber and validateAmount, then a ConfirmDialog, then submitPayment.
 */
package com.valdezo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.valdezo.R;
import com.valdezo.plan.activity.PlanActivity;

import dialog.MessageDialog;
import app.account.LoginManager;
import app.account.OperatorListApi;
import app.core.recharge.RechargeRequest;
import app.account.VolleyRequester;
import app.cache.AppCache;
import app.image.ImageLoader;
import app.core.listener.RechargeListener;
import app.listener.ResponseListener;
import app.common.AppConstants;
import app.common.LookupHelper;
import app.common.NetworkUtils;
import app.core.model.RechargeResponse;
import app.core.plan.listener.RechargeCallback;
import app.core.plan.model.PlanOperator;
import app.network.request.ApiRequester;
import app.core.plan.request.CareNumberRequester;
import app.core.plan.request.DndRequester;
import app.core.plan.request.MobilePlansRequester;
import app.core.plan.request.PrepaidInfoRequester;
import app.subscription.remote.RawResponseFetcher;
import app.prefs.AppPreferences;
import app.logging.ErrorLogger;
import dialog.ConfirmDialog.CancelListener;
import dialog.ConfirmDialog;
import dialog.ConfirmDialog.ConfirmListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrepaidActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener, ResponseListener, RechargeCallback {

    /**
     * Used as the first part of every ErrorLogger message in this activity, sometimes with a short
     * suffix added to tell call sites apart.
     */
    public static final String TAG = PrepaidActivity.class.getSimpleName();
    public TextView marqueeView, balanceView, operatorView, operatorCircleView, numberError, amountError, customerNameView, accountBalanceView, numberStatusView, messageView;
    public EditText numberInput, amountInput;
    public Context context;
    public ResponseListener responseListener;
    public ProgressDialog progressDialog;
    public AppPreferences prefs;
    public ImageView icon;
    public Toolbar toolbar;
    /**
     * These default to the empty string only when the launch intent carries no extras. When a
     * bundle exists, each one becomes whatever Bundle.get returns for its key, which is null for
     * an absent key.
     */
    public String operatorTitle = "", opCode = "", iconUrl = "", amount = "", number = "", planOperatorCode = "", planCircleCode = "", planCode = "", rofferCode = "", selectedOpCode = "";
    public Button rechargeButton;
    /**
     * callback, resultListener and responseListener all point at this activity, set in onCreate;
     * requesters receive them so that replies land in this object's callback methods.
     */
    public RechargeCallback callback;
    public RechargeListener resultListener;
    public List<PlanOperator> operators;
    /**
     * Backs the circle picker list. The search filter in showCirclePicker replaces this field with
     * the filtered list, so item clicks index the same list the adapter shows.
     */
    public ArrayList<String> titles;
    public ListView listView;
    public ArrayAdapter<String> adapter;
    public AlertDialog.Builder dialogBuilder;
    public EditText searchField;
    public TextView circleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the keyboard stays hidden when the screen first appears;
        // focusAndShowKeyboard later switches the mode to ALWAYS_VISIBLE when a field needs input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid);
        context = this;
        resultListener = this;
        responseListener = this;
        callback = this;
        // Puts this activity into a static field of AppConstants, so code elsewhere holding that
        // field can call back into it through the RechargeCallback interface.
        AppConstants.rechargeCallback = callback;
        prefs = new AppPreferences(context);
        OperatorListApi.loadIfEmpty(context);
        new LookupHelper(context);
        progressDialog = new ProgressDialog(this);
        // The dialog cannot be dismissed by the user, so it stays up until a reply handler calls
        // hideProgress.
        progressDialog.setCancelable(false);
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String type = (String) extras.get(AppConstants.EXTRA_TYPE);
                opCode = (String) extras.get(AppConstants.opCodeKey);
                iconUrl = (String) extras.get(AppConstants.opIconKey);
                operatorTitle = (String) extras.get(AppConstants.opNameKey);
                amount = (String) extras.get(AppConstants.amtKey);
                number = (String) extras.get(AppConstants.numberKey);
                // Remembers the operator the screen was opened with, so the change_op button can
                // switch back to it after a number lookup has picked a different one.
                selectedOpCode = opCode;
                // Cleared so that the length check at the end of fetchOperatorInfo reflects only a
                // match for this opCode and not values left from earlier.
                planOperatorCode = "";
                planCircleCode = "";
                // Runs after setContentView, so the findViewById calls inside it find the plan and
                // offer buttons and can set their visibility.
                fetchOperatorInfo(opCode);
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.log(error);
        }
        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinatorprepaid);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConstants.prepaidTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        marqueeView = findViewById(R.id.marqueetext);
        marqueeView.setSingleLine(true);
        marqueeView.setText(Html.fromHtml(prefs.getAppNotice()));
        // A single-line TextView only scrolls its marquee while it is selected, so this call
        // starts the notice scrolling.
        marqueeView.setSelected(true);
        balanceView = findViewById(R.id.balance);
        // The balance is stored as a string and passed through Double, so a stored "250" shows as
        // the prefix followed by "250.0".
        balanceView.setText(AppConstants.rupeePrefix + Double.valueOf(prefs.getUserBalance()).toString());
        icon = findViewById(R.id.icon);
        ImageLoader.load(icon, iconUrl, null);
        operatorView = findViewById(R.id.input_op);
        operatorView.setText(operatorTitle);
        operatorCircleView = findViewById(R.id.input_op_circle);
        numberInput = findViewById(R.id.input_prepaidnumber);
        numberError = findViewById(R.id.errorprepaidNumber);
        numberInput.setText(number);
        amountInput = findViewById(R.id.input_amount);
        amountError = findViewById(R.id.errorinputAmount);
        amountInput.setText(amount);
        // Puts the cursor after the prefilled amount; with no amount extra this is position 0 of
        // an empty field.
        amountInput.setSelection(amount.length());
        rechargeButton = findViewById(R.id.recharge);
        // Every tappable control in the layout goes to the single onClick switch below, which
        // branches on the view id.
        findViewById(R.id.recharge).setOnClickListener(this);
        findViewById(R.id.mdi_clipboard_account).setOnClickListener(this);
        findViewById(R.id.mdi_clipboard_amt).setOnClickListener(this);
        findViewById(R.id.change_op).setOnClickListener(this);
        // Hidden until a number lookup picks an operator in onResult; the handler for this
        // button hides it again.
        findViewById(R.id.change_op).setVisibility(View.GONE);
        findViewById(R.id.mdi_browseplan).setOnClickListener(this);
        findViewById(R.id.mdi_roffer).setOnClickListener(this);
        findViewById(R.id.mdi_check).setOnClickListener(this);
        findViewById(R.id.mdi_info).setOnClickListener(this);
        findViewById(R.id.mdi_carenumber).setOnClickListener(this);
        findViewById(R.id.mdi_dndchecker).setOnClickListener(this);
        findViewById(R.id.click_bal).setOnClickListener(this);
        // One watcher per field; each one carries its own view, and onTextChanged picks its branch
        // from that view's id.
        numberInput.addTextChangedListener(new InputWatcher(numberInput));
        amountInput.addTextChangedListener(new InputWatcher(amountInput));
        customerNameView = findViewById(R.id.CustomerName);
        accountBalanceView = findViewById(R.id.AccountBalance);
        numberStatusView = findViewById(R.id.NumberStatus);
        messageView = findViewById(R.id.text);
    }

    /**
     * Asks the server which operator and circle the number belongs to. The answer arrives later in
     * onResult; the progress dialog stays up until then.
     */
    public final void checkNumberStatus(String number) {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                // The credentials come from preferences on every call, so a token saved after
                // onCreate is still picked up.
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.apiTokenParam, prefs.getToken());
                params.put(AppConstants.userNameKey, prefs.getUsername());
                params.put(AppConstants.numberKey, number);
                ApiRequester.getInstance(context).request(responseListener, AppConstants.checkOperatorUrl, params);
            } else {
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG + "  oRC");
            ErrorLogger.log(error);
        }
    }

    /**
     * Paired with showProgress; both check isShowing first, so calling either twice in a row has
     * no further effect. Each reply handler starts with hideProgress.
     */
    public final void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * DND lookup for the number. The reply comes back through onResult.
     */
    public final void fetchDndStatus(String number) {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.apiTokenParam, prefs.getToken());
                params.put(AppConstants.userNameKey, prefs.getUsername());
                params.put(AppConstants.numberKey, number);
                DndRequester.getInstance(context).request(responseListener, AppConstants.dndCheckerUrl, params);
            } else {
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG + "  oRC");
            ErrorLogger.log(error);
        }
    }

    /**
     * Sends rofferCode as the operator parameter. fetchOperatorInfo fills it from the "operator"
     * key of the matching stored entry, and it keeps its earlier value when no stored entry
     * matches.
     */
    public final void fetchNumberInfo(String number) {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.apiTokenParam, prefs.getToken());
                params.put(AppConstants.userNameKey, prefs.getUsername());
                params.put(AppConstants.opCodeParam, rofferCode);
                params.put(AppConstants.numberKey, number);
                PrepaidInfoRequester.getInstance(context).request(responseListener, AppConstants.prepaidInfoUrl, params);
            } else {
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG + "  oRC");
            ErrorLogger.log(error);
        }
    }

    /**
     * Rebuilds the operator list from the stored JSON on each call, then copies the codes of the
     * entry whose "code" equals the argument into the plan fields and shows or hides the plan and
     * offer buttons to match.
     */
    public final void fetchOperatorInfo(String code) {
        try {
            operators = new ArrayList<>();
            // A stored string of length 0 or 1 is skipped, which leaves the list empty and sends
            // control to the reset branch below.
            if (prefs.getMobileOperatorsJson().length() > 1) {
                JSONArray array = new JSONArray(prefs.getMobileOperatorsJson());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    PlanOperator operator = new PlanOperator();
                    // Each entry must carry all four keys; if one is missing, getString throws,
                    // the loop stops, and the catch below logs it with the list built only partly.
                    operator.setOperator(object.getString("operator"));
                    operator.setCode(object.getString("code"));
                    operator.setSimple(object.getString("simple"));
                    operator.setRoffer(object.getString("roffer"));
                    operators.add(operator);
                }
            }
            if (operators.size() > 0 && operators != null) {
                // The loop does not stop at a match, so when two entries share a code the later
                // one's values win.
                for (int i = 0; i < operators.size(); i++) {
                    if (operators.get(i).getCode().equals(code)) {
                        // The keys map across: "simple" goes to planCircleCode, "code" to
                        // planOperatorCode, "roffer" to planCode and "operator" to rofferCode.
                        // planCode and rofferCode are not reset here, so with no match they keep
                        // the values from an earlier operator.
                        planCircleCode = operators.get(i).getSimple();
                        planOperatorCode = operators.get(i).getCode();
                        planCode = operators.get(i).getRoffer();
                        rofferCode = operators.get(i).getOperator();
                    }
                }
                if (planOperatorCode.length() > 0 && planCircleCode.length() > 0) {
                    // The browse-plan button follows planCode and the offer button follows
                    // rofferCode. For example, a match on
                    // {"operator":"X","code":"5","simple":"Y","roffer":""} hides browse-plan and
                    // shows the offer button.
                    if (planCode.length() > 0) {
                        findViewById(R.id.mdi_browseplan).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.mdi_browseplan).setVisibility(View.GONE);
                    }
                    if (rofferCode.length() > 0) {
                        findViewById(R.id.mdi_roffer).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.mdi_roffer).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.mdi_browseplan).setVisibility(View.GONE);
                    findViewById(R.id.mdi_roffer).setVisibility(View.GONE);
                }
            } else {
                // With no stored operators only the two plan codes are cleared; the button
                // visibility is left as it was.
                planOperatorCode = "";
                planCircleCode = "";
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.log(error);
        }
    }

    /**
     * Uses rofferCode as the operator code. The reply opens the care-number screen from
     * onResult.
     */
    public final void fetchCareNumber() {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.apiTokenParam, prefs.getToken());
                params.put(AppConstants.userNameKey, prefs.getUsername());
                params.put(AppConstants.opCodeParam, rofferCode);
                CareNumberRequester.getInstance(context).request(responseListener, AppConstants.customerCareNumberUrl, params);
            } else {
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG + "  oRC");
            ErrorLogger.log(error);
        }
    }

    @Override
    public void onAmountSelected(String amount, String message, String custom) {
        try {
            if (amount != null && amount.length() > 0) {
                amountInput.setText(amount);
                // Moves the cursor to the end so further typing appends to the chosen amount.
                amountInput.setSelection(amountInput.length());
                focusAndShowKeyboard(amountInput);
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.log(error);
        }
    }

    @Override
    public void onResponse(String status, String message, RechargeResponse response) {
        try {
            // Called first so the dialog closes even when parsing or display below throws.
            hideProgress();
            if (status.equals("RECHARGE") && response != null) {
                if (response.getStatus().equals("SUCCESS")) {
                    prefs.setUserBalance(response.getBalance());
                    balanceView.setText(AppConstants.rupeePrefix + Double.valueOf(prefs.getUserBalance()).toString());
                    MessageDialog dialog = new MessageDialog(context, MessageDialog.SUCCESS_TYPE);
                    dialog.setTitle(response.getStatus());
                    dialog.setMessage(response.getMessage());
                    dialog.show();
                } else if (response.getStatus().equals("PENDING")) {
                    prefs.setUserBalance(response.getBalance());
                    balanceView.setText(AppConstants.rupeePrefix + Double.valueOf(prefs.getUserBalance()).toString());
                    // A pending recharge gets the success-style dialog but the pending string as
                    // its title, not the raw status text.
                    MessageDialog dialog = new MessageDialog(context, MessageDialog.SUCCESS_TYPE);
                    dialog.setTitle(getString(R.string.pending));
                    dialog.setMessage(response.getMessage());
                    dialog.show();
                } else if (response.getStatus().equals("FAILED")) {
                    prefs.setUserBalance(response.getBalance());
                    balanceView.setText(AppConstants.rupeePrefix + Double.valueOf(prefs.getUserBalance()).toString());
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
                // Both fields are cleared after any RECHARGE reply, whatever its inner status.
                // Clearing them runs InputWatcher, which hides the errors and resets the button
                // label.
                numberInput.setText("");
                amountInput.setText("");
            } else if (status.equals("ERROR")) {
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(message);
                dialog.show();
            } else {
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.server));
                dialog.show();
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG + "  oR");
            ErrorLogger.log(error);
        }
    }

    @Override
    public void onResult(String status, String info) {
        try {
            hideProgress();
            if (status.equals("SUCCESS")) {
                // Redraws the balance from preferences only; this branch does not write the
                // balance, so the value shown is whatever was stored before this callback.
                balanceView.setText(AppConstants.rupeePrefix + Double.valueOf(prefs.getUserBalance()).toString());
            } else if (status.equals("OPCODE")) {
                try {
                    // Bodies that are the text "null", empty, or an empty JSON array are ignored
                    // without a message.
                    if (!info.equals("null") && !info.equals("") && !info.equals("[]")) {
                        JSONObject response = new JSONObject(info);
                        // All eight keys are read with getString, so a reply missing any of them
                        // throws before selectOperator runs, even though only opCode and circle
                        // are used.
                        String number = response.getString("Number");
                        String operator = response.getString("Operator");
                        String opCode = response.getString("OpCode");
                        String circle = response.getString("Circle");
                        String remark = response.getString("Remark");
                        String lookupStatus = response.getString("Status");
                        String errorCode = response.getString("ErrorCode");
                        String numberType = response.getString("NumberType");
                        findViewById(R.id.change_op).setVisibility(View.VISIBLE);
                        findViewById(R.id.input_op_circle).setVisibility(View.VISIBLE);
                        // If selectOperator finds no enabled prepaid operator for this code, the
                        // screen keeps the old operator while the change button and circle line
                        // are already visible.
                        selectOperator(opCode, circle);
                    }
                } catch (Exception error) {
                    // Only printed, not passed to ErrorLogger, unlike the outer handler.
                    error.printStackTrace();
                }
            } else if (status.equals("INFO")) {
                // The card is shown before the reply is checked and hidden again on failure, so it
                // stays visible only after a SUCCESS status.
                findViewById(R.id.card_view).setVisibility(View.VISIBLE);
                String customerName, accountBalance, numberStatus, remark;
                JSONObject response = new JSONObject(info);
                // A missing Status defaults to "0", which fails the SUCCESS test and leads to the
                // Toast; a missing Remark also defaults to "0", so that Toast then reads "0".
                status = response.has("Status") ? response.getString("Status") : "0";
                remark = response.has("Remark") ? response.getString("Remark") : "0";
                if (status.equals("SUCCESS")) {
                    if (response.has("Info")) {
                        // org.json's getString turns a nested object into its JSON text, so Info
                        // parses here whether the server sends it as an object or as a string
                        // holding one.
                        JSONObject newResponse = new JSONObject(response.getString("Info"));
                        customerName = newResponse.has("CustomerName") ? newResponse.getString("CustomerName") : "";
                        accountBalance = newResponse.has("AccountBalance") ? newResponse.getString("AccountBalance") : "";
                        numberStatus = newResponse.has("NumberStatus") ? newResponse.getString("NumberStatus") : "";
                        customerNameView.setText("Customer Name : " + customerName);
                        accountBalanceView.setText("=> Account Balance : " + AppConstants.rupeePrefix + accountBalance);
                        numberStatusView.setText("=> Number Status : " + numberStatus);
                    }
                } else {
                    findViewById(R.id.card_view).setVisibility(View.GONE);
                    Toast.makeText(context, remark, Toast.LENGTH_LONG).show();
                }
            } else if (status.equals("Check")) {
                String errorCode, remark, operator, circle;
                JSONObject response = new JSONObject(info);
                errorCode = response.has("ErrorCode") ? response.getString("ErrorCode") : "";
                remark = response.has("Remark") ? response.getString("Remark") : "";
                // A missing Status counts as "FAILED". On SUCCESS, Info must be present, or
                // getString throws and the outer catch logs it.
                status = response.has("Status") ? response.getString("Status") : "FAILED";
                if (status.equals("SUCCESS")) {
                    JSONObject newResponse = new JSONObject(response.getString("Info"));
                    operator = newResponse.has("Operator") ? newResponse.getString("Operator") : "";
                    circle = newResponse.has("Circle") ? newResponse.getString("Circle") : "";
                    MessageDialog dialog = new MessageDialog(context, MessageDialog.SUCCESS_TYPE);
                    // The operator name becomes the dialog title and the circle becomes its
                    // message; either is empty when its key is absent.
                    dialog.setTitle(operator);
                    dialog.setMessage(circle);
                    dialog.show();
                } else {
                    MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                    dialog.setTitle(getString(R.string.oops));
                    dialog.setMessage(remark);
                    dialog.show();
                }
                findViewById(R.id.card_view).setVisibility(View.GONE);
            } else if (status.equals("DND")) {
                String errorCode, remark, dnd;
                JSONObject response = new JSONObject(info);
                errorCode = response.has("ErrorCode") ? response.getString("ErrorCode") : "";
                remark = response.has("Remark") ? response.getString("Remark") : "";
                status = response.has("Status") ? response.getString("Status") : "FAILED";
                if (status.equals("SUCCESS")) {
                    JSONObject newResponse = new JSONObject(response.getString("Info"));
                    dnd = newResponse.has("DNDStatus") ? newResponse.getString("DNDStatus") : "";
                    MessageDialog dialog = new MessageDialog(context, MessageDialog.SUCCESS_TYPE);
                    // The title is always the word SUCCESS here, because this branch runs only
                    // when status equals it; the DND text goes in the message.
                    dialog.setTitle(status);
                    dialog.setMessage(dnd);
                    dialog.show();
                } else {
                    MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                    dialog.setTitle(getString(R.string.oops));
                    dialog.setMessage(remark);
                    dialog.show();
                }
                findViewById(R.id.card_view).setVisibility(View.GONE);
            } else if (status.equals("AMT")) {
                // Reply to requestAmountCheck. onClick opens the ConfirmDialog right after sending
                // that check without waiting for it, so this dialog can appear while the
                // confirmation is showing or after it.
                String errorCode, remark;
                JSONObject response = new JSONObject(info);
                errorCode = response.has("ErrorCode") ? response.getString("ErrorCode") : "";
                remark = response.has("Remark") ? response.getString("Remark") : "";
                status = response.has("Status") ? response.getString("Status") : "FAILED";
                if (status.equals("SUCCESS")) {
                    MessageDialog dialog = new MessageDialog(context, MessageDialog.SUCCESS_TYPE);
                    dialog.setTitle(status);
                    dialog.setMessage(remark);
                    dialog.show();
                } else {
                    MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                    dialog.setTitle(getString(R.string.oops));
                    dialog.setMessage(remark);
                    dialog.show();
                }
                findViewById(R.id.card_view).setVisibility(View.GONE);
            } else if (status.equals("MOB")) {
                String remark;
                JSONObject response = new JSONObject(info);
                remark = response.has("Remark") ? response.getString("Remark") : "";
                status = response.has("Status") ? response.getString("Status") : "FAILED";
                // Only a SUCCESS reply changes the message view; any other status is ignored
                // without a message.
                if (status.equals("SUCCESS")) {
                    messageView.setText(remark);
                }
            } else if (status.equals("CARE")) {
                // The reply body in info is not passed on; the care-number screen opens with an
                // empty intent.
                Intent loadActivity = new Intent(context, CareNumberActivity.class);
                ((Activity) context).startActivity(loadActivity);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (status.equals("FAILED")) {
                findViewById(R.id.card_view).setVisibility(View.GONE);
                MessageDialog dialog = new MessageDialog(context, MessageDialog.ERROR_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(info);
                dialog.show();
            } else if (status.equals("ERROR")) {
                findViewById(R.id.card_view).setVisibility(View.GONE);
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(info);
                dialog.show();
            } else {
                findViewById(R.id.card_view).setVisibility(View.GONE);
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(info);
                dialog.show();
            }
        } catch (Exception error) {
            ErrorLogger.log(TAG);
            ErrorLogger.log(error);
            error.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.recharge:
                    try {
                        // Order matters: the operator is checked first, so with no operator the
                        // number and amount errors are not shown.
                        if (validateOperator()) {
                            if (validateNumber() && validateAmount()) {
                                // Maps the selected operator code to the code sent with the amount
                                // check, for example "32" and "2" both send "11". Codes not listed
                                // here skip the check and go straight to the confirmation.
                                if (opCode.equals("1")) {
                                    requestAmountCheck(amountInput.getText().toString().trim(), "10");
                                } else if (opCode.equals("32")) {
                                    requestAmountCheck(amountInput.getText().toString().trim(), "11");
                                } else if (opCode.equals("2")) {
                                    requestAmountCheck(amountInput.getText().toString().trim(), "11");
                                } else if (opCode.equals("13")) {
                                    requestAmountCheck(amountInput.getText().toString().trim(), "12");
                                } else if (opCode.equals("31")) {
                                    requestAmountCheck(amountInput.getText().toString().trim(), "12");
                                } else if (opCode.equals("4")) {
                                    requestAmountCheck(amountInput.getText().toString().trim(), "13");
                                } else if (opCode.equals("167")) {
                                    requestAmountCheck(amountInput.getText().toString().trim(), "14");
                                } else if (opCode.equals("5")) {
                                    requestAmountCheck(amountInput.getText().toString().trim(), "15");
                                }
                                // Built right after the amount check is sent, without waiting for
                                // its reply; the recharge is submitted only when the user taps the
                                // positive button.
                                ConfirmDialog confirmDialog = new ConfirmDialog(PrepaidActivity.this);
                                confirmDialog.setIcon(icon.getDrawable());
                                confirmDialog.setTitle(AppConstants.rupeePrefix + amountInput.getText().toString().trim());
                                confirmDialog.setDescription(operatorTitle);
                                confirmDialog.setSubtitle(numberInput.getText().toString().trim());
                                confirmDialog.setNegativeColor(R.color.red);
                                confirmDialog.setNegativeText(getResources().getString(R.string.cancel));
                                confirmDialog.setCancelListener(new CancelListener() {
                                    @Override
                                    public void onClick(View v, Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                                confirmDialog.setPositiveText(getResources().getString(R.string.Continue));
                                confirmDialog.setPositiveColor(R.color.green);
                                confirmDialog.setConfirmListener(new ConfirmListener() {
                                    @Override
                                    public void onClick(View v, Dialog dialog) {
                                        dialog.dismiss();
                                        // The two extra fields are sent as the literal string
                                        // "null". The number and amount are read again at tap
                                        // time, so edits made while the dialog is open are used.
                                        submitPayment(numberInput.getText().toString().trim(), amountInput.getText().toString().trim(), opCode, "null", "null");
                                    }
                                });
                                confirmDialog.build();
                                confirmDialog.show();
                            }
                        }
                        // Runs after validation, so when a failed check called
                        // focusAndShowKeyboard, the keyboard is hidden again and the
                        // ALWAYS_VISIBLE mode it set is reset.
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception error) {
                        error.printStackTrace();
                        ErrorLogger.log(TAG + "  rechclk()");
                        ErrorLogger.log(error);
                    }
                    break;
                case R.id.mdi_clipboard_account:
                    try {
                        if (checkContactPermission()) {
                            // Request code 1 is the one onActivityResult checks. Both fields are
                            // cleared as soon as the picker opens, so they stay empty if the user
                            // backs out.
                            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
                            numberInput.setText("");
                            amountInput.setText("");
                        }
                    } catch (Exception error) {
                        error.printStackTrace();
                        ErrorLogger.log(TAG + "  mdi_clipboard_account");
                        ErrorLogger.log(error);
                    }
                    break;
                case R.id.mdi_clipboard_amt:
                    try {
                        // Both the number and the amount must be valid before the circle picker
                        // opens; its Done button is what sends the request.
                        if (validateNumber() && validateAmount()) {
                            showCirclePicker();
                        }
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception error) {
                        error.printStackTrace();
                        ErrorLogger.log(TAG + "  mdi_clipboard_account");
                        ErrorLogger.log(error);
                    }
                    break;
                case R.id.change_op:
                    try {
                        // Reverts to the operator the screen was opened with and clears the circle
                        // text; the change button hides itself until the next lookup shows it.
                        selectOperator(selectedOpCode, "");
                        findViewById(R.id.change_op).setVisibility(View.GONE);
                        findViewById(R.id.input_op_circle).setVisibility(View.GONE);
                    } catch (Exception error) {
                        error.printStackTrace();
                        ErrorLogger.log(TAG + "  mdi_clipboard_account");
                        ErrorLogger.log(error);
                    }
                    break;
                case R.id.click_bal:
                    try {
                        fetchBalance();
                    } catch (Exception error) {
                        error.printStackTrace();
                        ErrorLogger.log(TAG + "  mdi_clipboard_account");
                        ErrorLogger.log(error);
                    }
                    break;
                case R.id.mdi_check:
                    try {
                        if (validateNumber()) {
                            checkNumberStatus(numberInput.getText().toString().trim());
                        }
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception error) {
                        error.printStackTrace();
                        ErrorLogger.log(TAG + "  mdi_clipboard_account");
                        ErrorLogger.log(error);
                    }
                    break;
                case R.id.mdi_dndchecker:
                    try {
                        if (validateNumber()) {
                            fetchDndStatus(numberInput.getText().toString().trim());
                        }
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception error) {
                        error.printStackTrace();
                        ErrorLogger.log(TAG + "  mdi_clipboard_account");
                        ErrorLogger.log(error);
                    }
                    break;
                // The info lookup sends rofferCode from the last fetchOperatorInfo together with
                // the typed number.
                case R.id.mdi_info:
                    try {
                        if (validateNumber()) {
                            fetchNumberInfo(numberInput.getText().toString().trim());
                        }
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception error) {
                        error.printStackTrace();
                        ErrorLogger.log(TAG + "  mdi_clipboard_account");
                        ErrorLogger.log(error);
                    }
                    break;
                case R.id.mdi_carenumber:
                    try {
                        if (validateNumber()) {
                            fetchCareNumber();
                        }
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception error) {
                        error.printStackTrace();
                        ErrorLogger.log(TAG + "  mdi_clipboard_account");
                        ErrorLogger.log(error);
                    }
                    break;
                case R.id.mdi_browseplan:
                    try {
                        if (validateNumber()) {
                            // The browse-plan and offer cases build the same intent except for the
                            // simpleRofferKey extra. planOperatorCode travels under opCodeKey and
                            // planCircleCode under opNameKey.
                            Intent loadActivity = new Intent(context, PlanActivity.class);
                            loadActivity.putExtra(AppConstants.EXTRA_TYPE, AppConstants.mobileKey);
                            loadActivity.putExtra(AppConstants.simpleRofferKey, AppConstants.simpleKey);
                            loadActivity.putExtra(AppConstants.opCodeKey, planOperatorCode);
                            loadActivity.putExtra(AppConstants.opNameKey, planCircleCode);
                            loadActivity.putExtra(AppConstants.inputNumberPlaceholder, numberInput.getText().toString().trim());
                            ((Activity) context).startActivity(loadActivity);
                            ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception error) {
                        error.printStackTrace();
                        ErrorLogger.log(TAG + "  mdi_clipboard_account");
                        ErrorLogger.log(error);
                    }
                    break;
                case R.id.mdi_roffer:
                    try {
                        if (validateNumber()) {
                            Intent loadActivity = new Intent(context, PlanActivity.class);
                            loadActivity.putExtra(AppConstants.EXTRA_TYPE, AppConstants.mobileKey);
                            loadActivity.putExtra(AppConstants.simpleRofferKey, AppConstants.rofferKey);
                            loadActivity.putExtra(AppConstants.opCodeKey, planOperatorCode);
                            loadActivity.putExtra(AppConstants.opNameKey, planCircleCode);
                            loadActivity.putExtra(AppConstants.inputNumberPlaceholder, numberInput.getText().toString().trim());
                            ((Activity) context).startActivity(loadActivity);
                            ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception error) {
                        error.printStackTrace();
                        ErrorLogger.log(TAG + "  mdi_clipboard_account");
                        ErrorLogger.log(error);
                    }
                    break;

            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG + "  onClk");
            ErrorLogger.log(error);
        }
    }

    /**
     * Checks length only, with no upper bound and no digit check. An empty field gets one message,
     * one to nine characters another; for example "98765" shows the second and returns false. Ten
     * or more characters pass and hide the error.
     */
    public final boolean validateNumber() {
        try {
            if (numberInput.getText().toString().trim().length() < 1) {
                numberError.setText(getString(R.string.err_msg_number));
                numberError.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(numberInput);
                return false;
            } else if (numberInput.getText().toString().trim().length() <= 9) {
                numberError.setText(getString(R.string.err_v_msg_number));
                numberError.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(numberInput);
                return false;
            } else {
                numberError.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG + "  validateNumber");
            ErrorLogger.log(error);
            return true;
        }
    }

    /**
     * Compares the amount with the stored balance, both parsed as doubles. Equal values pass: with
     * balance "100", amount "100" passes and "100.5" is rejected with the available balance in the
     * message.
     */
    public final boolean validateAmount() {
        try {
            if (amountInput.getText().toString().trim().length() < 1) {
                amountError.setText(getString(R.string.err_msg_amount));
                amountError.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(amountInput);
                return false;
            } else if (Double.parseDouble(amountInput.getText().toString().trim()) > Double.parseDouble(prefs.getUserBalance())) {
                amountError.setText(getResources().getString(R.string.Availabel_bal) + " " + prefs.getUserBalance());
                amountError.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(amountInput);
                return false;
            } else {
                amountError.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG + "  validateAmount");
            ErrorLogger.log(error);
            return false;
        }
    }

    /**
     * Changes the window's soft-input mode only when the view actually takes focus; the keyboard
     * is not shown with a direct call.
     */
    public final void focusAndShowKeyboard(View v) {
        if (v.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Fails on a null or empty opCode, which happens when the screen was opened without an
     * operator extra and no lookup has picked one yet.
     */
    public final boolean validateOperator() {
        try {
            if (opCode == null || opCode.equals("")) {
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitle(context.getResources().getString(R.string.oops));
                dialog.setMessage(context.getResources().getString(R.string.select_op_again));
                dialog.show();
                return false;
            } else {
                return true;
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG + "  validateOP");
            ErrorLogger.log(error);
            return false;
        }
    }

    /**
     * Watches one field and re-validates it on every text change, so error messages appear and
     * clear while the user types.
     */
    public class InputWatcher implements TextWatcher {

        public View view;

        public InputWatcher(View view) {
            this.view = view;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()) {
                case R.id.input_prepaidnumber:
                    try {
                        if (!numberInput.getText().toString().trim().isEmpty()) {
                            // The result is not used; the call is made for its side effect of
                            // showing or hiding the number error.
                            boolean status = validateNumber();
                            String reqNumber = numberInput.getText().toString().toLowerCase(Locale.getDefault());
                            // The lookup fires each time the text length is exactly 10. Deleting
                            // and retyping the last digit sends it again, and an eleventh
                            // character does not send it.
                            if (reqNumber.length() == 10) {
                                requestOperatorInfo(reqNumber);
                            }
                        } else {
                            numberError.setVisibility(View.GONE);
                        }
                    } catch (Exception error) {
                        error.printStackTrace();
                        ErrorLogger.log(TAG + "  input_pn");
                        ErrorLogger.log(error);
                    }
                    break;

                case R.id.input_amount:
                    if (!amountInput.getText().toString().trim().isEmpty()) {
                        boolean amtstatus = validateAmount();
                        // A lone "0" is wiped, which runs this watcher again with empty text and
                        // resets the button label. Values such as "00" or "05" are kept.
                        if (amountInput.getText().toString().trim().equals("0")) {
                            amountInput.setText("");
                        } else {
                            // Shows the amount on the button, for example "150" gives the recharge
                            // label, two spaces, the prefix and 150.
                            rechargeButton.setText(getString(R.string.recharges) + "  " + AppConstants.rupeePrefix + amountInput.getText().toString().trim());
                        }
                    } else {
                        amountError.setVisibility(View.GONE);
                        rechargeButton.setText(PrepaidActivity.this.getString(R.string.recharges));
                    }
                    break;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Operator lookup with no progress dialog, so it runs quietly while the user types.
     */
    public final void requestOperatorInfo(String number) {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(context)) {
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.apiTokenParam, prefs.getToken());
                params.put(AppConstants.numberKey, number);
                VolleyRequester.getInstance(context).request(responseListener, AppConstants.opLookUpUrl, params);
            } else {
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.log(error);
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(reqCode, resultCode, data);
            // Only the contact pick started with request code 1 is handled; a cancelled pick is
            // ignored. A null intent or query cursor throws and is logged below.
            if (reqCode == 1 && resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                Cursor cursor = context.getContentResolver().query(contactData, null, null, null, null);
                // The string "null" marks that no row was found, so the check below skips both a
                // missing row and a null column value.
                String number = "null";
                if (cursor.moveToFirst()) {
                    number = (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                }
                cursor.close();
                if (number != null && !number.equals("null")) {
                    // Spaces and hyphens are removed before the length and prefix checks; other
                    // characters such as brackets stay.
                    number = number.replace(" ", "").replace("-", "");
                    if (number.length() > 8) {
                        String firstLetter = number.substring(0, 1);
                        String firstThreeLetters = number.substring(0, 3);
                        String firstFourLetters = number.substring(0, 4);
                        // "+910" is tested before "+91" so that its extra zero is removed too. For
                        // example "+91 98765-43210" becomes "+919876543210", loses "+91", and
                        // leaves "9876543210", which has length 10 and triggers the lookup. Only
                        // one leading "0" is removed.
                        if (firstLetter.equals("0")) {
                            numberInput.setText(number.substring(1));
                        } else if (firstFourLetters.equals("+910")) {
                            numberInput.setText(number.substring(4));
                        } else if (firstThreeLetters.equals("+91")) {
                            numberInput.setText(number.substring(3));
                        } else {
                            numberInput.setText(number);
                        }
                        String reqNumber = numberInput.getText().toString().toLowerCase(Locale.getDefault());
                        if (reqNumber.length() == 10) {
                            requestOperatorInfo(reqNumber);
                        }
                    } else {
                        // Numbers of eight characters or fewer after cleanup are rejected with a
                        // Toast that includes the cleaned number.
                        Toast.makeText(context, getString(R.string.err_msg_number_contact) + number, Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG + "  oAR");
            ErrorLogger.log(error);
        }
    }

    /**
     * Only checks the permission and never asks for it. Below Android M, permissions are granted
     * at install time, so this returns true there.
     */
    public final boolean checkContactPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, context.getString(R.string.contact), Toast.LENGTH_LONG).show();
                return false;
            } else {
                return true;
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG + "  logincheckPer()");
            ErrorLogger.log(error);
            return false;
        }
    }

    /**
     * Rebuilds titles from the stored circles JSON on each call. A null or empty store gives an
     * empty list, and a parse error leaves whatever entries were added before it.
     */
    public final void loadTitles() {
        try {
            titles = new ArrayList<>();
            if (context != null && prefs.getMobileCirclesJson() != null && prefs.getMobileCirclesJson().length() > 0) {
                JSONArray array = new JSONArray(prefs.getMobileCirclesJson());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    titles.add(i, object.getString("title"));
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(error);
        }
    }

    /**
     * Opens a searchable list of circles. The text the user picks is mapped back to a code by
     * lookupCode when Done is tapped, and that code is sent with submitRecharge.
     */
    public void showCirclePicker() {
        try {
            View view = View.inflate(context, R.layout.abc_circle, null);
            loadTitles();
            circleView = view.findViewById(R.id.circle_select);
            listView = view.findViewById(R.id.list);
            adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles);
            searchField = view.findViewById(R.id.search_field);
            TextWatcher filterTextWatcher = new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke reloads the full list from preferences before filtering, so
                    // deleting characters brings back titles that an earlier filter removed.
                    if (s.length() == 0) {
                        loadTitles();
                        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
                    } else {
                        loadTitles();
                        ArrayList<String> values = new ArrayList<>(titles.size());
                        for (int a = 0; a < titles.size(); a++) {
                            String item = titles.get(a);
                            // Case-insensitive substring match: typing "ka" keeps every title
                            // containing "ka", "KA" or "Ka".
                            if (item.toLowerCase().contains(s.toString().toLowerCase())) {
                                values.add(item);
                            }
                        }
                        titles.clear();
                        // The filtered list replaces the field, so the item click handler indexes
                        // the list that the new adapter shows.
                        titles = values;
                        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
                    }
                    adapter.notifyDataSetChanged();
                }
            };
            searchField.addTextChangedListener(filterTextWatcher);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Selection only fills the text view; the dialog stays open until a button is
                    // tapped.
                    circleView.setText(titles.get(position));
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);
            builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Text that matches no stored title, including the view's text when nothing
                    // was picked, makes lookupCode return "0", and that value is sent as the
                    // circle code.
                    submitRecharge(amountInput.getText().toString().trim(), lookupCode(circleView.getText().toString().trim()));
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialogBuilder = builder;
            final AlertDialog alert = dialogBuilder.create();
            alert.show();
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.log(error);
        }
    }

    /**
     * Returns the code of the first circle whose title matches exactly, case included. With no
     * match, no stored data, or a parse error it returns "0".
     */
    public final String lookupCode(String title) {
        try {
            if (context != null && prefs.getMobileCirclesJson() != null && prefs.getMobileCirclesJson().length() > 0) {
                JSONArray array = new JSONArray(prefs.getMobileCirclesJson());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    if (object.getString("title").equals(title)) {
                        return object.getString("code");
                    }
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(error);
        }
        return "0";
    }

    /**
     * Sends planCode as the operator, along with the circle code and the amount; the typed number
     * is not sent. The reply goes through responseListener.
     */
    public final void submitRecharge(String amount, String circleCode) {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.apiTokenParam, prefs.getToken());
                params.put(AppConstants.userNameKey, prefs.getUsername());
                params.put(AppConstants.opCodeParam, planCode);
                params.put(AppConstants.circleCodeKey, circleCode);
                params.put(AppConstants.amountParam, amount);
                RawResponseFetcher.getInstance(context).request(responseListener, AppConstants.rechargeRequestUrl, params);
            } else {
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG + "  oRC");
            ErrorLogger.log(error);
        }
    }

    /**
     * The parameter keys, such as the user-id and password key names, come from preferences, and
     * so do their values. The same username and password are also passed to login directly.
     */
    public final void fetchBalance() {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> params = new HashMap<>();
                params.put(prefs.getUserIdParam(), prefs.getUserName());
                params.put(prefs.getPassword(), prefs.getUserPass());
                params.put(prefs.getIpAddress(), prefs.getDeviceId());
                params.put(prefs.getFormat(), prefs.getJsonFile());
                // The URL is the stored domain, version segment and login path joined with no
                // separator, so the stored pieces must already contain any slashes.
                String url = prefs.getDomain() + prefs.getV5Value() + prefs.getUserLogins();
                LoginManager.getInstance(context).login(responseListener, prefs.getUserName(), prefs.getUserPass(), true, url, params);
            } else {
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(error);
        }
    }

    /**
     * Parameter names come from preferences, and the URL is domain, version and call path joined
     * together. The result goes to this activity's RechargeListener reference, resultListener.
     */
    public final void submitPayment(String number, String amount, String opCode, String value1, String value2) {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> params = new HashMap<>();
                params.put(prefs.getApiParam(), prefs.getApiToken());
                params.put(prefs.getMobileNumberParam(), number);
                params.put(prefs.getCodeParam(), opCode);
                params.put(prefs.getAmount(), amount);
                // value1 and value2 go under key names that come from preferences; onClick always
                // passes the text "null" for both.
                params.put(prefs.getField1Name(), value1);
                params.put(prefs.getField2Name(), value2);
                params.put(prefs.getFormat(), prefs.getJsonFile());
                String url = prefs.getDomain() + prefs.getV5Value() + prefs.getUserCall();
                RechargeRequest.getInstance(context).send(resultListener, url, params);
            } else {
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG + "  oRC");
            ErrorLogger.log(error);
        }
    }

    /**
     * Runs quietly with no progress dialog, so the AMT reply can arrive while other dialogs are
     * up. The five optional keys are sent as empty strings.
     */
    public final void requestAmountCheck(String amount, String opCode) {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(context)) {
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.apiTokenParam, prefs.getToken());
                params.put(AppConstants.userNameKey, prefs.getUsername());
                params.put(AppConstants.opCodeParam, opCode);
                params.put(AppConstants.amountParam, amount);
                params.put(AppConstants.optional1Key, "");
                params.put(AppConstants.optional2Key, "");
                params.put(AppConstants.optional3Key, "");
                params.put(AppConstants.optional4Key, "");
                params.put(AppConstants.optional5Key, "");
                MobilePlansRequester.getInstance(context).request(responseListener, AppConstants.mobilePlansAmountSearchUrl, params);
            } else {
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception error) {
            error.printStackTrace();
            ErrorLogger.log(TAG + "  oRC");
            ErrorLogger.log(error);
        }
    }

    /**
     * Picks the first cached operator with this code whose type is "Prepaid" and whose enabled
     * flag is the text "true". It updates the operator fields, icon and labels, then reloads the
     * plan codes; with no match nothing changes.
     */
    public final void selectOperator(String opCode, String circleName) {
        try {
            if (AppCache.cachedOperators != null && AppCache.cachedOperators.size() > 0) {
                for (int i = 0; i < AppCache.cachedOperators.size(); i++) {
                    if (AppCache.cachedOperators.get(i).getCode().equals(opCode) && AppCache.cachedOperators.get(i).getType().equals("Prepaid") && AppCache.cachedOperators.get(i).getEnabled().equals("true")) {
                        // Qualified with PrepaidActivity.this because the opCode parameter hides
                        // the field of the same name.
                        PrepaidActivity.this.opCode = AppCache.cachedOperators.get(i).getCode();
                        operatorTitle = AppCache.cachedOperators.get(i).getTitle();
                        iconUrl = AppCache.cachedOperators.get(i).getIconUrl();
                        ImageLoader.load(icon, iconUrl, null);
                        operatorView.setText(AppCache.cachedOperators.get(i).getTitle());
                        // String concatenation turns a null circle name into the text "null";
                        // change_op passes "" to clear the line.
                        operatorCircleView.setText("" + circleName);
                        // Cleared before fetchOperatorInfo so its final check sees only this
                        // operator's codes; planCode and rofferCode are not cleared.
                        planOperatorCode = "";
                        planCircleCode = "";
                        fetchOperatorInfo(PrepaidActivity.this.opCode);
                        break;
                    }
                }
            }
        } catch (Exception error) {
            // Only printed, not logged through ErrorLogger, so a failure here leaves no record in
            // the app log.
            error.printStackTrace();
        }
    }

}
