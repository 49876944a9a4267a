/*
 * NetworkUtils holds no state, so the shared object and its three aliases are the same object and
 * interchangeable. Each instance method forwards to the static ConnectivityChecker.isConnected
 * with the caller's context, which gives one answer whatever name is used.
 */
package app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a working network connection, asked through ConnectivityManager.
 * Callers reach the same check by several names: the static ConnectivityChecker, or the one
 * shared instance under instance, Companion, checker and connectivityChecker.
 */
public class NetworkUtils {

    public static final NetworkUtils instance = new NetworkUtils();
    public static final NetworkUtils Companion = instance;
    public static final NetworkUtils checker = instance;
    public static final NetworkUtils connectivityChecker = instance;

    /**
     * isConnected, isNetworkAvailable and isOnline all return the result of the same static check.
     */
    public boolean isConnected(Context context) {
        return ConnectivityChecker.isConnected(context);
    }

    public boolean isNetworkAvailable(Context context) {
        return ConnectivityChecker.isConnected(context);
    }

    public boolean isOnline(Context context) {
        return ConnectivityChecker.isConnected(context);
    }

    public static class ConnectivityChecker {

        /**
         * True when the active network is connected; false when there is none.
         */
        public static boolean isConnected(Context context) {
            // getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission and returns null when
            // no network is active. The next line treats that null as offline.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }

        public static boolean isNetworkAvailable(Context context) {
            return isConnected(context);
        }
    }
}
