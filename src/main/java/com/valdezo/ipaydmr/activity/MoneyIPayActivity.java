package com.valdezo.ipaydmr.activity;

import com.valdezo.activity.PlainActivity;

/** Home's money transfer tile: a plain screen under its title. */
public class MoneyIPayActivity extends PlainActivity {
}
