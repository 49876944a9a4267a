/*
 * Builds the home screen: a scrolling notice, the user's avatar, name and number, a banner slider,
 * a horizontal row of quick actions and a grid of service tiles, most of which open other
 * activities. buildServices builds the grid from AppPreferences flags, and a tap is mapped back to
 * the tile's code string, which picks the target screen; some codes open only when the stored KYC
 * status is "APPROVED". Banner loading, a login refresh and two contact requests all pass this
 * fragment as the ResponseListener, so every outcome comes back to onResult, which branches on the
 * result string. A shared non-cancelable progress dialog is shown before the login and contact
 * requests and is hidden at the start of onResult. onCreate must run before onCreateView, because
 * the view code reads the session that onCreate creates.
 */
package app.home;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import bannerslider.banners.Banner;
import bannerslider.banners.DrawableBanner;
import bannerslider.banners.RemoteBanner;
import bannerslider.views.BannerSlider;

import com.valdezo.R;
import com.valdezo.activity.CCActivity;
import com.valdezo.activity.CashBackActivity;
import com.valdezo.activity.GOperatorActivity;
import com.valdezo.activity.GPlayActivity;
import com.valdezo.activity.InstantLActivity;
import com.valdezo.activity.InsuranceActivity;
import com.valdezo.activity.JioBookingActivity;
import com.valdezo.activity.LoadUPIMoneyActivity;
import com.valdezo.activity.LoginActivity;
import com.valdezo.activity.MerchantActivity;
import com.valdezo.activity.NotificationsActivity;
import com.valdezo.activity.NumberActivity;
import com.valdezo.activity.OTPActivity;
import com.valdezo.activity.OperatorsActivity;
import com.valdezo.activity.PancardActivity;
import com.valdezo.activity.PaymentRequestActivity;
import com.valdezo.activity.QRCodeActivity;
import com.valdezo.activity.RAddMoneyActivity;
import com.valdezo.activity.ScanPayActivity;
import com.valdezo.activity.WebViewActivity;
import com.valdezo.ipaydmr.activity.MoneyIPayActivity;
import com.valdezo.paytm.activity.AddBalanceActivity;

