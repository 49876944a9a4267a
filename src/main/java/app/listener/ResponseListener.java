/*
 * One callback that pairs a reply tag with its text.
 */
package app.listener;

/**
 * Receives the outcome of a server request: a tag naming the kind of reply (for example
 * "SUCCESS", "ERROR" or a request-specific tag) and the message or raw body that goes with it.
 */
public interface ResponseListener {
    void onResult(String tag, String message);
}
