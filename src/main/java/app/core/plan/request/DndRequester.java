/*
 * A RawRequester under the tag "DND" with no overrides. Empty replies therefore follow the base's
 * handling rather than reaching the caller as VolleyRequester's do.
 */
package app.core.plan.request;

import android.content.Context;

import app.network.RawRequester;

/**
 * Sends the DND status check of a number; the reply body reaches the caller under "DND".
 */
public class DndRequester extends RawRequester {

    public static DndRequester instance;

    public DndRequester(Context context) {
        super(context, "DND");
    }

    public static DndRequester getInstance(Context context) {
        if (instance == null) {
            instance = new DndRequester(context);
        }
        return instance;
    }
}
