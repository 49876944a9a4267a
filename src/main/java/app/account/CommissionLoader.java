/*
 * Fetches commission data as a three-level tree of groups, providers and slabs and publishes it in
 * AppCache.providerGroups. getInstance creates the singleton and its static prefs once.
 * loadCommissions stores the listener and queues an ApiRequest whose success and error handlers
 * are this object. onResponse builds CommissionGroup, CommissionItem and CommissionSlab objects
 * from nested JSON arrays and reports COMM. onErrorResponse maps HTTP status codes to AppConstants
 * messages. Failures reach the listener as ERROR and are sent to ErrorLogger with the last request
 * text.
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
import app.model.CommissionGroup;
import app.model.CommissionItem;
import app.model.CommissionSlab;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommissionLoader implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "CommissionLoader";
    public RequestQueue queue;
    public static CommissionLoader instance;
    public ResponseListener callback;
    public static AppPreferences prefs;
    /**
     * Rebuilt on each response; after a successful parse it is the same list stored in
     * AppCache.providerGroups.
     */
    public List<CommissionGroup> providers;
    /**
     * Reassigned for each group during parsing, so after a reply it holds only the last group's
     * items; each CommissionGroup keeps its own list through setData.
     */
    public List<CommissionItem> providerItems;
    /**
     * Reassigned for each provider, so after a reply it holds only the last provider's slabs; each
     * CommissionItem keeps its own list through setSlabs.
     */
    public List<CommissionSlab> slabs;

    public String lastRequest = "blank";

    public CommissionLoader(Context context) {
        queue = RequestManager.getInstance(context).getQueue();
    }

    /**
     * Only the first call creates the instance and the shared prefs, so contexts passed on later
     * calls are ignored.
     */
    public static CommissionLoader getInstance(Context context) {
        if (instance == null) {
            instance = new CommissionLoader(context);
            prefs = new AppPreferences(context);
        }
        return instance;
    }

    public void loadCommissions(ResponseListener callback, String url, Map<String, String> params) {
        // Clears AppCache.commissionCache before sending; nothing in this class sets it again,
        // since parsed results go to AppCache.providerGroups.
        AppCache.commissionCache = null;
        this.callback = callback;
        // The loader is both the success and the error listener, so every reply comes back through
        // onResponse or onErrorResponse below.
        Request<String> request = new ApiRequest(prefs, url, params, this, this);
        if (AppConstants.debugEnabled) android.util.Log.e(TAG, url.toString() + params.toString());
        lastRequest = url.toString() + params.toString();
        // Five-minute timeout (300000 ms) and no retries, so each call makes a single attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0.0F));
        queue.add(request);
    }

    @Override
    public void onResponse(String response) {
        try {
            providers = new ArrayList<>();
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                // the response is a bare array, wrap it so it can be read as an object field
                StringBuffer sb = new StringBuffer("{\"listview\":" + response + "}");
                // Example: [{...},{...}] becomes {"listview":[{...},{...}]}, and getJSONArray
                // returns the two groups. A reply that is itself an object ends up as an object
                // under listview, so getJSONArray throws and the catch reports ERROR.
                JSONArray jsonArray = new JSONObject(sb.toString()).getJSONArray("listview");
                for (int i = 0; i < jsonArray.length(); i++) {
                    CommissionGroup item = new CommissionGroup();
                    JSONObject groupJson = jsonArray.getJSONObject(i);
                    item.setProviderType(groupJson.getString("providertype"));
                    item.setIcon(groupJson.getString("icon"));
                    // getInt and getBoolean throw on missing keys or values they cannot coerce, so
                    // one malformed group or provider fails the whole reply.
                    item.setProvidersCount(groupJson.getInt("providerscount"));
                    JSONArray providerArray = groupJson.getJSONArray("data");
                    // Each group gets its own item list and each item its own slab list.
                    providerItems = new ArrayList<>();
                    for (int j = 0; j < providerArray.length(); j++) {
                        CommissionItem provider = new CommissionItem();
                        JSONObject providerJson = providerArray.getJSONObject(j);
                        provider.setProviderName(providerJson.getString("providername"));
                        provider.setProviderCode(providerJson.getInt("providercode"));
                        provider.setPercent(providerJson.getBoolean("ispercent"));
                        provider.setCommission(providerJson.getString("commission"));
                        provider.setSlab(providerJson.getBoolean("isslab"));
                        // slabcount is copied as sent; it is not compared with the length of the
                        // slab array.
                        provider.setSlabCount(providerJson.getInt("slabcount"));
                        // Created even when isslab is false, so every CommissionItem gets a
                        // non-null, possibly empty, slab list.
                        slabs = new ArrayList<>();
                        // The slab array is read only when isslab is true, so a non-slab provider
                        // needs no slab key.
                        if (providerJson.getBoolean("isslab")) {
                            JSONArray slabArray = providerJson.getJSONArray("slab");
                            for (int k = 0; k < slabArray.length(); k++) {
                                CommissionSlab slab = new CommissionSlab();
                                JSONObject slabJson = slabArray.getJSONObject(k);
                                slab.setMin(slabJson.getInt("min"));
                                slab.setMax(slabJson.getInt("max"));
                                slab.setPercent(slabJson.getBoolean("ispercent"));
                                slab.setCommission(slabJson.getString("commission"));
                                slabs.add(slab);
                            }
                        }
                        provider.setSlabs(slabs);
                        providerItems.add(provider);
                    }
                    item.setData(providerItems);
                    providers.add(item);
                }
                // Published only after every group has parsed, so an exception midway leaves the
                // previous cache in place.
                AppCache.providerGroups = providers;
                // COMM is the success code; the message is the literal text null, not a null
                // reference.
                callback.onResult("COMM", "null");
            } else {
                // Unlike the award loader, empty markers report ERROR here and leave
                // AppCache.providerGroups unchanged.
                callback.onResult("ERROR", "Server not Responding!");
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
                // Example: a 503 with a body yields ERROR with AppConstants.maintenanceMessage,
                // and a 401 yields internalServerErrorMessage.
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
            // If building the message throws, the next line still gives the listener ERROR with
            // the internal-server message.
            e.printStackTrace();
            callback.onResult("ERROR", AppConstants.internalServerErrorMessage);
        }
        // Reported for every error.
        ErrorLogger.logException(new Exception(lastRequest + " " + error.toString()));
    }
}
