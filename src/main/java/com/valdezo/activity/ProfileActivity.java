package com.valdezo.activity;

/** Profile's edit: a plain screen under its title, since nothing of it is in the first commit. */
public class ProfileActivity extends PlainActivity {
}
