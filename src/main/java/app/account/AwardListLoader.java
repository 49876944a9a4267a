/*
 * Sends award-list requests through a Volley queue and turns the reply into AwardItem objects. A
 * caller gets the singleton with getInstance, then calls loadAwards with a listener. Volley later
 * calls onResponse or onErrorResponse on this same object. These handlers parse or classify the
 * outcome, store any list in AppCache.awards and report a code and a message to the stored
 * listener. The static prefs and the fields callback and lastRequest are shared by every request
 * made through the instance.
 */
package app.account;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.logging.ErrorLogger;

import app.cache.AppCache;
import app.common.AppConstants;
import app.listener.ResponseListener;
import app.model.AwardItem;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AwardListLoader implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "AwardListLoader";
    public RequestQueue queue;
    public static AwardListLoader instance;
    /**
     * Replaced on every loadAwards call; both handlers report to whatever listener is stored here
     * when they run.
     */
    public ResponseListener callback;
    public static AppPreferences prefs;
    public List<AwardItem> awards;
    /**
     * Holds the url text followed by the params map text, e.g. the url then {id=7}, so error
     * reports show which request failed; it reads blank until the first load.
     */
    public String lastRequest = "blank";

    public AwardListLoader(Context context) {
        queue = RequestManager.getInstance(context).getQueue();
    }

    /**
     * Creates the singleton and the static prefs together, once. prefs stays null until this runs,
     * so a loader built only with the public constructor passes a null prefs to ApiRequest.
     */
    public static AwardListLoader getInstance(Context context) {
        if (instance == null) {
            instance = new AwardListLoader(context);
            prefs = new AppPreferences(context);
        }
        return instance;
    }

    public void loadAwards(ResponseListener callback, String url, Map<String, String> params) {
        this.callback = callback;
        Request<String> request = new ApiRequest(prefs, url, params, this, this);
        if (AppConstants.debugEnabled) android.util.Log.e(TAG, url.toString() + params.toString());
        lastRequest = url.toString() + params.toString();
        // Volley waits up to 300000 ms (five minutes) and makes zero retries, so a slow server
        // yields one timeout error rather than a repeated request.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0.0F));
        queue.add(request);
    }

    @Override
    public void onResponse(String response) {
        try {
            // A fresh list on each response, so rows from an earlier reply never carry over.
            awards = new ArrayList<>();
            // The bodies null, empty text and [] all count as no records.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONArray arr = new JSONArray(response);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject row = arr.getJSONObject(i);
                    AwardItem item = new AwardItem();
                    // getString throws if any of the six keys is missing, which sends the whole
                    // reply to the catch. AppCache.awards then keeps its previous value, because
                    // it is assigned only after the loop.
                    item.setUser(row.getString("user"));
                    item.setAwardedAmount(row.getString("awardedamount"));
                    item.setDescription(row.getString("description"));
                    item.setSchemeName(row.getString("schemename"));
                    item.setTimestamp(row.getString("timestamp"));
                    item.setParent(row.getString("parent"));
                    awards.add(item);
                }
                // Example: a two-object array leaves two items here and reports WIN with Load.
                AppCache.awards = awards;
                callback.onResult("WIN", "Load");
            } else {
                // The empty list is stored too, so code reading the cache sees no awards rather
                // than earlier ones.
                AppCache.awards = awards;
                callback.onResult("ELSE", "No Record Found!");
            }
        } catch (Exception e) {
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
                // Only 404, 500, 503 and 504 get their own messages; any other status, such as 401
                // or 502, falls to the else branch.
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
