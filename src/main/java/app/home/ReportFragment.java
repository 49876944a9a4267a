/*
 * Shows sales targets, wallet balances, transaction counts and the current day's account
 * summaries, taking values from AppPreferences and from the two balance objects in AppCache.
 * onCreate() builds the session, listener and progress dialog that every later method shares.
 * onCreateView() then binds the views, fills them from stored values and starts a refresh. Each
 * request shows the one shared progress dialog, and onResult hides it on every reply before
 * branching on the type string. LOGINOTP and FAILED replies leave for the OTP or login screen and
 * finish the host activity. Failures inside each method are logged through ErrorLogger and
 * swallowed.
 */
package app.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdezo.R;
import com.valdezo.activity.LoginActivity;
import com.valdezo.activity.OTPActivity;

import app.account.AccountReportTask;
import app.account.UtilityReportTask;
import app.account.LoginManager;
import app.cache.AppCache;
import app.common.AppConstants;
import app.common.LookupHelper;
import app.common.NetworkUtils;
import app.listener.ResponseListener;
import app.prefs.AppPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import app.logging.ErrorLogger;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Report screen. It first fills its labels from stored session values, then refreshes by chained
 * requests whose results arrive in onResult: SUCCESS refreshes the labels and requests the
 * main report, RPM fills the main balances and may request the DMR report, and RPD fills
 * the DMR balances.
 */
