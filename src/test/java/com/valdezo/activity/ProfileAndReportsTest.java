/*
 * Tests the Profile and Reports tabs of a signed-in main screen using AppTestCase's helpers
 * (signIn, logIn, tap, type, open, started, waitFor, waitForMessage), its server and the shared
 * preferences. Most tests start from profile(), which signs in the retailer and selects the
 * Profile tab. menu() then waits until the profile list holds all fourteen rows, and only after
 * that may a test tap a row by position. A screen reached from a row is built with open() from the
 * intent that the tap started, so a tap must always come before the matching open(). After each
 * action the tests read the stored preferences back to see what the app saved, for example the
 * logout markers and the token.
 */
package com.valdezo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.recharge.RechargeRequest;
import app.prefs.AppPreferences;

import com.valdezo.AppTestCase;
import com.valdezo.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Profile and Reports tabs of the main screen after sign-in, against the stand-in server:
 * the profile header and menu, logout, change password, the call-back request, the mobile-number
 * update and today's reports.
 */
public class ProfileAndReportsTest extends AppTestCase {

    /**
     * Selecting a tab only posts work to the main looper under Robolectric. Idling the looper runs
     * the fragment switch, so the tab's views exist when the caller looks them up.
     */
    private static void showTab(MainActivity main, int tab) {
        main.navigation.setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view is cast to TextView, so the id must name a TextView or a subclass such as EditText.
     * An id that is not in the tree makes getText throw NullPointerException rather than return an
     * empty string.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The main screen of the retailer with a separate utilities wallet, on its Profile tab. */
    private static MainActivity profile() throws InterruptedException {
        MainActivity main = signIn("9000000001", "retail@1");
        showTab(main, R.id.nav_profile);
        return main;
    }

    private static RecyclerView menu(MainActivity main) throws InterruptedException {
        RecyclerView menu = main.findViewById(R.id.more_list);
        // The rows arrive asynchronously. A tap by position before all fourteen children are laid
        // out would hit the wrong row or none, which is why every test that taps the profile menu
        // goes through here.
        waitFor(() -> menu.getChildCount() == 14);
        return menu;
    }

    @Test
    public void theProfileHeaderShowsTheSignedInUser() throws Exception {
        // main_container holds the selected tab's fragment, so the lookups below find the profile
        // header and not the views of another tab.
        View tab = profile().findViewById(R.id.main_container);
        // The name line joins the user's name and shop name, with spaces inside the parentheses.
        // The exact spacing is part of the check.
        assertEquals("Asha ( Asha Mobiles )", text(tab, R.id.list_name));
        assertEquals("9000000001", text(tab, R.id.list_no));
        assertEquals("asha@example.com", text(tab, R.id.list_email));
        assertEquals("Version 3.3", text(tab, R.id.version));
    }

    @Test
    public void theMenuRowsOpenTheirScreens() throws Exception {
        MainActivity main = profile();
        RecyclerView menu = menu(main);
        // The domain is read before any tap so that the page rows can be checked as the stored
        // domain plus a fixed path.
        String domain = prefs().getDomain();
        // Each pair is a menu position and the screen class it must start. Positions 8 and 13 both
        // open the in-app web view; positions 9 and 12 are checked separately below by the page
        // address they pass.
        Object[][] rows = {{0, KycActivity.class}, {2, NotificationsActivity.class}, {3, ChangePasswordActivity.class},
                {5, ContactUsActivity.class}, {8, WebViewActivity.class}, {13, WebViewActivity.class}};
        for (Object[] row : rows) {
            tap(menu, (Integer) row[0]);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop
            // checks exactly the intent from its own tap.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
        }
        tap(menu, 9);
        // The page address travels in the "bid" extra. For position 9 it is the domain followed by
        // AndroidAppHTML/Offers.html, with no separator added, so the stored domain carries its
        // own trailing slash.
        assertEquals(domain + "AndroidAppHTML/Offers.html", shadowOf(main).getNextStartedActivity().getStringExtra("bid"));
        tap(menu, 12);
        assertEquals(domain + "AndroidAppHTML/RefundPolicy.html", shadowOf(main).getNextStartedActivity().getStringExtra("bid"));

        tap(menu, 4);
        // Row 4 starts nothing and only shows the coming-soon toast.
        assertEquals(main.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        tap(menu, 6);
        // Row 6 starts a view of this package's store page through a market: URI.
        assertEquals("market://details?id=com.valdezo", shadowOf(main).getNextStartedActivity().getDataString());
        tap(menu, 7);
        // Row 7 starts a chooser, so the share intent is the one wrapped in EXTRA_INTENT. Its text
        // ends with the store details query for this package.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.valdezo"));

        // The edit button sits in the header outside the list, and it opens the profile editor.
        main.findViewById(R.id.edit).performClick();
        assertEquals(ProfileActivity.class.getName(), started(main));
    }

    @Test
    public void logoutReturnsToTheLoginScreen() throws Exception {
        MainActivity main = profile();
        main.findViewById(R.id.logout).performClick();
        // Logout finishes the screen on a later callback. The test therefore waits for isFinishing
        // before reading the started intent and the stored values.
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), started(main));
        assertEquals("You have been logged out", ShadowToast.getTextOfLatestToast());
        // Logout does not clear these preferences. It writes "logout" as the login state and "00"
        // as the token.
        assertEquals("logout", prefs().getUserLogin());
        assertEquals("00", prefs().getApiToken());

        // A later start of the app opens the login screen.
        Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valdezo");
        assertEquals(LoginActivity.class.getName(), start.getComponent().getClassName());
    }

