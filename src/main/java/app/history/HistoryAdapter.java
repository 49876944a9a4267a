/*
 * Binds transaction history rows to a list with sticky headers, loads further pages as the user
 * scrolls, filters rows by text and runs four per-row actions. getView fills each row from the
 * items list and, when it binds the last row, calls fetchHistory, which sends a request with this
 * adapter as the listener. onResult handles the reply: a "HISTORY" result appends
 * AppCache.cachedItems to allItems, then reapplies filter(filterText), which rebuilds items.
 * pageRequested is true from a sent page request until onResult runs, which blocks overlapping
 * page loads. Row buttons carry their position as a view tag, and onClick uses it to save a
 * favourite (a JSON string in preferences), open a service screen, share text, or start a
 * complaint through a chain of dialogs that ends in submitComplaint.
 */
package app.history;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.nhaarman.listviewanimations.ArrayAdapter;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import com.valdezo.R;
import com.valdezo.activity.DTHCActivity;
import com.valdezo.activity.DthActivity;
import com.valdezo.activity.ElectricityActivity;
import com.valdezo.activity.InsuranceActivity;
import com.valdezo.activity.PrepaidActivity;
import com.valdezo.activity.ROfferActivity;
import com.valdezo.activity.RechargeBillActivity;
import com.valdezo.activity.UtilitiesActivity;

import app.account.CompletionChecker;
import app.account.HistoryApi;
import app.cache.AppCache;
import app.common.AppConstants;
import app.common.NetworkUtils;
import app.listener.ResponseListener;
import app.listener.ServiceCallback;
import app.model.HistoryItem;
import app.prefs.AppPreferences;

import app.logging.ErrorLogger;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Although it extends ArrayAdapter<String>, the row data come from the items list, because
 * getCount and getView read items directly. Implementing ResponseListener lets the adapter receive
 * its own network results in onResult.
 */
public class HistoryAdapter extends ArrayAdapter<String> implements StickyListHeadersAdapter, View.OnClickListener, ResponseListener {

    /**
     * Passed to ErrorLogger.log before each logged exception, so log entries name this adapter.
     */
    public static final String TAG = HistoryAdapter.class.getSimpleName();
    /**
     * Used for inflation, dialogs, toasts and preferences. openServiceScreen casts it to Activity,
     * so only an Activity context can open service screens.
     */
    private final Context context;
    /**
     * This is the caller's list, used directly. filter clears and refills it, so the caller sees
     * those changes.
     */
    private List<HistoryItem> items;
    private List<HistoryItem> snapshot;
    /**
     * This is a copy taken at construction that onResult appends each next page to, and filter
     * rebuilds items from it.
     */
    private List<HistoryItem> allItems;
    /**
     * Holds the last filter text, already lowercased. onResult passes it back to filter so that a
     * newly loaded page honours the current search. An empty value shows every row.
     */
    private String filterText = "";
    private LayoutInflater inflater;

    /**
     * Set to this in the constructor and handed to HistoryApi and CompletionChecker, so their
     * results arrive in onResult.
     */
    private ResponseListener responseListener;
    private AppPreferences prefs;
    /**
     * A single dialog shared by page loads and complaint submissions. fetchHistory moves its
     * window to the bottom, and that gravity stays for later uses of the same dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * May be null. onResult checks it before calling onItemAdded.
     */
    private ServiceCallback callback;

    //Date
    private String fromDate = "";
    /**
     * The constructor overwrites these filter fields, and each later page request sends them
     * again.
     */
    private String toDate = "";
    private String numberFilter = "";
    private String statusFilter = "";
    /**
     * Written by the radio group listener in showComplainDialog. It is cleared each time that
     * dialog opens, so an earlier choice cannot be submitted by accident.
     */
    private String selectedReason = "";
    /**
     * Set only after HistoryApi.send returns without throwing, and cleared at the top of onResult.
     * It stays false when the device is offline, so the next bind of the last row tries again.
     */
    private boolean pageRequested;
    /**
     * These three fields are overwritten on each openServiceScreen call and then copied into the
     * intent extras.
     */
    private String operatorCode = "";
    private String iconUrl = "";
    private String operatorName = "";

