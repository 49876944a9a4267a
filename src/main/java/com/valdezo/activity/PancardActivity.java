package com.valdezo.activity;

/** Home's PAN application tile: a plain screen under its title. */
public class PancardActivity extends PlainActivity {
}
