/*
 * Keeps one shared requester tagged "INFO". getInstance builds it lazily, once, and all request
 * work beyond the tag is left to RawRequester.
 */
package app.core.plan.request;

import android.content.Context;

import app.network.RawRequester;

/**
 * Sends the prepaid number information request; the reply body reaches the caller under "INFO".
 */
public class PrepaidInfoRequester extends RawRequester {

    public static PrepaidInfoRequester instance;

    public PrepaidInfoRequester(Context context) {
        super(context, "INFO");
    }

    public static PrepaidInfoRequester getInstance(Context context) {
        // The context of the first call builds the instance; later calls reuse that object and
        // ignore their own context.
        if (instance == null) {
            instance = new PrepaidInfoRequester(context);
        }
        return instance;
    }
}
