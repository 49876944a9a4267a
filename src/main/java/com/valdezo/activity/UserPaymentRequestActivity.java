package com.valdezo.activity;

/** Services' "User Payment Request": a plain screen under its title. */
public class UserPaymentRequestActivity extends PlainActivity {
}
