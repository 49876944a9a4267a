package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import app.common.AppConstants;
import app.core.model.PaymentMode;
import app.data.json.JsonConverter;
import app.support.logging.AppLogger;
import java.util.List;
import org.json.JSONObject;

/**
 * Holds the app's saved settings across several SharedPreferences files. Almost every value lives
 * in a static field, so all instances share the same copy. Each save writes both the static field
 * and one or more preference keys.
 */
public class AppPreferences {

    /**
     * These are static, so the "this." assignments in the save methods change the value for every
     * instance, not just the one the method was called on.
     */
    public static String kycStatus, kycDocs, consumedLimit, remainingLimit, appVersion, ipayVerified;

    // Keys of the Ipay settings saved from the server response
    public static String ipayWsKey = "IPAY_WS";
    public static String ipayRemitterDetailsKey = "IPAY_REMITTER_DETAILS";
    public static String ipayRemitterKey = "IPAY_REMITTER";
    public static String ipayRemitterResendOtpKey = "IPAY_REMITTER_RESENDOTP";
    public static String ipayRemitterValidate = "IPAY_REMITTER_VALIDATE";
    public static String bankKey = "IPAY_GET_BANK";
    public static String beneficiaryRegisterKey = "IPAY_BENEFICIARY_REGISTER";
    public static String beneficiaryResendOtpKey = "IPAY_BENEFICIARY_RESEND_OTP";
    public static String beneficiaryRegisterValidateKey = "IPAY_BENEFICIARY_REGISTER_VALIDATE";
    public static String ipayRecharge = "IPAY_RECHARGE";
    public static String ipayRechargeKey = "IPAY_RECHARGE_IPAY";
    public static String ipayBeneficiaryRemoveKey = "IPAY_BENEFICIARY_REMOVE";
    public static String ipayBeneficiaryRemoveValidateKey = "IPAY_BENEFICIARY_REMOVE_VALIDATE";
    public static String ipayGetHistory = "IPAY_GET_HISTORY";
    public static String ipayBankDetailsKey = "IPAY_BANK_DETAILS";
    public static String ipayKycRemitterKey = "IPAY_KYC_REMITTER";
    public static String ipayKycRemitterValidateKey = "IPAY_KYC_REMITTER_VALIDATE";
    public static String ipayMobileKey = "PARAM_IPAY_MOBILE";
    public static String ipayNameKey = "PARAM_IPAY_NAME";
    public static String ipaySurnameKey = "PARAM_IPAY_SURNAME";
    public static String ipayPincodeParam = "PARAM_IPAY_PINCODE";
    public static String ipayBeneficiaryIdKey = "PARAM_IPAY_BENEFICIARY_ID";
    public static String ipayRemitterIdParam = "PARAM_IPAY_REMITTER_ID";
    public static String ipayBeneficiaryNameParam = "PARAM_IPAY_BENIFICIARY_NAME";
    public static String ipayBeneficiaryMobileParam = "PARAM_IPAY_BENIFICIARY_MOBILE";
    public static String ipayBeneficiaryIfscParam = "PARAM_IPAY_BENIFICIARY_IFSC";
    public static String ipayBeneficiaryAccountNoParam = "PARAM_IPAY_BENIFICIARY_ACCOUNT_NO";
    public static String ipayOtpParam = "PARAM_IPAY_OTP";
    public static String ipayMobileNumberParam = "PARAM_IPAY_MOBILE_NUMBER";
    public static String ipayAadhaarNumberKey = "PARAM_IPAY_AADHAAR_NUMBER";
    public static String ipayAadhaarCardKey = "PARAM_IPAY_AADHAAR_CARD";
    public static String ipayAccountKey = "PARAM_IPAY_ACCOUNT";
    public static String ipayFileNameParam = "PARAM_IPAY_FILENAME";
    public static String ipay = "IPAY";

    /**
     * Tag for every Log call in this class. Logging happens only when AppConstants.loggingEnabled
     * is true.
     */
    public static String logTag = "a";

    public static String senderName, senderLimit;
    public static String cachedRblName, modeJson;
    public static String balance, customerName, customerState, customerIdType, customerId, stateDesc, currency, mobile;
    public static String userLogin, apiToken, deviceId;
    public static String website, contact, email, address, hours, backLabel, backPath, checkGst, forceGst,
            gstReadOnly, allowGstSkip, isUsername, spName, ekoName, clareName, rblDmrName, ipayDmrName;
    public static String offersEnable, offerTitle, contentText;
    public static String key, ipayCustomer;
    public static String ipayId, ipayName, ipayMobile, ipayAddress, ipayPincode, ipayCity, ipayState;

