/*
 * Builds each payment or application screen directly from the intent that its own starter would
 * send, and then fills in and submits the form. `@Before` logs in and clears the dialog record, so
 * every dialog a test inspects comes from that test. `confirmation` picks out the form's own
 * confirm dialog, `confirmed` checks it, continues and waits for the reply, and `received` checks
 * an application that is sent with no fee. The user balance kept in preferences starts at 1500.00,
 * and tests read it after a payment to see what the reply stored.
 */
package com.valdezo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import app.common.AppConstants;
import app.prefs.AppPreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valdezo.AppTestCase;
import com.valdezo.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The payment and application forms, each started as its starter starts it, against the stand-in
 * server: the credit card bill, the gift vouchers (operator grid and form), the merchant
 * application with its GST lookup, and the instant loan.
 */
public class PaymentFormsTest extends AppTestCase {

    private static <T extends Activity> T screen(Class<T> type, Intent intent) {
        // `setup` takes the activity through create, start and resume, and `visible` attaches its
        // window so clicks and dialogs work as on a device.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The confirmation the form shows before paying, or null. */
    private static Dialog confirmation() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation is told apart from other dialogs by holding a `confirm_title` view. A
        // `SweetAlertDialog` reply, or no dialog at all, gives null.
        return dialog != null && dialog.findViewById(R.id.confirm_title) != null ? dialog : null;
    }

    /** Checks the confirmation's amount and detail line, continues, and gives the reply shown. */
    private static SweetAlertDialog confirmed(String amount, String detail) throws InterruptedException {
        // This assumes a confirmation is showing. If none is, the next line throws a
        // `NullPointerException` instead of failing an assertion.
        Dialog confirm = confirmation();
        // The title shows the amount as it was typed, for example 500 rather than 500.00, after
        // the rupee prefix.
        assertEquals(AppConstants.rupeePrefix + amount, text(confirm.findViewById(R.id.confirm_title)));
        assertEquals(detail, text(confirm.findViewById(R.id.confirm_description)));
        // The reply arrives asynchronously after Continue, so the helper returns the message
        // dialog once it shows.
        confirm.findViewById(R.id.confirm_positive).performClick();
        return waitForMessage();
    }

    /** An application sent by a tap on this button: received, the balance shown unchanged (no fee), this field cleared. */
    private static void received(Activity form, int button, String application, int cleared) throws InterruptedException {
        form.findViewById(button).performClick();
        SweetAlertDialog reply = waitForMessage();
        assertEquals("SUCCESS", reply.getTitleText());
        assertEquals(application + " request received", reply.getContentText());
        // The balance stays at the 1500.00 present at login, which shows that an application
        // charges nothing.
        assertEquals(AppConstants.rupeePrefix + "1500.00", text(form.findViewById(R.id.balance)));
        assertEquals("", text(form.findViewById(cleared)));
    }

    @Before
    public void signedIn() throws Exception {
        // After the login screen finishes, preferences hold the session and the balance that every
        // form reads when it is created.
        Activity login = logIn("9000000001", "retail@1");
        waitFor(login::isFinishing);
        assertEquals("1500.00", prefs().getUserBalance());
        // Resetting drops any dialogs left from login, so the latest dialog and `confirmation`
        // refer only to the test's own screens.
        ShadowDialog.reset();
    }

    // ---- credit card bill (Home's tile starts CCActivity with no extras) ----

    private static CCActivity creditCard(String number, String amount) {
        CCActivity cc = screen(CCActivity.class, new Intent(RuntimeEnvironment.getApplication(), CCActivity.class));
        // The card number goes into sixteen boxes, one digit each.
        int[] boxes = {R.id.input_digits1, R.id.input_digits2, R.id.input_digits3, R.id.input_digits4, R.id.input_digits5,
                R.id.input_digits6, R.id.input_digits7, R.id.input_digits8, R.id.input_digits9, R.id.input_digits10,
                R.id.input_digits11, R.id.input_digits12, R.id.input_digits13, R.id.input_digits14, R.id.input_digits15,
                R.id.input_digits16};
        // One character goes per box up to the length of the number. A 15-digit number therefore
        // leaves the sixteenth box empty, and more than 16 digits would overrun the array.
        for (int i = 0; i < number.length(); i++) {
            type(cc, boxes[i], number.substring(i, i + 1));
        }
        type(cc, R.id.input_amount, amount);
        // The button only checks the form and shows the confirmation; the caller inspects and
        // continues it.
        cc.findViewById(R.id.btn_cc).performClick();
        return cc;
    }

