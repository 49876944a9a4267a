/*
 * onCreate sets the up arrow and the title inside super.onCreate, so subclasses call super first
 * and then set their own content.
 */
package com.valdezo.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppConstants;

/**
 * A plain screen: its title (the caller's title extra where it gives one, else the manifest label)
 * and an up arrow that closes it. The screens that the code starts but
 * that have no code of their own extend it.
 */
public class PlainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs a theme with an action bar, since this screen sets no Toolbar of its own.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra(AppConstants.EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the screen and returns to whichever screen started it.
        finish();
        return true;
    }
}
