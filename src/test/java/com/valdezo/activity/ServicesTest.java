/*
 * Tests the Services tab for a distributor and for a retailer, and the list, search and lookup
 * screens that its rows open. services() signs in and selects the tab. row() also taps a
 * distributor row by position and builds the screen that row started, so every screen test begins
 * from a fresh sign-in. The menu is built into the shared AppCache.serviceItems, and the tests
 * read that list by index to check titles, ids and icons. List screens are read through lines(),
 * which waits for the adapter that a screen sets once its request has been answered.
 */
package com.valdezo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.AppCache;
import app.common.AppConstants;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valdezo.AppTestCase;
import com.valdezo.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The Services tab of the main screen after sign-in (a distributor's menu, and a retailer's), and the
 * screens its rows open, against the stand-in server. Tall enough to show every row.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class ServicesTest extends AppTestCase {

    /**
     * The distributor account that row() and several tests sign in with.
     */
    private static final String DISTRIBUTOR = "9000000003", PASSWORD = "dist@3";

    /** The main screen of this user with the Services tab shown. */
    private static MainActivity services(String number, String password) throws InterruptedException {
        MainActivity main = signIn(number, password);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_services);
        // Idling runs the tab switch, so more_list belongs to the Services fragment when it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The screen the distributor's menu row at this position opens. */
    private static <T extends Activity> T row(int position, Class<T> screen) throws InterruptedException {
        MainActivity main = services(DISTRIBUTOR, PASSWORD);
        // The position indexes the distributor's menu in the order the first test below checks: 0
        // operator status, 3 user list, 5 transactions, 6 downline, 10 commission, 11 banks, 12
        // account fills.
        tap((RecyclerView) main.findViewById(R.id.more_list), position);
        return open(main, screen);
    }

    /** The lines a list screen shows once its request is answered. */
    private static ListAdapter lines(LoadedListActivity screen) throws InterruptedException {
        // The adapter stays null until the screen's request returns, so a null adapter means the
        // list is still loading.
        waitFor(() -> screen.list.getAdapter() != null);
        return screen.list.getAdapter();
    }

    @Test
    public void theDistributorsMenuHasTheRowsItsFlagsAllowEachOpeningItsScreen() throws Exception {
        MainActivity main = services(DISTRIBUTOR, PASSWORD);
        // The panel title names the signed-in user's role in parentheses.
        assertEquals("Services ( Distributor Panel )", ((TextView) main.findViewById(R.id.panel)).getText().toString());
        Class<?>[] screens = {CheckStatusActivity.class, CreateUsersActivity.class, CreditAndDebitActivity.class,
                UserListActivity.class, HistoryActivity.class, TransactionActivity.class, DownActivity.class,
                FundTransferActivity.class, FundReceivedActivity.class, FundTransferDownlineActivity.class, CommActivity.class,
                BankDetailsActivity.class, AccountFillsActivity.class, ReportActivity.class};
        RecyclerView menu = main.findViewById(R.id.more_list);
        // There must be exactly one row per expected screen, fourteen for this distributor.
        assertEquals(screens.length, menu.getAdapter().getItemCount());
        // Adding balance with reversal allowed, and only retailers may be created.
        assertEquals(AppConstants.creditDebitTitle, AppCache.serviceItems.get(2).getTitle());
        assertEquals(AppConstants.retailerListTitle, AppCache.serviceItems.get(3).getTitle());
        for (int i = 0; i < screens.length; i++) {
            tap(menu, i);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Besides its class, the user list row passes "Vendor" as the role, and the fund
            // transfer to downline row passes "Main" as EXTRA_TYPE.
            if (screens[i] == UserListActivity.class) assertEquals("Vendor", next.getStringExtra("role"));
            if (screens[i] == FundTransferDownlineActivity.class) assertEquals("Main", next.getStringExtra(AppConstants.EXTRA_TYPE));
        }
    }

    @Test
    public void theRetailersMenuHasTheUtilitiesRowsAndTheSearchIcon() throws Exception {
        MainActivity main = services("9000000001", "retail@1");
        // The retailer's menu is identified by its item ids in order, ten rows in all. The fourth
        // row uses the search icon.
        String[] ids = {"20", "11", "12", "23", "14", "15", "16", "17", "6", "18"};
        assertEquals(ids.length, AppCache.serviceItems.size());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], AppCache.serviceItems.get(i).getId());
        }
        assertEquals(R.drawable.ic_search, AppCache.serviceItems.get(3).getIcon());

        // The utilities account fills: this retailer has none.
        tap((RecyclerView) main.findViewById(R.id.more_list), 7);
        // Row 7 opens the utilities account fills. This user has none, so an alert appears in
        // place of a list.
        open(main, DMRAccountFillsActivity.class);
        assertEquals("Account fills not found!", waitForMessage().getContentText());
    }

    @Test
    public void operatorStatusShowsTheLastPaymentOfABillAtThePickedOperator() throws Exception {
        CheckStatusActivity status = row(0, CheckStatusActivity.class);
        Spinner operators = status.findViewById(R.id.select_opmode);
        // The operator spinner is filled by a request, so the test waits for its adapter before
        // reading item 1.
        waitFor(() -> operators.getAdapter() != null);
        assertEquals("City Power", operators.getAdapter().getItem(1).toString());

        // Submitting with no number shows the number error and sends nothing.
        status.findViewById(R.id.btn_submit).performClick();
        assertEquals(View.VISIBLE, status.findViewById(R.id.errorinputNumber).getVisibility());

        // No operator picked: the server finds no bill.
        type(status, R.id.input_number, "5550001111");
        status.findViewById(R.id.btn_submit).performClick();
        // This reply is a toast, not an alert, so the wait polls the latest toast until one
        // appears.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No bill found for 5550001111", ShadowToast.getTextOfLatestToast());

        // After operator 1 is picked and idling delivers the selection, the same number finds a
        // bill. The bill shows as an alert titled with the holder's name and containing the last
        // payment amount.
        operators.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        status.findViewById(R.id.btn_submit).performClick();
        SweetAlertDialog bill = waitForMessage();
        assertEquals("R. Iyer", bill.getTitleText());
        // The content text doubles as the assertion message, so a failure shows what the alert
        // actually said.
        assertTrue(bill.getContentText(), bill.getContentText().contains("Last Payment Amount = 640"));
    }

    @Test
    public void aDownlineSearchWithDayFirstDatesListsTheUsersTransactionsFiltered() throws Exception {
        DownActivity down = row(6, DownActivity.class);
        // The picker's names come from AppCache.users, so the test waits until that list is loaded
        // before opening the picker.
        waitFor(() -> AppCache.users != null);
        down.findViewById(R.id.status).performClick();
        Dialog users = ShadowDialog.getLatestDialog();
        ListView names = users.findViewById(R.id.userlist);
        // The user is found by scanning for the name, so the test does not depend on the picker's
        // order.
        for (int i = 0; i < names.getCount(); i++) {
            if (names.getItemAtPosition(i).equals("Imran Ali")) names.performItemClick(null, i, i);
        }
        // Both dates are entered day first, dd-MM-yyyy.
        type(down, R.id.inputDate1, "01-05-2024");
        type(down, R.id.inputDate2, "31-05-2024");
        down.findViewById(R.id.icon_search).performClick();

        StickyListHeadersListView list = down.findViewById(R.id.activity_stickylistheaders_listview);
        waitFor(() -> list.getAdapter() != null);
        // His June transaction falls outside the dates.
        assertEquals(2, list.getAdapter().getCount());
        // The search toggle opens a text filter over the loaded rows. Typing an operator name
        // narrows the two rows to one.
        down.findViewById(R.id.search_btn).performClick();
        type(down, R.id.search_field, "City Power");
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void theUserSearchFindsNoneWhileTheUsersAreNotLoaded() throws Exception {
        MainActivity main = services(DISTRIBUTOR, PASSWORD);
        // With no active network the users are never loaded. Filtering the picker by a prefix then
        // yields no rows instead of failing.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap((RecyclerView) main.findViewById(R.id.more_list), 6);
        DownActivity down = open(main, DownActivity.class);
        down.findViewById(R.id.status).performClick();
        Dialog users = ShadowDialog.getLatestDialog();
        ((EditText) users.findViewById(R.id.search_user_field)).setText("Im");
        assertEquals(0, ((ListView) users.findViewById(R.id.userlist)).getCount());
    }

    @Test
    public void aTransactionSearchFindsTheDownlinesTransactionsToTheNumber() throws Exception {
        TransactionActivity search = row(5, TransactionActivity.class);
        StickyListHeadersListView list = search.findViewById(R.id.activity_stickylistheaders_listview);
        search.findViewById(R.id.search_trans).requestFocus();
        // A part of a number is enough for the search, which returns two of the downline's
        // transactions here.
        type(search, R.id.search_trans, "99012");
        search.findViewById(R.id.search_btn1).performClick();
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());

        type(search, R.id.search_trans, "0000");
        search.findViewById(R.id.search_btn1).performClick();
        // A number with no match brings the no-record alert instead of a list.
        assertEquals("No Record Found!", waitForMessage().getContentText());
    }

    @Test
    public void theBankListShowsTheServersAccounts() throws Exception {
        ListAdapter banks = lines(row(11, BankDetailsActivity.class));
        assertEquals(2, banks.getCount());
        assertTrue(banks.getItem(0).toString().contains("SBIN0000813"));
    }

    @Test
    public void theCommissionListShowsEachTypeWithItsSlabs() throws Exception {
        ListAdapter groups = lines(row(10, CommActivity.class));
        assertEquals(7, groups.getCount());
        // Each group is one string: the type, the operator, then one indented line per slab. Flat
        // amounts use the rupee prefix and percentages end in " %", as in "1 - 499" paying 5 and
        // "500 - 5000" paying 3.5 %.
        assertEquals("DTH\nTata Play\n  1 - 499: " + AppConstants.rupeePrefix + "5\n  500 - 5000: 3.5 %", groups.getItem(1).toString());
    }

    @Test
    public void theUserListShowsTheRetailersUnderTheDistributor() throws Exception {
        ListAdapter users = lines(row(3, UserListActivity.class));
        assertEquals(3, users.getCount());
        // Each line begins with the user's name followed by the number in parentheses.
        assertTrue(users.getItem(0).toString().startsWith("Asha Rao (9000000001)"));
    }

    @Test
    public void theAccountFillsListTheMainWalletsFills() throws Exception {
        ListAdapter fills = lines(row(12, AccountFillsActivity.class));
        assertEquals(2, fills.getCount());
        // Each fill shows its direction and an amount with two decimals.
        assertTrue(fills.getItem(1).toString().contains("Credit 5000.00"));
    }
}
