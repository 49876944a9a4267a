/*
 * Loads a payment history list from the server through the shared Volley queue and parses the JSON
 * array in the reply into PaymentEntry objects. The objects are published in AppCache.payments.
 * getInstance creates the single instance and its AppPreferences. request stores the caller's
 * ResponseListener and queues an ApiRequest whose callbacks are this object. onResponse and
 * onErrorResponse each end by calling that listener with a tag and a message, and the listener and
 * lastRequest fields are shared by every request.
 */
package app.account;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cache.AppCache;
import app.common.AppConstants;
import app.listener.ResponseListener;
import app.logging.ErrorLogger;
import app.model.PaymentEntry;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.prefs.AppPreferences;

public class PaymentHistoryApi implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "PaymentHistoryApi";

    public static PaymentHistoryApi instance;
    public RequestQueue requestQueue;
    public static AppPreferences prefs;
    public ResponseListener listener;
    /**
     * Holds the endpoint plus params of the latest request, which is attached to error logs. It
     * stays "blank" until request is first called.
     */
    public String lastRequest = "blank";
    /**
     * Holds the entries parsed from the latest reply. Every onResponse call starts it over as an
     * empty list.
     */
    public List<PaymentEntry> payments;

    public PaymentHistoryApi(Context context){
        requestQueue = RequestManager.getInstance(context).getRequestQueue();
    }
    public static PaymentHistoryApi getInstance(Context context){
        if(instance == null){
            instance = new PaymentHistoryApi(context);
            prefs = new AppPreferences(context);
        }
        return instance;
    }
    /**
     * Overwrites the stored listener, so a reply that arrives late is reported to whoever called
     * last.
     */
    public void request(ResponseListener responseListener,String endpoint, final Map<String, String> params){
        this.listener = responseListener;
        ApiRequest apiRequest = new ApiRequest(prefs, endpoint, params,  this,  this);
        if(AppConstants.debugEnabled)
            Log.e(TAG, endpoint.toString()+params.toString());
        lastRequest =  endpoint.toString()+params.toString();
        // Sets a five-minute (300000 ms) timeout with zero retries and zero backoff, so each call
        // is attempted once.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0f));
        requestQueue.add(apiRequest);
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        try {
            // Only an error with an HTTP body is mapped by status. For example, 504 gives
            // gatewayTimeoutMessage and 403 gives internalServerErrorMessage.
            if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                int statusCode = 0;
                if(volleyError.networkResponse != null) {
                    statusCode = volleyError.networkResponse.statusCode;
                }
                if(statusCode == 404)
                    listener.onResult("ERROR", AppConstants.resourceNotFoundMessage);
                else if(statusCode == 500)
                    listener.onResult("ERROR", AppConstants.genericErrorMessage);
                else if(statusCode == 503)
                    listener.onResult("ERROR", AppConstants.maintenanceMessage);
                else if(statusCode == 504)
                    listener.onResult("ERROR", AppConstants.gatewayTimeoutMessage);
                else
                    listener.onResult("ERROR", AppConstants.internalServerErrorMessage);
                if(AppConstants.debugEnabled)
                    Log.e(TAG, "onErrorResponse  :: " + volleyError.getMessage());
            } else {
                // No HTTP response (timeout, no connection): the one callback for it.
                listener.onResult("ERROR", AppConstants.internalServerErrorMessage);
            }
        } catch (Exception e) {
            // Exceptions during mapping still produce a single ERROR callback with the generic
            // text.
            e.printStackTrace();
            listener.onResult("ERROR", AppConstants.internalServerErrorMessage);
        }
        // Logged for every error, together with the request that caused it.
        ErrorLogger.log( new Exception(lastRequest+" "+volleyError.toString()));
    }

    @Override
    public void onResponse(String payments) {
        try {
            this.payments = new ArrayList<>();
            // Treats the literal replies "null", "" and "[]" as no history, while a null body
            // throws into the catch.
            if(payments.equals("null") || payments.equals("") || payments.equals("[]")){
                // Publishes the new empty list so that history from an earlier call is cleared
                // before the ELSE callback.
                AppCache.payments = this.payments;
                listener.onResult("ELSE", "Account fills not found!");
            }
            else{
                // A reply of three objects produces three entries in order. Each object needs
                // string fields id, credit, debit, balance, summary and timestamp, or getString
                // throws and the whole reply goes to the catch.
                JSONArray paymentArr = new JSONArray(payments);
                for(int i = 0; i < paymentArr.length(); i++){
                    JSONObject page =  paymentArr.getJSONObject(i);
                    PaymentEntry current = new PaymentEntry();
                    current.setId(page.getString("id"));
                    current.setCredit(page.getString("credit"));
                    current.setDebit(page.getString("debit"));
                    current.setBalance(page.getString("balance"));
                    current.setSummary(page.getString("summary"));
                    current.setTimestamp(page.getString("timestamp"));
                    this.payments.add(current);
                }
                // Updated only once the whole array has parsed. A failure partway through leaves
                // the cache as it was.
                AppCache.payments = this.payments;
                listener.onResult("PAYMENT", "Load");
            }

        } catch (Exception e) {
            // Reports ERROR and logs the raw reply with the request string.
            listener.onResult("ERROR", "Something wrong happening!!");
            ErrorLogger.log( new Exception(lastRequest+" "+payments));
            if(AppConstants.debugEnabled)
                Log.e(TAG, e.toString());
        }

        // Logs every reply in debug builds, after the listener call.
        if(AppConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + payments);
    }


}
