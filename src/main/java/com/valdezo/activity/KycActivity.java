package com.valdezo.activity;

/** Profile's "KYC Update": a plain screen under its title. */
public class KycActivity extends PlainActivity {
}
