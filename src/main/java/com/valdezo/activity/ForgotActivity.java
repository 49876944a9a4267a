package com.valdezo.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The "Forgot password" choice of TroubleLoginActivity: a plain screen under its title (the
 * manifest label), whose up arrow closes it.
 */
public class ForgotActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
