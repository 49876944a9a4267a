/*
 * Signs in through the shared test base and then drives the Home tab of `MainActivity` as a user
 * would. Taps go to the service grid by service code, to the quick-action row by position, and to
 * single views by id. Each check then reads the started intent, the latest toast, the latest
 * dialog or cached data. Two users take part: the retail user has KYC pending and so sees a notice
 * and a refused tile, and the distributor user is not refused. `AppCache` fields and the latest
 * toast and dialog are static, so a test must wait for the cache to load before relying on it.
 * Server replies that must affect the first load are plugged before signing in.
 */
package com.valdezo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.AppCache;
import app.common.AppConstants;
import app.history.ServiceGridAdapter;
import app.prefs.AppPreferences;

import bannerslider.views.BannerSlider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valdezo.AppTestCase;
import com.valdezo.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The Home tab of the main screen after sign-in, against the stand-in server: the header, the
 * banners, the service grid and what its tiles open, the quick actions, the WhatsApp request,
 * live chat and the cash-back list.
 */
public class HomeTest extends AppTestCase {

    /**
     * The cast accepts any view id that holds text. An id that is missing or not a `TextView`
     * throws instead of returning text.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the grid tile of this code (the codes buildServices gives). */
    private static void tapTile(MainActivity main, String code) {
        GridView grid = main.findViewById(R.id.gridview);
        ServiceGridAdapter tiles = (ServiceGridAdapter) grid.getAdapter();
        // The tile is found by its service code, not by a fixed position, so reordering the grid
        // does not break the tests. If two tiles share a code, the first one wins.
        for (int i = 0; i < tiles.getCount(); i++) {
            if (tiles.getItem(i).getCode().equals(code)) {
                // With a null view and an id equal to the position, `performItemClick` still runs
                // the grid's item-click listener, which is the part of a real tap under test.
                grid.performItemClick(null, i, i);
                return;
            }
        }
        // Failing here keeps a missing tile from looking like a tap that simply opened nothing.
        throw new AssertionError("no tile " + code);
    }

