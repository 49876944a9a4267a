/*
 * Wraps a Volley POST so that a caller's parameter map goes out as the form body and the raw reply
 * text comes back to one listener. Requester builds one per call and passes itself as both
 * listener and error listener. Errors take Volley's usual path to the error listener, and success
 * goes through parseNetworkResponse to deliverResponse.
 */
package app.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.prefs.AppPreferences;

/**
 * The Volley request every request class sends: a POST of the parameters as a form
 * (application/x-www-form-urlencoded, as AddBalanceActivity.postForm sends its call), whose reply
 * body reaches the listener unchanged as UTF-8 text. The URL goes through ServerSetting.redirect.
 */
public class ApiRequest extends Request<String> {

    private final Map<String, String> params;
    private final Response.Listener<String> listener;

    public ApiRequest(AppPreferences prefs, String url, Map<String, String> params,
                      Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The redirect is applied once, here, so the URL is fixed before the request is queued.
        super(Method.POST, ServerSetting.redirect(url), errorListener);
        this.params = params;
        this.listener = listener;
        // Every call asks the server again; a reply is never taken from Volley's cache.
        setShouldCache(false);
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley form-encodes this map into the body; the map is sent as given, and later changes
        // to it before sending are included.
        return params;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The bytes are always decoded as UTF-8, whatever charset the response headers name.
        return Response.success(new String(response.data, StandardCharsets.UTF_8),
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Volley calls this on the main thread by default, so the listener may touch views.
        listener.onResponse(response);
    }
}
