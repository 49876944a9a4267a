package com.valdezo.activity;

/** Home's "Accept" quick action: a plain screen under its title. */
public class QRCodeActivity extends PlainActivity {
}