    @Test
    public void changePasswordChecksItsFieldsAndNeedsTheOldPassword() throws Exception {
        MainActivity main = profile();
        tap(menu(main), 3);
        ChangePasswordActivity change = open(main, ChangePasswordActivity.class);
        // On this screen the submit button has the id recharge.
        View submit = change.findViewById(R.id.recharge);

        // With every field empty, only the old-password error is asserted.
        submit.performClick();
        assertEquals(change.getString(R.string.err_msg_old), text(change.getWindow().getDecorView(), R.id.errorinputOld));
        type(change, R.id.input_old, "wrong@1");
        // The new-password rule is checked as the user types, so its error appears without a
        // submit. "new1" fails that rule.
        type(change, R.id.input_new, "new1");
        assertEquals(change.getString(R.string.err_msg_new_v), text(change.getWindow().getDecorView(), R.id.errorinputNew));
        type(change, R.id.input_conf, "new1");
        submit.performClick();
        // While the new password is still invalid, submit returns before showing the progress
        // dialog, so no request goes out.
        assertFalse(change.progressDialog.isShowing());
        type(change, R.id.input_new, "new@12");
        type(change, R.id.input_conf, "new@13");
        submit.performClick();
        // A confirmation that does not match is also caught on the screen, with its own error text
        // and again no progress dialog.
        assertEquals(change.getString(R.string.err_msg_conf), text(change.getWindow().getDecorView(), R.id.errorinputConf));
        assertFalse(change.progressDialog.isShowing());

        type(change, R.id.input_conf, "new@12");
        submit.performClick();
        // Only once all three fields pass does a request go out. The server's rejection of the old
        // password arrives as an alert, and the main screen stays open.
        assertEquals("Your old password is wrong", waitForMessage().getContentText());
        assertFalse(main.isFinishing());

        type(change, R.id.input_old, "retail@1");
        submit.performClick();
        // A successful change logs the user out. The change screen and the main screen behind it
        // both finish, the login screen starts, and the login state becomes "logout".
        waitFor(change::isFinishing);
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(change));
        assertEquals("logout", prefs().getUserLogin());

