/*
 * A subclass passes its tag to the constructor and implements load and rows. onCreate builds the
 * request and calls load, and the request class answers through onResult, which compares the
 * reply's tag to loadedTag before reading rows().
 */
package com.valdezo.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valdezo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.NetworkUtils;
import app.listener.ResponseListener;
import app.prefs.AppPreferences;
import dialog.MessageDialog;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * A plain screen listing what one request class loads: on opening it sends the request with the
 * session's token and format, and when the class reports its tag the rows it cached are listed, one
 * line each; any other reply shows its message.
 */
public abstract class LoadedListActivity extends PlainActivity implements ResponseListener {

    public final String loadedTag;
    public AppPreferences prefs;
    public ListView list;

    /**
     * Subclasses call this from their no-argument constructor, the one the platform uses to create
     * the screen.
     */
    protected LoadedListActivity(String loadedTag) {
        this.loadedTag = loadedTag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new AppPreferences(this);
        list = new ListView(this);
        // The list is the whole content, shown under PlainActivity's title.
        setContentView(list);
        Map<String, String> params = new HashMap<>();
        params.put(prefs.getApiParam(), prefs.getApiToken());
        params.put(prefs.getFormat(), prefs.getJsonFile());
        if (NetworkUtils.connectivityChecker.isConnected(this)) {
            load(prefs.getDomain() + prefs.getV5Value(), params);
        } else {
            // When offline, the failure takes the same path as a server reply, so it ends in the
            // message dialog unless loadedTag is "ERROR".
            onResult("ERROR", getString(R.string.network_conn));
        }
    }

    /** Sends the request to the session base URL plus the screen's path. */
    protected abstract void load(String base, Map<String, String> params);

    /** The rows the request class cached. */
    protected abstract List<?> rows();

    @Override
    public void onResult(String tag, String message) {
        if (tag.equals(loadedTag)) {
            // rows() is copied into a new list for the adapter, and each row is shown as its
            // toString text.
            list.setAdapter(new ArrayAdapter<Object>(this, android.R.layout.simple_list_item_1, new ArrayList<Object>(rows())));
        } else {
            MessageDialog dialog = new MessageDialog(this, SweetAlertDialog.WARNING_TYPE);
            dialog.setTitleText(getString(R.string.oops));
            dialog.setContentText(message);
            dialog.show();
        }
    }
}
