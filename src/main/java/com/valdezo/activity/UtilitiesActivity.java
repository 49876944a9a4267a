package com.valdezo.activity;

/** The utilities payment of the history's retry and the favourites: a plain screen under its title, since nothing of it is in the first commit. */
public class UtilitiesActivity extends PlainActivity {
}