import app.history.ServiceGridAdapter;
import app.prefs.AppPreferences;
import app.common.AppConstants;
import app.common.LookupHelper;
import app.common.NetworkUtils;
import app.account.BannerRequest;
import app.account.LoginManager;
import app.account.OperatorListApi;
import app.account.SubmitRequest;
import app.cache.AppCache;
import app.listener.ActionCallback;
import app.listener.ResponseListener;
import app.model.QuickAction;
import app.model.ServiceItem;
import app.network.request.ApiRequester;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.logging.ErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The fragment is both the click listener for the four header views and the only ResponseListener
 * for the requests it sends, so onClick and onResult are its two dispatch points for user and
 * network events.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, ResponseListener {

    /**
     * Passed to ErrorLogger.log so logged failures name this class; the two contact-request
     * methods append "  oRC" to it.
     */
    private static final String TAG = HomeFragment.class.getSimpleName();
    ImageView avatarView;
    TextView nameText, mobileText;
    /**
     * Set to this in onCreate and handed to every request call, so all responses come back through
     * onResult.
     */
    private ResponseListener responseListener;
    private BannerSlider bannerSlider;
    private TextView marqueeText;
    private RecyclerView recyclerView;
    /**
     * Holds the fixed quick-action list built in onCreateView; it is not rebuilt afterwards.
     */
    private QuickActionAdapter quickAdapter;
    /**
     * Source of every user value shown here and of the request parameter names sent here. It is
     * created in onCreate, so no view code may run before that.
     */
    private AppPreferences session;
    /**
     * Copied once from the static AppConstants.actionCallback in onCreate, so a later change to
     * that static is not seen here; onResult skips the notification while it is null.
     */
    private ActionCallback actionCallback;
    private ProgressDialog progressDialog;
    private GridView gridView;
    private ServiceGridAdapter gridAdapter;
    /**
     * Written only by selectOperatorFor and read right after it by the grid tap handlers. They
     * start as empty strings and "0", and they keep the last match when a later lookup finds
     * nothing.
     */
    private String selectedCode = "", selectedName = "", selectedType = "", selectedCount = "0";
    /**
     * Kept as a field because setupGrid looks up the liner and coordinator views through it, so it
     * must be assigned before setupGrid runs.
     */
    private View rootView;


    /**
     * The public no-argument constructor lets the platform recreate the fragment after a
     * configuration change or process restart.
     */
    public HomeFragment() {
    }

    /**
     * Sets no argument Bundle; everything the screen shows is read from AppPreferences.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    static {
        // Runs once when the class loads, before any layout is inflated, so AppCompat can load
        // vector drawables from resources for the icons used here.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Adds nothing to the default, so the header, grid and banners are not refreshed when the user
     * returns to this screen; they are built only in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the window gets focus; onCreateView sets the same
        // mode again.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // Every later method reads this session, so it is created here, before onCreateView runs.
        session = new AppPreferences(getActivity());
        // The instance is not stored; only its constructor runs.
        new LookupHelper(getActivity());
        OperatorListApi.loadIfEmpty(getActivity());
        // Lets anonymous handlers and helper methods pass the fragment itself as the listener
        // without qualifying this.
        responseListener = this;
        actionCallback = AppConstants.actionCallback;
        // This dialog is not cancelable and only onResult hides it. Every request that shows it
        // must therefore end in a callback, or it stays on screen.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Universal Image Loader keeps a single process-wide instance, so initializing it only
        // when it isn't yet initialized lets this code run on every creation of the fragment.
        if (!imageLoader.isInited())
            imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        marqueeText = rootView.findViewById(R.id.marqueetext);
        // A length above 1 is required, so an empty notice or a one-character notice such as "x"
        // hides the marquee; the text is rendered from HTML.
        if (session.getAppNotice().length() > 1) {
            marqueeText.setText(Html.fromHtml(session.getAppNotice()));
            // A single line plus the selected state are what a marquee TextView needs in order to
            // scroll; unselected, the text stays still.
            marqueeText.setSingleLine(true);
            marqueeText.setSelected(true);
            // post() runs after the first layout pass, when getWidth() and getHeight() hold
            // measured sizes, and the view is then fixed at those sizes. The new
            // RelativeLayout.LayoutParams carry no rules, so they replace any positioning rules
            // the layout gave the view.
            marqueeText.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            marqueeText.getWidth(), marqueeText.getHeight());
                    marqueeText.setLayoutParams(params);
                }
            });
        } else {
            // GONE also removes the space the marquee would take, so the views below move up.
            marqueeText.setVisibility(View.GONE);
        }

        avatarView = rootView.findViewById(R.id.ic_avatars);
        // A non-empty path is appended directly to the session domain with no separator added, and
        // the result is the image URL Picasso loads.
        if (session.getProfilePicturePath().length() > 0) {
            RequestCreator source = Picasso.get().load(session.getDomain() + session.getProfilePicturePath());
            // The placeholder shows while the remote image loads; the else branch shows the same
            // drawable when there is no path at all.
            source.placeholder(R.drawable.ic_avatar);
            source.into(avatarView);
        } else {
            avatarView.setImageResource(R.drawable.ic_avatar);
        }
        nameText = rootView.findViewById(R.id.name);
        nameText.setText(session.getFirstName());
        mobileText = rootView.findViewById(R.id.no);
        // Shows getUserName(), the same value refreshHome sends as the mobile parameter and as the
        // login user name.
        mobileText.setText(session.getUserName());

        bannerSlider = rootView.findViewById(R.id.banner_slider1);
        // bannerSlider must be assigned before this call, because the response arrives later in
        // onResult, and both the "899" and "900" branches use the slider.
        loadBanners();

        recyclerView = rootView.findViewById(R.id.horizontal_recycler_view);
        // The first constructor argument is the action id that onBindViewHolder dispatches on, not
        // the position. For example, position 0 holds id 5 and opens LoadUPIMoneyActivity, and
        // position 3 holds id 2 and calls refreshHome.
        List<QuickAction> items = new ArrayList<>();
        items.add(new QuickAction(5, R.drawable.ic_upi, getString(R.string.home_addmoney)));
        items.add(new QuickAction(0, R.drawable.ic_group_106, getString(R.string.home_pay)));
        items.add(new QuickAction(1, R.drawable.ic_group_107, getString(R.string.home_accept)));
        items.add(new QuickAction(2, R.drawable.ic_group_105, getString(R.string.home_passbook)));
        items.add(new QuickAction(3, R.drawable.ic_group_104, getString(R.string.home_upload)));
        quickAdapter = new QuickActionAdapter(items);
        // Horizontal and not reversed, so the items scroll left to right in the order added.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(quickAdapter);
        gridView = rootView.findViewById(R.id.gridview);
        // Needs both gridView and rootView assigned above, because setupGrid hides or restyles
        // views it finds through rootView.
        setupGrid();
        // The four header views share onClick, which tells them apart by view id.
        rootView.findViewById(R.id.whatsapp).setOnClickListener(this);
        rootView.findViewById(R.id.talk_to_us).setOnClickListener(this);
        rootView.findViewById(R.id.CashBack).setOnClickListener(this);
        rootView.findViewById(R.id.ic_notification).setOnClickListener(this);
        return rootView;
    }


    @Override
    public void onClick(View view) {
        try {
            // Each case has its own try, so a failure in one only prints its trace. The outer
            // catch also reports to ErrorLogger, which the inner catches do not.
            switch (view.getId()) {
                case R.id.talk_to_us:
                    try {
                        // The fixed string "LiveChat" becomes the optional1Key value of the
                        // request that sendLiveChat sends.
                        sendLiveChat("LiveChat");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.whatsapp:
                    try {
                        // Only opens the input dialog; nothing is sent until its submit button
                        // accepts a non-blank entry.
                        showWhatsappDialog();
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    break;

                case R.id.CashBack:
                    try {
                        Intent intent = new Intent(getActivity(), CashBackActivity.class);
                        getActivity().startActivity(intent);

                        // overridePendingTransition must follow startActivity, because it applies
                        // to the transition that call just started.
                        getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    break;

                case R.id.ic_notification:
                    try {
                        Intent intent = new Intent(getActivity(), NotificationsActivity.class);
                        getActivity().startActivity(intent);

                        getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
        }
    }

    /**
     * Attaches the service grid and its tap handler when buildServices gives at least one tile,
     * and picks the container background from the same check.
     */
    private void setupGrid() {
        try {
            // buildServices() runs again here, for the adapter, on every tap and for the
            // background, and each run rereads the session flags.
            if (buildServices().size() > 0) {
                gridAdapter = new ServiceGridAdapter(getActivity(), buildServices(), "");
                gridView.setAdapter(gridAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {

                        // The position indexes a freshly built list, so it matches the tapped cell
                        // only while the session flags read by buildServices are unchanged since
                        // the adapter was built.
                        String code = buildServices().get(position).getCode();

                        // Codes are compared as exact strings, so "1" and "01" differ, and a code
                        // that matches no branch leaves the tap without effect.
                        if (code.equals("0")) {
                            // OperatorsActivity serves most bill types; only the EXTRA_TITLE and
                            // EXTRA_TYPE pair changes between codes 0 to 10, 17, 18 and 29 to 33.
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.OFFER_SCREEN_TITLE);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.rOfferTitle);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (code.equals("1")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TITLE_PREPAID);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.prepaidTitle);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (code.equals("2")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TITLE_POSTPAID);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.postpaidTitle);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (code.equals("3")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TITLE_LANDLINE);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.landlineTitle);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (code.equals("4")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TITLE_DATACARD);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.dataCardTitle);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (code.equals("5")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TITLE_DTH);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.dthTitle);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (code.equals("6")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TITLE_ELECTRICITY);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.electricityTitle);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (code.equals("7")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TITLE_GAS);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.gasTitle);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (code.equals("8")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TITLE_DTH_CONNECTION);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.dthConnectionTitle);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (code.equals("9")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.premiumPaymentsLabel);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.insurancePaymentApiTitle);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (code.equals("10")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TITLE_WATER);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.waterBillTitle);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (code.equals("11")) {
                            // Code 11 opens PancardActivity with no extras; the tile appears only
                            // when getPancard() is "true".
                            Intent intent = new Intent(getActivity(), PancardActivity.class);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (code.equals("12")) {
                            // Code 12 only shows the coming_soon toast, even though its tile
                            // appears when getBusBooking() is "true".
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                        } else if (code.equals("13")) {

                            Intent intent = new Intent(getActivity(), JioBookingActivity.class);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (code.equals("14")) {
                            // Code 14 loads the session domain plus ATM_PATH in WebViewActivity,
                            // passing the URL under bidKey, and uses the abc_anim_android_rl enter
                            // animation instead of slide_right.
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra(AppConstants.bidKey, session.getDomain() + AppConstants.ATM_PATH);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (code.equals("15")) {
                            // Codes 15 and 16 have always-shown tiles but only show the
                            // coming_soon toast.
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                        } else if (code.equals("16")) {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                        } else if (code.equals("17")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TITLE_BROADBAND);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.broadbandTitle);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (code.equals("18")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            // Code 18 passes utilitiesTitle as both the title and the type.
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.utilitiesTitle);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.utilitiesTitle);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (code.equals("19")) {
                            Intent intent = new Intent(getActivity(), ScanPayActivity.class);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (code.equals("20")) {
                            // Codes 20, 26, 27, 30, 31, 34 and 54 open only when getUserKycStatus()
                            // is exactly "APPROVED". Any other value, including a different case,
                            // shows the kyc_note toast.
                            if (session.getUserKycStatus().equals("APPROVED")) {
                                Intent intent = new Intent(getActivity(), CCActivity.class);
                                getActivity().startActivity(intent);

                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else {
                                Toast.makeText(getActivity(), getActivity().getString(R.string.kyc_note), Toast.LENGTH_SHORT).show();
                            }
                        } else if (code.equals("21")) {
                            // selectOperatorFor must run before the extras below are read, because
                            // it fills selectedCode, selectedName and selectedType. If operator
                            // "60" is missing or not enabled, the previous values are sent, which
                            // on a first lookup are empty strings.
                            selectOperatorFor("60");
                            Intent intent = new Intent(getActivity(), InsuranceActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.insurancePaymentApiTitle);
                            intent.putExtra(AppConstants.opCodeKey, selectedCode);
                            intent.putExtra(AppConstants.opNameKey, selectedName);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_TYPE, selectedType);
                            // The number and amount extras are empty, so InsuranceActivity
                            // receives no preset values.
                            intent.putExtra(AppConstants.numberKey, "");
                            intent.putExtra(AppConstants.amtKey, "");
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (code.equals("22")) {
                            Intent intent = new Intent(getActivity(), GPlayActivity.class);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (code.equals("26")) {
                            if (session.getUserKycStatus().equals("APPROVED")) {
                                Intent intent = new Intent(getActivity(), InstantLActivity.class);
                                getActivity().startActivity(intent);

                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else {
                                Toast.makeText(getActivity(), getActivity().getString(R.string.kyc_note), Toast.LENGTH_SHORT).show();
                            }
                        } else if (code.equals("27")) {

                            if (session.getUserKycStatus().equals("APPROVED")) {
                                // Looks up operator "546" only after the KYC check passes; the
                                // amount extra below then carries that operator's count, or "0" if
                                // no lookup has matched yet.
                                selectOperatorFor("546");
                                Intent intent = new Intent(getActivity(), MerchantActivity.class);
                                intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.insurancePaymentApiTitle);
                                intent.putExtra(AppConstants.opCodeKey, selectedCode);
                                intent.putExtra(AppConstants.opNameKey, selectedName);
                                intent.putExtra(AppConstants.EXTRA_OPERATOR_TYPE, selectedType);
                                intent.putExtra(AppConstants.numberKey, "");
                                intent.putExtra(AppConstants.amtKey, selectedCount);
                                getActivity().startActivity(intent);

                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else {
                                Toast.makeText(getActivity(), getActivity().getString(R.string.kyc_note), Toast.LENGTH_SHORT).show();
                            }
                        } else if (code.equals("23")) {
                            // Codes 23, 24 and 25 all open the same session domain plus
                            // BOOKING_PATH page; only their tiles differ.
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra(AppConstants.bidKey, session.getDomain() + AppConstants.BOOKING_PATH);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (code.equals("24")) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra(AppConstants.bidKey, session.getDomain() + AppConstants.BOOKING_PATH);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (code.equals("25")) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra(AppConstants.bidKey, session.getDomain() + AppConstants.BOOKING_PATH);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (code.equals("28")) {
                            // Code 28 opens GOperatorActivity, not OperatorsActivity, with
                            // TYPE_GIFT_CARD as both title and type.
                            Intent intent = new Intent(getActivity(), GOperatorActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TYPE_GIFT_CARD);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_GIFT_CARD);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (code.equals("29")) {

                            // Code 29 opens without a KYC check, unlike codes 30 and 31, which
                            // pass the same kind of title and type pair.
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TYPE_CHALLAN);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_CHALLAN);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (code.equals("30")) {
                            if (session.getUserKycStatus().equals("APPROVED")) {
                                Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                                intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TYPE_WALLET);
                                intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_WALLET);
                                getActivity().startActivity(intent);

                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else {
                                Toast.makeText(getActivity(), getActivity().getString(R.string.kyc_note), Toast.LENGTH_SHORT).show();
                            }
                        } else if (code.equals("31")) {

                            if (session.getUserKycStatus().equals("APPROVED")) {
                                Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                                intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TYPE_TOLL);
                                intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_TOLL);
                                getActivity().startActivity(intent);

                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else {
                                Toast.makeText(getActivity(), getActivity().getString(R.string.kyc_note), Toast.LENGTH_SHORT).show();
                            }

                        } else if (code.equals("32")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TYPE_NEWS);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_NEWS);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (code.equals("33")) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TYPE_METRO);
                            intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_METRO);
                            getActivity().startActivity(intent);

                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (code.equals("34")) {

                            if (session.getUserKycStatus().equals("APPROVED")) {
                                // Code 34 belongs to the tile that buildServices always adds
                                // first, and it opens NumberActivity only for an approved KYC
                                // status.
                                Intent intent = new Intent(getActivity(), NumberActivity.class);
                                intent.putExtra(AppConstants.EXTRA_TITLE, AppConstants.TYPE_VIP);
                                intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_VIP);
                                getActivity().startActivity(intent);

                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else {
                                Toast.makeText(getActivity(), getActivity().getString(R.string.kyc_note), Toast.LENGTH_SHORT).show();
                            }

                        } else if (code.equals("54")) {
                            if (session.getUserKycStatus().equals("APPROVED")) {
                                // Code 54 belongs to the tile added only when getIpay() is "true",
                                // and it also needs an approved KYC status.
                                Intent intent = new Intent(getActivity(), MoneyIPayActivity.class);
                                getActivity().startActivity(intent);

                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else {
                                Toast.makeText(getActivity(), getActivity().getString(R.string.kyc_note), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
            } else {
                // With no tiles, the liner view is hidden and no adapter or tap listener is set on
                // the grid.
                rootView.findViewById(R.id.liner).setVisibility(View.GONE);
            }
            if (buildServices().size() > 0) {
                // The same size check picks a light translucent background for a filled grid and
                // the no_records drawable for an empty one.
                rootView.findViewById(R.id.coordinator).setBackgroundResource(R.color.black_semi_transparent_10);
            } else
                rootView.findViewById(R.id.coordinator).setBackgroundResource(R.drawable.no_records);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
        }
    }

    /**
     * Returns a new list on each call, with the tiles in the order of the add calls below, which
     * is the grid order. Each tile carries the same number as int and as code string.
     */
    public List<ServiceItem> buildServices() {
        List<ServiceItem> serviceList = new ArrayList<>();
        try {
            // Tiles added without a check always show; flagged tiles show only when the getter
            // returns exactly "true", so "TRUE" or "1" hides them.
            serviceList.add(new ServiceItem(34, R.drawable.ic_vip, AppConstants.vipNumberTitle, "34"));

            if (session.getPrepaid().equals("true"))
                serviceList.add(new ServiceItem(0, R.drawable.ic_roffer, AppConstants.TITLE_OFFERS, "0"));

            if (session.getIpay().equals("true"))
                serviceList.add(new ServiceItem(54, R.drawable.ic_money_four, session.getIpayDmrName() + "\n", "54"));

            if (session.getPrepaid().equals("true"))
                serviceList.add(new ServiceItem(1, R.drawable.ic_prepaid, AppConstants.TITLE_PREPAID, "1"));

            if (session.getPostpaid().equals("true"))
                serviceList.add(new ServiceItem(2, R.drawable.ic_postpaid, AppConstants.TITLE_POSTPAID, "2"));


            if (session.getDth().equals("true"))
                serviceList.add(new ServiceItem(5, R.drawable.ic_dishtv, AppConstants.TITLE_DTH, "5"));


            if (session.getDthConnection().equals("true"))
                serviceList.add(new ServiceItem(8, R.drawable.ic_dish_conn, AppConstants.TITLE_DTH_CONNECTION, "8"));


            if (session.getElectricity().equals("true"))
                serviceList.add(new ServiceItem(6, R.drawable.ic_elect, AppConstants.TITLE_ELECTRICITY, "6"));


            if (session.getInsurance().equals("true"))
                serviceList.add(new ServiceItem(9, R.drawable.ic_umbrella, AppConstants.premiumPaymentsTitle, "9"));


            if (session.getDatacard().equals("true"))
                serviceList.add(new ServiceItem(4, R.drawable.ic_datacard_icon, AppConstants.TITLE_DATACARD, "4"));

            // Broadband (17), utilities (18), AEPS (14) and the whole group from shopping (15)
            // onward ignore the session flags, except bus booking (12), which depends on
            // getBusBooking().
            serviceList.add(new ServiceItem(17, R.drawable.ic_router, AppConstants.TITLE_BROADBAND, "17"));


            if (session.getLandline().equals("true"))
                serviceList.add(new ServiceItem(3, R.drawable.ic_telephone, AppConstants.TITLE_LANDLINE, "3"));


            if (session.getGas().equals("true"))
                serviceList.add(new ServiceItem(7, R.drawable.ic_gas_icon, AppConstants.TITLE_GAS, "7"));


            if (session.getWaterBill().equals("true"))
                serviceList.add(new ServiceItem(10, R.drawable.ic_water, AppConstants.TITLE_WATER, "10"));

            serviceList.add(new ServiceItem(18, R.drawable.ic_utilities, AppConstants.utilitiesPaymentsTitle, "18"));

            if (session.getJioBooking().equals("true"))
                serviceList.add(new ServiceItem(13, R.drawable.jio_logo, AppConstants.jioPhoneBookingTitle, "13"));

            serviceList.add(new ServiceItem(14, R.drawable.ic_atm, AppConstants.aepsServiceTitle, "14"));


            if (session.getPancard().equals("true"))
                serviceList.add(new ServiceItem(11, R.drawable.ic_id_card, AppConstants.panApplicationTitle, "11"));

            serviceList.add(new ServiceItem(15, R.drawable.ic_shopping, AppConstants.shoppingMallTitle, "15"));

            if (session.getBusBooking().equals("true"))
                serviceList.add(new ServiceItem(12, R.drawable.ic_bus_book, AppConstants.busTicketTitle, "12"));

            serviceList.add(new ServiceItem(20, R.drawable.ic_credit_cards, AppConstants.creditCardNewlineTitle, "20"));
            serviceList.add(new ServiceItem(22, R.drawable.play_store_new, AppConstants.googlePlayStoreNewline, "22"));
            serviceList.add(new ServiceItem(26, R.drawable.ic_capital, AppConstants.applyInstantLoanTitle, "26"));
            serviceList.add(new ServiceItem(27, R.drawable.ic_employee, AppConstants.merchantApplicationTitle, "27"));
            serviceList.add(new ServiceItem(28, R.drawable.ic_gift_card, AppConstants.giftVouchersNewlineTitle, "28"));
            serviceList.add(new ServiceItem(29, R.drawable.ic_challan, AppConstants.trafficChallanNewlineTitle, "29"));
            serviceList.add(new ServiceItem(30, R.drawable.ic_wallet, AppConstants.walletRechargeTitle, "30"));
            serviceList.add(new ServiceItem(32, R.drawable.ic_news, AppConstants.TITLE_NEWS, "32"));
            serviceList.add(new ServiceItem(31, R.drawable.ic_toll, AppConstants.fastagNewlineTitle, "31"));
            serviceList.add(new ServiceItem(33, R.drawable.ic_subway, AppConstants.metroTitleNewline, "33"));
            serviceList.add(new ServiceItem(23, R.drawable.ic_airplane, AppConstants.flightsTicketTitle, "23"));
            serviceList.add(new ServiceItem(16, R.drawable.ic_train, AppConstants.railwayTicketTitle, "16"));

            serviceList.add(new ServiceItem(24, R.drawable.ic_cinema, AppConstants.movieTicketTitle, "24"));
            serviceList.add(new ServiceItem(25, R.drawable.ic_hotel, AppConstants.hotelBookingTitle, "25"));
        } catch (Exception e) {
            // If any getter throws, the tiles added before it are still returned after logging, so
            // the grid shows a shorter list rather than none.
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
        }
        return serviceList;
    }

    /**
     * Scans AppCache.cachedOperators in order, and the first entry whose code equals pid and whose
     * enabled flag is exactly "true" fills the selected fields. A null or empty cache, or no
     * match, leaves the fields as they were.
     */
    void selectOperatorFor(String pid) {
        try {
            if (AppCache.cachedOperators != null && AppCache.cachedOperators.size() > 0) {
                for (int i = 0; i < AppCache.cachedOperators.size(); i++) {
                    if (AppCache.cachedOperators.get(i).getCode().equals(pid) && AppCache.cachedOperators.get(i).getEnabled().equals("true")) {
                        selectedCode = AppCache.cachedOperators.get(i).getCode();
                        selectedType = AppCache.cachedOperators.get(i).getType();
                        selectedName = AppCache.cachedOperators.get(i).getName();
                        // Concatenating with "" turns the count into text, for example 3 becomes
                        // "3".
                        selectedCount = "" + AppCache.cachedOperators.get(i).getCount();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
        }
    }

    /**
     * The isShowing guard lets requests call this back to back without showing the dialog twice.
     */
    private void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * The guard makes this a no-op when no dialog is up, as when the banner response reaches
     * onResult.
     */
    private void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Builds a new dialog on each tap. The entered number goes to submitRequest only after a
     * non-blank submit.
     */
    private void showWhatsappDialog() {

        try {

            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so the back key and outside taps leave it open; only the cancel
            // button or a valid submit closes it.
            dialog.setCancelable(false);
            // A transparent window background leaves only what the whnumber layout draws visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.whnumber);

            final EditText whatsapp = dialog.findViewById(R.id.input_whatsapp);
            Button cancel = dialog.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              dialog.dismiss();
                                          }
                                      }
            );

            Button submit = dialog.findViewById(R.id.btn_submit);
            submit.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {

                                              // The check counts trimmed characters, so a
                                              // whitespace-only entry is refused too.
                                              if (whatsapp.getText().toString().trim().length() < 1) {
                                                  Toast.makeText(getActivity(), getActivity().getString(R.string.hint_whatsapp_no), Toast.LENGTH_LONG).show();
                                              } else {
                                                  // The dialog closes before submitRequest shows the
                                                  // progress dialog.
                                                  dialog.dismiss();
                                                  // The trimmed text is sent, so " 12 " goes out as
                                                  // "12".
                                                  submitRequest(whatsapp.getText().toString().trim());
                                              }

                                          }
                                      }
            );
            dialog.show();
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }

    }

    /**
     * Offers two ways to add balance. Each option closes the dialog first and then opens its
     * activity, AddBalanceActivity or RAddMoneyActivity. Within this method, only those two
     * listeners dismiss the non-cancelable dialog.
     */
    private void showPaymentDialog() {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.pay_alert);

            dialog.findViewById(R.id.paytm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Intent intent = new Intent(getActivity(), AddBalanceActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                }
            });
            dialog.findViewById(R.id.razarpay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Intent intent = new Intent(getActivity(), RAddMoneyActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                }
            });

            dialog.show();
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    public void loadBanners() {
        try {
            // Offline, the request is not sent and the progress dialog is not shown, so no
            // onResult call follows.
            if (NetworkUtils.instance.isConnected(getActivity())) {

                Map<String, String> dataMap = new HashMap<>();
                // Parameter names come from the session too: the key from getApiParam() carries
                // the token, and the key from getFormat() carries getJsonFile().
                dataMap.put(session.getApiParam(), session.getToken());
                dataMap.put(session.getFormat(), session.getJsonFile());
                // The banner request shows no progress dialog. Its outcome arrives as "899" or
                // "900" in onResult.
                BannerRequest.getInstance(getActivity()).request(responseListener, session.getDomain() + session.getV5Value() + AppConstants.slidersImagesPath, dataMap);
            } else {
                // Offline, the user only sees this warning, and the slider keeps whatever the
                // layout gives it.
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Re-sends the stored credentials to the session domain plus getV5Value() plus
     * getUserLogins(), behind the progress dialog that onResult hides; its outcome is handled
     * among onResult's branches.
     */
    private void refreshHome() {
        try {
            if (NetworkUtils.instance.isConnected(getActivity())) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> dataMap = new HashMap<>();
                // Every parameter name here is read from the session, so the wire format changes
                // with stored settings and not with this code.
                dataMap.put(session.getMobileParam(), session.getUserName());
                dataMap.put(session.getPassword(), session.getUserPass());
                dataMap.put(session.getIpAddress(), session.getDeviceId());
                dataMap.put(session.getLocationParam(), session.getDeviceLocation());
                dataMap.put(session.getRegParam(), session.getReg());
                dataMap.put(session.getFormat(), session.getJsonFile());
                // The user name and password go both as direct arguments and inside dataMap under
                // their session-provided keys.
                LoginManager.getInstance(getActivity()).login(responseListener, session.getUserName(), session.getUserPass(), true,
                        session.getDomain() + session.getV5Value() + session.getUserLogins(), dataMap);
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getActivity().getResources().getString(R.string.oops));
                dialog.setContentText(getActivity().getResources().getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Sends the given text as optional1Key, with the user name and API token, behind the progress
     * dialog; the reply is handled in onResult.
     */
    private void sendLiveChat(String request) {
        try {
            if (NetworkUtils.instance.isConnected(getActivity())) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> dataMap = new HashMap<>();
                dataMap.put(AppConstants.userNameKey, session.getUsername());
                dataMap.put(AppConstants.apiTokenParam, session.getApiToken());
                dataMap.put(AppConstants.optional1Key, request);
                // Sent to the session domain plus whatsAppPath, with the fixed content "LiveChat"
                // passed in from onClick.
                ApiRequester.getInstance(getActivity()).request(responseListener, session.getDomain() + AppConstants.whatsAppPath, dataMap);
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG + "  oRC");
            ErrorLogger.logException(e);
        }
    }

    private void submitRequest(String number) {
        try {
            if (NetworkUtils.instance.isConnected(getActivity())) {
                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> dataMap = new HashMap<>();
                // userNameKey takes getUsername(), while optional1Key below takes getUserName(),
                // the value shown in mobileText; the two are separate getters.
                dataMap.put(AppConstants.userNameKey, session.getUsername());
                dataMap.put(AppConstants.apiTokenParam, session.getApiToken());
                dataMap.put(AppConstants.numberKey, number);
                dataMap.put(AppConstants.optional1Key, session.getUserName());
                // First and last name are joined with one space, so "A" and "B" give "A B", and an
                // empty last name leaves a trailing space.
                dataMap.put(AppConstants.optional2Key, session.getFirstName() + " " + session.getLastName());
                // This request goes to the fixed whatsAppNoticeUrl, not to a path on the session
                // domain.
                SubmitRequest.getInstance(getActivity()).loadStatus(responseListener, AppConstants.whatsAppNoticeUrl, dataMap);
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops));
                dialog.setContentText(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG + "  oRC");
            ErrorLogger.logException(e);
        }
    }


    /**
     * Adds nothing to the default; the activity is reached through getActivity() when it is
     * needed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResult(String result, String message) {
        try {
            // Hides the progress dialog first, so it closes on every outcome, including
            // unrecognized result strings.
            hideProgress();

            // Results are matched as exact strings; a null result throws and is caught below, and
            // no dialog is shown for it.
            if (result.equals("SUCCESS")) {


                // Rereads the notice from the session, so the marquee follows whatever the session
                // now holds; an empty notice hides it.
                if (session.getAppNotice().length() > 1) {
                    marqueeText.setText(Html.fromHtml(session.getAppNotice()));
                    marqueeText.setSingleLine(true);
                    marqueeText.setSelected(true);

                } else {
                    marqueeText.setVisibility(View.GONE);
                }

                if (actionCallback != null) {
                    // Tells the shared callback about the refresh, passing the session; it is
                    // skipped while the callback is null.
                    actionCallback.onUpdate(session, null, "1", "2");
                }

                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
                dialog.setTitleText(AppConstants.accountBalanceMessage);
                // The text is the prepaid prefix, the separator and getUserBalance(), then a line
                // break, then the utilities prefix, the separator and getDmrUserBalance().
                dialog.setContentText(AppConstants.prepaidWalletPrefix + AppConstants.LABEL_SEPARATOR + session.getUserBalance() + AppConstants.lineBreak + AppConstants.utilitiesWalletPrefix + AppConstants.LABEL_SEPARATOR + session.getDmrUserBalance());
                dialog.show();
            } else if (result.equals("Check")) {
                // The message must be a JSON object; malformed text throws a JSONException, which
                // the outer catch logs, and no dialog appears.
                JSONObject jsonObject = new JSONObject(message);
                // Each missing key keeps "0". A missing AdditionalStatus therefore takes the
                // warning branch, and a missing Remark shows "0" as its text.
                String additionalStatus = "0", remark = "0", link = "0";
                if (jsonObject.has("Status")) {

                    jsonObject.getString("Status");
                }
                if (jsonObject.has("AdditionalStatus")) {
                    additionalStatus = jsonObject.getString("AdditionalStatus");
                }
                if (jsonObject.has("Remark")) {
                    remark = jsonObject.getString("Remark");
                }
                if (jsonObject.has("Calling")) {
                    link = jsonObject.getString("Calling");
                }
                // The link opens only when AdditionalStatus is exactly "true" and Calling is
                // non-empty; otherwise the Remark is shown as a warning.
                if (additionalStatus.equals("true") && link.length() > 0) {
                    Uri webpage = Uri.parse(link);

                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    // Started from the fragment with ACTION_VIEW; if nothing can handle the URI,
                    // the exception goes to the outer catch.
                    startActivity(intent);
                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                    dialog.setTitleText(getString(R.string.oops));
                    dialog.setContentText(remark);
                    dialog.show();
                }

            } else if (result.equals("LOGINOTP")) {
                // Finishing the host activity takes it off the back stack, so the user cannot go
                // back to it from the OTP screen.
                startActivity(new Intent(getActivity(), OTPActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (result.equals("899")) {
                // "899" builds the slider from AppCache.banners, and "900" hides it; these are the
                // two outcomes of loadBanners.
                setupBanners();
            } else if (result.equals("900")) {
                bannerSlider.setVisibility(View.GONE);
            } else if (result.equals("WHATS")) {
                // "WHATS" shows the server message as a success; "WHAT" shows it as a warning.
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                dialog.setTitleText(getActivity().getResources().getString(R.string.success));
                dialog.setContentText(message);
                dialog.show();
            } else if (result.equals("WHAT")) {
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getActivity().getResources().getString(R.string.oops));
                dialog.setContentText(message);
                dialog.show();
            } else if (result.equals("FAILED")) {
                // "FAILED" sends the user to LoginActivity and finishes the host activity.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (result.equals("ERROR")) {
                // "ERROR" and every unmatched result show the same warning, with the message as
                // its text.
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getActivity().getResources().getString(R.string.oops));
                dialog.setContentText(message);
                dialog.show();
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getActivity().getResources().getString(R.string.oops));
                dialog.setContentText(message);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Unlike the other catches in this class, this one logs the exception without first
            // logging TAG.
            ErrorLogger.logException(e);
        }
    }

    /**
     * Quick action items adapter definition
     */
    private class QuickActionAdapter extends RecyclerView.Adapter<QuickActionAdapter.QuickActionHolder> {
        /**
         * Keeps the list it is given without copying it, so changes to that list show on the next
         * bind.
         */
        private List<QuickAction> items;

        public QuickActionAdapter(List<QuickAction> items) {
            this.items = items;
        }

        @Override
        public QuickActionAdapter.QuickActionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds each item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hori_pay, parent, false);
            return new QuickActionAdapter.QuickActionHolder(view);
        }

        @Override
        public void onBindViewHolder(QuickActionAdapter.QuickActionHolder holder, final int position) {
            try {
                holder.iconView.setImageResource(items.get(position).getIcon());
                holder.titleView.setText(items.get(position).getTitle());
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dispatches on the item's id, not on the position: ids 0, 1, 3 and 5 open
                        // activities, 2 refreshes the login and balance, and 4 opens the payment
                        // choice dialog.
                        int actionId = items.get(position).getId();
                        if (actionId == 0) {
                            HomeFragment.this.startActivity(new Intent(HomeFragment.this.getActivity(), ScanPayActivity.class));
                            HomeFragment.this.getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (actionId == 1) {
                            HomeFragment.this.startActivity(new Intent(HomeFragment.this.getActivity(), QRCodeActivity.class));
                            HomeFragment.this.getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (actionId == 2) {
                            HomeFragment.this.refreshHome();
                        } else if (actionId == 3) {
                            HomeFragment.this.startActivity(new Intent(HomeFragment.this.getActivity(), PaymentRequestActivity.class));
                            HomeFragment.this.getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (actionId == 4) {
                            HomeFragment.this.showPaymentDialog();
                        } else if (actionId == 5) {
                            HomeFragment.this.startActivity(new Intent(HomeFragment.this.getActivity(), LoadUPIMoneyActivity.class));
                            HomeFragment.this.getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.log(TAG);
                ErrorLogger.logException(e);
            }
        }

        @Override
        public int getItemCount() {
            // Reports the size of the held list, which is 5 for the list built in onCreateView.
            return items.size();
        }

        /**
         * View holder class definition
         */
        class QuickActionHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            ImageView iconView;
            LinearLayout container;

            /**
             * Finds the three child views once per holder, so binding does not search the view
             * tree again; clicks are set on the R.id.ok container, not on the whole item view.
             */
            QuickActionHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.ok);
                titleView = itemView.findViewById(R.id.txtView);
                iconView = itemView.findViewById(R.id.imgView);
            }
        }

    }

    /**
     * Called for the "899" result. It fills the slider from the banners cached in AppCache, or
     * hides the slider when there are none.
     */
    private void setupBanners() {
        try {
            List<Banner> bannerItems = new ArrayList<>();

            if (AppCache.banners.size() > 0 && AppCache.banners != null) {

                for (int i = 0; i < AppCache.banners.size(); i++) {
                    // Only spaces are encoded, so an image name such as "summer sale.png" becomes
                    // "summer%20sale.png", and all other characters pass through unchanged.
                    bannerItems.add(new RemoteBanner(AppCache.banners.get(i).getImageUrl().replaceAll(" ", "%20")));
                }

            } else {
                // With no cached banners, the slider still receives a one-item list holding the
                // logo, but it is hidden.
                bannerItems.add(new DrawableBanner(R.drawable.logo));
                bannerSlider.setVisibility(View.GONE);
            }
            // setBanners receives the full list in one call, in AppCache order.
            bannerSlider.setBanners(bannerItems);

        } catch (Exception ex) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(ex);
            ex.printStackTrace();
        }
        
    }
    
}
