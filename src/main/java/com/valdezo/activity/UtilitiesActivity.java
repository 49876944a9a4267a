package com.valdezo.activity;

/** The utilities payment of the history's retry and the favourites: a plain screen under its title. */
public class UtilitiesActivity extends PlainActivity {
}
