package com.valdezo.activity;

/** Home's "Accept" quick action: a plain screen under its title, since nothing of it is in the first commit. */
public class QRCodeActivity extends PlainActivity {
}
