package com.valdezo.activity;

/** Services' "My Outstandings": a plain screen under its title. */
public class OutActivity extends PlainActivity {
}
