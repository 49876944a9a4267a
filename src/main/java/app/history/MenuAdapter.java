/*
 * Binds ServiceItem entries to RecyclerView rows built from item_menu. Each row's holder looks up
 * its icon and title views once, when the row is created, so binding only sets values. The list is
 * used as passed; after changing it, the caller must notify the adapter before the rows change.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdezo.R;

import java.util.List;

import app.model.ServiceItem;

/**
 * A menu list: one row a ServiceItem, its icon beside its title. Clicks are handled by the screen
 * (RecyclerItemClickListener), by position.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    public Context context;
    public List<ServiceItem> items;

    public MenuAdapter(Context context, List<ServiceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceItem item = items.get(position);
        // getIcon must return a drawable resource id, since it goes straight to setImageResource.
        holder.icon.setImageResource(item.getIcon());
        holder.title.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the shared list.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            // The holder looks these views up once, when the row is created, and reuses them on
            // every bind.
            icon = view.findViewById(R.id.menu_icon);
            title = view.findViewById(R.id.menu_title);
        }
    }
}
