/*
 * Sends a status query through the shared Volley queue and passes the statuscode and status fields
 * of the JSON reply to a ResponseListener. getInstance creates the single instance and its
 * AppPreferences. request saves the listener and queues an ApiRequest whose callbacks are this
 * object, and each reply is reported to the listener saved by the latest request.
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

public class StatusApi implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "StatusApi";

    public static StatusApi instance;
    public RequestQueue requestQueue;
    public static AppPreferences prefs;
    public ResponseListener listener;
    /**
     * Holds the endpoint and params of the latest request, which is attached to error logs. It
     * stays "blank" until the first request.
     */
    public String lastRequest = "blank";

    public StatusApi(Context context){
        requestQueue = RequestManager.getInstance(context).getRequestQueue();
    }
    public static StatusApi getInstance(Context context){
        if(instance == null){
            instance = new StatusApi(context);
            prefs = new AppPreferences(context);
        }
        return instance;
    }
    /**
     * Replaces the stored listener on every call, before the request is queued.
     */
    public void request(ResponseListener responseListener, String endpoint, final Map<String, String> params){
        this.listener = responseListener;
        ApiRequest apiRequest = new ApiRequest(prefs, endpoint, params,  this,  this);
        if(AppConstants.debugEnabled)
            Log.e(TAG, endpoint.toString()+params.toString());
        lastRequest =  endpoint.toString()+params.toString();
        // Sets a five-minute timeout with zero retries, so a slow call is not repeated.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0f));
        requestQueue.add(apiRequest);
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Every error gets this same connection message, whatever its HTTP status, and no status
        // mapping is done here.
        listener.onResult("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
        if(AppConstants.debugEnabled)
            Log.e(TAG, "onErrorResponse  :: " + volleyError.toString());
        // Logs the error string together with the request that failed.
        ErrorLogger.log( new Exception(lastRequest+" "+volleyError.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // Treats the literal replies "null", "" and "[]" as no answer. A null body throws into
            // the catch.
            if(response.equals("null") || response.equals("") || response.equals("[]")){
                listener.onResult("ELSE", "Server not Responding!");
                // Sends an empty reply to ErrorLogger as well, tagged with the request.
                ErrorLogger.log( new Exception(lastRequest+" "+response));
            }
            else {
                // Needs string fields statuscode and status. If either is missing, the catch
                // handles it.
                JSONObject statusObj = new JSONObject(response);
                String statuscode = statusObj.getString("statuscode");
                String status = statusObj.getString("status");
                // The statuscode becomes the tag. SUCCESS and FAILED carry the server's status
                // text, and any other code comes with a fixed message.
                if(statuscode.equals("SUCCESS"))
                    listener.onResult(statuscode, status);
                else if(statuscode.equals("FAILED"))
                    listener.onResult(statuscode, status);
                else
                    listener.onResult(statuscode, "Server not Responding!");
            }

        } catch (Exception e) {
            // Reports ERROR, then logs the raw reply together with the request.
            listener.onResult("ERROR", "Something wrong happening!!");
            if(AppConstants.debugEnabled)
                Log.e(TAG, e.toString());
            ErrorLogger.log( new Exception(lastRequest+" "+response));
        }

        if(AppConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + response);
    }


}
