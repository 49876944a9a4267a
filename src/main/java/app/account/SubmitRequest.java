/*
 * Submits a request and reports whether the server accepted it. getInstance creates the singleton
 * and its static prefs once. loadStatus stores the listener and request text and queues an
 * ApiRequest with no retries. onResponse reads the optional Status and Remark keys and reports
 * WHATS on success or WHAT otherwise, with the remark as the message. onErrorResponse maps HTTP
 * codes to AppConstants messages, and failures are logged with the request text.
 */
package app.account;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.logging.ErrorLogger;

import app.common.AppConstants;
import app.listener.ResponseListener;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.prefs.AppPreferences;

import java.util.Map;

import org.json.JSONObject;

public class SubmitRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "SubmitRequest";
    public RequestQueue queue;
    public static SubmitRequest instance;
    public ResponseListener callback;
    public static AppPreferences prefs;
    public String lastRequest = "blank";

    public SubmitRequest(Context context) {
        queue = RequestManager.getInstance(context).getQueue();
    }

    public static SubmitRequest getInstance(Context context) {
        if (instance == null) {
            instance = new SubmitRequest(context);
            prefs = new AppPreferences(context);
        }
        return instance;
    }

    /**
     * Each call replaces the stored listener and lastRequest before queuing, so the error log
     * shows this call's url and params.
     */
    public void loadStatus(ResponseListener callback, String url, Map<String, String> params) {
        this.callback = callback;
        Request<String> request = new ApiRequest(prefs, url, params, this, this);
        if (AppConstants.debugEnabled) android.util.Log.e(TAG, url.toString() + params.toString());
        lastRequest = url.toString() + params.toString();
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0.0F));
        queue.add(request);
    }

    @Override
    public void onResponse(String response) {
        String status;
        try {
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject reply = new JSONObject(response);
                // Remark and Status are optional: a missing key leaves an empty string instead of
                // throwing.
                status = "";
                if (reply.has("Remark")) status = reply.getString("Remark");
                String statuscode = "";
                if (reply.has("Status")) statuscode = reply.getString("Status");
                // The comparison is exact and case-sensitive, so a lowercase success or a missing
                // Status goes to WHAT. Example: {"Status":"SUCCESS","Remark":"Done"} gives WHATS
                // with Done; {"Status":"FAILED"} gives WHAT with an empty message.
                if (statuscode.equals("SUCCESS")) {
                    callback.onResult("WHATS", status);
                } else {
                    callback.onResult("WHAT", status);
                }
            } else {
                // The bodies null, empty text and [] report ELSE.
                callback.onResult("ELSE", "Server not Responding!");
            }
        } catch (Exception e) {
            // Reached when the body is not a JSON object, e.g. plain text, since the optional-key
            // checks leave no other throwing step.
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
                // Only 404, 500, 503 and 504 have their own messages; everything else gets the
                // internal-server message.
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
            e.printStackTrace();
            callback.onResult("ERROR", AppConstants.internalServerErrorMessage);
        }
        // Reported for every error.
        ErrorLogger.logException(new Exception(lastRequest + " " + error.toString()));
    }
}
