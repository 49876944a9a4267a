/*
 * Sends a login request through the shared Volley queue and turns the server's JSON reply into a
 * stored user session plus a status callback. login stores the caller's listener, credentials and
 * login flag in fields, builds an ApiRequest with this object as both success and error listener,
 * and queues it. onResponse and onErrorResponse later read those same fields. A good reply is
 * unpacked key by key into many strings, a notices list and optional KYC and last-recharge blocks,
 * then passed to AppPreferences.saveUserSession and the notices cache before the listener hears
 * the result. Network and parsing failures reach the listener as "ERROR" and go to ErrorLogger
 * together with the text of the last request.
 */
package app.account;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.listener.ResponseListener;
import app.cache.AppCache;
import app.common.AppConstants;
import app.logging.ErrorLogger;
import app.model.Notice;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.prefs.AppPreferences;

/**
 * Registers itself as both the Volley success and error listener, so every reply to a request
 * built in login comes back into onResponse or onErrorResponse on this same instance, where the
 * per-request fields are read.
 */
public class LoginManager implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "LoginManager";

    /**
     * Single shared instance, created on the first getInstance call and reused afterwards.
     */
    public static LoginManager instance;

    /**
     * Queue taken from RequestManager in the constructor; every login request is added here rather
     * than to a private queue.
     */
    public RequestQueue requestQueue;

    /**
     * Context from the first construction, passed to saveUserSession when a reply is stored.
     */
    public Context context;

    /**
     * Static and assigned only inside getInstance, so an instance built with the constructor alone
     * has prefs only if getInstance has already run once.
     */
    public static AppPreferences prefs;

    /**
     * Replaced on every login call, so replies to any request still in flight are delivered to the
     * listener of the most recent call.
     */
    public ResponseListener listener;

    /**
     * Credentials from the latest login call; onResponse writes them into the saved session.
     */
    public String mobile, password;

    /**
     * Either "login" or "logout", chosen from the isLogin flag in login; only the SUCCESS branch
     * of onResponse stores this value.
     */
    public String loginState = "logout";

    /**
     * Copy of the isLogin argument from the latest call; it decides loginState.
     */
    public boolean loggedIn = false;

    /**
     * Rebuilt as a new list at the start of every onResponse, then filled from the reply's notices
     * array.
     */
    public List<Notice> notices;

    /**
     * Holds "blank" until the first login; afterwards the url plus masked parameter text, prefixed
     * to every ErrorLogger report.
     */
    public String lastRequest = "blank";

    /**
     * Keeps the context and takes the shared queue; prefs is not set here, which is why
     * getInstance assigns it.
     */
    public LoginManager(Context context) {
        this.context = context;
        requestQueue = RequestManager.getInstance(context).getRequestQueue();
    }

    /**
     * Lazily creates the instance and prefs together on first use; any context passed on later
     * calls is ignored, because both were already built from the first one.
     */
    public static LoginManager getInstance(Context context) {
        if (instance == null) {
            instance = new LoginManager(context);
            prefs = new AppPreferences(context);
        }
        return instance;
    }

    /**
     * Starts one login request. The listener receives the eventual result, mobile and password are
     * stored for the session save, isLogin picks the stored login state, and url and params form
     * the ApiRequest. The params map is changed in place, and nothing is returned; the outcome
     * arrives only through the listener.
     */
    public void login(final ResponseListener listener, final String mobile, final String password, final boolean isLogin, final String url, final Map<String, String> params) {

        // Puts the app version into the caller's own map, so the version travels with every login
        // and the entry stays in that map after the call returns.
        params.put(AppConstants.versionKey, AppConstants.appVersionName);

        // Masking is done on a copy before anything is stored, so the text kept in lastRequest,
        // and later sent to ErrorLogger, shows "****" in place of the password value.
        String paramsText = describeParams(params, password);
        lastRequest = paramsText;
        // These fields must be set before the request is queued, because the response callbacks
        // read listener, mobile, password and loginState rather than values captured with the
        // request.
        this.listener = listener;
        this.mobile = mobile;
        this.password = password;
        this.loggedIn = isLogin;

        // Example: isLogin true stores "login" and isLogin false stores "logout"; no other value
        // is ever assigned here.
        if (loggedIn)
            this.loginState = "login";
        else
            this.loginState = "logout";

        // The ApiRequest receives prefs together with this object in both listener slots, so
        // success and failure both return to this class.
        Request<String> jsObjRequest = new ApiRequest(prefs, url, params,
                this, this);

        if (AppConstants.debugEnabled)
            Log.e(TAG, url.toString() + params.toString());

        // Overwrites the earlier value with the url followed by the masked map text, for example
        // the url followed by {mobile=..., pwd=****}.
        lastRequest = url.toString() + paramsText;

        // A 300000 ms timeout (five minutes), zero retries and a 0.0 backoff multiplier mean one
        // attempt only; a slow server is waited on for up to five minutes before onErrorResponse
        // fires.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                0,
                0.0F));

        // Queued last, after every field the callbacks depend on has been set.
        requestQueue.add(jsObjRequest);

    }

    /**
     * Builds a printable form of the parameters with any value equal to the password replaced by
     * "****". Matching is by value, not key, so every entry holding that exact text is masked.
     */
    private static String describeParams(Map<String, String> params, String password) {
        // Copying keeps the caller's map unchanged, and LinkedHashMap keeps the iteration order of
        // params in the printed text.
        Map<String, String> copy = new LinkedHashMap<>(params);
        // A null or empty password skips masking entirely; without the empty check, a blank
        // password would turn every empty parameter value into "****".
        if (password != null && !password.isEmpty()) {
            for (Map.Entry<String, String> entry : copy.entrySet()) {
                // Example: with password "abc" and params {mobile=x, pass=abc, pin=abc}, both pass
                // and pin become "****" while mobile stays x.
                if (password.equals(entry.getValue())) {
                    entry.setValue("****");
                }
            }
        }
        // Standard map text form, such as {mobile=x, pass=****}, which login appends to the url.
        return copy.toString();
    }

    /**
     * Turns a Volley failure into one "ERROR" callback with a message chosen from the HTTP status,
     * then always reports the failure with lastRequest to ErrorLogger.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;

            // Only a failure that carries an HTTP response with a body reaches the status-code
            // mapping; any other failure takes the else branch.
            if (networkResponse != null && networkResponse.data != null) {
                // Example: status 503 gives maintenanceMessage and 504 gives
                // gatewayTimeoutMessage, while a code with no case, such as 401, falls to the
                // default internalServerErrorMessage.
                switch (networkResponse != null ? networkResponse.statusCode : 0) {
                    case 404:
                        listener.onResult("ERROR",
                                AppConstants.resourceNotFoundMessage);
                        break;
                    case 500:
                        listener.onResult("ERROR",
                                AppConstants.genericErrorMessage);
                        break;
                    case 503:
                        listener.onResult("ERROR",
                                AppConstants.maintenanceMessage);
                        break;
                    case 504:
                        listener.onResult("ERROR",
                                AppConstants.gatewayTimeoutMessage);
                        break;
                    default:
                        listener.onResult("ERROR",
                                AppConstants.internalServerErrorMessage);
                        break;
                }

                // Debug-only log of the Volley message after the listener has already been told.
                if (AppConstants.debugEnabled)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                // No HTTP response (timeout, no connection): the one callback for it.
                listener.onResult("ERROR",
                        AppConstants.internalServerErrorMessage);
            }
        } catch (Exception e) {
            // Any exception inside the mapping is printed and still ends in the generic
            // server-error message for the listener.
            e.printStackTrace();
            listener.onResult("ERROR",
                    AppConstants.internalServerErrorMessage);
        }
        // Runs on every path, including after the catch, so each failure is logged once with the
        // request text that caused it.
        ErrorLogger.log(new Exception(lastRequest+" "+error.toString()));
    }

    /**
     * Parses the reply and calls the listener with the server's code and status text. SUCCESS and
     * LOGINOTP replies are also saved to preferences and to the notices cache, but only when
     * otpstatus holds the value that branch expects.
     */
    @Override
    public void onResponse(String response) {


        try {
            // A new list per reply means notices from an earlier login are never carried into this
            // one, and AppCache receives exactly this reply's list.
            notices = new ArrayList<>();

            // These three bodies count as no answer and produce "ELSE" with a fixed message;
            // nothing is parsed or stored for them.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                listener.onResult("ELSE",
                        "Server not Responding!");

            }else {
                // A body that is not a JSON object throws here and ends in the catch block with
                // "ERROR".
                JSONObject result = new JSONObject(response);
                // Both keys are required; getString throws when a key is missing, which sends the
                // whole reply to the catch block.
                String statusCode = result.getString("statuscode");
                String status = result.getString("status");

                // Every key read in this branch is required, and the save comes after all reads,
                // so a single missing key stops the save entirely and no partial session is
                // stored.
                if (statusCode.equals("SUCCESS")) {
                    String balance = result.getString("balance");
                    String dmrBalance = result.getString("dmrbalance");
                    String lastLogin = result.getString("lastlogin");
                    String lastActivity = result.getString("lastactivity");
                    String email = result.getString("email");
                    String showAd = result.getString("showad");
                    String addUnitId = result.getString("addunitid");
                    String enableMobile = result.getString("enablemobile");
                    String enableDth = result.getString("enabledth");
                    String enableDataCard = result.getString("enabledatacard");
                    String enablePostpaid = result.getString("enablepostpaid");
                    String enableElect = result.getString("enableelectricity");
                    String enableGas = result.getString("enablegas");
                    String enableInsurance = result.getString("enableinsurance");
                    String enableMoneyTransferImps = result.getString("enablemoneytransferimps");
                    String enableDthConnection = result.getString("enabledthconnection");
                    String enableBusBooking = result.getString("enablebusbooking");
                    String enableUtilities = result.getString("enableutilities");
                    String enableMicroAtm = result.getString("enablemicroatm");
                    String enableAeps = result.getString("enableaeps");
                    String enableHotel = result.getString("enablehotel");
                    String enableFlight = result.getString("enableflight");
                    String enableLandline = result.getString("enablelandline");
                    String enableWaterBill = result.getString("enablewaterbill");

                    String enablePanCardApplication = result.getString("enablepancardapplication");
                    String enableJioPhoneBooking = result.getString("enablejiophonebooking");

                    /*Utility Services*/
                    String enableLoan = result.getString("enableloan");
                    String enableFastag = result.getString("enablefastag");
                    String enableCableTv = result.getString("enablecabletv");
                    String enableClubsAndAssociations = result.getString("enableclubsandassociations");
                    String enableCreditCard = result.getString("enablecreditcard");
                    String enableEducationFees = result.getString("enableeducationfees");
                    String enableHealthInsurance = result.getString("enablehealthinsurance");
                    String enableHospital = result.getString("enablehospital");
                    String enableHousingSociety = result.getString("enablehousingsociety");
                    String enableLifeInsurance = result.getString("enablelifeinsurance");
                    String enableLpgGas = result.getString("enablelpggas");
                    String enableMunicipalServices = result.getString("enablemunicipalservices");
                    String enableMunicipalTaxes = result.getString("enablemunicipaltaxes");
                    String enableMutualFund = result.getString("enablemutualfund");
                    String enableSubscriptionFees = result.getString("enablesubscriptionfees");

                    String firstName = result.getString("firstname");
                    String lastName = result.getString("lastname");
                    String outletName = result.getString("outletname");
                    String dob = result.getString("dob");
                    String role = result.getString("role");
                    String allowAddBalance = result.getString("allowaddbalance");
                    String allowReverseBalance = result.getString("allowreversebalance");
                    String allowRequestPayment = result.getString("allowrequestpayment");
                    String allowUpdatePaymentRequests = result.getString("allowupdatepaymentrequests");
                    String otpStatus = result.getString("otpstatus");
                    // Token read only in this branch; the LOGINOTP branch stores "0" in its place.
                    String apiToken = result.getString("apiToken");
                    String showBackground = result.getString("showbackground");
                    String backgroundImagePath = result.getString("backgroundimagepath");
                    String enableClareImps = result.getString("enableclareimps");
                    String separateDmrBalance = result.getString("separatedmrbalance");
                    String iconPath = result.getString("iconpath");

                    String showCustomerMobileInElectricity = result.getString("showcustomermobileinelectricity");
                    String enableMembers = result.getString("enablemembers");

                    String aadharNumber = result.getString("aadhaarnumber");
                    String panCard = result.getString("pancard");
                    String gstin = result.getString("gstin");
                    String isAadharVerified = result.getString("isaadharverified");
                    String isPanCardVerified = result.getString("ispancardverified");
                    String isGstinVerified = result.getString("isgstinverified");
                    String aadharFilePath = result.getString("aadhaarfilepath");
                    String panCardFilePath = result.getString("pancardfilepath");
                    String validateAadharAndPan = result.getString("validateaadharandpan");
                    String totalSuccess = result.getString("totalsuccess");
                    String totalFailed = result.getString("totalfailed");
                    String totalPending = result.getString("totalpending");
                    String totalRefund = result.getString("totalrefund");
                    String downlineMasterDistPackage = result.getString("downlinemasterdistpackage");
                    String downlineDistributorPackage = result.getString("downlinedistributorpackage");
                    String downlineRetailerPackage = result.getString("downlineretailerpackage");
                    String enableTranservedMr = result.getString("enabletranservedmr");
                    String enableEkoImps = result.getString("enableekoimps");
                    String allowCreateVendor = result.getString("allowcreatevendor");
                    String allowCreateDealer = result.getString("allowcreatedealer");
                    String allowCreateMDealer = result.getString("allowcreatemdealer");
                    String allowCreateSDealer = result.getString("allowcreatesdealer");
                    String saleTarget = result.getString("saletarget");
                    String totalSales = result.getString("totalsales");
                    String remainingTarget = result.getString("remainingtarget");
                    String enableCredit = result.getString("enablecredit");
                    String enableInstantPayDmr = result.getString("enableinstantpaydmr");

                    String utiUsername = result.getString("utiusername");
                    String utiPassword = result.getString("utipassword");
                    String panCardBookingOpCode = result.getString("pancardbookingopcode");
                    String panCardBookingAmount = result.getString("pancardbookingamount");
                    String jioPhoneBookingOpCode = result.getString("jiophonebookingopcode");
                    String jioPhoneBookingAmount = result.getString("jiophonebookingamount");

                    String enablePg = result.getString("enablepg");
                    String pgMinAmt = result.getString("pgminamt");
                    String pgMaxAmt = result.getString("pgmaxamt");
                    String razorpayKey = result.getString("razorpay_key");
                    String razorpayKeyDmr = result.getString("razorpay_key_dmr");

                    String enableKyc = result.getString("enablekyc");
                    String kycStatus = result.getString("kycstatus");
                    String kycRemark = result.getString("kycremark");
                    // Empty defaults stay in place when the reply has no kyc key or kyc is null.
                    String kycAadhaarNumber = "";
                    String kycPanCard = "";
                    String kycAadhaarFilePathFront = "";
                    String kycAadhaarFilePathBack = "";
                    String kycPanCardFilePath = "";
                    String kycProfilePicturePath = "";
                    String kycShopPicturePath = "";

                    // getString returns the text "null" for a JSON null, so the second check lets
                    // getJSONObject run only on a real value; a non-object value there still
                    // throws into the catch block.
                    if (result.has("kyc")) {
                        if (!result.getString("kyc").equals("null")) {
                            JSONObject kyc = result.getJSONObject("kyc");
                            kycAadhaarNumber = kyc.getString("aadhaarnumber");
                            kycPanCard = kyc.getString("pancard");
                            kycAadhaarFilePathFront = kyc.getString("aadhaarfilepathfront");
                            kycAadhaarFilePathBack = kyc.getString("aadhaarfilepathback");
                            kycPanCardFilePath = kyc.getString("pancardfilepath");
                            kycProfilePicturePath = kyc.getString("profilepicturepath");
                            kycShopPicturePath = kyc.getString("shoppicturepath");

                        }
                    }

                    // The notices key is required; an empty array leaves the list empty but still
                    // stores and caches it.
                    JSONArray noticesArray = result.getJSONArray("notices");

                    for (int i = 0; i < noticesArray.length(); i++) {
                        JSONObject object = noticesArray.getJSONObject(i);
                        // One Notice per array entry, in array order, each needing both a message
                        // and a type key.
                        Notice notice = new Notice();
                        notice.setMessage(object.getString("message"));
                        notice.setType(object.getString("type"));
                        notices.add(notice);

                    }

                    // lastrecharge is required, but may be JSON null, which getString reads back
                    // as "null".
                    String lastRecharge = result.getString("lastrecharge");
                    String providername = "";
                    String mn = "";
                    // Defaults used when there is no last recharge: amount "0.0", timestamp the
                    // text "null" and empty provider, number and status.
                    String amt = "0.0";
                    String timestamp = "null";
                    String lastRechargeStatus = "";

                    if (!lastRecharge.equals("null")) {
                        JSONObject object = result.getJSONObject("lastrecharge");
                        providername = object.getString("providername");
                        mn = object.getString("mn");
                        amt = object.getString("amt");
                        timestamp = object.getString("timestamp");
                        lastRechargeStatus = object.getString("status");
                    }


                    // The session is stored and the listener called only when otpstatus reads
                    // exactly "false"; loginState from the login call decides the stored state.
                    if (otpStatus.equals("false")) {
                        prefs.saveUserSession(context, loginState, mobile, password,
                                balance, lastLogin, lastActivity, email, showAd, addUnitId, apiToken, "hi",
                                firstName, lastName, enableMobile, enablePostpaid, enableDth, enableDataCard, enableElect, enableGas,
                                enableInsurance, enableMoneyTransferImps, enableDthConnection, enableBusBooking, dob, role,
                                providername, mn, amt, timestamp, lastRechargeStatus,
                                allowAddBalance, allowReverseBalance, allowRequestPayment, allowUpdatePaymentRequests, showBackground, backgroundImagePath,
                                enableClareImps, separateDmrBalance, dmrBalance, iconPath, showCustomerMobileInElectricity, enableMembers,
                                aadharNumber, panCard, gstin, isAadharVerified, isPanCardVerified, isGstinVerified,
                                aadharFilePath, panCardFilePath, validateAadharAndPan, "",
                                totalSuccess, totalFailed, totalPending, totalRefund, downlineMasterDistPackage, downlineDistributorPackage,
                                downlineRetailerPackage, enableTranservedMr, enableEkoImps, allowCreateVendor, allowCreateDealer, allowCreateMDealer,
                                allowCreateSDealer, saleTarget, totalSales, remainingTarget, enableCredit, enableInstantPayDmr,
                                enableUtilities, enableMicroAtm, enableAeps, enableHotel, enableFlight, enableLandline, enableWaterBill,
                                outletName, kycAadhaarNumber, kycPanCard, kycAadhaarFilePathFront, kycAadhaarFilePathBack, kycPanCardFilePath,
                                kycProfilePicturePath, kycShopPicturePath, enableKyc, kycStatus, kycRemark,
                                enablePanCardApplication, enableJioPhoneBooking, utiUsername, utiPassword,
                                panCardBookingOpCode, panCardBookingAmount, jioPhoneBookingOpCode, jioPhoneBookingAmount, pgMinAmt,
                                pgMaxAmt, enablePg, razorpayKey, razorpayKeyDmr,
                                enableLoan, enableFastag, enableCableTv, enableClubsAndAssociations, enableCreditCard, enableEducationFees,
                                enableHealthInsurance, enableHospital, enableHousingSociety, enableLifeInsurance, enableLpgGas, enableMunicipalServices,
                                enableMunicipalTaxes, enableMutualFund, enableSubscriptionFees);

                        // The cache and preferences are written before the listener call, so code
                        // run from the listener already sees the new session and notices.
                        AppCache.notices = notices;
                        prefs.saveUserNotices(notices);
                        // Passes "SUCCESS" and the server's status text to the caller.
                        listener.onResult(statusCode, status);


                    }

                } else if (statusCode.equals("LOGINOTP")) {
                    // OTP still pending: details are stored in the logged-out state without an API token
                    String balance = result.getString("balance");
                    // This branch reads the same keys as SUCCESS except apiToken, and again any
                    // missing key ends in the catch block before anything is saved.
                    String dmrBalance = result.getString("dmrbalance");
                    String lastLogin = result.getString("lastlogin");
                    String lastActivity = result.getString("lastactivity");
                    String email = result.getString("email");
                    String showAd = result.getString("showad");
                    String addUnitId = result.getString("addunitid");
                    String enableMobile = result.getString("enablemobile");
                    String enableDth = result.getString("enabledth");
                    String enableDataCard = result.getString("enabledatacard");
                    String enablePostpaid = result.getString("enablepostpaid");
                    String enableElect = result.getString("enableelectricity");
                    String enableGas = result.getString("enablegas");
                    String enableInsurance = result.getString("enableinsurance");
                    String enableMoneyTransferImps = result.getString("enablemoneytransferimps");
                    String enableDthConnection = result.getString("enabledthconnection");
                    String enableBusBooking = result.getString("enablebusbooking");

                    String enableUtilities = result.getString("enableutilities");
                    String enableMicroAtm = result.getString("enablemicroatm");
                    String enableAeps = result.getString("enableaeps");
                    String enableHotel = result.getString("enablehotel");
                    String enableFlight = result.getString("enableflight");
                    String enableLandline = result.getString("enablelandline");
                    String enableWaterBill = result.getString("enablewaterbill");

                    String enablePanCardApplication = result.getString("enablepancardapplication");
                    String enableJioPhoneBooking = result.getString("enablejiophonebooking");

                    /*Utility Services*/
                    String enableLoan = result.getString("enableloan");
                    String enableFastag = result.getString("enablefastag");
                    String enableCableTv = result.getString("enablecabletv");
                    String enableClubsAndAssociations = result.getString("enableclubsandassociations");
                    String enableCreditCard = result.getString("enablecreditcard");
                    String enableEducationFees = result.getString("enableeducationfees");
                    String enableHealthInsurance = result.getString("enablehealthinsurance");
                    String enableHospital = result.getString("enablehospital");
                    String enableHousingSociety = result.getString("enablehousingsociety");
                    String enableLifeInsurance = result.getString("enablelifeinsurance");
                    String enableLpgGas = result.getString("enablelpggas");
                    String enableMunicipalServices = result.getString("enablemunicipalservices");
                    String enableMunicipalTaxes = result.getString("enablemunicipaltaxes");
                    String enableMutualFund = result.getString("enablemutualfund");
                    String enableSubscriptionFees = result.getString("enablesubscriptionfees");

                    String firstName = result.getString("firstname");
                    String lastName = result.getString("lastname");
                    String outletName = result.getString("outletname");
                    String dob = result.getString("dob");
                    String role = result.getString("role");
                    String allowAddBalance = result.getString("allowaddbalance");
                    String allowReverseBalance = result.getString("allowreversebalance");
                    String allowRequestPayment = result.getString("allowrequestpayment");
                    String allowUpdatePaymentRequests = result.getString("allowupdatepaymentrequests");
                    // In this branch the save below runs only when otpstatus reads exactly "true".
                    String otpStatus = result.getString("otpstatus");
                    String showBackground = result.getString("showbackground");
                    String backgroundImagePath = result.getString("backgroundimagepath");
                    String enableClareImps = result.getString("enableclareimps");
                    String separateDmrBalance = result.getString("separatedmrbalance");
                    String iconPath = result.getString("iconpath");

                    String showCustomerMobileInElectricity = result.getString("showcustomermobileinelectricity");
                    String enableMembers = result.getString("enablemembers");

                    String aadharNumber = result.getString("aadhaarnumber");
                    String panCard = result.getString("pancard");
                    String gstin = result.getString("gstin");
                    String isAadharVerified = result.getString("isaadharverified");
                    String isPanCardVerified = result.getString("ispancardverified");
                    String isGstinVerified = result.getString("isgstinverified");
                    String aadharFilePath = result.getString("aadhaarfilepath");
                    String panCardFilePath = result.getString("pancardfilepath");
                    String validateAadharAndPan = result.getString("validateaadharandpan");
                    String totalSuccess = result.getString("totalsuccess");
                    String totalFailed = result.getString("totalfailed");
                    String totalPending = result.getString("totalpending");
                    String totalRefund = result.getString("totalrefund");
                    String downlineMasterDistPackage = result.getString("downlinemasterdistpackage");
                    String downlineDistributorPackage = result.getString("downlinedistributorpackage");
                    String downlineRetailerPackage = result.getString("downlineretailerpackage");
                    String enableTranservedMr = result.getString("enabletranservedmr");
                    String enableEkoImps = result.getString("enableekoimps");
                    String allowCreateVendor = result.getString("allowcreatevendor");
                    String allowCreateDealer = result.getString("allowcreatedealer");
                    String allowCreateMDealer = result.getString("allowcreatemdealer");
                    String allowCreateSDealer = result.getString("allowcreatesdealer");
                    String saleTarget = result.getString("saletarget");
                    String totalSales = result.getString("totalsales");
                    String remainingTarget = result.getString("remainingtarget");
                    String enableCredit = result.getString("enablecredit");
                    String enableInstantPayDmr = result.getString("enableinstantpaydmr");

                    String utiUsername = result.getString("utiusername");
                    String utiPassword = result.getString("utipassword");
                    String panCardBookingOpCode = result.getString("pancardbookingopcode");
                    String panCardBookingAmount = result.getString("pancardbookingamount");
                    String jioPhoneBookingOpCode = result.getString("jiophonebookingopcode");
                    String jioPhoneBookingAmount = result.getString("jiophonebookingamount");

                    String enablePg = result.getString("enablepg");
                    String pgMinAmt = result.getString("pgminamt");
                    String pgMaxAmt = result.getString("pgmaxamt");
                    String razorpayKey = result.getString("razorpay_key");
                    String razorpayKeyDmr = result.getString("razorpay_key_dmr");

                    String enableKyc = result.getString("enablekyc");
                    String kycStatus = result.getString("kycstatus");
                    String kycRemark = result.getString("kycremark");
                    String kycAadhaarNumber = "";
                    String kycPanCard = "";
                    String kycAadhaarFilePathFront = "";
                    String kycAadhaarFilePathBack = "";
                    String kycPanCardFilePath = "";
                    String kycProfilePicturePath = "";
                    String kycShopPicturePath = "";

                    // Same KYC rule as the SUCCESS branch: absent or null kyc keeps the empty
                    // defaults.
                    if (result.has("kyc")) {
                        if (!result.getString("kyc").equals("null")) {
                            JSONObject kyc = result.getJSONObject("kyc");
                            kycAadhaarNumber = kyc.getString("aadhaarnumber");
                            kycPanCard = kyc.getString("pancard");
                            kycAadhaarFilePathFront = kyc.getString("aadhaarfilepathfront");
                            kycAadhaarFilePathBack = kyc.getString("aadhaarfilepathback");
                            kycPanCardFilePath = kyc.getString("pancardfilepath");
                            kycProfilePicturePath = kyc.getString("profilepicturepath");
                            kycShopPicturePath = kyc.getString("shoppicturepath");

                        }
                    }

                    // Notices are required here too and fill the same fresh list.
                    JSONArray noticesArray = result.getJSONArray("notices");

                    for (int i = 0; i < noticesArray.length(); i++) {
                        JSONObject object = noticesArray.getJSONObject(i);
                        Notice notice = new Notice();
                        notice.setMessage(object.getString("message"));
                        notice.setType(object.getString("type"));
                        notices.add(notice);

                    }

                    // Same handling as SUCCESS: JSON null leaves the amount at "0.0" and the
                    // timestamp at the text "null".
                    String lastRecharge = result.getString("lastrecharge");
                    String providername = "";
                    String mn = "";
                    String amt = "0.0";
                    String timestamp = "null";
                    String lastRechargeStatus = "";

                    if (!lastRecharge.equals("null")) {
                        JSONObject object = result.getJSONObject("lastrecharge");
                        providername = object.getString("providername");
                        mn = object.getString("mn");
                        amt = object.getString("amt");
                        timestamp = object.getString("timestamp");
                        lastRechargeStatus = object.getString("status");
                    }


                    // Here the isLogin flag given to login has no effect: the stored state is
                    // always "logout" and the token "0", while credentials and profile fields are
                    // still saved.
                    if (otpStatus.equals("true")) {
                        prefs.saveUserSession(context, "logout",
                                mobile, password, balance, lastLogin, lastActivity, email,
                                showAd, addUnitId, "0", "hi", firstName, lastName, enableMobile, enablePostpaid,
                                enableDth, enableDataCard, enableElect, enableGas, enableInsurance, enableMoneyTransferImps,
                                enableDthConnection, enableBusBooking, dob, role, providername, mn, amt, timestamp, lastRechargeStatus,
                                allowAddBalance, allowReverseBalance, allowRequestPayment, allowUpdatePaymentRequests, showBackground, backgroundImagePath,
                                enableClareImps, separateDmrBalance, dmrBalance, iconPath, showCustomerMobileInElectricity,
                                enableMembers, aadharNumber, panCard, gstin, isAadharVerified, isPanCardVerified, isGstinVerified,
                                aadharFilePath, panCardFilePath, validateAadharAndPan, "",
                                totalSuccess, totalFailed, totalPending, totalRefund, downlineMasterDistPackage, downlineDistributorPackage,
                                downlineRetailerPackage, enableTranservedMr, enableEkoImps, allowCreateVendor, allowCreateDealer, allowCreateMDealer,
                                allowCreateSDealer, saleTarget, totalSales, remainingTarget, enableCredit, enableInstantPayDmr,
                                enableUtilities, enableMicroAtm, enableAeps, enableHotel, enableFlight, enableLandline, enableWaterBill,
                                outletName, kycAadhaarNumber, kycPanCard, kycAadhaarFilePathFront, kycAadhaarFilePathBack, kycPanCardFilePath,
                                kycProfilePicturePath, kycShopPicturePath, enableKyc, kycStatus, kycRemark,
                                enablePanCardApplication, enableJioPhoneBooking, utiUsername, utiPassword,
                                panCardBookingOpCode, panCardBookingAmount, jioPhoneBookingOpCode, jioPhoneBookingAmount, pgMinAmt,
                                pgMaxAmt, enablePg, razorpayKey, razorpayKeyDmr,
                                enableLoan, enableFastag, enableCableTv, enableClubsAndAssociations, enableCreditCard, enableEducationFees,
                                enableHealthInsurance, enableHospital, enableHousingSociety, enableLifeInsurance, enableLpgGas, enableMunicipalServices,
                                enableMunicipalTaxes, enableMutualFund, enableSubscriptionFees);
                        // Notices are cached and saved before the listener hears "LOGINOTP" with
                        // the server's status text.
                        AppCache.notices = notices;
                        prefs.saveUserNotices(notices);
                        listener.onResult(statusCode, status);

                    }

                } else if (statusCode.equals("FAILED")) {
                    // A FAILED reply is passed through unchanged and nothing is saved; AppCache
                    // keeps whatever notices it held before.
                    listener.onResult(statusCode, status);
                } else {
                    // Any other code, for example an unrecognised value such as "PENDING", reaches
                    // the listener as "ERROR" but keeps the server's own status text.
                    listener.onResult("ERROR", status);

                }
            }
        } catch (Exception e) {
           // Any exception from parsing, a missing key or the save gives the listener a fixed
           // message, and ErrorLogger gets lastRequest with the exception text.
           listener.onResult("ERROR", "Something wrong happening!!!");
            ErrorLogger.log(new Exception(lastRequest+" "+e.toString()));
            if(AppConstants.debugEnabled)
            Log.e(TAG, e.toString());
        }

        // The raw reply is logged after handling on every path, whether parsing worked or not.
        if(AppConstants.debugEnabled)
            if (AppConstants.debugEnabled)
                Log.e(TAG, "Response  :: " + response);

    }
}
