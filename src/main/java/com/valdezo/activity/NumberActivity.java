/*
 * The "SUCCESS" tag passed to LoadedListActivity is the one TransactionLoader's reply must carry
 * for the rows to be listed.
 */
package com.valdezo.activity;

import java.util.List;
import java.util.Map;

import app.account.TransactionLoader;
import app.cache.AppCache;
import app.common.AppConstants;

/**
 * The VIP numbers on offer (TransactionLoader on AppConstants.vipNumberUrl, "SUCCESS"), one line
 * each with its price, payable amount and cash back.
 */
public class NumberActivity extends LoadedListActivity {

    public NumberActivity() {
        super("SUCCESS");
    }

    @Override
    protected void load(String base, Map<String, String> params) {
        // The request goes to AppConstants.vipNumberUrl with the token and format that
        // LoadedListActivity put in params.
        TransactionLoader.getInstance(this).loadTransactions(this, AppConstants.vipNumberUrl, params);
    }

    @Override
    protected List<?> rows() {
        // The shared cache is read only after the reply has reported the loaded tag.
        return AppCache.transactionItems;
    }
}
