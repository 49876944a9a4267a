package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import app.config.AppConfig;
import app.model.AadhaarPrefsStore;
import app.model.ApiBody;
import app.model.ApiError;
import app.model.ApiHeaders;
import app.model.ApiRequest;
import app.model.ApiResponse;
import app.model.Biller;
import app.model.Notice;
import app.model.PaymentMode;
import app.model.ServiceCall;
import app.model.ServiceResult;
import d.j.a.b.d_2;
import d.j.a.b.e_2;
import java.util.List;

/**
 * Wraps the app's default SharedPreferences. The static String fields belong to the class, not to
 * an instance, so every AppPreferences in the process sees the same values, and they last as long
 * as the process does. A static field changes only when code assigns to it. Here that happens in
 * the setters and in the add, pay, failed and pending getters.
 */
public class AppPreferences
{

    /**
     * Flags are kept as the strings "true" and "false", not as booleans. Compare them with equals;
     * "TRUE" or "1" will not match.
     */
    public static String enabledFlag1 = "true";
    public static String cachedValue1;
    public static String cachedValue2;
    public static String cachedValue3;
    public static String enabledFlag2 = "true";
    public static String cachedValue4;
    public static String cachedValue5;
    public static String cachedValue6;
    public static String enabledFlag3 = "true";
    public static String cachedValue7;
    public static String cachedValue8;
    public static String cachedValue9;
    public static String enabledFlag4 = "true";
    public static String cachedValue10;
    public static String cachedValue11;
    public static String cachedValue12;
    public static String enabledFlag5 = "true";
    public static String cachedValue13;
    public static String cachedValue14;
    public static String cachedValue15;
    public static String enabledFlag6 = "true";
    public static String cachedValue16;
    public static String enabledFlag7 = "true";
    public static String cachedValue17;
    public static String enabledFlag8 = "true";
    public static String cachedValue18;
    public static String emptyValue1 = "";
    /**
     * The string values of these key fields are the names data is stored under. Changing one makes
     * values that were saved earlier unreachable under the new name.
     */
    public static String ipayWsKey = "IPAY_WS";
    public static String enabledFlag9 = "true";
    public static String cachedValue19;
    public static String emptyValue2 = "";
    public static String ipayRemitterDetailsKey = "IPAY_REMITTER_DETAILS";
    public static String enabledFlag10 = "true";
    public static String totalFailed;
    public static String emptyValue3 = "";
    public static String ipayRemitterKey = "IPAY_REMITTER";
    public static String enabledFlag11 = "true";
    public static String totalPending;
    public static String emptyValue4 = "";
    public static String ipayRemitterResendOtpKey = "IPAY_REMITTER_RESENDOTP";
    public static String enabledFlag12 = "true";
    public static String cachedValue20;
    public static String enabledFlag13 = "true";
    public static String ipayRemitterValidateKey = "IPAY_REMITTER_VALIDATE";
    public static String enabledFlag14 = "true";
    public static String cachedValue21;
    public static String emptyValue5 = "";
    public static String ipayGetBankKey = "IPAY_GET_BANK";
    public static String enabledFlag15 = "true";
    public static String cachedValue22;
    public static String emptyValue6 = "";
    public static String ipayBeneficiaryRegisterKey = "IPAY_BENEFICIARY_REGISTER";
    public static String enabledFlag16 = "true";
    public static String cachedValue23;
    public static String kycEnableKycKey = "KYC_ENABLEKYC";
    public static String ipayBeneficiaryResendOtpKey = "IPAY_BENEFICIARY_RESEND_OTP";
    public static String cachedValue24;
    public static String cachedValue25;
    public static String kycStatusKey = "KYC_KYCSTATUS";
    public static String ipayBeneficiaryRegisterValidateKey = "IPAY_BENEFICIARY_REGISTER_VALIDATE";
    public static String cachedValue26;
    public static String rblSession;
    public static String kycRemarkKey = "KYC_KYCREMARK";
    public static String ipayRechargeKey = "IPAY_RECHARGE";
    public static String cachedValue27;
    public static String rblCustomer;
    public static String kycAadhaarNumberKey = "KYC_AADHAARNUMBER";
    public static String ipayRechargeIpayKey = "IPAY_RECHARGE_IPAY";
    public static String cachedValue28;
    public static String cachedValue29;
    public static String kycPanCardKey = "KYC_PANCARD";
    public static String ipayBeneficiaryRemoveKey = "IPAY_BENEFICIARY_REMOVE";
    public static String cachedValue30;
    public static String cachedValue31;
    public static String kycAadhaarFrontPathKey = "KYC_AADHAARFILEPATHFRONT";
    public static String ipayBeneficiaryRemoveValidateKey = "IPAY_BENEFICIARY_REMOVE_VALIDATE";
    public static String cachedValue32;
    public static String gender;
    public static String kycAadhaarBackPathKey = "KYC_AADHAARFILEPATHBACK";
    public static String ipayGetHistoryKey = "IPAY_GET_HISTORY";
    public static String cachedValue33;
    public static String cachedValue34;
    public static String kycPanCardPathKey = "KYC_PANCARDFILEPATH";
    public static String ipayBankDetailsKey = "IPAY_BANK_DETAILS";
    public static String cachedValue35;
    public static String cachedValue36;
    public static String kycProfilePicturePathKey = "YC_PROFILEPICTUREPATH";
    public static String ipayKycRemitterKey = "IPAY_KYC_REMITTER";
    public static String addFlag;
    public static String cachedValue37;
    public static String kycShopPicturePathKey = "KYC_SHOPPICTUREPATH";
    public static String ipayKycRemitterValidateKey = "IPAY_KYC_REMITTER_VALIDATE";
    public static String cachedValue38;
    public static String cachedValue39;
    public static String cachedValue40;
    public static String paramIpayMobileKey = "PARAM_IPAY_MOBILE";
    public static String payFlag;
    public static String cachedValue41;
    public static String cachedValue42;
    public static String paramIpayNameKey = "PARAM_IPAY_NAME";
    /**
     * Tag used by the debug logs and passed to d.e.a.a_2.a in isLoggedIn. Every log line from this
     * class shares this one tag.
     */
    public static String logTag = "a";
    public static String cachedValue43;
    public static String cachedValue44;
    public static String cachedValue45;
    public static String paramIpaySurnameKey = "PARAM_IPAY_SURNAME";
    public static String cachedValue46;
    public static String cachedValue47;
    public static String cachedValue48;
    public static String cachedValue49;
    public static String paramIpayPincodeKey = "PARAM_IPAY_PINCODE";
    public static String cachedValue50;
    public static String cachedValue51;
    public static String cachedValue52;
    public static String cachedValue53;
    public static String paramIpayBeneficiaryIdKey = "PARAM_IPAY_BENEFICIARY_ID";
    public static String cachedValue54;
    public static String cachedValue55;
    public static String cachedValue56;
    public static String cachedValue57;
    public static String paramIpayRemitterIdKey = "PARAM_IPAY_REMITTER_ID";
    public static String cachedValue58;
    public static String cachedValue59;
    public static String cachedValue60;
    public static String cachedValue61;
    public static String paramIpayBeneficiaryNameKey = "PARAM_IPAY_BENIFICIARY_NAME";
    public static String cachedValue62;
    public static String cachedValue63;
    public static String cachedValue64;
    public static String cachedValue65;
    public static String paramIpayBeneficiaryMobileKey = "PARAM_IPAY_BENIFICIARY_MOBILE";
    public static String cachedValue66;
    public static String cachedValue67;
    public static String cachedValue68;
    public static String cachedValue69;
    public static String paramIpayBeneficiaryIfscKey = "PARAM_IPAY_BENIFICIARY_IFSC";
    public static String cachedValue70;
    public static String cachedValue71;
    public static String cachedValue72;
    public static String cachedValue73;
    public static String paramIpayBeneficiaryAccountNoKey = "PARAM_IPAY_BENIFICIARY_ACCOUNT_NO";
    public static String cachedValue74;
    public static String cachedValue75;
    public static String cachedValue76;
    /**
     * Numeric defaults are stored as strings, so callers must parse them and handle a value that
     * fails to parse.
     */
    public static String defaultAmountValue = "100";
    public static String paramIpayOtpKey = "PARAM_IPAY_OTP";
    public static String cachedValue77;
    public static String cachedValue78;
    public static String cachedValue79;
    public static String defaultLimitValue = "2000";
    public static String paramIpayMobileNumberKey = "PARAM_IPAY_MOBILE_NUMBER";
    public static String cachedValue80;
    public static String cachedValue81;
    public static String cachedValue82;
    public static String disabledFlag = "false";
    public static String paramIpayAadhaarNumberKey = "PARAM_IPAY_AADHAAR_NUMBER";
    public static String cachedValue83;
    public static String cachedValue84;
    public static String cachedValue85;
    public static String zeroValue1 = "0";
    public static String paramIpayAadhaarCardKey = "PARAM_IPAY_AADHAAR_CARD";
    public static String cachedValue86;
    public static String cachedValue87;
    public static String cachedValue88;
    public static String zeroValue2 = "0";
    public static String paramIpayAccountKey = "PARAM_IPAY_ACCOUNT";
    public static String cachedValue89;
    public static String cachedValue90;
    public static String cachedValue91;
    public static String cachedValue92;
    public static String paramIpayFileNameKey = "PARAM_IPAY_FILENAME";
    public static String cachedValue93;
    public static String cachedValue94;
    public static String cachedValue95;
    public static String cachedValue96;
    public static String ipay = "IPAY";
    public static String cachedValue97;
    public static String cachedValue98;
    public static String cachedValue99;
    public static String cachedValue100;
    public static String cachedValue101;
    public static String cachedValue102;
    public static String cachedValue103;
    public static String cachedValue104;
    public static String cachedValue105;
    public static String cachedValue106;
    public static String cachedValue107;
    public static String cachedValue108;
    public static String cachedValue109;
    public static String cachedValue110;
    public static String cachedValue111;
    public static String cachedValue112;
    public static String cachedValue113;
    public static String cachedValue114;
    public static String cachedValue115;
    public static String cachedValue116;
    public static String cachedValue117;
    public static String cachedValue118;
    public static String cachedValue119;
    public static String cachedValue120;
    public static String cachedValue121;
    public static String cachedValue122;
    public static String cachedValue123;
    public static String cachedValue124;
    public static String cachedValue125;
    public static String cachedValue126;
    public static String cachedValue127;
    public static String enabledFlag17 = "true";
    public static String cachedValue128;
    public static String cachedValue129;
    public static String cachedValue130;
    public static String enabledFlag18 = "true";
    public static String cachedValue131;
    public static String cachedValue132;
    public static String cachedValue133;
    public static String enabledFlag19 = "true";
    public static String cachedValue134;
    public static String cachedValue135;
    public static String cachedValue136;
    public static String enabledFlag20 = "true";
    public static String cachedValue137;
    public static String cachedValue138;
    public static String cachedValue139;
    public static String enabledFlag21 = "true";
    public static String cachedValue140;
    public static String cachedValue141;
    public static String cachedValue142;
    /**
     * The constructor assigns none of these lists, so each one is null until some other code
     * assigns it.
     */
    public List<ApiBody> apiBodyList;
    public List<Biller> billerList;
    public List<AadhaarPrefsStore> aadhaarPrefsStoreList;
    public List<ServiceResult> serviceResultList;
    public List<ApiRequest> apiRequestList;
    public List<ApiHeaders> apiHeadersList;
    public List<PaymentMode> paymentModeList;
    public List<Notice> noticeList;
    public List<ApiError> apiErrorList;
    public List<ApiResponse> apiResponseList;
    public List<ServiceCall> serviceCallList;
    /**
     * Every setter overwrites this field with a new editor. It only ever holds the editor from the
     * most recent write, so nothing should keep a reference to it between calls.
     */
    public SharedPreferences.Editor editor;
    public Context context;
    /**
     * The constructor sets this field and every other SharedPreferences field to the default
     * preferences of the same context. Android hands back the same instance for the same name, so
     * a write through rblPrefs is visible through prefs and through every other field.
     */
    public SharedPreferences prefs;
    public SharedPreferences preferences1;
    public SharedPreferences preferences2;
    public SharedPreferences preferences3;
    public SharedPreferences preferences4;
    public SharedPreferences preferences5;
    public SharedPreferences preferences6;
    public SharedPreferences preferences7;
    public SharedPreferences preferences8;
    public SharedPreferences preferences9;
    public SharedPreferences preferences10;
    public SharedPreferences preferences11;
    public SharedPreferences preferences12;
    public SharedPreferences preferences13;
    public SharedPreferences preferences14;
    public SharedPreferences preferences15;
    public SharedPreferences preferences16;
    public SharedPreferences preferences17;
    public SharedPreferences preferences18;
    public SharedPreferences preferences19;
    public SharedPreferences preferences20;
    public SharedPreferences preferences21;
    public SharedPreferences preferences22;
    public SharedPreferences preferences23;
    public SharedPreferences preferences24;
    public SharedPreferences preferences25;
    public SharedPreferences preferences26;
    public SharedPreferences preferences27;
    public SharedPreferences preferences28;
    public SharedPreferences preferences29;
    public SharedPreferences preferences30;
    public SharedPreferences preferences31;
    public SharedPreferences preferences32;
    public SharedPreferences preferences33;
    public SharedPreferences preferences34;
    public SharedPreferences preferences35;
    public SharedPreferences preferences36;
    public SharedPreferences preferences37;
    public SharedPreferences preferences38;
    public SharedPreferences preferences39;
    public SharedPreferences preferences40;
    public SharedPreferences preferences41;
    public SharedPreferences preferences42;
    public SharedPreferences preferences43;
    public SharedPreferences addPrefs;
    public SharedPreferences preferences44;
    public SharedPreferences payPrefs;
    public SharedPreferences preferences45;
    public SharedPreferences preferences46;
    public SharedPreferences preferences47;
    public SharedPreferences preferences48;
    public SharedPreferences preferences49;
    public SharedPreferences preferences50;
    public SharedPreferences preferences51;
    public SharedPreferences preferences52;
    public SharedPreferences preferences53;
    public SharedPreferences preferences54;
    public SharedPreferences preferences55;
    public SharedPreferences preferences56;
    public SharedPreferences preferences57;
    public SharedPreferences preferences58;
    public SharedPreferences preferences59;
    public SharedPreferences preferences60;
    public SharedPreferences preferences61;
    public SharedPreferences failedTotalPrefs;
    public SharedPreferences pendingTotalPrefs;
    public SharedPreferences preferences62;
    public SharedPreferences preferences63;
    public SharedPreferences preferences64;
    public SharedPreferences preferences65;
    public SharedPreferences rblPrefs;
    public SharedPreferences preferences66;
    public SharedPreferences preferences67;
    public SharedPreferences preferences68;
    public SharedPreferences preferences69;
    public SharedPreferences preferences70;
    public SharedPreferences preferences71;
    public SharedPreferences preferences72;
    public SharedPreferences preferences73;
    public SharedPreferences preferences74;
    public SharedPreferences preferences75;
    public SharedPreferences preferences76;
    public SharedPreferences preferences77;
    public SharedPreferences preferences78;
    public SharedPreferences preferences79;
    public SharedPreferences preferences80;
    public SharedPreferences preferences81;
    public SharedPreferences preferences82;
    public SharedPreferences preferences83;
    public SharedPreferences preferences84;

