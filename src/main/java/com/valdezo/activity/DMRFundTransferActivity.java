package com.valdezo.activity;

/** Services' "Utilities Fund Transfer Statement": a plain screen under its title. */
public class DMRFundTransferActivity extends PlainActivity {
}
