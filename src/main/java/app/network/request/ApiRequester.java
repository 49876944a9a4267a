/*
 * Keeps one shared requester for the "Check" calls. Each reply body goes to the caller unread.
 */
package app.network.request;

import android.content.Context;

import app.network.RawRequester;

/**
 * Sends the "Check" calls (number check, live chat, WhatsApp requests) and hands each reply body
 * to the caller under "Check".
 */
public class ApiRequester extends RawRequester {

    public static ApiRequester instance;

    public ApiRequester(Context context) {
        super(context, "Check");
    }

    public static ApiRequester getInstance(Context context) {
        // The first caller's context builds the instance, and later contexts are ignored.
        if (instance == null) {
            instance = new ApiRequester(context);
        }
        return instance;
    }
}
