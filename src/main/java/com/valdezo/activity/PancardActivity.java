package com.valdezo.activity;

/** Home's PAN application tile: a plain screen under its title, since nothing of it is in the first commit. */
public class PancardActivity extends PlainActivity {
}
