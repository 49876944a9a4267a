package app.prefs;
import android.content.SharedPreferences;
import app.logging.ErrorLogger;
import app.model.ApiError;
import java.util.List;

/**
 * Holds the SharedPreferences handles and mirrors some of the values it reads into static fields.
 * Every handle is a public field that must be assigned before its getters run. A getter whose
 * handle is still null throws NullPointerException, and only hasRblData and hasSpaisaData catch
 * it.
 */
public class AppPreferences {
    /**
     * These statics are shared by every instance. A getter that writes one overwrites what any
     * other instance last read, so the field keeps only the most recent read from any instance.
     */
    public static String domain;
    public static String cachedRblQueryReg;
    /**
     * The names ending in Key, plus ipayRemitterValidate, are preference key names, not values.
     * They are public and non-final, so reassigning one changes which entry every later lookup
     * reads.
     */
    public static String ipayWsKey = "IPAY_WS";
    public static String ipayRemitterResendOtpKey = "IPAY_REMITTER_RESENDOTP";
    public static String additionalFlag = "true";
    public static String ipayRemitterValidate = "IPAY_REMITTER_VALIDATE";
    public static String auxiliaryFlag = "true";
    public static String masterDistPackage;
    public static String additionalText = "";
    public static String ipayGetBankKey = "IPAY_GET_BANK";
    public static String extraFlag = "true";
    public static String distributorPackage;
    public static String auxiliaryText = "";
    public static String ipayBeneficiaryRegisterKey = "IPAY_BENEFICIARY_REGISTER";
    public static String spareFlag = "true";
    public static String additionalValue;
    public static String kycEnableKey = "KYC_ENABLEKYC";
    public static String ipayBeneficiaryResendOtpKey = "IPAY_BENEFICIARY_RESEND_OTP";
    public static String auxiliaryValue;
    public static String extraValue;
    public static String kycStatusKey = "KYC_KYCSTATUS";
    public static String ipayBeneficiaryRegisterValidateKey = "IPAY_BENEFICIARY_REGISTER_VALIDATE";
    public static String spareValue;
    public static String reserveValue;
    public static String kycRemarkKey = "KYC_KYCREMARK";
    public static String ipayRechargeKey = "IPAY_RECHARGE";
    public static String logTag = "a";
    public static String customerId2;
    public static String regValue;
    public static String deviceLocation;
    public static String deviceId;
    public static String spaisaRemit;
    public static String dealerFlag;
    public static String contentText;
    public List<ApiError> apiErrors;
    public SharedPreferences.Editor editor;
    /**
     * The general store behind most getters and all four has* checks. Other values live in their
     * own stores, so the same key name in two stores means two separate entries.
     */
    public SharedPreferences prefs;
    public SharedPreferences regPrefs;
    public SharedPreferences createPrefs;
    public SharedPreferences devicePrefs;
    public SharedPreferences keyPrefs;
    public SharedPreferences additionalPrefs;
    public SharedPreferences auxiliaryPrefs;
    public SharedPreferences extraPrefs;
    public SharedPreferences sparePrefs;
    public SharedPreferences reservePrefs;
    public SharedPreferences customerPrefs;
    public SharedPreferences downlineMasterPrefs;
    public SharedPreferences downlineDistPrefs;
    public SharedPreferences dtPrefs;
    public SharedPreferences dealerPrefs2;
    public SharedPreferences contentPrefs;

    /**
     * Reads dealerPrefs2, not prefs. A missing entry yields the string "false", so callers compare
     * strings, not booleans.
     */
    public String getAllowsDealer() {
        dealerFlag = dealerPrefs2.getString("ALLOWSDEALER", "false");
        return dealerFlag;
    }

    /**
     * The ALLOWVENDOR value is kept in spaisaRemit and read from dtPrefs. A missing entry yields
     * "false".
     */
    public String getAllowsVendor() {
        spaisaRemit = dtPrefs.getString("ALLOWVENDOR", "false");
        return spaisaRemit;
    }

