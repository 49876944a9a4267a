/*
 * Shows the user's saved favourites, which are kept as one JSON array string in AppPreferences,
 * and lets the user reopen, delete or clear them. onCreate sets up the toolbar and calls
 * loadFavourites, which parses the stored string into FavouriteItem objects, publishes them as
 * AppCache.favourites and binds a FavAdapter to the RecyclerView. The inner adapter and view
 * holder read that shared list. Deleting an entry rewrites the stored JSON and reloads, while
 * proceeding calls openService, which picks a target screen from the item's type and passes the
 * number, amount and operator details as extras. Clearing stores "[]" and binds an empty list.
 */
package com.valdezo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.valdezo.R;

import app.core.model.FavouriteItem;
import app.cache.AppCache;
import app.image.ImageLoader;
import app.core.date.DateUtils;
import app.logging.ErrorLogger;
import app.common.AppConstants;
import app.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used as the label passed to ErrorLogger.log in the catch blocks, so logged failures can be
     * traced to this screen.
     */
    public static final String TAG = FavActivity.class.getSimpleName();
    /**
     * Rebuilt as a new list on each loadFavourites call. After a successful parse,
     * AppCache.favourites refers to this same list object.
     */
    public List<FavouriteItem> favourites;
    public Context context;
    public RecyclerView recyclerView;
    /**
     * Never updated in place: a new adapter is created and set whenever the list is reloaded or
     * cleared.
     */
    public FavAdapter adapter;
    /**
     * Holds all favourites as a single JSON array string, read with getFav and written with
     * setFavourites. It also supplies the domain and icon path used to build operator icon
     * addresses.
     */
    public AppPreferences favStore;
    public Toolbar toolbar;
    /**
     * Written by openService just before it builds an intent. The empty starting values remain
     * only until a favourite is opened.
     */
    public String opcode = "", imageUrl = "", opname = "";

    static {
        // Runs once when the class loads, before any instance exists, so vector drawables
        // referenced from resources can go through the compat loading path.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly. The toolbar navigation click also calls this method, so both
        // back actions behave the same.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, since this screen has no text
        // input to focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_fav);

        // Must be set before favStore is built from it. openService later casts it back to
        // Activity to start screens and set transitions.
        context = this;
        favStore = new AppPreferences(context);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.favourite_text));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must be found before loadFavourites runs, because that method sets the layout manager
        // and adapter on it.
        recyclerView = findViewById(R.id.lastten_recycler_view);
        loadFavourites();
        // The activity is the listener for the clear button; onClick tells it apart from other
        // views by id.
        findViewById(R.id.btn_clear).setOnClickListener(this);
    }

    /**
     * Parses each stored entry into a FavouriteItem using the keys id, no, amt, opcode, type,
     * opname and time. For example, a stored array with two objects gives two items, in stored
     * order. getString throws if any key is missing. That exception stops the load before
     * AppCache.favourites or the adapter is updated, so the screen keeps what it showed before.
     */
    public final void loadFavourites() {
        try {
            favourites = new ArrayList<>();
            // The three strings "null", "" and "[]" are all treated as meaning no favourites.
            // getFav is read again for each comparison and again for the parse.
            if (!favStore.getFav().equals("null") && !favStore.getFav().equals("") && !favStore.getFav().equals("[]")) {

                // A stored string that is not a valid JSON array throws here and is handled by the
                // catch block below.
                JSONArray jsonList = new JSONArray(favStore.getFav());
                for (int i = 0; i < jsonList.length(); i++) {
                    JSONObject jsonObj = jsonList.getJSONObject(i);

                    FavouriteItem favouriteItem = new FavouriteItem();
                    favouriteItem.setId(jsonObj.getString("id"));
                    favouriteItem.setNumber(jsonObj.getString("no"));
                    favouriteItem.setAmount(jsonObj.getString("amt"));
                    favouriteItem.setOpCode(jsonObj.getString("opcode"));
                    favouriteItem.setType(jsonObj.getString("type"));
                    favouriteItem.setOpName(jsonObj.getString("opname"));
                    favouriteItem.setTime(jsonObj.getString("time"));

                    favourites.add(favouriteItem);

                }

                // Publishes the parsed list through AppCache.favourites, so code outside this
                // screen sees the same items.
                AppCache.favourites = favourites;
            } else {
                // In the empty case a fresh empty list is both published and bound, so the screen
                // shows no rows.
                AppCache.favourites = new ArrayList<>();
                adapter = new FavAdapter(AppCache.favourites);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }

            // Binds a new adapter only when parsing produced at least one item. If the parsed
            // array has no entries, the adapter that is already set stays in place.
            if (AppCache.favourites.size() > 0) {
                adapter = new FavAdapter(AppCache.favourites);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            // Only the clear button is handled here; clicks on any other view do nothing.
            if (id == R.id.btn_clear) {
                // Stores "[]", which loadFavourites treats as the empty case, so later loads also
                // show no favourites.
                favStore.setFavourites("[]");
                AppCache.favourites = new ArrayList<>();
                // Binds an adapter over the new empty list, so the rows disappear at once without
                // reloading from storage.
                adapter = new FavAdapter(AppCache.favourites);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Adapter that shows one row per FavouriteItem from the list it is given, and handles the
     * delete and proceed buttons on each row.
     */
    public class FavAdapter extends RecyclerView.Adapter<FavAdapter.FavViewHolder> {

        /**
         * When built by loadFavourites, this is the same list object that AppCache.favourites
         * refers to.
         */
        public List<FavouriteItem> items;

        public FavAdapter(List<FavouriteItem> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(FavViewHolder viewHolder, int position) {
            try {
                // Guards against binding when the list is empty, so an out-of-range get is never
                // reached in that case.
                if (items.size() > 0) {
                    viewHolder.amountView.setText(items.get(position).getAmount());
                    viewHolder.numberView.setText(items.get(position).getNumber());
                    viewHolder.providerView.setText(items.get(position).getOpName());
                    // The icon address is domain + icon path + operator name + the png extension,
                    // with no separator added between parts. openService builds the same address,
                    // so the next screen shows the same icon.
                    String iconUrl = favStore.getDomain() + favStore.getIconPath() + items.get(position).getOpName() + AppConstants.pngExtension;
                    ImageLoader.loadImage(viewHolder.providerIcon, iconUrl, null);


                    try {
                        // A time equal to AppConstants.nullString is shown as it is. Any other
                        // value is parsed with DateUtils.parseDate and shown reformatted with
                        // DateUtils.formatDate.
                        if (!items.get(position).getTime().equals(AppConstants.nullString)) {
                            Date date = DateUtils.parseDate(items.get(position).getTime());
                            viewHolder.timeView.setText(DateUtils.formatDate(date));
                        } else {
                            viewHolder.timeView.setText(items.get(position).getTime());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the time cannot be parsed, the raw stored text is shown instead, so
                        // the row is still filled in.
                        viewHolder.timeView.setText(items.get(position).getTime());
                        ErrorLogger.logException(e);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.logException(e);
            }
        }

        @Override
        public FavViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView attaches row views itself. Passing the
            // parent still lets the layout's own layout parameters apply.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fav_view_last, viewGroup, false);

            return new FavViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            // The count comes from the same list that onBindViewHolder indexes, so positions
            // always match list indexes.
            return items.size();
        }

        /**
         * Holds the row's views and handles clicks on the row's delete and proceed buttons.
         */
        public class FavViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public TextView numberView;
            public TextView amountView;
            public ImageView providerIcon;
            public TextView providerView;
            public TextView timeView;

            public FavViewHolder(View view) {
                super(view);

                ProgressBar loadingView = view.findViewById(R.id.loading);
                numberView = view.findViewById(R.id.mn);
                amountView = view.findViewById(R.id.amt);
                TextView deleteView = view.findViewById(R.id.delete);
                providerIcon = view.findViewById(R.id.provider_icon);
                providerView = view.findViewById(R.id.provider);
                timeView = view.findViewById(R.id.time);
                TextView proceedView = view.findViewById(R.id.proceed);
                // Both buttons report to this holder, and onClick tells them apart by view id.
                view.findViewById(R.id.delete).setOnClickListener(this);
                view.findViewById(R.id.proceed).setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                try {
                    // Clicks from any other view id fall through without action.
                    switch (view.getId()) {
                        case R.id.proceed:
                            try {
                                // getAdapterPosition gives the row's current position in the list
                                // when it is clicked. Every field of the clicked item is passed to
                                // openService.
                                openService(items.get(getAdapterPosition()).getType(), items.get(getAdapterPosition()).getNumber(),
                                        items.get(getAdapterPosition()).getAmount(), items.get(getAdapterPosition()).getOpCode(), items.get(getAdapterPosition()).getOpName());
                            } catch (Exception e) {
                                e.printStackTrace();
                                ErrorLogger.log(TAG);
                                ErrorLogger.logException(e);
                            }
                            break;
                        case R.id.delete:
                            try {


                                // Uses the same empty checks as loadFavourites. When storage is
                                // already empty, nothing is rewritten, but the list is still
                                // reloaded below.
                                if (!favStore.getFav().equals("null") && !favStore.getFav().equals("") && !favStore.getFav().equals("[]")) {

                                    // Store the list again without the entry whose id matches the clicked one
                                    JSONArray jsonListMain = new JSONArray();
                                    // Reads the entries from storage, not from the adapter list.
                                    // Every stored entry whose id equals the clicked item's id is
                                    // dropped, so duplicates go too: with stored ids 1, 2 and 1,
                                    // deleting 1 leaves only 2.
                                    JSONArray jsonList = new JSONArray(favStore.getFav());
                                    for (int i = 0; i < jsonList.length(); i++) {
                                        JSONObject jsonObj = jsonList.getJSONObject(i);

                                        if (!jsonObj.getString("id").equals(items.get(getAdapterPosition()).getId())) {
                                            // Copies only the seven known keys into the new entry,
                                            // so any other keys on a stored entry are not written
                                            // back. If a kept entry lacks one of these keys,
                                            // getString throws and the whole delete is abandoned.
                                            JSONObject jsonSubObject = new JSONObject();
                                            jsonSubObject.put("id", jsonObj.getString("id"));
                                            jsonSubObject.put("no", jsonObj.getString("no"));
                                            jsonSubObject.put("amt", jsonObj.getString("amt"));
                                            jsonSubObject.put("opcode", jsonObj.getString("opcode"));
                                            jsonSubObject.put("type", jsonObj.getString("type"));
                                            jsonSubObject.put("opname", jsonObj.getString("opname"));
                                            jsonSubObject.put("time", jsonObj.getString("time"));
                                            jsonListMain.put(jsonSubObject);
                                        }
                                    }

                                    // Overwrites the stored string with the filtered array. If
                                    // nothing is left this is "[]", which the reload treats as
                                    // empty.
                                    favStore.setFavourites(jsonListMain.toString());
                                }
                                // Reloading rebuilds the list and binds a new adapter, so the
                                // deleted row disappears from the screen.
                                loadFavourites();

                            } catch (Exception e) {
                                e.printStackTrace();
                                ErrorLogger.log(TAG);
                                ErrorLogger.logException(e);
                            }
                            break;
                    }
                } catch (Exception e) {
                    ErrorLogger.log(TAG);
                    ErrorLogger.logException(e);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Compares type against each title constant in turn and starts the first matching screen. A
     * type that matches none starts nothing. Every screen receives the type, operator code, icon
     * address, operator name, number and amount. RechargeBillActivity also gets a title string
     * chosen for the type.
     */
    public final void openService(String type, String number, String amount, String opCode, String opName) {
        try {
            opcode = opCode;
            // Built the same way as the icon address in onBindViewHolder, so the next screen
            // receives the icon this row showed.
            imageUrl = favStore.getDomain() + favStore.getIconPath() + opName + AppConstants.pngExtension;
            opname = opName;
            // A null type makes equals throw here, and the catch block at the end of this method
            // handles it.
            if (type.equals(AppConstants.rOfferTitle)) {
                // After starting each screen, overridePendingTransition replaces the default
                // animation with a slide in from the right.
                Intent intent = new Intent(context, ROfferActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, type);
                intent.putExtra(AppConstants.opCodeKey, opcode);
                intent.putExtra(AppConstants.opIconKey, imageUrl);
                intent.putExtra(AppConstants.opNameKey, opname);
                intent.putExtra(AppConstants.numberKey, number);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (type.equals(AppConstants.prepaidTitle)) {
                Intent intent = new Intent(context, PrepaidActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, type);
                intent.putExtra(AppConstants.opCodeKey, opcode);
                intent.putExtra(AppConstants.opIconKey, imageUrl);
                intent.putExtra(AppConstants.opNameKey, opname);
                intent.putExtra(AppConstants.numberKey, number);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (type.equals(AppConstants.postpaidTitle)) {
                // RechargeBillActivity serves postpaid, landline, data card, gas, water and
                // broadband. The EXTRA_TYPE value and the title extra tell it which case it is
                // handling.
                Intent intent = new Intent(context, RechargeBillActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, type);
                intent.putExtra(AppConstants.opCodeKey, opcode);
                intent.putExtra(AppConstants.opIconKey, imageUrl);
                intent.putExtra(AppConstants.opNameKey, opname);
                // The title is a resource string read through context, so it follows the app's
                // current language.
                intent.putExtra(AppConstants.EXTRA_TITLE, context.getResources().getString(R.string.TITLE_POSTPAID_HOME));
                intent.putExtra(AppConstants.numberKey, number);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (type.equals(AppConstants.landlineTitle)) {
                Intent intent = new Intent(context, RechargeBillActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, type);
                intent.putExtra(AppConstants.opCodeKey, opcode);
                intent.putExtra(AppConstants.opIconKey, imageUrl);
                intent.putExtra(AppConstants.opNameKey, opname);
                intent.putExtra(AppConstants.EXTRA_TITLE, context.getResources().getString(R.string.TITLE_LANDLINE_HOME));
                intent.putExtra(AppConstants.numberKey, number);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (type.equals(AppConstants.dataCardTitle)) {
                Intent intent = new Intent(context, RechargeBillActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, type);
                intent.putExtra(AppConstants.opCodeKey, opcode);
                intent.putExtra(AppConstants.opIconKey, imageUrl);
                intent.putExtra(AppConstants.opNameKey, opname);
                intent.putExtra(AppConstants.EXTRA_TITLE, context.getResources().getString(R.string.TITLE_DATACARD_HOME));
                intent.putExtra(AppConstants.numberKey, number);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (type.equals(AppConstants.dthTitle)) {
                // DTH and DTH connection open two different screens, DthActivity and DTHCActivity.
                Intent intent = new Intent(context, DthActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, type);
                intent.putExtra(AppConstants.opCodeKey, opcode);
                intent.putExtra(AppConstants.opIconKey, imageUrl);
                intent.putExtra(AppConstants.opNameKey, opname);
                intent.putExtra(AppConstants.numberKey, number);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (type.equals(AppConstants.dthConnectionTitle)) {
                // Gets the same six extras as DthActivity and no title extra.
                Intent intent = new Intent(context, DTHCActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, type);
                intent.putExtra(AppConstants.opCodeKey, opcode);
                intent.putExtra(AppConstants.opIconKey, imageUrl);
                intent.putExtra(AppConstants.opNameKey, opname);
                intent.putExtra(AppConstants.numberKey, number);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

            } else if (type.equals(AppConstants.electricityTitle)) {
                // Electricity has its own screen and gets no title extra, unlike the other bill
                // types that go to RechargeBillActivity.
                Intent intent = new Intent(context, ElectricityActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, type);
                intent.putExtra(AppConstants.opCodeKey, opcode);
                intent.putExtra(AppConstants.opIconKey, imageUrl);
                intent.putExtra(AppConstants.opNameKey, opname);
                intent.putExtra(AppConstants.numberKey, number);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (type.equals(AppConstants.gasTitle)) {
                Intent intent = new Intent(context, RechargeBillActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, type);
                intent.putExtra(AppConstants.opCodeKey, opcode);
                intent.putExtra(AppConstants.opIconKey, imageUrl);
                intent.putExtra(AppConstants.opNameKey, opname);
                intent.putExtra(AppConstants.EXTRA_TITLE, context.getResources().getString(R.string.TITLE_GAS_HOME));
                intent.putExtra(AppConstants.numberKey, number);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (type.equals(AppConstants.insurancePaymentApiTitle)) {
                // Insurance payments open InsuranceActivity with the common six extras only.
                Intent intent = new Intent(context, InsuranceActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, type);
                intent.putExtra(AppConstants.opCodeKey, opcode);
                intent.putExtra(AppConstants.opIconKey, imageUrl);
                intent.putExtra(AppConstants.opNameKey, opname);
                intent.putExtra(AppConstants.numberKey, number);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (type.equals(AppConstants.utilitiesTitle)) {
                // Utilities open UtilitiesActivity with the common six extras only.
                Intent intent = new Intent(context, UtilitiesActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, type);
                intent.putExtra(AppConstants.opCodeKey, opcode);
                intent.putExtra(AppConstants.opIconKey, imageUrl);
                intent.putExtra(AppConstants.opNameKey, opname);
                intent.putExtra(AppConstants.numberKey, number);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (type.equals(AppConstants.waterBillTitle)) {
                // Water bills reuse RechargeBillActivity and are told apart by the water title
                // string.
                Intent intent = new Intent(context, RechargeBillActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, type);
                intent.putExtra(AppConstants.opCodeKey, opcode);
                intent.putExtra(AppConstants.opIconKey, imageUrl);
                intent.putExtra(AppConstants.opNameKey, opname);
                intent.putExtra(AppConstants.EXTRA_TITLE, context.getResources().getString(R.string.TITLE_WATER_HOME));
                intent.putExtra(AppConstants.numberKey, number);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (type.equals(AppConstants.broadbandTitle)) {
                // Broadband is the last type checked; types after this are not handled.
                Intent intent = new Intent(context, RechargeBillActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, type);
                intent.putExtra(AppConstants.opCodeKey, opcode);
                intent.putExtra(AppConstants.opIconKey, imageUrl);
                intent.putExtra(AppConstants.opNameKey, opname);
                intent.putExtra(AppConstants.EXTRA_TITLE, context.getResources().getString(R.string.TITLE_BROADBAND_HOME));
                intent.putExtra(AppConstants.numberKey, number);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        } catch (Exception e) {
            // Any failure while building or starting the intent is logged, and the user stays on
            // this screen.
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }


}
