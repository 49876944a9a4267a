/*
 * Shows the signed-in user's profile (name with outlet, number, email, app version and avatar)
 * above a fixed menu of fourteen entries, and starts two network requests from this screen. A
 * tapped menu row is resolved to a code string through AppCache.profileMenu. Depending on the
 * code, it opens another screen, opens an external store, share or web link, or sends the
 * mobile-update check. The edit and logout buttons are routed through onClick. Both requests show
 * the shared non-cancelable progress dialog and pass this fragment as the callback, so each reply
 * reaches onResult, which hides the dialog first and then branches on the type string.
 */
package app.home;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.valdezo.R;
import com.valdezo.activity.ChangePasswordActivity;
import com.valdezo.activity.ContactUsActivity;
import com.valdezo.activity.KycActivity;
import com.valdezo.activity.LoginActivity;
import com.valdezo.activity.NotificationsActivity;
import com.valdezo.activity.ProfileActivity;
import com.valdezo.activity.WebViewActivity;

import app.history.MenuAdapter;
import app.prefs.AppPreferences;
import app.common.AppConstants;
import app.common.LookupHelper;
import app.common.NetworkUtils;
import app.account.LogoutApi;
import app.listener.RecyclerItemClickListener;
import app.listener.ResponseListener;
import app.model.ServiceItem;
import app.network.request.ApiRequester;
import app.cache.AppCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.logging.ErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Profile screen showing the user's name and outlet, number, email, app version, avatar and a
 * fixed menu. It is its own ResponseListener, so replies to both the mobile-update check and
 * logout come back to onResult, which branches on the type string.
 */
public class ProfileFragment extends Fragment implements View.OnClickListener, ResponseListener {

    /**
     * Used as the message, or as the prefix of the message, that each catch block passes to
     * ErrorLogger.
     */
    public static final String TAG = ProfileFragment.class.getSimpleName();

    /**
     * These fields are assigned only in onCreateView, so they are null until the view has been
     * inflated.
     */
    public TextView nameText, numberText, versionText, emailText;
    public View rootView;

    /**
     * Created in onCreate and read by every other method. The anonymous listeners reach it through
     * getSession.
     */
    public AppPreferences session;

    /**
     * A single dialog is reused by both requests. showProgress and hideProgress check isShowing,
     * so calling either one twice has no further effect.
     */
    public ProgressDialog progressDialog;
    public ImageView avatarView;
    public RecyclerView menuRecycler;
    /**
     * Both the adapter and the recycler are assigned only inside the non-empty-menu branch of
     * onCreateView.
     */
    public MenuAdapter menuAdapter;

    /**
     * Set to this in onCreate. Requests made with it therefore deliver their replies to this
     * fragment's onResult.
     */
    public ResponseListener callback;

    // One-time library setup when the class is loaded
    static {
        // Runs once, when the class is loaded, so vector drawables can be used through resource
        // references before any instance inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * A static accessor used by the anonymous click listeners as getSession(ProfileFragment.this).
     * It returns whatever session holds, which is null before onCreate has run.
     */
    public static AppPreferences getSession(ProfileFragment fragment) {
        return fragment.session;
    }

    /**
     * Takes no arguments and puts nothing in a Bundle. All displayed data is read from the session
     * after creation.
     */
    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden on the host window. It needs the fragment to be attached,
        // because getActivity() is dereferenced directly. onCreateView repeats this call.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);

        callback = this;
        // Must run before onCreateView, which reads every profile value from this object. The
        // fragment lifecycle always calls onCreate first.
        session = new AppPreferences(getActivity());
        new LookupHelper(getActivity());
        // Bound to the activity here so the request methods only need to set its message before
        // showing it.
        progressDialog = new ProgressDialog(getActivity());
        // The dialog cannot be dismissed by the user; it closes only through hideProgress, which
        // onResult calls first.
        progressDialog.setCancelable(false);
    }

