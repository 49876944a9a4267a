package app.core.plan.request;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.care.data.CareNumberStore;
import app.listener.ResponseListener;
import app.network.Requester;

/**
 * Loads the customer care numbers of an operator into CareNumberStore.careNumbers, one "name: number"
 * line each, and reports "CARE". The reply is {Status, Remark, Info: [{Name, Number}]} (Info may come
 * as JSON text); a Status other than SUCCESS reports FAILED with the Remark.
 */
public class CareNumberRequester extends Requester {

    public static CareNumberRequester instance;

    public CareNumberRequester(Context context) {
        super(context);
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
    protected void read(String body) throws Exception {
        JSONObject reply = new JSONObject(body);
        JSONArray info = successInfo(reply);
        if (info == null) {
            return;
        }
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < info.length(); i++) {
            JSONObject row = info.getJSONObject(i);
            numbers.add(row.getString("Name") + ": " + row.getString("Number"));
        }
        CareNumberStore.careNumbers = numbers;
        report("CARE", reply.optString("Remark"));
    }
}
