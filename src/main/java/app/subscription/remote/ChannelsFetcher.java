/*
 * Requests a channel list from a named service through the shared Volley queue and turns the JSON
 * reply into Channel objects. getInstance builds one shared object and the AppPreferences handed
 * to every ApiRequest. request stores the caller's listener, records the call for error logs and
 * queues it; Volley then calls onResponse or onErrorResponse on this same object. onResponse
 * parses the reply, stores the list in SubscriptionCache.channels and reports an outcome tag plus
 * message to the listener. onErrorResponse maps HTTP failures to AppConstants messages.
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
import app.subscription.cache.SubscriptionCache;
import app.subscription.model.Channel;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelsFetcher implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = ChannelsFetcher.class.getSimpleName();

    /**
     * Service name and params of the latest request, joined with no separator. It is put in front
     * of every logged error so a failure can be matched to its call, and stays "blank" until the
     * first request.
     */
    public String lastRequest = "blank";
    public static ChannelsFetcher instance;
    public RequestQueue requestQueue;
    /**
     * Static and assigned only inside getInstance, so request depends on getInstance having
     * created the instance first.
     */
    public static AppPreferences prefs;

    public ResponseListener listener;

    public List<Channel> channels;

    public Channel channel;

    public ChannelsFetcher(Context ctx) {
        requestQueue = RequestManager.getInstance(ctx).getRequestQueue();
    }

    /**
     * Lazy singleton: the Context of the first call builds the instance and prefs, and later calls
     * return that same object and ignore their Context.
     */
    public static ChannelsFetcher getInstance(Context ctx) {
        if (instance == null) {
            instance = new ChannelsFetcher(ctx);
            prefs = new AppPreferences(ctx);
        }
        return instance;
    }

    /**
     * Replaces the stored listener, so every callback, including one for an earlier request still
     * in flight, goes to the listener of the most recent call.
     */
    public void request(ResponseListener listener, String serviceName, Map<String, String> params) {
        this.listener = listener;
        Request<String> request = new ApiRequest(prefs, serviceName, params, this, this);
        if(AppConstants.debugEnabled) {
            Log.e(TAG, serviceName.toString() + params.toString());
        }
        lastRequest = serviceName.toString() + params.toString();
        // 300000 ms is five minutes. With zero retries and a backoff multiplier of zero, Volley
        // makes a single attempt that may wait that long before a timeout reaches onErrorResponse.
        int socketTimeout = 300000;
        // Long timeout, no retries, no backoff
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 0.0f);
        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Only a response with a body is mapped by status code. For example, a 503 with data
            // gives maintenanceMessage, while a 503 whose data is null falls to the else branch
            // and gets internalServerErrorMessage.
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
        // Runs after whichever branch ran, so each error is logged together with the request that
        // caused it.
        ErrorLogger.log(new Exception(lastRequest + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // A new list for each reply, so a list already handed to the cache is not changed by
            // later parsing.
            channels = new ArrayList<>();
            // These exact bodies count as empty and are answered with "ELSE" without touching the
            // cache. A null response throws on equals and ends in the catch as "ERROR".
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                listener.onResult("ELSE", "No Record Found!");
            } else {
                JSONObject jsonObject = new JSONObject(response);
                String remark = "";
                if (jsonObject.has("Remark")) {
                    remark = jsonObject.getString("Remark");
                }
                String status = "";
                if (jsonObject.has("Status")) {
                    status = jsonObject.getString("Status");
                }
                // A missing Status leaves it "", so it takes the FAILED path like any value other
                // than exactly SUCCESS.
                if (status.equals("SUCCESS")) {
                    // Info is read as a string and parsed again, so it must hold a JSON object. If
                    // Info is absent or not an object, the exception goes to the catch and the
                    // cache keeps its previous value.
                    JSONObject infoObject = new JSONObject(jsonObject.getString("Info"));

                    // Without channelslist the loop is skipped and an empty list is cached, yet
                    // the result is still SUCCESS.
                    if (infoObject.has("channelslist")) {
                        JSONArray channelsArr = new JSONArray(infoObject.getString("channelslist"));
                        for (int i = 0; i < channelsArr.length(); i++) {
                            JSONObject row = channelsArr.getJSONObject(i);
                            String channelname = "";
                            if (row.has("channelname")) {
                                channelname = row.getString("channelname");
                            }

                            String category = "";
                            if (row.has("category")) {
                                category = row.getString("category");
                            }

                            // Absent keys stay "", so a row {"category":"News"} yields a Channel
                            // with an empty name. After the loop this field holds the last row.
                            channel = new Channel(channelname, category);
                            channels.add(channel);
                        }
                    }
                    // Assigned only after the whole loop, so a row that fails to parse leaves the
                    // earlier cached list in place.
                    SubscriptionCache.channels = channels;
                    listener.onResult("SUCCESS", "Load");
                } else {
                    SubscriptionCache.channels = channels;
                    listener.onResult("FAILED", "No Record Found!");
                }
            }
        } catch (Exception e) {
            // Logs the full response body behind lastRequest, so the payload that failed to parse
            // can be inspected.
            listener.onResult("ERROR", "Something wrong happening!!");
            ErrorLogger.log(new Exception(lastRequest + " " + response));
            if(AppConstants.debugEnabled) {
                Log.e(TAG, e.toString());
            }
        }
        // Outside the try, so the raw response is logged in debug builds whichever branch ran.
        if(AppConstants.debugEnabled) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

}
