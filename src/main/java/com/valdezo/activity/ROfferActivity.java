package com.valdezo.activity;

/** The R-offer recharge of the history's retry and the favourites: a plain screen under its title. */
public class ROfferActivity extends PlainActivity {
}
