/*
 * Hands a chosen downline result back to the screen showing the list, with or without an action
 * and message.
 */
package app.network;

import app.model.ResultData;

/**
 * Reports a result picked from a downline list back to the screen that shows the list.
 */
public interface ResultCallback {
    void onResult(ResultData result);

    void onResult(String action, String message, ResultData result);
}
