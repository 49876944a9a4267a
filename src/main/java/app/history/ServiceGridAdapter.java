/*
 * Serves ServiceItem entries as grid cells through BaseAdapter. Each item's id is its position.
 * Every call to getView fills a recycled or newly inflated item_service cell.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdezo.R;

import java.util.List;

import app.model.ServiceItem;

/**
 * The service grid of the home screen: one cell a ServiceItem, its icon above its title. Clicks are
 * handled by the grid's item listener, by position. The third argument (the home screen passes "")
 * is not read.
 */
public class ServiceGridAdapter extends BaseAdapter {

    public Context context;
    public List<ServiceItem> items;

    /**
     * Only context and items are stored; the third parameter is kept in no field.
     */
    public ServiceGridAdapter(Context context, List<ServiceItem> items, String unused) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ServiceItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids change when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when one is given. The icon and title are both set on every
        // call, so a recycled cell never shows another item's data. No holder is kept, so
        // findViewById runs on each bind.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_service, parent, false);
        ((ImageView) cell.findViewById(R.id.service_icon)).setImageResource(items.get(position).getIcon());
        ((TextView) cell.findViewById(R.id.service_title)).setText(items.get(position).getTitle());
        return cell;
    }
}
