/*
 * Sends a login or logout request, then reads the server's JSON reply into a large set of user,
 * balance, feature-flag and KYC strings that are persisted through AppPreferences.saveUserSession.
 * A caller gets the shared instance from getInstance and calls login, which stores the listener,
 * mobile, password and action in fields. Volley then calls onResponse or onErrorResponse on this
 * object, and those handlers read the fields back. The reply's statuscode picks the path: SUCCESS
 * stores a full session, LOGINOTP stores one marked "logout" and reports "RESEND", and other codes
 * go straight to the listener.
 */
package app.account;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.logging.ErrorLogger;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.AppConstants;
import app.model.Notice;
import app.prefs.AppPreferences;
import app.listener.ResponseListener;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.cache.AppCache;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginLoader implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "LoginLoader";
    /**
     * Created once by getInstance and shared, so the fields below always describe the most recent
     * login call.
     */
    public static LoginLoader instance;
    /**
     * Static and built from the first Context given to getInstance; it is the store that
     * saveUserSession and saveUserNotices write to.
     */
    public static AppPreferences prefs;
    public RequestQueue requestQueue;
    /**
     * Overwritten by each login, so only the latest caller hears about any reply that arrives
     * afterwards.
     */
    public ResponseListener callback;
    /**
     * action starts as "logout" and is reset from isLogin in every login call; the SUCCESS path
     * passes it to saveUserSession. mobile and password are held only so they can be passed to
     * saveUserSession when the reply comes back.
     */
    public String action = "logout", mobile, password;
    public boolean isLogin = false;
    /**
     * Rebuilt at the start of every onResponse and filled only on the SUCCESS and LOGINOTP paths
     * before being copied into AppCache and the preferences.
     */
    public List<Notice> notices;
    /**
     * Reads "blank" until the first login; afterwards it holds the URL and parameter names that
     * error reports attach.
     */
    public String lastRequest = "blank";
    /**
     * Taken from the constructor of the first instance and kept because saveUserSession needs a
     * Context when the reply arrives.
     */
    public Context context;

    public LoginLoader(Context context) {
        this.context = context;
        requestQueue = RequestManager.getInstance(context).getRequestQueue();
    }

    public static LoginLoader getInstance(Context context) {
        if (instance == null) {
            instance = new LoginLoader(context);
            prefs = new AppPreferences(context);
        }
        return instance;
    }

    /**
     * Puts the version entry into the caller's own map, so a map that is reused keeps that entry.
     * It then records the call state and queues the request. isLogin true gives action "login";
     * false gives "logout".
     */
    public void login(ResponseListener callback, String mobile, String password, boolean isLogin, String url, final Map<String, String> param) {
        param.put(AppConstants.versionKey, AppConstants.appVersionName);
        // Parameter values include the password, so only their names are kept for error reports
        lastRequest = param.keySet().toString();
        // These fields must be set before the request is queued, because onResponse reads them
        // back and has no other way to get the credentials or listener.
        this.callback = callback;
        this.mobile = mobile;
        this.password = password;
        this.isLogin = isLogin;
        if (this.isLogin) {
            action = "login";
        } else {
            action = "logout";
        }
        Request<String> request = new ApiRequest(prefs, url, param, this, this);
        if (AppConstants.debugEnabled)
            Log.e(TAG, url.toString() + param.toString());
        lastRequest = url.toString() + param.keySet().toString();
        // Same policy as the other loaders: one attempt with a 300000 ms (5-minute) timeout and no
        // retry, so a login is never sent twice.
        request.setRetryPolicy(new DefaultRetryPolicy(1000 * 60 * 5, 0, 0.0F));
        requestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                // Turns the HTTP status into a listener message: 404, 500, 503 and 504 each have
                // their own text, and anything else, for example 403, gets
                // internalServerErrorMessage.
                int httpCode = networkResponse != null ? networkResponse.statusCode : 0;
                if (httpCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    callback.onResult("ERROR", AppConstants.resourceNotFoundMessage);
                } else if (httpCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    callback.onResult("ERROR", AppConstants.genericErrorMessage);
                } else if (httpCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                    callback.onResult("ERROR", AppConstants.maintenanceMessage);
                } else if (httpCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    callback.onResult("ERROR", AppConstants.gatewayTimeoutMessage);
                } else {
                    callback.onResult("ERROR", AppConstants.internalServerErrorMessage);
                }

                if (AppConstants.debugEnabled)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                // No HTTP response (timeout, no connection): the one callback for it.
                callback.onResult("ERROR", AppConstants.internalServerErrorMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult("ERROR", AppConstants.internalServerErrorMessage);
        }
        // Runs after every branch and after the catch, so each Volley error is reported exactly
        // once.
        ErrorLogger.logException(new Exception(lastRequest + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // A new list for each reply, so notices from an earlier login never leak into this one
            // even when parsing fails midway.
            notices = new ArrayList<>();
            // The literal replies "null", "" and "[]" count as no answer: the listener gets "ELSE"
            // and the stored session and cache stay as they were.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                // The reply must be a JSON object; an array or plain text throws here and ends in
                // the catch with "ERROR".
                JSONObject jsonObject = new JSONObject(response);
                // Both keys are required, and a missing one also ends in "ERROR". The "status"
                // text is what the listener later shows as its message.
                String statusCode = jsonObject.getString("statuscode");
                String message = jsonObject.getString("status");
                // The comparison is exact and case-sensitive, so for example "success" is not
                // matched and falls to the final else.
                if (statusCode.equals("SUCCESS")) {
                    // Every field below is read with getString, which throws when a key is absent.
                    // One missing key therefore aborts the whole login with "ERROR" and nothing is
                    // saved. A JSON null comes back as the string "null", and numbers or booleans
                    // come back as their text, so every value stays a String.
                    String balance = jsonObject.getString("balance");
                    String dmrBalance = jsonObject.getString("dmrbalance");
                    String lastLogin = jsonObject.getString("lastlogin");
                    String lastActivity = jsonObject.getString("lastactivity");
                    String email = jsonObject.getString("email");
                    String showAd = jsonObject.getString("showad");
                    String addUnitId = jsonObject.getString("addunitid");
                    String enableMobile = jsonObject.getString("enablemobile");
                    // The "enabledth" key is read into enableONPartialMobile; the saveUserSession
                    // call below relies on that variable, not on the key name.
                    String enableONPartialMobile = jsonObject.getString("enabledth");
                    String enableDataCard = jsonObject.getString("enabledatacard");
                    String enablePostpaid = jsonObject.getString("enablepostpaid");
                    String enableElectricity = jsonObject.getString("enableelectricity");
                    String enableGas = jsonObject.getString("enablegas");
                    String enableInsurance = jsonObject.getString("enableinsurance");
                    String enableMoneyTransfer = jsonObject.getString("enablemoneytransferimps");
                    String enableDTHConnection = jsonObject.getString("enabledthconnection");
                    String enableBusBooking = jsonObject.getString("enablebusbooking");
                    String enableUtilities = jsonObject.getString("enableutilities");
                    String enableMicroAtm = jsonObject.getString("enablemicroatm");
                    String enableAeps = jsonObject.getString("enableaeps");
                    String enableHotel = jsonObject.getString("enablehotel");
                    String enableFlight = jsonObject.getString("enableflight");
                    String enableLandline = jsonObject.getString("enablelandline");
                    String enableWaterBill = jsonObject.getString("enablewaterbill");
                    String enablePanCardApplication = jsonObject.getString("enablepancardapplication");
                    String enableJiophoneBooking = jsonObject.getString("enablejiophonebooking");
                    String enableLoan = jsonObject.getString("enableloan");
                    String enableFastag = jsonObject.getString("enablefastag");
                    String enableCableTv = jsonObject.getString("enablecabletv");
                    String enableClubsAndAssociations = jsonObject.getString("enableclubsandassociations");
                    String enableCreditCard = jsonObject.getString("enablecreditcard");
                    String enableEducationFees = jsonObject.getString("enableeducationfees");
                    String enableHealthInsurance = jsonObject.getString("enablehealthinsurance");
                    String enableHospital = jsonObject.getString("enablehospital");
                    String enableHousingSociety = jsonObject.getString("enablehousingsociety");
                    String enableLifeInsurance = jsonObject.getString("enablelifeinsurance");
                    String enableLPGGas = jsonObject.getString("enablelpggas");
                    String enableMunicipalServices = jsonObject.getString("enablemunicipalservices");
                    String enableMunicipalTaxes = jsonObject.getString("enablemunicipaltaxes");
                    String enableMutualFund = jsonObject.getString("enablemutualfund");
                    String enableSubscriptionFees = jsonObject.getString("enablesubscriptionfees");
                    String firstName = jsonObject.getString("firstname");
                    String lastName = jsonObject.getString("lastname");
                    String outletName = jsonObject.getString("outletname");
                    String dob = jsonObject.getString("dob");
                    String role = jsonObject.getString("role");
                    String allowAddBalance = jsonObject.getString("allowaddbalance");
                    String allowReverseBalance = jsonObject.getString("allowreversebalance");
                    String allowRequestPayment = jsonObject.getString("allowrequestpayment");
                    String allowUpdatePaymentRequests = jsonObject.getString("allowupdatepaymentrequests");
                    // Read here but only acted on further down, where it decides whether this
                    // SUCCESS reply is saved at all.
                    String otpStatus = jsonObject.getString("otpstatus");
                    // Read only on this path; the LOGINOTP path passes "0" in the same argument
                    // slot instead.
                    String apiToken = jsonObject.getString("apiToken");
                    String showBackgroundImage = jsonObject.getString("showbackground");
                    String backgroundImagePath = jsonObject.getString("backgroundimagepath");
                    String enableClareImps = jsonObject.getString("enableclareimps");
                    String separateDmrBalance = jsonObject.getString("separatedmrbalance");
                    String iconPath = jsonObject.getString("iconpath");
                    String showCustomerMobileInElectricity = jsonObject.getString("showcustomermobileinelectricity");
                    String enableMembers = jsonObject.getString("enablemembers");
                    String kycAadharNumber = jsonObject.getString("aadhaarnumber");
                    String kycPancardNumber = jsonObject.getString("pancard");
                    String kycGSTINNumber = jsonObject.getString("gstin");
                    String isVerifiedAadhar = jsonObject.getString("isaadharverified");
                    String isVerifiedPan = jsonObject.getString("ispancardverified");
                    String isVerifiedGSTIN = jsonObject.getString("isgstinverified");
                    String aadharFilePath = jsonObject.getString("aadhaarfilepath");
                    String pancardFilePath = jsonObject.getString("pancardfilepath");
                    String validateAadharAndPan = jsonObject.getString("validateaadharandpan");
                    // Counters and targets are kept exactly as received; nothing is parsed as a
                    // number here, so "12" and "12.0" pass through unchanged.
                    String totalSuccess = jsonObject.getString("totalsuccess");
                    String totalFailed = jsonObject.getString("totalfailed");
                    String totalPending = jsonObject.getString("totalpending");
                    String totalRefund = jsonObject.getString("totalrefund");
                    String downlineMasterDistributorPackage = jsonObject.getString("downlinemasterdistpackage");
                    String downlineDistributorPackage = jsonObject.getString("downlinedistributorpackage");
                    String downlineRetailerPackage = jsonObject.getString("downlineretailerpackage");
                    String enabletranservedmr = jsonObject.getString("enabletranservedmr");
                    String enableekoimps = jsonObject.getString("enableekoimps");
                    String allowCreateVendor = jsonObject.getString("allowcreatevendor");
                    String allowCreateDealer = jsonObject.getString("allowcreatedealer");
                    String allowCreateMDealer = jsonObject.getString("allowcreatemdealer");
                    String allowCreateSDealer = jsonObject.getString("allowcreatesdealer");
                    String saleTarget = jsonObject.getString("saletarget");
                    String totalSales = jsonObject.getString("totalsales");
                    String remainingTarget = jsonObject.getString("remainingtarget");
                    String enableCredit = jsonObject.getString("enablecredit");
                    String instantPayDmr = jsonObject.getString("enableinstantpaydmr");
                    String utiusername = jsonObject.getString("utiusername");
                    String utipassword = jsonObject.getString("utipassword");
                    String panBookingID = jsonObject.getString("pancardbookingopcode");
                    String panBookingAmount = jsonObject.getString("pancardbookingamount");
                    String jioBookingID = jsonObject.getString("jiophonebookingopcode");
                    String jioBookingAmount = jsonObject.getString("jiophonebookingamount");
                    String enablePG = jsonObject.getString("enablepg");
                    // Kept as text like the rest; no range or ordering check between the two
                    // amounts is made before they are saved.
                    String pgMinAmt = jsonObject.getString("pgminamt");
                    String pgMaxAmt = jsonObject.getString("pgmaxamt");
                    String razor_key = jsonObject.getString("razorpay_key");
                    String razor_key_dmr = jsonObject.getString("razorpay_key_dmr");
                    String enableKyc = jsonObject.getString("enablekyc");
                    String kycStatus = jsonObject.getString("kycstatus");
                    String kycRemark = jsonObject.getString("kycremark");
                    // Defaults used when the reply has no usable kyc object, so saveUserSession
                    // always receives non-null strings for these seven slots.
                    String kycAadharNo = "";
                    String kycPanNo = "";
                    String kycAadharFront = "";
                    String kycAadharBack = "";
                    String kycPancardPic = "";
                    String kycProfilePic = "";
                    String kycShopPic = "";
                    // The kyc key may be absent or JSON null, and getString on a null value
                    // returns "null", which this check skips. Once the object is present, all
                    // seven keys inside it are required.
                    if (jsonObject.has("kyc") && !jsonObject.getString("kyc").equals("null")) {
                        JSONObject userKycReq = jsonObject.getJSONObject("kyc");
                        kycAadharNo = userKycReq.getString("aadhaarnumber");
                        kycPanNo = userKycReq.getString("pancard");
                        kycAadharFront = userKycReq.getString("aadhaarfilepathfront");
                        kycAadharBack = userKycReq.getString("aadhaarfilepathback");
                        kycPancardPic = userKycReq.getString("pancardfilepath");
                        kycProfilePic = userKycReq.getString("profilepicturepath");
                        kycShopPic = userKycReq.getString("shoppicturepath");
                    }
                    // The notices key must exist as an array. An empty array leaves the list
                    // empty, and for example two entries produce two Notice objects, each needing
                    // "message" and "type".
                    JSONArray lastNoticeJsonArray = jsonObject.getJSONArray("notices");
                    for (int i = 0; i < lastNoticeJsonArray.length(); i++) {
                        JSONObject lastNotice = lastNoticeJsonArray.getJSONObject(i);
                        Notice notice = new Notice();
                        notice.setMessage(lastNotice.getString("message"));
                        notice.setType(lastNotice.getString("type"));
                        notices.add(notice);
                    }
                    // Defaults used when lastrecharge is JSON null: provider, number and status
                    // empty, amount "0.0" and timestamp the string "null". Unlike kyc, the
                    // lastrecharge key itself must exist, or getString throws.
                    String providerName = "";
                    String lastRechargeMn = "";
                    String amt = "0.0";
                    String timestamp = "null";
                    String lastRechargeStatus = "";
                    if (!jsonObject.getString("lastrecharge").equals("null")) {
                        JSONObject lastRecharge = jsonObject.getJSONObject("lastrecharge");
                        providerName = lastRecharge.getString("providername");
                        lastRechargeMn = lastRecharge.getString("mn");
                        amt = lastRecharge.getString("amt");
                        timestamp = lastRecharge.getString("timestamp");
                        lastRechargeStatus = lastRecharge.getString("status");
                    }

                    // Only the exact value "false" leads to saving and notifying. Any other
                    // otpstatus value in a SUCCESS reply ends the method with no callback and
                    // nothing stored.
                    if (otpStatus.equals("false")) {
                        // The arguments are positional and all Strings, so the compiler cannot
                        // catch two swapped values. The order must match
                        // AppPreferences.saveUserSession exactly, and the same list is repeated in
                        // the LOGINOTP branch, so a new field has to be added to both calls at the
                        // same position. The literals "hi" and "" fill fixed slots.
                        prefs.saveUserSession(context, action, mobile, password, balance, lastLogin, lastActivity, email, showAd, addUnitId, apiToken, "hi", firstName, lastName,
                                enableMobile, enablePostpaid, enableONPartialMobile, enableDataCard, enableElectricity, enableGas, enableInsurance,
                                enableMoneyTransfer, enableDTHConnection, enableBusBooking, dob, role, providerName, lastRechargeMn, amt, timestamp,
                                lastRechargeStatus, allowAddBalance, allowReverseBalance, allowRequestPayment, allowUpdatePaymentRequests, showBackgroundImage, backgroundImagePath, enableClareImps, separateDmrBalance, dmrBalance,
                                iconPath, showCustomerMobileInElectricity, enableMembers, kycAadharNumber, kycPancardNumber, kycGSTINNumber, isVerifiedAadhar, isVerifiedPan, isVerifiedGSTIN,
                                aadharFilePath, pancardFilePath, validateAadharAndPan, "", totalSuccess, totalFailed, totalPending, totalRefund, downlineMasterDistributorPackage, downlineDistributorPackage, downlineRetailerPackage,
                                enabletranservedmr, enableekoimps, allowCreateVendor, allowCreateDealer, allowCreateMDealer, allowCreateSDealer, saleTarget, totalSales, remainingTarget, enableCredit, instantPayDmr, enableUtilities, enableMicroAtm, enableAeps,
                                enableHotel, enableFlight, enableLandline, enableWaterBill, outletName, kycAadharNo, kycPanNo, kycAadharFront, kycAadharBack, kycPancardPic, kycProfilePic,
                                kycShopPic, enableKyc, kycStatus, kycRemark, enablePanCardApplication, enableJiophoneBooking, utiusername, utipassword, panBookingID, panBookingAmount, jioBookingID, jioBookingAmount,
                                pgMinAmt, pgMaxAmt, enablePG, razor_key, razor_key_dmr, enableLoan, enableFastag, enableCableTv, enableClubsAndAssociations,
                                enableCreditCard, enableEducationFees, enableHealthInsurance, enableHospital, enableHousingSociety, enableLifeInsurance,
                                enableLPGGas, enableMunicipalServices, enableMunicipalTaxes, enableMutualFund, enableSubscriptionFees);
                        // The notices go into memory and into preferences after the session is
                        // written, so all three reflect the same reply before the listener runs.
                        AppCache.notices = notices;
                        prefs.saveUserNotices(notices);
                        // Passes "SUCCESS" and the server's status text, so the listener can tell
                        // this path from the others by its tag.
                        callback.onResult(statusCode, message);
                    }

                } else if (statusCode.equals("LOGINOTP")) {
                    String balance = jsonObject.getString("balance");
                    String dmrBalance = jsonObject.getString("dmrbalance");
                    String lastLogin = jsonObject.getString("lastlogin");
                    String lastActivity = jsonObject.getString("lastactivity");
                    String email = jsonObject.getString("email");
                    String showAd = jsonObject.getString("showad");
                    String addUnitId = jsonObject.getString("addunitid");
                    String enableMobile = jsonObject.getString("enablemobile");
                    String enableONPartialMobile = jsonObject.getString("enabledth");
                    String enableDataCard = jsonObject.getString("enabledatacard");
                    String enablePostpaid = jsonObject.getString("enablepostpaid");
                    String enableElectricity = jsonObject.getString("enableelectricity");
                    String enableGas = jsonObject.getString("enablegas");
                    String enableInsurance = jsonObject.getString("enableinsurance");
                    String enableMoneyTransfer = jsonObject.getString("enablemoneytransferimps");
                    String enableDTHConnection = jsonObject.getString("enabledthconnection");
                    String enableBusBooking = jsonObject.getString("enablebusbooking");
                    String enableUtilities = jsonObject.getString("enableutilities");
                    String enableMicroAtm = jsonObject.getString("enablemicroatm");
                    String enableAeps = jsonObject.getString("enableaeps");
                    String enableHotel = jsonObject.getString("enablehotel");
                    String enableFlight = jsonObject.getString("enableflight");
                    String enableLandline = jsonObject.getString("enablelandline");
                    String enableWaterBill = jsonObject.getString("enablewaterbill");
                    String enablePanCardApplication = jsonObject.getString("enablepancardapplication");
                    String enableJiophoneBooking = jsonObject.getString("enablejiophonebooking");
                    String enableLoan = jsonObject.getString("enableloan");
                    String enableFastag = jsonObject.getString("enablefastag");
                    String enableCableTv = jsonObject.getString("enablecabletv");
                    String enableClubsAndAssociations = jsonObject.getString("enableclubsandassociations");
                    String enableCreditCard = jsonObject.getString("enablecreditcard");
                    String enableEducationFees = jsonObject.getString("enableeducationfees");
                    String enableHealthInsurance = jsonObject.getString("enablehealthinsurance");
                    String enableHospital = jsonObject.getString("enablehospital");
                    String enableHousingSociety = jsonObject.getString("enablehousingsociety");
                    String enableLifeInsurance = jsonObject.getString("enablelifeinsurance");
                    String enableLPGGas = jsonObject.getString("enablelpggas");
                    String enableMunicipalServices = jsonObject.getString("enablemunicipalservices");
                    String enableMunicipalTaxes = jsonObject.getString("enablemunicipaltaxes");
                    String enableMutualFund = jsonObject.getString("enablemutualfund");
                    String enableSubscriptionFees = jsonObject.getString("enablesubscriptionfees");
                    String firstName = jsonObject.getString("firstname");
                    String lastName = jsonObject.getString("lastname");
                    String outletName = jsonObject.getString("outletname");
                    String dob = jsonObject.getString("dob");
                    String role = jsonObject.getString("role");
                    String allowAddBalance = jsonObject.getString("allowaddbalance");
                    String allowReverseBalance = jsonObject.getString("allowreversebalance");
                    String allowRequestPayment = jsonObject.getString("allowrequestpayment");
                    String allowUpdatePaymentRequests = jsonObject.getString("allowupdatepaymentrequests");
                    // On this path the exact value "true" is the one that leads to saving; any
                    // other value ends the method silently.
                    String otpStatus = jsonObject.getString("otpstatus");
                    String showBackgroundImage = jsonObject.getString("showbackground");
                    String backgroundImagePath = jsonObject.getString("backgroundimagepath");
                    String enableClareImps = jsonObject.getString("enableclareimps");
                    String separateDmrBalance = jsonObject.getString("separatedmrbalance");
                    String iconPath = jsonObject.getString("iconpath");
                    String showCustomerMobileInElectricity = jsonObject.getString("showcustomermobileinelectricity");
                    String enableMembers = jsonObject.getString("enablemembers");
                    String kycAadharNumber = jsonObject.getString("aadhaarnumber");
                    String kycPancardNumber = jsonObject.getString("pancard");
                    String kycGSTINNumber = jsonObject.getString("gstin");
                    String isVerifiedAadhar = jsonObject.getString("isaadharverified");
                    String isVerifiedPan = jsonObject.getString("ispancardverified");
                    String isVerifiedGSTIN = jsonObject.getString("isgstinverified");
                    String aadharFilePath = jsonObject.getString("aadhaarfilepath");
                    String pancardFilePath = jsonObject.getString("pancardfilepath");
                    String validateAadharAndPan = jsonObject.getString("validateaadharandpan");
                    String totalSuccess = jsonObject.getString("totalsuccess");
                    String totalFailed = jsonObject.getString("totalfailed");
                    String totalPending = jsonObject.getString("totalpending");
                    String totalRefund = jsonObject.getString("totalrefund");
                    String downlineMasterDistributorPackage = jsonObject.getString("downlinemasterdistpackage");
                    String downlineDistributorPackage = jsonObject.getString("downlinedistributorpackage");
                    String downlineRetailerPackage = jsonObject.getString("downlineretailerpackage");
                    String enabletranservedmr = jsonObject.getString("enabletranservedmr");
                    String enableekoimps = jsonObject.getString("enableekoimps");
                    String allowCreateVendor = jsonObject.getString("allowcreatevendor");
                    String allowCreateDealer = jsonObject.getString("allowcreatedealer");
                    String allowCreateMDealer = jsonObject.getString("allowcreatemdealer");
                    String allowCreateSDealer = jsonObject.getString("allowcreatesdealer");
                    String saleTarget = jsonObject.getString("saletarget");
                    String totalSales = jsonObject.getString("totalsales");
                    String remainingTarget = jsonObject.getString("remainingtarget");
                    String enableCredit = jsonObject.getString("enablecredit");
                    String instantPayDmr = jsonObject.getString("enableinstantpaydmr");
                    String utiusername = jsonObject.getString("utiusername");
                    String utipassword = jsonObject.getString("utipassword");
                    String panBookingID = jsonObject.getString("pancardbookingopcode");
                    String panBookingAmount = jsonObject.getString("pancardbookingamount");
                    String jioBookingID = jsonObject.getString("jiophonebookingopcode");
                    String jioBookingAmount = jsonObject.getString("jiophonebookingamount");
                    String enablePG = jsonObject.getString("enablepg");
                    String pgMinAmt = jsonObject.getString("pgminamt");
                    String pgMaxAmt = jsonObject.getString("pgmaxamt");
                    String razor_key = jsonObject.getString("razorpay_key");
                    String razor_key_dmr = jsonObject.getString("razorpay_key_dmr");
                    String enableKyc = jsonObject.getString("enablekyc");
                    String kycStatus = jsonObject.getString("kycstatus");
                    String kycRemark = jsonObject.getString("kycremark");
                    String kycAadharNo = "";
                    String kycPanNo = "";
                    String kycAadharFront = "";
                    String kycAadharBack = "";
                    String kycPancardPic = "";
                    String kycProfilePic = "";
                    String kycShopPic = "";
                    // Same optional kyc handling as the SUCCESS path: absent or null leaves the
                    // empty defaults in place.
                    if (jsonObject.has("kyc") && !jsonObject.getString("kyc").equals("null")) {
                        JSONObject userKycReq = jsonObject.getJSONObject("kyc");
                        kycAadharNo = userKycReq.getString("aadhaarnumber");
                        kycPanNo = userKycReq.getString("pancard");
                        kycAadharFront = userKycReq.getString("aadhaarfilepathfront");
                        kycAadharBack = userKycReq.getString("aadhaarfilepathback");
                        kycPancardPic = userKycReq.getString("pancardfilepath");
                        kycProfilePic = userKycReq.getString("profilepicturepath");
                        kycShopPic = userKycReq.getString("shoppicturepath");
                    }
                    JSONArray lastNoticeJsonArray = jsonObject.getJSONArray("notices");
                    for (int i = 0; i < lastNoticeJsonArray.length(); i++) {
                        JSONObject lastNotice = lastNoticeJsonArray.getJSONObject(i);
                        Notice notice = new Notice();
                        notice.setMessage(lastNotice.getString("message"));
                        notice.setType(lastNotice.getString("type"));
                        notices.add(notice);
                    }
                    String providerName = "";
                    String lastRechargeMn = "";
                    String amt = "0.0";
                    String timestamp = "null";
                    String lastRechargeStatus = "";
                    // Same rule as before: the key must exist, and a JSON null value keeps the
                    // defaults above.
                    if (!jsonObject.getString("lastrecharge").equals("null")) {
                        JSONObject lastRecharge = jsonObject.getJSONObject("lastrecharge");
                        providerName = lastRecharge.getString("providername");
                        lastRechargeMn = lastRecharge.getString("mn");
                        amt = lastRecharge.getString("amt");
                        timestamp = lastRecharge.getString("timestamp");
                        lastRechargeStatus = lastRecharge.getString("status");
                    }
                    if (otpStatus.equals("true")) {
                        // Saves with action "logout" and token "0" whatever isLogin was, while
                        // still storing the mobile, password and every other field from this
                        // reply.
                        prefs.saveUserSession(context, "logout", mobile, password, balance, lastLogin, lastActivity, email, showAd, addUnitId, "0", "hi", firstName, lastName,
                                enableMobile, enablePostpaid, enableONPartialMobile, enableDataCard, enableElectricity, enableGas, enableInsurance,
                                enableMoneyTransfer, enableDTHConnection, enableBusBooking, dob, role, providerName, lastRechargeMn, amt, timestamp,
                                lastRechargeStatus, allowAddBalance, allowReverseBalance, allowRequestPayment, allowUpdatePaymentRequests, showBackgroundImage, backgroundImagePath, enableClareImps, separateDmrBalance, dmrBalance,
                                iconPath, showCustomerMobileInElectricity, enableMembers, kycAadharNumber, kycPancardNumber, kycGSTINNumber, isVerifiedAadhar, isVerifiedPan, isVerifiedGSTIN,
                                aadharFilePath, pancardFilePath, validateAadharAndPan, "", totalSuccess, totalFailed, totalPending, totalRefund, downlineMasterDistributorPackage, downlineDistributorPackage, downlineRetailerPackage,
                                enabletranservedmr, enableekoimps, allowCreateVendor, allowCreateDealer, allowCreateMDealer, allowCreateSDealer, saleTarget, totalSales, remainingTarget, enableCredit, instantPayDmr, enableUtilities, enableMicroAtm, enableAeps,
                                enableHotel, enableFlight, enableLandline, enableWaterBill, outletName, kycAadharNo, kycPanNo, kycAadharFront, kycAadharBack, kycPancardPic, kycProfilePic,
                                kycShopPic, enableKyc, kycStatus, kycRemark, enablePanCardApplication, enableJiophoneBooking, utiusername, utipassword, panBookingID, panBookingAmount, jioBookingID, jioBookingAmount,
                                pgMinAmt, pgMaxAmt, enablePG, razor_key, razor_key_dmr, enableLoan, enableFastag, enableCableTv, enableClubsAndAssociations,
                                enableCreditCard, enableEducationFees, enableHealthInsurance, enableHospital, enableHousingSociety, enableLifeInsurance,
                                enableLPGGas, enableMunicipalServices, enableMunicipalTaxes, enableMutualFund, enableSubscriptionFees);
                        AppCache.notices = notices;
                        prefs.saveUserNotices(notices);
                        // Reports "RESEND" rather than the server's "LOGINOTP" tag, together with
                        // the server's status text.
                        callback.onResult("RESEND", message);
                    }
                } else if (statusCode.equals("FAILED")) {
                    // FAILED is passed through under its own tag, together with the server's
                    // status text.
                    callback.onResult(statusCode, message);
                } else {
                    // Any other statuscode is reported as "ERROR", but with the server's own
                    // status text rather than a fixed message.
                    callback.onResult("ERROR", message);
                }
            } else {
                // Reached for the three empty-reply strings checked above.
                callback.onResult("ELSE", "Server not Responding!");
            }
        } catch (Exception e) {
            // Reached by malformed JSON, any missing required key, a non-object value where an
            // object is expected, or a null response.
            callback.onResult("ERROR", "Something wrong happening!!!");
            // The response carries tokens and passwords, so only its length is reported
            ErrorLogger.logException(new Exception(lastRequest + " " + (response == null ? "null" : response.length() + " chars")));
            if (AppConstants.debugEnabled)
                Log.e(TAG, e.toString());
        }
        // Logs only the length of the reply, matching the error report above.
        if (AppConstants.debugEnabled)
            Log.e(TAG, "Response  :: " + (response == null ? "null" : response.length() + " chars"));
    }

}