    /**
     * The loader step runs before any preferences are fetched. a(...) is called only when d()
     * returns false.
     */
    public AppPreferences(Context context) {
        this.context = context;
        d_2 loader = d_2.e();
        if (!loader.d())
        {
            loader.a(e_2.a(this.context));
        }
        // All these fields end up pointing at one store, so adding another field creates no
        // separate namespace. Keys must be unique across the whole class.
        prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences1 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences2 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences3 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences4 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences5 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences6 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences7 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences8 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences9 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences10 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences11 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences12 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences13 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences14 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences15 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences16 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences17 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences18 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences19 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences20 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences21 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences22 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences23 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences24 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences25 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences26 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences27 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences28 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences29 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences30 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences31 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences32 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences33 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences34 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences35 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences36 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences37 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences38 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences39 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences40 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences41 = PreferenceManager.getDefaultSharedPreferences(this.context);
        PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences42 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences43 = PreferenceManager.getDefaultSharedPreferences(this.context);
        addPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences44 = PreferenceManager.getDefaultSharedPreferences(this.context);
        payPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences45 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences46 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences47 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences48 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences49 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences50 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences51 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences52 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences53 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences54 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences55 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences56 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences57 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences58 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences59 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences60 = PreferenceManager.getDefaultSharedPreferences(this.context);
        PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences61 = PreferenceManager.getDefaultSharedPreferences(this.context);
        failedTotalPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        pendingTotalPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences62 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences63 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences64 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences65 = PreferenceManager.getDefaultSharedPreferences(this.context);
        rblPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences66 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences67 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences68 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences69 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences70 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences71 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences72 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences73 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences74 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences75 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences76 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences77 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences78 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences79 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences80 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences81 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences82 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences83 = PreferenceManager.getDefaultSharedPreferences(this.context);
        preferences84 = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    /**
     * The static field is updated first and the stored value second. apply() makes the change
     * visible in memory at once and writes it to disk in the background, so a crash right after
     * this call can lose the write. Nothing reports whether the write succeeded.
     */
    public void setRblCustomer(String value) {
        rblCustomer = value;
        editor = rblPrefs.edit();
        editor.putString("RBLCUSTOMER", rblCustomer);
        editor.apply();
        // The log line is written only when AppConfig.debug is set, so release builds stay silent
        // here.
        if (AppConfig.debug)
        {
            Log.d(logTag, "Customer no modified!");
        }
    }

    /**
     * Returns "" when the key is absent, and never null. Test the result with isEmpty() or
     * equals(""), not with a null check.
     */
    public String getDateOne() {
        return prefs.getString("PARAM_DATE_ONE", "");
    }

    public String getOtcRefCode() {
        return prefs.getString("PARAM_OTCREFCODE", "");
    }

    public String getRblBenReg() {
        return prefs.getString("RBL_BEN_REG", "");
    }

    // True only when token, username and whapi are all stored.
    public boolean isLoggedIn() {
        boolean equals;
        try
        {
            // The checks stop at the first empty value, so "username" and "whapi" are read only
            // when the earlier keys are present.
            if (prefs.getString("token", "").equals(""))
            {
                return false;
            }
            if (prefs.getString("username", "").equals(""))
            {
                return false;
            }
            // A present but empty "whapi" counts the same as a missing one.
            equals = prefs.getString("whapi", "").equals("");
        }
        catch (Exception e)
        {
            // Any exception while reading the three keys ends in false after it is logged. One
            // example is the ClassCastException that getString throws when one of the keys holds a
            // value that is not a String. A corrupt entry therefore shows up as a logged-out state
            // and never as a crash.
            d.e.a.a_2.a(logTag);
            d.e.a.a_2.a(e);
            e.printStackTrace();
            return false;
        }
        // True only when all three reads returned non-empty strings without throwing.
        return !equals;
    }

    public String getUsername() {
        return prefs.getString("username", "");
    }

    /**
     * Returns "0" when the key is unset, so an account with no stored limit reads as nothing
     * consumed. The value is a string and must be parsed before any arithmetic.
     */
    public String getIpayConsumedLimit() {
        return prefs.getString("IPAY_CONSUMEDLIMIT", "0");
    }

    /**
     * Written through rblPrefs under "GENDER". That is the same store as every other field, so the
     * key must not collide with any other key in this class.
     */
    public void setGender(String value) {
        gender = value;
        editor = rblPrefs.edit();
        editor.putString("GENDER", gender);
        editor.apply();
        if (AppConfig.debug)
        {
            Log.d(logTag, "Customer  modified!");
        }
    }

    public String getDateTwo() {
        return prefs.getString("PARAM_DATE_TWO", "");
    }

    public String getOtp() {
        return prefs.getString("PARAM_OTP", "");
    }

    public String getRblDeactivateBen() {
        return prefs.getString("RBL_DEACTIVATE_BEN", "");
    }

    public String getAddFlag() {
        // The getter also caches the result in the static addFlag, so every instance sees the last
        // value read. A missing "ADD" key yields "true", so the default state counts as enabled.
        return addFlag = addPrefs.getString("ADD", "true");
    }

    public String getTotalFailed() {
        // Besides returning it, this stores the value in the static totalFailed. The default "0.0"
        // is in decimal form, unlike the "0" defaults of the other getters, so parse it as a
        // decimal and not as an integer.
        return totalFailed = failedTotalPrefs.getString("totalfailed", "0.0");
    }

    /**
     * Returns "0" when unset. Callers cannot tell a missing id from a stored "0".
     */
    public String getIpayId() {
        return prefs.getString("IPAY_ID", "0");
    }

    /**
     * Same order as the other setters: the static field is updated first, then the value is stored
     * and written to disk in the background. Only the last of several quick calls is certain to
     * end up on disk.
     */
    public void setRblSession(String value) {
        rblSession = value;
        editor = rblPrefs.edit();
        editor.putString("RBLSESSION", rblSession);
        editor.apply();
        if (AppConfig.debug)
        {
            Log.d(logTag, "User rbl session update!");
        }
    }

    public String getDenom() {
        return prefs.getString("PARAM_DENOM", "");
    }

    public String getOutletName() {
        return prefs.getString("PARAM_OUTLETNAME", "");
    }

    public String getRblGetHistory() {
        return prefs.getString("RBL_GETHISTORY", "");
    }

    /**
     * Like getAddFlag, this caches the result in a static field, and a missing "PAY" key reads as
     * "true".
     */
    public String getPayFlag() {
        return payFlag = payPrefs.getString("PAY", "true");
    }

    public String getTotalPending() {
        // Caches the result in the static totalPending. Like the failed total, it defaults to the
        // decimal string "0.0" when unset.
        return totalPending = pendingTotalPrefs.getString("totalpending", "0.0");
    }

    /**
     * Returns "0" when the key was never stored, so an absent entry and a stored "0" look the same
     * to callers.
     */
    public String getIpayIsVerified() {
        return prefs.getString("IPAY_IS_VERIFIED", "0");
    }

}
