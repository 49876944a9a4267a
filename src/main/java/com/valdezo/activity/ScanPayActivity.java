package com.valdezo.activity;

/** Home's "Pay" quick action: a plain screen under its title, since nothing of it is in the first commit. */
public class ScanPayActivity extends PlainActivity {
}