    public String getQrCode() {
        return prefs.getString("QR", "");
    }

    public String getUserLasten() {
        return prefs.getString("USER_LASTTEN", "");
    }

    public String getUserPayreqDel() {
        return prefs.getString("USER_PAYREQDEL", "");
    }

    public String getParamFirstName() {
        return prefs.getString("PARAM_FIRSTNAME", "");
    }

    /**
     * The key read is the current value of ipayRemitterValidate, which is "IPAY_REMITTER_VALIDATE"
     * unless that static has been reassigned.
     */
    public String getRemitterValidateKey() {
        return prefs.getString(ipayRemitterValidate, "");
    }

    public String getRemitterResendOtpKey() {
        return prefs.getString(ipayRemitterResendOtpKey, "");
    }

    public String getReg() {
        regValue = regPrefs.getString("REG", "");
        return regValue;
    }

    public String getDeviceLocation() {
        deviceLocation = createPrefs.getString("DEVICELOC", "");
        return deviceLocation;
    }

    public String getDeviceId() {
        // The default "0" is not empty. A missing device id therefore passes an emptiness check,
        // and callers must test for "0" to detect it.
        deviceId = devicePrefs.getString("DEVICEID", "0");
        return deviceId;
    }

    public String getContent() {
        contentText = contentPrefs.getString("CONTENT", "");
        return contentText;
    }

    public String getShow() {
        // A missing SHOW entry yields "true", so display is on until "false" or another value is
        // stored. The result is kept in cachedRblQueryReg, which also stores nothing else.
        cachedRblQueryReg = keyPrefs.getString("SHOW", "true");
        return cachedRblQueryReg;
    }

    public String getRblBankAccountNo() {
        return prefs.getString("PARAM_RBL_BANK_ACCOUNT_NO", "");
    }

    public String getRblAmounts() {
        return prefs.getString("PARAM_RBL_AMOUNTS", "");
    }

    public String getRblBeneCode() {
        return prefs.getString("PARAM_RBL_BENE_CODE", "");
    }

    public String getRblValidateBenReg() {
        return prefs.getString("RBL_VALIDATE_BEN_REG", "");
    }

    public String getRblValidateDeactivateBen() {
        return prefs.getString("RBL_VALIDATE_DEACTIVATE_BEN", "");
    }

    /**
     * Reads RBL_VALIDATEREFUND_TRANS, without an underscore between VALIDATE and REFUND.
     * getRblValidateRefundTrans reads a different key with the underscore, and hasRblData requires
     * both.
     */
    public String getRblValidateRefundTransId() {
        return prefs.getString("RBL_VALIDATEREFUND_TRANS", "");
    }

    public String getRblValidateRefundTrans() {
        return prefs.getString("RBL_VALIDATE_REFUND_TRANS", "");
    }

    public String getCustomerId() {
        // A missing CUSTOMER entry returns 1234567890. That cannot be told apart from a stored
        // entry with the same value.
        customerId2 = customerPrefs.getString("CUSTOMER", "1234567890");
        return customerId2;
    }

    public String getDownlineMasterDistPackage() {
        masterDistPackage = downlineMasterPrefs.getString("DOWNLINE_MASTERDISTPACKAGE", "");
        return masterDistPackage;
    }

    public String getDownlineDistributorPackage() {
        distributorPackage = downlineDistPrefs.getString("DOWNLINE_DISTRIBUTORPACKAGE", "");
        return distributorPackage;
    }

    public String getRblBankIfsc() {
        return prefs.getString("PARAM_RBL_BANK_IFSC", "");
    }

    public String getRblDateOfBirth() {
        return prefs.getString("PARAM_RBL_DATE_OF_BIRTH", "");
    }

    public String getRblValidate() {
        return prefs.getString("RBL_VALIDATE", "");
    }

