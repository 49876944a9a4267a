/*
 * Shows the cash offers held in AppCache.offers as a vertical list under a toolbar with a back
 * arrow. The class reads the shared static cache and does not load it, so the list is only as
 * current as whatever filled AppCache before this screen opened. If the cache is null or empty,
 * the RecyclerView gets no adapter or layout manager and the screen shows no rows. The back arrow
 * and the system back button both end the activity with finish().
 */
package com.valdezo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.ErrorLogger;

import com.valdezo.R;

import app.history.OffersAdapter;
import app.prefs.AppPreferences;
import app.common.AppConstants;
import app.cache.AppCache;

public class ROffersCashActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Runs once when the class loads, before any instance is created. It lets AppCompat inflate
     * vector drawables referenced from resources, so layouts inflated in onCreate can use them.
     */
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public Toolbar toolbar;

    public Context context;

    @Override
    public void onBackPressed()
    {
        finish();
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            int id = v.getId();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        
        this.setContentView(R.layout.activity_cashroffers);
        
        context = ROffersCashActivity.this;
        AppPreferences prefs = new AppPreferences(getApplicationContext());
        
        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator);
        // Initializing Toolbar and setting it as the actionbar
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConstants.cashBackTitle);
        setSupportActionBar(toolbar);
        
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Sends the toolbar arrow through the same path as the system back button, so both
                // end in finish().
                onBackPressed();
            }
        });
        
        RecyclerView recyclerView = null;
        // Without this try, a failure in findViewById or in the adapter would escape onCreate. The
        // catch only prints the stack trace and does not report to ErrorLogger, so the screen
        // opens with whatever setup had finished.
        try
        {
            recyclerView = findViewById(R.id.recycler_view);
            
            // The size check skips adapter setup for an empty list as well as for a null one. In
            // both cases the RecyclerView stays unconfigured.
            if (AppCache.offers != null && AppCache.offers.size() > 0)
            {
                OffersAdapter adapter = new OffersAdapter(context, AppCache.offers, "");
                // Fixed size is set because the list content does not change after it is bound
                // here.
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
