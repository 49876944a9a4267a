package com.valdezo.activity;

/** Home's Google Play tile: a plain screen under its title, since nothing of it is in the first commit. */
public class GPlayActivity extends PlainActivity {
}
