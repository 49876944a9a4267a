/*
 * Posts a remark request through the shared Volley queue and passes the Status and Remark fields
 * of the JSON reply to a ResponseListener. getInstance creates the single instance and its
 * AppPreferences. request saves the listener and queues an ApiRequest whose success and error
 * callbacks are this object. Because the listener and lastRequest fields are overwritten on every
 * request, a reply is reported to the most recent caller.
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

public class RemarkApi implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "RemarkApi";

    public static RemarkApi instance;
    public RequestQueue requestQueue;
    public static AppPreferences prefs;
    public ResponseListener listener;
    /**
     * Holds the endpoint and params of the latest request as one string, which is attached to
     * error logs. It stays "blank" before the first request.
     */
    public String lastRequest = "blank";

    public RemarkApi(Context context){
        requestQueue = RequestManager.getInstance(context).getRequestQueue();
    }
    public static RemarkApi getInstance(Context context){
        if(instance == null){
            instance = new RemarkApi(context);
            prefs = new AppPreferences(context);
        }
        return instance;
    }
    /**
     * Stores the listener first, so the callbacks for this request can reach it.
     */
    public void request(ResponseListener responseListener, String endpoint, final Map<String, String> params){
        this.listener = responseListener;
        ApiRequest apiRequest = new ApiRequest(prefs, endpoint, params,  this,  this);
        if(AppConstants.debugEnabled)
            Log.e(TAG, endpoint.toString()+params.toString());
        lastRequest =  endpoint.toString()+params.toString();
        // Sets a 300000 ms timeout with zero retries and no backoff, so one attempt is made.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0f));
        requestQueue.add(apiRequest);
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        try {
            // Maps an error by status only when an HTTP response with a body came back. For
            // example, 500 gives genericErrorMessage, and unlisted codes give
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
            // A failure during mapping still ends in one ERROR callback.
            e.printStackTrace();
            listener.onResult("ERROR", AppConstants.internalServerErrorMessage);
        }
        // Logged on every error path, with the failed request string.
        ErrorLogger.log( new Exception(lastRequest+" "+volleyError.toString()));
    }

    @Override
    public void onResponse(String message) {
        try {
            // Treats the literal replies "null", "" and "[]" as no answer, while a null body
            // throws into the catch.
            if(message.equals("null") || message.equals("") || message.equals("[]")){
                listener.onResult("ELSE", "Server not Responding!");
            }
            else {
                // The field names here are capitalized, "Status" and "Remark". A reply without
                // either field throws a JSONException.
                JSONObject msgObj = new JSONObject(message);
                String statu = msgObj.getString("Status");
                String msg = msgObj.getString("Remark");
                // Passes the server's Status value as the tag. SUCCESS and FAILED carry the Remark
                // text, and any other value keeps its tag but gets a fixed message.
                if(statu.equals("SUCCESS"))
                    listener.onResult(statu, msg);
                else if(statu.equals("FAILED"))
                    listener.onResult(statu, msg);
                else
                    listener.onResult(statu, "Server not Responding!");
            }

        } catch (Exception e) {
            // Reports ERROR to the listener before the debug log and the error log run.
            listener.onResult("ERROR", "Something wrong happening!!");
            if(AppConstants.debugEnabled)
                Log.e(TAG, e.toString());
            // Attaches the raw reply to the request string so the failed input can be seen in the
            // log.
            ErrorLogger.log( new Exception(lastRequest+" "+message));
        }

        // Logs every reply in debug builds.
        if(AppConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + message);
    }


}
