package com.valdezo.activity;

/** Services' "Utilities Orders History": a plain screen under its title. */
public class DMRHistoryActivity extends PlainActivity {
}
