/*
 * Keeps the full list and a filtered copy. Every adapter method reads the copy, and filter
 * rebuilds it from the full list and asks the view to redraw. The header id is the upper-case
 * first character of a line. Lines with the same first letter must therefore sit next to each
 * other in the given order to share one header.
 */
package app.care.adapter;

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

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * The care number lines ("name: number"), one row each, under a header of their first letter;
 * filter keeps the lines that contain a text.
 */
public class CareNumberAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private final Context context;
    private final List<String> allItems;
    private final List<String> items = new ArrayList<>();

    public CareNumberAdapter(Context context, List<String> careNumbers) {
        this.context = context;
        // Held by reference, not copied, so later changes to the caller's list appear at the next
        // filter call.
        allItems = careNumbers;
        items.addAll(careNumbers);
    }

    /** Shows the lines containing this text, ignoring case; an empty text shows them all. */
    public void filter(String text) {
        items.clear();
        for (String line : allItems) {
            // Both sides are lower-cased with the default locale; filter("sup") keeps "Support:
            // 123".
            if (line.toLowerCase(Locale.getDefault()).contains(text.toLowerCase(Locale.getDefault()))) {
                items.add(line);
            }
        }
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one. The cast below requires list_care's root view
        // to be a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_care, parent, false);
        }
        ((TextView) convertView).setText(items.get(position));
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // The header text is the character form of getHeaderId, the upper-case first letter.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_care_header, parent, false);
        }
        ((TextView) convertView).setText(String.valueOf((char) getHeaderId(position)));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // An empty line makes charAt(0) throw, so every line needs at least one character. 'a' and
        // 'A' both give id 65.
        return Character.toUpperCase(items.get(position).charAt(0));
    }
}
