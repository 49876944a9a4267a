/*
 * Rewrites request origins when the system property is set, and loads the session settings bundled
 * with the app into the preferences. redirect is the single rewrite point, shared by ApiRequest
 * for every call and by storeSessionSettings for the stored domain.
 */
package app.network;

import android.content.Context;

import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;

import app.prefs.AppPreferences;

import com.valdezo.R;

/**
 * Where the app's servers are. Unset, every URL stays as the app builds it. With the system property
 * {@value #PROPERTY} set to a server such as http://127.0.0.1:8080/, the scheme, host and port of
 * every URL the app requests are replaced by that server's and the path is kept: ApiRequest applies
 * it to each Volley request and storeSessionSettings to the session domain.
 */
public class ServerSetting {

    public static final String PROPERTY = "valdezo.server";

    /**
     * Matches a scheme, then "://", then everything up to the first "/", "?" or "#": the scheme,
     * host and port.
     */
    private static final String ORIGIN = "^[a-zA-Z][a-zA-Z0-9+.-]*://[^/?#]*";

    public static String redirect(String url) {
        String server = System.getProperty(PROPERTY);
        // A null URL, or a property that is missing or empty, leaves the URL unchanged.
        if (url == null || server == null || server.isEmpty()) {
            return url;
        }
        String origin = server.replaceFirst("(" + ORIGIN + ").*", "$1");
        return url.replaceFirst(ORIGIN, Matcher.quoteReplacement(origin));
    }

    /**
     * Stores the session settings the app ships with (res/values/strings_session.xml and the two
     * res/raw JSON files): the domain, the V5 path, the USER_* paths and the PARAM_* names.
     */
    public static void storeSessionSettings(Context context) {
        AppPreferences prefs = new AppPreferences(context);
        // Only the domain is redirected; V5 and the raw paths are relative and are stored as they
        // are.
        prefs.setDomain(redirect(context.getString(R.string.session_domain)));
        prefs.setV5(context.getString(R.string.session_v5));
        prefs.saveLoginData(readRaw(context, R.raw.session_paths));
        prefs.saveDeviceParams(readRaw(context, R.raw.session_params));
    }

    private static String readRaw(Context context, int id) {
        try (InputStream in = context.getResources().openRawResource(id);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        } catch (java.io.IOException e) {
            // An IOException from closing the stream is rethrown unchecked, so callers need no
            // catch.
            throw new IllegalStateException(e);
        }
    }
}
