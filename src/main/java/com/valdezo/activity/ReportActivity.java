package com.valdezo.activity;

/** Services' "Reports Summary": a plain screen under its title. */
public class ReportActivity extends PlainActivity {
}
