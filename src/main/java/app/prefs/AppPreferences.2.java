package app.prefs;
import android.content.SharedPreferences;

import app.logging.ErrorLogger;
import org.json.JSONObject;

/**
 * Wraps a set of SharedPreferences files. Each file field must be assigned before the first call
 * that reads it, or that call throws NullPointerException. Many getters and setters also copy the
 * value into a public static field. The last value read or written is then visible through the
 * class from every instance until the next call.
 */
public class AppPreferences {
    public static String aadhaarFilePath;
    public static String v5Value;
    /**
     * Feature flags are the strings "true" and "false", not booleans, so callers must compare
     * text.
     */
    public static String dthConnectionEnabled = "true";
    public static String cachedRblKeep;
    public static String cachedRblQueryReg;
    public static String cachedRblSenderRegUrl;
    public static String busBookingEnabled = "true";
    public static String aadhaarAndPanValidation;
    public static String cachedRblQueryBenList;
    public static String bill;
    public static String moneyTransferEnabled = "true";
    public static String cachedRblResendBenRegOtp;
    public static String billPaymentEnabled = "true";
    public static String dthConn;
    public static String walletEnabled = "true";
    public static String cachedRblRemittanceType;
    public static String cachedIpayWs = "";
    /**
     * The ipay key names are public and not final. Reassigning one changes which preference the
     * matching getter reads; for example, getIpayRecharge reads whatever key ipayRechargeKey holds
     * at call time.
     */
    public static String ipayWsKey = "IPAY_WS";
    public static String aepsEnabled = "true";
    public static String totalSuccess;
    public static String cachedIpayRemitterDetails = "";
    public static String ipayRemitterDetailsKey = "IPAY_REMITTER_DETAILS";
    public static String panServiceEnabled = "true";
    public static String cachedRblOtp;
    public static String cachedIpayRemitter = "";
    public static String ipayRemitterKey = "IPAY_REMITTER";
    public static String insuranceEnabled = "true";
    public static String cachedRblValidate;
    public static String cachedIpayRemitterResendOtp = "";
    public static String ipayRemitterResendOtpKey = "IPAY_REMITTER_RESENDOTP";
    public static String flightBookingEnabled = "true";
    public static String totalRefund;
    public static String ipayRechargeKey = "IPAY_RECHARGE_IPAY";
    public static String cachedReverse;
    public static String cachedRequest;
    public static String dmrUserBalance;
    public static String regValue;
    public static String allowDealer;
    public static String allowMDealer;
    public static String selectedUserName;
    public static String authToken;
    public static String versionName;
    public static String aadhaarNumber;
    /**
     * Every write method reassigns editor, so it only ever holds the editor from the latest call
     * on this instance.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    public SharedPreferences versionPrefs;
    public SharedPreferences regPrefs;
    public SharedPreferences jobPrefs;
    public SharedPreferences dthPrefs;
    public SharedPreferences flagPrefs;
    public SharedPreferences busBookingPrefs;
    public SharedPreferences contentPrefs;
    public SharedPreferences generalPrefs;
    public SharedPreferences dthConnectionPrefs;
    public SharedPreferences keyPrefs;
    public SharedPreferences dmrPrefs2;
    public SharedPreferences reversePrefs;
    public SharedPreferences notifyPrefs;
    public SharedPreferences aadhaarPrefs;
    public SharedPreferences aadhaarFilePrefs;
    public SharedPreferences aadhaarPanPrefs;
    public SharedPreferences lastPrefs;
    public SharedPreferences bankPrefs;
    public SharedPreferences dmrPrefs;
    public SharedPreferences dealerPrefs;
    public SharedPreferences mDealerPrefs;
    public SharedPreferences dataPrefs;
    public SharedPreferences field6Prefs;

    // RBL endpoints and parameters
    public void saveRblConfig(String jsonString) {
        try {
            // The literal text "null", an empty string and "{}" all leave the stored RBL values
            // unchanged. A null argument throws on equals inside the try and lands in the catch,
            // so it also writes nothing.
            if ((jsonString.equals("null")) || (jsonString.equals(""))
                    || (jsonString.equals("{}"))) {
            } else {
                // Text that is not a JSON object throws here, before any key is written.
                JSONObject jsonObject = new JSONObject(jsonString);
                editor = prefs.edit();
                // Each key gets its own editor and apply before the next getString runs. If a
                // later key is missing from the JSON, getString throws JSONException after the
                // earlier keys are already saved. The RBL entries then hold a mix of new and
                // previous values.
                editor.putString("RBL_WS", jsonObject.getString("RBL_WS"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("RBL_LOGIN", jsonObject.getString("RBL_LOGIN"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("RBL_KEEP", jsonObject.getString("RBL_KEEP"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("RBL_QUERY_REG", jsonObject.getString("RBL_QUERY_REG"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("RBL_SENDER_REG_URL", jsonObject.getString("RBL_SENDER_REG_URL"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("RBL_QUERY_BEN_LIST", jsonObject.getString("RBL_QUERY_BEN_LIST"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("RBL_BEN_REG", jsonObject.getString("RBL_BEN_REG"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("RBL_RESEND_BEN_REG_OTP", jsonObject.getString("RBL_RESEND_BEN_REG_OTP"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("RBL_VALIDATE_BEN_REG", jsonObject.getString("RBL_VALIDATE_BEN_REG"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("RBL_DEACTIVATE_BEN", jsonObject.getString("RBL_DEACTIVATE_BEN"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("RBL_VALIDATE_DEACTIVATE_BEN", jsonObject.getString("RBL_VALIDATE_DEACTIVATE_BEN"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("RBL_GETHISTORY", jsonObject.getString("RBL_GETHISTORY"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("RBL_VALIDATE_REFUND_TRANS", jsonObject.getString("RBL_VALIDATE_REFUND_TRANS"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("RBL_REFUND_TRANS", jsonObject.getString("RBL_REFUND_TRANS"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("RBL_VALIDATEREFUND_TRANS", jsonObject.getString("RBL_VALIDATEREFUND_TRANS"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("RBL_VALIDATE", jsonObject.getString("RBL_VALIDATE"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("RBL_TRANSFER", jsonObject.getString("RBL_TRANSFER"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_SESSION_ID", jsonObject.getString("PARAM_RBL_SESSION_ID"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_REMIT_CODE", jsonObject.getString("PARAM_RBL_REMIT_CODE"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_TRANS_REFNO", jsonObject.getString("PARAM_RBL_TRANS_REFNO"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_BENE_CODE", jsonObject.getString("PARAM_RBL_BENE_CODE"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_OTP", jsonObject.getString("PARAM_RBL_OTP"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_ORIGINAL_TRANS_REFNO", jsonObject.getString("PARAM_RBL_ORIGINAL_TRANS_REFNO"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_ORIGINALACKNO", jsonObject.getString("PARAM_RBL_ORIGINALACKNO"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_REMITTERFLAG", jsonObject.getString("PARAM_RBL_REMITTERFLAG"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_AMOUNTS", jsonObject.getString("PARAM_RBL_AMOUNTS"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_REMITTANCETYPE", jsonObject.getString("PARAM_RBL_REMITTANCETYPE"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_NAME", jsonObject.getString("PARAM_RBL_NAME"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_MOBILE", jsonObject.getString("PARAM_RBL_MOBILE"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_BANK_IFSC", jsonObject.getString("PARAM_RBL_BANK_IFSC"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_BANK_ACCOUNT_NO", jsonObject.getString("PARAM_RBL_BANK_ACCOUNT_NO"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_FIRST_NAME", jsonObject.getString("PARAM_RBL_FIRST_NAME"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_LAST_NAME", jsonObject.getString("PARAM_RBL_LAST_NAME"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_GENDER", jsonObject.getString("PARAM_RBL_GENDER"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_DATE_OF_BIRTH", jsonObject.getString("PARAM_RBL_DATE_OF_BIRTH"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RBL_PIN_CODE", jsonObject.getString("PARAM_RBL_PIN_CODE"));
                editor.apply();
                // The raw JSON is stored last under "RBL", so it is only replaced when every field
                // above was present. A partial write leaves the previous "RBL" text in place.
                editor = prefs.edit();
                editor.putString("RBL", jsonString);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This tag tells this method's failures apart from saveSpaisaConfig's in the error
            // log.
            ErrorLogger.log("SETEKO");
            ErrorLogger.logException(e);
        }
    }

    public String getDob() {
        return prefs.getString("PARAM_DOB", "");
    }

    public String getPackageId() {
        return prefs.getString("PARAM_PACKAGEID", "");
    }

    public String getRblKeep() {
        return prefs.getString("RBL_KEEP", "");
    }

    public String getReverse() {
        // Returns text, not a boolean; with nothing stored it is "false".
        cachedReverse = reversePrefs.getString("Reverse", "false");
        return cachedReverse;
    }

    public String getTotalRefund() {
        // This default is "0.0" rather than "", so a caller parsing the text as a number gets zero
        // before anything is stored. Note that the value is read from bankPrefs.
        totalRefund = bankPrefs.getString("totalrefund","0.0");
        return totalRefund;
    }

    public String getKycDocs() {
        // IPAY_ getters default to "0" while PARAM_ and RBL_ getters default to "". An
        // empty-string check on an IPAY_ value never detects a missing entry.
        return prefs.getString("IPAY_KYCDOCS", "0");
    }

    /**
     * The static regValue changes at once. apply writes to disk in the background and reports no
     * failure.
     */
    public void setReg(String reg) {
        regValue = reg;
        editor = regPrefs.edit();
        editor.putString("REG", regValue);
        editor.apply();
    }

