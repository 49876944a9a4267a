package com.valdezo.activity;

/** The payment request of Home's "Upload" and Services: a plain screen under its title. */
public class PaymentRequestActivity extends PlainActivity {
}
