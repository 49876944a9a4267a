package com.valdezo.activity;

/** Services' "My Outstandings": a plain screen under its title, since nothing of it is in the first commit. */
public class OutActivity extends PlainActivity {
}
