package com.valdezo.activity;

/** Services' "Utilities Fund Transfer Statement": a plain screen under its title, since nothing of it is in the first commit. */
public class DMRFundTransferActivity extends PlainActivity {
}
