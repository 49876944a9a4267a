package com.valdezo.network;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.squareup.picasso.Picasso;

import app.network.ServerSetting;
import app.prefs.AppPreferences;

public class AppController extends Application {

    public void onCreate() {
        super.onCreate();
        // Picasso's own start-up provider is not merged into the manifest here, so its singleton is set now.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
            // Set once a process: an application created again in the same process (as Robolectric
            // does for each test) keeps the first.
        }

        AppPreferences prefs = new AppPreferences(this);
        if (!prefs.hasUserData() || !prefs.hasParamData()) {
            ServerSetting.storeSessionSettings(this);
        }
    }

    static {
        // Static block runs at class load, before any activity inflates vector resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

}
