/*
 * Fetches a list from the server through AwardListLoader and shows it in a sticky-header list that
 * fades in. loadData sends the request with this activity as the listener. onResult stops the
 * refresh indicator and, for a "WIN" status, has showCashBackList build the list from
 * AppCache.awards; for any other status, an alert carries the server message. The first load runs
 * from onCreate and later loads come from pull-to-refresh, both through loadData. Offline and
 * error cases share the same amber alert layout with no-op buttons.
 */
package com.valdezo.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.valdezo.R;

import app.account.AwardListLoader;
import app.alert.AlertStyle;
import app.alert.ClickListener;
import app.alert.FancyAlertDialog;
import app.alert.IconVisibility;
import app.cache.AppCache;
import app.common.AppConstants;
import app.common.NetworkUtils;
import app.history.CashBackAdapter;
import app.listener.ResponseListener;
import app.prefs.AppPreferences;

import com.nhaarman.listviewanimations.util.StickyListHeadersListViewWrapper;
import com.nhaarman.listviewanimations.appearance.StickyListHeadersAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

import app.logging.ErrorLogger;

import java.util.HashMap;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CashBackActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    public static final String TAG = CashBackActivity.class.getSimpleName();
    public Context context;
    public Toolbar toolbar;
    public SwipeRefreshLayout swipeRefresh;
    public AlphaInAnimationAdapter animationAdapter;
    public CashBackAdapter cashBackAdapter;
    public AppPreferences prefs;
    /**
     * Set to this in onCreate and passed to the loader, so the response comes back to onResult.
     */
    public ResponseListener responseListener;

    static {
        // Lets AppCompat inflate vector drawables referenced from resources; it is set once at
        // class load, before any layout is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Starts the refresh indicator before the request, and onResult stops it. Offline, the
     * indicator is stopped at once and an alert is shown instead, so a pull-to-refresh never
     * leaves it spinning.
     */
    public final void loadData() {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(getApplicationContext())) {
                // Set before the request so the spinner also shows on the first load from
                // onCreate, when no pull gesture started it.
                swipeRefresh.setRefreshing(true);

                // Both the parameter names and their values come from AppPreferences: the API
                // token goes under getApiParam() and the format value under getFormat(). The URL
                // joins the domain, the v5 value and the winner-state path by plain concatenation,
                // so any separators must already be in those stored strings.
                Map<String, String> params = new HashMap<>();
                params.put(prefs.getApiParam(), prefs.getApiToken());
                params.put(prefs.getFormat(), prefs.getJsonFile());

                AwardListLoader awardListLoader = AwardListLoader.getInstance(context);
                awardListLoader.loadAwards(responseListener, prefs.getDomain() + prefs.getV5Value() + prefs.getWinnerState(), params);
            } else {
                swipeRefresh.setRefreshing(false);
                FancyAlertDialog.AlertBuilder builder = new FancyAlertDialog.AlertBuilder(context);
                builder.setBackgroundColor(Color.parseColor(AppConstants.amberColorHex));
                builder.setTitle(getString(R.string.oops));
                builder.setMessage(getString(R.string.network_conn));
                builder.setNegativeText(getResources().getString(R.string.cancel));
                builder.setNegativeColor(Color.parseColor(AppConstants.greyColorHex));
                builder.setPositiveText(getResources().getString(R.string.ok));
                builder.setPositiveColor(Color.parseColor(AppConstants.amberColorHex));
                builder.setStyle(AlertStyle.POP);
                // The alert is built as not cancelable, and both button listeners do nothing
                // extra, so the user reads the message and can retry by pulling the list down.
                builder.setCancelable(false);
                builder.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_warning_black_24dp), IconVisibility.Visible);
                builder.setNegativeListener(new ClickListener() {
                    @Override
                    public void onClick() {
                    }
                });
                builder.setPositiveListener(new ClickListener() {
                    @Override
                    public void onClick() {
                    }
                });
                builder.show();
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh adapter chain on every call, so each "WIN" response replaces the list with
     * AppCache.awards as it stands at that moment. Sets the shared AppConstants.listShown
     * flag before building.
     */
    public void showCashBackList() {

        try {
            // Looks up the list view on each call and replaces its adapter, so a refresh discards
            // the previous adapter chain instead of updating it.
            StickyListHeadersListView stickyList = this.findViewById(R.id.activity_stickylistheaders_listview);
            AppConstants.listShown = true;
            cashBackAdapter = new CashBackAdapter(this, AppCache.awards);

            stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });

            // Set up the animation adapter
            animationAdapter = new AlphaInAnimationAdapter(cashBackAdapter);
            // The chain is CashBackAdapter inside AlphaInAnimationAdapter inside the sticky-header
            // decorator. The decorator needs the list wrapper before the list receives it as its
            // adapter.
            StickyListHeadersAdapterDecorator stickyListHeadersAnimationAdapter = new StickyListHeadersAdapterDecorator(animationAdapter);
            stickyListHeadersAnimationAdapter.setListViewWrapper(new StickyListHeadersListViewWrapper(stickyList));

            // Both animators wait half a second before the first rows fade in.
            animationAdapter.getViewAnimator().setInitialDelayMillis(500);
            stickyListHeadersAnimationAdapter.getViewAnimator().setInitialDelayMillis(500);

            stickyList.setAdapter(stickyListHeadersAnimationAdapter);

        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.log(e);
            e.printStackTrace();
        }

    }

    /**
     * No view in this class is given this listener, so the empty body never has work to do.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_cashback);

        context = this;
        responseListener = this;
        prefs = new AppPreferences(getApplicationContext());

        swipeRefresh = findViewById(R.id.swirefersh);
        swipeRefresh.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(context.getResources().getString(R.string.app_cashback));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The first load runs before the refresh listener is attached. setRefreshing(true) inside
        // loadData does not call onRefresh, so this line is the only trigger when the screen
        // opens.
        loadData();

        try {
            // A pull repeats the whole load, and the new result rebuilds the list in onResult.
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onResult(String status, String message) {
        try {
            // Stopped before the status check so the indicator ends for every status. A null
            // status then throws and is only logged, and the previous list stays as it was.
            swipeRefresh.setRefreshing(false);
            // Only the exact, case-sensitive "WIN" shows the list; every other status goes to the
            // alert with the server's message.
            if (status.equals("WIN")) {
                showCashBackList();
            } else {
                // Same look as the offline alert in loadData, but the text is the server's message
                // instead of the network string.
                FancyAlertDialog.AlertBuilder builder = new FancyAlertDialog.AlertBuilder(context);
                builder.setBackgroundColor(Color.parseColor(AppConstants.amberColorHex));
                builder.setTitle(getString(R.string.oops));
                builder.setMessage(message);
                builder.setNegativeText(getResources().getString(R.string.cancel));
                builder.setNegativeColor(Color.parseColor(AppConstants.greyColorHex));
                builder.setPositiveText(getResources().getString(R.string.ok));
                builder.setPositiveColor(Color.parseColor(AppConstants.amberColorHex));
                builder.setStyle(AlertStyle.POP);
                builder.setCancelable(false);
                builder.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_warning_black_24dp), IconVisibility.Visible);
                builder.setNegativeListener(new ClickListener() {
                    @Override
                    public void onClick() {
                    }
                });
                builder.setPositiveListener(new ClickListener() {
                    @Override
                    public void onClick() {
                    }
                });
                builder.show();
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }
}
