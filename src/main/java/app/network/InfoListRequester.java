/*
 * Turns a list reply into typed rows. read checks Status, parses each Info entry with the
 * subclass's readRow, hands the full list to store, and only then reports. Any exception along the
 * way propagates to Requester.onResponse, which reports ERROR instead.
 */
package app.network;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A request answered with {Status, Remark, Info: [rows]} (Info may come as JSON text): with Status
 * SUCCESS each row is read, the list stored and the class's tag reported with the Remark; any other
 * Status reports FAILED with the Remark.
 */
public abstract class InfoListRequester<T> extends Requester {

    private final String tag;

    protected InfoListRequester(Context context, String tag) {
        super(context);
        this.tag = tag;
    }

    protected abstract T readRow(JSONObject row) throws Exception;

    protected abstract void store(List<T> rows);

    @Override
    protected void read(String body) throws Exception {
        JSONObject reply = new JSONObject(body);
        // optString gives "" when Status is missing, so a reply without Status reports FAILED.
        if (!reply.optString("Status").equals("SUCCESS")) {
            report("FAILED", reply.optString("Remark"));
            return;
        }
        // getString coerces an Info array into its JSON text, so both forms parse here; a missing
        // Info throws and ends as ERROR.
        JSONArray info = new JSONArray(reply.getString("Info"));
        List<T> rows = new ArrayList<>();
        for (int i = 0; i < info.length(); i++) {
            // One row that readRow rejects aborts the whole reply: store is not called and the
            // earlier list stays.
            rows.add(readRow(info.getJSONObject(i)));
        }
        // Storing comes before reporting, so a listener that reads the cache on the tag sees the
        // new rows.
        store(rows);
        report(tag, reply.optString("Remark"));
    }
}
