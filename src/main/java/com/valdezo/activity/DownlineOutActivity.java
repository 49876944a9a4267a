package com.valdezo.activity;

/** Services' "Downline Outstandings": a plain screen under its title. */
public class DownlineOutActivity extends PlainActivity {
}
