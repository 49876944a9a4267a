/*
 * A RawRequester under the tag "OPCODE". Overriding readEmpty to call read sends an empty body
 * down the same path as a full one, so callers receive every reply and decide what an empty one
 * means.
 */
package app.account;

import android.content.Context;

import app.network.RawRequester;

/**
 * Sends the number lookups (operator of a number, registered customer of a number); every reply
 * body reaches the caller under "OPCODE", the empty ones too, since both callers test for them.
 */
public class VolleyRequester extends RawRequester {

    public static VolleyRequester instance;

    public VolleyRequester(Context context) {
        super(context, "OPCODE");
    }

    public static VolleyRequester getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyRequester(context);
        }
        return instance;
    }

    @Override
    protected void readEmpty(String body) {
        read(body);
    }
}
