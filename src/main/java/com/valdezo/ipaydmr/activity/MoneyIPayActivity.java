package com.valdezo.ipaydmr.activity;

import com.valdezo.activity.PlainActivity;

/** Home's money transfer tile: a plain screen under its title, since nothing of it is in the first commit. */
public class MoneyIPayActivity extends PlainActivity {
}
