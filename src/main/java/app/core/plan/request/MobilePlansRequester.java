/*
 * Keeps one shared requester tagged "AMT". getInstance builds it on the first call and returns
 * that same object on every later call. All request work beyond the tag is left to RawRequester.
 */
package app.core.plan.request;

import android.content.Context;

import app.network.RawRequester;

/**
 * Sends the "AMT" calls (plan amount check, GST lookup, gift-card operators); the reply body
 * reaches the caller under "AMT".
 */
public class MobilePlansRequester extends RawRequester {

    public static MobilePlansRequester instance;

    public MobilePlansRequester(Context context) {
        super(context, "AMT");
    }

    public static MobilePlansRequester getInstance(Context context) {
        // Only the first caller's context builds the instance; a context passed on any later call
        // is not used.
        if (instance == null) {
            instance = new MobilePlansRequester(context);
        }
        return instance;
    }
}