    /**
     * Menu code "13" calls this with "UpdateNo". The update dialog is not opened here; the "Check"
     * branch of onResult opens it once the reply arrives.
     */
    public final void sendMobileUpdate(String request) {
        // Any exception while building or sending the request is caught and logged with the " oRC"
        // suffix instead of reaching the caller.
        try {
            // The network check comes first. When offline, only the warning dialog appears: no
            // progress dialog is shown and nothing is sent.
            if (NetworkUtils.instance.isNetworkAvailable(getActivity())) {

                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                // The progress dialog stays up until onResult calls hideProgress for the reply.
                showProgress();

                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.apiTokenParam, session.getToken());
                params.put(AppConstants.userNameKey, session.getUsername());
                // The request argument is sent under optional1Key. From the menu it is always
                // "UpdateNo".
                params.put(AppConstants.optional1Key, request);

                // The URL is the session domain joined directly to whatsAppPath, so any separator
                // has to be part of one of those two strings.
                ApiRequester.getInstance(getActivity())
                        .request(callback, session.getDomain() + AppConstants.whatsAppPath, params);
            } else {
                // The same offline warning as in logout. It uses the string resources for the
                // title and the text.
                SweetAlertDialog messageDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                messageDialog.setTitleText(getString(R.string.oops));
                messageDialog.setContentText(getString(R.string.network_conn));
                messageDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(TAG + "  oRC");
            ErrorLogger.logException(e);
        }
    }