    /**
     * fromDate, toDate, number and status are stored as fromDate, toDate, numberFilter and statusFilter.
     * They are passed unchanged to every later page request.
     */
    public HistoryAdapter(Context context, List<HistoryItem> items, ServiceCallback callback, String fromDate, String toDate, String number, String status) {
        this.context   = context;
        this.items     = items;
        this.callback = callback;
        // The adapter listens to its own requests, so onResult must handle every result type sent
        // to it.
        this.responseListener = this;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.numberFilter = number;
        this.statusFilter = status;
        this.prefs = new AppPreferences(this.context);
        progressDialog = new ProgressDialog(this.context);
        // The user cannot cancel the dialog by pressing back. hideProgress, called from onResult,
        // is what closes it after a request.
        progressDialog.setCancelable(false);
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The copies are taken from items at construction. Later filter calls that clear items
        // therefore do not empty allItems.
        allItems = new ArrayList<>();
        allItems.addAll(items);

        snapshot = new ArrayList<>();
        snapshot.addAll(items);
    }

    /**
     * Holds the row's child views in the convertView tag, so a recycled row skips the findViewById
     * lookups.
     */
    public static class RowHolder {
        TextView deductionView;
        TextView statusView;
        TextView amountView;
        TextView summaryView;
        TextView timeView;

        CardView refundCardView;
        TextView refundView;
        TextView favouriteView;
        TextView retryView;
        TextView shareView;
    }

