package app.prefs;
import android.content.SharedPreferences;
import android.util.Log;
import app.common.AppConstants;
import app.model.PaymentMode;
import com.google.gson.Gson;
import tools.logging.ErrorLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;

/**
 * Facade over many SharedPreferences files. Every SharedPreferences field is public and assigned
 * from outside this class, and a method reading or writing an unassigned one throws
 * NullPointerException. Keys are plain strings, so a reader and a writer must agree on the exact
 * spelling.
 */
public class AppPreferences {

    /**
     * These flags are Strings, not booleans, so test them with equals("true"). Being static and
     * mutable, a change is seen by every instance.
     */
    public static String enabledFlagOne = "true", enabledFlagTwo = "true", enabledFlagThree = "true",
            enabledFlagFour = "true", enabledFlagFive = "true";
    /**
     * Used only as the tag of the debug-only log lines below.
     */
    public static String logTag = "a";
    public SharedPreferences prefs;
    /**
     * Shared by all write methods and holds only the most recent editor. Each method calls edit()
     * on its target file before putting, so a write always commits to the file that edit() came
     * from.
     */
    public SharedPreferences.Editor editor;


    // ****************************************** KYC **************************************************

    public SharedPreferences kycPrefs;
    /**
     * These key names are static and not final. Reassigning one changes which entry the KYC
     * getters read, for every instance. The getters below look them up in prefs.
     */
    public static String kycStatusKey = "KYC_KYCSTATUS";
    public static String kycRemarkKey = "KYC_KYCREMARK";
    public static String aadhaarNumberKey = "KYC_AADHAARNUMBER";
    public static String panCardKey = "KYC_PANCARD";
    public static String aadhaarFrontPathKey = "KYC_AADHAARFILEPATHFRONT";
    public static String aadhaarBackPathKey = "KYC_AADHAARFILEPATHBACK";

    // **************************************** IPAY ***************************************************

    public static String ipay = "IPAY";
    public SharedPreferences ipayPrefs;
    public static String cachedRblName, ipayAddress, ipayName, ipayCustomer, ipayCity, ipayState;
    public static String ipayMobile, faceImagePath, profilePath, exchangeVersion, aadhaarNumber;
    public static String panPath, ekoName;

    public static String ipayBankDetailsKey = "IPAY_BANK_DETAILS", profilePicturePathKey = "YC_PROFILEPICTUREPATH";
    public static String shopPicturePathKey = "KYC_SHOPPICTUREPATH";
    public SharedPreferences rblPrefs, kychPrefs1, bankPrefs1, authPrefs;
    public SharedPreferences addPrefs, complaintPrefs, favPrefs, iconPrefs,
            currencyPrefs, kycPrefs2, requestPrefs, appPrefs, jobPrefs, statePrefsV,
            gstPrefs, namePrefs, balancePrefs2, currencyPrefsV, jioPrefs, ekoHistoryPrefs,
            allReceipentsPrefs, deleteReceipentPrefs, tokenPrefs;
    public static String iconPath;
    public SharedPreferences regPrefs, configPrefs, modePrefs;
    public SharedPreferences customerIdTypePrefs;
    public SharedPreferences downlineMasterPrefs, field4Prefs;
    public SharedPreferences customerPrefs2;
    public static String customerId2;
    public SharedPreferences createPrefs, remitPrefs;
    public SharedPreferences balancePrefs, balancePrefs3, contentPrefs, versionPrefs;
    /**
     * Static mirrors of stored values. Several getters overwrite them on every read, so they hold
     * the last value read or written by any instance, not necessarily the stored one.
     */
    public static String website, checkGst, ipayId, address, contact, vendorCode, ekoCode, terminalId, exchangeCode;
    public static String vendorIcon, ekoIcon, exchangeIcon, zoneCode, zoneIcon, yieldCode, yieldIcon, deviceLocation;
    public static String forceGst, remitLimit, role, ipayBalance, totalSale, counterBalance, appNotice, offerTitle, apiToken;
    public static String balance2, dateOfBirth, aadhaarNumber3, panNumber, lastName, versionName, firstName, appVersionName;
    public static String mobileCircleCache, profileImage, ipayIcon, addBalQrCode, email, hours;
    public static String favorites, authToken, sessionToken, dmrTag;

