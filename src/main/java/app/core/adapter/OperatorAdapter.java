/*
 * Binds a list of OperatorInfo to grid cells. getView reuses or inflates a cell, sets the name
 * text and asks ImageLoader for the logo at iconPrefix + getIconUrl. The list and prefix are
 * public and held by reference, so a caller that changes them must notify the adapter before the
 * grid shows the change.
 */
package app.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdezo.R;

import java.util.List;

import app.core.model.OperatorInfo;
import app.image.ImageLoader;

/**
 * The operator grid: one cell an operator, its logo above its name. The logo is loaded from the
 * given address prefix followed by the operator's logo (an empty prefix when the logo is a full
 * URL). Clicks are handled by the grid's item listener, by position.
 */
public class OperatorAdapter extends BaseAdapter {

    public Context context;
    public List<OperatorInfo> operators;
    /**
     * Prepended as it is, so prefix P and logo L load P + L. A null prefix would add the text
     * "null"; pass an empty prefix when the logos are already full URLs.
     */
    public String iconPrefix;

    public OperatorAdapter(Context context, List<OperatorInfo> operators, String iconPrefix) {
        this.context = context;
        this.operators = operators;
        this.iconPrefix = iconPrefix;
    }

    @Override
    public int getCount() {
        return operators.size();
    }

    @Override
    public OperatorInfo getItem(int position) {
        return operators.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled cell when given one. Both name and logo are set again below, so
        // nothing from its last operator is kept on purpose.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_grid_operator, parent, false);
        OperatorInfo operator = operators.get(position);
        ((TextView) cell.findViewById(R.id.operator_name)).setText(operator.getName());
        ImageLoader.load(cell.findViewById(R.id.operator_icon), iconPrefix + operator.getIconUrl(), null);
        return cell;
    }
}
