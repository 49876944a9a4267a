/*
 * Keeps two lists. allItems is the full set given at construction; items holds the rows shown, and
 * filter rebuilds it from allItems. getView, getHeaderView and getHeaderId all read items, so they
 * always follow the last filter. Headers group rows by the first ten characters of their time, so
 * rows must be ordered by day for each day to form one run.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdezo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.common.AppConstants;
import app.model.HistoryItem;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * The rows of a transaction list (summary, amount, status) under a sticky header a day. filter
 * keeps the rows whose number, summary, status or transaction id holds the key.
 */
public class TransactionAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    public Context context;
    public List<HistoryItem> allItems;
    public List<HistoryItem> items;

    public TransactionAdapter(Context context, List<HistoryItem> items) {
        this.context = context;
        // A null list becomes an empty one, so counting and filtering still work. A non-null list
        // is kept by reference, while items starts as a separate copy.
        this.allItems = items == null ? new ArrayList<HistoryItem>() : items;
        this.items = new ArrayList<>(allItems);
    }

    /**
     * Only the row text is lower-cased, not the key, so the caller must pass the key in lower
     * case. An empty key keeps every row.
     */
    public void filter(String key) {
        items = new ArrayList<>();
        for (HistoryItem item : allItems) {
            // Example: number "9876", summary "Recharge", status "SUCCESS" and id "T1" give "9876
            // Recharge SUCCESS T1". Lower-cased, that text matches the key "succ". A null part
            // appears as "null".
            String text = item.getNumber() + " " + item.getSummary() + " " + item.getStatus() + " " + item.getTransactionId();
            if (text.toLowerCase(Locale.getDefault()).contains(key)) {
                items.add(item);
            }
        }
        // Tells the list that items was replaced, so it redraws from the new rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Recycled rows keep their views; all three texts are overwritten below.
            view = LayoutInflater.from(context).inflate(R.layout.item_transaction, parent, false);
        }
        HistoryItem item = items.get(position);
        ((TextView) view.findViewById(R.id.summary)).setText(item.getSummary());
        ((TextView) view.findViewById(R.id.amount)).setText(AppConstants.rupeePrefix + item.getAmount() + "  " + item.getNumber());
        ((TextView) view.findViewById(R.id.trans_status)).setText(item.getStatus() + "  " + item.getTransactionId());
        return view;
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_transaction_header, parent, false);
        }
        ((TextView) view).setText(day(position));
        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // Equal day strings hash alike, so every row of one day gets the same header id.
        return day(position).hashCode();
    }

    /** The day of the row's "yyyy-MM-dd'T'HH:mm:ss" time. */
    private String day(int position) {
        // A time of ten or more characters gives its first ten, the yyyy-MM-dd part. A shorter
        // time is used whole, and a null time throws.
        String time = items.get(position).getDateTime();
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }
}