    /**
     * Returns "3.3" until VER is stored, and refreshes the static versionName as a side effect.
     */
    public String getVersion() {
        return versionName = versionPrefs.getString("VER", "3.3");
    }

    public String getCustIdParam() {
        return (prefs.getString("PARAM_CUST_ID", ""));
    }

    /**
     * Returns "NO" when ICON was never stored, and also refreshes the static iconPath.
     */
    public String getIconFlag() {
        return iconPath = iconPrefs.getString("ICON", "NO");
    }

    /**
     * The static field is set before the write, so readers of deviceLocation see the new value at
     * once. The debug log leaves out the value itself.
     */
    public void setDeviceLocation(String location) {
        deviceLocation = location;
        editor = createPrefs.edit();
        editor.putString("DEVICELOC", deviceLocation);
        editor.apply();
        if (AppConstants.debugEnabled) {
            Log.d(logTag, "User location modified!");
        }
    }

    /**
     * Stored in prefs, the same file that holds the PARAM_ keys, under AUTH.
     */
    public void setAuth(String token) {
        authToken = token;
        editor = prefs.edit();
        editor.putString("AUTH", authToken);
        editor.apply();
    }

    /**
     * Written to authPrefs, not prefs. A reader of CUSTOMER_ID must use that same file.
     */
    public void setCustomerId(String id) {
        customerId2 = id;
        editor = authPrefs.edit();
        editor.putString("CUSTOMER_ID", customerId2);
        editor.apply();
        if (AppConstants.debugEnabled) {
            Log.d(logTag, "Customer id modified!");
        }
    }

    /**
     * The whole response is stored as one unparsed string under DATA.
     */
    public void setData(String response) {
        editor = prefs.edit();
        editor.putString("DATA", response);
        editor.apply();
    }

    public void setId(String id) {
        editor = prefs.edit();
        editor.putString("ID", id);
        editor.apply();
        if (AppConstants.debugEnabled) {
            Log.d(logTag, "Id modified!");
        }
    }

    public String getWebsite() {
        website = gstPrefs.getString("WEBSITE", "");
        return website;
    }

    public String getCheckGst() {
        checkGst = gstPrefs.getString("CHECKGST", "");
        return checkGst;
    }

    public String getContact() {
        contact = gstPrefs.getString("CONTACT", "");
        return contact;
    }

    public String getAddress2() {
        address = gstPrefs.getString("ADDRESS", "");
        return address;
    }

    public String getFeedback() {
        return (prefs.getString("USER_FEEDBACK", ""));
    }

    //***************************************EKO*******************************************************

    public String getEkoWs() {
        return (prefs.getString("EKO_WS", ""));
    }

    public String getEkoVerification() {
        return (prefs.getString("EKO_VERIFICATION", ""));
    }

    public String getEkoRecharge() {
        return (prefs.getString("EKO_RECHARGE", ""));
    }

    public String getEkoGetCustomer() {
        return (prefs.getString("EKO_GET_CUSTOMER", ""));
    }

    public String getWorkingHours() {
        hours = gstPrefs.getString("HRS", "");
        return hours;
    }

    public String getForceGstFlag() {
        forceGst = gstPrefs.getString("FORCEGST", "");
        return forceGst;
    }

    public String getLocationParam() {
        return (prefs.getString("PARAM_LOCATION", ""));
    }

    /**
     * Falls back to "IMPS" when nothing is stored.
     */
    public String getIpayDmrName() {
        return gstPrefs.getString("IPAYDMRNAME", "IMPS");
    }

    public String getTitle() {
        offerTitle = balancePrefs3.getString("TITLE", "");
        return offerTitle;
    }

    public String getBankIdParam() {
        return (prefs.getString("PARAM_BANKID", ""));
    }

    /**
     * PARAM_BANK_ID is a different key from PARAM_BANKID in getBankIdParam. saveEkoParams writes
     * the first and saveDeviceParams writes the second.
     */
    public String getEkoBankId() {
        return (prefs.getString("PARAM_BANK_ID", ""));
    }

