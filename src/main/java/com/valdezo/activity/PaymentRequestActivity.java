package com.valdezo.activity;

/** The payment request of Home's "Upload" and Services: a plain screen under its title, since nothing of it is in the first commit. */
public class PaymentRequestActivity extends PlainActivity {
}
