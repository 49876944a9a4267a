/*
 * Runs a transaction search screen: a query typed into one field is sent to the server, and the
 * result list is built from AppCache.transactions. The search button checks the query and calls
 * searchTransaction, which shows a progress dialog and sends the request with this activity as the
 * ResponseListener. onResult hides the dialog, then either builds the sticky-header list or shows
 * a warning. A second field, shown through a toggled search bar, filters the built list locally
 * through the TextWatcher that setupListView installs.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.logging.ErrorLogger;

import com.valdezo.R;

import app.account.AccountRequester;
import app.common.AppConstants;
import app.common.NetworkUtils;
import app.cache.AppCache;
import app.history.TransactionAdapter;
import app.listener.ResponseListener;
import app.prefs.AppPreferences;
import com.nhaarman.listviewanimations.appearance.StickyListHeadersAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.util.StickyListHeadersListViewWrapper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class TransactionActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    public Toolbar toolbar;
    public static final String TAG = TransactionActivity.class.getSimpleName();
    /**
     * Container for searchField: search_btn makes it visible and search_x hides it again.
     */
    public LinearLayout searchBar;
    public Context context;
    public AppPreferences sessionManager;
    public ProgressDialog progressDialog;
    /**
     * Holds this activity so that the requester can report back through onResult.
     */
    public ResponseListener responseListener;
    /**
     * Unwrapped adapter; the filter TextWatcher calls filter on it, while the list view receives
     * the animated, sticky-header wrappers around it.
     */
    public TransactionAdapter adapter;

    /**
     * searchField filters the loaded list on the device; transSearchField holds the query that is
     * sent to the server.
     */
    public EditText searchField, transSearchField;
    public AlphaInAnimationAdapter animationAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard closed when the screen opens, even though the layout contains
        // edit fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_transaction);

        context = this;
        responseListener = this;
        sessionManager = new AppPreferences(context);

        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConstants.transactionSearchTitle);
        setSupportActionBar(toolbar);
        // The back arrow in the toolbar re-applies the hidden-keyboard mode and then acts like the
        // system back button.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                onBackPressed();
            }
        });

        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);
        searchBar = findViewById(R.id.search_bar);
        searchField = findViewById(R.id.search_field);
        transSearchField = findViewById(R.id.search_trans);

        // Not cancellable, so the dialog only closes through hideProgress, which onResult calls.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        findViewById(R.id.search_btn1).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.search_btn1:
                    try {
                        // An empty or blank query shows a warning inside isSearchInputValid, and
                        // no request is sent.
                        if(isSearchInputValid()) {
                            searchTransaction(transSearchField.getText().toString().trim());
                            // The field is cleared only after its trimmed text has been passed to
                            // searchTransaction.
                            transSearchField.setText("");
                            InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            // getCurrentFocus can return null when no view has focus; the
                            // exception that follows is handled by the catch below, which clears
                            // the field and logs.
                            mgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }catch (Exception ex){
                        transSearchField.setText("");
                        ErrorLogger.log(TAG);
                        ErrorLogger.logException(ex);
                        ex.printStackTrace();
                    }
                    break;
                case R.id.search_x:
                    searchBar.setVisibility(View.GONE);
                    try {
                        InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // Any failure while hiding the keyboard is ignored, so the bar still
                        // closes and the filter text is still cleared.
                        mgr.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    // Clearing the text fires the filter watcher with an empty string, if one has
                    // been added.
                    searchField.setText("");
                    break;
                case R.id.search_btn:
                    // Only shows the bar; the keyboard and the filter text are left as they are.
                    searchBar.setVisibility(View.VISIBLE);
                    break;


            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds the list from whatever AppCache.transactions holds at the time of the call. It is
     * called from onResult for the "TRANS" code, and each call creates a new adapter and new
     * wrappers.
     */
    public void setupListView() {
        try {
            StickyListHeadersListView listView = findViewById(R.id.activity_stickylistheaders_listview);

            adapter = new TransactionAdapter(context, AppCache.transactions);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });

            // The filter watcher is added only when transactions exist; with an empty cache,
            // typing in searchField does nothing.
            if(AppCache.transactions.size() >0) {
                searchField.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Lowercases the text with the device locale before filtering, so "ABC"
                        // and "abc" pass the same string to filter.
                        String filterString = getSearchField(TransactionActivity.this).getText().toString().toLowerCase(Locale.getDefault());
                        getAdapter(TransactionActivity.this).filter(filterString);
                    }
                });
            }

            // The raw adapter stays in the field for filtering. The list gets the outermost
            // wrapper: adapter inside AlphaInAnimationAdapter inside StickyListHeadersAdapterDecorator.
            animationAdapter = new AlphaInAnimationAdapter(adapter);
            StickyListHeadersAdapterDecorator stickyAdapter = new StickyListHeadersAdapterDecorator(animationAdapter);
            StickyListHeadersListViewWrapper listViewWrapper = new StickyListHeadersListViewWrapper(listView);
            stickyAdapter.setListViewWrapper(listViewWrapper);
            // Both the inner animator and the decorator wait 500 ms before the first item animates
            // in.
            animationAdapter.getViewAnimator().setInitialDelayMillis(500);
            stickyAdapter.getViewAnimator().setInitialDelayMillis(500);
            listView.setAdapter(stickyAdapter);

        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Every result first closes the progress dialog. "TRANS" builds the list, "ELSE" and "ERROR"
     * show the server's response text as the message, and any other code shows the generic
     * server-error string.
     */
    @Override
    public void onResult(String requestCode, String response) {

        try {
            hideProgress();
            if (requestCode.equals("TRANS")) {
                setupListView();
            } else if (requestCode.equals("ELSE")) {
                SweetAlertDialog msgDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                msgDialog.setTitleText(getString(R.string.oops));
                msgDialog.setContentText(response);
                msgDialog.show();
            } else if (requestCode.equals("ERROR")) {
                SweetAlertDialog msgDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                msgDialog.setTitleText(getString(R.string.oops));
                msgDialog.setContentText(response);
                msgDialog.show();
            } else {
                SweetAlertDialog msgDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                msgDialog.setTitleText(getString(R.string.oops));
                msgDialog.setContentText(getString(R.string.server));
                msgDialog.show();
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    public final void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Returns false on a blank query, for example "   ", which trims to length 0, and also returns
     * false if an exception occurs. On a blank query it also shows a warning.
     */
    public final boolean isSearchInputValid() {
        boolean valid = false;
        try {

            if (transSearchField.getText().toString().trim().length() < 1) {
                SweetAlertDialog msgDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                msgDialog.setTitleText(getString(R.string.oops));
                msgDialog.setContentText(getString(R.string.enter_trans_search));
                msgDialog.show();
            } else {
                valid = true;
            }

        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
        return valid;
    }

    /**
     * When the device is offline, a warning is shown, no request is sent and no progress dialog
     * appears.
     */
    public final void searchTransaction(final String searchString) {
        try {

            if (NetworkUtils.connectivityChecker.isOnline(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                // Shown before the request so that onResult's hideProgress closes it.
                showProgress();
                Map<String, String> requestParams = new HashMap<String, String>();
                // The parameter names and the token come from AppPreferences; the user's query is
                // sent as the value of the mobile-number parameter.
                requestParams.put(sessionManager.getApiParam(), sessionManager.getApiToken());
                requestParams.put(sessionManager.getMobileNumberParam(), searchString);
                requestParams.put(sessionManager.getFormat(), sessionManager.getJsonFile());

                // Target URL is domain, then the version segment, then the search path, joined
                // with no separators added here.
                AccountRequester.getInstance(context).request(responseListener, sessionManager.getDomain() + sessionManager.getV5Value() + AppConstants.tranSearchPath, requestParams);
            } else {
                SweetAlertDialog msgDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                msgDialog.setTitleText(getString(R.string.oops));
                msgDialog.setContentText(getString(R.string.network_conn));
                msgDialog.show();
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /* For Search Functionality*/

    public static EditText getSearchField(TransactionActivity activity) {
        // Static accessors used by the anonymous TextWatcher through TransactionActivity.this.
        return activity.searchField;
    }

    public static TransactionAdapter getAdapter(TransactionActivity activity) {
        return activity.adapter;
    }

}
