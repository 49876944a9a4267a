/*
 * Asks PlansFetcher for an operator's plans or R-offers and lists them, one row per plan in
 * SubscriptionCache.plans. onCreate builds the token, user and operator parameters from
 * preferences and the intent. It switches to the R-offer URL, title and number only when the kind
 * extra equals the R-offer key. onResult fills the list on SUCCESS or shows a warning, and
 * onItemClick sends the tapped plan back through the shared recharge callback and closes the
 * screen.
 */
package com.valdezo.plan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valdezo.R;
import com.valdezo.activity.PlainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.AppConstants;
import app.listener.ResponseListener;
import app.prefs.AppPreferences;
import app.subscription.cache.SubscriptionCache;
import app.subscription.model.Plan;
import app.subscription.remote.PlansFetcher;
import dialog.MessageDialog;

/**
 * The plans (SIMPLE_ROFFER "SIMPLE", on mobilePlansUrl) or the R-offers of the number (ROFFER, on
 * mobileROfferUrl) of the operator the recharge screen gives: OPCODE its plan operator code, OPNAME its
 * plan circle code. A tapped plan's amount goes back through AppConstants.rechargeCallback and the
 * screen closes.
 */
public class PlanActivity extends PlainActivity implements ResponseListener, AdapterView.OnItemClickListener {

    private ListView list;
    private String kind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        list = findViewById(R.id.list);
        list.setOnItemClickListener(this);
        // Kept in a field because onItemClick passes it back, so the recharge screen knows which
        // list the amount came from.
        kind = getIntent().getStringExtra(AppConstants.simpleRofferKey);
        AppPreferences prefs = new AppPreferences(this);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.apiTokenParam, prefs.getToken());
        params.put(AppConstants.userNameKey, prefs.getUsername());
        params.put(AppConstants.opCodeParam, getIntent().getStringExtra(AppConstants.opCodeKey));
        params.put(AppConstants.circleCodeKey, getIntent().getStringExtra(AppConstants.opNameKey));
        String url = AppConstants.mobilePlansUrl;
        // Any other kind, null included, keeps the plain plans URL and the layout's title.
        if (AppConstants.rofferKey.equals(kind)) {
            setTitle(AppConstants.rOfferTitle);
            params.put(AppConstants.numberKey, getIntent().getStringExtra(AppConstants.inputNumberPlaceholder));
            url = AppConstants.mobileROfferUrl;
        }
        PlansFetcher.getInstance(this).request(this, url, params);
    }

    @Override
    public void onResult(String status, String message) {
        // Rows are built from SubscriptionCache.plans as it stands when SUCCESS arrives; a row
        // reads, for example, the rupee prefix and 199, two spaces, the package name, then the
        // description on a second line.
        if (status.equals("SUCCESS")) {
            List<String> rows = new ArrayList<>();
            for (Plan plan : SubscriptionCache.plans) {
                rows.add(AppConstants.rupeePrefix + plan.getAmount() + "  " + plan.getPackageName() + "\n" + plan.getDescription());
            }
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        } else {
            MessageDialog dialog = new MessageDialog(this, MessageDialog.WARNING_TYPE);
            dialog.setTitle(getString(R.string.oops));
            dialog.setMessage(message);
            dialog.show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps to a plan only because the rows were built from this same cache, in
        // its own order.
        Plan plan = SubscriptionCache.plans.get(position);
        AppConstants.rechargeCallback.onAmountSelected(plan.getAmount(), plan.getDescription(), kind);
        finish();
    }
}
