/*
 * Runs the start-up flows through LoginActivity, OTPActivity, RegisterActivity and
 * TroubleLoginActivity as the application builds them, talking to the server that the test setting
 * points at. logIn() fills in and submits the login form. The tests then wait for the screen to
 * finish or for an alert, and inspect the next started intent and the stored preferences. Screens
 * reached through an intent are built with Robolectric from that intent, so they receive its
 * extras. The OTP test reads back the code the server last issued, so the resend earlier in that
 * test decides which code is valid.
 */
package com.valdezo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valdezo.AppTestCase;
import com.valdezo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start through the app as it runs (AppController, the valdezo.server setting pointing at the
 * stand-in server): sign-in, the OTP step, registration and trouble logging in.
 */
public class StartTest extends AppTestCase {

    @Test
    public void signInReachesTheMainScreenWithTheUserStored() throws Exception {
        LoginActivity login = logIn("9000000001", "retail@1");
        waitFor(login::isFinishing);
        // A successful sign-in starts the main screen and stores the user's first name and number.
        assertEquals(MainActivity.class.getName(), started(login));
        assertEquals("Asha", prefs().getFirstName());
        assertEquals("9000000001", prefs().getUserName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A newly built main screen opens on the Home tab.
        assertEquals(R.id.nav_home, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void theOtpUserPassesTheOtpScreen() throws Exception {
        LoginActivity login = logIn("9000000002", "retail@2");
        // This user needs an OTP. Login therefore starts the OTP screen instead of the main
        // screen, and the test waits for any started intent before checking which one.
        waitFor(() -> started(login) != null);
        assertEquals(OTPActivity.class.getName(), started(login));

        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class).setup().get();
        otp.findViewById(R.id.btn_resend).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A resend answers with a toast, so the test polls for one.
        assertEquals(otp.getString(R.string.otp_resent), ShadowToast.getTextOfLatestToast());

        type(otp, R.id.input_otp, "12345");
        otp.findViewById(R.id.btn_verify).performClick();
        // A wrong code shows the server's message in an alert, and the screen stays open.
        assertEquals("Invalid OTP", waitForMessage().getContentText());

        // lastOtp returns the most recent code the server issued for this number, which is the one
        // from the resend above.
        type(otp, R.id.input_otp, server.lastOtp("9000000002"));
        otp.findViewById(R.id.btn_verify).performClick();
        waitFor(otp::isFinishing);
        assertEquals(MainActivity.class.getName(), started(otp));
        assertEquals("Ravi", prefs().getFirstName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = logIn("9000000001", "wrong");
        // The alert text comes from the server. The login screen neither finishes nor starts
        // another screen.
        assertEquals("Invalid mobile number or password", waitForMessage().getContentText());
        assertFalse(login.isFinishing());
        assertNull(started(login));
    }

    @Test
    public void anEmptyFieldShowsItsMessageAndSendsNothing() throws Exception {
        LoginActivity login = logIn("", "retail@1");
        TextView numberError = login.findViewById(R.id.error_usernumber);
        assertEquals(View.VISIBLE, numberError.getVisibility());
        // An empty number fails on the screen, with the field's own error view and message.
        assertEquals(login.getString(R.string.err_msg_number), numberError.getText().toString());

        type(login, R.id.input_number, "9000000001");
        type(login, R.id.input_password, "");
        login.findViewById(R.id.btn_login).performClick();
        // An empty password shows err_msg_old, the same string that change password uses for its
        // old-password field.
        assertEquals(login.getString(R.string.err_msg_old), ((TextView) login.findViewById(R.id.error_password)).getText().toString());
        // The progress dialog shows before any request goes out.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void registrationWithALookedUpNumber() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_register).performClick();
        // The register screen is built from the intent that the register button started.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        View submit = register.findViewById(R.id.btn_reg);
        // Submit stays invisible until a number has been looked up.
        assertEquals(View.INVISIBLE, submit.getVisibility());

        type(register, R.id.input_number, "9000000005");
        // Typing a known number triggers a lookup. When it answers, submit appears, the name field
        // is filled and row liner4 is hidden.
        waitFor(() -> submit.getVisibility() == View.VISIBLE);
        assertEquals("Sai Prasad", ((EditText) register.findViewById(R.id.input_name)).getText().toString());
        assertEquals(View.GONE, register.findViewById(R.id.liner4).getVisibility());
        // Nothing known of the district: its row stays for the user to fill.
        assertEquals(View.VISIBLE, register.findViewById(R.id.liner8).getVisibility());
        type(register, R.id.input_district, "Bengaluru Urban");

        submit.performClick();
        SweetAlertDialog done = waitForMessage();
        assertEquals(register.getString(R.string.register), done.getContentText());
        // Confirming the success alert starts login with FLAG_ACTIVITY_CLEAR_TOP, which clears the
        // activities above an existing login screen, and registration finishes.
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        Intent back = shadowOf(register).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(register.isFinishing());
    }

    @Test
    public void troubleLoginOpensForgotAndSendsTheUnlockRequest() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_having).performClick();
        // visible() attaches the window, so the list lays out its rows before the taps by
        // position.
        TroubleLoginActivity trouble = Robolectric.buildActivity(TroubleLoginActivity.class, shadowOf(login).getNextStartedActivity())
                .setup().visible().get();
        RecyclerView menu = trouble.findViewById(R.id.more_list);

        // Row 0 opens the forgot-password screen.
        tap(menu, 0);
        assertEquals(ForgotActivity.class.getName(), shadowOf(trouble).getNextStartedActivity().getComponent().getClassName());

        // Row 1 opens a dialog with the same number field and error view as the mobile-update
        // dialog. The wait requires the mob_no field so that only this dialog matches.
        tap(menu, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mob_no) != null);
        Dialog unlock = ShadowDialog.getLatestDialog();
        ((EditText) unlock.findViewById(R.id.mob_no)).setText("98765");
        unlock.findViewById(R.id.btn_submit).performClick();
        assertEquals(trouble.getString(R.string.err_v_msg_usernamep), ((TextView) unlock.findViewById(R.id.errorinputUserName)).getText().toString());

        ((EditText) unlock.findViewById(R.id.mob_no)).setText("9000000004");
        // A valid number sends no server request. It starts an ACTION_VIEW chat link whose text
        // names the locked user id.
        unlock.findViewById(R.id.btn_submit).performClick();
        Intent chat = shadowOf(trouble).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getDataString(), chat.getDataString().startsWith("https://wa.me/919000000010?text=My User Id 9000000004 has been locked"));

        // With no app to open the link, the screen stays and says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, the chat link cannot start. The wait requires a dialog other
        // than the first, so the lookups below use the new one.
        tap(menu, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() != unlock && ShadowDialog.getLatestDialog().findViewById(R.id.mob_no) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.mob_no)).setText("9000000004");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        // The failed start shows the try-again toast, and the trouble screen stays open.
        assertEquals(trouble.getString(R.string.something_try), ShadowToast.getTextOfLatestToast());
    }
}
