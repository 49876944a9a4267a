/*
 * Fetches offer settings and saves them in preferences rather than reporting a result. loadOffer
 * records the request text and queues an ApiRequest with no retries. onResponse reads enableoffer,
 * title and content from a JSON object and saves them through the static prefs created in
 * getInstance. onErrorResponse only sends the error and the request text to ErrorLogger.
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

public class OfferLoader implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "OfferLoader";
    public RequestQueue queue;
    public static OfferLoader instance;
    /**
     * Set only by getInstance, and used both for building requests and for saving the offer in
     * onResponse.
     */
    public static AppPreferences prefs;
    public String lastRequest = "blank";

    public OfferLoader(Context context) {
        queue = RequestManager.getInstance(context).getQueue();
    }

    public static OfferLoader getInstance(Context context) {
        if (instance == null) {
            instance = new OfferLoader(context);
            prefs = new AppPreferences(context);
        }
        return instance;
    }

    public void loadOffer(ResponseListener callback, String url, Map<String, String> params) {
        Request<String> request = new ApiRequest(prefs, url, params, this, this);
        if (AppConstants.debugEnabled) android.util.Log.e(TAG, url.toString() + params.toString());
        lastRequest = url.toString() + params.toString();
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0.0F));
        queue.add(request);
    }

    @Override
    public void onResponse(String response) {
        try {
            // The body must be a JSON object; anything else throws here and goes to the catch,
            // which only logs it.
            JSONObject obj = new JSONObject(response);
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                String enable = obj.getString("enableoffer");
                String title = obj.getString("title");
                String content = obj.getString("content");
                // All three keys must be present; if any is missing, getString throws and nothing
                // is saved.
                prefs.saveOffers(enable, title, content);
            }
        } catch (Exception e) {
            ErrorLogger.logException(new Exception(lastRequest + " " + response));
            if (AppConstants.debugEnabled) android.util.Log.e(TAG, e.toString());
        }
        if (AppConstants.debugEnabled) android.util.Log.e(TAG, "Response  :: " + response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // The only handling of a failed request: log the request text together with Volley's
            // error text.
            ErrorLogger.logException(new Exception(lastRequest + " " + error.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
