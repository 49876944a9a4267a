/*
 * Loads the bank list through BankListLoader and shows AppCache.bankList.
 */
package com.valdezo.activity;

import java.util.List;
import java.util.Map;

import app.account.BankListLoader;
import app.cache.AppCache;

/**
 * The bank accounts of the bank list (BankListLoader, "BANK").
 */
public class BankDetailsActivity extends LoadedListActivity {

    public BankDetailsActivity() {
        super("BANK");
    }

    @Override
    protected void load(String base, Map<String, String> params) {
        // The bank path is appended directly to the base URL the caller passes in.
        BankListLoader.getInstance(this).sendRequest(this, base + prefs.getUserBankSites(), params);
    }

    @Override
    protected List<?> rows() {
        return AppCache.bankList;
    }
}
