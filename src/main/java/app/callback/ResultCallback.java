/*
 * One-method callback receiving three strings named json, tag and message.
 */
package app.callback;

public interface ResultCallback {
    public void onResult(String json, String tag, String message);
}
