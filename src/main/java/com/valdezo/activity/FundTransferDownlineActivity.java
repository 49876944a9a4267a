package com.valdezo.activity;

/** Services' downline fund transfer statements (main and utilities wallets): a plain screen under its title. */
public class FundTransferDownlineActivity extends PlainActivity {
}
