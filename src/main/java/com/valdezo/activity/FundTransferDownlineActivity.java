package com.valdezo.activity;

/** Services' downline fund transfer statements (main and utilities wallets): a plain screen under its title, since nothing of it is in the first commit. */
public class FundTransferDownlineActivity extends PlainActivity {
}
