/*
 * load builds the request from values held in prefs and posts it with no listener. read turns the
 * reply into OperatorInfo objects and sets AppCache.cachedOperators. Because report is overridden
 * to do nothing, callers learn of the result only by reading the cache. loadIfEmpty is the entry
 * point that skips the request while operators are already held.
 */
package app.account;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cache.AppCache;
import app.common.AppConstants;
import app.core.model.OperatorInfo;
import app.network.Requester;

/**
 * Loads the session's service operators (DOMAIN + V5 + USER_OPERATORS) into AppCache.cachedOperators,
 * which the recharge screens and Home read. The reply is an array of {code, name, type, enabled, count};
 * an operator's icon is DOMAIN + ICON + its name + ".png", as the screens that start with an operator
 * build it. The load reports nothing: the list is read where it is needed.
 */
public class OperatorListApi extends Requester {

    public static OperatorListApi instance;

    public OperatorListApi(Context context) {
        super(context);
    }

    public static OperatorListApi getInstance(Context context) {
        if (instance == null) {
            instance = new OperatorListApi(context);
        }
        return instance;
    }

    /** Asks for the operators when AppCache.cachedOperators is empty. */
    public static void loadIfEmpty(Context context) {
        if (AppCache.cachedOperators == null || AppCache.cachedOperators.isEmpty()) {
            getInstance(context).load();
        }
    }

    public void load() {
        Map<String, String> params = new HashMap<>();
        // The parameter names as well as their values come from prefs.
        params.put(prefs.getApiParam(), prefs.getApiToken());
        params.put(prefs.getFormat(), prefs.getJsonFile());
        // With a null listener, the only effect of the reply is the cache write in read.
        post(null, prefs.getDomain() + prefs.getV5Value() + prefs.getUserOperators(), params);
    }

    @Override
    protected void read(String body) throws Exception {
        JSONArray array = new JSONArray(body);
        List<OperatorInfo> operators = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject row = array.getJSONObject(i);
            String name = row.getString("name");
            // The name is used as it stands in the logo URL; a name "Alpha" gives domain + icon
            // path + "Alpha" + pngExtension. This already-full URL is why OperatorAdapter takes an
            // empty prefix for these operators.
            OperatorInfo operator = new OperatorInfo(row.getString("code"), name, prefs.getDomain() + prefs.getIconPath() + name + AppConstants.pngExtension);
            operator.setType(row.getString("type"));
            operator.setEnabled(row.getString("enabled"));
            operator.setCount(row.getString("count"));
            operators.add(operator);
        }
        // Set only after every row has parsed, so a missing key leaves the earlier list in place.
        AppCache.cachedOperators = operators;
    }

    @Override
    protected void report(String tag, String message) {
    }
}
