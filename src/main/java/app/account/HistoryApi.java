/*
 * Parses a JSON array of history rows into HistoryItem objects, copying twelve string fields from
 * each row, and passes the full list to store. store is the one step the subclasses change:
 * AccountRequester and DownloadsSearcher keep the same rows in other AppCache fields under other
 * tags. send forwards the listener, url and params to the base's post, whose reply reaches read.
 */
package app.account;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cache.AppCache;
import app.listener.ResponseListener;
import app.model.HistoryItem;
import app.network.Requester;

/**
 * Loads a page of the recharge history into AppCache.cachedItems, then reports "HISTORY". The reply
 * is an array of rows with transactionid, number, amount, deduction, balance, status, summary,
 * datetime, actionlabel, opcode, operatorname and servicetype (all required).
 */
public class HistoryApi extends Requester {

    public static HistoryApi instance;

    public HistoryApi(Context context) {
        super(context);
    }

    /**
     * The first caller's context is kept for the object's life; subclasses have their own instance
     * fields, so this never returns one of them.
     */
    public static HistoryApi getInstance(Context context) {
        if (instance == null) {
            instance = new HistoryApi(context);
        }
        return instance;
    }

    public void send(ResponseListener listener, String url, Map<String, String> params) {
        post(listener, url, params);
    }

    @Override
    protected void read(String body) throws Exception {
        JSONArray rows = new JSONArray(body);
        List<HistoryItem> items = new ArrayList<>();
        // Rows keep the reply's order. The list is built in full before store, so a missing key in
        // any row throws and no partial page is stored.
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            HistoryItem item = new HistoryItem();
            item.setTransactionId(row.getString("transactionid"));
            item.setNumber(row.getString("number"));
            item.setAmount(row.getString("amount"));
            item.setDeduction(row.getString("deduction"));
            item.setBalance(row.getString("balance"));
            item.setStatus(row.getString("status"));
            item.setSummary(row.getString("summary"));
            item.setDateTime(row.getString("datetime"));
            item.setActionLabel(row.getString("actionlabel"));
            item.setOpCode(row.getString("opcode"));
            item.setOperatorName(row.getString("operatorname"));
            item.setServiceType(row.getString("servicetype"));
            items.add(item);
        }
        store(items);
    }

    /**
     * Replaces the cached page rather than adding to it.
     */
    protected void store(List<HistoryItem> items) {
        AppCache.cachedItems = items;
        report("HISTORY", "Load");
    }
}
