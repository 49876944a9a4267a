/*
 * Shows the entries held in CareNumberStore.careNumbers in a sticky-header list with a fade-in
 * animation, and filters it as the user types in a search field. Two buttons handled in onClick
 * show and hide the search bar. Closing the bar clears the field, and that text change runs the
 * filter again with an empty string. onCreate must find the search views before setupList runs,
 * because setupList attaches its watcher to searchField.
 */
package com.valdezo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.valdezo.R;

import app.care.adapter.CareNumberAdapter;
import app.care.data.CareNumberStore;
import app.prefs.AppPreferences;

import com.nhaarman.listviewanimations.util.StickyListHeadersListViewWrapper;
import com.nhaarman.listviewanimations.appearance.StickyListHeadersAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

import app.logging.ErrorLogger;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CareNumberActivity extends AppCompatActivity implements View.OnClickListener {

    static {
        // Runs once when the class loads, before any layout is inflated, and lets AppCompat
        // inflate vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public ProgressDialog progressDialog;
    public LinearLayout searchBar;
    public EditText searchField;
    public Toolbar toolbar;
    public CareNumberAdapter adapter;
    public AlphaInAnimationAdapter animationAdapter;

    public void setupList() {
        try {
            StickyListHeadersListView stickyList = this.findViewById(R.id.activity_stickylistheaders_listview);
            // The background is picked once, from the full list size: white when there are
            // entries, the no_records drawable when the list is empty. Later filtering does not
            // change it.
            if (CareNumberStore.careNumbers.size() > 0)
                stickyList.setBackgroundResource(R.color.white);
            else
                stickyList.setBackgroundResource(R.drawable.no_records);

            adapter = new CareNumberAdapter(this, CareNumberStore.careNumbers);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit passes the whole current text to the adapter's filter, so the
                    // results always reflect the full query rather than the last keystroke.
                    adapter.filter(s.toString());
                }
            });

            stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });

            // Set up the animation adapter
            animationAdapter = new AlphaInAnimationAdapter(adapter);
            // The adapters wrap in the order CareNumberAdapter, AlphaInAnimationAdapter, then the
            // sticky-header decorator, and only the outermost one is set on the list. The
            // decorator receives a wrapper of the list before setAdapter is called.
            StickyListHeadersAdapterDecorator stickyListHeadersAnimationAdapter = new StickyListHeadersAdapterDecorator(animationAdapter);
            stickyListHeadersAnimationAdapter.setListViewWrapper(new StickyListHeadersListViewWrapper(stickyList));

            // Both animators get the same 500 ms initial delay before the first rows fade in.
            animationAdapter.getViewAnimator().setInitialDelayMillis(500);
            stickyListHeadersAnimationAdapter.getViewAnimator().setInitialDelayMillis(500);

            stickyList.setAdapter(stickyListHeadersAnimationAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.search_btn:
                    searchBar.setVisibility(View.VISIBLE);
                    break;
                case R.id.search_x:
                    searchBar.setVisibility(View.GONE);
                    // A failure to hide the keyboard is ignored so the soft-input reset and the
                    // clearing below still run.
                    try {
                        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                    } catch (Exception ignored) {
                    }
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    // Emptying the field fires the watcher from setupList, which calls
                    // adapter.filter with an empty string.
                    searchField.setText("");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_care);

        AppPreferences prefs = new AppPreferences(getApplicationContext());

        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.carenumber));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);
        searchBar = findViewById(R.id.search_bar);
        searchField = findViewById(R.id.search_field);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        // Called last because it uses searchField, which is null until it is found just above.
        setupList();
    }

}
