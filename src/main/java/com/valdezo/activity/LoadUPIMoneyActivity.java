/*
 * Each of the four mode buttons gets a listener that starts AddBalanceActivity with two extras
 * taken from parallel arrays; nothing is kept on this screen between clicks.
 */
package com.valdezo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valdezo.R;
import com.valdezo.paytm.activity.AddBalanceActivity;

import app.common.AppConstants;
import app.prefs.AppPreferences;

/**
 * Home's "Add money": the user chooses how to pay, and AddBalanceActivity takes the amount. A UPI
 * app is reached through a UPI intent (type "1"); the other modes go through the Paytm checkout
 * (type "0"). Both extras travel under the parameter names AddBalanceActivity reads them by.
 */
public class LoadUPIMoneyActivity extends PlainActivity {

    /**
     * Paired with MODES by index, so the two arrays must keep the same length and order; button i
     * sends MODES[i].
     */
    private static final int[] BUTTONS = {R.id.mode_upi, R.id.mode_dcupi, R.id.mode_ccwallet, R.id.mode_netbanking};

    private static final String[] MODES = {AppConstants.upiKey, AppConstants.dcupiKey, AppConstants.ccWalletKey,
            AppConstants.netBankingKey};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_upi_money);
        for (int i = 0; i < BUTTONS.length; i++) {
            // Copied to a final local on each pass, so each listener keeps its own mode.
            final String mode = MODES[i];
            findViewById(BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppPreferences config = new AppPreferences(getApplicationContext());
                    Intent intent = new Intent(LoadUPIMoneyActivity.this, AddBalanceActivity.class);
                    intent.putExtra(config.getPaymentModeId(), mode);
                    // Only upiKey gives "1"; mode_dcupi sends dcupiKey with "0", the same as card,
                    // wallet and net banking.
                    intent.putExtra(config.getTypeParam(), mode.equals(AppConstants.upiKey) ? "1" : "0");
                    startActivity(intent);
                }
            });
        }
    }
}
