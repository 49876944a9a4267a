/*
 * Shows a list of strings in a RecyclerView, one item_offer row each. Every row puts the shared
 * prefix in front of its string. The fields are public and the list is not copied, so the caller
 * may replace offers or prefix and then notify the adapter.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdezo.R;

import java.util.List;

/** The R-offers with cash back: one row an offer's line of text, after the given prefix. */
public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.ViewHolder> {

    public Context context;
    public List<String> offers;
    public String prefix;

    public OffersAdapter(Context context, List<String> offers, String prefix) {
        this.context = context;
        this.offers = offers;
        this.prefix = prefix;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Example: prefix "Rs " and offer "199 plan" show "Rs 199 plan". A null prefix shows as
        // "null" in front of the text.
        holder.offer.setText(prefix + offers.get(position));
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView offer;

        public ViewHolder(View view) {
            super(view);
            // The view is looked up once per holder and reused on each bind.
            offer = view.findViewById(R.id.offer_text);
        }
    }
}
