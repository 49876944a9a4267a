package com.valdezo.activity;

/** Profile's "Help": a plain screen under its title, since nothing of it is in the first commit. */
public class ContactUsActivity extends PlainActivity {
}
