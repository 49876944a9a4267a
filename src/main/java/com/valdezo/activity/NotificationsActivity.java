package com.valdezo.activity;

/** The notifications of Home and Profile: a plain screen under its title. */
public class NotificationsActivity extends PlainActivity {
}
