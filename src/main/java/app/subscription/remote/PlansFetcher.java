/*
 * Fetches subscription plans from a named service over the shared Volley queue and converts the
 * JSON reply into Plan objects. getInstance creates one shared object and the AppPreferences every
 * ApiRequest is built with. request records the listener and a description of the call, then
 * queues a single long attempt. Volley answers on this object: onResponse fills
 * SubscriptionCache.plans and reports SUCCESS, FAILED, ELSE or ERROR, and onErrorResponse turns
 * HTTP failures into AppConstants messages. Callbacks reach only the listener of the latest
 * request call.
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
import app.subscription.model.Plan;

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

public class PlansFetcher implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = PlansFetcher.class.getSimpleName();

    /**
     * Concatenation of service name and params from the most recent request. It is put in front of
     * each error sent to ErrorLogger, and is "blank" before any request.
     */
    public String lastRequest = "blank";
    public static PlansFetcher instance;
    public RequestQueue requestQueue;
    /**
     * Shared by all calls and set only by getInstance, which must run before request builds an
     * ApiRequest.
     */
    public static AppPreferences prefs;

    public ResponseListener listener;

    public List<Plan> plans;

    public Plan plan;

    public PlansFetcher(Context ctx) {
        requestQueue = RequestManager.getInstance(ctx).getRequestQueue();
    }

    /**
     * The first caller's Context creates both the instance and prefs. Any later Context is ignored
     * and the same object is returned.
     */
    public static PlansFetcher getInstance(Context ctx) {
        if (instance == null) {
            instance = new PlansFetcher(ctx);
            prefs = new AppPreferences(ctx);
        }
        return instance;
    }

    /**
     * Stores the listener on the shared object, so a newer call redirects the callbacks of any
     * request still pending.
     */
    public void request(ResponseListener listener, String serviceName, Map<String, String> params) {
        this.listener = listener;
        Request<String> request = new ApiRequest(prefs, serviceName, params, this, this);
        if(AppConstants.debugEnabled) {
            Log.e(TAG, serviceName.toString() + params.toString());
        }
        lastRequest = serviceName.toString() + params.toString();
        // Five minutes in milliseconds. Zero retries and a zero backoff multiplier mean one
        // attempt only; a timeout is reported once through onErrorResponse.
        int socketTimeout = 300000;
        // Long timeout, no retries, no backoff
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 0.0f);
        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Status codes are used only when a body came back. A 404 with data gives
            // resourceNotFoundMessage, while no response at all or a null body ends in the else
            // branch with internalServerErrorMessage.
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
        // Outside the try, so every error is logged with lastRequest whichever message was sent.
        ErrorLogger.log(new Exception(lastRequest + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // A new list on each reply keeps lists already placed in the cache unchanged by later
            // parsing.
            plans = new ArrayList<>();
            // Only these three exact strings are treated as empty; they yield "ELSE" and leave the
            // cache as it was. A null response throws here and becomes "ERROR" in the catch.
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
                // Exact, case-sensitive match. A missing Status stays "" and goes to FAILED.
                if (status.equals("SUCCESS")) {
                    // Info is taken as text and parsed again as an object. If it is absent or not
                    // an object, parsing throws, the catch reports ERROR and
                    // SubscriptionCache.plans is not touched.
                    JSONObject infoObject = new JSONObject(jsonObject.getString("Info"));

                    // If plans is absent the list stays empty, is cached, and SUCCESS is still
                    // reported.
                    if (infoObject.has("plans")) {
                        JSONArray plansArr = new JSONArray(infoObject.getString("plans"));
                        for (int i = 0; i < plansArr.length(); i++) {
                            JSONObject row = plansArr.getJSONObject(i);
                            String packagename = "";
                            if (row.has("packagename")) {
                                packagename = row.getString("packagename");
                            }

                            // getString turns numbers into text, so a JSON amount of 199 becomes
                            // "199". Any key missing from a row stays "".
                            String amount = "";
                            if (row.has("amount")) {
                                amount = row.getString("amount");
                            }

                            String amount_3 = "";
                            if (row.has("amount_3")) {
                                amount_3 = row.getString("amount_3");
                            }

                            String amount_6 = "";
                            if (row.has("amount_6")) {
                                amount_6 = row.getString("amount_6");
                            }

                            String amount_12 = "";
                            if (row.has("amount_12")) {
                                amount_12 = row.getString("amount_12");
                            }

                            String description = "";
                            if (row.has("description")) {
                                description = row.getString("description");
                            }

                            String packageid = "";
                            if (row.has("packageid")) {
                                packageid = row.getString("packageid");
                            }

                            // Arguments follow the constructor order: name, the four amount fields
                            // in turn, description, then id. This field ends up holding the last
                            // row parsed.
                            plan = new Plan(packagename, amount, amount_3, amount_6, amount_12, description, packageid);
                            plans.add(plan);
                        }
                    }
                    // Assigned only after every row has parsed, so one bad row leaves the previous
                    // cached plans in place.
                    SubscriptionCache.plans = plans;
                    listener.onResult("SUCCESS", "Load");
                } else {
                    // Any non-SUCCESS status also replaces the cache, with an empty list.
                    SubscriptionCache.plans = plans;
                    listener.onResult("FAILED", "No Record Found!");
                }
            }
        } catch (Exception e) {
            // The whole response is logged with lastRequest, so the payload that broke parsing can
            // be seen.
            listener.onResult("ERROR", "Something wrong happening!!");
            ErrorLogger.log(new Exception(lastRequest + " " + response));
            if(AppConstants.debugEnabled) {
                Log.e(TAG, e.toString());
            }
        }
        // Runs after every path, including the catch, and only in debug builds.
        if(AppConstants.debugEnabled) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

}
