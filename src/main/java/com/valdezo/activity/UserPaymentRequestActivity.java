package com.valdezo.activity;

/** Services' "User Payment Request": a plain screen under its title, since nothing of it is in the first commit. */
public class UserPaymentRequestActivity extends PlainActivity {
}
