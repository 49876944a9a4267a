package com.valdezo.activity;

/** Home's Google Play tile: a plain screen under its title. */
public class GPlayActivity extends PlainActivity {
}
