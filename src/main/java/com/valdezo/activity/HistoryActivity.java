/*
 * Filters typed into the header are copied into the fromDate, toDate, mobile and status fields by
 * search(), and every request is built from those fields by fetchHistory(): the opening one, the
 * search icon's and the reload after a complaint. The reply comes back through onResult, which
 * reads the page from AppCache.cachedItems and hands it to showList. showList builds a fresh
 * HistoryAdapter each time, so the list, its paging filters and the search text applied always
 * belong to the latest reply.
 */
package com.valdezo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.valdezo.R;

import app.account.HistoryApi;
import app.cache.AppCache;
import app.common.AppConstants;
import app.common.NetworkUtils;
import app.history.HistoryAdapter;
import app.listener.ResponseListener;
import app.listener.ServiceCallback;
import app.logging.ErrorLogger;
import app.model.HistoryItem;
import app.prefs.AppPreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.nhaarman.listviewanimations.appearance.StickyListHeadersAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.util.StickyListHeadersListViewWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Services' "Prepaid Orders History", the host of HistoryAdapter: a date range (today by default), a
 * mobile number and a status filter select the first page of the recharge history, loaded through
 * HistoryApi; the adapter shows it in a sticky-header list and loads the next pages itself. The search
 * bar filters the rows shown, a complaint sent from a row reloads the list, and the toolbar opens the
 * favourites made from these rows.
 */
public class HistoryActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener, ServiceCallback {

    static {
        // Lets vector drawables from resources be used on older platforms; it runs once, when the
        // class loads, before any screen of it is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static final String TAG = HistoryActivity.class.getSimpleName();
    private EditText fromDateField, toDateField, mobileField, searchField;
    private Spinner statusField;
    private LinearLayout searchBar;
    private ProgressDialog progressDialog;
    private AppPreferences prefs;
    private HistoryAdapter adapter;
    /**
     * The filters of the page shown, as they were when it was asked for; the adapter asks for the next
     * pages with them.
     */
    private String fromDate = "", toDate = "", mobile = "", status = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on opening, although the screen starts with text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_history);

        prefs = new AppPreferences(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConstants.prepaidOrdersHistoryTitle);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        progressDialog = new ProgressDialog(this);
        // Not cancelable: the dialog stays until onResult closes it, so the screen can't be used
        // while a request is pending.
        progressDialog.setCancelable(false);

