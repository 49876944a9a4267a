package com.valdezo.activity;

/** Services' "Fund Transfer Statement": a plain screen under its title. */
public class FundTransferActivity extends PlainActivity {
}
