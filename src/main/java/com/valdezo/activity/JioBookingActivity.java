package com.valdezo.activity;

/** Home's Jio phone booking tile: a plain screen under its title, since nothing of it is in the first commit. */
public class JioBookingActivity extends PlainActivity {
}