    @Test
    public void aCreditCardBillIsPaidAndTheBalanceAfterIsKept() throws Exception {
        CCActivity cc = creditCard("4111111111111111", "500");
        // The confirmation's detail line is the card number that was entered.
        SweetAlertDialog reply = confirmed("500", "4111111111111111");
        assertEquals("SUCCESS", reply.getTitleText());
        assertEquals("Credit Card recharge of 500.00 to 4111111111111111 done", reply.getContentText());
        // The balance after the payment, not the transaction id.
        assertEquals("1000.00", prefs().getUserBalance());
        // After a success the last digit box and the amount are cleared, ready for the next bill.
        assertEquals("", text(cc.findViewById(R.id.input_digits16)));
        assertEquals("", text(cc.findViewById(R.id.input_amount)));
    }

    @Test
    public void anIncompleteCardOrNoAmountSendsNothing() throws Exception {
        // Fifteen digits: the sixteenth box is checked too.
        creditCard("411111111111111", "500");
        assertNull(confirmation());

        CCActivity cc = creditCard("4111111111111111", "");
        assertNull(confirmation());
        // A full card with no amount shows the amount error under its field instead of a
        // confirmation.
        assertEquals(View.VISIBLE, cc.findViewById(R.id.errorinputAmount).getVisibility());
        assertEquals(cc.getString(R.string.err_msg_amount), text(cc.findViewById(R.id.errorinputAmount)));
    }

