package com.valdezo.activity;

/** The DTH connection screen of the history's retry and the favourites: a plain screen under its title. */
public class DTHCActivity extends PlainActivity {
}