    /**
     * Every save method overwrites this field, so it only ever holds the most recent editor. Each
     * value is applied on its own, and no group of keys is written as one unit.
     */
    public SharedPreferences.Editor editor;
    public Context context;
    /**
     * This and the other SharedPreferences fields are never assigned in this class. They must be
     * set before any save or get is called.
     */
    public SharedPreferences prefs;
    public SharedPreferences authPrefs, addPrefs, createPrefs, appPrefs;
    public SharedPreferences devicePrefs, userLoginPrefs;
    public SharedPreferences balancePrefs, balancePrefs2, currencyPrefs, kycPrefs, regPrefs, cachePrefs, complaintPrefs;
    public SharedPreferences tokenPrefs;
    public SharedPreferences dmrPrefs, configPrefs, electricityPrefs, gasPrefs, dthConnectionPrefs, datacardPrefs, dthPrefs,
            callMePrefs, deleteReceipentPrefs, createCustomerPrefs, statePrefs, customerTypePrefs, allReceipentsPrefs,
            mobilePrefs, bankPrefs, bankSitesPrefs;
    public SharedPreferences modePrefs, gstPrefs, rblPrefs, balancePrefs3, namePrefs, statePrefsV, stateDescPrefs,
            customerIdTypePrefs, customerPrefs2, currencyPrefsV, mobileUpdatePrefs, contentPrefs;

