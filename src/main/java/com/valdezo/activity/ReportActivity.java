package com.valdezo.activity;

/** Services' "Reports Summary": a plain screen under its title, since nothing of it is in the first commit. */
public class ReportActivity extends PlainActivity {
}
