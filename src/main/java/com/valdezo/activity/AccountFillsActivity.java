/*
 * Loads a wallet statement through PaymentHistoryApi and shows AppCache.payments. path picks the
 * wallet, which lets a subclass reuse the screen.
 */
package com.valdezo.activity;

import java.util.List;
import java.util.Map;

import app.account.PaymentHistoryApi;
import app.cache.AppCache;

/**
 * The account fills of the prepaid (main) wallet: its statement lines (PaymentHistoryApi, "PAYMENT").
 */
public class AccountFillsActivity extends LoadedListActivity {

    public AccountFillsActivity() {
        super("PAYMENT");
    }

    /** The statement path of the wallet shown. */
    protected String path() {
        // DMRAccountFillsActivity overrides this to show the utilities wallet instead.
        return prefs.getStatementNew();
    }

    @Override
    protected void load(String base, Map<String, String> params) {
        // The full URL is the base followed directly by the path, with no separator added.
        PaymentHistoryApi.getInstance(this).request(this, base + path(), params);
    }

    @Override
    protected List<?> rows() {
        return AppCache.payments;
    }
}
