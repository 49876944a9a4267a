/*
 * Shows a two-entry help menu for login trouble. The entries are stored in AppCache.serviceItems
 * and shown in a RecyclerView. Entry "0" opens ForgotActivity, and entry "1" calls sendRequest
 * with "UnLock", which posts the token, username and that option to the whatsApp path while a
 * progress dialog shows. onResult hides the dialog; for a "Check" result it parses the JSON and
 * either opens showWhatsAppDialog with the "Calling" value or shows the "Remark" text. The dialog
 * collects a user id and opens a link built from that prefix and a fixed unlock message.
 */
package com.valdezo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.ErrorLogger;

import com.valdezo.R;

import app.common.AppConstants;
import app.common.NetworkUtils;
import app.cache.AppCache;
import app.history.MenuAdapter;
import app.listener.RecyclerItemClickListener;
import app.listener.ResponseListener;
import app.model.ServiceItem;
import app.network.request.ApiRequester;
import app.prefs.AppPreferences;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TroubleLoginActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    public static final String TAG = TroubleLoginActivity.class.getSimpleName();
    public AppPreferences sessionManager;
    public Context context;

    public RecyclerView recyclerView;
    /**
     * Shows the entries from AppCache.serviceItems; the click handler reads the same cached list
     * by position.
     */
    public MenuAdapter optionsAdapter;

    public Toolbar toolbar;
    public ProgressDialog progressDialog;
    public ResponseListener responseListener;

    /**
     * Static forwarder so that the anonymous item-click callback can call the instance method
     * through TroubleLoginActivity.this.
     */
    public static void sendRequest(TroubleLoginActivity activity, String optional1) {
        activity.sendRequest(optional1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_troublelogin);

        context = this;
        responseListener = this;

        // Not cancellable, so only hideProgress in onResult closes it once a request starts.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        sessionManager = new AppPreferences(getApplicationContext());
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.btn_having));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        List<ServiceItem> navItemList = new ArrayList<ServiceItem>();

        // The fourth argument is the string id that the click handler compares against: "0" means
        // forgot password and "1" means unlock account.
        ServiceItem navItem = new ServiceItem(0L, R.drawable.ic_password_h, getResources().getString(R.string.btn_forgot), "0");
        navItemList.add(navItem);

        navItem = new ServiceItem(1L, R.drawable.ic_update_mob, getResources().getString(R.string.btn_unlock_ac), "1");
        navItemList.add(navItem);

        // Replaces the shared cached list, which the click callback then indexes by adapter
        // position.
        AppCache.serviceItems = navItemList;

        // The two items added just above make this list non-empty on this path.
        if (AppCache.serviceItems.size() > 0) {
            recyclerView = findViewById(R.id.more_list);
            optionsAdapter = new MenuAdapter(context, AppCache.serviceItems);
            recyclerView.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(optionsAdapter);

            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, recyclerView, new RecyclerItemClickListener.OnItemClickCallback() {
                @Override
                public void onItemClick(View view, int position) {
                    // Ids are compared as strings; an item with any other id does nothing when
                    // tapped.
                    String id = AppCache.serviceItems.get(position).getId();

                    if (id.equals("0") ) {
                        startActivity(new Intent(context, ForgotActivity.class));
                        ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }else if (id.equals("1") ) {
                        // "UnLock" is sent as the optional1 parameter of the request.
                        sendRequest(TroubleLoginActivity.this, "UnLock");
                    }

                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));
        } else {
            Toast.makeText(context, getString(R.string.something_try), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Progress is hidden first. A "Check" result is parsed as JSON, and any other code shows the
     * raw response. If the response is not valid JSON, the exception is only logged and no dialog
     * appears.
     */
    @Override
    public void onResult(String requestCode, String response) {

        try {
            hideProgress();
            if (requestCode.equals("Check")) {
                JSONObject jsonObject = new JSONObject(response);
                // Missing keys keep the default "0"; Status is read but does not affect the branch
                // taken.
                String Status = "0", AdditionalStatus = "0", Remark = "0" , Calling;

                if(jsonObject.has("Status")){
                    Status = jsonObject.getString("Status");
                }if(jsonObject.has("AdditionalStatus")){
                    AdditionalStatus = jsonObject.getString("AdditionalStatus");
                }if(jsonObject.has("Remark")){
                    Remark = jsonObject.getString("Remark");
                }
                if(jsonObject.has("Calling")){
                    Calling = jsonObject.getString("Calling");
                }else{
                    Calling = "0";
                }

                // AdditionalStatus is compared as text. Calling defaults to "0" when absent, which
                // has length 1, so a "true" status with no Calling still opens the dialog with the
                // prefix "0".
                if(AdditionalStatus.equals("true") && Calling.length()>0){
                    showWhatsAppDialog(Calling);
                }else {
                    // If the dialog is not shown, the Remark text appears instead, or "0" when the
                    // response had none.
                    SweetAlertDialog msgDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                    msgDialog.setTitleText(getString(R.string.oops));
                    msgDialog.setContentText(Remark);
                    msgDialog.show();
                }

            }else{
                SweetAlertDialog msgDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                msgDialog.setTitleText(context.getResources().getString(R.string.oops));
                msgDialog.setContentText(response);
                msgDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void onClick(View v) {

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
     * Does nothing but warn when offline. Otherwise it shows progress and sends the stored token,
     * the username and optional1 to the domain plus the whatsApp path, with this activity
     * receiving the reply.
     */
    public final void sendRequest(final String optional1) {

        try {

            if (NetworkUtils.connectivityChecker.isOnline(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();

                Map<String, String> requestParams = new HashMap<String, String>();
                requestParams.put(AppConstants.apiTokenParam, sessionManager.getToken());
                requestParams.put(AppConstants.userNameKey, sessionManager.getUsername());
                requestParams.put(AppConstants.optional1Key, optional1);

                ApiRequester.getInstance(context).request(responseListener, sessionManager.getDomain() + AppConstants.whatsAppPath, requestParams);

            } else {
                SweetAlertDialog msgDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                msgDialog.setTitleText(getString(R.string.oops));
                msgDialog.setContentText(getString(R.string.network_conn));
                msgDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG + "  oRC");
            ErrorLogger.logException(e);
        }
    }

    /**
     * linkPrefix is the server-supplied prefix that the unlock message is appended to. The dialog
     * cannot be cancelled, so only Cancel or a valid submit closes it.
     */
    public final void showWhatsAppDialog(final String linkPrefix) {
        try {

            // Uses the activity context so the dialog is attached to this screen's window.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);

            // Transparent background so that only the custom layout's own shape is drawn.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.update_no);

            ImageView image = dialog.findViewById(R.id.img);
            image.setImageResource(R.drawable.ic_login);

            TextView text = dialog.findViewById(R.id.text);
            text.setText(getResources().getString(R.string.btn_unlock_ac));

            final EditText mobileNo = dialog.findViewById(R.id.mob_no);
            final TextView errorview = dialog.findViewById(R.id.errorinputUserName);
            Button btn_cancel = dialog.findViewById(R.id.cancel);

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button btn_submit = dialog.findViewById(R.id.btn_submit);

            btn_submit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Trimmed length 0 shows the required-field error, lengths 1 to 9 (for example
                    // "12345", length 5) show the invalid-id error, and 10 or more proceeds.
                    if (mobileNo.getText().toString().trim().length() < 1) {
                        errorview.setText(getString(R.string.err_msg_usernamep));
                        errorview.setVisibility(View.VISIBLE);
                    }else if (mobileNo.getText().toString().trim().length() <= 9) {
                        errorview.setText(getString(R.string.err_v_msg_usernamep));
                        errorview.setVisibility(View.VISIBLE);
                    } else {

                        // Closes the dialog before the link is opened; a validation error leaves
                        // it open.
                        dialog.dismiss();
                        // The trimmed input goes into the message, and the message is appended
                        // directly after linkPrefix with nothing in between.
                        String message = "My User Id " +mobileNo.getText().toString().trim() + " has been locked due to some Reasons. So Please unlock My Account." ;
                        // the server-supplied prefix already holds the link target
                        String url = linkPrefix + message;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // No app may handle the link (or a missing Calling's "0").
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(context, getString(R.string.something_try), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            dialog.show();

        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }

    }

}
