package com.valdezo.activity;

/** Services' "Fund Received Statement": a plain screen under its title. */
public class FundReceivedActivity extends PlainActivity {
}
