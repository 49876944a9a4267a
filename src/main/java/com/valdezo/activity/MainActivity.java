/*
 * The navigation listener is the only place fragments are created. Each selection builds a new
 * fragment and replaces whatever main_container holds, so a tab's fragment is rebuilt from scratch
 * every time it is chosen.
 */
package com.valdezo.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valdezo.R;

import app.common.AppConstants;
import app.home.HomeFragment;
import app.home.ProfileFragment;
import app.home.ReportFragment;
import app.home.ServicesFragment;

/**
 * The main screen after sign-in: a bottom navigation over Home, Services, Reports and Profile,
 * Home first, each tab showing its fragment in main_container.
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    public BottomNavigationView navigation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The screens that sign out (ChangePasswordActivity) close the main screen through it.
        AppConstants.context = this;

        navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnNavigationItemSelectedListener(this);
        // Selecting Home calls onNavigationItemSelected, which puts HomeFragment in place; after a
        // recreation the fragment manager restores the fragment that was shown, so it is not
        // replaced.
        if (savedInstanceState == null) {
            navigation.setSelectedItemId(R.id.nav_home);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment = null;
        switch (item.getItemId()) {
            case R.id.nav_home:
                fragment = new HomeFragment();
                break;
            case R.id.nav_services:
                fragment = new ServicesFragment();
                break;
            case R.id.nav_reports:
                fragment = new ReportFragment();
                break;
            case R.id.nav_profile:
                fragment = new ProfileFragment();
                break;
        }
        // An id outside the four tabs leaves the container as it is.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
        }
        // Returning true marks the tapped item as selected in every case.
        return true;
    }
}