    public String getEmailId() {
        return prefs.getString("PARAM_EMAILID", "");
    }

    public String getPanCardNo() {
        return prefs.getString("PARAM_PANCARD_NO", "");
    }

    public String getRblLogin() {
        return prefs.getString("RBL_LOGIN", "");
    }

    public String getRequest() {
        // Unlike getReverse, this default is "true", so an empty store reads as set.
        cachedRequest = notifyPrefs.getString("REQUEST", "true");
        return cachedRequest;
    }

    public String getTotalSuccess() {
        // Read from lastPrefs, not bankPrefs like getTotalRefund, with the same "0.0" default.
        totalSuccess = lastPrefs.getString("totalsuccess","0.0");
        return totalSuccess;
    }

    public String getKycStatus() {
        return prefs.getString("IPAY_KYCSTATUS", "0");
    }

    public void setSelectedUserName(String selectedUserName){
        // The parameter hides the static field, so the assignment must go through the class name.
        // Without that prefix, only the parameter would change.
        AppPreferences.selectedUserName = selectedUserName;
        editor = field6Prefs.edit();
        editor.putString("SELECTUSERNAME", AppPreferences.selectedUserName);
        editor.apply();
    }

    public String getField1() {
        return prefs.getString("PARAM_FIELD1", "");
    }

