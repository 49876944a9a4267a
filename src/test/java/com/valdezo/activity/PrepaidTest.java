/*
 * Opens `PrepaidActivity` directly with the six extras that its starters pass, after a sign-in
 * that stores the session and balance it reads. Tests then tap the screen's payment button or one
 * of its tools and read the field, dialog or started screen that results. `message` finds a dialog
 * by its content among all shown dialogs, because the latest dialog can be a different one. The
 * operator lookups depend on `AppCache.cachedOperators`, which loads asynchronously after sign-in,
 * so those tests wait for it. The `Contacts` provider supplies a single phone number for the
 * contact-pick test.
 */
package com.valdezo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.cache.AppCache;
import app.common.AppConstants;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valdezo.AppTestCase;
import com.valdezo.R;
import com.valdezo.plan.activity.PlanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The prepaid recharge screen as its starters open it (the six extras), against the stand-in server:
 * the payment, the checks before it, the operator lookup, its tools and the plans.
 */
public class PrepaidTest extends AppTestCase {

    /**
     * This plan text answers the amount 199 for operator code 1 and is shared by the plan check
     * and the circle picker tests.
     */
    private static final String PLAN = "Truly unlimited: 1.5 GB/day, unlimited calls, 28 days";

    /** The screen as HistoryAdapter's retry and FavActivity start it, the operator list not loaded yet. */
    private static PrepaidActivity start(String opCode, String opName, String number, String amount) {
        // The icon extra is the domain, the icon path, the operator name and the PNG extension.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrepaidActivity.class)
                .putExtra(AppConstants.EXTRA_TYPE, AppConstants.prepaidTitle)
                .putExtra(AppConstants.opCodeKey, opCode)
                .putExtra(AppConstants.opIconKey, prefs().getDomain() + prefs().getIconPath() + opName + AppConstants.pngExtension)
                .putExtra(AppConstants.opNameKey, opName)
                .putExtra(AppConstants.numberKey, number)
                .putExtra(AppConstants.amtKey, amount);
        return Robolectric.buildActivity(PrepaidActivity.class, intent).setup().visible().get();
    }

