package com.valdezo.activity;

/** Profile's edit: a plain screen under its title. */
public class ProfileActivity extends PlainActivity {
}
