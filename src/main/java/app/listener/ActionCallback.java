/*
 * One method that carries the stored preferences along with an extra object and two strings; the
 * interface gives no meaning to extra, a or b.
 */
package app.listener;

import app.prefs.AppPreferences;

/**
 * Asks the screen that registered it to refresh what it shows from the stored session, for
 * example after the balance changed.
 */
public interface ActionCallback {
    void onUpdate(AppPreferences prefs, Object extra, String a, String b);
}
