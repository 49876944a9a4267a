/*
 * Inherits HistoryApi's post and row parsing and changes only store. The rows go to
 * AppCache.transactions, so a search never overwrites the history page in cachedItems. Its own
 * static instance hides HistoryApi's, so each class keeps a separate shared object.
 */
package app.account;

import android.content.Context;

import java.util.List;
import java.util.Map;

import app.cache.AppCache;
import app.listener.ResponseListener;
import app.model.HistoryItem;

/**
 * Searches the transactions by number: the rows, in HistoryApi's shape, go to AppCache.transactions,
 * then "TRANS" is reported.
 */
public class AccountRequester extends HistoryApi {

    public static AccountRequester instance;

    public AccountRequester(Context context) {
        super(context);
    }

    public static AccountRequester getInstance(Context context) {
        if (instance == null) {
            instance = new AccountRequester(context);
        }
        return instance;
    }

    public void request(ResponseListener listener, String url, Map<String, String> params) {
        post(listener, url, params);
    }

    @Override
    protected void store(List<HistoryItem> items) {
        AppCache.transactions = items;
        report("TRANS", "Load");
    }
}
