package com.valdezo.activity;

/** The notifications of Home and Profile: a plain screen under its title, since nothing of it is in the first commit. */
public class NotificationsActivity extends PlainActivity {
}
