package com.valdezo.activity;

/** Services' "Downline Outstandings": a plain screen under its title, since nothing of it is in the first commit. */
public class DownlineOutActivity extends PlainActivity {
}
