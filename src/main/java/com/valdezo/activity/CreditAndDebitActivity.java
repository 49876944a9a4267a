package com.valdezo.activity;

/** Services' "Credit & Debit": a plain screen under its title, since nothing of it is in the first commit. */
public class CreditAndDebitActivity extends PlainActivity {
}
