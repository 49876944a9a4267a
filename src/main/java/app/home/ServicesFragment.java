/*
 * Builds the role-dependent "services" menu for a signed-in user and opens the matching screen
 * when a row is tapped. onCreate loads the AppPreferences session, and onCreateView inflates the
 * layout and calls setupMoreList. setupMoreList asks buildServiceItems for the rows allowed by the
 * session's role and string flags, stores them in the shared AppCache.serviceItems, and binds them
 * to the RecyclerView through MenuAdapter. A touch listener maps each tapped row's id string to an
 * activity, adding a role or type extra for some ids. The session must be loaded and the title
 * view found before the list is built, because buildServiceItems reads the first and writes the
 * second.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdezo.R;
import com.valdezo.activity.AccountFillsActivity;
import com.valdezo.activity.BankDetailsActivity;
import com.valdezo.activity.CheckStatusActivity;
import com.valdezo.activity.CommActivity;
import com.valdezo.activity.CreateUsersActivity;
import com.valdezo.activity.CreditAndDebitActivity;
import com.valdezo.activity.DMRAccountFillsActivity;
import com.valdezo.activity.DMRFundReceivedActivity;
import com.valdezo.activity.DMRFundTransferActivity;
import com.valdezo.activity.DMRHistoryActivity;
import com.valdezo.activity.DownActivity;
import com.valdezo.activity.DownlineOutActivity;
import com.valdezo.activity.FundReceivedActivity;
import com.valdezo.activity.FundTransferActivity;
import com.valdezo.activity.FundTransferDownlineActivity;
import com.valdezo.activity.HistoryActivity;
import com.valdezo.activity.OutActivity;
import com.valdezo.activity.PaymentRequestActivity;
import com.valdezo.activity.ReportActivity;
import com.valdezo.activity.TransactionActivity;
import com.valdezo.activity.UserListActivity;
import com.valdezo.activity.UserPaymentRequestActivity;

import app.common.AppConstants;
import app.common.LookupHelper;
import app.cache.AppCache;
import app.history.MenuAdapter;
import app.listener.RecyclerItemClickListener;
import app.model.ServiceItem;
import app.prefs.AppPreferences;
import app.logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class ServicesFragment extends Fragment implements View.OnClickListener {
    /**
     * Label passed to ErrorLogger.log in both catch blocks, so logged failures name this fragment.
     */
    public static final String TAG = ServicesFragment.class.getSimpleName();

    /**
     * Assigned in onCreate and null until then. buildServiceItems reads the role and every flag
     * from it, and the click listener reaches it through getSession to get the extra key for the
     * user-list screens.
     */
    public AppPreferences session;

    /**
     * Found in onCreateView before setupMoreList runs. buildServiceItems writes the panel caption
     * into it for most roles, so it must be assigned before any list is built.
     */
    public TextView panelTitle;

    /**
     * Inflated layout kept so that setupMoreList can look up the list view again later.
     */
    public View rootView;
    public RecyclerView moreList;
    /**
     * The click handler reads adapter.items to turn a tapped position into a service id, so this
     * must be the adapter installed on moreList.
     */
    public MenuAdapter adapter;

    // Allow vector drawables to be loaded from resources on older platforms.
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Creates the fragment with no arguments bundle; everything it shows comes from the stored
     * session.
     */
    public static ServicesFragment newInstance() {
        return new ServicesFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden whenever this window takes focus, since the screen has no
        // text input. It runs before super.onCreate and needs the fragment to be attached already,
        // because it calls getActivity().
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // Loads the stored session that buildServiceItems later reads. It must be set here, before
        // onCreateView, or the role check there would throw and be caught, giving an empty menu.
        session = new AppPreferences(getActivity());
        // The helper is built for the host activity and not stored. Only the work its constructor
        // does matters here.
        new LookupHelper(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Set again here, probably because the window mode can change after onCreate. Applying it
        // twice has no further effect.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would add it twice.
        rootView = inflater.inflate(R.layout.fragment_services, container, false);
        panelTitle = rootView.findViewById(R.id.panel);
        moreList = rootView.findViewById(R.id.more_list);
        // Runs after panelTitle and moreList are found, which buildServiceItems and the binding
        // code both need.
        setupMoreList();
        return rootView;
    }

    // Fills the service list for the current role and opens the matching screen on tap.
    public final void setupMoreList() {
        try {
            // An empty list, caused by an unknown role or an early failure, skips all binding.
            // AppCache and the list view are then left as they were. buildServiceItems runs once
            // for this test and again for the list that is cached, so both runs read the same
            // session values.
            if (buildServiceItems().size()>0) {
                // Shared static cache that other code can read. Each call to setupMoreList
                // replaces it with a freshly built list.
                AppCache.serviceItems = buildServiceItems();

                moreList = rootView.findViewById(R.id.more_list);
                // The adapter gets the cached list object itself, so the rows on screen and
                // AppCache.serviceItems are the same list.
                adapter = new MenuAdapter(getActivity(), AppCache.serviceItems);

                // Tells RecyclerView that adapter changes never resize the view, which lets it
                // skip a full layout pass when items change.
                moreList.setHasFixedSize(true);

                // Vertical, single-column list using the host activity as context.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                moreList.setLayoutManager(layoutManager);
                moreList.setItemAnimator(new DefaultItemAnimator());
                moreList.setAdapter(adapter);
                // Rows react through this touch listener rather than through click handlers set
                // inside the adapter. Every call to setupMoreList adds another listener to the
                // same view.
                moreList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), moreList, new RecyclerItemClickListener.OnItemClickCallback() {

                    @Override
                    public void onItemClick(View view, int position) {

                        // The tapped position is resolved against the list the adapter shows, so
                        // it is the row the user saw.
                        String itemId = adapter.items.get(position).getId();

                        // Ids are matched as exact strings, so "1" and "01" are different. An id
                        // with no branch here, such as "7", does nothing on tap. Each id set in
                        // buildServiceItems has a branch below.
                        if (itemId.equals("1")) {
                            Intent intent = new Intent(getActivity(), CreateUsersActivity.class);
                            startActivity(intent);
                            // Plays abc_anim_android_rl for the incoming screen and abc_anim for
                            // this one. It must come right after startActivity to apply to that
                            // transition.
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("2")) {
                            Intent intent = new Intent(getActivity(), CreditAndDebitActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("3")) {
                            Intent intent = new Intent(getActivity(), UserListActivity.class);
                            // Ids 3, 4 and 5 all open UserListActivity. The extra's key comes from
                            // the session, and its value is the role to list: "MDealer" here,
                            // "Dealer" for 4 and "Vendor" for 5.
                            intent.putExtra(getSession(ServicesFragment.this).getParamRole(), "MDealer");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("4")) {
                            Intent intent = new Intent(getActivity(), UserListActivity.class);
                            intent.putExtra(getSession(ServicesFragment.this).getParamRole(), "Dealer");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("5")) {
                            Intent intent = new Intent(getActivity(), UserListActivity.class);
                            intent.putExtra(getSession(ServicesFragment.this).getParamRole(), "Vendor");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("6")) {
                            // Id 6 is the reports summary row, which every role's menu includes.
                            Intent intent = new Intent(getActivity(), ReportActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("11")) {
                            Intent intent = new Intent(getActivity(), HistoryActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("12")) {
                            Intent intent = new Intent(getActivity(), DMRHistoryActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("13")) {
                            Intent intent = new Intent(getActivity(), DownActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("14")) {
                            Intent intent = new Intent(getActivity(), CommActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("15")) {
                            Intent intent = new Intent(getActivity(), BankDetailsActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("16")) {
                            Intent intent = new Intent(getActivity(), AccountFillsActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("17")) {
                            Intent intent = new Intent(getActivity(), DMRAccountFillsActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("18")) {
                            Intent intent = new Intent(getActivity(), PaymentRequestActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("19")) {
                            Intent intent = new Intent(getActivity(), UserPaymentRequestActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("20")) {
                            // Id 20 is the operator status row, which every role's menu puts
                            // first.
                            Intent intent = new Intent(getActivity(), CheckStatusActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("21")) {
                            Intent intent = new Intent(getActivity(), OutActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("22")) {
                            Intent intent = new Intent(getActivity(), DownlineOutActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("23")) {
                            Intent intent = new Intent(getActivity(), TransactionActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("31")) {
                            Intent intent = new Intent(getActivity(), FundTransferActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("32")) {
                            Intent intent = new Intent(getActivity(), DMRFundTransferActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("33")) {
                            Intent intent = new Intent(getActivity(), FundReceivedActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("34")) {
                            Intent intent = new Intent(getActivity(), DMRFundReceivedActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (itemId.equals("35")) {
                            Intent intent = new Intent(getActivity(), FundTransferDownlineActivity.class);
                            // Ids 35 and 36 open the same activity. The extra under EXTRA_TYPE picks
                            // the variant: "Main" here, "DMR" for id 36.
                            intent.putExtra(AppConstants.EXTRA_TYPE, "Main");
                            // Started through the host activity rather than the fragment. No
                            // result is requested, so the screen opens the same way as in the
                            // other branches.
                            getActivity().startActivity(intent);
                            // Unlike the other branches, ids 35 and 36 use slide_right as the
                            // enter animation.
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (itemId.equals("36")) {
                            Intent intent = new Intent(getActivity(), FundTransferDownlineActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TYPE, "DMR");
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }

                    // Long presses are accepted by the listener but do nothing.
                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                }));
            }
        } catch(Exception e) {
            // Any failure while building or wiring the list is logged and reported through ErrorLogger. It
            // is not rethrown, so the screen opens with whatever had been installed before the
            // failure.
            e.printStackTrace();
            // Only the tag and the exception are logged. The menu may then be left with the
            // adapter and layout set before the failure.
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
        }
    }

    /**
     * Returns the menu rows for the session's role, in display order. Each ServiceItem takes a
     * number, an icon, a title and the id string that the click handler matches. Roles are
     * compared as exact, case-sensitive strings, and any other role returns an empty list. Flags
     * count as on only when they equal "true". Worked example: a "Vendor" with every flag "true"
     * gets 11 rows (20, 11, 12, 23, 14, 21, 15, 16, 17, 6, 18), and with every flag off gets 7
     * rows (20, 11, 23, 14, 15, 16, 6).
     */
    public List<ServiceItem> buildServiceItems() {
        List<ServiceItem> serviceItems = new ArrayList<>();
        try{
            // This branch never sets panelTitle, so the caption stays as the layout or an earlier
            // call left it. With every flag "true" it gives 9 rows (20, 11, 12, 23, 15, 16, 17, 6,
            // 18); with every flag off, 6.
            if(session.getRole().equals("API Member")) {
                // Operator status is always the first row and is the only one built with 20 as its
                // first argument. Rows 2 to 5 use 1 to 4, and all others use 0.
                serviceItems.add(new ServiceItem(20, R.drawable.ic_clipboard, AppConstants.operatorStatusTitle, "20"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_hours_new, AppConstants.prepaidOrdersHistoryTitle, "11"));
                // The separate-balance flag gates each "utilities" row: ids 12, 17, 32, 34 and 36.
                // Each one is added right after its prepaid or main counterpart, so turning the
                // flag off removes rows without reordering the rest.
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_money_new, AppConstants.utilitiesOrdersHistoryTitle, "12"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_search, AppConstants.transactionSearchTitle, "23"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_bank_new, AppConstants.bankDetailsTitle, "15"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_account_fill, AppConstants.prepaidAccountFillsTitle, "16"));
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_account_fill, AppConstants.utilitiesAccountFillsTitle, "17"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_time, AppConstants.reportsSummaryTitle, "6"));
                // Payment request (id 18) appears only when the pay flag is "true", in every role.
                if(session.getPayFlag().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_payment_req, AppConstants.paymentRequestTitle, "18"));
            }
            else if(session.getRole().equals("SDealer")) {
                // Writes the title view found in onCreateView. If this ran before onCreateView,
                // the null view would throw, and the catch below would return the empty list built
                // so far.
                panelTitle.setText(getResources().getString(R.string.icon_services)+" ( " + AppConstants.superDistributorPanelTitle+" )");
                serviceItems.add(new ServiceItem(20, R.drawable.ic_clipboard, AppConstants.operatorStatusTitle, "20"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_adduser_new, AppConstants.addUsersTitle, "1"));
                // Credit/debit (id 2) needs the add flag. The reverse flag changes only its title,
                // between credit-and-debit and credit-only; both titles open the same screen.
                if(session.getAddFlag().equals("true")) {
                    if(session.getReverse().equals("true")) serviceItems.add(new ServiceItem(1, R.drawable.ic_credit_debit_new, AppConstants.creditDebitTitle, "2"));
                    else serviceItems.add(new ServiceItem(1, R.drawable.ic_credit_debit_new, AppConstants.creditTitle, "2"));
                }
                serviceItems.add(new ServiceItem(0, R.drawable.ic_commission_new, AppConstants.commissionTitle, "14"));
                // Each user-list row (ids 3, 4, 5) is gated by its own allow flag, so a session
                // can show any subset of the three.
                if (session.getAllowMDealer().equals("true")) serviceItems.add(new ServiceItem(2, R.drawable.ic_userlist_new, AppConstants.masterDistributorListTitle, "3"));
                if (session.getAllowDealer().equals("true")) serviceItems.add(new ServiceItem(3, R.drawable.ic_userlist_new, AppConstants.distributorListTitle, "4"));
                if (session.getAllowsVendor().equals("true")) serviceItems.add(new ServiceItem(4, R.drawable.ic_userlist_new, AppConstants.retailerListTitle, "5"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_hours_new, AppConstants.prepaidOrdersHistoryTitle, "11"));
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_money_new, AppConstants.utilitiesOrdersHistoryTitle, "12"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_search, AppConstants.transactionSearchTitle, "23"));
                // Downline transactions (id 13) appears for the three distributor roles only, not
                // for "API Member" or "Vendor".
                serviceItems.add(new ServiceItem(0, R.drawable.ic_downline_new, AppConstants.downlineTransactionsTitle, "13"));
                // The credit flag adds two rows together here: own outstandings (21) and downline
                // outstandings (22).
                if(session.getEnableCredit().equals("true")) {
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_outstanding, AppConstants.myOutstandingsTitle, "21"));
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_laptop, AppConstants.downlineOutstandingsTitle, "22"));
                }
                // Statements 31, 33 and 35 are always added for the three distributor roles. Their
                // separate-balance counterparts 32, 34 and 36 follow each one when the flag is on.
                serviceItems.add(new ServiceItem(0, R.drawable.ic_income, AppConstants.fundTransferStatementTitle, "31"));
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_income, AppConstants.utilitiesFundTransferStatementTitle, "32"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_checklist, AppConstants.fundReceivedStatementTitle, "33"));
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_checklist, AppConstants.utilitiesFundReceivedStatementTitle, "34"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_mobile_app, AppConstants.downlineFundTransferStatementTitle, "35"));
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_mobile_app, AppConstants.downlineUtilitiesFundTransferStatementTitle, "36"));
                // In this role, bank details and account fills come after the statement rows.
                // "MDealer" puts bank details earlier, right after commission.
                serviceItems.add(new ServiceItem(0, R.drawable.ic_bank_new, AppConstants.bankDetailsTitle, "15"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_account_fill, AppConstants.prepaidAccountFillsTitle, "16"));
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_account_fill, AppConstants.utilitiesAccountFillsTitle, "17"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_time, AppConstants.reportsSummaryTitle, "6"));
                if(session.getPayFlag().equals("true"))
                serviceItems.add(new ServiceItem(0, R.drawable.ic_payment_req, AppConstants.paymentRequestTitle, "18"));
                // The user payment request row (id 19) is gated by its own request flag and exists
                // only for the three distributor roles.
                if(session.getRequest().equals("true"))
                serviceItems.add(new ServiceItem(0, R.drawable.ic_user_request_new, AppConstants.userPaymentRequestTitle, "19"));
            }
            else if(session.getRole().equals("MDealer")) {
                // Builds the same set of ids as "SDealer" and under the same flags, but in a
                // different order, with its own panel caption. With every flag "true" each of
                // these roles gets 25 rows; with every flag off, 12.
                panelTitle.setText(getResources().getString(R.string.icon_services)+" ( " + AppConstants.masterDistributorPanelTitle+" )");
                serviceItems.add(new ServiceItem(20, R.drawable.ic_clipboard, AppConstants.operatorStatusTitle, "20"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_adduser_new, AppConstants.addUsersTitle, "1"));
                if(session.getAddFlag().equals("true")) {
                    if(session.getReverse().equals("true")) serviceItems.add(new ServiceItem(1, R.drawable.ic_credit_debit_new, AppConstants.creditDebitTitle, "2"));
                    else serviceItems.add(new ServiceItem(1, R.drawable.ic_credit_debit_new, AppConstants.creditTitle, "2"));
                }
                if (session.getAllowMDealer().equals("true")) serviceItems.add(new ServiceItem(2, R.drawable.ic_userlist_new, AppConstants.masterDistributorListTitle, "3"));
                if (session.getAllowDealer().equals("true")) serviceItems.add(new ServiceItem(3, R.drawable.ic_userlist_new, AppConstants.distributorListTitle, "4"));
                if (session.getAllowsVendor().equals("true")) serviceItems.add(new ServiceItem(4, R.drawable.ic_userlist_new, AppConstants.retailerListTitle, "5"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_commission_new, AppConstants.commissionTitle, "14"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_bank_new, AppConstants.bankDetailsTitle, "15"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_hours_new, AppConstants.prepaidOrdersHistoryTitle, "11"));
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_money_new, AppConstants.utilitiesOrdersHistoryTitle, "12"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_search, AppConstants.transactionSearchTitle, "23"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_downline_new, AppConstants.downlineTransactionsTitle, "13"));
                if(session.getEnableCredit().equals("true")) {
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_outstanding, AppConstants.myOutstandingsTitle, "21"));
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_laptop, AppConstants.downlineOutstandingsTitle, "22"));
                }
                serviceItems.add(new ServiceItem(0, R.drawable.ic_income, AppConstants.fundTransferStatementTitle, "31"));
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_income, AppConstants.utilitiesFundTransferStatementTitle, "32"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_checklist, AppConstants.fundReceivedStatementTitle, "33"));
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_checklist, AppConstants.utilitiesFundReceivedStatementTitle, "34"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_mobile_app, AppConstants.downlineFundTransferStatementTitle, "35"));
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_mobile_app, AppConstants.downlineUtilitiesFundTransferStatementTitle, "36"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_account_fill, AppConstants.prepaidAccountFillsTitle, "16"));
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_account_fill, AppConstants.utilitiesAccountFillsTitle, "17"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_time, AppConstants.reportsSummaryTitle, "6"));
                if(session.getPayFlag().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_payment_req, AppConstants.paymentRequestTitle, "18"));
                if(session.getRequest().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_user_request_new, AppConstants.userPaymentRequestTitle, "19"));
            }
            else if(session.getRole().equals("Dealer")) {
                // Same id set and flags as the two roles above, with commission and bank details
                // placed after the statement rows and a distributor caption.
                panelTitle.setText(getResources().getString(R.string.icon_services)+" ( " + AppConstants.distributorPanelTitle+" )");
                serviceItems.add(new ServiceItem(20, R.drawable.ic_clipboard, AppConstants.operatorStatusTitle, "20"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_adduser_new, AppConstants.addUsersTitle, "1"));
                if(session.getAddFlag().equals("true")) {
                    if(session.getReverse().equals("true")) serviceItems.add(new ServiceItem(1, R.drawable.ic_credit_debit_new, AppConstants.creditDebitTitle, "2"));
                    else serviceItems.add(new ServiceItem(1, R.drawable.ic_credit_debit_new, AppConstants.creditTitle, "2"));
                }
                if (session.getAllowMDealer().equals("true")) serviceItems.add(new ServiceItem(2, R.drawable.ic_userlist_new, AppConstants.masterDistributorListTitle, "3"));
                if (session.getAllowDealer().equals("true")) serviceItems.add(new ServiceItem(3, R.drawable.ic_userlist_new, AppConstants.distributorListTitle, "4"));
                if (session.getAllowsVendor().equals("true")) serviceItems.add(new ServiceItem(4, R.drawable.ic_userlist_new, AppConstants.retailerListTitle, "5"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_hours_new, AppConstants.prepaidOrdersHistoryTitle, "11"));
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_money_new, AppConstants.utilitiesOrdersHistoryTitle, "12"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_search, AppConstants.transactionSearchTitle, "23"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_downline_new, AppConstants.downlineTransactionsTitle, "13"));
                if(session.getEnableCredit().equals("true")) {
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_outstanding, AppConstants.myOutstandingsTitle, "21"));
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_laptop, AppConstants.downlineOutstandingsTitle, "22"));
                }
                serviceItems.add(new ServiceItem(0, R.drawable.ic_income, AppConstants.fundTransferStatementTitle, "31"));
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_income, AppConstants.utilitiesFundTransferStatementTitle, "32"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_checklist, AppConstants.fundReceivedStatementTitle, "33"));
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_checklist, AppConstants.utilitiesFundReceivedStatementTitle, "34"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_mobile_app, AppConstants.downlineFundTransferStatementTitle, "35"));
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_mobile_app, AppConstants.downlineUtilitiesFundTransferStatementTitle, "36"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_commission_new, AppConstants.commissionTitle, "14"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_bank_new, AppConstants.bankDetailsTitle, "15"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_account_fill, AppConstants.prepaidAccountFillsTitle, "16"));
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_account_fill, AppConstants.utilitiesAccountFillsTitle, "17"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_time, AppConstants.reportsSummaryTitle, "6"));
                if(session.getPayFlag().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_payment_req, AppConstants.paymentRequestTitle, "18"));
                if(session.getRequest().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_user_request_new, AppConstants.userPaymentRequestTitle, "19"));
            }
            else if(session.getRole().equals("Vendor")) {
                // Sets the caption with no role suffix, unlike the three distributor roles.
                panelTitle.setText(getResources().getString(R.string.icon_services));
                serviceItems.add(new ServiceItem(20, R.drawable.ic_clipboard, AppConstants.operatorStatusTitle, "20"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_hours_new, AppConstants.prepaidOrdersHistoryTitle, "11"));
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_money_new, AppConstants.utilitiesOrdersHistoryTitle, "12"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_search, AppConstants.transactionSearchTitle, "23"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_commission_new, AppConstants.commissionTitle, "14"));
                // "Vendor" gets only its own outstandings row when credit is on. The downline row
                // (22) is never added for this role.
                if(session.getEnableCredit().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_outstanding, AppConstants.myOutstandingsTitle, "21"));

                serviceItems.add(new ServiceItem(0, R.drawable.ic_bank_new, AppConstants.bankDetailsTitle, "15"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_account_fill, AppConstants.prepaidAccountFillsTitle, "16"));
                if(session.getSeparateDmrBalance().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_account_fill, AppConstants.utilitiesAccountFillsTitle, "17"));
                serviceItems.add(new ServiceItem(0, R.drawable.ic_time, AppConstants.reportsSummaryTitle, "6"));
                if(session.getPayFlag().equals("true"))
                    serviceItems.add(new ServiceItem(0, R.drawable.ic_payment_req, AppConstants.paymentRequestTitle, "18"));
            }
        } catch(Exception e) {
            // A failure here, such as a session getter returning null before .equals, is logged
            // and not rethrown. The rows added before it are still returned, so the menu can come
            // out partial rather than empty.
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
        }
        // Never null. Its size is what setupMoreList checks before binding anything.
        return serviceItems;
    }

    /**
     * The fragment is registered as a click listener type but this handler has no body, so any
     * view routed here does nothing on click.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Static accessor used from the anonymous click callback with ServicesFragment.this. It
     * returns whatever session the instance holds, which is null before onCreate.
     */
    public static AppPreferences getSession(ServicesFragment instance) {
        return instance.session;
    }

}
