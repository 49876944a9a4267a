package com.valdezo.activity;

/** Services' "Add Users": a plain screen under its title. */
public class CreateUsersActivity extends PlainActivity {
}
