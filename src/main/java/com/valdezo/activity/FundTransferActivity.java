package com.valdezo.activity;

/** Services' "Fund Transfer Statement": a plain screen under its title, since nothing of it is in the first commit. */
public class FundTransferActivity extends PlainActivity {
}