    public String getPanCopy() {
        return prefs.getString("PARAM_PANCOPY", "");
    }

    public String getRblQueryBenList() {
        return prefs.getString("RBL_QUERY_BEN_LIST", "");
    }

    public String getAppList() {
        return prefs.getString("APP_LIST", "");
    }

    public String getAadhaarFilePath() {
        aadhaarFilePath = aadhaarFilePrefs.getString("AADHAARFILEPATH", "");
        return aadhaarFilePath;
    }

    public String getIpayName() {
        return prefs.getString("IPAY_NAME", "0");
    }

    // SPAISA endpoints and parameters
    public void saveSpaisaConfig(String jsonString) {
        try {
            // The text "null", empty and "{}" leave the SPAISA values unchanged; a null argument
            // ends in the catch.
            if ((jsonString.equals("null")) || (jsonString.equals(""))
                    || (jsonString.equals("{}"))) {
            } else {
                JSONObject jsonObject = new JSONObject(jsonString);
                editor = prefs.edit();
                // As in saveRblConfig, each key is applied on its own. A missing key stops the
                // loop partway and keeps every key written before it.
                editor.putString("SPAISA_WS", jsonObject.getString("SPAISA_WS"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("SPAISA_GETBALANCE", jsonObject.getString("SPAISA_GETBALANCE"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("SPAISA_VALIDATE", jsonObject.getString("SPAISA_VALIDATE"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("SPAISA_REGISTER", jsonObject.getString("SPAISA_REGISTER"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("SPAISA_ADDBENEFICIARY", jsonObject.getString("SPAISA_ADDBENEFICIARY"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("SPAISA_ADDBENEFICIARYOTC", jsonObject.getString("SPAISA_ADDBENEFICIARYOTC"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("SPAISA_ADDBENEFICIARYOTCRESEND", jsonObject.getString("SPAISA_ADDBENEFICIARYOTCRESEND"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("SPAISA_GETBENEFICIARIES", jsonObject.getString("SPAISA_GETBENEFICIARIES"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("SPAISA_REMIT", jsonObject.getString("SPAISA_REMIT"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("SPAISA_DELETEBENEFICIARY", jsonObject.getString("SPAISA_DELETEBENEFICIARY"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("SPAISA_REINITIALIZE", jsonObject.getString("SPAISA_REINITIALIZE"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("SPAISA_GETBANK_IFSC", jsonObject.getString("SPAISA_GETBANK_IFSC"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("SPAISA_GET_TRANS", jsonObject.getString("SPAISA_GET_TRANS"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("SPAISA_VALIDATE_BENE", jsonObject.getString("SPAISA_VALIDATE_BENE"));
                editor.apply();
                editor = prefs.edit();
                // These PARAM_ keys have no SPAISA prefix. They share the prefs file with PARAM_
                // values read by getters such as getPassword and getDob, so a new key here must
                // not reuse one of those names.
                editor.putString("PARAM_SESSION", jsonObject.getString("PARAM_SESSION"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_NUMBER", jsonObject.getString("PARAM_NUMBER"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_PIN", jsonObject.getString("PARAM_PIN"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_FIRSTNAME", jsonObject.getString("PARAM_FIRSTNAME"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_LASTNAME", jsonObject.getString("PARAM_LASTNAME"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_MOTHERSMAIDENNAME", jsonObject.getString("PARAM_MOTHERSMAIDENNAME"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_STATECODE", jsonObject.getString("PARAM_STATECODE"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_BIRTHDAY", jsonObject.getString("PARAM_BIRTHDAY"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_GENDER", jsonObject.getString("PARAM_GENDER"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_ADDRESS", jsonObject.getString("PARAM_ADDRESS"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_BENACCOUNTNUMBER", jsonObject.getString("PARAM_BENACCOUNTNUMBER"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_BENNICK", jsonObject.getString("PARAM_BENNICK"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_BENIFSC", jsonObject.getString("PARAM_BENIFSC"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_BENNAME", jsonObject.getString("PARAM_BENNAME"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_BENMOBILE", jsonObject.getString("PARAM_BENMOBILE"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_OTC", jsonObject.getString("PARAM_OTC"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_OTCREFCODE", jsonObject.getString("PARAM_OTCREFCODE"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_BENECODE", jsonObject.getString("PARAM_BENECODE"));
                editor.apply();
                editor = prefs.edit();
                // PARAM_BENEIFSC is a different key from PARAM_BENIFSC above, and both are stored.
                editor.putString("PARAM_BENEIFSC", jsonObject.getString("PARAM_BENEIFSC"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_AMOUNTS", jsonObject.getString("PARAM_AMOUNTS"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_TRANSREFID", jsonObject.getString("PARAM_TRANSREFID"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_IMPSTYPE", jsonObject.getString("PARAM_IMPSTYPE"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_CUST_ID", jsonObject.getString("PARAM_CUST_ID"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_RECIPIENT_ID", jsonObject.getString("PARAM_RECIPIENT_ID"));
                editor.apply();
                // Stored last, so "SPAISA" only changes when every field above was found in the
                // JSON.
                editor = prefs.edit();
                editor.putString("SPAISA", jsonString);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log("SETDEVPARAM");
            ErrorLogger.logException(e);
        }
    }

    public String getPassword() {
        return prefs.getString("PARAM_PASSWORD", "");
    }

    public String getRblQueryReg() {
        return prefs.getString("RBL_QUERY_REG", "");
    }

    public String getAuth() {
        // The static authToken keeps the last value read, even after the stored one changes, until
        // getAuth runs again.
        authToken = prefs.getString("AUTH", "");
        return authToken;
    }

   public String getAadhaarNumber() {
        aadhaarNumber = aadhaarPrefs.getString("AADHAAR_NUMBER", "");
        return aadhaarNumber;
    }

    public String getIpayPincode() {
        return prefs.getString("IPAY_PINCODE", "0");
    }

    /**
     * V5 goes into the main prefs file, while the other setters each write to their own file.
     */
    public void setV5(String v5){
        v5Value = v5;
        editor = prefs.edit();
        editor.putString("V5", v5Value);
        editor.apply();
    }

    public String getField2() {
        return prefs.getString("PARAM_FIELD2", "");
    }

    public String getPaymentInfo() {
        return prefs.getString("PARAM_PAYMENTINFO", "");
    }

    public String getRblRefundTrans() {
        return prefs.getString("RBL_REFUND_TRANS", "");
    }

    public String getBill() {
        bill = prefs.getString("BILL", "");
        return bill;
    }

    public String getAadhaarAndPanValidation() {
        aadhaarAndPanValidation = aadhaarPanPrefs.getString("AADHAARANDPANVALIDATION", "");
        return aadhaarAndPanValidation;
    }

    public String getIpayRemainingLimit() {
        return prefs.getString("IPAY_REMAININGLIMIT", "0");
    }

    public void setVersion(String version){
        versionName = version;
        editor = versionPrefs.edit();
        editor.putString("VER", versionName);
        editor.apply();
    }

    public String getPaymentModeId() {
        return prefs.getString("PARAM_PAYMENTMODEID", "");
    }

    public String getRblResendBenRegOtp() {
        return prefs.getString("RBL_RESEND_BEN_REG_OTP", "");
    }

    public String getDmrUserBalance(){
        // Read from dmrPrefs2, not dmrPrefs.
        dmrUserBalance = dmrPrefs2.getString("DMRUSER_BALANCE","0.0");
        return dmrUserBalance;
    }

    public String getAllowDealer(){
        // An empty store reads as "false"; the dealer and master-dealer flags live in separate
        // files.
        allowDealer = dealerPrefs.getString("ALLOWDEALER","false");
        return allowDealer;
    }

    /**
     * The keys "key" and "keydmr" are lowercase, and preference keys are case-sensitive.
     */
    public String getKey(){
        return prefs.getString("key","0");
    }

    public String getIpayRecharge() {
        return prefs.getString(ipayRechargeKey, "");
    }

    public String getPrid() {
        return prefs.getString("PARAM_PRID", "");
    }

    public String getRblSenderRegUrl() {
        return prefs.getString("RBL_SENDER_REG_URL", "");
    }

    public String getDthConn(){
        dthConn = prefs.getString("DTHCONN","");
        return dthConn;
    }

    public String getAllowMDealer(){
        allowMDealer = mDealerPrefs.getString("ALLOWMDEALER","false");
        return allowMDealer;
    }

    public String getKeyDmr(){
        return prefs.getString("keydmr","0");
    }

    public String getIpayRemitterDetails() {
        return prefs.getString(ipayRemitterDetailsKey, "");
    }

    public String getProfile(){
        return prefs.getString("PARAM_PROFILE","");
    }

    public String getRblTransfer() {
        return prefs.getString("RBL_TRANSFER", "");
    }

}
