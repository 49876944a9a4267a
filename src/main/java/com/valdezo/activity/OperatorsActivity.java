/*
 * onCreate filters the shared operator cache once, and the tap listener indexes into that same
 * filtered list, so grid positions and list positions always match.
 */
package com.valdezo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import app.cache.AppCache;
import app.common.AppConstants;
import app.core.adapter.OperatorAdapter;
import app.core.model.OperatorInfo;
import app.history.HistoryAdapter;
import app.model.HistoryItem;

/**
 * The enabled operators of one service type (the type extra) from AppCache.cachedOperators, in a
 * grid under the caller's title. A tap opens that type's screen with the operator and no number or
 * amount yet, through the dispatch the history's retry uses (HistoryAdapter.openServiceScreen).
 */
public class OperatorsActivity extends PlainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String type = getIntent().getStringExtra(AppConstants.EXTRA_TYPE);
        final List<OperatorInfo> operators = new ArrayList<>();
        // With no cached operators, or with the type extra missing, the grid is empty; equals is
        // called on the operator's type, so a null extra matches nothing.
        if (AppCache.cachedOperators != null) {
            for (OperatorInfo operator : AppCache.cachedOperators) {
                // The enabled value is compared as the text "true".
                if (operator.getType().equals(type) && operator.getEnabled().equals("true")) {
                    operators.add(operator);
                }
            }
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new OperatorAdapter(this, operators, ""));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is built only to reach openServiceScreen, with an empty list, no
                // listener and empty filters; the number and amount are passed empty, along with
                // the operator's code and name.
                new HistoryAdapter(OperatorsActivity.this, new ArrayList<HistoryItem>(), null, "", "", "", "")
                        .openServiceScreen(type, "", "", operators.get(position).getCode(), operators.get(position).getName());
            }
        });
        // The grid is the whole content, shown under PlainActivity's title.
        setContentView(grid);
    }
}