    /**
     * Counts the filtered list rather than allItems. With 100 rows loaded and a filter matching 3
     * of them, this returns 3, and position 2 is then the last row.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder row;
        // Inflation and listener setup happen only for new views. A recycled view keeps its
        // listeners, so only the position tags set further down need updating.
        if (convertView == null) {
           convertView = inflater.inflate(R.layout.list_history, parent, false);
            row = new RowHolder();

            row.deductionView = convertView.findViewById(R.id.deduction);
            row.statusView    = convertView.findViewById(R.id.trans_status);
            row.amountView    = convertView.findViewById(R.id.amount);
            row.summaryView   = convertView.findViewById(R.id.summary);
            row.timeView      = convertView.findViewById(R.id.time);

            row.refundCardView = convertView.findViewById(R.id.request_refund_card);
            row.refundView     = convertView.findViewById(R.id.request_refund);
            row.favouriteView  = convertView.findViewById(R.id.favourite);
            row.retryView      = convertView.findViewById(R.id.request_retry);
            row.shareView      = convertView.findViewById(R.id.share);

            // All four action views share this adapter's onClick, which tells them apart by view
            // id.
            row.favouriteView.setOnClickListener(this);
            row.retryView.setOnClickListener(this);
            row.shareView.setOnClickListener(this);
            row.refundView.setOnClickListener(this);

            // Stores the holder on the view, so the else branch can read it back when the view is
            // recycled.
            convertView.setTag(row);
        } else {
            row = (RowHolder) convertView.getTag();
        }

        try {
            if (items.size() > 0 && items != null) {

                // The deduction string is parsed only to test its sign; the row shows the string
                // as received. "-10.00" shows in red with drSuffix, while "0" or "25" shows in
                // green with crSuffix. A non-numeric value throws into the outer catch, which
                // skips the rest of this row's binding and the last-row page check.
                double deduction = Double.parseDouble(items.get(position).getDeduction());
                if (deduction < 0.0) {
                    row.deductionView.setText(AppConstants.rupeePrefix+items.get(position).getDeduction()+AppConstants.drSuffix);
                    row.deductionView.setTextColor(Color.parseColor("#FFFF0000"));
                }else {
                    row.deductionView.setText(AppConstants.rupeePrefix+items.get(position).getDeduction()+AppConstants.crSuffix);
                    row.deductionView.setTextColor(Color.parseColor("#32C24D"));
                }

                // The balance is shown as a plain string with the rupee prefix; it is not parsed.
                row.amountView.setText(AppConstants.rupeePrefix+items.get(position).getBalance());
                row.statusView.setText(items.get(position).getStatus());
                row.summaryView.setText(items.get(position).getSummary());

                try {
                    // A literal "null" string is shown as it is. Any other value is parsed as
                    // "yyyy-MM-dd'T'HH:mm:ss" and shown as day-month-year with a 12-hour clock and
                    // an AM/PM marker.
                    if (!items.get(position).getDateTime().equals("null")) {
                        Date parsedTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(items.get(position).getDateTime());
                        String formattedTime = new SimpleDateFormat("dd-MM-yyyy hh:mm aa").format(parsedTime);
                        row.timeView.setText(formattedTime);
                    } else {
                        row.timeView.setText(items.get(position).getDateTime());
                    }
                }catch (Exception e) {
                    // When the value cannot be parsed, the row falls back to the raw string, so it
                    // never shows stale text from a recycled view.
                    row.timeView.setText(items.get(position).getDateTime());
                    ErrorLogger.log(TAG);
                    ErrorLogger.logException(e);
                    e.printStackTrace();
                }

                // Colours the status label by comparing it with the AppConstants status values.
                // Any status that matches none of them is shown in black.
                if (items.get(position).getStatus().equals(AppConstants.successStatus)) {
                    row.statusView.setTextColor(Color.parseColor(AppConstants.greenColorHex));
                }else if (items.get(position).getStatus().equals(AppConstants.pendingStatus)) {
                    row.statusView.setTextColor(Color.parseColor(AppConstants.blueColorHex));
                }else if (items.get(position).getStatus().equals(AppConstants.failedStatus)) {
                    row.statusView.setTextColor(Color.parseColor(AppConstants.redColorHex));
                }else if (items.get(position).getStatus().equals(AppConstants.refundStatus)) {
                    row.statusView.setTextColor(Color.parseColor(AppConstants.purpleColorHex));
                }else {
                    row.statusView.setTextColor(Color.BLACK);
                }

                // Action visibility is chosen by the literal strings "SUCCESS" and "PENDING". A
                // successful row shows refund, retry and favourite. A pending row shows only the
                // refund card. Any other status hides all three. INVISIBLE keeps their layout
                // space, and the share view's visibility is never changed here.
                if (items.get(position).getStatus().equals("SUCCESS")) {
                    row.refundView.setText(items.get(position).getActionLabel());
                    row.refundCardView.setVisibility(View.VISIBLE);
                    row.refundView.setVisibility(View.VISIBLE);
                    row.retryView.setVisibility(View.VISIBLE);
                    row.favouriteView.setVisibility(View.VISIBLE);
                }else if (items.get(position).getStatus().equals("PENDING")) {
                    row.refundView.setText(items.get(position).getActionLabel());
                    row.refundCardView.setVisibility(View.VISIBLE);
                    row.refundView.setVisibility(View.VISIBLE);
                    row.retryView.setVisibility(View.INVISIBLE);
                    row.favouriteView.setVisibility(View.INVISIBLE);
                } else {
                    row.refundView.setText(items.get(position).getActionLabel());
                    // Every other status hides the refund card, refund, retry and favourite views,
                    // though the action label text is still set.
                    row.refundCardView.setVisibility(View.INVISIBLE);
                    row.refundView.setVisibility(View.INVISIBLE);
                    row.retryView.setVisibility(View.INVISIBLE);
                    row.favouriteView.setVisibility(View.INVISIBLE);
                }

                // The tags are refreshed on every bind because recycled views keep their old
                // listeners. onClick reads the tag to find which item in items was tapped.
                row.favouriteView.setTag(Integer.valueOf(position));
                row.retryView.setTag(Integer.valueOf(position));
                row.shareView.setTag(Integer.valueOf(position));
                row.refundView.setTag(Integer.valueOf(position));
            }

            // Binding the last row requests the next page, using the count of rows loaded as the
            // offset, whatever the filter shows. With 50 rows, the request starts at offset "50". No
            // request is made with fewer than 50 rows shown, while cacheLoaded is false (onResult
            // sets that flag) or while a page asked for has not been answered.
            if (position == getCount()-1) {
                // The offset counts every row loaded into allItems, not the filtered count that
                // getCount returns.
                String start = Integer.toString(allItems.size());
                if (AppConstants.cacheLoaded && !pageRequested && getCount() >= 50) {
                    fetchHistory(start, AppConstants.fiftyValue, fromDate, toDate, numberFilter, statusFilter);
                }
            }

        } catch (Exception e) {
            // Any exception during binding is logged, and the possibly half-bound view is still
            // returned.
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * The position in the tag indexes items, the filtered list, so it matches the row the user
     * sees. A view without an Integer tag throws, and the outer catch logs the exception.
     */
    @Override
    public void onClick(View v) {
        try {
            int clickedPosition = (Integer) v.getTag();
            switch (v.getId()) {
                // Saves the tapped transaction as a favourite through addFavourite, passing its
                // id, number, amount, operator code, service type, operator name and date.
                case R.id.favourite:
                    try {
                        addFavourite(items.get(clickedPosition).getTransactionId(), items.get(clickedPosition).getNumber(), items.get(clickedPosition).getAmount(),
                                items.get(clickedPosition).getOpCode(), items.get(clickedPosition).getServiceType(), items.get(clickedPosition).getOperatorName(), items.get(clickedPosition).getDateTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Retry reopens the service screen with the item's type, number, amount and
                // operator, so the user can repeat the transaction.
                case R.id.request_retry:
                    try {
                        openServiceScreen(items.get(clickedPosition).getServiceType(), items.get(clickedPosition).getNumber(), items.get(clickedPosition).getAmount(),
                                items.get(clickedPosition).getOpCode(), items.get(clickedPosition).getOperatorName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.share:
                    try {
                        // The share text combines the user's name and user id from preferences
                        // with the item's date (reformatted by formatDate), summary, deduction,
                        // balance, status and transaction id, one field per line.
                        String shareBody = "Name : "+prefs.getFirstName()+" "+prefs.getLastName()+"\nUser ID : "+prefs.getUserName()+"\n"+"Date Time : "+formatDate(items.get(clickedPosition).getDateTime())+"\n"+"Summary : "+items.get(clickedPosition).getSummary()+"\n"+"Deduction Amount : "+
                                AppConstants.rupeePrefix+items.get(clickedPosition).getDeduction()+"\nBalance : "+AppConstants.rupeePrefix+items.get(clickedPosition).getBalance()+"\n"+"Transaction Status : "+items.get(clickedPosition).getStatus()+"\n"+"Transaction ID : "+items.get(clickedPosition).getTransactionId()+"\n";
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        // createChooser lets the user pick the target app for the plain-text
                        // share.
                        context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If building or starting the share fails, a centred toast appears
                        // instead.
                        Toast customToast = Toast.makeText(context,context.getResources().getString(R.string.something_try), Toast.LENGTH_SHORT);
                        customToast.setGravity(Gravity.CENTER, 0, 0);
                        customToast.show();
                    }
                    break;
                case R.id.request_refund:
                    // These values are read before the dialogs are shown; the confirm listener
                    // below captures tranId and message.
                    String tranId = items.get(clickedPosition).getTransactionId();
                    String refundAction = items.get(clickedPosition).getActionLabel();
                    String message = items.get(clickedPosition).getSummary();

                    // Only the action label "Complain" can start a complaint. Any other label
                    // shows the "sorry" warning.
                    if (refundAction.equals("Complain")) {
                        // A null or empty transaction id cannot be sent, so the user gets the
                        // "req_not" warning instead.
                        if (tranId != null && tranId.length() > 0) {
                            SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                            dialog.setTitleText(context.getResources().getString(R.string.are));
                            dialog.setContentText(context.getResources().getString(R.string.refund));
                            dialog.setCancelText(context.getResources().getString(R.string.no));
                            dialog.setConfirmText(context.getResources().getString(R.string.yes));
                            dialog.showCancelButton(true);
                            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismissWithAnimation();
                                }
                            });
                            // Confirming closes this dialog and opens the reason picker for the
                            // same transaction.
                            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismissWithAnimation();
                                    showComplainDialog(message, tranId);
                                }
                            });
                            dialog.show();
                        } else {
                            // Warning shown when a "Complain" row has no transaction id.
                            SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                            dialog.setTitleText(context.getResources().getString(R.string.oops));
                            dialog.setContentText(context.getResources().getString(R.string.req_not));
                            dialog.show();
                        }
                    } else {
                        // Warning shown when the row's action label is not "Complain".
                        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                        dialog.setTitleText(context.getResources().getString(R.string.oops));
                        dialog.setContentText(context.getResources().getString(R.string.sorry));
                        dialog.show();
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    // On selecting complain dialog
    private void showComplainDialog(String summaryText, final String transactionId) {
        try {
            selectedReason = "";
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            dialog.setContentView(R.layout.complain);

            final TextView summary = dialog.findViewById(R.id.summary);
            summary.setText(summaryText);

            final RadioGroup radioGroup = dialog.findViewById(R.id.radiogroup);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The selected reason is taken from the radio button's displayed text, so the
                    // string comparison below depends on the layout's wording.
                    RadioButton radioSelected = group.findViewById(checkedId);
                    selectedReason = radioSelected.getText().toString().trim();
                }
            });

            Button cancelDialog = dialog.findViewById(R.id.cancel);
            cancelDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button btnSubmit = dialog.findViewById(R.id.btn_submit);
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedReason.length() < 1) {
                        Toast.makeText(context, context.getString(R.string.err_msg_reason_sel), Toast.LENGTH_LONG).show();
                    } else {
                        dialog.dismiss();
                        if (selectedReason.equals("I have Recharged a Wrong Number.")) {
                            showWrongNumberDialog(transactionId, selectedReason);
                        } else {
                            submitComplaint(transactionId, selectedReason);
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

    // In case wrong number option is selected on complain dialog
    private void showWrongNumberDialog(final String transactionId, final String reason) {
        // Shows the chosen reason and a free-text field. On submit, the trimmed input is appended
        // after a space only when it is longer than one character. For example, an input of " 98 "
        // trims to "98" (length 2), and the reason is sent with " 98" added. An input of one
        // character or an empty input sends the reason alone.
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.wrongnumber);

            TextView summary = dialog.findViewById(R.id.summary);
            summary.setText(reason);
            final EditText input = dialog.findViewById(R.id.input_wrong);

            Button cancelDialog = dialog.findViewById(R.id.cancel);
            cancelDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button btnSubmit = dialog.findViewById(R.id.btn_submit);
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reason.length() < 1) {
                        Toast.makeText(context, context.getString(R.string.something_try), Toast.LENGTH_LONG).show();
                    } else {
                        dialog.dismiss();
                        // The reason is checked again here because this dialog receives it as a
                        // parameter.
                        if (reason.equals("I have Recharged a Wrong Number.") && input.getText().toString().trim().length() > 1) {
                            submitComplaint(transactionId, reason+" "+input.getText().toString().trim());
                        } else {
                            submitComplaint(transactionId, reason);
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

    /**
     * When offline, only a warning dialog is shown and no request is sent. Otherwise the progress
     * dialog opens, and onResult closes it when the result arrives. The parameter names come from
     * preference getters, and the URL is domain, then version path, then complaints path.
     */
    private void submitComplaint(String transactionId, String reason) {
        try {
            if (NetworkUtils.Companion.isOnline(context)) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();

                Map<String, String> map = new HashMap<>();
                map.put(prefs.getApiParam(), prefs.getApiToken());
                map.put(prefs.getReqId(), transactionId);
                map.put(prefs.getReason(), reason);
                map.put(prefs.getFormat(), prefs.getJsonFile());
                // The request carries the API token, the transaction id as the request id, the
                // reason text and the response format.
                CompletionChecker.getInstance(context).checkCompletion(responseListener, prefs.getDomain()+prefs.getV5Value()+prefs.getUserComplaints(), map);
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(context.getString(R.string.oops));
                dialog.setContentText(context.getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * The text is lowercased with the default locale, stored for onResult, and matched as a
     * substring against balance, status, deduction and transaction id, each also lowercased. The
     * else-if chain adds a row at most once even if several fields match. For example, "pend"
     * keeps rows whose status is "PENDING", and "" restores all of allItems. A null argument
     * throws before items is cleared, so the list stays as it was.
     */
    public void filter(String charText) {
        try {
            charText = charText.toLowerCase(Locale.getDefault());
            filterText = charText;
            // items is the caller's list, so clearing it here also changes what the caller holds.
            items.clear();
            if (charText.length() == 0) {
                items.addAll(allItems);
            } else {
                for (HistoryItem item : allItems) {
                    if (item.getBalance().toLowerCase(Locale.getDefault()).contains(charText)) {
                        items.add(item);
                    } else if (item.getStatus().toLowerCase(Locale.getDefault()).contains(charText)) {
                        items.add(item);
                    } else if (item.getDeduction().toLowerCase(Locale.getDefault()).contains(charText)) {
                        items.add(item);
                    } else if (item.getTransactionId().toLowerCase(Locale.getDefault()).contains(charText)) {
                        items.add(item);
                    }
                }
            }
            // Tells the list to redraw, which also makes getView run again against the new count.
            notifyDataSetChanged();
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Inflates the header layout and stores an empty holder. No content that depends on position
     * is set, so each header looks the same.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        final HeaderHolder holder;
        if (convertView == null) {
            LayoutInflater li = LayoutInflater.from(context);
            convertView = li.inflate(R.layout.list_header, parent, false);

            holder = new HeaderHolder();
            convertView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }
        return convertView;
    }

    @Override
    public long getHeaderId (int position) {
        // Rows share a header in blocks of 100. Positions 0 to 99 give id 0, and positions 100 to
        // 199 give id 1.
        return position / 100;
    }

    public static class HeaderHolder {
        public HeaderHolder() {
        }
    }

    /**
     * Declares stable ids to the list view.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    //Get transaction history
    private void fetchHistory(String start, String row, String fromDate, String toDate, String number, String status) {
        // Sends one page request with the given offset and row count. status is reassigned only
        // locally, so statusFilter keeps "ALL", and the conversion happens again on each request.
        // When offline, a warning dialog is shown and pageRequested stays false, so the next bind
        // of the last row retries and shows the warning again.
        try {
            if (NetworkUtils.Companion.isOnline(context)) {
                progressDialog.setMessage("Please wait loading...");
                // Moves the progress dialog to the bottom so the list stays visible while a page
                // loads.
                progressDialog.getWindow().setGravity(Gravity.BOTTOM);
                showProgress();

                // A status filter of "ALL" is sent as an empty value.
                if (status.equals("ALL")) {
                    status = "";
                }

                Map<String, String> map = new HashMap<>();
                map.put(prefs.getApiParam(), prefs.getApiToken());
                map.put(prefs.getOffsetParam(), start);
                map.put(prefs.getRowValue(), row);
                map.put(prefs.getDateOne(), fromDate);
                map.put(prefs.getDateTwo(), toDate);
                map.put(prefs.getMobileNumberParam(), number);
                map.put(prefs.getStatusParam(), status);
                map.put(prefs.getFormat(), prefs.getJsonFile());
                HistoryApi.getInstance(context).send(responseListener, prefs.getDomain()+prefs.getV5Value()+prefs.getRechargeHistory(), map);
                // The flag is set after send returns. If building or sending throws, the catch
                // logs it and the flag stays false.
                pageRequested = true;
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(context.getString(R.string.oops));
                dialog.setContentText(context.getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * The isShowing check stops a second show call from overlapping the same dialog.
     */
    private void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * The isShowing check makes a dismiss call harmless when the dialog is not showing.
     */
    private void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The progress dialog closes and pageRequested resets before the type is checked, so the next
     * last-row bind can request again whatever type arrives. "ELSE" clears cacheLoaded, which
     * stops getView from requesting pages until it is set true again. "COMP" shows the message as
     * a success and, when a callback exists, passes it a new empty HistoryItem. "ERROR" shows the
     * message as a warning, and any other type shows the generic server string.
     */
    @Override
    public void onResult(String type, String message) {
        try {
            hideProgress();
            pageRequested = false;
            if (type.equals("HISTORY")) {
                // The shared cache is appended only when it holds at least minHistoryCount items.
                // A shorter result changes neither the list nor cacheLoaded. The page joins all the
                // rows, and the filter in force picks those shown.
                if (AppCache.cachedItems.size() >= AppConstants.minHistoryCount) {
                    // AppCache.cachedItems is a shared static list that is read here but not
                    // cleared. Its rows are appended to allItems without any duplicate check.
                    allItems.addAll(AppCache.cachedItems);
                    AppConstants.cacheLoaded = true;
                    filter(filterText);
                }
            } else if (type.equals("ELSE")) {
                AppConstants.cacheLoaded = false;
            } else if (type.equals("COMP")) {
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                dialog.setTitleText(context.getString(R.string.success));
                dialog.setContentText(message);
                dialog.show();
                if (callback != null) {
                    callback.onItemAdded(new HistoryItem());
                }
            } else if (type.equals("ERROR")) {
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(context.getString(R.string.oops));
                dialog.setContentText(message);
                dialog.show();
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(context.getString(R.string.oops));
                dialog.setContentText(context.getString(R.string.server));
                dialog.show();
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    // Change date format
    private String formatDate(String currentDate) {
        // Uses the same input and output patterns as getView. An unparsable or null value is
        // logged and returned as given, so the share text still has a date field.
        try {
            Date parsedTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(currentDate);
            return new SimpleDateFormat("dd-MM-yyyy hh:mm aa").format(parsedTime);
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
        return currentDate;
    }

    // On adding of item as Favourite
    private void addFavourite(String tranId, String mobileNumber, String amount, String opCode, String type, String opName, String dateTime) {
        // Favourites are kept in preferences as a JSON array string. Each entry has the keys id,
        // no, amt, opcode, type, opname and time. A null value or "[]" starts a new one-entry
        // array. Otherwise an entry with the same id shows the "already a favourite" toast and
        // nothing is saved. An entry without an "id" key makes getString throw, and the catch logs
        // the exception.
        try {
            if (prefs.getFav() != null && !prefs.getFav().equals("[]")) {
                boolean isNew = true;
                JSONArray jsonArray = new JSONArray(prefs.getFav());
                for (int i=0; i<jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String id = object.getString("id");
                    if (id.equals(tranId)) {   // item already present in favourite
                        Toast.makeText(context, context.getString(R.string.favourite), Toast.LENGTH_LONG).show();
                        isNew = false;
                        break;
                    }
                }

                if (isNew) {
                    // Caps the list at 20 entries. With 19 stored, the new entry becomes the 20th.
                    // With 20 stored, the "full" toast appears and nothing is written.
                    if (jsonArray.length() < 20) {  // insert item
                        JSONObject object = new JSONObject();
                        object.put("id", tranId);
                        object.put("no", mobileNumber);
                        object.put("amt", amount);
                        object.put("opcode", opCode);
                        object.put("type", type);
                        object.put("opname", opName);
                        object.put("time", dateTime);
                        jsonArray.put(object);
                        prefs.setFavourites(jsonArray.toString());
                        Toast.makeText(context, context.getString(R.string.favourite_add), Toast.LENGTH_LONG).show();
                    } else {    // favourite full case
                        Toast.makeText(context, context.getString(R.string.favourite_full), Toast.LENGTH_LONG).show();
                    }
                }
            } else {    // insert first item
                JSONObject object = new JSONObject();
                object.put("id", tranId);
                object.put("no", mobileNumber);
                object.put("amt", amount);
                object.put("opcode", opCode);
                object.put("type", type);
                object.put("opname", opName);
                object.put("time", dateTime);

                JSONArray jsonArray = new JSONArray();
                jsonArray.put(object);
                prefs.setFavourites(jsonArray.toString());
                Toast.makeText(context, context.getString(R.string.favourite_add), Toast.LENGTH_LONG).show();
            }

            // Logs the stored favourites string after each attempt, whether or not it changed.
            Log.e("OP code : ", prefs.getFav());

        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    // To open particular screen
    public void openServiceScreen(String serviceType, String mobileNumber, String amount, String opCode, String opName) {
        // serviceType is compared against the AppConstants titles in turn, and the first match
        // starts its screen with the type, operator code, icon address, operator name, number and
        // amount as extras. An unmatched type opens nothing, though the operator fields are still
        // updated. A context that is not an Activity makes the cast throw into the catch.
        try {
            operatorCode = opCode;
            // The icon address is built as domain + icon path + operator name + png extension.
            iconUrl = prefs.getDomain()+prefs.getIconPath()+opName+AppConstants.pngExtension;
            operatorName = opName;

            if (serviceType.equals(AppConstants.rOfferTitle)) {
                Intent intent = new Intent(context, ROfferActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, serviceType);
                intent.putExtra(AppConstants.opCodeKey, operatorCode);
                intent.putExtra(AppConstants.opIconKey, iconUrl);
                intent.putExtra(AppConstants.opNameKey, operatorName);
                intent.putExtra(AppConstants.numberKey, mobileNumber);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (serviceType.equals(AppConstants.prepaidTitle)) {
                Intent intent = new Intent(context, PrepaidActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, serviceType);
                intent.putExtra(AppConstants.opCodeKey, operatorCode);
                intent.putExtra(AppConstants.opIconKey, iconUrl);
                intent.putExtra(AppConstants.opNameKey, operatorName);
                intent.putExtra(AppConstants.numberKey, mobileNumber);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (serviceType.equals(AppConstants.postpaidTitle)) {
                // RechargeBillActivity serves several bill types, so each of its branches also
                // passes EXTRA_TITLE from a string resource to set the screen's title.
                Intent intent = new Intent(context, RechargeBillActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, serviceType);
                intent.putExtra(AppConstants.opCodeKey, operatorCode);
                intent.putExtra(AppConstants.opIconKey, iconUrl);
                intent.putExtra(AppConstants.opNameKey, operatorName);
                intent.putExtra(AppConstants.EXTRA_TITLE, context.getResources().getString(R.string.TITLE_POSTPAID_HOME));
                intent.putExtra(AppConstants.numberKey, mobileNumber);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (serviceType.equals(AppConstants.landlineTitle)) {
                Intent intent = new Intent(context, RechargeBillActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, serviceType);
                intent.putExtra(AppConstants.opCodeKey, operatorCode);
                intent.putExtra(AppConstants.opIconKey, iconUrl);
                intent.putExtra(AppConstants.opNameKey, operatorName);
                intent.putExtra(AppConstants.EXTRA_TITLE, context.getResources().getString(R.string.TITLE_LANDLINE_HOME));
                intent.putExtra(AppConstants.numberKey, mobileNumber);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (serviceType.equals(AppConstants.dataCardTitle)) {
                Intent intent = new Intent(context, RechargeBillActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, serviceType);
                intent.putExtra(AppConstants.opCodeKey, operatorCode);
                intent.putExtra(AppConstants.opIconKey, iconUrl);
                intent.putExtra(AppConstants.opNameKey, operatorName);
                intent.putExtra(AppConstants.EXTRA_TITLE, context.getResources().getString(R.string.TITLE_DATACARD_HOME));
                intent.putExtra(AppConstants.numberKey, mobileNumber);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (serviceType.equals(AppConstants.dthTitle)) {
                // DTH recharge and DTH connection open different activities and pass no title
                // extra.
                Intent intent = new Intent(context, DthActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, serviceType);
                intent.putExtra(AppConstants.opCodeKey, operatorCode);
                intent.putExtra(AppConstants.opIconKey, iconUrl);
                intent.putExtra(AppConstants.opNameKey, operatorName);
                intent.putExtra(AppConstants.numberKey, mobileNumber);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (serviceType.equals(AppConstants.dthConnectionTitle)) {
                Intent intent = new Intent(context, DTHCActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, serviceType);
                intent.putExtra(AppConstants.opCodeKey, operatorCode);
                intent.putExtra(AppConstants.opIconKey, iconUrl);
                intent.putExtra(AppConstants.opNameKey, operatorName);
                intent.putExtra(AppConstants.numberKey, mobileNumber);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (serviceType.equals(AppConstants.electricityTitle)) {
                Intent intent = new Intent(context, ElectricityActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, serviceType);
                intent.putExtra(AppConstants.opCodeKey, operatorCode);
                intent.putExtra(AppConstants.opIconKey, iconUrl);
                intent.putExtra(AppConstants.opNameKey, operatorName);
                intent.putExtra(AppConstants.numberKey, mobileNumber);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (serviceType.equals(AppConstants.gasTitle)) {
                // Gas bills use the shared bill screen, titled from TITLE_GAS_HOME.
                Intent intent = new Intent(context, RechargeBillActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, serviceType);
                intent.putExtra(AppConstants.opCodeKey, operatorCode);
                intent.putExtra(AppConstants.opIconKey, iconUrl);
                intent.putExtra(AppConstants.opNameKey, operatorName);
                intent.putExtra(AppConstants.EXTRA_TITLE, context.getResources().getString(R.string.TITLE_GAS_HOME));
                intent.putExtra(AppConstants.numberKey, mobileNumber);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (serviceType.equals(AppConstants.insurancePaymentApiTitle)) {
                Intent intent = new Intent(context, InsuranceActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, serviceType);
                intent.putExtra(AppConstants.opCodeKey, operatorCode);
                intent.putExtra(AppConstants.opIconKey, iconUrl);
                intent.putExtra(AppConstants.opNameKey, operatorName);
                intent.putExtra(AppConstants.numberKey, mobileNumber);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }  else if (serviceType.equals(AppConstants.utilitiesTitle)) {
                Intent intent = new Intent(context, UtilitiesActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, serviceType);
                intent.putExtra(AppConstants.opCodeKey, operatorCode);
                intent.putExtra(AppConstants.opIconKey, iconUrl);
                intent.putExtra(AppConstants.opNameKey, operatorName);
                intent.putExtra(AppConstants.numberKey, mobileNumber);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (serviceType.equals(AppConstants.waterBillTitle)) {
                // Water bills use the shared bill screen, titled from TITLE_WATER_HOME.
                Intent intent = new Intent(context, RechargeBillActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, serviceType);
                intent.putExtra(AppConstants.opCodeKey, operatorCode);
                intent.putExtra(AppConstants.opIconKey, iconUrl);
                intent.putExtra(AppConstants.opNameKey, operatorName);
                intent.putExtra(AppConstants.EXTRA_TITLE, context.getResources().getString(R.string.TITLE_WATER_HOME));
                intent.putExtra(AppConstants.numberKey, mobileNumber);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (serviceType.equals(AppConstants.broadbandTitle)) {
                // Broadband is the last type checked. Its branch also uses the shared bill screen,
                // titled from TITLE_BROADBAND_HOME.
                Intent intent = new Intent(context, RechargeBillActivity.class);
                intent.putExtra(AppConstants.EXTRA_TYPE, serviceType);
                intent.putExtra(AppConstants.opCodeKey, operatorCode);
                intent.putExtra(AppConstants.opIconKey, iconUrl);
                intent.putExtra(AppConstants.opNameKey, operatorName);
                intent.putExtra(AppConstants.EXTRA_TITLE, context.getResources().getString(R.string.TITLE_BROADBAND_HOME));
                intent.putExtra(AppConstants.numberKey, mobileNumber);
                intent.putExtra(AppConstants.amtKey, amount);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        } catch (Exception e) {
            // Logs any failure while building the intent or starting the screen, so a bad service
            // type or context does not crash the list.
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }
}
