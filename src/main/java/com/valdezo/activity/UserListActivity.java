/*
 * Lists the downline users of one role: load copies the role extra into the request parameters and
 * asks UserListApi for the downline path, and rows returns AppCache.users, which that request
 * fills.
 */
package com.valdezo.activity;

import java.util.List;
import java.util.Map;

import app.account.UserListApi;
import app.cache.AppCache;

/**
 * The downline users of one role, which the caller gives under the stored role parameter's name
 * (UserListApi, "USER").
 */
public class UserListActivity extends LoadedListActivity {

    public UserListActivity() {
        super("USER");
    }

    @Override
    protected void load(String base, Map<String, String> params) {
        params.put(prefs.getParamRole(), getIntent().getStringExtra(prefs.getParamRole()));
        UserListApi.getInstance(this).request(this, base + prefs.getUserDownline(), params);
    }

    @Override
    protected List<?> rows() {
        return AppCache.users;
    }
}
