package com.valdezo.activity;

/** The DTH recharge of the history's retry and the favourites: a plain screen under its title. */
public class DthActivity extends PlainActivity {
}
