/*
 * Shows one web page: onCreate makes a WebView the whole content view and loads the URL its caller
 * put in the intent under AppConstants.bidKey.
 */
package com.valdezo.activity;

import android.os.Bundle;
import android.webkit.WebView;

import app.common.AppConstants;

/** A web page under the app's title: the URL its caller gives under the "bid" extra. */
public class WebViewActivity extends PlainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView page = new WebView(this);
        setContentView(page);
        page.loadUrl(getIntent().getStringExtra(AppConstants.bidKey));
    }
}