    /**
     * Copies every Ipay key from the server JSON into prefs under the same key name, then stores
     * the whole raw text under "IPAY".
     */
    public void saveIpayData(String userData){
        try{
            // The literal strings "null", "" and "{}" are treated as having no data, and nothing
            // is written. A null argument throws here instead and ends up in the catch.
            if (!userData.equals("null") && !userData.equals("") && !userData.equals("{}")) {

                // getString throws JSONException when a key is absent. Every key before the
                // missing one has already been applied, so a partial response leaves a mix of new
                // and old values.
                JSONObject dataJsonObject = new JSONObject(userData);

                editor = prefs.edit();
                editor.putString(ipayWsKey, dataJsonObject.getString(ipayWsKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayRemitterDetailsKey, dataJsonObject.getString(ipayRemitterDetailsKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayRemitterKey, dataJsonObject.getString(ipayRemitterKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayRemitterResendOtpKey, dataJsonObject.getString(ipayRemitterResendOtpKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayRemitterValidate, dataJsonObject.getString(ipayRemitterValidate));
                editor.apply();

                editor = prefs.edit();
                editor.putString(bankKey, dataJsonObject.getString(bankKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(beneficiaryRegisterKey, dataJsonObject.getString(beneficiaryRegisterKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(beneficiaryResendOtpKey, dataJsonObject.getString(beneficiaryResendOtpKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(beneficiaryRegisterValidateKey, dataJsonObject.getString(beneficiaryRegisterValidateKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayRecharge, dataJsonObject.getString(ipayRecharge));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayRechargeKey, dataJsonObject.getString(ipayRechargeKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayBeneficiaryRemoveKey, dataJsonObject.getString(ipayBeneficiaryRemoveKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayBeneficiaryRemoveValidateKey, dataJsonObject.getString(ipayBeneficiaryRemoveValidateKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayGetHistory, dataJsonObject.getString(ipayGetHistory));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayBankDetailsKey, dataJsonObject.getString(ipayBankDetailsKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayKycRemitterKey, dataJsonObject.getString(ipayKycRemitterKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayKycRemitterValidateKey, dataJsonObject.getString(ipayKycRemitterValidateKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayMobileKey,dataJsonObject.getString(ipayMobileKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayNameKey,dataJsonObject.getString(ipayNameKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipaySurnameKey,dataJsonObject.getString(ipaySurnameKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayPincodeParam,dataJsonObject.getString(ipayPincodeParam));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayBeneficiaryIdKey,dataJsonObject.getString(ipayBeneficiaryIdKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayRemitterIdParam,dataJsonObject.getString(ipayRemitterIdParam));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayBeneficiaryNameParam,dataJsonObject.getString(ipayBeneficiaryNameParam));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayBeneficiaryMobileParam,dataJsonObject.getString(ipayBeneficiaryMobileParam));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayBeneficiaryIfscParam,dataJsonObject.getString(ipayBeneficiaryIfscParam));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayBeneficiaryAccountNoParam,dataJsonObject.getString(ipayBeneficiaryAccountNoParam));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayOtpParam,dataJsonObject.getString(ipayOtpParam));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayMobileNumberParam,dataJsonObject.getString(ipayMobileNumberParam));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayAadhaarNumberKey,dataJsonObject.getString(ipayAadhaarNumberKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayAadhaarCardKey,dataJsonObject.getString(ipayAadhaarCardKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayAccountKey,dataJsonObject.getString(ipayAccountKey));
                editor.apply();

                editor = prefs.edit();
                editor.putString(ipayFileNameParam,dataJsonObject.getString(ipayFileNameParam));
                editor.apply();

                // The raw blob is written last, so it is only updated when every key above was
                // present.
                editor = prefs.edit();
                editor.putString(ipay, userData);
                editor.apply();
            }
        }catch (Exception ex){
            // A failure is reported twice, to the standard stack trace and through AppLogger.
            // Nothing written before the failure is rolled back.
            ex.printStackTrace();
            AppLogger.e("SETIPAY");
            AppLogger.printStackTrace(ex);
        }
    }

    public void setIpayCustomer(String ipayCustomer) {
        this.ipayCustomer = ipayCustomer;
        editor = prefs.edit();
        editor.putString("IPAYCUSTOMER", this.ipayCustomer);
        editor.apply();
    }

    public void setKey(String key){
        this.key  = key;
        editor = prefs.edit();
        editor.putString("KEY",this.key );
        editor.apply();
    }

    /**
     * Reads token, username and whapi from a nested object and stores each one in prefs under the
     * same name.
     */
    public void saveTokenData(String userData){

        try {

            // The text is parsed before the emptiness check, so any input that is not a JSON
            // object goes straight to the catch.
            JSONObject json1 = new JSONObject(userData);
            if (!userData.equals("null") && !userData.equals("") && !userData.equals("[]")&& userData.length() > 0) {


                // The value under this key is itself JSON text, stored as a string, so it is
                // parsed a second time.
                JSONObject json2 = new JSONObject(json1.getString("com.valdezo"));
                String token =json2.getString("token");
                String usern =json2.getString("username");
                String whapi =json2.getString("whapi");
                // All three fields are read before the first write. If any of them is missing,
                // none of the three is stored.
                editor = prefs.edit();
                editor.putString("token", token);
                editor.apply();
                editor = prefs.edit();
                editor.putString("username", usern);
                editor.apply();
                editor = prefs.edit();
                editor.putString("whapi", whapi);
                editor.apply();
            }
        }catch (Exception ex){
            // Only a generic message is sent to AppLogger. The real exception text is logged only
            // when logging is enabled.
            AppLogger.printStackTrace(new Exception("Invalid token data"));
            if (AppConstants.loggingEnabled) {
                Log.e(logTag, ex.toString());
            }
        }
    }

    /**
     * The storage key is whatever the static cachedRblName holds when this is called, so the
     * stored token follows that field's current value.
     */
    public void saveSessionToken(String token) {

        editor = prefs.edit();
        editor.putString(cachedRblName, token);
        editor.apply();

        loadProviders(token);
    }

    /**
     * Uses the same key as saveIpayCustomer, so whichever call runs last decides the stored id.
     */
    public void setId(String id) {
        editor = prefs.edit();
        editor.putString("IPAY_ID", id);
        editor.apply();
    }

    /**
     * Shares the "IPAY_IS_VERIFIED" key with saveIpayCustomer. A later call to either one replaces
     * the earlier value.
     */
    public void setIpayVerified(String verified) {
        editor = prefs.edit();
        editor.putString("IPAY_IS_VERIFIED", verified);
        editor.apply();
    }

    public void setQr(String qr) {

        editor = prefs.edit();
        editor.putString("QR", qr);
        editor.apply();
    }

    /**
     * All of these getters return "" when the key has never been saved, never null.
     */
    public String getBeneficiaryResendOtp() {
        return prefs.getString(beneficiaryResendOtpKey,"");
    }

    public String getIpayHistory() {
        return prefs.getString(ipayGetHistory,"");
    }

    public String getKycRemitterValidate() {
        return prefs.getString(ipayKycRemitterValidateKey,"");
    }

    /**
     * Reads "IPAY_RECHARGE", which is a different key from ipayRechargeKey ("IPAY_RECHARGE_IPAY"),
     * even though both are filled by saveIpayData.
     */
    public String getRecharge() {
        return prefs.getString(ipayRecharge,"");
    }

    public String getUserCollect() {
        return prefs.getString("USER_COLLECT", "");
    }

    public String getUserComm() {
        return prefs.getString("USER_COMM", "");
    }

    public String getUserComplaints() {
        return prefs.getString("USER_COMPLAINTS", "");
    }

    public String getEkoAddReceipent() {
        return prefs.getString("EKO_ADDRECEIPENT","");
    }

    public String getEkoCreateCustomer() {
        return prefs.getString("EKO_CREATE_CUSTOMER", "");
    }

    public String getEkoHistory() {
        return prefs.getString("EKO_GETHISTORY","");
    }

    public String getBeneficiaryRegister() {
        return prefs.getString(beneficiaryRegisterKey,"");
    }

    public String getBeneficiaryRegisterValidate() {
        return prefs.getString(beneficiaryRegisterValidateKey,"");
    }

    public String getBeneficiaryRemove() {
        return prefs.getString(ipayBeneficiaryRemoveKey,"");
    }

    public String getUserDownline() {
        return prefs.getString("USER_DOWNLINE", "");
    }

    public String getEkoAllReceipents()
    {
        return prefs.getString("EKO_GETALLRECEIPENTS", "");
    }

    public String getEkoResendRefundOtp() {
        return prefs.getString("EKO_RESEND_REFUND_OTP", "");
    }

    /**
     * Sender values go to rblPrefs, not prefs. Readers must look them up in that file.
     */
    public void saveSenderName(String name,String limit) {

        senderName=name;
        senderLimit=limit;
        editor = rblPrefs.edit();
        editor.putString("SENDERNAME",senderName);
        editor.apply();
        editor = rblPrefs.edit();
        editor.putString("SENDERLIMIT",senderLimit);
        editor.apply();

        if (AppConstants.loggingEnabled) {
            Log.d(logTag, "Customer name modified!");
        }
    }

public String getUserClearName() {
    return prefs.getString("USER_CLEAR_N", "");
}

    public void saveAppVersion(String version) {
        this.appVersion = version;

        editor = prefs.edit();
        editor.putString("APPVERSION", appVersion);
        editor.apply();
    }
public String getUserCallMe() {
    return prefs.getString("USER_CALLME", "");
}
public void saveWalletModes(String dcupi, String ccwallet, String netbanking) {
    editor = prefs.edit();
    editor.putString("dcupi",dcupi);
    editor.apply();
    editor = prefs.edit();
    editor.putString("ccwallet",ccwallet);
    editor.apply();
    editor = prefs.edit();
    editor.putString("netbanking",netbanking);
    editor.apply();

}

    /**
     * Offer values go to contentPrefs under OFFERSENABLE, TITLE and CONTENT, which do not match
     * the field names.
     */
    public void saveOffers(String offersEnable,String offerTitle,String contentText) {
        this.offersEnable = offersEnable;
        editor = contentPrefs.edit();
        editor.putString("OFFERSENABLE",offersEnable);
        editor.apply();
        this.offerTitle = offerTitle;
        editor = contentPrefs.edit();
        editor.putString("TITLE",offerTitle);
        editor.apply();
        this.contentText = contentText;
        editor = contentPrefs.edit();
        editor.putString("CONTENT",contentText);
        editor.apply();


    }

    public String getUserBankSites() {
        return prefs.getString("USER_BANKSITES", "");
    }

public void saveAppList(String appList) {

    editor = prefs.edit();
    editor.putString("APP_LIST", appList);
    editor.apply();

}

    public String getEkoDeleteReceipent() {
        return prefs.getString("EKO_DELETERECEIPENT","");
   }
   public String getBeneficiaryRemoveValidate() {
        return prefs.getString(ipayBeneficiaryRemoveValidateKey, "");
    }

    public String getKycRemitter() {
        return prefs.getString(ipayKycRemitterKey, "");
    }

    public String getUserCreate() {
    return prefs.getString("USER_CREATE", "");
}

    /**
     * The login id, API token and device id are each kept in a separate preferences file. A reader
     * that looks in prefs will not find them.
     */
    public void saveUserLogin(String userId, String token,String deviceId) {

    this.userLogin = userId;
    this.apiToken = token;
    this.deviceId=deviceId;


    editor = userLoginPrefs.edit();
    editor.putString("USER_LOGIN", userLogin);
    editor.apply();

    //tokenPrefs
    editor = tokenPrefs.edit();
    editor.putString("USER_API_TOKEN",apiToken);
    editor.apply();
    //devicePrefs
    editor = devicePrefs.edit();
    editor.putString("DEVICEID",deviceId);
    editor.apply();

    if (AppConstants.loggingEnabled) {
        Log.d(logTag, "User login otp session modified!");
    }
}
    /**
     * The list is stored as JSON in modePrefs under "MODE", and the same text is kept in the
     * static modeJson.
     */
    public void saveUserMode(List<PaymentMode> modes) {


        editor = modePrefs.edit();
        JsonConverter converter = new JsonConverter();
        modeJson = converter.toJson(modes);
        editor.putString("MODE", modeJson);
        editor.apply();


        if (AppConstants.loggingEnabled) {
            Log.d(logTag, "User mode session modified!");
        }
    }
/**
 * Every setting goes into gstPrefs, including ones unrelated to GST. Stored key names differ from
 * some parameter names, for example hours becomes "HRS", backLabel becomes "BACK", rblDmr becomes
 * "RBLDMR" and ipaydmr becomes "IPAYDMRNAME".
 */
public void saveWebsiteSettings(String website, String contact, String email, String address, String hours,
                                String backLabel, String backPath, String checkGst,
                                String forceGst, String gstReadOnly, String allowGstSkip
        , String isUsername, String spname, String ekoname, String clarename, String rblDmr,
                                String ipaydmr)
{

    this.website = website;
    this.contact = contact;
    this.email = email;
    this.address = address;
    this.hours = hours;
    this.backLabel = backLabel;
    this.backPath = backPath;
    this.checkGst = checkGst;
    this.forceGst = forceGst;
    this.gstReadOnly = gstReadOnly;
    this.allowGstSkip = allowGstSkip;
    this.isUsername = isUsername;
    this.spName = spname;
    this.ekoName = ekoname;
    this.clareName = clarename;
    this.rblDmrName=rblDmr;
    this.ipayDmrName = ipaydmr;




    //gstPrefs
    editor = gstPrefs.edit();
    editor.putString("WEBSITE",website);
    editor.apply();
    editor = gstPrefs.edit();
    editor.putString("CONTACT",contact);
    editor.apply();
    editor = gstPrefs.edit();
    editor.putString("EMAIL",email);
    editor.apply();
    editor = gstPrefs.edit();
    editor.putString("ADDRESS",address);
    editor.apply();
    editor = gstPrefs.edit();
    // The key is "HRS", not "HOURS".
    editor.putString("HRS",hours);
    editor.apply();
    editor = gstPrefs.edit();
    editor.putString("BACK",backLabel);
    editor.apply();
    editor = gstPrefs.edit();
    editor.putString("BACKPATH",backPath);
    editor.apply();
    editor = gstPrefs.edit();
    editor.putString("CHECKGST",checkGst);
    editor.apply();
    editor = gstPrefs.edit();
    editor.putString("FORCEGST",forceGst);
    editor.apply();
    editor = gstPrefs.edit();
    editor.putString("GSTREADONLY",gstReadOnly);
    editor.apply();
    editor = gstPrefs.edit();
    editor.putString("ALLOWGSTSKIP",allowGstSkip);
    editor.apply();
    editor = gstPrefs.edit();
    editor.putString("ISUSERNAME",isUsername);
    editor.apply();
    editor = gstPrefs.edit();
    editor.putString("SPNAME",spName);
    editor.apply();
    editor = gstPrefs.edit();
    editor.putString("EKONAME",ekoName);
    editor.apply();
    editor = gstPrefs.edit();
    editor.putString("CLARENAME",clareName);
    editor.apply();
    editor = gstPrefs.edit();
    editor.putString("RBLDMR",rblDmrName);
    editor.apply();
    editor = gstPrefs.edit();
    editor.putString("IPAYDMRNAME",ipayDmrName);
    editor.apply();

    if (AppConstants.loggingEnabled) {
        Log.d(logTag, "User settings session modified!");
    }
}
  /**
   * Each customer value is written to its own preferences file, so a reader must use the same file
   * as the writer for each key.
   */
  public void saveCustomerUpdate(String balance, String name, String state, String cTypeId, String cId, String sDesc, String cCurrency,String cMobile)
    {
        this.balance = balance;
        this.customerName = name;
        this.customerState = state;
        this.customerIdType = cTypeId;
        this.customerId = cId;
        this.stateDesc = sDesc;
        this.currency =cCurrency;
        this.mobile =cMobile;

        // The balance goes to balancePrefs3, not balancePrefs or balancePrefs2.
        editor = balancePrefs3.edit();
        editor.putString("BALANCE", balance);
        editor.apply();
        //namePrefs
        editor = namePrefs.edit();
        editor.putString("NAME", customerName);
        editor.apply();
        editor = customerIdTypePrefs.edit();
        editor.putString("CUSTOMER_ID_TYPE",  customerIdType);
        editor.apply();
        editor = customerPrefs2.edit();
        editor.putString("CUSTOMER_ID", customerId);
        editor.apply();
        editor = statePrefsV.edit();
        editor.putString("STATE", customerState);
        editor.apply();
        //stateDescPrefs
        editor = stateDescPrefs.edit();
        editor.putString("STATE_DESC",  stateDesc);
        editor.apply();
        editor = currencyPrefsV.edit();
        editor.putString("CURRENCY",  currency);
        editor.apply();

        editor = currencyPrefsV.edit();
        editor.putString("CURRENCY", currency);
        editor.apply();

        editor = mobileUpdatePrefs.edit();
        editor.putString("MOBILE", mobile);
        editor.apply();
        if (AppConstants.loggingEnabled) {
            Log.d(logTag, "Customer update settings session modified!");
        }
    }

    public String getUserAdd() {
        return prefs.getString("USER_ADD","");
}
    /**
     * Caches the Ipay customer profile, both in the static fields and in prefs under the IPAY_
     * prefixed keys.
     */
    public void saveIpayCustomer(String id, String name, String mobile, String address,
                                 String pincode, String city, String state,
                                 String kycStatus, String kycDocs, String consumedLimit,
                                 String remainingLimit, String ipayVerified) {

        this.ipayId=id;
        this.ipayName=name;
         this.ipayMobile=mobile;
         this.ipayAddress=address;
         this.ipayPincode=pincode;
         this.ipayCity=city;
         this.ipayState=state;
         this.kycStatus=kycStatus;
         this.kycDocs=kycDocs;
         this.consumedLimit=consumedLimit;
         this.remainingLimit=remainingLimit;
         this.ipayVerified=ipayVerified;

        // IPAY_ID and IPAY_IS_VERIFIED are also written by setId and setIpayVerified. The call
        // that runs last wins.
        editor = prefs.edit();
        editor.putString("IPAY_ID", ipayId);
        editor.apply();

        editor = prefs.edit();
        editor.putString("IPAY_NAME", ipayName);
        editor.apply();

        editor = prefs.edit();
        editor.putString("IPAY_MOBILE", ipayMobile);
        editor.apply();

        editor = prefs.edit();
        editor.putString("IPAY_ADDRESS", ipayAddress);
        editor.apply();

        editor = prefs.edit();
        editor.putString("IPAY_PINCODE", ipayPincode);
        editor.apply();

        editor = prefs.edit();
        editor.putString("IPAY_CITY", ipayCity);
        editor.apply();

        editor = prefs.edit();
        editor.putString("IPAY_STATE", ipayState);
        editor.apply();

        editor = prefs.edit();
        editor.putString("IPAY_KYCSTATUS", kycStatus);
        editor.apply();

        editor = prefs.edit();
        editor.putString("IPAY_KYCDOCS", kycDocs);
        editor.apply();

        editor = prefs.edit();
        editor.putString("IPAY_CONSUMEDLIMIT", consumedLimit);
        editor.apply();

        editor = prefs.edit();
        editor.putString("IPAY_REMAININGLIMIT", remainingLimit);
        editor.apply();

        editor = prefs.edit();
        editor.putString("IPAY_IS_VERIFIED", ipayVerified);
        editor.apply();
    }

    /**
     * "APPV" is a separate key from the "APPVERSION" key that saveAppVersion writes, so the two
     * values are independent.
     */
    public void saveAppVersionRemark(String appv, String remark) {
        editor = prefs.edit();
        editor.putString("APPV", appv);
        editor.apply();
        editor = prefs.edit();
        editor.putString("REMARK", remark);
        editor.apply();
    }

    /**
     * This is the only boolean stored by this class, so it must be read with getBoolean, not
     * getString.
     */
    public void setFirstTime(boolean status) {
        editor = prefs.edit();
        editor.putBoolean("firsttime", status);
        editor.apply();

        if (AppConstants.loggingEnabled) {
            Log.d(logTag, "User modified!");
        }
    }
}
