/*
 * Sends one status request through the shared Volley queue and reports the server's answer to a
 * listener. sendRequest stores the listener and request text in fields, and this object receives
 * both the reply and any failure. Unlike LoginManager it saves nothing and maps the server's codes
 * to its own callback codes.
 */
package app.account;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.listener.ResponseListener;
import app.common.AppConstants;
import app.logging.ErrorLogger;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.prefs.AppPreferences;

/**
 * Acts as both listener slots of its own ApiRequest, so a reply always returns here and is
 * delivered to whichever listener the latest sendRequest installed.
 */
public class StatusRequester implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "StatusRequester";

    public static StatusRequester instance;

    public RequestQueue requestQueue;

    public static AppPreferences prefs;

    public ResponseListener listener;

    public String lastRequest = "blank";

    /**
     * Keeps no context and does not set prefs; getInstance assigns prefs on first use.
     */
    public StatusRequester(Context context) {
        requestQueue = RequestManager.getInstance(context).getRequestQueue();
    }

    public static StatusRequester getInstance(Context context) {
        if (instance == null) {
            instance = new StatusRequester(context);
            prefs = new AppPreferences(context);
        }
        return instance;
    }

    /**
     * Replaces the listener and records the url plus params in lastRequest for error reports, then
     * queues a single attempt.
     */
    public void sendRequest(final ResponseListener listener, final String url, final Map<String, String> params) {
        this.listener = listener;

        Request<String> jsObjRequest = new ApiRequest(prefs, url, params,
                this, this);

        if (AppConstants.debugEnabled)
            Log.e(TAG, url.toString() + params.toString());

        lastRequest = url.toString() + params.toString();

        // One attempt with a five-minute timeout, no retries and no backoff, the same policy
        // LoginManager uses.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                0,
                0.0F));

        requestQueue.add(jsObjRequest);

    }

    /**
     * Same mapping as LoginManager: 404, 500, 503 and 504 get their own messages, any other
     * response gets the generic one, and ErrorLogger is called afterwards on every path.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;

            if (networkResponse != null && networkResponse.data != null) {
                switch (networkResponse != null ? networkResponse.statusCode : 0) {
                    case 404:
                        listener.onResult("ERROR",
                                AppConstants.resourceNotFoundMessage);
                        break;
                    case 500:
                        listener.onResult("ERROR",
                                AppConstants.genericErrorMessage);
                        break;
                    case 503:
                        listener.onResult("ERROR",
                                AppConstants.maintenanceMessage);
                        break;
                    case 504:
                        listener.onResult("ERROR",
                                AppConstants.gatewayTimeoutMessage);
                        break;
                    default:
                        listener.onResult("ERROR",
                                AppConstants.internalServerErrorMessage);
                        break;
                }

                if (AppConstants.debugEnabled)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                // No HTTP response (timeout, no connection): the one callback for it.
                listener.onResult("ERROR", AppConstants.internalServerErrorMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onResult("ERROR",
                    AppConstants.internalServerErrorMessage);
        }
        ErrorLogger.log(new Exception(lastRequest+" "+error.toString()));
    }

    /**
     * Sends the listener one result per reply: "ELSE" for an empty body, a mapped code for a
     * parsed one, or "ERROR" when parsing fails.
     */
    @Override
    public void onResponse(String response) {

        try {
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                listener.onResult("ELSE",
                        "Server not Responding!");

            } else {
                JSONObject result = new JSONObject(response);

                String statusCode = result.getString("statuscode");
                String status = result.getString("status");

                // A SUCCESS from the server reaches the listener as "REJECT" together with the
                // server's status text.
                if (statusCode.equals("SUCCESS")) {
                    listener.onResult("REJECT",
                            status);
                } else if (statusCode.equals("FAILED")) {
                    listener.onResult(statusCode, status);
                } else {
                    // Other codes keep the server's code but replace its text with a fixed
                    // message.
                    listener.onResult(statusCode, "Server not Responding!");
                }

            }
        } catch (Exception e) {
            // On failure the report to ErrorLogger carries the raw reply rather than the exception
            // text.
            listener.onResult("ERROR",
                    "Something wrong happening!!");
            if(AppConstants.debugEnabled)
            Log.e(TAG, e.toString());
            ErrorLogger.log(new Exception(lastRequest+" "+response));
        }

        if(AppConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + response);
    }
}
