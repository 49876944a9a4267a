/*
 * Drives the add-money flow against the server: sign in, open the mode chooser, pick a mode, pick
 * or type an amount, press add, then wait for the result dialog. Balances are read back after a
 * fresh sign-in, or after the re-login the app does itself, so they reflect what the server holds.
 * The static action callback is cleared after each test because the UPI test installs one.
 */
package com.valdezo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.common.AppConstants;

import com.valdezo.AppTestCase;
import com.valdezo.R;
import com.valdezo.paytm.activity.AddBalanceActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Adding money from Home's quick action: the mode chooser, the amount screen, the Paytm checkout
 * (whose stand-in answers unpaid), the UPI intent and the server's status check of the order.
 */
public class AddMoneyTest extends AppTestCase {

    @After
    public void noCallback() {
        // actionCallback is static and outlives the activity, so a callback left set would fire in
        // a later test.
        AppConstants.actionCallback = null;
    }

    /** Signs in, opens the chooser as Home's quick action does and picks a mode. */
    private static AddBalanceActivity addMoneyBy(int mode) throws InterruptedException {
        MainActivity main = signIn("9000000001", "retail@1");
        // Built straight from an intent, so the chooser's mode views can be clicked directly. open
        // then checks that the chooser started AddBalanceActivity.
        LoadUPIMoneyActivity chooser = Robolectric.buildActivity(LoadUPIMoneyActivity.class,
                new Intent(main, LoadUPIMoneyActivity.class)).setup().get();
        chooser.findViewById(mode).performClick();
        return open(chooser, AddBalanceActivity.class);
    }

    /** The result dialog (FancyGifDialog) shown next, once the progress is gone. */
    private static Dialog waitForResult(String title) throws InterruptedException {
        // A progress dialog is also a showing dialog, so the gif image view and the exact title
        // are both required before a dialog counts as the result.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.gifImageView) != null
                    && title.equals(((TextView) d.findViewById(R.id.title)).getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void thePaytmCheckoutUnpaidEndsInTheFailureDialogWithTheBalanceUnchanged() throws Exception {
        AddBalanceActivity add = addMoneyBy(R.id.mode_netbanking);
        // The preset 2000 reappears in the message as 2000.00.
        add.findViewById(R.id.two_thousand).performClick();
        add.findViewById(R.id.btn_add).performClick();

        // The checkout ends unpaid, so the status check reports failure for the order the server
        // issued.
        Dialog result = waitForResult("FAILED");
        assertEquals("Payment of 2000.00 for order ORDER1001 not received",
                ((TextView) result.findViewById(R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.positiveBtn).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.negativeBtn).getVisibility());

        // A second sign-in reloads the session from the server, so the unchanged balance is the
        // server's value, not one left in preferences.
        signIn("9000000001", "retail@1");
        assertEquals("1500.00", prefs().getUserBalance());
    }

    @Test
    public void theUpiIntentOpensTheServersDeepLinkAndItsResultIsChecked() throws Exception {
        // A one-element array, because the lambda can only capture effectively final variables.
        // The callback sets its element to true.
        boolean[] refreshed = {false};
        AppConstants.actionCallback = (p, extra, a, b) -> refreshed[0] = true;
        AddBalanceActivity add = addMoneyBy(R.id.mode_upi);
        // The UPI modes take only the preset amounts.
        assertFalse(add.findViewById(R.id.input_amount).isEnabled());
        add.findViewById(R.id.five_hundred).performClick();
        add.findViewById(R.id.dmr).performClick();
        add.findViewById(R.id.btn_add).performClick();

        ShadowActivity shadow = shadowOf(add);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        // Skips started intents until the one with request code 4400; each call takes one intent
        // off the queue.
        ShadowActivity.IntentForResult chooser;
        do {
            chooser = shadow.getNextStartedActivityForResult();
        } while (chooser.requestCode != 4400);
        // The payment link is wrapped in a chooser, with the VIEW intent as its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent pay = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        Uri link = pay.getData();
        assertEquals("upi", link.getScheme());
        // tr carries the order id and am carries the amount with two decimals, so 500 becomes
        // 500.00.
        assertEquals("ORDER1001", link.getQueryParameter("tr"));
        assertEquals("500.00", link.getQueryParameter("am"));

        // The user pays in the UPI app; it answers in extras, with no data string.
        assertTrue(server.pay("ORDER1001"));
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("response", "Status=SUCCESS"));

        Dialog result = waitForResult(add.getString(R.string.thank_you));
        assertEquals("500.00 added to your utilities wallet",
                ((TextView) result.findViewById(R.id.message)).getText().toString());
        // The amount field is emptied after a successful payment.
        assertEquals("", ((TextView) add.findViewById(R.id.input_amount)).getText().toString());
        // The re-login brings the new balance and asks the home screen to refresh.
        waitFor(() -> refreshed[0]);
        // The added amount appears in the DMR balance while the main balance keeps its value,
        // matching the wallet named in the message.
        assertEquals("750.00", prefs().getDmrUserBalance());
        assertEquals("1500.00", prefs().getUserBalance());
    }

    @Test
    public void anEmptyAmountShowsItsMessageAndSendsNothing() throws Exception {
        AddBalanceActivity add = addMoneyBy(R.id.mode_ccwallet);
        // Pressed with no amount chosen or typed.
        add.findViewById(R.id.btn_add).performClick();

        TextView error = add.findViewById(R.id.errorinputAmount);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(add.getString(R.string.err_msg_rbl_amt), error.getText().toString());
        // The progress dialog never being shown is how the test knows that no request was sent.
        assertFalse(ShadowDialog.getShownDialogs().contains(add.progressDialog));
    }
}
