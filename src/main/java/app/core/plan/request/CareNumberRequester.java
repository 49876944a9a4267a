/*
 * InfoListRequester calls readRow for each Info row and then store with all the lines; the tag
 * "CARE" goes to its constructor. Unlike AccountRequest, readRow uses getString, so a row without
 * Name or Number throws instead of giving an empty part.
 */
package app.core.plan.request;

import android.content.Context;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.care.data.CareNumberStore;
import app.listener.ResponseListener;
import app.network.InfoListRequester;

/**
 * Loads the customer care numbers of an operator into CareNumberStore.careNumbers, one "name: number"
 * line for each Info row {Name, Number}, and reports "CARE".
 */
public class CareNumberRequester extends InfoListRequester<String> {

    public static CareNumberRequester instance;

    public CareNumberRequester(Context context) {
        super(context, "CARE");
    }

    public static CareNumberRequester getInstance(Context context) {
        if (instance == null) {
            instance = new CareNumberRequester(context);
        }
        return instance;
    }

    public void request(ResponseListener listener, String url, Map<String, String> params) {
        post(listener, url, params);
    }

    @Override
    protected String readRow(JSONObject row) throws Exception {
        // Name "Support" and Number "1800" give "Support: 1800", the form CareNumberAdapter
        // filters and groups by first letter.
        return row.getString("Name") + ": " + row.getString("Number");
    }

    @Override
    protected void store(List<String> rows) {
        // Replaces the static reference. An adapter built on the earlier list keeps that list
        // until it is created again.
        CareNumberStore.careNumbers = rows;
    }
}