    public String getIpayWsKey() {
        return prefs.getString(ipayWsKey, "");
    }

    public String getDomain() {
        domain = prefs.getString("DOMAIN", "");
        return domain;
    }

    public String getData() {
        // A missing DATA entry yields "false", unlike the other getters on prefs, which default to
        // "".
        return prefs.getString("DATA", "false");
    }

    // True only when every RBL endpoint and parameter key is stored.
    public boolean hasRblData() {
        // Stops at the first key that is missing or stored as "". Both count as absent, so order
        // affects only how many reads happen, not the result. The catch returns false for any
        // exception, for example a null prefs or a ClassCastException from getString when a key
        // holds a non-string value. It logs under logTag first.
        try {
            if (prefs.getString("RBL_WS", "").equals("")) return false;
            if (prefs.getString("RBL_LOGIN", "").equals("")) return false;
            if (prefs.getString("RBL_KEEP", "").equals("")) return false;
            if (prefs.getString("RBL_QUERY_REG", "").equals("")) return false;
            if (prefs.getString("RBL_SENDER_REG_URL", "").equals("")) return false;
            if (prefs.getString("RBL_QUERY_BEN_LIST", "").equals("")) return false;
            if (prefs.getString("RBL_BEN_REG", "").equals("")) return false;
            if (prefs.getString("RBL_RESEND_BEN_REG_OTP", "").equals("")) return false;
            if (prefs.getString("RBL_VALIDATE_BEN_REG", "").equals("")) return false;
            if (prefs.getString("RBL_DEACTIVATE_BEN", "").equals("")) return false;
            if (prefs.getString("RBL_VALIDATE_DEACTIVATE_BEN", "").equals("")) return false;
            if (prefs.getString("RBL_GETHISTORY", "").equals("")) return false;
            if (prefs.getString("RBL_VALIDATE_REFUND_TRANS", "").equals("")) return false;
            if (prefs.getString("RBL_REFUND_TRANS", "").equals("")) return false;
            if (prefs.getString("RBL_VALIDATEREFUND_TRANS", "").equals("")) return false;
            if (prefs.getString("RBL_VALIDATE", "").equals("")) return false;
            if (prefs.getString("RBL_TRANSFER", "").equals("")) return false;
            if (prefs.getString("PARAM_RBL_SESSION_ID", "").equals("")) return false;
            if (prefs.getString("PARAM_RBL_REMIT_CODE", "").equals("")) return false;
            if (prefs.getString("PARAM_RBL_TRANS_REFNO", "").equals("")) return false;
            // PARAM_RBL_BENE_CODE, PARAM_RBL_AMOUNTS, PARAM_RBL_BANK_IFSC,
            // PARAM_RBL_BANK_ACCOUNT_NO and PARAM_RBL_DATE_OF_BIRTH are the same entries that the
            // single getters above return. Renaming one means changing both places.
            if (prefs.getString("PARAM_RBL_BENE_CODE", "").equals("")) return false;
            if (prefs.getString("PARAM_RBL_OTP", "").equals("")) return false;
            if (prefs.getString("PARAM_RBL_ORIGINAL_TRANS_REFNO", "").equals("")) return false;
            if (prefs.getString("PARAM_RBL_ORIGINALACKNO", "").equals("")) return false;
            if (prefs.getString("PARAM_RBL_REMITTERFLAG", "").equals("")) return false;
            if (prefs.getString("PARAM_RBL_AMOUNTS", "").equals("")) return false;
            if (prefs.getString("PARAM_RBL_REMITTANCETYPE", "").equals("")) return false;
            if (prefs.getString("PARAM_RBL_NAME", "").equals("")) return false;
            if (prefs.getString("PARAM_RBL_MOBILE", "").equals("")) return false;
            if (prefs.getString("PARAM_RBL_BANK_IFSC", "").equals("")) return false;
            if (prefs.getString("PARAM_RBL_BANK_ACCOUNT_NO", "").equals("")) return false;
            if (prefs.getString("PARAM_RBL_FIRST_NAME", "").equals("")) return false;
            if (prefs.getString("PARAM_RBL_LAST_NAME", "").equals("")) return false;
            if (prefs.getString("PARAM_RBL_GENDER", "").equals("")) return false;
            if (prefs.getString("PARAM_RBL_DATE_OF_BIRTH", "").equals("")) return false;
            if (prefs.getString("PARAM_RBL_PIN_CODE", "").equals("")) return false;
            // EKO is the last required key. Without it the check fails even when every RBL key is
            // present.
            return !prefs.getString("EKO", "").equals("");
        } catch (Exception e) {
            ErrorLogger.log(logTag);
            ErrorLogger.logException(e);
            e.printStackTrace();
            return false;
        }
    }

