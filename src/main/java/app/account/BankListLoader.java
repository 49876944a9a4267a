/*
 * Fetches a list of bank accounts over Volley and turns the JSON reply into BankAccount objects
 * for the rest of the app. A caller gets the shared instance from getInstance, then calls
 * sendRequest with a listener, a URL and form parameters. Volley later calls onResponse or
 * onErrorResponse on this same object. Every outcome ends in one onResult call on the stored
 * ResponseListener, tagged "BANK", "ELSE" or "ERROR", and a successful parse also publishes the
 * list through AppCache.bankList.
 */
package app.account;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.logging.ErrorLogger;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.AppConstants;
import app.core.model.BankAccount;
import app.prefs.AppPreferences;
import app.listener.ResponseListener;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.cache.AppCache;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankListLoader implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "BankListLoader";
    /**
     * Created lazily by getInstance and then reused, so every caller shares one queue, one
     * listener slot and one bankList.
     */
    public static BankListLoader instance;
    /**
     * Static and built from the Context of the first getInstance call; contexts passed in later
     * calls are ignored.
     */
    public static AppPreferences prefs;
    public RequestQueue requestQueue;
    /**
     * Replaced on every sendRequest, so a reply to an earlier request still in flight is reported
     * to the newest listener.
     */
    public ResponseListener callback;
    public List<BankAccount> bankList;
    /**
     * Holds the URL plus parameters of the latest request so that error reports can name the
     * failing call; it reads "blank" until the first send.
     */
    public String lastRequest = "blank";

    public BankListLoader(Context context) {
        // Get a RequestQueue
        requestQueue = RequestManager.getInstance(context).getRequestQueue();
    }

    public static BankListLoader getInstance(Context context) {
        if (instance == null) {
            instance = new BankListLoader(context);
            prefs = new AppPreferences(context);
        }
        return instance;
    }

    /**
     * Stores the listener, builds an ApiRequest that uses this object as both success and error
     * handler, and queues it; param must be non-null because its toString is taken.
     */
    public void sendRequest(ResponseListener callback, String url, final Map<String, String> param) {
        this.callback = callback;

        Request<String> request = new ApiRequest(prefs, url, param, this, this);
        if (AppConstants.debugEnabled)
            Log.e(TAG, url.toString() + param.toString());
        lastRequest = url.toString() + param.toString();
        // Uses a 5-minute timeout (1000 * 60 * 5 = 300000 ms), 0 retries and no backoff, so a slow
        // server is waited on once and is never called a second time.
        request.setRetryPolicy(new DefaultRetryPolicy(1000 * 60 * 5, 0, 0.0F));
        requestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                // Maps the status code to a user message. For example, 503 gives
                // maintenanceMessage, and any unlisted code such as 401 falls through to
                // internalServerErrorMessage.
                int httpCode = networkResponse != null ? networkResponse.statusCode : 0;
                if (httpCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    callback.onResult("ERROR", AppConstants.resourceNotFoundMessage);
                } else if (httpCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    callback.onResult("ERROR", AppConstants.genericErrorMessage);
                } else if (httpCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                    callback.onResult("ERROR", AppConstants.maintenanceMessage);
                } else if (httpCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    callback.onResult("ERROR", AppConstants.gatewayTimeoutMessage);
                } else {
                    callback.onResult("ERROR", AppConstants.internalServerErrorMessage);
                }

                if (AppConstants.debugEnabled)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                // No HTTP response (timeout, no connection): the one callback for it.
                callback.onResult("ERROR", AppConstants.internalServerErrorMessage);
            }

        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult("ERROR", AppConstants.internalServerErrorMessage);
        }
        // Runs after every branch, the catch included, so each failure is reported once with the
        // last request and the Volley error text.
        ErrorLogger.logException(new Exception(lastRequest + " " + error.toString()));

    }

    @Override
    public void onResponse(String response) {
        try {
            // Starts a fresh list for each reply, so entries from an earlier reply never carry
            // over.
            bankList = new ArrayList<>();
            // The literal replies "null", "" and "[]" all mean no accounts: the cache is set to
            // the empty list and the listener gets "ELSE".
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    BankAccount bank = new BankAccount();
                    // getString throws if any of the six keys is missing, which jumps to the
                    // catch; AppCache.bankList then keeps its previous value because it is only
                    // assigned after the loop.
                    bank.setId(jsonObject.getString("id"));
                    bank.setBankName(jsonObject.getString("bankname"));
                    bank.setAccountName(jsonObject.getString("accountname"));
                    bank.setAccountNumber(jsonObject.getString("accountnumber"));
                    bank.setBranchName(jsonObject.getString("branchname"));
                    bank.setIfsc(jsonObject.getString("ifsc"));
                    bankList.add(bank);
                }
                // Published only after every element has parsed. For example, a two-element array
                // yields a two-item list here.
                AppCache.bankList = bankList;
                callback.onResult("BANK", "Bank Load");
            } else {
                AppCache.bankList = bankList;
                callback.onResult("ELSE", "No Record Found Bank!");
            }
        } catch (Exception e) {
            // Also reached when the response is null, because equals is called on it.
            callback.onResult("ERROR", "Something wrong happening!!");
            ErrorLogger.logException(new Exception(lastRequest + " " + response));
            if (AppConstants.debugEnabled)
                Log.e(TAG, e.toString());
        }
        if (AppConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + response);
    }
}