    private static PrepaidActivity prepaid(String opCode, String opName, String number, String amount) throws Exception {
        // Signing in first fills the preferences that the screen reads when it is created.
        signIn("9000000001", "retail@1");
        return start(opCode, opName, number, amount);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message dialog showing this text, once it shows. */
    private static SweetAlertDialog message(String content) throws InterruptedException {
        // The search runs once for the wait and once more to return the dialog it found.
        waitFor(() -> shown(content) != null);
        return shown(content);
    }

    private static SweetAlertDialog shown(String content) {
        // Every shown dialog is scanned, not only the latest, and dismissed ones are skipped even
        // when their text matches.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SweetAlertDialog && dialog.isShowing() && content.equals(((SweetAlertDialog) dialog).getContentText())) {
                return (SweetAlertDialog) dialog;
            }
        }
        return null;
    }

    /** Recharge, then Continue on the confirmation. */
    private static void pay(PrepaidActivity prepaid, String title) {
        prepaid.findViewById(R.id.recharge).performClick();
        // This assumes the confirmation is the latest dialog right after the tap.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) confirm.findViewById(R.id.confirm_title)).getText().toString());
        confirm.findViewById(R.id.confirm_positive).performClick();
    }

    @Test
    public void aRechargeTakesTheAmountFromTheBalance() throws Exception {
        PrepaidActivity prepaid = prepaid("1", "Airtel", "9811112222", "199");
        // The screen shows the balance with one decimal, 1500.0, while preferences keep 1500.00.
        assertEquals("\u20b9 1500.0", text(prepaid, R.id.balance));
        pay(prepaid, "\u20b9 199");
        assertEquals("SUCCESS", message("Airtel recharge of 199.00 to 9811112222 done").getTitleText());
        // The shown balance drops to 1301.0, which is 1500 less 199.
        assertEquals("\u20b9 1301.0", text(prepaid, R.id.balance));
        // After a success the number field is cleared.
        assertEquals("", text(prepaid, R.id.input_prepaidnumber));
    }

    @Test
    public void aRechargeTheServerFailsKeepsTheBalance() throws Exception {
        PrepaidActivity prepaid = prepaid("4", "Idea", "9822334455", "100");
        pay(prepaid, "\u20b9 100");
        // A server failure leaves both the shown and the stored balance at 1500.
        assertEquals("FAILED", message("Idea is not responding; 100.00 was not taken").getTitleText());
        assertEquals("\u20b9 1500.0", text(prepaid, R.id.balance));
        assertEquals("1500.00", prefs().getUserBalance());
    }

    @Test
    public void aBadNumberAndAnAmountOverTheBalanceSendNothing() throws Exception {
        PrepaidActivity prepaid = prepaid("1", "Airtel", "98111", "199");
        // The latest dialog is noted now, so the test can show later that no new dialog appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        prepaid.findViewById(R.id.recharge).performClick();
        assertEquals(prepaid.getString(R.string.err_v_msg_number), text(prepaid, R.id.errorprepaidNumber));
        assertEquals(View.VISIBLE, prepaid.findViewById(R.id.errorprepaidNumber).getVisibility());

        type(prepaid, R.id.input_prepaidnumber, "9811112222");
        // An amount of 1500.01 is one paisa over the balance and is refused.
        type(prepaid, R.id.input_amount, "1500.01");
        prepaid.findViewById(R.id.recharge).performClick();
        // The number error from the first attempt hides once a valid number is typed.
        assertEquals(View.GONE, prepaid.findViewById(R.id.errorprepaidNumber).getVisibility());
        assertEquals(prepaid.getString(R.string.Availabel_bal) + " 1500.00", text(prepaid, R.id.errorinputAmount));
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void tenDigitsSelectTheOperatorAndCircleOfTheNumber() throws Exception {
        PrepaidActivity prepaid = prepaid("4", "Idea", "", "");
        waitFor(() -> AppCache.cachedOperators != null);
        type(prepaid, R.id.input_prepaidnumber, "9811112222");
        // Typing the tenth digit starts the lookup, which replaces the operator from the extras.
        waitFor(() -> text(prepaid, R.id.input_op).equals("Airtel"));
        assertEquals("Delhi", text(prepaid, R.id.input_op_circle));
        // The screen's `opCode` field follows the operator found by the lookup.
        assertEquals("1", prepaid.opCode);
        assertEquals(View.VISIBLE, prepaid.findViewById(R.id.change_op).getVisibility());

        prepaid.findViewById(R.id.change_op).performClick();
        // Changing the operator goes back to the one passed in the extras.
        assertEquals("Idea", text(prepaid, R.id.input_op));
    }

    @Test
    public void checkShowsTheOperatorAndCircle() throws Exception {
        PrepaidActivity prepaid = prepaid("1", "Airtel", "9811112222", "");
        prepaid.findViewById(R.id.mdi_check).performClick();
        // The check shows the operator as the title and the circle as the content.
        assertEquals("Airtel", message("Delhi").getTitleText());
    }

    @Test
    public void dndShowsTheNumbersRegistration() throws Exception {
        PrepaidActivity prepaid = prepaid("1", "Airtel", "9811112222", "");
        prepaid.findViewById(R.id.mdi_dndchecker).performClick();
        assertEquals("SUCCESS", message("Fully blocked").getTitleText());
    }

    @Test
    public void infoFillsTheCard() throws Exception {
        PrepaidActivity prepaid = prepaid("1", "Airtel", "9811112222", "");
        prepaid.findViewById(R.id.mdi_info).performClick();
        // The info reply fills the card asynchronously, and the card becomes visible.
        waitFor(() -> text(prepaid, R.id.CustomerName).equals("Customer Name : Kiran Patil"));
        assertEquals("=> Account Balance : \u20b9 42.50", text(prepaid, R.id.AccountBalance));
        assertEquals(View.VISIBLE, prepaid.findViewById(R.id.card_view).getVisibility());
    }

    @Test
    public void careNumbersOpenTheirSearchableList() throws Exception {
        PrepaidActivity prepaid = prepaid("1", "Airtel", "9811112222", "");
        prepaid.findViewById(R.id.mdi_carenumber).performClick();
        waitFor(() -> started(prepaid) != null);
        CareNumberActivity care = open(prepaid, CareNumberActivity.class);
        assertEquals("Airtel customer care: 121", care.adapter.getItem(0));
        care.findViewById(R.id.search_btn).performClick();
        // Searching for 198 matches no entry; clearing the search restores the single line.
        type(care, R.id.search_field, "198");
        assertEquals(0, care.adapter.getCount());
        care.findViewById(R.id.search_x).performClick();
        assertEquals(1, care.adapter.getCount());
    }

    @Test
    public void rechargeChecksTheAmountAgainstThePlans() throws Exception {
        PrepaidActivity prepaid = prepaid("1", "Airtel", "9811112222", "199");
        // Before a confirmation appears, recharge looks up the typed amount in the plans and shows
        // the plan that matches.
        prepaid.findViewById(R.id.recharge).performClick();
        assertEquals("SUCCESS", message(PLAN).getTitleText());
    }

    @Test
    public void theCirclePickerFindsThePlanOfTheAmount() throws Exception {
        PrepaidActivity prepaid = prepaid("1", "Airtel", "9811112222", "199");
        prepaid.findViewById(R.id.mdi_clipboard_amt).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) picker.findViewById(R.id.search_field)).setText("delhi");
        ListView circles = picker.findViewById(R.id.list);
        assertEquals(1, circles.getAdapter().getCount());
        circles.performItemClick(null, 0, 0);
        assertEquals("Delhi NCR", ((TextView) picker.findViewById(R.id.circle_select)).getText().toString());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the circle fills the screen's plan text for the typed amount.
        waitFor(() -> text(prepaid, R.id.text).equals(PLAN));
    }

    /** One contact with a number as the phone's contacts keep it. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has only the `NUMBER` column and ignores projection, selection and order,
            // so any query returns this one row.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            // The number carries the country code, a space and a hyphen.
            cursor.addRow(new Object[]{"+91 98111-12222"});
            return cursor;
        }

        /**
         * Creation reports success, and writes change nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPickedContactGivesTheNumberAndItsOperator() throws Exception {
        // Registering under the contacts authority routes the screen's contact query to this
        // provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        PrepaidActivity prepaid = prepaid("4", "Idea", "", "");
        waitFor(() -> AppCache.cachedOperators != null);
        prepaid.findViewById(R.id.mdi_clipboard_account).performClick();
        Intent pick = shadowOf(prepaid).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick URI with id 1 appended comes back as the chosen contact. The provider ignores
        // the id and returns its one row.
        shadowOf(prepaid).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(pick.getData(), "1")));
        // The screen strips the country code and the punctuation, leaving the ten digits that then
        // drive the operator lookup.
        assertEquals("9811112222", text(prepaid, R.id.input_prepaidnumber));
        waitFor(() -> text(prepaid, R.id.input_op).equals("Airtel"));
    }

    @Test
    public void theBalanceIsRefreshedFromTheServer() throws Exception {
        signIn("9000000001", "retail@1");
        // The stored balance is lowered after sign-in and before the screen is created, so the
        // screen first shows 10.0.
        prefs().setUserBalance("10.00");
        PrepaidActivity prepaid = start("1", "Airtel", "9811112222", "");
        assertEquals("\u20b9 10.0", text(prepaid, R.id.balance));
        // Tapping the balance fetches it again, which restores 1500.0 from the server.
        prepaid.findViewById(R.id.click_bal).performClick();
        waitFor(() -> text(prepaid, R.id.balance).equals("\u20b9 1500.0"));
    }

    @Test
    public void aPickedPlanOrROfferComesBackAsTheAmount() throws Exception {
        PrepaidActivity prepaid = prepaid("1", "Airtel", "9811112222", "");
        prepaid.findViewById(R.id.mdi_browseplan).performClick();
        PlanActivity plans = open(prepaid, PlanActivity.class);
        ListView list = plans.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Picking the second plan sends its amount, 479, back into the amount field, and the plan
        // screen finishes.
        list.performItemClick(null, 1, 1);
        assertEquals("479", text(prepaid, R.id.input_amount));
        assertTrue(plans.isFinishing());

        prepaid.findViewById(R.id.mdi_roffer).performClick();
        PlanActivity offers = open(prepaid, PlanActivity.class);
        // The R-Offer tool opens the same plan screen under the R-Offer title.
        assertEquals(AppConstants.rOfferTitle, offers.getTitle().toString());
        ListView offerList = offers.findViewById(R.id.list);
        waitFor(() -> offerList.getAdapter() != null);
        // Each offer item shows the rupee-prefixed amount and the title, then the details on a new
        // line.
        assertEquals("\u20b9 99  Special offer\n10 GB data, 7 days", offerList.getAdapter().getItem(0));
        offerList.performItemClick(null, 0, 0);
        assertEquals("99", text(prepaid, R.id.input_amount));
    }
}