public class ReportFragment extends Fragment
        implements View.OnClickListener, ResponseListener
{
 static{AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);}
    /**
     * Set in onCreate() together with listener and progressDialog; onCreateView() reads session immediately, so onCreate()
     * must run first.
     */
    public AppPreferences session;
    public ResponseListener listener;
    /**
     * Kept after onCreateView because refreshReports and onResult find the refresh button through
     * it; before the view exists that lookup throws NullPointerException, which their catch blocks
     * log.
     */
    public View rootView;
    /**
     * Top labels, filled from session getters both in onCreateView and again on each SUCCESS
     * reply.
     */
    public TextView  billingTarget, totalBilling, remainingBilling, prepaidWallet, utilitiesWallet,
            successLabel, pendingLabel, refundLabel, failedLabel;
    public Calendar calendar;
    /**
     * Passed to ErrorLogger.log before each caught exception is logged.
     */
    public static final String TAG = ReportFragment.class.getSimpleName();
    /**
     * One dialog shared by every request; showProgress and hideProgress check isShowing, so
     * chained requests reuse it instead of stacking new ones.
     */
    public ProgressDialog progressDialog;


    /**
     * Main summary section; made visible by populateMainBalances once the main report reply
     * arrives.
     */
    public LinearLayout accountMainLayout;
    public TextView mainTitle, mainOpeningBal, mainClosingBal, mainAddBalance, mainBalTransfer,mainTotalRecharge,
            mainAddOldRefund, mainCommission, mainSurcharge;

    /**
     * DMR summary section; onResult shows or hides it by the separate-DMR session flag, and
     * populateDmrBalances shows it again when values arrive.
     */
    public LinearLayout dmrLayout;
    public TextView dmrOpeningBal, dmrClosingBal, dmrAddBalance, dmrBalTransfer, dmrTotalRecharge,
            dmrAddOldRefund, dmrCommission, dmrSurcharge;

    /**
     * Takes no arguments; all state comes from onCreate and the session, not from a Bundle.
     */
    public static ReportFragment newInstance() {
        return new ReportFragment();
    }

    /**
     * Binds every view field before refreshReports runs, because onResult writes to them when
     * replies arrive. Labels first show the last stored session values, so the screen has content
     * even when offline.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Keeps the soft keyboard hidden; onCreate() sets the same mode.
        getActivity().getWindow().setSoftInputMode
                (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_category, container, false);


        billingTarget=rootView.findViewById(R.id.billingtarget);
        totalBilling=rootView.findViewById(R.id.totalbilling);
        remainingBilling = rootView.findViewById(R.id.remainingbillingtarget);

        billingTarget.setText(session.getSaleTarget());
        totalBilling.setText(session.getTotalSales());
        remainingBilling.setText(session.getRemainingTarget());

        prepaidWallet=rootView.findViewById(R.id.prepaid_wallet);
        utilitiesWallet = rootView.findViewById(R.id.utilities_wallet);

        // Only the two wallet values get the currency prefix from AppConstants; targets and counts
        // are shown as returned.
        prepaidWallet.setText(AppConstants.rupeePrefix + session.getUserBalance());
        utilitiesWallet.setText(AppConstants.rupeePrefix + session.getDmrUserBalance());

        successLabel = rootView.findViewById(R.id.success);
        pendingLabel = rootView.findViewById(R.id.pending);
        refundLabel = rootView.findViewById(R.id.refund);
        failedLabel = rootView.findViewById(R.id.failed);

        successLabel.setText(session.getTotalSuccess());
        pendingLabel.setText(session.getTotalPending());
        refundLabel.setText(session.getTotalRefund());
        failedLabel.setText(session.getTotalFailed());

        calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        day = calendar.get(Calendar.DATE);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);


        // Summary views stay empty until the RPM and RPD branches of onResult fill them.
        accountMainLayout = rootView.findViewById(R.id.account_main);
        mainTitle = rootView.findViewById(R.id.main);
        mainOpeningBal = rootView.findViewById(R.id.main_openingbal);
        mainClosingBal = rootView.findViewById(R.id.main_closingbalance);
        mainAddBalance = rootView.findViewById(R.id.main_addbalance);
        mainBalTransfer = rootView.findViewById(R.id.main_baltransfer);
        mainTotalRecharge = rootView.findViewById(R.id.main_totalrecharge);
        mainAddOldRefund = rootView.findViewById(R.id.main_addoldrefund);
        mainCommission = rootView.findViewById(R.id.main_commission);
        mainSurcharge = rootView.findViewById(R.id.main_surcharge);


        dmrLayout = rootView.findViewById(R.id.account_dmr);
        dmrOpeningBal = rootView.findViewById(R.id.dmr_openingbal);
        dmrClosingBal = rootView.findViewById(R.id.dmr_closingbalance);
        dmrAddBalance = rootView.findViewById(R.id.dmr_addbalance);
        dmrBalTransfer = rootView.findViewById(R.id.dmr_baltransfer);
        dmrTotalRecharge = rootView.findViewById(R.id.dmr_totalrecharge);
        dmrAddOldRefund = rootView.findViewById(R.id.dmr_addoldrefund);
        dmrCommission = rootView.findViewById(R.id.dmr_commission);
        dmrSurcharge = rootView.findViewById(R.id.dmr_surcharge);

        // The same view is hidden during a refresh and shown again in onResult; onClick maps it to
        // refreshReports.
        rootView.findViewById(R.id.refersh).setOnClickListener(this);
        // rootView must already be assigned here, because refreshReports looks up the refresh
        // view through it.
        refreshReports();
        return rootView;
    }

    /**
     * Runs before onCreateView, so session, listener and progressDialog exist when the view code
     * and the first refresh use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        session = new AppPreferences(getActivity());
        new LookupHelper(getActivity());
        // Passed to every request so all responses return to onResult.
        listener = this;
        progressDialog = new ProgressDialog(getActivity());
        // Not cancelable, so the spinner stays until an onResult call hides it.
        progressDialog.setCancelable(false);
    }

    /**
     * Dismisses only when showing, so onResult can call it for every reply, even when two replies
     * arrive for one spinner.
     */
    public final void hideProgress()
    {
        if(progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Requests the current day's DMR report with the stored API token; onResult calls this only
     * from the RPM branch, when the separate-DMR flag is "true".
     */
    public final void loadDmrReport()
    {
        try {
            // Offline, a warning dialog replaces the request and the progress dialog is never
            // shown, so nothing waits on onResult.
            if (NetworkUtils.ConnectivityChecker.isConnected(getActivity())) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> params = new HashMap<String, String>();
                // Parameter names as well as values are read from session, so each entry pairs a
                // key getter with a value getter.
                params.put(session.getApiParam(), session.getApiToken());
                // Both date keys get the same formatted current time, so the requested range
                // starts and ends on today; a fresh SimpleDateFormat is built per call.
                params.put(session.getDateOne(),
                        new SimpleDateFormat(AppConstants.dateFormat).format(new Date(System.currentTimeMillis())));
                params.put(session.getDateTwo(),
                        new SimpleDateFormat(AppConstants.dateFormat).format(new Date(System.currentTimeMillis())));
                params.put(session.getFormat(), session.getJsonFile());
                // The URL is the domain, version segment and report path from session, joined with
                // no separator, so any slash must be part of the stored values.
                AccountReportTask.getInstance(getActivity()).execute(listener,
                        session.getDomain() + session.getV5Value() +
                                session.getTodayDmr(), params);
            } else {
                SweetAlertDialog messageDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                messageDialog.setTitleText(getString(R.string.oops));
                messageDialog.setContentText(getString(R.string.network_conn));
                messageDialog.show();
            }
        }
        catch(Exception e)
        {
            // Errors are reported through ErrorLogger and then swallowed, so the screen stays up.
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Same request shape as loadDmrReport but with its own task and path; it is sent after a
     * SUCCESS response.
     */
    public final void loadMainReport()
    {
        try{
            if(NetworkUtils.ConnectivityChecker.isConnected(getActivity()))
            {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.getApiParam(), session.getApiToken());
                params.put(session.getDateOne(), new SimpleDateFormat(AppConstants.dateFormat)
                        .format(new Date(System.currentTimeMillis())));
                params.put(session.getDateTwo(), new SimpleDateFormat(AppConstants.dateFormat)
                        .format(new Date(System.currentTimeMillis())));
                params.put(session.getFormat(), session.getJsonFile());

                // Uses the today-user path where loadDmrReport uses the today-DMR path; the RPM
                // branch of onResult then fills the main section.
                UtilityReportTask.getInstance(getActivity()).execute(listener, session.getDomain() + session.getV5Value() +
                        session.getTodayUser(), params);
            }
            else
            {
                SweetAlertDialog messageDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                messageDialog.setTitleText(getString(R.string.oops));
                messageDialog.setContentText(getString(R.string.network_conn));
                messageDialog.show();
            }
        }
        catch(Exception e)
        {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Copies eight values from AppCache.dmrBalance into the DMR views; a null cache object throws
     * at the first read and the exception is logged, leaving the views as they were.
     */
    public final void populateDmrBalances()
    {
        try{

            // Made visible before the values are written, so a failure midway leaves the section
            // shown with partly updated values.
            dmrLayout.setVisibility(View.VISIBLE);

            dmrOpeningBal.setText(AppCache.dmrBalance.getOpeningBalance());
            dmrClosingBal.setText(AppCache.dmrBalance.getClosingBalance());
            dmrAddBalance.setText(AppCache.dmrBalance.getAddBalance());
            dmrBalTransfer.setText(AppCache.dmrBalance.getBalTransfer());
            dmrTotalRecharge.setText(AppCache.dmrBalance.getTotalRecharge());
            dmrAddOldRefund.setText(AppCache.dmrBalance.getAddOldRefund());
            dmrCommission.setText(AppCache.dmrBalance.getCommission());
            dmrSurcharge.setText(AppCache.dmrBalance.getSurcharge());

        }
        catch(Exception e)
        {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as populateDmrBalances, reading AppCache.mainBalance into the main section.
     */
    public final void populateMainBalances()
    {

        try{


            accountMainLayout.setVisibility(View.VISIBLE);

            mainOpeningBal.setText(AppCache.mainBalance.getOpeningBalance());
            mainClosingBal.setText(AppCache.mainBalance.getClosingBalance());
            mainAddBalance.setText(AppCache.mainBalance.getAddBalance());
            mainBalTransfer.setText(AppCache.mainBalance.getBalTransfer());
            mainTotalRecharge.setText(AppCache.mainBalance.getTotalRecharge());
            mainAddOldRefund.setText(AppCache.mainBalance.getAddOldRefund());
            mainCommission.setText(AppCache.mainBalance.getCommission());
            mainSurcharge.setText(AppCache.mainBalance.getSurcharge());

        }
        catch(Exception e)
        {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Shows only when hidden, so the load chained from a SUCCESS reply shows the same dialog
     * object again.
     */
    public final void showProgress()
    {
        if(!progressDialog.isShowing())
            progressDialog.show();
    }


    /**
     * Logs in again with the stored user name and password to refresh the session values; the
     * reply type decides in onResult whether the labels update and the main report follows, or the
     * screen moves to OTP or login.
     */
    public final void refreshReports()
    {
        try{
            // The refresh button is hidden only after this check passes, so offline it stays
            // usable for a retry.
            if(NetworkUtils.ConnectivityChecker.isConnected(getActivity()))
            {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                // Hidden to stop repeat taps during a load; every reply shows it again.
                rootView.findViewById(R.id.refersh).setVisibility(View.INVISIBLE);
                Map<String, String> params = new HashMap<String, String>();

                // Credentials appear both in this map and as direct arguments to login.
                params.put(session.getUserIdParam(), session.getUserName());
                params.put(session.getPassword(), session.getUserPass());
                params.put(session.getIpAddress(), session.getDeviceId());
                params.put(session.getLocationParam(), session.getDeviceLocation());
                params.put(session.getRegParam(), session.getReg());
                params.put(session.getFormat(), session.getJsonFile());

                // The URL joins the domain, version segment and login path from session with no
                // separator.
                LoginManager.getInstance(getActivity()).login(listener,
                        session.getUserName(), session.getUserPass(), true,
                        session.getDomain() + session.getV5Value() + session.getUserLogins(), params);
            }
            else
            {
                SweetAlertDialog messageDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                messageDialog.setTitleText(getActivity().getResources().getString(R.string.oops));
                messageDialog.setContentText(getActivity().getResources().getString(R.string.network_conn));
                messageDialog.show();
            }
        }
        catch(Exception e)
        {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }



    /**
     * Only the refresh view id is handled; any other clicked view falls through the switch and
     * does nothing.
     */
    @Override
    public void onClick(View v)
    {
        try
        {
            switch (v.getId())
            {
                case R.id.refersh:
                    refreshReports();
                    break;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
        }
    }

    /**
     * Every reply first hides progress and shows the refresh button again, then picks a branch by
     * exact, case-sensitive match on type; a null type throws and is only logged.
     */
    @Override
    public void onResult(String type, String message)
    {
        try
        {
            hideProgress();
            rootView.findViewById(R.id.refersh).setVisibility(View.VISIBLE);
            if(type.equals("SUCCESS")) {

                // Re-reads the same session getters as onCreateView, so the labels show whatever
                // the login step stored, then chains to the main report.
                billingTarget.setText(session.getSaleTarget());
                totalBilling.setText(session.getTotalSales());
                remainingBilling.setText(session.getRemainingTarget());

                prepaidWallet.setText(AppConstants.rupeePrefix + session.getUserBalance());
                utilitiesWallet.setText(AppConstants.rupeePrefix + session.getDmrUserBalance());

                successLabel.setText(session.getTotalSuccess());
                pendingLabel.setText(session.getTotalPending());
                refundLabel.setText(session.getTotalRefund());
                failedLabel.setText(session.getTotalFailed());
                loadMainReport();
            }
            else if(type.equals("LOGINOTP"))
            {
                // Finishing the host activity means Back does not return to this screen.
                startActivity(new Intent(getActivity(), OTPActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
            else if(type.equals("FAILED"))
            {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
            else if(type.equals("RPM"))
            {
                populateMainBalances();

                // Matches only the exact string "true"; any other value hides the DMR section, and
                // a null value throws before either title is set.
                if(session.getSeparateDmrBalance().equals("true"))
                {
                    // The DMR section is shown at once, before the DMR report's values arrive.
                    loadDmrReport();
                    dmrLayout.setVisibility(View.VISIBLE);
                    // The title names the prepaid wallet only when the DMR section is shown next
                    // to it.
                    mainTitle.setText("Account Reports ( Prepaid Wallet )");
                }
                else
                {
                    dmrLayout.setVisibility(View.GONE);
                    mainTitle.setText("Account Reports");
                }
            }
            else if(type.equals("RPD"))
            {
                populateDmrBalances();
            }
            else if(type.equals("ERROR"))
            {
                // An ERROR reply shows its own message text; any unrecognised type falls to the
                // generic server string below.
                SweetAlertDialog messageDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                messageDialog.setTitleText(getString(R.string.oops));
                messageDialog.setContentText(message);
                messageDialog.show();
            }
            else
            {
                SweetAlertDialog messageDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                messageDialog.setTitleText(getString(R.string.oops));
                messageDialog.setContentText(getString(R.string.server));
                messageDialog.show();
            }
        }
        catch(Exception e)
        {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

}
