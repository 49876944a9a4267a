/*
 * Every method ends in Log.e under one fixed tag. log(String) and logTag write plain text, while
 * log(Throwable) and logException also attach the stack trace.
 */
package app.logging;

import android.util.Log;

/**
 * The app's error log: every catch block reports here, first a message or tag, then the exception.
 * It writes to the Android log under one tag.
 */
public class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    public static void log(String message) {
        // String.valueOf writes a null message as "null".
        Log.e(TAG, String.valueOf(message));
    }

    public static void log(Throwable throwable) {
        logException(throwable);
    }

    public static void logException(Throwable throwable) {
        // The throwable's toString gives the message line, and passing the throwable adds its
        // stack trace.
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void logTag(String tag) {
        log(tag);
    }
}
