/*
 * Loads transaction rows and publishes them in AppCache.transactionItems. getInstance sets up the
 * singleton and its static prefs. loadTransactions stores the listener and request text and queues
 * an ApiRequest with a five-minute timeout and no retries. onResponse expects a JSON object whose
 * Status decides between SUCCESS and FAILED; on SUCCESS, its Info array is turned into
 * TransactionItem objects. onErrorResponse maps HTTP codes to AppConstants messages, and failures
 * are sent to ErrorLogger with the request text.
 */
package app.account;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.logging.ErrorLogger;

import app.cache.AppCache;
import app.common.AppConstants;
import app.listener.ResponseListener;
import app.model.TransactionItem;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton loader for transaction rows. Results land in AppCache.transactionItems.
 */
public class TransactionLoader implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "TransactionLoader";
    public RequestQueue queue;
    public static TransactionLoader instance;
    /**
     * Replaced on every loadTransactions call; both handlers report to the listener stored here
     * when they run.
     */
    public ResponseListener callback;
    public static AppPreferences prefs;
    /**
     * Rebuilt on each response; after SUCCESS or FAILED it is the same list stored in
     * AppCache.transactionItems.
     */
    public List<TransactionItem> items;
    /**
     * Holds the row built last, and is reassigned for each row.
     */
    public TransactionItem item;
    public String lastRequest = "blank";

    public TransactionLoader(Context context) {
        queue = RequestManager.getInstance(context).getQueue();
    }

    public static TransactionLoader getInstance(Context context) {
        if (instance == null) {
            instance = new TransactionLoader(context);
            prefs = new AppPreferences(context);
        }
        return instance;
    }

    public void loadTransactions(ResponseListener callback, String url, Map<String, String> params) {
        this.callback = callback;
        Request<String> request = new ApiRequest(prefs, url, params, this, this);
        if (AppConstants.debugEnabled) android.util.Log.e(TAG, url.toString() + params.toString());
        lastRequest = url.toString() + params.toString();
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0.0F));
        queue.add(request);
    }

    @Override
    public void onResponse(String response) {
        try {
            // Started empty before the checks, so a FAILED reply stores an empty list.
            items = new ArrayList<>();
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject reply = new JSONObject(response);
                String remark = "";
                // Status and Remark are optional, and each defaults to an empty string when
                // absent.
                if (reply.has("Remark")) remark = reply.getString("Remark");
                String status = "";
                if (reply.has("Status")) status = reply.getString("Status");
                // Exact, case-sensitive match; a missing Status becomes an empty string and takes
                // the FAILED branch.
                if (status.equals("SUCCESS")) {
                    // Info is optional; SUCCESS without it still stores an empty list and reports
                    // SUCCESS with Load.
                    if (reply.has("Info")) {
                        // Info is read as text and parsed again, so its value must be JSON array
                        // text; otherwise JSONArray throws and the catch reports ERROR.
                        String info = reply.getString("Info");
                        JSONArray arr = new JSONArray(info);
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject row = arr.getJSONObject(i);
                            // Each row field defaults to an empty string, so rows with missing
                            // keys still become items rather than failing the reply.
                            String Number = "";
                            if (row.has("Number")) Number = row.getString("Number");
                            String Price = "";
                            if (row.has("Price")) Price = row.getString("Price");
                            String PayableAmount = "";
                            if (row.has("PayableAmount")) PayableAmount = row.getString("PayableAmount");
                            String CashBack = "";
                            if (row.has("CashBack")) CashBack = row.getString("CashBack");
                            String Remark = "";
                            if (row.has("Remark")) Remark = row.getString("Remark");
                            String AdditionalStatus = "";
                            if (row.has("AdditionalStatus")) AdditionalStatus = row.getString("AdditionalStatus");
                            item = new TransactionItem(Number, Price, PayableAmount, CashBack, Remark, AdditionalStatus);
                            items.add(item);
                        }
                    }
                    // Example: SUCCESS with a three-row Info stores three items and reports
                    // SUCCESS with Load.
                    AppCache.transactionItems = items;
                    callback.onResult("SUCCESS", "Load");
                } else {
                    // Any other status stores the empty list and reports FAILED with No Record
                    // Found!.
                    AppCache.transactionItems = items;
                    callback.onResult("FAILED", "No Record Found!");
                }
            } else {
                // Empty markers leave AppCache.transactionItems as it was.
                callback.onResult("ELSE", "No Record Found!");
            }
        } catch (Exception e) {
            // AppCache.transactionItems is assigned only after the loop, so a throw midway leaves
            // the previous cache in place.
            callback.onResult("ERROR", "Something wrong happening!!");
            ErrorLogger.logException(new Exception(lastRequest + " " + response));
            if (AppConstants.debugEnabled) android.util.Log.e(TAG, e.toString());
        }
        if (AppConstants.debugEnabled) android.util.Log.e(TAG, "Response  :: " + response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            if (error.networkResponse != null && error.networkResponse.data != null) {
                int statusCode = 0;
                if (error.networkResponse != null) {
                    statusCode = error.networkResponse.statusCode;
                }
                // Example: a 504 with a body gives ERROR with AppConstants.gatewayTimeoutMessage;
                // a 502 gets the internal-server message.
                if (statusCode == 404) {
                    callback.onResult("ERROR", AppConstants.resourceNotFoundMessage);
                } else if (statusCode == 500) {
                    callback.onResult("ERROR", AppConstants.genericErrorMessage);
                } else if (statusCode == 503) {
                    callback.onResult("ERROR", AppConstants.maintenanceMessage);
                } else if (statusCode == 504) {
                    callback.onResult("ERROR", AppConstants.gatewayTimeoutMessage);
                } else {
                    callback.onResult("ERROR", AppConstants.internalServerErrorMessage);
                }
                if (AppConstants.debugEnabled) android.util.Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                // No HTTP response (timeout, no connection): the one callback for it.
                callback.onResult("ERROR", AppConstants.internalServerErrorMessage);
            }
        } catch (Exception e) {
            // If building the message throws, the listener still receives ERROR with the
            // internal-server message.
            e.printStackTrace();
            callback.onResult("ERROR", AppConstants.internalServerErrorMessage);
        }
        // Reported for every error.
        ErrorLogger.logException(new Exception(lastRequest + " " + error.toString()));
    }
}
