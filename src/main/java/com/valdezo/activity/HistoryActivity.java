package com.valdezo.activity;

/** Services' "Prepaid Orders History": a plain screen under its title, since nothing of it is in the first commit. */
public class HistoryActivity extends PlainActivity {
}
