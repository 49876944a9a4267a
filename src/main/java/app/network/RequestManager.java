/*
 * Lazily builds one shared request queue and hands it out under two getter names.
 */
package app.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley RequestQueue, made from the application context on first use.
 * getQueue and getRequestQueue are two names the request classes use for it.
 */
public class RequestManager {

    private static RequestManager instance;

    private final RequestQueue requestQueue;

    private RequestManager(Context context) {
        // The application context is used so that the queue, which lives as long as the process,
        // never holds on to an Activity.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * synchronized keeps two threads from building two queues; after the first call, the context
     * argument is ignored.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public RequestQueue getQueue() {
        return requestQueue;
    }
}
