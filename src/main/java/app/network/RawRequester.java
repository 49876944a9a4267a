/*
 * Passes reply bodies through untouched: request posts the call, and read reports the body under
 * this class's tag.
 */
package app.network;

import android.content.Context;

import java.util.Map;

import app.listener.ResponseListener;

/**
 * A request whose reply goes to the caller unread, under the tag of its class (as
 * RawResponseFetcher does with "MOB"); the caller parses the body itself.
 */
public class RawRequester extends Requester {

    private final String tag;

    protected RawRequester(Context context, String tag) {
        super(context);
        this.tag = tag;
    }

    public void request(ResponseListener listener, String url, Map<String, String> params) {
        // Each call replaces the stored listener, so only the latest caller gets replies.
        post(listener, url, params);
    }

    @Override
    protected void read(String body) {
        // This never throws, but empty bodies ("null", "", "[]") still go to readEmpty and arrive
        // as ELSE, not under this tag.
        report(tag, body);
    }
}
