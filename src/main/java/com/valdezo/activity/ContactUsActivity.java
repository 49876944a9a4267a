/*
 * Shows a help layout whose single button opens the call-back request screen with a right-to-left
 * slide.
 */
package com.valdezo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valdezo.R;

/**
 * Profile's "Help": a plain screen under its title whose button opens the call-back request
 * (CallReqActivity).
 */
public class ContactUsActivity extends PlainActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);
        // This is the only click source, so onClick does not check which view was clicked.
        findViewById(R.id.btn_callme).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, CallReqActivity.class));
        // The transition has to follow startActivity so that it applies to the screen just
        // started.
        overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
    }
}
