package com.valdezo.activity;

/** The R-offer recharge of the history's retry and the favourites: a plain screen under its title, since nothing of it is in the first commit. */
public class ROfferActivity extends PlainActivity {
}
