package com.valdezo.activity;

/** Services' "Utilities Fund Received Statement": a plain screen under its title. */
public class DMRFundReceivedActivity extends PlainActivity {
}
