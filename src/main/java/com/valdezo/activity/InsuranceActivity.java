package com.valdezo.activity;

/** The insurance payment of the history's retry, the favourites and Home: a plain screen under its title. */
public class InsuranceActivity extends PlainActivity {
}
