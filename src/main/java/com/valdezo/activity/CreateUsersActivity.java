package com.valdezo.activity;

/** Services' "Add Users": a plain screen under its title, since nothing of it is in the first commit. */
public class CreateUsersActivity extends PlainActivity {
}
