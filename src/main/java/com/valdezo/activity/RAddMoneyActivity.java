package com.valdezo.activity;

/** Home's payment dialog's card top-up: a plain screen under its title, since nothing of it is in the first commit. */
public class RAddMoneyActivity extends PlainActivity {
}
