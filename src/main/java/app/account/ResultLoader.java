/*
 * Fetches a result whose JSON carries a statuscode and a status, and hands both to a listener.
 * getInstance builds the singleton and its static prefs once. loadResult stores the listener and
 * request text and queues an ApiRequest with a five-minute timeout and no retries. onResponse
 * forwards the server's code and message. onErrorResponse turns HTTP failures into ERROR with an
 * AppConstants message, and both handlers send failures to ErrorLogger.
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

public class ResultLoader implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "ResultLoader";
    public RequestQueue queue;
    public static ResultLoader instance;
    /**
     * Overwritten by each loadResult call; replies are reported to the listener held here when
     * they arrive.
     */
    public ResponseListener callback;
    public static AppPreferences prefs;
    public String lastRequest = "blank";

    public ResultLoader(Context context) {
        queue = RequestManager.getInstance(context).getQueue();
    }

    /**
     * The first call fixes the instance and the shared prefs; contexts given later are not used.
     */
    public static ResultLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ResultLoader(context);
            prefs = new AppPreferences(context);
        }
        return instance;
    }

    public void loadResult(ResponseListener callback, String url, Map<String, String> params) {
        this.callback = callback;
        Request<String> request = new ApiRequest(prefs, url, params, this, this);
        if (AppConstants.debugEnabled) android.util.Log.e(TAG, url.toString() + params.toString());
        lastRequest = url.toString() + params.toString();
        // Zero retries with a 300000 ms timeout, so a timed-out request is reported once as an
        // error.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0.0F));
        queue.add(request);
    }

    @Override
    public void onResponse(String response) {
        try {
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject main = new JSONObject(response);
                // Both keys are required; a missing one throws, and the catch reports ERROR.
                String statuscode = main.getString("statuscode");
                String status = main.getString("status");
                // SUCCESS and FAILED pass the server's status text through. Any other code, e.g.
                // PENDING, is still forwarded as the result code, but with the fixed message
                // Server not Responding!.
                if (statuscode.equals("SUCCESS")) {
                    callback.onResult(statuscode, status);
                } else if (statuscode.equals("FAILED")) {
                    callback.onResult(statuscode, status);
                } else {
                    callback.onResult(statuscode, "Server not Responding!");
                }
            } else {
                // The bodies null, empty text and [] report ELSE without touching the JSON parser.
                callback.onResult("ELSE", "Server not Responding!");
            }
        } catch (Exception e) {
            callback.onResult("ERROR", "Something wrong happening!!");
            if (AppConstants.debugEnabled) android.util.Log.e(TAG, e.toString());
            ErrorLogger.logException(new Exception(lastRequest + " " + response));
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
                // Example: a 404 with a body gives ERROR with
                // AppConstants.resourceNotFoundMessage.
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