    // True only when every user endpoint key is stored.
    public boolean hasUserData() {
        // Unlike hasRblData and hasSpaisaData, this has no try/catch. A null prefs or a non-string
        // value under any of these keys throws to the caller instead of returning false.
        if (prefs.getString("USER_LOGINS", "").equals("")) return false;
        if (prefs.getString("USER_OTP", "").equals("")) return false;
        if (prefs.getString("USER_FORGOT_PASS", "").equals("")) return false;
        if (prefs.getString("USER_REGISTER", "").equals("")) return false;
        if (prefs.getString("USER_OPERATORS", "").equals("")) return false;
        if (prefs.getString("USER_GET_OP", "").equals("")) return false;
        if (prefs.getString("USER_RECHARGE_HISTORY", "").equals("")) return false;
        if (prefs.getString("USER_DMR_HISTORY", "").equals("")) return false;
        if (prefs.getString("USER_CALL", "").equals("")) return false;
        if (prefs.getString("USER_TRAN_SEARCH", "").equals("")) return false;
        if (prefs.getString("USER_COMPLAINTS", "").equals("")) return false;
        if (prefs.getString("USER_CHANGES", "").equals("")) return false;
        if (prefs.getString("USER_COMM", "").equals("")) return false;
        if (prefs.getString("USER_BANKSITES", "").equals("")) return false;
        if (prefs.getString("USER_CHANGE_SETTING", "").equals("")) return false;
        if (prefs.getString("USER_FEEDBACK", "").equals("")) return false;
        // USER_LASTTEN and USER_PAYREQDEL are also returned by getUserLasten and getUserPayreqDel.
        if (prefs.getString("USER_LASTTEN", "").equals("")) return false;
        if (prefs.getString("USER_CREATE", "").equals("")) return false;
        if (prefs.getString("USER_PACKAGE", "").equals("")) return false;
        if (prefs.getString("USER_PAYMODE", "").equals("")) return false;
        if (prefs.getString("USER_ADD", "").equals("")) return false;
        if (prefs.getString("USER_SUB", "").equals("")) return false;
        if (prefs.getString("USER_PERSON", "").equals("")) return false;
        if (prefs.getString("USER_SEARCH", "").equals("")) return false;
        if (prefs.getString("USER_PAYREQ", "").equals("")) return false;
        if (prefs.getString("USER_MYPAYREQ", "").equals("")) return false;
        if (prefs.getString("USER_PAYREQDEL", "").equals("")) return false;
        if (prefs.getString("USER_PAYREQS", "").equals("")) return false;
        if (prefs.getString("USER_UPDATEREQ_STATUS", "").equals("")) return false;
        if (prefs.getString("USER_STATEMENT", "").equals("")) return false;
        if (prefs.getString("USER_STATEMENT_NEW", "").equals("")) return false;
        if (prefs.getString("USER_UPDATE_PRO", "").equals("")) return false;
        if (prefs.getString("USER_DOWNLINE", "").equals("")) return false;
        if (prefs.getString("USER_DOWNLINE_TRAN", "").equals("")) return false;
        if (prefs.getString("USER_STATEMENT_NEW_DMR", "").equals("")) return false;
        if (prefs.getString("USER_NOTI", "").equals("")) return false;
        if (prefs.getString("USER_CLEAR_N", "").equals("")) return false;
        if (prefs.getString("USER_TODAY", "").equals("")) return false;
        if (prefs.getString("USER_TODAY_DMR", "").equals("")) return false;
        if (prefs.getString("USER_CALLME", "").equals("")) return false;
        if (prefs.getString("USER_OUTSTAND", "").equals("")) return false;
        if (prefs.getString("USER_OUTSTAND_DETAILS", "").equals("")) return false;
        if (prefs.getString("USER_OFFERS", "").equals("")) return false;
        if (prefs.getString("USER_WINNER", "").equals("")) return false;
        if (prefs.getString("USER_COLLECT", "").equals("")) return false;
        if (prefs.getString("USER_OUTSTAND_DOWN", "").equals("")) return false;
        if (prefs.getString("USER_OUTSTAND_DETAILS_DOWN", "").equals("")) return false;
        if (prefs.getString("USER_OUTSTAND_FOS", "").equals("")) return false;
        if (prefs.getString("USER_OUTSTAND_FOS_DETAILS", "").equals("")) return false;
        if (prefs.getString("USER_PLANS", "").equals("")) return false;
        if (prefs.getString("USER_SETTOPBOX", "").equals("")) return false;
        if (prefs.getString("USER_DTH_PACKAGE", "").equals("")) return false;
        if (prefs.getString("USER_GETSLIDER", "").equals("")) return false;
        if (prefs.getString("USER_UPDATEKYC", "").equals("")) return false;
        if (prefs.getString("USER_GETNAME_BY", "").equals("")) return false;
        if (prefs.getString("USER_ADDBAL_QRCODE", "").equals("")) return false;
        if (prefs.getString("USER_FUND_RECEIVED_HISTORY", "").equals("")) return false;
        if (prefs.getString("USER_WALLET_MAIN_HISTORY", "").equals("")) return false;
        if (prefs.getString("USER_WALLET_DMR_HISTORY", "").equals("")) return false;
        if (prefs.getString("USER_JIOPHONE_REQ_OTP", "").equals("")) return false;
        if (prefs.getString("USER_JIOPHONEVALIDATE_OTP", "").equals("")) return false;
        // DEVHIT is required too, so a full USER_* set without it still returns false.
        return !prefs.getString("DEVHIT", "").equals("");
    }

