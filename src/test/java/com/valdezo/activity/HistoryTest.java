/*
 * Runs the recharge history screen against the server's seeded transactions for two accounts. The
 * screen is reached by signing in and starting HistoryActivity from the main screen. show types a
 * date range, presses search and waits for the row count, and row scrolls the sticky-header list
 * and lays it out before returning a row view. The tests cover how rows look for each status,
 * paging and the local search filter, favourites and retry (checked through started intents), and
 * the complaint dialogs, whose outcome is read once the page reloads.
 */
package com.valdezo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConstants;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valdezo.AppTestCase;
import com.valdezo.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The recharge history as Services opens it, against the stand-in server's transactions: the rows and
 * filters, paging, the search filter, favourites, retry and complaints.
 */
public class HistoryTest extends AppTestCase {

    /** The history screen of this user, its first page (today's) shown. */
    private static HistoryActivity history(String number, String password) throws Exception {
        MainActivity main = signIn(number, password);
        main.startActivity(new Intent(main, HistoryActivity.class));
        HistoryActivity history = open(main, HistoryActivity.class);
        // count is -1 until the adapter is set, so this waits for the first page even when that
        // page is empty.
        waitFor(() -> count(history) >= 0);
        return history;
    }

    /** The rows between these dates shown, as many as expected. */
    private static HistoryActivity show(HistoryActivity history, String from, String to, int rows) throws Exception {
        type(history, R.id.inputDate1, from);
        type(history, R.id.inputDate2, to);
        history.findViewById(R.id.icon_search).performClick();
        // Waits for the exact row count, which also shows the earlier page was replaced.
        waitFor(() -> count(history) == rows);
        return history;
    }

    /** The retailer's three May transactions: T1003 pending, T1002 failed, T1001 an Airtel recharge. */
    private static HistoryActivity may() throws Exception {
        return show(history("9000000001", "retail@1"), "01-05-2024", "31-05-2024", 3);
    }

    private static StickyListHeadersListView list(HistoryActivity history) {
        // The sticky-header view wraps a plain ListView, which row reads its children from through
        // getWrappedList.
        return (StickyListHeadersListView) history.findViewById(R.id.activity_stickylistheaders_listview);
    }

    /** The rows the list holds, -1 before its first page. */
    private static int count(HistoryActivity history) {
        // Each page load sets a new adapter, which taken relies on to detect a reload.
        return list(history).getAdapter() == null ? -1 : list(history).getAdapter().getCount();
    }

    /** The row at this position, scrolled to, as the list lays it out (at the next frame). */
    private static View row(HistoryActivity history, int position) {
        // ListView keeps views only for visible rows, so the row is scrolled into view and the
        // looper idled 100 ms for layout. The child index is the position minus the first visible
        // position: position 49 with first visible 44 gives child 5.
        list(history).setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ListView rows = list(history).getWrappedList();
        return rows.getChildAt(position - rows.getFirstVisiblePosition());
    }

