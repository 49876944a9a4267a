package com.valdezo.activity;

/** Home's "Pay" quick action: a plain screen under its title. */
public class ScanPayActivity extends PlainActivity {
}
