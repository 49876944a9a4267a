/*
 * Reuses the prepaid statement screen and changes only the statement path.
 */
package com.valdezo.activity;

/**
 * The account fills of the utilities (DMR) wallet.
 */
public class DMRAccountFillsActivity extends AccountFillsActivity {

    @Override
    protected String path() {
        return prefs.getStatementNewDmr();
    }
}
