/*
 * Loads the list of gift-voucher operators from the server, shows them in a grid and opens
 * GFormActivity with the tapped operator's code as an intent extra. onCreate calls fetchOperators,
 * which sends an empty parameter map through MobilePlansRequester with this activity as listener.
 * onResult parses the JSON reply, stores the list in the static AppCache.operators and calls
 * showOperators. The grid adapter and getOperatorCodeAt both read that cache, so a tapped position
 * maps to the same list the grid displays.
 */
package com.valdezo.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.valdezo.R;

import dialog.MessageDialog;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.core.adapter.OperatorAdapter;
import app.cache.AppCache;
import app.common.AppConstants;
import app.common.NetworkUtils;
import app.listener.ResponseListener;
import app.core.model.OperatorInfo;
import app.prefs.AppPreferences;
import app.core.plan.request.MobilePlansRequester;
import app.logging.ErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GOperatorActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {
    public static final String TAG = GOperatorActivity.class.getSimpleName();
    public Toolbar toolbar;
    public OperatorAdapter adapter;
    public List<OperatorInfo> operators;
    public ProgressDialog progressDialog;
    /**
     * Holds only the most recently parsed entry while onResult loops.
     */
    public OperatorInfo operator;
    public AppPreferences session;
    public GridView operatorGrid;
    public Context context;
    public ResponseListener responseListener;
    /**
     * Code of the last tapped operator, passed on to GFormActivity.
     */
    public String operatorCode = "";

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_goperator);
        context = this;
        responseListener=this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        session = new AppPreferences(getApplicationContext());
        CoordinatorLayout coordinatorLayout=findViewById(R.id.coordinator);

        // Toolbar
        toolbar = findViewById(R.id.toolbar);

        toolbar.setTitle(AppConstants.giftVouchersNewlineTitle);
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        operatorGrid=findViewById(R.id.gridview);
        try {
            // The list is requested once each time the activity is created.
            fetchOperators();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        finish();
    }
    public final void fetchOperators() {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                HashMap<String, String> param = new HashMap<>();
                // The URL is the domain plus a fixed gift-card path, and the parameter map stays
                // empty, so this code sends no other fields.
                final String url = session.getDomain()
                        + AppConstants.opCallGiftCardPath;

                MobilePlansRequester.getInstance(context).request(responseListener, url, param);
            } else {
                MessageDialog dialog=  new MessageDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(getString(R.string.network_conn));
                dialog.show();
            }
        }catch(Exception e){
            e.printStackTrace();
            ErrorLogger.log(TAG+"  oRC");
            ErrorLogger.log(e);
        }
    }
    /**
     * Shows Progress Dialog
     */
    public final void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Hides Progress Dialog
     */
    public final void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Handles the response of the operator list request
     */
    @Override
    public void onResult(String rType, String response) {
        try {
            hideProgress();
            // Only an AMT reply is parsed; any other type shows the raw response text in a warning
            // dialog.
            if (rType.equals("AMT")) {
                operators = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(response);
                // A missing Status stays "0", which is not SUCCESS, so the failure path runs; a
                // missing Remark makes that dialog show "0".
                String status = "0";
                if (jsonObject.has("Status")) {
                    status = jsonObject.getString("Status");
                }
                String remark = "0";
                if (jsonObject.has("Remark")) {
                    remark = jsonObject.getString("Remark");
                }
                if (status.equals("SUCCESS")) {
                    if (jsonObject.has("Info")) {
                        String opinfo = jsonObject.getString("Info");
                        JSONArray infoArray = new JSONArray(opinfo);
                        for (int i = 0; i < infoArray.length(); i++) {
                            JSONObject operatorJson = infoArray.getJSONObject(i);
                            // Each missing key defaults to "", so an entry without OpCode yields
                            // an empty code, which GFormActivity's validateOperator rejects.
                            String op_code = "";
                            if (operatorJson.has("OpCode")) {
                                op_code = operatorJson.getString("OpCode");
                            }
                            String op_name = "";
                            if (operatorJson.has("OpName")) {
                                op_name = operatorJson.getString("OpName");
                            }
                            String op_logo = "";
                            if (operatorJson.has("OpLogo")) {
                                op_logo = operatorJson.getString("OpLogo");
                            }
                            operator = new OperatorInfo(op_code, op_name, op_logo);
                            operators.add(operator);
                        }
                    }
                    // The cache is replaced even when Info is absent; the empty list then makes
                    // showOperators leave the grid unchanged.
                    AppCache.operators = operators;
                    showOperators();

                } else {
                    // On failure the cache becomes an empty list, replacing any list stored by an
                    // earlier success.
                    AppCache.operators = operators;
                    MessageDialog dialog=  new MessageDialog(context, SweetAlertDialog.WARNING_TYPE);
                    dialog.setTitle(getString(R.string.oops));
                    dialog.setMessage(remark);
                    dialog.show();
                }
            } else {
                MessageDialog dialog=  new MessageDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitle(getString(R.string.oops));
                dialog.setMessage(response);
                dialog.show();
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }
    public final void showOperators() {
        try {
            // The cache is never null here, since onResult assigns it just before calling this.
            if (AppCache.operators.size() > 0) {
                adapter = new OperatorAdapter(context,
                        AppCache.operators, "");
                operatorGrid.setAdapter(adapter);
                operatorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v,
                                            int position, long id) {
                        // The position indexes AppCache.operators directly, which works because
                        // the adapter was built from that same list.
                        operatorCode = getOperatorCodeAt(position);
                        Intent formIntent = new Intent(
                                context, GFormActivity.class
                        );
                        // Uses the same key that GFormActivity reads in onCreate, which links the
                        // two screens.
                        formIntent.putExtra(AppConstants.opCodeKey, operatorCode);
                        ((Activity) context).startActivity(formIntent);
                        ((Activity) context)
                                .overridePendingTransition(
                                        R.anim.slide_right,
                                        R.anim.abc_anim);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.log(e);
        }
    }
    /**
     * Returns "" when the cache is null or empty, or when the index is out of range, because the
     * IndexOutOfBoundsException is caught; the form screen then refuses to submit.
     */
    public final String getOperatorCodeAt(int index) {
        String operatorCode = "";
        try {
            if (AppCache.operators != null)
                if (AppCache.operators.size() > 0) {
                    operatorCode = AppCache.operators.get(index).getCode();
                }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.log(e);
            return "";
        }
        return operatorCode;
    }

}