    /**
     * Unlike sendMobileUpdate, both parameter keys and the URL's middle segment come from the
     * session. The "LOGOUT" branch of onResult finishes the logout.
     */
    public void logout() {
        try {
            // As in sendMobileUpdate, an offline device gets only a warning, and no request is
            // made.
            if (NetworkUtils.instance.isNetworkAvailable(getActivity())) {

                progressDialog.setMessage(AppConstants.pleaseWaitMessage);
                showProgress();

                Map<String, String> params = new HashMap<>();
                // Both pairs come entirely from the session: the api parameter name maps to the
                // api token, and the format name maps to the json file value.
                params.put(session.getApiParam(), session.getApiToken());
                params.put(session.getFormat(), session.getJsonFile());

                // The URL is built by plain concatenation of domain, V5 value and logoutType, with
                // no separators added.
                LogoutApi.getInstance(getActivity()).request(callback, session.getDomain() + session.getV5Value() + AppConstants.logoutType, params);
            } else {
                SweetAlertDialog messageDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                messageDialog.setTitleText(getString(R.string.oops));
                messageDialog.setContentText(getString(R.string.network_conn));
                messageDialog.show();
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * The guard makes repeated calls harmless, which matters because onResult hides the dialog
     * for every reply.
     */
    public final void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The guard stops show from being called on a dialog that is already visible, for example when
     * a second request starts before the first reply arrives.
     */
    public final void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Only the edit and logout views are given this listener, in onCreateView, so any
            // other id falls through and does nothing.
            switch (view.getId()) {

                case R.id.edit:
                    try {
                        startActivity(new Intent(getActivity(), ProfileActivity.class));
                        // Called right after startActivity so the slide-in animation applies to
                        // this transition. The menu handlers repeat this pattern.
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.logout:
                    try {
                        // logout catches its own exceptions, so this inner catch and the outer one
                        // are seldom reached from here.
                        logout();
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

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The view is inflated with attachToRoot false, because the fragment manager adds the
        // returned view to the container itself.
        rootView = layoutInflater.inflate(R.layout.fragment_profile, viewGroup, false);

        nameText = rootView.findViewById(R.id.list_name);
        // Joins the first name and the outlet as "X ( Y )". For example, first name X and outlet Y
        // are shown as "X ( Y )".
        nameText.setText(session.getFirstName() + " ( " + session.getOutlet() + " )");

        numberText = rootView.findViewById(R.id.list_no);
        // This same getUserName value is used as the current number in the update dialog's
        // message.
        numberText.setText(session.getUserName());

        emailText = rootView.findViewById(R.id.list_email);
        emailText.setText(session.getUserEmail());

        versionText = rootView.findViewById(R.id.version);
        versionText.setText(AppConstants.versionPrefix + AppConstants.appVersionName);

        avatarView = rootView.findViewById(R.id.ic_avatars);

        // A non-empty picture path is treated as relative to the session domain. An empty path
        // skips the network and sets the bundled avatar directly.
        if (session.getProfilePicturePath().length() > 0) {
            String imageUrl = session.getDomain() + session.getProfilePicturePath();
            // Picasso loads the image asynchronously, and the placeholder avatar is shown until
            // the load finishes.
            RequestCreator request = Picasso.get().load(imageUrl);
            request.placeholder(R.drawable.ic_avatar);
            request.into(avatarView);
        } else {
            avatarView.setImageResource(R.drawable.ic_avatar);
        }

        // Rows are listed in display order, not code order. The update-mobile item (13) is second,
        // so the row at position 1 carries 13 rather than 1.
        List<ServiceItem> menuItems = new ArrayList<>();

        menuItems.add(new ServiceItem(0, R.drawable.ic_fingerprint, AppConstants.kycUpdateTitle, "0"));
        menuItems.add(new ServiceItem(13, R.drawable.ic_phonelink_setup_black_24dp, getResources().getString(R.string.btn_update_mob), "13"));
        menuItems.add(new ServiceItem(1, R.drawable.ic_notifications_black_24dp, AppConstants.notificationsTitle, "1"));
        menuItems.add(new ServiceItem(2, R.drawable.ic_vpn_key_black_24dp, AppConstants.changePasswordTitle, "2"));
        menuItems.add(new ServiceItem(3, R.drawable.ic_security_black_24dp, AppConstants.currentLoginDevicesTitle, "3"));
        menuItems.add(new ServiceItem(4, R.drawable.ic_help_black_24dp, AppConstants.helpTitle, "4"));
        menuItems.add(new ServiceItem(5, R.drawable.ic_star_black_24dp, AppConstants.rateUsTitle, "5"));
        menuItems.add(new ServiceItem(6, R.drawable.ic_share_black_24dp, AppConstants.shareAppTitle, "6"));
        menuItems.add(new ServiceItem(7, R.drawable.ic_assignment_black_24dp, AppConstants.companyOverviewTitle, "7"));
        menuItems.add(new ServiceItem(8, R.drawable.ic_card_giftcard_black_24dp, AppConstants.offersDealsTitle, "8"));
        menuItems.add(new ServiceItem(9, R.drawable.ic_import_contacts_black_24dp, AppConstants.termsConditionsTitle, "9"));
        menuItems.add(new ServiceItem(10, R.drawable.ic_receipt_black_24dp, AppConstants.privacyPolicyTitle, "10"));
        menuItems.add(new ServiceItem(11, R.drawable.ic_verified_user_black_24dp, AppConstants.refundPolicyTitle, "11"));
        menuItems.add(new ServiceItem(12, R.drawable.ic_live_help_black_24dp, AppConstants.faqsTitle, "12"));

        // The click handler reads from this shared AppCache field, not from the local list.
        // Replacing AppCache.profileMenu elsewhere would change what a tap resolves to.
        AppCache.profileMenu = menuItems;

        // With the fourteen items just added, this branch runs. The recycler, adapter and item-tap
        // listener are set up only inside it.
        if (AppCache.profileMenu.size() > 0) {

            menuRecycler = rootView.findViewById(R.id.more_list);
            menuAdapter = new MenuAdapter(getActivity(), AppCache.profileMenu);
            // Tells the RecyclerView that its own size does not depend on adapter changes, so it
            // can skip some layout passes.
            menuRecycler.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            menuRecycler.setLayoutManager(layoutManager);
            menuRecycler.setItemAnimator(new DefaultItemAnimator());
            menuRecycler.setAdapter(menuAdapter);

            menuRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), menuRecycler, new RecyclerItemClickListener.OnItemClickCallback() {
                @Override
                public void onItemClick(View view, int position) {

                    // The tap position indexes AppCache.profileMenu. A code that matches none of
                    // the branches below does nothing.
                    String id = AppCache.profileMenu.get(position).getCode();

                    if (id.equals("0")) {
                        startActivity(new Intent(getActivity(), KycActivity.class));
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }
                    else if (id.equals("1")) {
                        startActivity(new Intent(getActivity(), NotificationsActivity.class));
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }
                    else if (id.equals("2")) {
                        startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }
                    else if (id.equals("3")) {
                        // Code 3 only shows the coming-soon toast. No screen is opened.
                        Toast.makeText(getActivity(),
                                getResources().getString(R.string.coming_soon),
                                Toast.LENGTH_LONG).show();
                    }
                    else if (id.equals("4")) {
                        startActivity(new Intent(getActivity(), ContactUsActivity.class));
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }
                    else if (id.equals("5")) {
                        // Builds a market: link from the app's own package name.
                        Uri marketUri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);

                        // NO_HISTORY keeps the store screen out of the back stack, and
                        // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(marketIntent);
                        } catch (ActivityNotFoundException e) {
                            // When no app handles market: links, the same package is opened
                            // through the playStoreUrlPrefix web address instead.
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(AppConstants.playStoreUrlPrefix + getActivity().getPackageName())));
                        }
                    }
                    else if (id.equals("6")) {
                        try {
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            // The shared text is shareMessage followed directly by the store web
                            // link for this package.
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage +
                                    Uri.parse(AppConstants.playStoreUrlPrefix + getActivity().getPackageName()));
                            getActivity().startActivity(Intent.createChooser(sharingIntent, "Invite"));
                        } catch (Exception e) {
                            e.printStackTrace();

                            // Any failure while sharing shows a short toast centred on screen
                            // instead of the chooser.
                            Toast toast = Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.something_try), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                    else if (id.equals("7")) {
                        // Codes 7 to 12 all follow this pattern: WebViewActivity receives domain
                        // plus a fixed HTML path under bidKey, and only the path constant differs.
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra(AppConstants.bidKey, getSession(ProfileFragment.this).getDomain() + AppConstants.aboutUsHtmlPath);
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }
                    else if (id.equals("8")) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra(AppConstants.bidKey, getSession(ProfileFragment.this).getDomain() + AppConstants.offersHtmlPath);
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }
                    else if (id.equals("9")) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra(AppConstants.bidKey, getSession(ProfileFragment.this).getDomain() + AppConstants.termsHtmlPath);
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }
                    else if (id.equals("10")) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra(AppConstants.bidKey, getSession(ProfileFragment.this).getDomain() + AppConstants.privacyPolicyHtmlPath);
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }
                    else if (id.equals("11")) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra(AppConstants.bidKey, getSession(ProfileFragment.this).getDomain() + AppConstants.refundPolicyHtmlPath);
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }
                    else if (id.equals("12")) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra(AppConstants.bidKey, getSession(ProfileFragment.this).getDomain() + AppConstants.faqHtmlPath);
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }
                    else if (id.equals("13")) {
                        // Sends only the check request. The dialog that asks for the new number
                        // appears later, from onResult.
                        sendMobileUpdate("UpdateNo");
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));
        }

        // These two buttons are the only views routed to this fragment's onClick.
        rootView.findViewById(R.id.edit).setOnClickListener(this);
        rootView.findViewById(R.id.logout).setOnClickListener(this);

        return rootView;
    }

    /**
     * Opened only from the Check branch of onResult, with the Calling value from the reply.
     * setCancelable(false) means the dialog closes only through Cancel or a valid submit. The
     * transparent window background leaves only the update_no layout visible.
     */
    public final void showUpdateDialog(final String calling) {

        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.update_no);

            ImageView img = dialog.findViewById(R.id.img);
            img.setImageResource(R.drawable.ic_phonelink_setup_black_24dp);

            TextView text = dialog.findViewById(R.id.text);
            text.setText(getResources().getString(R.string.btn_update_mob));

            final EditText input_mob_no = dialog.findViewById(R.id.mob_no);
            final TextView errorinput_mob_no = dialog.findViewById(R.id.errorinputUserName);

            Button btn_cancel = dialog.findViewById(R.id.cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button btn_submit = dialog.findViewById(R.id.btn_submit);
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Input is trimmed before it is checked. Empty input gets the first error, 1
                    // to 9 characters get the second, and 10 or more pass. For example, "98765"
                    // fails with the second error, while "9876543210" is accepted.
                    if (input_mob_no.getText().toString().trim().length() < 1) {
                        errorinput_mob_no.setText(getString(R.string.err_msg_usernamep));
                        errorinput_mob_no.setVisibility(View.VISIBLE);
                    } else if (input_mob_no.getText().toString().trim().length() <= 9) {
                        errorinput_mob_no.setText(getString(R.string.err_v_msg_usernamep));
                        errorinput_mob_no.setVisibility(View.VISIBLE);
                    } else {

                        // The dialog is closed before the link is launched, so it does not stay
                        // behind the opened app.
                        dialog.dismiss();

                        // Calling is used as the prefix, so the link's scheme and target come
                        // entirely from the server value. The request sentence, old number and new
                        // number follow it directly.
                        Uri uri = Uri.parse(calling + "I'm Requesting you to change my mobile number from " + getSession(ProfileFragment.this).getUserName() + " to " + input_mob_no.getText().toString().trim());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // No app may handle the link (or a missing Calling's "0").
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getActivity(), getString(R.string.something_try), Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });

            dialog.show();

        } catch (Exception e) {
            ErrorLogger.log(TAG);
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }


    @Override
    public void onResult(String type, String response) {
        try {
            // Runs before any branching, so the progress dialog closes for every reply type,
            // including ones that later fail to parse.
            hideProgress();

            // Matched case-sensitively against the type string. Each field keeps its "0" default
            // when the reply lacks that key.
            if (type.equals("Check")) {

                JSONObject jsonObject = new JSONObject(response);
                String calling = "0", additionalStatus = "0", remark = "0";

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
                    calling = jsonObject.getString("Calling");
                }

                // The dialog opens only when AdditionalStatus is exactly "true" and Calling is
                // non-empty. For example, {"AdditionalStatus":"true","Calling":""} shows the
                // warning with Remark instead, and a reply without Remark shows "0".
                if (additionalStatus.equals("true") && calling.length() >0) {

                    showUpdateDialog(calling);

                } else {
                    SweetAlertDialog messageDialog = new SweetAlertDialog(
                            getActivity(),
                            SweetAlertDialog.WARNING_TYPE);
                    messageDialog.setTitleText(getString(R.string.oops));
                    messageDialog.setContentText(remark);
                    messageDialog.show();
                }
            }

            else if (type.equals("LOGOUT")) {

                // Saves the logged-out state with zero codes before leaving, so the stored login
                // no longer reflects the previous session.
                session.saveUserLogin(AppConstants.logoutAction, AppConstants.zeroCode, AppConstants.zeroCode);

                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Finishing the host activity after starting LoginActivity means the back button
                // cannot return to this screen.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                // Concatenating "" turns a null response into the text "null" instead of failing.
                Toast.makeText(getActivity(), response + "", Toast.LENGTH_LONG).show();
            }

            else {

                // Any other type string is treated as an error message, and the raw response text
                // is shown in the warning dialog.
                SweetAlertDialog messageDialog = new SweetAlertDialog(
                        getActivity(),
                        SweetAlertDialog.WARNING_TYPE);
                messageDialog.setTitleText(getActivity().getResources().getString(R.string.oops));
                messageDialog.setContentText(response);
                messageDialog.show();
            }

        } catch (Exception e) {
            // A malformed Check reply ends here: the exception is logged and no dialog is shown,
            // while the progress dialog has already been hidden.
            e.printStackTrace();
            ErrorLogger.logException(e);
        }

    }
}