    @Test
    public void aRefusedOrFailedPaymentShowsWhy() throws Exception {
        // At 5000 the amount exceeds the 1500.00 balance, yet a confirmation still shows, and the
        // server's refusal comes back as an error-type reply.
        creditCard("4111111111111111", "5000");
        SweetAlertDialog reply = confirmed("5000", "4111111111111111");
        assertEquals(SweetAlertDialog.ERROR_TYPE, reply.getAlertType());
        assertEquals("FAILED", reply.getTitleText());
        assertEquals("Insufficient balance for 5000.00", reply.getContentText());
        // After a refusal the stored balance is left at 1500.00.
        assertEquals("1500.00", prefs().getUserBalance());

        AppPreferences prefs = prefs();
        // This plugged path starts with the domain, followed by the V5 value and the user-call
        // path, so a 503 with a plain-text body answers the payment.
        server.plug(prefs.getDomain() + prefs.getV5Value() + prefs.getUserCall(), 503, "Down for maintenance");
        creditCard("4111111111111111", "100");
        confirmation().findViewById(R.id.confirm_positive).performClick();
        // The reply comes back asynchronously, and a 503 shows the maintenance message rather than
        // the body text.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(AppConstants.maintenanceMessage, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }

    // ---- gift vouchers (Home's tile starts GOperatorActivity; a tapped operator opens GFormActivity) ----

    @Test
    public void aGiftVoucherPicksItsOperatorFromTheGridAndPaysTheTotal() throws Exception {
        Intent home = new Intent(RuntimeEnvironment.getApplication(), GOperatorActivity.class);
        // The title and type extras are both the gift-card type, as the Home tile sends them.
        home.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TYPE_GIFT_CARD);
        home.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_GIFT_CARD);
        GOperatorActivity operators = screen(GOperatorActivity.class, home);
        GridView grid = operators.findViewById(R.id.gridview);
        // Waiting for two laid-out children makes `getChildAt(1)` valid for both the name check
        // and the tap.
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 2);
        assertEquals("CinemaPlus Gift Card", ((TextView) grid.getChildAt(1).findViewById(R.id.operator_name)).getText().toString());

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        GFormActivity form = open(operators, GFormActivity.class);
        // The form receives the tapped operator's code.
        assertEquals("32", form.operatorCode);

        // The quantity first, then the amount: the total follows both.
        ((Spinner) form.findViewById(R.id.sp_quantity)).setSelection(1);
        // Idling runs the spinner's selection callback before the amount is typed, so the total is
        // worked out from both.
        shadowOf(Looper.getMainLooper()).idle();
        type(form, R.id.input_amt, "250");
        type(form, R.id.input_from, "Asha");
        form.findViewById(R.id.recharge).performClick();
        // Without a recipient email nothing is confirmed, and the email error shows under its
        // field.
        assertNull(confirmation());
        assertEquals(View.VISIBLE, form.findViewById(R.id.error_toemail).getVisibility());
        assertEquals(form.getString(R.string.hint_to_email), text(form.findViewById(R.id.error_toemail)));

        type(form, R.id.input_to_email, "ravi@example.com");
        form.findViewById(R.id.recharge).performClick();
        // The confirmation's footer shows the sender name.
        assertEquals("Asha", text(confirmation().findViewById(R.id.confirm_footer)));
        // The total of 500 is twice the 250 typed, so the second quantity entry doubles the
        // amount.
        SweetAlertDialog reply = confirmed("500", "ravi@example.com");
        assertEquals("SUCCESS", reply.getTitleText());
        // The reply names the signed-in user's number, not the recipient email.
        assertEquals("CinemaPlus Gift Card recharge of 500.00 to 9000000001 done", reply.getContentText());
        // The stored balance becomes 1500.00 less the 500 total, which is 1000.00.
        assertEquals("1000.00", prefs().getUserBalance());
    }

    // ---- merchant application (Home's tile: operator 546 from the operator list) ----

    private static MerchantActivity merchant() {
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MerchantActivity.class);
        // These are the six extras the operator list sends for code 546, with an empty number and
        // an amount of "0".
        home.putExtra(AppConstants.EXTRA_TYPE, AppConstants.insurancePaymentApiTitle);
        home.putExtra(AppConstants.opCodeKey, "546");
        home.putExtra(AppConstants.opNameKey, "Merchant Application");
        home.putExtra(AppConstants.EXTRA_OPERATOR_TYPE, "Application");
        home.putExtra(AppConstants.numberKey, "");
        home.putExtra(AppConstants.amtKey, "0");
        return screen(MerchantActivity.class, home);
    }

    @Test
    public void aMerchantApplicationIsCheckedAndSubmitted() throws Exception {
        MerchantActivity merchant = merchant();
        // The toolbar is the screen's action bar.
        assertEquals(AppConstants.merchantApplicationTitle, merchant.getSupportActionBar().getTitle().toString());
        assertEquals(AppConstants.rupeePrefix + "1500.00", text(merchant.findViewById(R.id.balance)));
        // The operator name extra fills the read-only operator field.
        assertEquals("Merchant Application", text(merchant.findViewById(R.id.input_op)));

        type(merchant, R.id.input_first, "Asha Rao");
        type(merchant, R.id.input_birth, "12-04-1990");
        type(merchant, R.id.input_email, "asha@example.com");
        type(merchant, R.id.input_voter, "XYZ1234567");
        type(merchant, R.id.input_pancard, "ABCDE12345");
        type(merchant, R.id.input_gst, "27ABCDE1234F1Z5");
        type(merchant, R.id.input_aadhaar, "123456789012");
        type(merchant, R.id.input_address, "MG Road, Pune");
        merchant.findViewById(R.id.female).performClick();
        merchant.findViewById(R.id.recharge).performClick();
        // A PAN ending in a digit is refused, while the valid one below ends in a letter.
        assertEquals(merchant.getString(R.string.err_msg_v_pan), text(merchant.findViewById(R.id.errorinputpancard)));
        // A refused form sends nothing and shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        type(merchant, R.id.input_pancard, "ABCDE1234F");
        received(merchant, R.id.recharge, "Merchant Application", R.id.input_address);
    }

    @Test
    public void theGstLookupListsTheRegistration() throws Exception {
        MerchantActivity merchant = merchant();
        type(merchant, R.id.input_gst, "27ABCDE1234F1Z5");
        // The verify icon sends the typed GST number for lookup.
        merchant.findViewById(R.id.mdi_clipboard_verify).performClick();
        SweetAlertDialog found = waitForMessage();
        assertEquals("SUCCESS", found.getTitleText());
        // The content is passed as the assertion message, so a failure prints the whole reply.
        assertTrue(found.getContentText(), found.getContentText().startsWith("Name : Asha Rao<br/>TradeName : Asha Mobiles<br/>"));
        assertTrue(found.getContentText(), found.getContentText().endsWith("Location : Pune<br/>PinCode : 411001"));
        // Dismissing this dialog matters because the next wait looks for a newer dialog than
        // `found`.
        found.dismiss();

        type(merchant, R.id.input_gst, "29ZZZZZ9999Z1Z1");
        merchant.findViewById(R.id.mdi_clipboard_verify).performClick();
        // The second lookup must produce a different `SweetAlertDialog`, so the test waits until
        // the latest dialog is no longer `found`.
        waitFor(() -> ShadowDialog.getLatestDialog() != found && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("No GST registration found for 29ZZZZZ9999Z1Z1", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }

    @Test
    public void theTermsPagesOpenInTheWebView() throws Exception {
        // The domain is read from preferences set at login and is the base of both terms URLs.
        String domain = prefs().getDomain();
        MerchantActivity merchant = merchant();
        merchant.findViewById(R.id.btn_adis).performClick();
        // The terms URL travels to `WebViewActivity` in the `bid` extra.
        assertEquals(domain + AppConstants.termsMerchantHtmlPath, open(merchant, WebViewActivity.class).getIntent().getStringExtra("bid"));

        InstantLActivity loan = screen(InstantLActivity.class, new Intent(RuntimeEnvironment.getApplication(), InstantLActivity.class));
        loan.findViewById(R.id.btn_adis).performClick();
        assertEquals(domain + AppConstants.termsLoanHtmlPath, open(loan, WebViewActivity.class).getIntent().getStringExtra("bid"));
    }

    // ---- instant loan (Home's tile starts it with no extras) ----

    @Test
    public void anInstantLoanIsSummedUpThenSubmitted() throws Exception {
        InstantLActivity loan = screen(InstantLActivity.class, new Intent(RuntimeEnvironment.getApplication(), InstantLActivity.class));
        type(loan, R.id.input_first, "Asha Rao");
        loan.findViewById(R.id.calendar).performClick();
        // The calendar icon opens a date picker, which the test fills and confirms.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so index 2 appears as 03 in the day-month-year text.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05-03-1990", text(loan.findViewById(R.id.input_birth)));
        type(loan, R.id.input_voter, "XYZ1234567");
        type(loan, R.id.input_pancard, "ABCDE1234F");
        type(loan, R.id.input_aadhaar, "123456789012");
        type(loan, R.id.input_amount, "2000");
        loan.findViewById(R.id.recharge).performClick();
        // An amount of 2000 is over the 1500.00 balance, so the error shows the available balance
        // and the summary sheet stays down.
        assertEquals(loan.getString(R.string.Availabel_bal) + " 1500.00", text(loan.findViewById(R.id.errorinputAmount)));
        assertNotEquals(BottomSheetBehavior.STATE_EXPANDED, loan.bottomSheetBehavior.getState());
        // A lone dot is not a number, so again nothing opens. The one-second idle gives any sheet
        // animation time to finish before the check.
        type(loan, R.id.input_amount, ".");
        loan.findViewById(R.id.recharge).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(BottomSheetBehavior.STATE_EXPANDED, loan.bottomSheetBehavior.getState());

        // At 800, within the balance, the summary sheet expands and shows the signed-in number and
        // the amount as typed.
        type(loan, R.id.input_amount, "800");
        loan.findViewById(R.id.recharge).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, loan.bottomSheetBehavior.getState());
        assertEquals("9000000001", text(loan.findViewById(R.id.number)));
        assertEquals(AppConstants.rupeePrefix + "800", text(loan.findViewById(R.id.expected_amt)));

        // Proceed on the sheet sends the application, and the amount field is what gets cleared.
        received(loan, R.id.proceed, "Instant Loan", R.id.input_amount);
    }
}
