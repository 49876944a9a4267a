/*
 * Leaves views, counts and filtering to ArrayAdapter and fixes only the row layout.
 */
package app.history;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.valdezo.R;

import java.util.List;

import app.model.OperatorItem;

/**
 * The operator spinner: one item_operator row an operator, its label in the given TextView.
 */
public class OperatorAdapter extends ArrayAdapter<OperatorItem> {

    public OperatorAdapter(Context context, int textViewId, List<OperatorItem> operators) {
        // ArrayAdapter fills the TextView with textViewId inside item_operator with each
        // operator's toString(), so OperatorItem.toString decides the label.
        super(context, R.layout.item_operator, textViewId, operators);
    }
}
