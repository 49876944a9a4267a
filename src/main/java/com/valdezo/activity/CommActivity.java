/*
 * Loads commissions through CommissionLoader and shows AppCache.providerGroups.
 */
package com.valdezo.activity;

import java.util.List;
import java.util.Map;

import app.account.CommissionLoader;
import app.cache.AppCache;

/**
 * The commissions, one line a provider type with its providers and slabs (CommissionLoader, "COMM").
 */
public class CommActivity extends LoadedListActivity {

    public CommActivity() {
        super("COMM");
    }

    @Override
    protected void load(String base, Map<String, String> params) {
        // The commission path is appended to the base, and the screen is passed as the listener.
        CommissionLoader.getInstance(this).loadCommissions(this, base + prefs.getUserComm(), params);
    }

    @Override
    protected List<?> rows() {
        return AppCache.providerGroups;
    }
}