    // True only when every request parameter key is stored.
    public boolean hasParamData() {
        // Like hasUserData, this has no try/catch, so an exception from prefs reaches the caller.
        if (prefs.getString("PARAM_API", "").equals("")) return false;
        if (prefs.getString("PARAM_USERID", "").equals("")) return false;
        if (prefs.getString("PARAM_PASSWORD", "").equals("")) return false;
        if (prefs.getString("PARAM_IP_ADDRESS", "").equals("")) return false;
        if (prefs.getString("PARAM_LOCATION", "").equals("")) return false;
        if (prefs.getString("PARAM_REG", "").equals("")) return false;
        if (prefs.getString("PARAM_OTP", "").equals("")) return false;
        if (prefs.getString("PARAM_MOBILE", "").equals("")) return false;
        if (prefs.getString("PARAM_EMAILID", "").equals("")) return false;
        if (prefs.getString("PARAM_NAME", "").equals("")) return false;
        if (prefs.getString("PARAM_LNAME", "").equals("")) return false;
        if (prefs.getString("PARAM_DOB", "").equals("")) return false;
        if (prefs.getString("PARAM_AADHAAR_NUMBER", "").equals("")) return false;
        if (prefs.getString("PARAM_AADHAAR_BACK", "").equals("")) return false;
        if (prefs.getString("PARAM_PROFILE", "").equals("")) return false;
        if (prefs.getString("PARAM_SHOP", "").equals("")) return false;
        if (prefs.getString("PARAM_PANCARD_NO", "").equals("")) return false;
        if (prefs.getString("PARAM_PANCOPY", "").equals("")) return false;
        if (prefs.getString("PARAM_GSTIN", "").equals("")) return false;
        if (prefs.getString("PARAM_AADHAARCOPY", "").equals("")) return false;
        if (prefs.getString("PARAM_TITLE", "").equals("")) return false;
        if (prefs.getString("PARAM_MESSAGE", "").equals("")) return false;
        if (prefs.getString("PARAM_OLDPASSWORD", "").equals("")) return false;
        if (prefs.getString("PARAM_NEWPASSWORD", "").equals("")) return false;
        if (prefs.getString("PARAM_OFFSET", "").equals("")) return false;
        if (prefs.getString("PARAM_ROW", "").equals("")) return false;
        if (prefs.getString("PARAM_DATE_ONE", "").equals("")) return false;
        if (prefs.getString("PARAM_DATE_TWO", "").equals("")) return false;
        if (prefs.getString("PARAM_MOBILE_NUMBER", "").equals("")) return false;
        if (prefs.getString("PARAM_CODE", "").equals("")) return false;
        if (prefs.getString("PARAM_AMOUNT", "").equals("")) return false;
        if (prefs.getString("PARAM_FIELD1", "").equals("")) return false;
        if (prefs.getString("PARAM_FIELD2", "").equals("")) return false;
        if (prefs.getString("PARAM_REQID", "").equals("")) return false;
        if (prefs.getString("PARAM_PAYMENTMODEID", "").equals("")) return false;
        if (prefs.getString("PARAM_PAYMENTINFO", "").equals("")) return false;
        if (prefs.getString("PARAM_BANKID", "").equals("")) return false;
        if (prefs.getString("PARAM_INPUT", "").equals("")) return false;
        if (prefs.getString("PARAM_TYPE", "").equals("")) return false;
        if (prefs.getString("PARAM_AMTRCVD", "").equals("")) return false;
        if (prefs.getString("PARAM_ADMINREMARK", "").equals("")) return false;
        if (prefs.getString("PARAM_DENOM", "").equals("")) return false;
        if (prefs.getString("PARAM_PRID", "").equals("")) return false;
        if (prefs.getString("PARAM_STATUS", "").equals("")) return false;
        if (prefs.getString("PARAM_ID", "").equals("")) return false;
        if (prefs.getString("PARAM_USER_ID", "").equals("")) return false;
        if (prefs.getString("PARAM_TRANID", "").equals("")) return false;
        if (prefs.getString("PARAM_ROLE", "").equals("")) return false;
        if (prefs.getString("PARAM_PACKAGEID", "").equals("")) return false;
        if (prefs.getString("PARAM_USERNAME", "").equals("")) return false;
        if (prefs.getString("PARAM_ADDRESSADD", "").equals("")) return false;
        if (prefs.getString("PARAM_OUTLETNAME", "").equals("")) return false;
        if (prefs.getString("PARAM_JSONFILE", "").equals("")) return false;
        if (prefs.getString("PARAM_FORMAT", "").equals("")) return false;
        if (prefs.getString("PARAM_REASON", "").equals("")) return false;
        // KEY and AUTH have no PARAM_ prefix but are still required. Removing either makes every
        // call return false.
        if (prefs.getString("KEY", "").equals("")) return false;
        if (prefs.getString("AUTH", "").equals("")) return false;
        // DEVPARAM is the last required key.
        return !prefs.getString("DEVPARAM", "").equals("");
    }

