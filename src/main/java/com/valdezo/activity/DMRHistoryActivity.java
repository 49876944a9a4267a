package com.valdezo.activity;

/** Services' "Utilities Orders History": a plain screen under its title, since nothing of it is in the first commit. */
public class DMRHistoryActivity extends PlainActivity {
}
