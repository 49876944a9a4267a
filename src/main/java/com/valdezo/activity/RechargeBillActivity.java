package com.valdezo.activity;

/** The bill payments of the history's retry and the favourites (their caller gives the title): a plain screen under its title. */
public class RechargeBillActivity extends PlainActivity {
}