    // True only when every SPAISA endpoint and parameter key is stored.
    public boolean hasSpaisaData() {
        // Same pattern as hasRblData: the first missing or empty key returns false, and any
        // exception is logged under logTag and turned into false.
        try {
            if (prefs.getString("SPAISA_WS", "").equals("")) return false;
            if (prefs.getString("SPAISA_GETBALANCE", "").equals("")) return false;
            if (prefs.getString("SPAISA_VALIDATE", "").equals("")) return false;
            if (prefs.getString("SPAISA_REGISTER", "").equals("")) return false;
            if (prefs.getString("SPAISA_ADDBENEFICIARY", "").equals("")) return false;
            if (prefs.getString("SPAISA_ADDBENEFICIARYOTC", "").equals("")) return false;
            if (prefs.getString("SPAISA_ADDBENEFICIARYOTCRESEND", "").equals("")) return false;
            if (prefs.getString("SPAISA_GETBENEFICIARIES", "").equals("")) return false;
            if (prefs.getString("SPAISA_REMIT", "").equals("")) return false;
            if (prefs.getString("SPAISA_DELETEBENEFICIARY", "").equals("")) return false;
            if (prefs.getString("SPAISA_REINITIALIZE", "").equals("")) return false;
            if (prefs.getString("SPAISA_GETBANK_IFSC", "").equals("")) return false;
            if (prefs.getString("SPAISA_GET_TRANS", "").equals("")) return false;
            if (prefs.getString("SPAISA_VALIDATE_BENE", "").equals("")) return false;
            if (prefs.getString("PARAM_SESSION", "").equals("")) return false;
            if (prefs.getString("PARAM_NUMBER", "").equals("")) return false;
            if (prefs.getString("PARAM_PIN", "").equals("")) return false;
            // PARAM_FIRSTNAME is the entry getParamFirstName returns. It is separate from
            // PARAM_RBL_FIRST_NAME, which hasRblData checks.
            if (prefs.getString("PARAM_FIRSTNAME", "").equals("")) return false;
            if (prefs.getString("PARAM_LASTNAME", "").equals("")) return false;
            if (prefs.getString("PARAM_MOTHERSMAIDENNAME", "").equals("")) return false;
            if (prefs.getString("PARAM_STATECODE", "").equals("")) return false;
            if (prefs.getString("PARAM_BIRTHDAY", "").equals("")) return false;
            if (prefs.getString("PARAM_GENDER", "").equals("")) return false;
            if (prefs.getString("PARAM_ADDRESS", "").equals("")) return false;
            if (prefs.getString("PARAM_BENACCOUNTNUMBER", "").equals("")) return false;
            if (prefs.getString("PARAM_BENNICK", "").equals("")) return false;
            if (prefs.getString("PARAM_BENIFSC", "").equals("")) return false;
            if (prefs.getString("PARAM_BENNAME", "").equals("")) return false;
            if (prefs.getString("PARAM_BENMOBILE", "").equals("")) return false;
            if (prefs.getString("PARAM_OTC", "").equals("")) return false;
            if (prefs.getString("PARAM_OTCREFCODE", "").equals("")) return false;
            if (prefs.getString("PARAM_BENECODE", "").equals("")) return false;
            if (prefs.getString("PARAM_BENEIFSC", "").equals("")) return false;
            // PARAM_AMOUNTS here and PARAM_RBL_AMOUNTS in hasRblData are distinct keys. Each
            // provider needs its own.
            if (prefs.getString("PARAM_AMOUNTS", "").equals("")) return false;
            if (prefs.getString("PARAM_TRANSREFID", "").equals("")) return false;
            if (prefs.getString("PARAM_IMPSTYPE", "").equals("")) return false;
            if (prefs.getString("PARAM_CUST_ID", "").equals("")) return false;
            if (prefs.getString("PARAM_RECIPIENT_ID", "").equals("")) return false;
            // The SPAISA key must also be non-empty for a true result.
            return !prefs.getString("SPAISA", "").equals("");
        } catch (Exception e) {
            ErrorLogger.log(logTag);
            ErrorLogger.logException(e);
            e.printStackTrace();
            return false;
        }
    }
}
