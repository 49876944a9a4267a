/*
 * Sends a request to a named service and passes the reply body back to the caller without parsing
 * it. getInstance creates one shared object and its AppPreferences. request stores the listener
 * and queues an ApiRequest with a single five-minute attempt, and Volley then calls onResponse or
 * onErrorResponse on this object. A usable body goes to the listener under the tag "MOB", while
 * HTTP errors are mapped to AppConstants messages by status code and logged with the request that
 * caused them. Nothing is cached.
 */
package app.subscription.remote;

import android.content.Context;
import android.util.Log;

import app.common.AppConstants;
import app.listener.ResponseListener;
import app.logging.ErrorLogger;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.prefs.AppPreferences;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.util.Map;

public class RawResponseFetcher implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = RawResponseFetcher.class.getSimpleName();

    /**
     * Service name and params of the latest call, used as the prefix of logged errors; "blank"
     * before the first request.
     */
    public String lastRequest = "blank";
    public static RawResponseFetcher instance;
    public RequestQueue requestQueue;
    /**
     * Assigned only in getInstance, so request needs getInstance to have run once.
     */
    public static AppPreferences prefs;

    public ResponseListener listener;

    public RawResponseFetcher(Context ctx) {
        requestQueue = RequestManager.getInstance(ctx).getRequestQueue();
    }

    /**
     * Only the first call's Context is used. Later calls get the same object back.
     */
    public static RawResponseFetcher getInstance(Context ctx) {
        if (instance == null) {
            instance = new RawResponseFetcher(ctx);
            prefs = new AppPreferences(ctx);
        }
        return instance;
    }

    /**
     * Replaces the stored listener, so replies to earlier pending requests also reach this newest
     * listener.
     */
    public void request(ResponseListener listener, String serviceName, Map<String, String> params) {
        this.listener = listener;
        Request<String> request = new ApiRequest(prefs, serviceName, params, this, this);
        if(AppConstants.debugEnabled) {
            Log.e(TAG, serviceName.toString() + params.toString());
        }
        lastRequest = serviceName.toString() + params.toString();
        // 300000 ms, one attempt: no retries and no backoff.
        int socketTimeout = 300000;
        // Long timeout, no retries, no backoff
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 0.0f);
        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Needs both a response and its data. A 504 with a body gives gatewayTimeoutMessage;
            // with no response the else branch sends internalServerErrorMessage.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                int statusCode = 0;
                if (error.networkResponse != null) {
                    statusCode = error.networkResponse.statusCode;
                }
                if (statusCode == 404) {
                    listener.onResult("ERROR", AppConstants.resourceNotFoundMessage);
                } else if (statusCode == 500) {
                    listener.onResult("ERROR", AppConstants.genericErrorMessage);
                } else if (statusCode == 503) {
                    listener.onResult("ERROR", AppConstants.maintenanceMessage);
                } else if (statusCode == 504) {
                    listener.onResult("ERROR", AppConstants.gatewayTimeoutMessage);
                } else {
                    listener.onResult("ERROR", AppConstants.internalServerErrorMessage);
                }
                if(AppConstants.debugEnabled) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                // No HTTP response (timeout, no connection): the one callback for it.
                listener.onResult("ERROR", AppConstants.internalServerErrorMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onResult("ERROR", AppConstants.internalServerErrorMessage);
        }
        // Always runs after the listener has been told, tying the error to lastRequest.
        ErrorLogger.log(new Exception(lastRequest + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // "null", "" and "[]" count as empty and get "ELSE". A null response throws on equals
            // and is caught as "ERROR".
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                listener.onResult("ELSE", "Something wrong happening!!");
            } else {
                // The caller receives the body exactly as returned and must parse it itself.
                listener.onResult("MOB", response);
            }
        } catch (Exception e) {
            // Reached only when equals or the listener throws. The response is then logged with
            // lastRequest.
            listener.onResult("ERROR", "Something wrong happening!!");
            ErrorLogger.log(new Exception(lastRequest + " " + response));
            if(AppConstants.debugEnabled) {
                Log.e(TAG, e.toString());
            }
        }
        if(AppConstants.debugEnabled) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

}
