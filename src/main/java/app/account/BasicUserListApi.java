/*
 * Asks a server endpoint for a list of users through a shared Volley request queue and turns the
 * JSON array in the reply into UserModel objects, which it stores in AppCache.users. A caller gets
 * the shared instance from getInstance and then calls request with a ResponseListener. Volley
 * later calls onResponse or onErrorResponse on this same object, and each of these reports back
 * through that listener with a tag string and a message. Each request overwrites the listener and
 * lastRequest fields, so results go to whichever listener made the latest call.
 */
package app.account;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cache.AppCache;
import app.common.AppConstants;
import app.listener.ResponseListener;
import app.logging.ErrorLogger;
import app.model.UserModel;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.prefs.AppPreferences;

public class BasicUserListApi implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "BasicUserListApi";
    /**
     * Created on the first getInstance call, together with prefs. Later calls return this same
     * object and ignore the context they pass.
     */
    public static BasicUserListApi instance;
    public RequestQueue requestQueue;
    public static AppPreferences prefs;
    public ResponseListener listener;
    /**
     * Holds the endpoint and params of the latest request joined into one string, which is added
     * to error logs. It stays "blank" until request has run.
     */
    public String lastRequest = "blank";
    /**
     * Holds the users parsed from the latest reply. Every onResponse call replaces it with a fresh
     * list before parsing.
     */
    public List<UserModel> users;
    public BasicUserListApi(Context context) {
        requestQueue = RequestManager.getInstance(context).getRequestQueue();
    }
    public static BasicUserListApi getInstance(Context context){
        if(instance == null){
            instance = new BasicUserListApi(context);
            prefs = new AppPreferences(context);
        }
        return instance;
    }
    /**
     * Stores the listener, builds an ApiRequest that uses this object as both its success and
     * error callback, and adds it to the queue.
     */
    public void request(ResponseListener responseListener, String endpoint, final Map<String, String> params){
        this.listener = responseListener;
        ApiRequest apiRequest = new ApiRequest(prefs, endpoint, params,  this,  this);
        if(AppConstants.debugEnabled)
            Log.e(TAG, endpoint.toString()+params.toString());
        lastRequest =  endpoint.toString()+params.toString();
        // Sets a 300000 ms (five-minute) timeout with zero retries and no backoff, so a failed
        // call is reported once and never resent.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0f));
        requestQueue.add(apiRequest);
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        try {
            // Maps an error by status only when it carries an HTTP response with a body. For
            // example, 503 gives maintenanceMessage, while 401 falls through to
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
            // If mapping throws, the listener still gets an ERROR callback with the generic server
            // message.
            e.printStackTrace();
            listener.onResult("ERROR", AppConstants.internalServerErrorMessage);
        }
        // Runs after every error path and attaches the failed request string to the logged
        // exception.
        ErrorLogger.log( new Exception(lastRequest+" "+volleyError.toString()));
    }

    @Override
    public void onResponse(String users) {
        try {
            this.users = new ArrayList<>();
            // Treats the literal replies "null", "" and "[]" as empty. A null body throws here and
            // ends in the catch instead.
            if(users.equals("null") || users.equals("") || users.equals("[]")){
                listener.onResult("ELSE", "Server not Responding!");
            }
            else{
                // A reply of two objects yields two UserModel entries. Each element needs
                // username, name, balance and userid as fields, or getString throws and the whole
                // reply goes to the catch.
                JSONArray userArr = new JSONArray(users);
                for(int i = 0; i < userArr.length(); i++){
                    JSONObject user =  userArr.getJSONObject(i);
                    UserModel current = new UserModel();
                    current.setUsername(user.getString("username"));
                    current.setName(user.getString("name"));
                    current.setBalance(user.getString("balance"));
                    current.setUserId(user.getString("userid"));
                    this.users.add(current);
                }
                // Replaces the cache only after every element has parsed. A failure partway
                // through leaves AppCache.users unchanged, while this.users keeps the entries read
                // so far.
                AppCache.users = this.users;
                listener.onResult("USER", "Load");
            }
        } catch (Exception e) {
            listener.onResult("ERROR", "Something wrong happening!!");
            ErrorLogger.log( new Exception(lastRequest+" "+users));
            if(AppConstants.debugEnabled)
                Log.e(TAG, e.toString());
        }

        // Logs every reply in debug builds, after the listener has been called.
        if(AppConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + users);
    }


}