        // These steps show the server kept the change: the old password now fails there and
        // signing in with the new one goes through.
        logIn("9000000001", "retail@1");
        assertEquals("Invalid mobile number or password", waitForMessage().getContentText());
        signIn("9000000001", "new@12");
    }

    @Test
    public void aCallBackRequestFromHelp() throws Exception {
        MainActivity main = profile();
        tap(menu(main), 5);
        ContactUsActivity help = open(main, ContactUsActivity.class);
        // The call-back button on the help screen opens the request form.
        help.findViewById(R.id.btn_callme).performClick();
        CallReqActivity call = open(help, CallReqActivity.class);
        View submit = call.findViewById(R.id.btn_reg);

        // The interest choice is checked first. Its error comes as an alert instead of a field
        // message, and the test dismisses that alert before going on.
        submit.performClick();
        assertEquals(call.getString(R.string.select_interested), waitForMessage().getContentText());
        ShadowDialog.getLatestDialog().dismiss();
        ((Spinner) call.findViewById(R.id.interested)).setSelection(1);
        // A Spinner tells its listener about a new selection through the main looper. Idling
        // delivers it before the next submit.
        shadowOf(Looper.getMainLooper()).idle();
        // Five digits fail the number rule, and that error shows in the number's own error view.
        type(call, R.id.input_number, "98111");
        submit.performClick();
        assertEquals(call.getString(R.string.err_v_msg_number), text(call.getWindow().getDecorView(), R.id.error_usernumber));
        type(call, R.id.input_number, "9811112222");
        type(call, R.id.input_name, "Asha");
        // An address with nothing after the @ fails the e-mail check.
        type(call, R.id.input_email, "asha@");
        submit.performClick();
        assertEquals(call.getString(R.string.err_v_msg_email), text(call.getWindow().getDecorView(), R.id.error_useremail));

        type(call, R.id.input_email, "asha@example.com");
        submit.performClick();
        // The success alert greets the entered name and repeats the entered number. Afterwards the
        // form empties its number and e-mail fields.
        assertEquals("Thank you Asha, we will call you on 9811112222", waitForMessage().getContentText());
        assertEquals("", ((EditText) call.findViewById(R.id.input_number)).getText().toString());
        assertEquals("", ((EditText) call.findViewById(R.id.input_email)).getText().toString());
    }

    @Test
    public void updateMobileChecksTheNumberAndOpensTheHelpDesksChat() throws Exception {
        MainActivity main = profile();
        // Row 1 opens a dialog, not a screen. The wait also requires the mob_no field, so another
        // dialog shown earlier is not taken by mistake.
        tap(menu(main), 1);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mob_no) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        EditText number = update.findViewById(R.id.mob_no);

        // An empty number and a short number get different messages in the same error view.
        update.findViewById(R.id.btn_submit).performClick();
        assertEquals(main.getString(R.string.err_msg_usernamep), ((TextView) update.findViewById(R.id.errorinputUserName)).getText().toString());
        number.setText("98765");
        update.findViewById(R.id.btn_submit).performClick();
        assertEquals(main.getString(R.string.err_v_msg_usernamep), ((TextView) update.findViewById(R.id.errorinputUserName)).getText().toString());

        number.setText("9811112222");
        // A valid number sends no server request. It starts an ACTION_VIEW chat link whose text
        // asks to move from the signed-in number to the entered one.
        update.findViewById(R.id.btn_submit).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://wa.me/919000000011?text=I'm Requesting you to change my mobile number from 9000000001 to 9811112222",
                chat.getDataString());

        // With no app to open the link, the screen stays and says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, an intent that nothing can handle fails to start. The wait
        // requires a dialog other than the first, so the lookups below use the newly opened one.
        tap(menu(main), 1);
        waitFor(() -> ShadowDialog.getLatestDialog() != update && ShadowDialog.getLatestDialog().findViewById(R.id.mob_no) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.mob_no)).setText("9811112222");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        // The failed start is caught on this screen and shown as the try-again toast; the main
        // screen does not close.
        assertEquals(main.getString(R.string.something_try), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReportsTabShowsTodaysBalancesAfterARecharge() throws Exception {
        // A recharge of 100 is sent straight through RechargeRequest instead of through the
        // screens. Every parameter name is read from the stored preferences, so the Reports tab
        // has one more transaction to count.
        MainActivity main = signIn("9000000001", "retail@1");
        AppPreferences session = prefs();
        Map<String, String> params = new HashMap<>();
        params.put(session.getApiParam(), session.getApiToken());
        params.put(session.getMobileNumberParam(), "9811112222");
        params.put(session.getCodeParam(), "1");
        params.put(session.getAmount(), "100");
        params.put(session.getFormat(), session.getJsonFile());
        // A one-element array lets the lambda record the returned status. The wait below polls it
        // until the reply has set it.
        String[] recharged = new String[1];
        RechargeRequest.getInstance(main).send((type, message, response) -> recharged[0] = response.getStatus(),
                session.getDomain() + session.getV5Value() + session.getUserCall(), params);
        waitFor(() -> recharged[0] != null);
        assertEquals("SUCCESS", recharged[0]);

        showTab(main, R.id.nav_reports);
        View tab = main.findViewById(R.id.main_container);
        // The wait needs the utilities account visible and its closing balance filled. Without it,
        // the checks below could run before the second report has arrived.
        waitFor(() -> tab.findViewById(R.id.account_dmr).getVisibility() == View.VISIBLE && text(tab, R.id.dmr_closingbalance).length() > 0);
        // After the recharge of 100, the prepaid wallet goes from an opening balance of 1500.00 to
        // 1400.00. The utilities wallet stays at 250.00 and shows a recharge total of 0.00.
        assertEquals("\u20b9 1400.00", text(tab, R.id.prepaid_wallet));
        assertEquals("\u20b9 250.00", text(tab, R.id.utilities_wallet));
        assertEquals("2", text(tab, R.id.success));
        // This user has two wallets, so the title names the wallet in parentheses. The
        // single-wallet distributor in the next test gets a bare title.
        assertEquals("Account Reports ( Prepaid Wallet )", text(tab, R.id.main));
        assertEquals("1500.00", text(tab, R.id.main_openingbal));
        assertEquals("100.00", text(tab, R.id.main_totalrecharge));
        assertEquals("1400.00", text(tab, R.id.main_closingbalance));
        assertEquals("250.00", text(tab, R.id.dmr_openingbal));
        assertEquals("0.00", text(tab, R.id.dmr_totalrecharge));
        // The refresh control stays visible after a successful load as well.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.refersh).getVisibility());
    }

    @Test
    public void afterAFailedReSignInTheReportsCanBeRefreshed() throws Exception {
        MainActivity main = signIn("9000000003", "dist@3");
        // plug makes the server answer the login path with status 500 and an empty body, so the
        // sign-in the Reports tab repeats before loading fails.
        server.plug(prefs().getV5Value() + prefs().getUserLogins(), 500, "");
        showTab(main, R.id.nav_reports);
        // The failure appears as an alert; its text is not checked.
        waitForMessage();
        View tab = main.findViewById(R.id.main_container);
        View refresh = tab.findViewById(R.id.refersh);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        // With the sign-in failed, the main account section stays hidden and only refresh is
        // offered.
        assertEquals(View.GONE, tab.findViewById(R.id.account_main).getVisibility());

        // reset removes the plug, so the sign-in that refresh repeats now succeeds.
        server.reset();
        refresh.performClick();
        waitFor(() -> tab.findViewById(R.id.account_main).getVisibility() == View.VISIBLE);
        // A single-wallet user's title carries no wallet name, and the second account section
        // stays hidden.
        assertEquals("Account Reports", text(tab, R.id.main));
        assertEquals("25000.00", text(tab, R.id.main_closingbalance));
        assertEquals(View.GONE, tab.findViewById(R.id.account_dmr).getVisibility());
    }
}
