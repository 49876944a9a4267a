/*
 * Same request and row parsing as HistoryApi, with store sending the rows to
 * AppCache.downlineTransactions under "DOWN". Downline results therefore stay apart from the
 * history page and the transaction search. search just forwards to post, and the static instance
 * hides HistoryApi's so the shared objects stay separate.
 */
package app.account;

import android.content.Context;

import java.util.List;
import java.util.Map;

import app.cache.AppCache;
import app.listener.ResponseListener;
import app.model.HistoryItem;

/**
 * Loads the transactions of a downline user: the rows, in HistoryApi's shape, go to
 * AppCache.downlineTransactions, then "DOWN" is reported.
 */
public class DownloadsSearcher extends HistoryApi {

    public static DownloadsSearcher instance;

    public DownloadsSearcher(Context context) {
        super(context);
    }

    public static DownloadsSearcher getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadsSearcher(context);
        }
        return instance;
    }

    public void search(ResponseListener listener, String url, Map<String, String> params) {
        post(listener, url, params);
    }

    @Override
    protected void store(List<HistoryItem> items) {
        AppCache.downlineTransactions = items;
        report("DOWN", "Load");
    }
}
