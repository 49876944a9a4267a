/*
 * Adds nothing to TransactionAdapter. The constructor passes only the activity and the rows on;
 * the callback, both dates and the user id are kept in no field.
 */
package app.history;

import android.app.Activity;

import java.util.List;

import app.model.HistoryItem;
import app.network.ResultCallback;

/**
 * The transactions of a downline user, shown and filtered as a transaction list. The callback, the
 * dates and the user the caller hands in are those of the search that gave the rows; showing them
 * needs none of the four.
 */
public class DownloadAdapter extends TransactionAdapter {

    public DownloadAdapter(Activity activity, List<HistoryItem> items, ResultCallback callback, String fromDate, String toDate, String userId) {
        super(activity, items);
    }
}
