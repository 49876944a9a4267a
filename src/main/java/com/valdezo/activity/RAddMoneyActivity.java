package com.valdezo.activity;

/** Home's payment dialog's card top-up: a plain screen under its title. */
public class RAddMoneyActivity extends PlainActivity {
}