        searchBar = findViewById(R.id.search_bar);
        searchField = findViewById(R.id.search_field);
        fromDateField = findViewById(R.id.inputDate1);
        toDateField = findViewById(R.id.inputDate2);
        mobileField = findViewById(R.id.input_mobile);
        statusField = findViewById(R.id.status);
        // Both dates start as today in AppConstants.dateFormat, so the search that onCreate ends
        // with asks for today's orders only.
        String today = new SimpleDateFormat(AppConstants.dateFormat).format(new Date());
        fromDateField.setText(today);
        toDateField.setText(today);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // adapter is null until the first reply is shown, but text typed before then is
                // not lost, since showList applies the field's text to each new adapter.
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }
        });
        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);
        findViewById(R.id.fav_btn).setOnClickListener(this);
        findViewById(R.id.icon_search).setOnClickListener(this);

        // Runs last, after the fields are bound and the search listener is set, because search()
        // reads the fields.
        search();
    }

    @Override
    public void onClick(View view) {
        // Any exception in a click is logged under TAG and swallowed, so a failed click leaves the
        // screen as it was.
        try {
            switch (view.getId()) {
                case R.id.search_btn:
                    searchBar.setVisibility(View.VISIBLE);
                    break;
                case R.id.search_x:
                    searchBar.setVisibility(View.GONE);
                    // Hides the keyboard that was opened for the search field.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                    // Clearing the text fires afterTextChanged, which filters with the empty
                    // string, so the list shows every row of the page again.
                    searchField.setText("");
                    break;
                case R.id.fav_btn:
                    startActivity(new Intent(this, FavActivity.class));
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    break;
                case R.id.icon_search:
                    search();
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
        }
    }

    /** Takes the filters as they are typed and asks for their first page. */
    private void search() {
        // Copied into fields rather than read at send time, so the fetchHistory call from
        // onItemAdded repeats the last search even if the user has edited the fields since.
        fromDate = fromDateField.getText().toString().trim();
        toDate = toDateField.getText().toString().trim();
        mobile = mobileField.getText().toString().trim();
        status = statusField.getSelectedItem().toString();
        fetchHistory();
    }

    /** Asks for the first page of the history with the filters kept; "ALL" is sent as no status. */
    private void fetchHistory() {
        // When offline, nothing is sent and no progress dialog is shown, so no onResult follows
        // this call.
        if (NetworkUtils.Companion.isOnline(this)) {
            progressDialog.setMessage(AppConstants.pleaseWaitMessage);
            progressDialog.show();
            Map<String, String> map = new HashMap<>();
            map.put(prefs.getApiParam(), prefs.getApiToken());
            // The offset and row count are constants, so every call, the reload after a complaint
            // included, asks for the first page again; later pages are left to the adapter.
            map.put(prefs.getOffsetParam(), AppConstants.zeroValue);
            map.put(prefs.getRowValue(), AppConstants.fiftyValue);
            map.put(prefs.getDateOne(), fromDate);
            map.put(prefs.getDateTwo(), toDate);
            map.put(prefs.getMobileNumberParam(), mobile);
            // For example, the spinner item "ALL" sends an empty status, and any other item is
            // sent as its text.
            map.put(prefs.getStatusParam(), status.equals("ALL") ? "" : status);
            map.put(prefs.getFormat(), prefs.getJsonFile());
            // The URL is the session's domain, its v5 path and the recharge history path; the
            // reply arrives through this activity's onResult.
            HistoryApi.getInstance(this).send(this, prefs.getDomain() + prefs.getV5Value() + prefs.getRechargeHistory(), map);
        } else {
            SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            dialog.setTitleText(getString(R.string.oops));
            dialog.setContentText(getString(R.string.network_conn));
            dialog.show();
        }
    }

    /** A new adapter over the page, the search text applied, in the list's sticky-header chain. */
    private void showList(List<HistoryItem> items) {
        StickyListHeadersListView stickyList = findViewById(R.id.activity_stickylistheaders_listview);
        // An empty page shows the no_records drawable as the list's background instead of rows.
        stickyList.setBackgroundResource(items.size() > 0 ? R.color.white : R.drawable.no_records);
        // The adapter gets this page's filters so that the pages it loads itself match them, and
        // it gets this activity as the callback for onItemAdded.
        adapter = new HistoryAdapter(this, items, this, fromDate, toDate, mobile, status);
        // Applying the current search text here keeps a typed filter in force across a reload.
        adapter.filter(searchField.getText().toString());
        AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
        StickyListHeadersAdapterDecorator stickyAdapter = new StickyListHeadersAdapterDecorator(animationAdapter);
        // The decorator needs this wrapper around the sticky list to run its animations on it;
        // both animators then wait 500 ms before the first rows appear.
        stickyAdapter.setListViewWrapper(new StickyListHeadersListViewWrapper(stickyList));
        animationAdapter.getViewAnimator().setInitialDelayMillis(500);
        stickyAdapter.getViewAnimator().setInitialDelayMillis(500);
        stickyList.setAdapter(stickyAdapter);
    }

    /** The first page: HISTORY shows it and lets the adapter page on; ELSE shows an empty list. */
    @Override
    public void onResult(String type, String message) {
        // The dialog is closed first, whatever the type of reply.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (type.equals("HISTORY")) {
            // AppConstants.cacheLoaded records whether the last reply carried a page.
            AppConstants.cacheLoaded = true;
            showList(AppCache.cachedItems);
        } else if (type.equals("ELSE")) {
            // With no records, the flag is cleared and an empty list is shown over the no_records
            // background.
            AppConstants.cacheLoaded = false;
            showList(new ArrayList<HistoryItem>());
        } else {
            SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            dialog.setTitleText(getString(R.string.oops));
            // ERROR shows the server's message; any other type shows the generic server text.
            dialog.setContentText(type.equals("ERROR") ? message : getString(R.string.server));
            dialog.show();
        }
    }

    /** The adapter's call after a complaint was taken: the page is asked for again, with the same filters. */
    @Override
    public void onItemAdded(HistoryItem item) {
        // Uses the kept filters, not the fields, and asks for the first page, so the list is
        // rebuilt from its top.
        fetchHistory();
    }
}
