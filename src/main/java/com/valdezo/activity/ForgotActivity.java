package com.valdezo.activity;

/** The "Forgot password" choice of TroubleLoginActivity: a plain screen under its title. */
public class ForgotActivity extends PlainActivity {
}
