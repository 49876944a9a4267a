/*
 * Runs the add-money screen: the user picks or types an amount and a wallet, the server is asked
 * for signed Paytm order data, and the reply either starts the Paytm SDK payment or opens a UPI
 * app through a deep link. onCreate reads the request type and the UPI flag from the launching
 * intent. These decide whether the amount can be typed, which checksum endpoint is called and
 * which path the reply takes. Each way a started payment ends, whether an SDK callback or the UPI
 * app's result, goes through verifyStatus with the kept order id. The server's verdict comes back
 * in onResult, since this activity is its own ResponseListener.
 */
package com.valdezo.paytm.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.valdezo.R;

import app.account.LoginManager;
import app.account.StatusRequester;
import app.common.AppConstants;
import app.common.LookupHelper;
import app.common.NetworkUtils;
import app.dalredor.FancyGifDialog;
import app.dalredor.GifClickListener;
import app.listener.ResponseListener;
import app.prefs.AppPreferences;

import app.logging.ErrorLogger;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Implements ResponseListener so that both the status check and the follow-up login report back to
 * onResult on this same instance.
 */
public class AddBalanceActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {
    public Toolbar toolbar;
    public static final String TAG = AddBalanceActivity.class.getSimpleName();
    public Context context;
    /**
     * Always this activity; handed to StatusRequester and LoginManager as the receiver of their
     * results.
     */
    public ResponseListener listener;
    public AppPreferences config;
    public ProgressDialog progressDialog;
    public EditText amountInput;
    public TextView errorText;
    /**
     * Read from the intent extras; the two UPI keys lock the amount field, and the value is sent
     * to the server as the mode parameter.
     */
    public String requestType;
    public RadioGroup modeGroup;
    public RadioButton mainRadio, dmrRadio;
    /**
     * Sent as the type parameter of the checksum call; it stays "main" until the user checks the
     * other radio button.
     */
    public String paymentMode = "main";
    /**
     * "1" selects the UPI-intent flow in both the checksum URL and the handling of its reply; any
     * other value takes the Paytm SDK path.
     */
    public String upiMode="0";
    /**
     * Holds the order id of the current attempt, set by startPaytmPayment or launchUpiIntent. It
     * is the id sent to verifyStatus when a callback or activity result carries none of its own.
     */
    public String orderId="0";

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry; focusAndShowKeyboard switches this to always visible
        // when validation fails.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_paddbal);
        context = this;
        listener = this;
        config = new AppPreferences(getApplicationContext());
        new LookupHelper(getApplicationContext());
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConstants.addMoneyTitle);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        try {
            Bundle in = getIntent().getExtras();
            if (in != null) {
                // The extra keys come from the preferences, not from fixed strings, so the
                // launching screen must put its values under the same configured keys.
                requestType = (String) in.get(config.getPaymentModeId());
                upiMode = (String) in.get(config.getTypeParam());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logException(e);
        }


        amountInput = findViewById(R.id.input_amount);
        errorText = findViewById(R.id.errorinputAmount);

        // For the UPI request types the field is cleared and made read-only. Only the 500, 1000
        // and 2000 buttons can then fill it, because setText still works on a field without a key
        // listener.
        if (requestType.equals(AppConstants.dcupiKey) || requestType.equals(AppConstants.upiKey)) {
            amountInput.setText("");
            amountInput.setFocusable(false);
            amountInput.setEnabled(false);
            amountInput.setCursorVisible(false);
            amountInput.setKeyListener(null);
            amountInput.setBackgroundColor(Color.TRANSPARENT);
        }

        modeGroup = findViewById(R.id.radiogroupdmr);
        mainRadio = findViewById(R.id.main);
        mainRadio.setText(AppConstants.prepaidWalletPrefix);
        dmrRadio = findViewById(R.id.dmr);
        dmrRadio.setText(AppConstants.utilitiesWalletPrefix);

        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves paymentMode unchanged.
                if (checkedId == R.id.main) {
                    paymentMode = "main";
                } else if (checkedId == R.id.dmr) {
                    paymentMode = "dmr";
                }
            }
        });
        findViewById(R.id.five_hundred).setOnClickListener(this);
        findViewById(R.id.one_thousand).setOnClickListener(this);
        findViewById(R.id.two_thousand).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.five_hundred:
                    amountInput.setText("500");
                    // Puts the cursor after the preset text, so that a user who edits it types at
                    // the end.
                    amountInput.setSelection(amountInput.length());
                    break;
                case R.id.one_thousand:
                    amountInput.setText("1000");
                    amountInput.setSelection(amountInput.length());
                    break;
                case R.id.two_thousand:
                    amountInput.setText("2000");
                    amountInput.setSelection(amountInput.length());
                    break;
                case R.id.btn_add:
                    // Order matters: an empty amount stops here with an inline error, before any
                    // connectivity check or network call.
                    if (validateAmount()) {
                        if (NetworkUtils.checker.isConnected(context)) {
                            // The wait message only changes the text shown; both flows go through
                            // the same requestChecksum call.
                            if (upiMode.equals("1")) {
                                progressDialog.setMessage(getString(R.string.please_wait));
                            } else {
                                progressDialog.setMessage(getString(R.string.msg_redirecting_to_paytm));
                            }
                            showProgress();
                            // requestChecksum takes (type, mode), so the wallet choice is sent as
                            // type and the intent's request type as mode.
                            requestChecksum(config, paymentMode, requestType, amountInput.getText().toString().trim());
                        } else {
                            SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                            dialog.setTitleText(getString(R.string.oops));
                            dialog.setContentText(getString(R.string.network_conn));
                            dialog.show();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    public final boolean validateAmount() {
        try {
            // Only emptiness after trimming is checked, so any non-blank text passes and goes to
            // the server as TXN_AMOUNT.
            if (amountInput.getText().toString().trim().length() < 1) {
                errorText.setText(getString(R.string.err_msg_rbl_amt));
                errorText.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(amountInput);
                return false;
            } else {
                errorText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            return false;
        }
        return true;
    }


    public final void focusAndShowKeyboard(View editText) {
        if (editText.requestFocus()) {
            // Only switches the window's soft-input mode when focus was actually granted.
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public void requestChecksum(final AppPreferences config, final String type, final String mode, final String amount) {
        try {
            // doInBackground runs the blocking HTTP post off the main thread; onPostExecute then
            // runs on the main thread, where the dialogs and the SDK may be started.
            final AsyncTask<String, String, String> request = new AsyncTask<String, String, String>() {

                @Override
                protected String doInBackground(String... params) {
                    String url = "";
                    // Example: with upiMode "0", wallet "dmr" and request type R, the post goes to
                    // domain + v5 value + "/paytmchecksum?" + apiParam "=" token +
                    // "&format=json&type=dmr&mode=R". With upiMode "1" the path is
                    // "/paytmchecksumupiintent?" instead.
                    if (upiMode.equals("1")) {
                        url = config.getDomain() + config.getV5Value() + "/paytmchecksumupiintent?"
                                + config.getApiParam() + "=" + config.getApiToken()
                                + "&format=json&type=" + type + "&mode=" + mode;
                    }else{
                        url = config.getDomain() + config.getV5Value() + "/paytmchecksum?"
                                + config.getApiParam() + "=" + config.getApiToken()
                                + "&format=json&type=" + type + "&mode=" + mode;
                    }

                    List<NameValuePair> param = new ArrayList<>();
                    // The amount is the only form field posted; the token and the type and mode
                    // values travel in the query string.
                    param.add(new BasicNameValuePair("TXN_AMOUNT", amount));
                    return postForm(url, param);
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    // The progress dialog shown in onClick is hidden on every completion,
                    // including a null reply. In that case nothing further happens and no message
                    // is shown.
                    dismissProgress(AddBalanceActivity.this);
                    if (s != null) {
                        s = s.trim();
                        // Reads upiMode when the reply arrives rather than when the request
                        // started, so the same field picks both the URL and the parsing path.
                        if (getUpiMode(AddBalanceActivity.this).equals("1")) {
                            launchUpiIntent(s);
                        } else {
                            startPaytmPayment(s);
                        }
                    }
                }
            };
            // Started with no arguments; doInBackground takes everything it needs from the
            // captured finals and fields.
            request.execute();
        } catch (Exception e) {
            dismissProgress(AddBalanceActivity.this);
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }

    }

    /**
     * Returns the raw response body, or null when the post fails with one of the caught
     * exceptions; callers treat null as "no reply".
     */
    public static String postForm(String url, List<NameValuePair> param) {
        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);

            UrlEncodedFormEntity encodedFormEntity = new UrlEncodedFormEntity(param);
            httpPost.setEntity(encodedFormEntity);

            HttpParams httpParams = httpClient.getParams();
            // Allows 10 seconds to connect and 15 seconds of silence while reading before the call
            // fails with an IOException and null is returned.
            HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
            HttpConnectionParams.setSoTimeout(httpParams, 15000);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            String response = EntityUtils.toString(httpEntity);
            return response;
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void startPaytmPayment(String response) {
        try {
            // A reply that is not a JSON object throws here and is only logged by the catch below,
            // so no payment starts.
            JSONObject jsonObject = new JSONObject(response);


            Toast.makeText(context, R.string.msg_redirecting_to_paytm, Toast.LENGTH_LONG).show();

            // Uses the SDK's production environment, so every order built here is a live
            // transaction.
            final PaytmPGService paytmSdk = PaytmPGService.getProductionService();

            HashMap<String, String> paramMap = new HashMap<String, String>();
            // getString throws when a key is missing, so all eleven fields must be present in the
            // server reply, or the catch below ends the attempt before the SDK starts.
            paramMap.put("MID", jsonObject.getString("MID"));
            paramMap.put("ORDER_ID", jsonObject.getString("ORDER_ID"));
            paramMap.put("CUST_ID", jsonObject.getString("CUST_ID"));
            paramMap.put("MOBILE_NO", jsonObject.getString("MOBILE_NO"));
            paramMap.put("EMAIL", jsonObject.getString("EMAIL"));
            paramMap.put("CHANNEL_ID", jsonObject.getString("CHANNEL_ID"));
            paramMap.put("TXN_AMOUNT", jsonObject.getString("TXN_AMOUNT"));
            paramMap.put("WEBSITE", jsonObject.getString("WEBSITE"));
            paramMap.put("INDUSTRY_TYPE_ID", jsonObject.getString("INDUSTRY_TYPE_ID"));
            paramMap.put("CALLBACK_URL", jsonObject.getString("CALLBACK_URL"));
            paramMap.put("CHECKSUMHASH", jsonObject.getString("CHECKSUMHASH"));

            // Kept so the callbacks that supply no order id can still report against this order.
            orderId = jsonObject.getString("ORDER_ID");
            if(AppConstants.debugEnabled) {
                // The full parameter map, including the checksum, reaches the log only when debug
                // output is enabled.
                Log.e("paramMap", paramMap.toString());
            }
            //initialize order
            PaytmOrder paytmOrder = new PaytmOrder(paramMap);


            //initialize SDK
            paytmSdk.initialize(paytmOrder, null);

            //start payment
            PaytmPaymentTransactionCallback paymentCallback = new PaytmPaymentTransactionCallback() {

                @Override
                public void onTransactionCancel(String errorMessage, Bundle bundle) {
                    // Cancel and normal responses report the order id that the SDK returns in its
                    // bundle, together with the bundle's text as the message.
                    String oId=bundle.getString("ORDERID");
                    verifyStatusFor(AddBalanceActivity.this, oId, bundle.toString());
                }

                @Override
                public void onTransactionResponse(Bundle bundle) {
                    String oId=bundle.getString("ORDERID");
                    verifyStatusFor(AddBalanceActivity.this, oId, bundle.toString());
                }

                @Override
                public void networkNotAvailable() {
                    // The error callbacks carry no bundle, so they fall back to the order id
                    // stored when the payment started.
                    verifyStatusFor(AddBalanceActivity.this, getOrderId(AddBalanceActivity.this), "networkNotAvailable");
                }

                @Override
                public void clientAuthenticationFailed(String message) {
                    verifyStatusFor(AddBalanceActivity.this, getOrderId(AddBalanceActivity.this), message);
                }

                @Override
                public void someUIErrorOccurred(String message) {
                    verifyStatusFor(AddBalanceActivity.this, getOrderId(AddBalanceActivity.this), message);
                }

                @Override
                public void onErrorLoadingWebPage(int errorCode, String message, String F_URL) {
                    verifyStatusFor(AddBalanceActivity.this, getOrderId(AddBalanceActivity.this), "error_code " + errorCode +
                            "msg " + message + "F_URL " + F_URL);


                }

                @Override
                public void onBackPressedCancelTransaction() {
                    verifyStatusFor(AddBalanceActivity.this, getOrderId(AddBalanceActivity.this), "onBackPressedCancelTransaction");
                }
            };

            paytmSdk.startPaymentTransaction(AddBalanceActivity.this, true, true, paymentCallback);

        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logException(e);
        }
    }

    /**
     * The static forwarders below let the anonymous callback and task classes reach this
     * instance's members through an explicit reference.
     */
    public static void verifyStatusFor(AddBalanceActivity addBalanceActivity, String orderId, String m) {
        addBalanceActivity.verifyStatus(orderId, m);
    }

    public static String getOrderId(AddBalanceActivity addBalanceActivity) {
        return addBalanceActivity.orderId;
    }

    public static String getUpiMode(AddBalanceActivity addBalanceActivity) {
        return addBalanceActivity.upiMode;
    }

    public void launchUpiIntent(String response) {
        try {
            JSONObject jo = new JSONObject(response) ;
            String payLink ="";
            String statuscode="";
            // Defaults shown in the warning dialog when the reply lacks a key: an empty title and
            // the message "0".
            String statusmessage="0";
            if(jo.has("statuscode")) {
                statuscode = jo.getString("statuscode");
            }

            if(jo.has("status")) {
                statusmessage = jo.getString("status");
            }

            if(jo.has("paytmintent_response")) {
                jo.getString("paytmintent_response");
            }

            // Only the exact status code "SUCCESS" continues. A success without
            // "paytmintent_response" does nothing, and the progress dialog is already hidden.
            if(statuscode.equals("SUCCESS")){
                if(jo.has("paytmintent_response")){
                    // The reply nests JSON encoded as strings: paytmintent_response holds body,
                    // which holds deepLinkInfo. Each level is parsed again from its string, and a
                    // missing level throws to the catch.
                    JSONObject data_res = new JSONObject(jo.getString("paytmintent_response")) ;
                    JSONObject body = new JSONObject(data_res.getString("body")) ;
                    JSONObject linkInfo = new JSONObject(body.getString("deepLinkInfo")) ;

                    if (linkInfo.has("deepLink")) {
                        payLink = linkInfo.getString("deepLink");
                    } else {
                        // Without a server link the bare UPI scheme is opened, leaving the chosen
                        // app to ask for payment details.
                        payLink = "upi://pay";
                    }

                    if (linkInfo.has("orderId")) {
                        orderId = linkInfo.getString("orderId");
                    } else {
                        // Without an order id in the reply, the later status check is sent for
                        // order "0".
                        orderId = "0";
                    }

                    // Only an empty deepLink string from the server skips the chooser; then no
                    // activity result arrives and no status check is made.
                    if(payLink.length()>0)
                    {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(payLink));
                        // The chooser lets the user pick any installed app that handles the link;
                        // its result returns to onActivityResult under request code 4400.
                        startActivityForResult(Intent.createChooser(intent, "Pay with..."), 4400);
                    }
                }
            }else{
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(statuscode);
                dialog.setContentText(statusmessage);
                dialog.show();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace() ;
            ErrorLogger.logException(e);
        }
    }


    /**
     * Asks the server for the final state of orderId and reports back through onResult, which
     * hides the progress. Without connectivity, a message is shown and no check is sent.
     */
    public final void verifyStatus(String orderId, String msg) {
        try {
            if ((NetworkUtils.checker.isConnected(context))) {
                Map<String, String> params = new HashMap<String, String>();
                // Only msg is URL-encoded; orderId is appended as is. For example, msg "a b" is
                // sent as "a+b", and a null msg (a UPI app that returns no data string) as "".
                String url = config.getDomain() + AppConstants.paytmCallbackPath + orderId + AppConstants.responseParam
                        + URLEncoder.encode(msg == null ? "" : msg, "UTF-8");
                progressDialog.setMessage(getString(R.string.msg_verifying_status));
                showProgress();
                // The request carries an empty parameter map, since everything is in the URL; the
                // reply arrives in onResult, which hides this progress dialog.
                StatusRequester.getInstance(context).sendRequest(listener, url, params);
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try{
            super.onActivityResult(requestCode, resultCode, data);
            // Both branches do the same thing, so any activity result, with any request code or
            // result code, triggers a status check for the current orderId. Missing data is sent
            // as an empty message.
            if (requestCode == 4400) {
                if (data != null) {
                    verifyStatus(orderId, data.getDataString());
                } else {
                    verifyStatus(orderId, "");
                }
            } else {
                if (data != null) {
                    verifyStatus(orderId, data.getDataString());
                } else {
                    verifyStatus(orderId, "");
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


    public final void hideProgress() {
        // The isShowing checks make repeated hide and show calls harmless, as when both
        // onPostExecute and the catch in requestChecksum dismiss the dialog.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public final void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    public static void dismissProgress(AddBalanceActivity addBalanceActivity) {
        addBalanceActivity.hideProgress();
    }

    @Override
    public void onResult(String responseCode, String msg) {

        try {
            // Hides the "verifying" progress before any dialog. A null responseCode makes the
            // equals call below throw, and the catch only logs it.
            hideProgress();
            if (responseCode.equals("REJECT")) {
                // A "REJECT" reply starts a fresh login with the stored credentials and shows the
                // thank-you dialog with the success image. The amount is then cleared for a new
                // entry.
                startTransaction();
                FancyGifDialog.GifBuilder dg = new FancyGifDialog.GifBuilder(this);
                dg.setTitle(getString(R.string.thank_you));
                dg.setMessage(msg);
                dg.setPositiveColor("#00c683");
                dg.setPositiveText(getString(R.string.ok));
                dg.setGifResource(R.drawable.img_s);
                dg.setCancelable(false);
                dg.setPositiveListener(new GifClickListener() {
                    @Override
                    public void onClick() {
                    }
                });
                dg.show();
                amountInput.setText("");
            } else if (responseCode.equals("SUCCESS")) {
                // actionCallback is a shared static hook; when it is set, it is told to update
                // with the current preferences, a null object and two empty strings.
                if (AppConstants.actionCallback != null)
                    AppConstants.actionCallback.onUpdate(config, null, "", "");
            } else if (responseCode.equals("FAILED")) {
                // "FAILED" gets the failure image; any other code falls to the warning image
                // below, whose OK button also shows a short toast.
                FancyGifDialog.GifBuilder dg = new FancyGifDialog.GifBuilder(this);
                dg.setTitle(responseCode);
                dg.setMessage(msg);
                dg.setPositiveColor(AppConstants.redColorHex);
                dg.setPositiveText("Ok");
                dg.setGifResource(R.drawable.img_f);
                dg.setCancelable(false);
                dg.setPositiveListener(new GifClickListener() {
                    @Override
                    public void onClick() {

                    }
                });
                dg.show();
            } else {
                FancyGifDialog.GifBuilder dg = new FancyGifDialog.GifBuilder(this);
                dg.setTitle(responseCode);
                dg.setMessage(msg);
                dg.setPositiveColor(AppConstants.redColorHex);
                dg.setPositiveText("Ok");
                dg.setGifResource(R.drawable.img_w);
                dg.setCancelable(false);
                dg.setPositiveListener(new GifClickListener() {
                    @Override
                    public void onClick() {
                        Toast.makeText(context, "Ok", Toast.LENGTH_SHORT).show();
                    }
                });
                dg.show();
            }


        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }

    }

    public final void startTransaction() {
        try {
            if ((NetworkUtils.checker.isConnected(context))) {
                Map<String, String> params = new HashMap<String, String>();
                // The parameter names come from the preferences getters and the values from the
                // stored user data, so the login form matches whatever keys the configuration
                // holds.
                params.put(config.getUserIdParam(), config.getUserName());
                params.put(config.getPassword(), config.getUserPass());
                params.put(config.getIpAddress(), config.getDeviceId());
                params.put(config.getFormat(), config.getJsonFile());
                // Passes listener, so the login's result also arrives in onResult through the same
                // response codes handled above.
                LoginManager.getInstance(context).login(listener, config.getUserName(), config.getUserPass(),
                        true, config.getDomain() + config.getV5Value() + config.getUserLogins(), params);
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logException(e);
        }
    }
}