    /** Taps the quick action at this position (Add money, Pay, Accept, Passbook, Upload). */
    private static void tapAction(MainActivity main, int position) {
        RecyclerView row = main.findViewById(R.id.horizontal_recycler_view);
        // A `RecyclerView` binds holders only for laid-out positions. Scrolling and then idling
        // the main looper lets layout run, so the holder lookup below returns non-null even for
        // the later actions.
        row.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The click goes to the row's ok view, which carries the listener, rather than to the
        // whole item view.
        row.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ok).performClick();
    }

    @Test
    public void theHeaderShowsTheSignedInUserAndTheNotices() throws Exception {
        MainActivity main = signIn("9000000001", "retail@1");
        assertEquals("Asha", text(main, R.id.name));
        assertEquals("9000000001", text(main, R.id.no));
        // The marquee is checked for visibility as well as text, because the notice must actually
        // show for a user whose KYC is pending.
        assertEquals(View.VISIBLE, main.findViewById(R.id.marqueetext).getVisibility());
        assertTrue(text(main, R.id.marqueetext).contains("Your KYC is pending."));
    }

    @Test
    public void theBannersShowInTheSlider() throws Exception {
        BannerSlider slider = signIn("9000000001", "retail@1").findViewById(R.id.banner_slider1);
        // The banners load after sign-in returns, so the test waits for the slider's adapter
        // before counting.
        waitFor(() -> slider.getAdapter() != null);
        assertEquals(2, slider.getAdapter().getCount());
        // The cached URL keeps the space in the file name as is, with no percent-encoding.
        assertTrue(AppCache.banners.get(0).getImageUrl().endsWith("images/banners/festive offer.png"));
        assertEquals(View.VISIBLE, slider.getVisibility());
    }

    @Test
    public void noBannersHideTheSlider() throws Exception {
        // The empty list is plugged before sign-in, so the very first banner fetch gets it. The
        // plugged path is the stored V5 value followed by the sliders path.
        server.plug(new AppPreferences(RuntimeEnvironment.getApplication()).getV5Value() + AppConstants.slidersImagesPath, 200, "[]");
        BannerSlider slider = signIn("9000000001", "retail@1").findViewById(R.id.banner_slider1);
        // The slider hides only once the empty reply arrives, so the test waits rather than
        // asserting at once.
        waitFor(() -> slider.getVisibility() == View.GONE);
    }

    @Test
    public void thePrepaidTileListsItsOperatorsAndOpensTheRechargeScreenWithOne() throws Exception {
        MainActivity main = signIn("9000000001", "retail@1");
        // `OperatorsActivity` lists operators from the shared cache, so the tile is tapped only
        // after that cache has loaded.
        waitFor(() -> AppCache.cachedOperators != null);
        tapTile(main, "1");
        OperatorsActivity operators = open(main, OperatorsActivity.class);
        assertEquals(AppConstants.TITLE_PREPAID, operators.getTitle().toString());
        // The operator grid has no id and is the first child of the content root, so it is reached
        // by position.
        GridView grid = (GridView) ((ViewGroup) operators.findViewById(android.R.id.content)).getChildAt(0);
        // Airtel, Reliance Jio, Vodafone and Idea: the prepaid operators, not the R-Offer, DTH or bill ones
        assertEquals(4, grid.getAdapter().getCount());
        // Position 1 picks the second prepaid operator. The extras below show that the code and
        // name of that operator travel with the intent.
        grid.performItemClick(null, 1, 1);
        // `peek` leaves the intent in place, so the `open` call below can still find it.
        Intent next = shadowOf(operators).peekNextStartedActivity();
        assertEquals(AppConstants.prepaidTitle, next.getStringExtra(AppConstants.EXTRA_TYPE));
        assertEquals("167", next.getStringExtra(AppConstants.opCodeKey));
        assertEquals("Reliance Jio", next.getStringExtra(AppConstants.opNameKey));
        open(operators, PrepaidActivity.class);
    }

    @Test
    public void aKycGatedTileIsRefusedWhileKycIsPending() throws Exception {
        MainActivity main = signIn("9000000001", "retail@1");
        // For the retail user the tile with code 34 is refused with a toast and starts nothing,
        // while the same tile opens the VIP list for the distributor user in the next test.
        tapTile(main, "34");
        assertEquals(main.getString(R.string.kyc_note), ShadowToast.getTextOfLatestToast());
        assertNull(started(main));
    }

    @Test
    public void theVipTileListsTheNumbersOnOffer() throws Exception {
        MainActivity main = signIn("9000000003", "dist@3");
        tapTile(main, "34");
        NumberActivity numbers = open(main, NumberActivity.class);
        assertEquals(AppConstants.TYPE_VIP, numbers.getTitle().toString());
        // The numbers arrive asynchronously, so the test waits for the list's adapter.
        waitFor(() -> numbers.list.getAdapter() != null);
        assertEquals(2, numbers.list.getAdapter().getCount());
        // Each item's text carries three amounts. Here the price of 2500.00 less the 250.00 cash
        // back gives the 2250.00 to pay.
        assertEquals("9000011111   Price 2500.00, pay 2250.00, cash back 250.00", numbers.list.getAdapter().getItem(0).toString());
    }

    @Test
    public void theTilesAndQuickActionsOpenTheirScreens() throws Exception {
        MainActivity main = signIn("9000000003", "dist@3");
        // Each entry pairs a service code with the activity its tile must start.
        Object[][] tiles = {{"28", GOperatorActivity.class}, {"26", InstantLActivity.class}, {"20", CCActivity.class},
                {"22", GPlayActivity.class}, {"14", WebViewActivity.class}, {"5", OperatorsActivity.class}};
        for (Object[] tile : tiles) {
            tapTile(main, (String) tile[0]);
            assertEquals(((Class<?>) tile[1]).getName(), started(main));
            // Consuming the intent after each check makes the next `started` call see the next
            // tap's intent, not a stale one.
            shadowOf(main).getNextStartedActivity();
        }
        tapTile(main, "15");
        // Tile 15 has no screen yet and only shows the coming-soon toast.
        assertEquals(main.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        // Entry 3 (Passbook) is null because it shows a dialog instead of starting a screen; the
        // passbook tests below cover it.
        Class<?>[] actions = {LoadUPIMoneyActivity.class, ScanPayActivity.class, QRCodeActivity.class, null, PaymentRequestActivity.class};
        for (int i = 0; i < actions.length; i++) {
            if (actions[i] == null) continue;
            tapAction(main, i);
            assertEquals(actions[i].getName(), started(main));
            shadowOf(main).getNextStartedActivity();
        }
        main.findViewById(R.id.ic_notification).performClick();
        assertEquals(NotificationsActivity.class.getName(), started(main));
    }

    @Test
    public void passbookShowsTheBalances() throws Exception {
        MainActivity main = signIn("9000000001", "retail@1");
        // Position 3 is Passbook, which refreshes the balances and then shows them in a dialog.
        tapAction(main, 3);
        SweetAlertDialog dialog = waitForMessage();
        assertEquals(AppConstants.accountBalanceMessage, dialog.getTitleText());
        // The two wallet lines are joined with an HTML `<br/>`, which stays in the dialog's
        // content text as markup.
        assertEquals("Prepaid Wallet : 1500.00<br/>Utilities Wallet : 250.00", dialog.getContentText());
    }

    @Test
    public void aRefusedPassbookRefreshSignsOut() throws Exception {
        MainActivity main = signIn("9000000001", "retail@1");
        AppPreferences prefs = new AppPreferences(main);
        // Answering the logins path with a FAILED status before the tap makes the passbook refresh
        // end the session instead of showing balances.
        server.plug(prefs.getV5Value() + prefs.getUserLogins(), 200, "{\"statuscode\":\"FAILED\",\"status\":\"Password changed\"}");
        tapAction(main, 3);
        // The sign-out happens after the reply arrives, so the test waits for `MainActivity` to
        // finish before checking that the login screen was started.
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void theWhatsAppRequestNeedsANumberAndSendsIt() throws Exception {
        MainActivity main = signIn("9000000001", "retail@1");
        main.findViewById(R.id.whatsapp).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // Submitting with the number still empty only shows the hint toast, and the form stays
        // open.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(main.getString(R.string.hint_whatsapp_no), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        ((EditText) form.findViewById(R.id.input_whatsapp)).setText("9876543210");
        form.findViewById(R.id.btn_submit).performClick();
        // With a number entered, the request goes out and the reply appears as a message dialog,
        // so the test waits for it.
        SweetAlertDialog reply = waitForMessage();
        assertEquals(main.getString(R.string.success), reply.getTitleText());
        assertEquals("Account notices for Asha Rao will be sent on WhatsApp to 9876543210", reply.getContentText());
    }

    @Test
    public void liveChatOpensTheHelpDesksChat() throws Exception {
        MainActivity main = signIn("9000000001", "retail@1");
        main.findViewById(R.id.talk_to_us).performClick();
        // The chat link is fetched first, so the test waits until some intent has been started.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The intent opens the help desk's chat link with an empty text parameter.
        assertEquals("https://wa.me/919000000012?text=", chat.getDataString());
    }

    @Test
    public void liveChatWithoutALinkShowsTheRemark() throws Exception {
        // Only the WhatsApp path is plugged, with no V5 prefix, unlike the banner path above. A
        // FAILED status with no link makes the screen show the remark.
        server.plug(AppConstants.whatsAppPath, 200, "{\"Status\":\"FAILED\",\"AdditionalStatus\":\"false\",\"Remark\":\"Chat is closed\"}");
        MainActivity main = signIn("9000000001", "retail@1");
        main.findViewById(R.id.talk_to_us).performClick();
        assertEquals("Chat is closed", waitForMessage().getContentText());
        // Only the remark is shown, and no screen is started.
        assertNull(started(main));
    }

    @Test
    public void theCashBackListShowsTheUsersAwardsBySchemes() throws Exception {
        MainActivity main = signIn("9000000001", "retail@1");
        main.findViewById(R.id.CashBack).performClick();
        CashBackActivity cashBack = open(main, CashBackActivity.class);
        StickyListHeadersListView list = cashBack.findViewById(R.id.activity_stickylistheaders_listview);
        // The awards load after the screen opens, so the test waits for the list's adapter before
        // reading rows.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        // Rows 0 and 1 share a header id and row 2 has another, so the first two awards come from
        // one scheme and the third from another.
        assertEquals(list.getAdapter().getHeaderId(0), list.getAdapter().getHeaderId(1));
        assertTrue(list.getAdapter().getHeaderId(1) != list.getAdapter().getHeaderId(2));
        // Passing a null convert view makes the adapter build a fresh row. That row is a
        // `TextView` holding the title, a newline, then the rupee-prefixed amount and the time.
        View row = list.getAdapter().getView(2, null, list.getWrappedList());
        assertEquals("First DTH booking\n" + AppConstants.rupeePrefix + "200.00   2024-06-12T16:30:00", ((TextView) row).getText().toString());
    }

    @Test
    public void noCashBackIsToldInAnAlert() throws Exception {
        MainActivity main = signIn("9000000003", "dist@3");
        main.findViewById(R.id.CashBack).performClick();
        open(main, CashBackActivity.class);
        // The no-record dialog appears only after the empty reply, so the wait needs it both
        // present and showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No Record Found!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
    }
}
