package com.valdezo.activity;

/** Services' "Credit & Debit": a plain screen under its title. */
public class CreditAndDebitActivity extends PlainActivity {
}
