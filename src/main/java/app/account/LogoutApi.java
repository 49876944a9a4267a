/*
 * Sends a logout call through the shared Volley queue and reports the JSON status object in the
 * reply back through a ResponseListener. getInstance creates the single instance and its
 * AppPreferences. request stores the listener and queues an ApiRequest whose success and error
 * callbacks are this object. onResponse reads the statuscode and status fields from the reply, and
 * onErrorResponse turns HTTP failures into fixed messages.
 */
package app.account;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONObject;

import app.common.AppConstants;
import app.listener.ResponseListener;
import app.logging.ErrorLogger;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.prefs.AppPreferences;

public class LogoutApi implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "LogoutApi";

    public static LogoutApi instance;
    public RequestQueue requestQueue;
    public static AppPreferences prefs;
    public ResponseListener listener;
    /**
     * Holds the endpoint and params of the latest request as one string, which is attached to
     * logged errors. It stays "blank" until the first request.
     */
    public String lastRequest = "blank";

    public LogoutApi(Context context){
        requestQueue = RequestManager.getInstance(context).getRequestQueue();
    }
    public static LogoutApi getInstance(Context context){
        if(instance == null){
            instance = new LogoutApi(context);
            prefs = new AppPreferences(context);
        }
        return instance;
    }
    /**
     * Each call replaces the stored listener, so callbacks go to the caller of the most recent
     * request.
     */
    public void request(ResponseListener responseListener, String endpoint, final Map<String, String> params){
        this.listener = responseListener;
        ApiRequest apiRequest = new ApiRequest(prefs, endpoint, params,  this,  this);
        if(AppConstants.debugEnabled)
            Log.e(TAG, endpoint.toString()+params.toString());
        lastRequest =  endpoint.toString()+params.toString();
        // Keeps the five-minute timeout but uses Volley's default retry count and backoff
        // multiplier, so a logout that times out can be sent again.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(apiRequest);
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        try {
            // Only errors that carry an HTTP response with a body are mapped by status code. For
            // example, 404 gives resourceNotFoundMessage, and codes outside the four listed give
            // internalServerErrorMessage.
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
            // Any exception while mapping still ends in one ERROR callback with the generic
            // message.
            e.printStackTrace();
            listener.onResult("ERROR", AppConstants.internalServerErrorMessage);
        }
        // Logged on every error path, with the request string as context.
        ErrorLogger.log( new Exception(lastRequest+" "+volleyError.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // Treats the literal strings "null", "" and "[]" as no reply. A null body throws and
            // is handled in the catch.
            if(response.equals("null") || response.equals("") || response.equals("[]")){
                listener.onResult("ELSE", "Server not Responding!");
            }
            else {
                // The reply must be a JSON object with string fields statuscode and status. If
                // either field is missing, a JSONException goes to the catch.
                JSONObject statusObj = new JSONObject(response);
                String statuscode = statusObj.getString("statuscode");
                String status = statusObj.getString("status");
                // SUCCESS and FAILED both reach the listener under the LOGOUT tag with the
                // server's status text. Any other code, such as "PENDING", becomes the tag itself
                // and comes with a fixed message.
                if(statuscode.equals("SUCCESS"))
                    listener.onResult("LOGOUT", status);
                else if(statuscode.equals("FAILED"))
                    listener.onResult("LOGOUT", status);
                else
                    listener.onResult(statuscode, "Server not Responding!");
            }

        } catch (Exception e) {
            // Parse failures report ERROR and log the raw reply together with the request string.
            listener.onResult("ERROR", "Something wrong happening!!");
            ErrorLogger.log( new Exception(lastRequest+" "+response));

            if(AppConstants.debugEnabled)
                Log.e(TAG, e.toString());
        }

        // Logs every reply in debug builds, whatever branch ran.
        if(AppConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + response);
    }


}
