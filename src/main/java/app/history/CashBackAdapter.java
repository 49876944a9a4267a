/*
 * Feeds a list of AwardItem to a StickyListHeaders list. getView draws each award as a single
 * TextView, getHeaderView shows the scheme name, and getHeaderId decides which rows share a
 * header. The list is kept as passed, not copied. After the caller changes it,
 * notifyDataSetChanged must be called before the rows show the change.
 */
package app.history;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdezo.R;

import java.util.List;

import app.common.AppConstants;
import app.model.AwardItem;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * The cash-back awards, one row each (description, amount and time), under a header of their
 * scheme; rows of one scheme that follow each other share the header.
 */
public class CashBackAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private final Activity activity;
    private final List<AwardItem> awards;

    public CashBackAdapter(Activity activity, List<AwardItem> awards) {
        this.activity = activity;
        this.awards = awards;
    }

    @Override
    public int getCount() {
        return awards.size();
    }

    @Override
    public AwardItem getItem(int position) {
        return awards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Both layouts are cast straight to TextView, so the root view of each must be a
            // TextView or the cast fails.
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_care, parent, false);
        }
        AwardItem award = awards.get(position);
        ((TextView) convertView).setText(award.getDescription() + "\n" + AppConstants.rupeePrefix
                + award.getAwardedAmount() + "   " + award.getTimestamp());
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled header view is reused as is; only its text changes below.
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_care_header, parent, false);
        }
        ((TextView) convertView).setText(awards.get(position).getSchemeName());
        return convertView;
    }

    /** The position of the first row of this row's run of one scheme. */
    @Override
    public long getHeaderId(int position) {
        // Walks back while the row before has the same scheme name. Schemes A, A, B, A give ids 0,
        // 0, 2, 3, so an A that comes back later starts a new header. Each call costs up to the
        // length of the run, and a null scheme name throws in equals.
        int first = position;
        while (first > 0 && awards.get(first - 1).getSchemeName().equals(awards.get(position).getSchemeName())) {
            first--;
        }
        return first;
    }
}
