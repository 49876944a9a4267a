/*
 * Asks the server for one status value and passes it to a listener. getInstance sets up the
 * singleton and its static prefs. checkCompletion then records the listener and request text and
 * queues an ApiRequest with no retries. The reply returns to onResponse, which reads the status
 * field of a JSON object, or to onErrorResponse, which maps HTTP codes to AppConstants messages.
 * Empty replies report ELSE; parse failures report ERROR and are logged with the request text.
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

public class CompletionChecker implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "CompletionChecker";
    public RequestQueue queue;
    public static CompletionChecker instance;
    /**
     * Holds the listener from the latest checkCompletion call; both handlers report to it.
     */
    public ResponseListener callback;
    public static AppPreferences prefs;
    public String lastRequest = "blank";

    public CompletionChecker(Context context) {
        queue = RequestManager.getInstance(context).getQueue();
    }

    /**
     * Creates the instance and the static prefs on the first call only; checkCompletion relies on
     * prefs being set here.
     */
    public static CompletionChecker getInstance(Context context) {
        if (instance == null) {
            instance = new CompletionChecker(context);
            prefs = new AppPreferences(context);
        }
        return instance;
    }

    public void checkCompletion(ResponseListener callback, String url, Map<String, String> params) {
        this.callback = callback;
        Request<String> request = new ApiRequest(prefs, url, params, this, this);
        if (AppConstants.debugEnabled) android.util.Log.e(TAG, url.toString() + params.toString());
        lastRequest = url.toString() + params.toString();
        // A 300000 ms timeout and zero retries mean a single attempt with a five-minute limit
        // before onErrorResponse runs.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0.0F));
        queue.add(request);
    }

    @Override
    public void onResponse(String response) {
        try {
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                // The body must be a JSON object; an array such as [1] makes the constructor
                // throw, and the catch reports ERROR.
                JSONObject json = new JSONObject(response);
                if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                    // A missing status key throws too. With {"status":"done"} the listener gets
                    // COMP and done.
                    String status = json.getString("status");
                    callback.onResult("COMP", status);
                }
            } else {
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
                // Codes without their own branch, e.g. 400, share the internal-server message in
                // the else branch.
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
