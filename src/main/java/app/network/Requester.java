/*
 * Drives one round trip for every request class. post stores the listener and a description of the
 * call, then queues an ApiRequest that calls back into this object. A reply goes through
 * onResponse to readEmpty or the subclass's read, and a failure goes through onErrorResponse; both
 * end in report, which calls the stored listener. Because listener and lastRequest are instance
 * fields of a shared singleton, overlapping calls report to whichever listener was stored last.
 */
package app.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import app.common.AppConstants;
import app.listener.ResponseListener;
import app.logging.ErrorLogger;
import app.prefs.AppPreferences;

/**
 * What the request classes written after app.account's share, in their pattern: each is a singleton
 * made by getInstance(Context) with the app's queue and preferences; a call keeps the latest listener
 * and sends one ApiRequest with a five-minute timeout and no retry. The reply reaches the listener as
 * (tag, message): read() reports a body; an empty one ("null", "" or "[]") gives ("ELSE", "No Record
 * Found!"), one that can't be read ("ERROR", "Something wrong happening!!"), an HTTP error status
 * ("ERROR", its message), no response at all (timeout, refused connection) the internal server error
 * message.
 */
public abstract class Requester implements Response.Listener<String>, Response.ErrorListener {

    protected final RequestQueue queue;
    protected final AppPreferences prefs;
    protected ResponseListener listener;
    /**
     * Holds "blank" until the first post; after that it is only used to label logged failures.
     */
    protected String lastRequest = "blank";

    protected Requester(Context context) {
        queue = RequestManager.getInstance(context).getRequestQueue();
        prefs = new AppPreferences(context);
    }

    protected void post(ResponseListener listener, String url, Map<String, String> params) {
        this.listener = listener;
        // The map is appended through its toString, so a url followed by {a=1} is what the logs
        // show.
        lastRequest = url + params;
        if (AppConstants.debugEnabled) Log.e(getClass().getSimpleName(), lastRequest);
        ApiRequest request = new ApiRequest(prefs, url, params, this, this);
        // 300000 ms is the five-minute timeout; 0 retries and a 0 backoff multiplier mean one
        // attempt only.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0f));
        queue.add(request);
    }

    /** Reads a body that isn't empty and reports what it holds; a failure to read it is reported as ERROR. */
    protected abstract void read(String body) throws Exception;

    /**
     * Subclasses may override this to treat an empty reply differently; the default ignores the
     * body.
     */
    protected void readEmpty(String body) {
        report("ELSE", "No Record Found!");
    }

    protected void report(String tag, String message) {
        // post must have run first, or there is no listener to call.
        listener.onResult(tag, message);
    }

    @Override
    public void onResponse(String body) {
        try {
            // Only these exact texts count as empty, so " []" or "{}" go to read.
            if (body.equals("null") || body.equals("") || body.equals("[]")) {
                readEmpty(body);
            } else {
                read(body);
            }
        } catch (Exception e) {
            // The catch also covers exceptions thrown while reporting, so a listener that throws
            // gets a second call with ERROR.
            report("ERROR", "Something wrong happening!!");
            ErrorLogger.log(new Exception(lastRequest + " " + body));
        }
        if (AppConstants.debugEnabled) Log.e(getClass().getSimpleName(), "Response  :: " + body);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // networkResponse is null when nothing came back, such as a timeout or a refused
        // connection, which maps to 0 and so to the default message.
        report("ERROR", errorMessage(error.networkResponse != null ? error.networkResponse.statusCode : 0));
        ErrorLogger.log(new Exception(lastRequest + " " + error));
    }

    /**
     * The message an HTTP error status gives: 404, 500, 503 and 504 have their own, any other code
     * (0 for no response) the internal server error message.
     */
    public static String errorMessage(int statusCode) {
        // For example, 503 gives maintenanceMessage, while 401 or 0 give
        // internalServerErrorMessage.
        switch (statusCode) {
            case 404: return AppConstants.resourceNotFoundMessage;
            case 500: return AppConstants.genericErrorMessage;
            case 503: return AppConstants.maintenanceMessage;
            case 504: return AppConstants.gatewayTimeoutMessage;
            default: return AppConstants.internalServerErrorMessage;
        }
    }
}
