package com.valdezo.network;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

public class AppController extends Application {

    public void onCreate() {
        super.onCreate();

    }

    static {
        // Static block runs at class load, before any activity inflates vector resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

}