    private static TextView text(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    /** The confirmation of a complaint answered Yes, then the complaint form that follows. */
    private static Dialog complain(HistoryActivity history, int position) throws Exception {
        // Complain first asks for confirmation in a SweetAlert dialog. The form with its reasons
        // radio group appears only after Yes, so the wait looks for that group.
        row(history, position).findViewById(R.id.request_refund).performClick();
        waitForMessage().findViewById(R.id.confirm_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.radiogroup) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The message on screen once the page is asked for again, as a complaint taken makes it. */
    private static String taken(HistoryActivity history) throws InterruptedException {
        // The adapter in place before the reload, compared by identity: a different adapter means
        // the page was asked for again.
        Object page = list(history).getAdapter();
        waitFor(() -> list(history).getAdapter() != page);
        String shown = null;
        // Scans every dialog shown and keeps the last SweetAlert still showing, so earlier
        // dismissed messages are passed over.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SweetAlertDialog && dialog.isShowing()) shown = ((SweetAlertDialog) dialog).getContentText();
        }
        return shown;
    }

    @Test
    public void rowsComeFromTheServersTransactionsWithinTheFilters() throws Exception {
        HistoryActivity history = history("9000000001", "retail@1");
        String today = new SimpleDateFormat(AppConstants.dateFormat).format(new Date());
        // The date fields start at today in AppConstants.dateFormat, and the seeded data has no
        // rows for today, hence the count of 0.
        assertEquals(today, ((TextView) history.findViewById(R.id.inputDate1)).getText().toString());
        assertEquals(today, ((TextView) history.findViewById(R.id.inputDate2)).getText().toString());
        assertEquals(0, count(history));

        show(history, "01-05-2024", "31-05-2024", 3);
        View pending = row(history, 0);
        assertEquals("PENDING", text(pending, R.id.trans_status).getText().toString());
        // Pending is coloured blue and successful green, each compared as the parsed int colour.
        assertEquals(Color.parseColor(AppConstants.blueColorHex), text(pending, R.id.trans_status).getCurrentTextColor());
        assertEquals("\u20b9 -300.00 DR", text(pending, R.id.deduction).getText().toString());
        // Upper-cased so the AM/PM marker matches whatever case the formatter produces.
        assertEquals("03-05-2024 09:05 AM", text(pending, R.id.time).getText().toString().toUpperCase());
        assertEquals("Complain", text(pending, R.id.request_refund).getText().toString());
        // Retry is hidden for the pending row; it is visible for the successful one below.
        assertEquals(View.INVISIBLE, pending.findViewById(R.id.request_retry).getVisibility());
        View success = row(history, 2);
        assertEquals(Color.parseColor(AppConstants.greenColorHex), text(success, R.id.trans_status).getCurrentTextColor());
        assertEquals("\u20b9 1699.00", text(success, R.id.amount).getText().toString());
        assertEquals(View.VISIBLE, success.findViewById(R.id.request_retry).getVisibility());

        // A partial number together with the status entry at spinner index 3 leaves one row, the
        // failed one, whose complaint card is hidden.
        type(history, R.id.input_mobile, "70123");
        ((Spinner) history.findViewById(R.id.status)).setSelection(3);
        history.findViewById(R.id.icon_search).performClick();
        waitFor(() -> count(history) == 1);
        assertEquals("FAILED", text(row(history, 0), R.id.trans_status).getText().toString());
        assertEquals(View.INVISIBLE, row(history, 0).findViewById(R.id.request_refund_card).getVisibility());
    }

    @Test
    public void theNextPageIsAppendedWhenTheLastRowBindsAndTheSearchKeepsIt() throws Exception {
        HistoryActivity history = show(history("9000000003", "dist@3"), "01-06-2024", "30-06-2024", 50);
        assertEquals("Vodafone recharge of 8765412153", text(row(history, 0), R.id.summary).getText().toString());
        // The last row bound twice before its page arrives asks for that page once.
        list(history).getAdapter().getView(49, null, list(history).getWrappedList());
        list(history).getAdapter().getView(49, null, list(history).getWrappedList());
        waitFor(() -> count(history) == 53);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(53, count(history));

        // The search field filters the loaded rows as text is typed, with no search press, so the
        // count changes at once; t2001 matches one row.
        type(history, R.id.search_field, "t2001");
        assertEquals(1, count(history));
        assertEquals("Airtel recharge of 8765412101", text(row(history, 0), R.id.summary).getText().toString());
        type(history, R.id.search_field, "");
        // Clearing the filter brings back all 53 rows, so the appended page survived the
        // filtering.
        assertEquals(53, count(history));
    }

    @Test
    public void aFavouriteIsAddedThenOpenedFromFavouritesAndDeleted() throws Exception {
        HistoryActivity history = may();
        // The first tap adds the successful row and the second shows a different toast. The
        // favourites list then holds one entry, not two.
        row(history, 2).findViewById(R.id.favourite).performClick();
        assertEquals(history.getString(R.string.favourite_add), ShadowToast.getTextOfLatestToast());
        row(history, 2).findViewById(R.id.favourite).performClick();
        assertEquals(history.getString(R.string.favourite), ShadowToast.getTextOfLatestToast());

        history.findViewById(R.id.fav_btn).performClick();
        FavActivity favourites = open(history, FavActivity.class);
        RecyclerView list = (RecyclerView) favourites.findViewById(R.id.lastten_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        // The row's number, operator, amount and upper-cased time joined with spaces and checked
        // in one assert.
        assertEquals("9811112222 Airtel 199 01-05-2024 10:15 AM", text(row, R.id.mn).getText() + " " + text(row, R.id.provider).getText()
                + " " + text(row, R.id.amt).getText() + " " + text(row, R.id.time).getText().toString().toUpperCase());

        row.findViewById(R.id.proceed).performClick();
        // Proceed starts the recharge screen with the saved number.
        Intent prepaid = shadowOf(favourites).getNextStartedActivity();
        assertEquals(PrepaidActivity.class.getName(), prepaid.getComponent().getClassName());
        assertEquals("9811112222", prepaid.getStringExtra(AppConstants.numberKey));

        row.findViewById(R.id.delete).performClick();
        // Delete updates both the list and the stored favourites, which read back as an empty JSON
        // array.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("[]", prefs().getFav());
    }

    @Test
    public void retryOpensPrepaidWithTheRowsSixExtras() throws Exception {
        HistoryActivity history = may();
        // Retry on the successful row.
        row(history, 2).findViewById(R.id.request_retry).performClick();
        Intent prepaid = shadowOf(history).getNextStartedActivity();
        assertEquals(PrepaidActivity.class.getName(), prepaid.getComponent().getClassName());
        assertEquals("Prepaid 1 Airtel 9811112222 199", prepaid.getStringExtra(AppConstants.EXTRA_TYPE) + " "
                + prepaid.getStringExtra(AppConstants.opCodeKey) + " " + prepaid.getStringExtra(AppConstants.opNameKey) + " "
                + prepaid.getStringExtra(AppConstants.numberKey) + " " + prepaid.getStringExtra(AppConstants.amtKey));
        // The icon extra is built from the domain and icon path in preferences, plus the operator
        // name and .png.
        assertEquals(prefs().getDomain() + prefs().getIconPath() + "Airtel.png", prepaid.getStringExtra(AppConstants.opIconKey));
    }

    @Test
    public void aComplaintSendsTheReasonChosenForItAndNoEarlierOne() throws Exception {
        HistoryActivity history = may();
        Dialog form = complain(history, 0);
        // A reason picked for row 0 and then cancelled. The next form, for row 2, must not inherit
        // it.
        form.findViewById(R.id.reason_twice).performClick();
        form.findViewById(R.id.cancel).performClick();

        form = complain(history, 2);
        // Submitting with no reason gives a toast and leaves the form open, which shows the
        // cancelled choice was not carried over.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(history.getString(R.string.err_msg_reason_sel), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        form.findViewById(R.id.reason_not_received).performClick();
        form.findViewById(R.id.btn_submit).performClick();
        // The message names the transaction and the reason. After a complaint is taken the page
        // reloads, and that row's button then reads Complaint registered.
        assertEquals("Complaint registered for T1001: Recharge not received.", taken(history));
        assertEquals("Complaint registered", text(row(history, 2), R.id.request_refund).getText().toString());

        form = complain(history, 0);
        // The wrong number reason opens a second dialog asking for the number. Its submit sends
        // the complaint with the number appended after the reason.
        form.findViewById(R.id.reason_wrong_number).performClick();
        form.findViewById(R.id.btn_submit).performClick();
        Dialog wrongNumber = ShadowDialog.getLatestDialog();
        ((TextView) wrongNumber.findViewById(R.id.input_wrong)).setText("9811112223");
        wrongNumber.findViewById(R.id.btn_submit).performClick();
        assertEquals("Complaint registered for T1003: I have Recharged a Wrong Number. 9811112223", taken(history));
    }
}