    public String getMessageParam() {
        return (prefs.getString("PARAM_MESSAGE", ""));
    }

    public String getTransactionIdParam() {
        return (prefs.getString("PARAM_T_ID", ""));
    }

    public String getTranIdParam() {
        return (prefs.getString("PARAM_TRANID", ""));
    }

    public String getNameParam() {
        return (prefs.getString("PARAM_NAME", ""));
    }

    public String getMobileParam() {
        return (prefs.getString("PARAM_MOBILE", ""));
    }

    public String getUsernameParam() {
        return (prefs.getString("PARAM_USERNAME", ""));
    }

    public String getOldPasswordParam() {
        return (prefs.getString("PARAM_OLDPASSWORD", ""));
    }

    public String getNewPasswordParam() {
        return (prefs.getString("PARAM_NEWPASSWORD", ""));
    }

    public String getOffsetParam() {
        return (prefs.getString("PARAM_OFFSET", ""));
    }

    public String getRemark() {
        return (prefs.getString("REMARK", ""));
    }

    /**
     * Copies a fixed set of keys from a JSON object string into prefs, then stores the raw string
     * under EKO. No failure reaches the caller: every exception is caught and logged.
     */
    public void saveEkoParams(String ekoParams) {

        try {

            // Skips the literal text "null", the empty string and an empty object. A null
            // reference throws at equals and lands in the catch below. Other input, such as "[]"
            // or blank text, reaches the JSONObject constructor.
            if (!ekoParams.equals("null") && !ekoParams.equals("") && !ekoParams.equals("{}")) {

                // Text that is not a JSON object throws JSONException here, before anything is
                // written.
                JSONObject object = new JSONObject(ekoParams);

                // Setting EKO STRINGS into SPI here!

                editor = prefs.edit();
                // getString throws when a key is absent. Each apply() already ran for the keys
                // before it, so those stay stored while later keys keep their previous values.
                editor.putString("EKO_WS", object.getString("EKO_WS"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("EKO_GET_CUSTOMER", object.getString("EKO_GET_CUSTOMER"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("EKO_CREATE_CUSTOMER", object.getString("EKO_CREATE_CUSTOMER"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("EKO_VERIFICATION", object.getString("EKO_VERIFICATION"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("EKO_ADDRECEIPENT", object.getString("EKO_ADDRECEIPENT"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("EKO_GETRECEIPENT", object.getString("EKO_GETRECEIPENT"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("EKO_GETALLRECEIPENTS", object.getString("EKO_GETALLRECEIPENTS"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("EKO_DELETERECEIPENT", object.getString("EKO_DELETERECEIPENT"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("EKO_GETHISTORY", object.getString("EKO_GETHISTORY"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("EKO_SENDMONEY", object.getString("EKO_SENDMONEY"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("EKO_RESEND_REFUND_OTP", object.getString("EKO_RESEND_REFUND_OTP"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("EKO_REFUND", object.getString("EKO_REFUND"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("EKO_RECHARGE", object.getString("EKO_RECHARGE"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_T_ID", object.getString("PARAM_T_ID"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_AMT", object.getString("PARAM_AMT"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_STATE", object.getString("PARAM_STATE"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_RECIPIENT_NAME", object.getString("PARAM_RECIPIENT_NAME"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_RECIPIENT_MOBILE", object.getString("PARAM_RECIPIENT_MOBILE"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_BANK_ID", object.getString("PARAM_BANK_ID"));
                editor.apply();

                // Setting EKO JSON object into SPI here!

                editor = prefs.edit();
                // Written last, so EKO changes only when every key above was present.
                editor.putString("EKO", ekoParams);
                editor.apply();
            }

        } catch (Exception e) {
            // The failure is only logged under SETEKO, and the method returns normally.
            e.printStackTrace();
            ErrorLogger.log("SETEKO");
            ErrorLogger.logException(e);
        }
    }

    /**
     * PARAM_BENIFSC and PARAM_BENEIFSC (getBeneIfsc) are separate entries. Reading one does not
     * return a value stored under the other.
     */
    public String getBenIfscAlt() {
        return (prefs.getString("PARAM_BENIFSC", ""));
    }

    /**
     * PARAM_LNAME is the key saveDeviceParams writes. getLastNameParam reads the separate key
     * PARAM_LASTNAME.
     */
    public String getLNameParam() {
        return (prefs.getString("PARAM_LNAME", ""));
    }

    public String getBeneIfsc() {
        return (prefs.getString("PARAM_BENEIFSC", ""));
    }

    public String getBeneCode() {
        return (prefs.getString("PARAM_BENECODE", ""));
    }

    public String getEkoRefund() {
        return (prefs.getString("EKO_REFUND", ""));
    }

    public String getLastNameParam() {
        return (prefs.getString("PARAM_LASTNAME", ""));
    }

    public String getTransRefIdParam() {
        return (prefs.getString("PARAM_TRANSREFID", ""));
    }

    public String getBenMobile() {
        return (prefs.getString("PARAM_BENMOBILE", ""));
    }

    public String getBenName() {
        return (prefs.getString("PARAM_BENNAME", ""));
    }

    public String getBenAccountNumber() {
        return (prefs.getString("PARAM_BENACCOUNTNUMBER", ""));
    }

    public String getBenNickname() {
        return (prefs.getString("PARAM_BENNICK", ""));
    }

    public String getApiParam() {
        return (prefs.getString("PARAM_API", ""));
    }

    public String getRegisterState() {
        return (prefs.getString("USER_REGISTER", ""));
    }

    public String getForgotPassword() {
        return (prefs.getString("USER_FORGOT_PASS", ""));
    }

    // **********************************BALANCE***************************************

    public String getBalance() {
        // The default is the String "0.0", so a caller parsing this gets 0.0 before any balance is
        // stored.
        balance2 = balancePrefs.getString("BALANCE", "0.0");
        return balance2;
    }

    public String getTotalSales() {
        // The default carries the rupee sign and a space, for example "₹ 0.00". Strip that prefix
        // before parsing the value as a number.
        totalSale = contentPrefs.getString("TOTALSALES", "\u20B9 " + "0.00");
        return totalSale;
    }

    public String getRemitLimit() {
        // Returns "0" as a String when nothing is stored.
        return remitLimit = remitPrefs.getString("REMITLIMITAVAILABLE", "0");
    }

    public String getStatusParam() {
        return (prefs.getString("PARAM_STATUS", ""));
    }

    public String getKycStatus2() {
        String kycStatus;
        // Looks the status up in prefs under whatever kycStatusKey holds at call time.
        kycStatus = (prefs.getString(kycStatusKey, ""));
        return kycStatus;
    }

    public String getKycRemark() {
        return (prefs.getString(kycRemarkKey, ""));
    }

    public String getAadhaarNumber3() {
        return (prefs.getString(aadhaarNumberKey, ""));
    }

    public String getAadhaarFrontPath() {
        return (prefs.getString(aadhaarFrontPathKey, ""));
    }

    public String getAadhaarBackPath() {
        return (prefs.getString(aadhaarBackPathKey, ""));
    }

    public String getPanPath() {
        return (prefs.getString(panCardKey, ""));
    }

    public String getProfilePicturePath() {
        return (prefs.getString(profilePicturePathKey, ""));
    }

    public String getShopPicturePath() {
        return (prefs.getString(shopPicturePathKey, ""));
    }

    //******************************** KYC - END *******************************************

    public String getIpayDetails() {
        return (prefs.getString(ipayBankDetailsKey, ""));
    }

    public String getTypeParam() {
        return (prefs.getString("PARAM_TYPE", ""));
    }

    public String getEmail() {
        email = gstPrefs.getString("EMAIL", "");
        return email;
    }

    /**
     * Same pattern as saveEkoParams for the device parameter set. Each key is copied in order,
     * then the raw string goes under DEVPARAM, and every exception is caught and logged.
     */
    public void saveDeviceParams(String deviceParams) {

        try {

            // Same guard as saveEkoParams. "null", "" and "{}" leave prefs untouched, and a null
            // reference ends in the catch.
            if (!deviceParams.equals("null") && !deviceParams.equals("") && !deviceParams.equals("{}")) {

                JSONObject object = new JSONObject(deviceParams);

                // Setting DEVICEPARAMS into SPI here!

                editor = prefs.edit();
                // A key missing from the JSON stops the copy at that point. Keys already applied
                // stay stored, and the ones after it, plus DEVPARAM, keep their old values.
                editor.putString("PARAM_API", object.getString("PARAM_API"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_USERID", object.getString("PARAM_USERID"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_PASSWORD", object.getString("PARAM_PASSWORD"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_IP_ADDRESS", object.getString("PARAM_IP_ADDRESS"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_LOCATION", object.getString("PARAM_LOCATION"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_REG", object.getString("PARAM_REG"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_OTP", object.getString("PARAM_OTP"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_MOBILE", object.getString("PARAM_MOBILE"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_EMAILID", object.getString("PARAM_EMAILID"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_NAME", object.getString("PARAM_NAME"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_FNAME", object.getString("PARAM_FNAME"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_LNAME", object.getString("PARAM_LNAME"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_DOB", object.getString("PARAM_DOB"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_AADHAAR_NUMBER", object.getString("PARAM_AADHAAR_NUMBER"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_AADHAAR_FRONT", object.getString("PARAM_AADHAAR_FRONT"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_AADHAAR_BACK", object.getString("PARAM_AADHAAR_BACK"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_PROFILE", object.getString("PARAM_PROFILE"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_SHOP", object.getString("PARAM_SHOP"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_PANCARD_NO", object.getString("PARAM_PANCARD_NO"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_PANCOPY", object.getString("PARAM_PANCOPY"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_GSTIN", object.getString("PARAM_GSTIN"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_AADHAARCOPY", object.getString("PARAM_AADHAARCOPY"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_TITLE", object.getString("PARAM_TITLE"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_MESSAGE", object.getString("PARAM_MESSAGE"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_OLDPASSWORD", object.getString("PARAM_OLDPASSWORD"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_NEWPASSWORD", object.getString("PARAM_NEWPASSWORD"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_OFFSET", object.getString("PARAM_OFFSET"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_ROW", object.getString("PARAM_ROW"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_DATE_ONE", object.getString("PARAM_DATE_ONE"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_DATE_TWO", object.getString("PARAM_DATE_TWO"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_MOBILE_NUMBER", object.getString("PARAM_MOBILE_NUMBER"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_CODE", object.getString("PARAM_CODE"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_AMOUNT", object.getString("PARAM_AMOUNT"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_FIELD1", object.getString("PARAM_FIELD1"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_FIELD2", object.getString("PARAM_FIELD2"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_REQID", object.getString("PARAM_REQID"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_PAYMENTMODEID", object.getString("PARAM_PAYMENTMODEID"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_PAYMENTINFO", object.getString("PARAM_PAYMENTINFO"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_BANKID", object.getString("PARAM_BANKID"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_INPUT", object.getString("PARAM_INPUT"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_TYPE", object.getString("PARAM_TYPE"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_AMTRCVD", object.getString("PARAM_AMTRCVD"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_ADMINREMARK", object.getString("PARAM_ADMINREMARK"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_DENOM", object.getString("PARAM_DENOM"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_PRID", object.getString("PARAM_PRID"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_STATUS", object.getString("PARAM_STATUS"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_ID", object.getString("PARAM_ID"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_USER_ID", object.getString("PARAM_USER_ID"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_TRANID", object.getString("PARAM_TRANID"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_ROLE", object.getString("PARAM_ROLE"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_PACKAGEID", object.getString("PARAM_PACKAGEID"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_USERNAME", object.getString("PARAM_USERNAME"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_ADDRESSADD", object.getString("PARAM_ADDRESSADD"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_OUTLETNAME", object.getString("PARAM_OUTLETNAME"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_FORMAT", object.getString("PARAM_FORMAT"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_JSONFILE", object.getString("PARAM_JSONFILE"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("PARAM_REASON", object.getString("PARAM_REASON"));
                editor.apply();

                // Setting DEVICE PARAMS JSON object into SPI here!

                editor = prefs.edit();
                // Written only when every key above was found, so DEVPARAM never changes after a
                // partial copy.
                editor.putString("DEVPARAM", deviceParams);
                editor.apply();

            }

        } catch (Exception e) {
            // The failure is only logged under SETDEVPARAM, and the method returns normally.
            e.printStackTrace();
            ErrorLogger.log("SETDEVPARAM");
            ErrorLogger.logException(e);
        }
    }


    public String getNumberParam() {
        return (prefs.getString("PARAM_NUMBER", ""));
    }

    public String getCodeParam() {
        return (prefs.getString("PARAM_CODE", ""));
    }

    public String getJioPhoneReqOtp() {
        return (prefs.getString("USER_JIOPHONE_REQ_OTP", ""));
    }

    public String getPayRequest() {
        return (prefs.getString("USER_PAYREQ", ""));
    }

    public String getJioPhoneOtp() {
        return (prefs.getString("USER_JIOPHONEVALIDATE_OTP", ""));
    }

    public String getPayMode() {
        return (prefs.getString("USER_PAYMODE", ""));
    }

    // Payment modes are stored as a JSON array
    public ArrayList<PaymentMode> getPaymentModes() {
        new ArrayList<>();
        // Returns null, not an empty list, when MODE was never stored, so callers must check for
        // null.
        if (modePrefs.contains("MODE")) {
            String string = modePrefs.getString("MODE", null);
            // MODE holds a JSON array, and Gson maps each element to a PaymentMode.
            List<PaymentMode> list = Arrays.asList(new Gson().fromJson(string, PaymentMode[].class));
            // Returns a new mutable list on every call, so changes to it are not written back.
            return new ArrayList<>(list);
        }
        return null;
    }

    public String getNetBanking() {
        // The default is the String "0", not a number, and the key is lower case, unlike most keys
        // here.
        return (prefs.getString("netbanking", "0"));
    }

    public String getPayRequests() {
        return (prefs.getString("USER_PAYREQS", ""));
    }

    public String getWinnerState() {
        return (prefs.getString("USER_WINNER", ""));
    }

    public String getApprovalState() {
        return (prefs.getString("APPV", ""));
    }

    public String getUserLogins() {
        return (prefs.getString("USER_LOGINS", ""));
    }

    public String getUserPlans() {
        return (prefs.getString("USER_PLANS", ""));
    }

    public String getRechargeHistory() {
        return (prefs.getString("USER_RECHARGE_HISTORY", ""));
    }

    public String getUpdateKycState() {
        return (prefs.getString("USER_UPDATEKYC", ""));
    }

    public String getUpdateProState() {
        return (prefs.getString("USER_UPDATE_PRO", ""));
    }

    public String getToken() {

        return (prefs.getString("token", ""));
    }

    public String getOtp2() {
        return (prefs.getString("USER_OTP", ""));
    }

    /**
     * PARAM_USER_ID and PARAM_USERID (getUserIdParam) are separate keys. saveDeviceParams writes
     * both, each from its own JSON field.
     */
    public String getUserIdAlt() {
        return (prefs.getString("PARAM_USER_ID", ""));
    }

    public String getUserIdParam() {
        return (prefs.getString("PARAM_USERID", ""));
    }

    public String getMobileNumberParam() {
        return (prefs.getString("PARAM_MOBILE_NUMBER", ""));
    }

    public String getTitleParam() {

        return (prefs.getString("PARAM_TITLE", ""));

    }

    public String getOtcParam() {

        return (prefs.getString("PARAM_OTC", ""));

    }

    public String getDocumentPath() {

        // The key is whatever the static cachedRblName holds at call time, so the entry read
        // changes if any code reassigns it.
        return (prefs.getString(cachedRblName, ""));

    }


    /**
     * Sets the static favorites first, then persists the same string under FAV in prefs.
     */
    public void setFavourites(String faves) {
        favorites = faves;
        editor = prefs.edit();
        editor.putString("FAV", favorites);
        editor.apply();
    }
}
