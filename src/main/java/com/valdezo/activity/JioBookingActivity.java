package com.valdezo.activity;

/** Home's Jio phone booking tile: a plain screen under its title. */
public class JioBookingActivity extends PlainActivity {
}
