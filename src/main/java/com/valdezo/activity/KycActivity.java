package com.valdezo.activity;

/** Profile's "KYC Update": a plain screen under its title, since nothing of it is in the first commit. */
public class KycActivity extends PlainActivity {
}
