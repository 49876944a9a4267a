/*
 * Shows the records for one chosen user between two dates in an animated list with sticky headers,
 * after a user list has been fetched for a picker dialog. onCreate fills both date fields with
 * today, wires the click handlers and asks UserListApi for the users. onResult(type, message) ends
 * any loading state and then either rebuilds the picker names from AppCache.users or builds the
 * list from AppCache.downlineTransactions. The search icon and swipe-to-refresh both check the two
 * dates and the user choice before fetchDownloads sends a request. State shared across these steps
 * is kept in fields: selectedUserId, where "0" means no user yet; userNames, which the picker
 * rebuilds and filters; and the date parts the pickers open on. Static helper methods give the
 * anonymous listeners access to that state.
 */
package com.valdezo.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valdezo.R;

import app.account.UserListApi;
import app.account.DownloadsSearcher;
import app.cache.AppCache;
import app.common.AppConstants;
import app.common.AppUtils;
import app.common.LookupHelper;
import app.common.NetworkUtils;
import app.history.DownloadAdapter;
import app.logging.ErrorLogger;
import app.model.ResultData;
import app.listener.ResponseListener;
import app.network.ResultCallback;
import app.prefs.AppPreferences;
import dialog.MessageDialog;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.StickyListHeadersAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.util.StickyListHeadersListViewWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class DownActivity extends AppCompatActivity implements
        View.OnClickListener,
        ResponseListener,
        ResultCallback {

    static {
        // Runs once when the class loads, before any instance inflates its layout, so vector
        // drawables referenced from resources can be used through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static final String TAG = DownActivity.class.getSimpleName();
    private EditText startDateField, endDateField, searchField, userField;
    private Context context;
    private Toolbar toolbar;
    private ProgressDialog progressDialog;
    private Calendar calendar;
    private DatePickerDialog startDatePicker, endDatePicker;
    /**
     * These starting values are replaced with today's date in onCreate. Months here are
     * zero-based, as Calendar.MONTH and DatePickerDialog use them, so January is 0. The pickers
     * open on these parts, and each pick stores the new parts back here.
     */
    private int startDay = 1, startMonth = 1, startYear = 2017, endDay = 1, endMonth = 1, endYear = 2017;
    /**
     * "0" is the sentinel for no user chosen, and checkUserSelected rejects it. A tap in the
     * picker replaces it with the userId of the matching AppCache.users entry.
     */
    private String selectedUserId = "0";
    private LinearLayout searchBar;
    private ResponseListener responseListener;
    private DownloadAdapter downloadAdapter;
    private ResultCallback callback;
    /**
     * The names shown in the picker, in the same order as AppCache.users until a search filters
     * them. The item click handler indexes this list by list position, so it must match whatever
     * adapter the list view currently shows.
     */
    private ArrayList<String> userNames;
    private ArrayAdapter<String> userAdapter;
    private ListView userListView;
    private EditText searchUserField;
    private TextView selectedUserView;
    private AlertDialog.Builder userDialog;
    private AppPreferences dataStore;
    private LookupHelper userHelper;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Dispatches on the view id. An id with no case is ignored, and any exception from a branch is
     * logged by the outer catch.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                // The user field opens the picker dialog rather than taking typed input.
                case R.id.status:
                    showUserDialog(context);
                    break;
                case R.id.date_icon1:
                    showStartDatePicker();
                    break;
                case R.id.date_icon2:
                    showEndDatePicker();
                    break;
                case R.id.search_btn:
                    searchBar.setVisibility(View.VISIBLE);
                    break;
                // Closes the search bar and forces the keyboard hidden. Clearing searchField fires
                // the watcher that showStickyList attached, if it has run, and that watcher
                // filters the list again with an empty string.
                case R.id.search_x:
                    searchBar.setVisibility(View.GONE);
                    // A failure to hide the keyboard is swallowed on purpose, so the bar still
                    // closes and the text is still cleared.
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    DownActivity.this.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    searchField.setText("");
                    break;
                // The && chain short-circuits, so only the first invalid date field is marked red
                // and focused. The missing-user warning appears only when both dates pass.
                case R.id.icon_search:
                    try {
                        if (validateStartDate() && validateEndDate()) {
                            if (checkUserSelected()) {
                                // Asks for the first page, with the offset and row count taken
                                // from AppConstants, and uses the trimmed text of both date
                                // fields. The loading flag is the shared static
                                // AppConstants.showLoading.
                                fetchDownloads(AppConstants.zeroValue, AppConstants.fiftyValue, startDateField.getText().toString().trim(),
                                        endDateField.getText().toString().trim(), selectedUserId, AppConstants.showLoading);
                            }
                        }
                        // Reached whether or not a search was sent, so the keyboard is dismissed
                        // after every tap on the search icon unless an earlier step threw.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        DownActivity.this.getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        ErrorLogger.logTag(TAG);
                        ErrorLogger.logException(e);
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logTag(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(ResultData result) {

    }

    @Override
    public void onResult(String action, String message, ResultData result) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, even though the date fields can
        // take focus.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_down);

        this.context = this;
        // The activity is its own response listener and result callback, so loader replies come
        // back to onResult.
        this.responseListener = this;
        this.callback = this;

        // dataStore supplies both the parameter names and the values (token, format, URL parts)
        // for both requests sent from this screen.
        dataStore = new AppPreferences(getApplicationContext());
        userHelper = new LookupHelper(getApplicationContext());

        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator);
        refreshLayout = findViewById(R.id.swirefersh);
        refreshLayout.setColorSchemeResources(R.color.swipe_orange,
                R.color.swipe_green,
                R.color.swipe_blue);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConstants.downlineTransactionsHistoryTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);

        searchBar = findViewById(R.id.search_bar);
        searchField = findViewById(R.id.search_field);

        // The dialog cannot be dismissed by the user. hideProgress in onResult is what
        // closes it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);

        startDateField = findViewById(R.id.inputDate1);
        endDateField = findViewById(R.id.inputDate2);
        userField = findViewById(R.id.status);
        // Both pickers and both text fields start on the current day. The text uses
        // AppConstants.dateFormat with SimpleDateFormat's default locale.
        calendar = Calendar.getInstance();
        startDay = calendar.get(Calendar.DATE);
        startMonth = calendar.get(Calendar.MONTH);
        startYear = calendar.get(Calendar.YEAR);
        endDay = calendar.get(Calendar.DATE);
        endMonth = calendar.get(Calendar.MONTH);
        endYear = calendar.get(Calendar.YEAR);
        startDateField.setText(new SimpleDateFormat(AppConstants.dateFormat).format(new Date(System.currentTimeMillis())));
        endDateField.setText(new SimpleDateFormat(AppConstants.dateFormat).format(new Date(System.currentTimeMillis())));

        // Places the cursor after the prefilled text so that typing appends to it.
        startDateField.setSelection(startDateField.getText().length());
        endDateField.setSelection(endDateField.getText().length());
        // Each edit to a date field is validated right away, so bad text turns red while the user
        // types. Text set by a picker also passes through these watchers.
        startDateField.addTextChangedListener(new DateTextWatcher(startDateField));
        endDateField.addTextChangedListener(new DateTextWatcher(endDateField));
        findViewById(R.id.date_icon1).setOnClickListener(this);
        findViewById(R.id.date_icon2).setOnClickListener(this);
        findViewById(R.id.icon_search).setOnClickListener(this);
        findViewById(R.id.status).setOnClickListener(this);

        /**
         * Initialize load downloads
         */
        loadDownloads();

        try {
            // Swipe-to-refresh applies the same three checks as the search icon, in the same
            // order. If any check fails, no request is sent and nothing else would stop the
            // spinner, so it is stopped here.
            refreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            if (isStartDateValid(DownActivity.this) && isEndDateValid(DownActivity.this)
                                    && isUserSelected(DownActivity.this)) {
                                searchDownloads(DownActivity.this,
                                        AppConstants.zeroValue, AppConstants.fiftyValue,
                                        getStartDateField(DownActivity.this).getText().toString().trim(),
                                        getEndDateField(DownActivity.this).getText().toString().trim(),
                                        getSelectedUserId(DownActivity.this),
                                        AppConstants.showLoading);
                            } else {
                                getRefreshLayout(DownActivity.this).setRefreshing(false);
                            }
                        }
                    }
            );
        } catch (Exception e) {
            ErrorLogger.logTag(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }

    }

    /**
     * Opens on the stored start parts, which hold today or the last date picked.
     */
    private void showStartDatePicker() {
        try {
            startDatePicker = new DatePickerDialog(
                    this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // The picker's month is zero-based, so one is added before the
                    // "month/day/year" string is built for the Date(String) parser. For example,
                    // day 5 of the third month arrives as month 2 and becomes "3/5/" followed by
                    // the year. Setting the text fires the start field's DateTextWatcher.
                    Date date = new Date(Integer.toString(month + 1) + "/" + Integer.toString(day) + "/" + Integer.toString(year));
                    getStartDateField(DownActivity.this).setText(new SimpleDateFormat(AppConstants.dateFormat).format(date));
                    getStartDateField(DownActivity.this).setSelection(getStartDateField(DownActivity.this).getText().length());
                    // Stores the raw picker values, with the month still zero-based, so the next
                    // opening starts on this date.
                    setStartYear(DownActivity.this, year);
                    setStartMonth(DownActivity.this, month);
                    setStartDay(DownActivity.this, day);
                }
            }, startYear, startMonth, startDay);
            startDatePicker.show();
        } catch (Exception e) {
            ErrorLogger.logTag(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }

    }

    /**
     * Mirrors showStartDatePicker for the end field and the end date parts.
     */
    private void showEndDatePicker() {
        try {
            endDatePicker = new DatePickerDialog(
                    this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    Date date = new Date(Integer.toString(month + 1) + "/" + Integer.toString(day) + "/" + Integer.toString(year));
                    getEndDateField(DownActivity.this).setText(new SimpleDateFormat(AppConstants.dateFormat).format(date));
                    getEndDateField(DownActivity.this).setSelection(getEndDateField(DownActivity.this).getText().length());
                    setEndYear(DownActivity.this, year);
                    setEndMonth(DownActivity.this, month);
                    setEndDay(DownActivity.this, day);
                }
            }, endYear, endMonth, endDay);
            endDatePicker.show();
        } catch (Exception e) {
            ErrorLogger.logTag(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }

    }

    /**
     * Checks isShowing first, so repeated calls during one request do not show the dialog again.
     */
    private void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * An empty or unparsable date turns the field red, focuses it and returns false. A valid date
     * restores black text. validateEndDate follows the same rules for the end date.
     */
    private boolean validateStartDate() {
        if (startDateField.getText().toString().trim().length() < 1) {
            startDateField.setTextColor(Color.RED);
            requestFocusAndShowKeyboard(startDateField);
            return false;
        } else if (!AppUtils.DateChecker.isValid(startDateField.getText().toString().trim())) {
            startDateField.setTextColor(Color.RED);
            requestFocusAndShowKeyboard(startDateField);
            return false;
        } else {
            startDateField.setTextColor(Color.BLACK);
            return true;
        }
    }

    private boolean validateEndDate() {
        if (endDateField.getText().toString().trim().length() < 1) {
            endDateField.setTextColor(Color.RED);
            requestFocusAndShowKeyboard(endDateField);
            return false;
        } else if (!AppUtils.DateChecker.isValid(endDateField.getText().toString().trim())) {
            endDateField.setTextColor(Color.RED);
            requestFocusAndShowKeyboard(endDateField);
            return false;
        } else {
            endDateField.setTextColor(Color.BLACK);
            return true;
        }
    }

    /**
     * Returns true only when an id other than "0" has been stored. Otherwise it shows a warning
     * dialog and returns false. Any exception while building the dialog also counts as no user and
     * returns false.
     */
    private boolean checkUserSelected() {
        try {
            if (selectedUserId.equals("0")) {
                MessageDialog dialog = new MessageDialog(context, MessageDialog.WARNING_TYPE);
                dialog.setTitle(context.getResources().getString(R.string.oops));
                dialog.setMessage(context.getResources().getString(R.string.select_user));
                dialog.show();
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            ErrorLogger.logTag(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
            return false;
        }

    }

    /**
     * The window's soft input mode is changed only if the view actually accepted focus.
     */
    protected void requestFocusAndShowKeyboard(View view) {
        if (view.requestFocus())
            DownActivity.this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Online, this builds a form map whose keys are parameter names read from dataStore and sends
     * it through the DownloadsSearcher singleton with responseListener. The URL is domain, version
     * segment and path joined as plain strings. A "DOWN" reply leads to showStickyList, which
     * reads its rows from AppCache.downlineTransactions. If two parameter names from dataStore are
     * equal, the later put overwrites the earlier one.
     */
    private void fetchDownloads(String offset, String row, String startDate, String endDate, String user, boolean loading) {
        try {
            if (NetworkUtils.connectivityChecker.isConnected(getApplicationContext())) {
                // With loading false no progress dialog appears, and only the swipe spinner, if it
                // is running, shows activity.
                if (loading) {
                    progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                    showProgress();
                }
                java.util.Map<String, String> data = new HashMap<>();
                data.put(dataStore.getApiParam(), dataStore.getApiToken());
                data.put(dataStore.getOffsetParam(), offset);
                data.put(dataStore.getRowValue(), row);
                data.put(dataStore.getDateOne(), startDate);
                data.put(dataStore.getDateTwo(), endDate);
                data.put(dataStore.getUsernameParam(), user);
                data.put(dataStore.getFormat(), dataStore.getJsonFile());

                DownloadsSearcher.getInstance(this).search(responseListener,
                        dataStore.getDomain() + dataStore.getV5Value() + dataStore.getDownlineTran(), data);
            } else {
                // Offline, no request is made, so the spinner is stopped here and the progress
                // dialog is never shown.
                refreshLayout.setRefreshing(false);
                MessageDialog dialog = new MessageDialog(this, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            ErrorLogger.logTag(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }

    }

    /**
     * Requests the user list from UserListApi, sending only the token and the response format. A
     * "USER" reply leads onResult to loadUsers.
     */
    private void loadDownloads() {
        try {
            if (NetworkUtils.connectivityChecker.isConnected(getApplicationContext())) {
                // The spinner is stopped in onResult, or here on the offline and exception
                // paths.
                refreshLayout.setRefreshing(true);

                java.util.Map<String, String> data = new HashMap<>();
                data.put(dataStore.getApiParam(), dataStore.getApiToken());
                data.put(dataStore.getFormat(), dataStore.getJsonFile());

                UserListApi.getInstance(this).request(responseListener,
                        dataStore.getDomain() + dataStore.getV5Value() + dataStore.getUserDownline(), data);
            } else {
                refreshLayout.setRefreshing(false);
                MessageDialog dialog = new MessageDialog(this, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            // Unlike fetchDownloads, this catch also stops the spinner, since it was started at
            // the top of the try.
            refreshLayout.setRefreshing(false);
            ErrorLogger.logTag(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }

    }

    /**
     * Checks isShowing first, so calling this when no dialog is up does nothing.
     */
    private void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * The middle layer of the adapter chain built in showStickyList, holding the DownloadAdapter.
     */
    private AnimationAdapter animationAdapter;

    /**
     * Display the sticky list of data using the StickyListHeaders library
     */
    public void showStickyList() {
        // Runs for each "DOWN" reply and builds a new DownloadAdapter each time. The dates and
        // user id passed to it are captured when the reply arrives, not when the request was sent.
        try {
            StickyListHeadersListView stickyList = findViewById(R.id.activity_stickylistheaders_listview);
            // Sets the shared static flag back to true. Searches from the search icon and
            // swipe-to-refresh pass this flag as their loading argument.
            AppConstants.showLoading = true;
            downloadAdapter = new DownloadAdapter(DownActivity.this, AppCache.downlineTransactions, callback,
                    startDateField.getText().toString().trim(), endDateField.getText().toString().trim(),
                    selectedUserId);
            stickyList.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        }
                    }
            );

            searchField.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // The search text is lower-cased with the default locale before it
                            // reaches the adapter's filter, so "ABC" is passed as "abc". It reads
                            // the adapter field when each change happens, so it uses the most
                            // recently built adapter.
                            getDownloadAdapter(DownActivity.this).filter(getSearchField(DownActivity.this).getText().toString().toLowerCase(Locale.getDefault()));
                        }
                    }
            );

            // The chain is DownloadAdapter inside AlphaInAnimationAdapter inside StickyListHeadersAdapterDecorator.
            // Only the outer wrapper is set on the list, and both layers wait 500 ms before the
            // first rows animate.
            animationAdapter = new AlphaInAnimationAdapter(downloadAdapter);
            StickyListHeadersAdapterDecorator stickyListHeadersAnimationAdapter = new StickyListHeadersAdapterDecorator(animationAdapter);
            stickyListHeadersAnimationAdapter.setListViewWrapper(new StickyListHeadersListViewWrapper(stickyList));
            animationAdapter.getViewAnimator().setInitialDelayMillis(500);
            stickyListHeadersAnimationAdapter.getViewAnimator().setInitialDelayMillis(500);
            stickyList.setAdapter(stickyListHeadersAnimationAdapter);
        } catch (Exception e) {
            ErrorLogger.logTag(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }

    }

    /**
     * The progress dialog and spinner are stopped before the type is examined, so every reply ends
     * the loading state. Type names are matched case-sensitively. A type not listed gets the
     * generic server message instead of the reply text. A null type throws inside the try and is
     * only logged, after loading has already ended.
     */
    @Override
    public void onResult(String type, String message) {
        try {
            hideProgress();
            refreshLayout.setRefreshing(false);
            if (type.equals("USER")) {
                loadUsers();
            } else if (type.equals("DOWN")) {
                showStickyList();
            } else if (type.equals("ERROR")) {
                MessageDialog dialog = new MessageDialog(this, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(message);
                dialog.show();
            } else if (type.equals("ELSE")) {
                MessageDialog dialog = new MessageDialog(this, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(message);
                dialog.show();
            } else {
                MessageDialog dialog = new MessageDialog(this, MessageDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.server));
                dialog.show();
            }
        } catch (Exception e) {
            ErrorLogger.logTag(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }

    }

    /**
     * Load user to ArrayList
     */
    private void loadUsers() {
        // A new list replaces userNames on each call, so an adapter built on the previous list
        // keeps the old contents. A null or empty AppCache.users yields an empty list. Adding at
        // index i on a list that grows from empty simply appends, which keeps the order of
        // AppCache.users.
        userNames = new ArrayList<>();
        if (AppCache.users != null && AppCache.users.size() > 0) {
            for (int i = 0; i < AppCache.users.size(); i++) {
                userNames.add(i, AppCache.users.get(i).getName());
            }
        }
    }

    /**
     * Inflates a new dialog view and rebuilds the names on each opening. Any earlier search text
     * is therefore gone, and the list shows every cached user again.
     */
    public void showUserDialog(Context context) {
        try {
            View view = View.inflate(context, R.layout.abc_dialog_user, null);
            loadUsers();
            selectedUserView = view.findViewById(R.id.user_select);
            userListView = view.findViewById(R.id.userlist);
            userAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, userNames);

            searchUserField = view.findViewById(R.id.search_user_field);
            searchUserField.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence key, int start, int before, int count) {
                            // An empty key rebuilds the full list from the cache and shows it with
                            // a new adapter. This covers the case where the user deletes the whole
                            // search text.
                            if (key.length() == 0) {
                                refreshUserList(DownActivity.this);
                                getUserListView(DownActivity.this).setAdapter(new ArrayAdapter<String>(DownActivity.this.context, android.R.layout.simple_list_item_1, getUserNames(DownActivity.this)));
                            } else {
                                refreshUserList(DownActivity.this);
                                ArrayList<String> names = getUserNames(DownActivity.this);
                                // Sized for the worst case, where every name matches.
                                ArrayList<String> filter = new ArrayList<>(names.size());
                                for (int i = 0; i < names.size(); i++) {
                                    String name = names.get(i);
                                    // Matching is case-insensitive, for example the key "an"
                                    // matches "ANNA". The filter reads the full list just rebuilt
                                    // from AppCache.users (empty while it is not loaded), not the
                                    // filtered userNames.
                                    if ((name.toLowerCase().contains(key.toString().toLowerCase())) || (name.toUpperCase().contains(key.toString().toUpperCase()))) {
                                        filter.add(name);
                                    }
                                }
                                // Clears the list that was just rebuilt and then makes the
                                // filtered list the current userNames. That way the positions in
                                // the item click handler index into exactly the names the list
                                // view shows.
                                getUserNames(DownActivity.this).clear();
                                setUserNames(DownActivity.this, filter);
                                getUserListView(DownActivity.this).setAdapter(new ArrayAdapter<String>(DownActivity.this.context, android.R.layout.simple_list_item_1, getUserNames(DownActivity.this)));
                            }
                            getUserAdapter(DownActivity.this).notifyDataSetChanged();
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    }
            );
            userListView.setAdapter(userAdapter);
            userListView.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Maps the tapped name back to a user by the first entry in
                            // AppCache.users with an equal name. If two users share a name, a tap
                            // on either resolves to the earlier entry's id. The choice takes
                            // effect right at the tap: both the dialog label and the screen's user
                            // field are updated.
                            if (AppCache.users != null && AppCache.users.size() > 0) {
                                for (int i = 0; i < AppCache.users.size(); i++) {
                                    if (AppCache.users.get(i).getName().equals(getUserNames(DownActivity.this).get(position))) {
                                        getSelectedUserView(DownActivity.this).setText(AppCache.users.get(i).getName());
                                        getUserField(DownActivity.this).setText(AppCache.users.get(i).getName());
                                        if (getUserNames(DownActivity.this) != null) {
                                            setSelectedUserId(DownActivity.this, AppCache.users.get(i).getUserId());
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
            );

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setView(view);

            // Neither button does anything beyond the dialog closing itself. Cancel does not undo
            // a selection already made by tapping a name.
            dialogBuilder.setPositiveButton("Done",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }
            );
            dialogBuilder.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }
            );
            userDialog = dialogBuilder;
            userDialog.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logTag(TAG);
            ErrorLogger.logException(e);
        }

    }

    /**
     * These static accessors let the anonymous listeners and the watcher reach the activity's
     * private state through an explicit activity argument. Each setter returns the value it has
     * just stored.
     */
    private static boolean isStartDateValid(DownActivity activity) {
        return activity.validateStartDate();
    }

    private static int setStartDay(DownActivity activity, int day) {
        activity.startDay = day;
        return day;
    }

    private static int setEndYear(DownActivity activity, int year) {
        activity.endYear = year;
        return year;
    }

    private static int setEndMonth(DownActivity activity, int month) {
        activity.endMonth = month;
        return month;
    }

    private static int setEndDay(DownActivity activity, int day) {
        activity.endDay = day;
        return day;
    }

    private static ListView getUserListView(DownActivity activity) {
        return activity.userListView;
    }

    private static boolean isEndDateValid(DownActivity activity) {
        return activity.validateEndDate();
    }

    private static ArrayAdapter getUserAdapter(DownActivity activity) {
        return activity.userAdapter;
    }

    private static TextView getSelectedUserView(DownActivity activity) {
        return activity.selectedUserView;
    }

    private static EditText getUserField(DownActivity activity) {
        return activity.userField;
    }

    private static LookupHelper getUserHelper(DownActivity activity) {
        return activity.userHelper;
    }

    private static boolean isUserSelected(DownActivity activity) {
        return activity.checkUserSelected();
    }

    private static EditText getStartDateField(DownActivity activity) {
        return activity.startDateField;
    }

    private static EditText getEndDateField(DownActivity activity) {
        return activity.endDateField;
    }

    private static String getSelectedUserId(DownActivity activity) {
        return activity.selectedUserId;
    }

    private static SwipeRefreshLayout getRefreshLayout(DownActivity activity) {
        return activity.refreshLayout;
    }

    private static int setStartMonth(DownActivity activity, int month) {
        activity.startMonth = month;
        return month;
    }

    private static EditText getSearchField(DownActivity activity) {
        return activity.searchField;
    }

    private static DownloadAdapter getDownloadAdapter(DownActivity activity) {
        return activity.downloadAdapter;
    }

    /**
     * Replaces activity.userNames with a new list built from AppCache.users.
     */
    private static void refreshUserList(DownActivity activity) {
        activity.loadUsers();
    }

    private static ArrayList getUserNames(DownActivity activity) {
        return activity.userNames;
    }

    private static int setStartYear(DownActivity activity, int year) {
        activity.startYear = year;
        return year;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * userNames.
     */
    private static ArrayList setUserNames(DownActivity activity, ArrayList filter) {
        activity.userNames = filter;
        return filter;
    }

    private static String setSelectedUserId(DownActivity activity, String id) {
        activity.selectedUserId = id;
        return id;
    }

    /**
     * Forwards every argument unchanged. The offline, progress and exception handling all take
     * place in fetchDownloads.
     */
    private static void searchDownloads(DownActivity activity, String offset,
                                        String row, String startDate, String endDate,
                                        String selectedUserId, boolean showLoading) {
        activity.fetchDownloads(offset, row, startDate, endDate, selectedUserId, showLoading);
    }

    /**
     * Validates, after each change, whichever date field this watcher was attached to. Any other
     * view id falls through the switch. On invalid text, validation colours the field red and asks
     * for focus, so the cursor stays in the field being edited. An exception from validation is
     * logged and does not reach the text field.
     */
    private class DateTextWatcher implements TextWatcher {

        private View view;

        private DateTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                switch (view.getId()) {
                    case R.id.inputDate1:
                        isStartDateValid(DownActivity.this);
                        break;
                    case R.id.inputDate2:
                        isEndDateValid(DownActivity.this);
                        break;
                }
            } catch (Exception e) {
                ErrorLogger.logTag(TAG);
                ErrorLogger.logException(e);
                e.printStackTrace();
            }

        }
    }
}
