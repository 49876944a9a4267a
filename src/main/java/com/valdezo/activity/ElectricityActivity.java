package com.valdezo.activity;

/** The electricity bill of the history's retry and the favourites: a plain screen under its title. */
public class ElectricityActivity extends PlainActivity {
}
