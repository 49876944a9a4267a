package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import app.cache.AppCache;
import app.common.AppConstants;
import app.logging.ErrorLogger;
import app.model.AadhaarPrefsStore;
import app.model.ApiBody;
import app.model.ApiCallback;
import app.model.ApiError;
import app.model.ApiHeaders;
import app.model.ApiParams;
import app.model.ApiRequest;
import app.model.ApiResponse;
import app.model.BillerProvider;
import app.model.Notice;
import app.model.PaymentMode;
import app.model.ServiceCall;
import app.model.ServiceResult;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps the app's default SharedPreferences. The static String fields belong to the class, not to
 * an instance, so every AppPreferences in the process sees the same values, and they last as long
 * as the process does. A static field changes only when code assigns to it. Here that happens in
 * the setters, the save methods and the getters that cache what they read.
 */
public class AppPreferences {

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
     * Store key for the IPAY service entry. saveIpayData writes under it, isIpayConfigured checks
     * it first, and getIpayWsKey returns the stored value. Like every key field here it is a
     * public, non-final static, so assigning it anywhere moves all three methods to a different
     * entry at once.
     */
    public static String ipayWsKey = "IPAY_WS";
    public static String enabledFlag9 = "true";
    public static String cachedValue19;
    public static String emptyValue2 = "";
    /**
     * Key for the remitter-details entry. saveIpayData writes it, isIpayConfigured requires it to
     * be non-empty, and getIpayRemitterDetails returns the stored value, "" when absent.
     */
    public static String ipayRemitterDetailsKey = "IPAY_REMITTER_DETAILS";
    public static String enabledFlag10 = "true";
    /**
     * Assigned by saveUserSession and replaced by each getTotalFailed call with the stored value,
     * "0.0" when nothing is stored.
     */
    public static String totalFailed;
    public static String emptyValue3 = "";
    /**
     * Key for the remitter entry. saveIpayData writes it and isIpayConfigured requires it. Because
     * the value is a mutable static, the writer and the check stay in step only while both read
     * the same field.
     */
    public static String ipayRemitterKey = "IPAY_REMITTER";
    public static String enabledFlag11 = "true";
    /**
     * Assigned by saveUserSession and replaced by each getTotalPending call with the stored value,
     * "0.0" when nothing is stored.
     */
    public static String totalPending;
    public static String emptyValue4 = "";
    /**
     * Key for the remitter OTP-resend entry. saveIpayData writes it, isIpayConfigured checks it,
     * and getRemitterResendOtpKey returns the value stored under it rather than this key name.
     */
    public static String ipayRemitterResendOtpKey = "IPAY_REMITTER_RESENDOTP";
    public static String enabledFlag12 = "true";
    public static String cachedValue20;
    public static String enabledFlag13 = "true";
    /**
     * Holds the same string as ipayRemitterValidate. saveIpayData, isIpayConfigured and
     * getRemitterValidateKey all use that other field, so assigning a new value to this one
     * changes none of them.
     */
    public static String ipayRemitterValidateKey = "IPAY_REMITTER_VALIDATE";
    public static String enabledFlag14 = "true";
    public static String cachedValue21;
    public static String emptyValue5 = "";
    /**
     * Same string as bankKey. saveIpayData and isIpayConfigured use bankKey, so this field only
     * matters to code that reads it by this name.
     */
    public static String ipayGetBankKey = "IPAY_GET_BANK";
    public static String enabledFlag15 = "true";
    public static String cachedValue22;
    public static String emptyValue6 = "";
    /**
     * Same string as beneficiaryRegisterKey, the field through which saveIpayData writes the
     * beneficiary-register entry and isIpayConfigured checks it. The two resend-OTP and
     * register-validate keys below likewise duplicate beneficiaryResendOtpKey and
     * beneficiaryRegisterValidateKey.
     */
    public static String ipayBeneficiaryRegisterKey = "IPAY_BENEFICIARY_REGISTER";
    public static String enabledFlag16 = "true";
    public static String cachedValue23;
    /**
     * Same string as kycEnableKey. saveUserSession stores kycEnableValue through kycEnableKey, not
     * through this field.
     */
    public static String kycEnableKycKey = "KYC_ENABLEKYC";
    public static String ipayBeneficiaryResendOtpKey = "IPAY_BENEFICIARY_RESEND_OTP";
    public static String cachedValue24;
    public static String cachedValue25;
    public static String ipayBeneficiaryRegisterValidateKey = "IPAY_BENEFICIARY_REGISTER_VALIDATE";
    public static String cachedValue26;
    /**
     * Set by setRblSession together with the RBLSESSION entry. getRblSession copies the stored
     * entry into cachedRblSession instead, so this field reflects only the last value set in this
     * process, not what was read back.
     */
    public static String rblSession;
    /**
     * Key under which saveUserSession stores the KYC remark and getKycRemark reads it.
     * KYC_REMARK_KEY holds the same text, but neither method uses that field.
     */
    public static String kycRemarkKey = "KYC_KYCREMARK";
    public static String cachedValue27;
    /**
     * Set by setRblCustomer. getRblCustomer fills cachedRblCustomer rather than this field, so the
     * two statics can differ after a read.
     */
    public static String rblCustomer;
    /**
     * Key under which saveUserSession stores aadhaarNumberValue. getKycAadhaarNumber reads through
     * aadhaarNumberKey, which holds the same string, so the write and the read meet only while
     * both fields keep equal values.
     */
    public static String kycAadhaarNumberKey = "KYC_AADHAARNUMBER";
    /**
     * Same string as ipayRechargeKey. saveIpayData, isIpayConfigured and getIpayRecharge use
     * ipayRechargeKey, so this field only matters to code that reads it by this name.
     */
    public static String ipayRechargeIpayKey = "IPAY_RECHARGE_IPAY";
    public static String cachedValue28;
    public static String cachedValue29;
    /**
     * Key under which saveUserSession stores panCardValue. getPanPath reads the same text through
     * panCardKey, so getPanPath returns this value, not the PAN file path.
     */
    public static String kycPanCardKey = "KYC_PANCARD";
    /**
     * Key for the beneficiary-remove entry. saveIpayData writes it, isIpayConfigured checks it,
     * and getBeneficiaryRemove returns the stored value.
     */
    public static String ipayBeneficiaryRemoveKey = "IPAY_BENEFICIARY_REMOVE";
    public static String cachedValue30;
    public static String cachedValue31;
    /**
     * Same string as kycAadhaarFrontKey, which saveUserSession writes through, and
     * aadhaarFrontPathKey, which getAadhaarFrontPath reads through.
     */
    public static String kycAadhaarFrontPathKey = "KYC_AADHAARFILEPATHFRONT";
    /**
     * Key for the beneficiary-remove-validate entry. saveIpayData writes it, isIpayConfigured
     * checks it, and getBeneficiaryRemoveValidate returns it.
     */
    public static String ipayBeneficiaryRemoveValidateKey = "IPAY_BENEFICIARY_REMOVE_VALIDATE";
    public static String cachedValue32;
    /**
     * Set by setGender together with the GENDER entry. getGender writes its result into
     * cachedGender instead, with "MALE" when nothing is stored.
     */
    public static String gender;
    /**
     * Same string as kycAadhaarBackKey, used by saveUserSession, and aadhaarBackPathKey, used by
     * getAadhaarBackPath.
     */
    public static String kycAadhaarBackPathKey = "KYC_AADHAARFILEPATHBACK";
    /**
     * Same string as ipayGetHistory, the field saveIpayData, isIpayConfigured and getIpayHistory
     * actually pass to the store.
     */
    public static String ipayGetHistoryKey = "IPAY_GET_HISTORY";
    public static String cachedValue33;
    public static String cachedValue34;
    /**
     * Same string as kycPanCardFileKey, under which saveUserSession stores panCardPathValue.
     */
    public static String kycPanCardPathKey = "KYC_PANCARDFILEPATH";
    /**
     * Key for the bank-details entry. saveIpayData writes it, isIpayConfigured checks it, and
     * getIpayDetails returns the stored value.
     */
    public static String ipayBankDetailsKey = "IPAY_BANK_DETAILS";
    public static String cachedValue35;
    public static String cachedValue36;
    /**
     * Same string as kycProfilePictureKey, used by saveUserSession, and profilePicturePathKey,
     * used by getProfilePicturePath, so all three name one entry as long as none is reassigned.
     */
    public static String kycProfilePicturePathKey = "YC_PROFILEPICTUREPATH";
    /**
     * Key for the KYC-remitter entry. saveIpayData writes it, isIpayConfigured checks it, and
     * getKycRemitter returns it.
     */
    public static String ipayKycRemitterKey = "IPAY_KYC_REMITTER";
    /**
     * Assigned by saveUserSession from its addFlag argument, and overwritten by each getAddFlag
     * call with the stored ADD entry.
     */
    public static String addFlag;
    public static String cachedValue37;
    /**
     * Same string as kycShopPictureKey, used by saveUserSession, and shopPicturePathKey, used by
     * getShopPicturePath.
     */
    public static String kycShopPicturePathKey = "KYC_SHOPPICTUREPATH";
    /**
     * Key for the KYC-remitter-validate entry. saveIpayData writes it, isIpayConfigured checks it,
     * and getKycRemitterValidate returns it.
     */
    public static String ipayKycRemitterValidateKey = "IPAY_KYC_REMITTER_VALIDATE";
    public static String cachedValue38;
    public static String cachedValue39;
    public static String cachedValue40;
    /**
     * Each paramIpay… field from here down holds the same string as an ipay…Key or ipay…Param
     * field declared later; those later fields are the ones the IPAY save, check and getter
     * methods pass to the store.
     */
    public static String paramIpayMobileKey = "PARAM_IPAY_MOBILE";
    /**
     * Assigned by saveUserSession from its payFlag argument, and overwritten by each getPayFlag
     * call with the stored PAY entry.
     */
    public static String payFlag;
    public static String cachedValue41;
    public static String cachedValue42;
    public static String paramIpayNameKey = "PARAM_IPAY_NAME";
    /**
     * Tag used by the debug logs and passed to ErrorLogger.log in isLoggedIn. Every log line from this
     * class shares this one tag.
     */
    public static String logTag = "AppPreferences";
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
    /**
     * Key of the raw IPAY JSON, which saveIpayData stores last and isIpayConfigured checks last.
     * getIpay reads the same text "IPAY" as a literal, and saveUserSession writes its ipayEnabled
     * flag under it too, so the entry holds whichever was written last.
     */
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
    public List<ApiBody> apiBodyList;
    public List<BillerProvider> billerList;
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
     * Holds the editor of the most recent write. Every write method assigns a fresh editor here
     * before putting a value, so nothing carries over between calls, but two calls running at the
     * same time would share this one field.
     */
    public SharedPreferences.Editor editor;
    /**
     * Set by the constructor and replaced by saveUserSession's context argument. The store fields
     * keep the store fetched through the constructor's context.
     */
    public Context context;
    /**
     * The main store. Most getters and save methods use this field directly; the many other store
     * fields assigned by the constructor hold the same store object.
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
     * The image loader is set up before any preferences are fetched. init(...) is called only when
     * isInited() returns false.
     */
    public AppPreferences(Context context) {
        // The context is kept before the ImageLoader check because both the default configuration
        // and every store lookup below are built from it.
        this.context = context;
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited())
        {
            loader.init(ImageLoaderConfiguration.createDefault(this.context));
        }
        // getDefaultSharedPreferences names the same preferences file on every call, and the
        // platform caches one instance per file name in a process, so prefs and each field
        // assigned after it refer to one store. The field names group keys for readers but do not
        // keep them apart.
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
        // The fields the other sections read and write: the same one store.
        aadhaarFilePathPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        aadhaarFilePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        aadhaarNumberPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        aadhaarPanPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        aadhaarPanValidationPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        aadhaarPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        aadhaarStatusPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        aadhaarVerifiedPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        allReceipentsPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        allowDealerPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        allowMDealerPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        allowSDealerPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        allowVendorPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        amountPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        apiTokenPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        authPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        balancePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        mainBalancePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        customerBalancePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        bankPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        bankSitesPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        busBookingPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        imageStatusPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        callMePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        circlePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        contentPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        createPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        creditPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        currencyPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        customerIdTypePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        customerPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        customerIdPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        datacardPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        dateOfBirthPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        dealerPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        sDealerPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        devicePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        distributorPackagePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        dmrBalancePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        dmrPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        dmrUserBalancePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        downlineDistPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        downlineMasterPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        dtPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        dthConnectionPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        dthPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        ekoPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        ekoLimitPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        electricityPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        enableCreditPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        selectedUserNamePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        firstNamePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        fundPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        gasPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        gstPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        gstinPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        gstinVerifiedPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        iconPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        imagePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        imgPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        impsEkoPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        impsPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        impsTwoPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        insurancePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        jobPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        keyPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        kycPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        lastActivityPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        lastLoginPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        lastNamePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        lastPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        mDealerPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        masterDistPackagePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        membersPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        menuPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        mobileNumberPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        mobileUpdatePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        modePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        namePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        noticePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        notifyPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        panCardFilePathPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        panCardPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        panCardValidationPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        panCardVerifiedPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        postpaidPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        prepaidPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        providerPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        rechargeStatusPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        regPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        remainingTargetPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        remitLimitPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        remitPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        requestPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        retailerPackagePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        reversePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        rolePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        saleTargetPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        secondaryLastActivityPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        secondaryLastLoginPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        selectUserPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        separateDmrBalancePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        showPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        stateDescPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        timePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        tokenPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        totalFailedPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        totalPendingPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        totalRefundPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        totalSalesPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        totalSuccessPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        userBalancePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        userEmailPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        userLoginPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        userNamePrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        userPassPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        versionPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    /**
     * Updates the static rblCustomer and the RBLCUSTOMER entry. getRblCustomer reads the entry
     * back into cachedRblCustomer, "0" when unset.
     */
    public void setRblCustomer(String value) {
        rblCustomer = value;
        editor = rblPrefs.edit();
        editor.putString("RBLCUSTOMER", rblCustomer);
        // apply updates the in-memory store before returning and writes to disk in the background,
        // so a getter called right after sees the new value while the disk copy may lag briefly.
        editor.apply();
        // The log line is written only when AppConstants.debugEnabled is set, so release builds stay silent
        // here.
        if (AppConstants.debugEnabled)
        {
            Log.d(logTag, "Customer no modified!");
        }
    }

    /**
     * PARAM_DATE_ONE is one of the names saveDeviceParams stores; "" until that method has stored
     * it.
     */
    public String getDateOne() {
        return prefs.getString("PARAM_DATE_ONE", "");
    }

    /**
     * PARAM_OTCREFCODE comes from saveSpaisaConfig, not saveDeviceParams; "" until it has run.
     */
    public String getOtcRefCode() {
        return prefs.getString("PARAM_OTCREFCODE", "");
    }

    /**
     * RBL_BEN_REG is written by saveRblConfig and is one of the entries hasRblData requires.
     */
    public String getRblBenReg() {
        return prefs.getString("RBL_BEN_REG", "");
    }

    // True only when token, username and whapi are all stored.
    public boolean isLoggedIn() {
        // The three entries are written together by saveTokenData. The checks stop at the first
        // empty one: token "t", username "" and whapi "w" returns false at the username check
        // without reading whapi.
        boolean whapiEmpty;
        try
        {
            if (prefs.getString("token", "").equals(""))
            {
                return false;
            }
            if (prefs.getString("username", "").equals(""))
            {
                return false;
            }
            whapiEmpty = prefs.getString("whapi", "").equals("");
        }
        catch (Exception e)
        {
            // Any exception from the store reads is logged under logTag and the user is treated as
            // logged out.
            ErrorLogger.log(logTag);
            ErrorLogger.logException(e);
            e.printStackTrace();
            return false;
        }
        return !whapiEmpty;
    }

    /**
     * Reads the lowercase "username" entry saveTokenData stores, which is separate from USER_NAME
     * (getUserName) and PARAM_USERNAME (getUsernameParam).
     */
    public String getUsername() {
        return prefs.getString("username", "");
    }

    /**
     * IPAY_CONSUMEDLIMIT is written by saveIpayCustomer; "0" is returned until then.
     */
    public String getIpayConsumedLimit() {
        return prefs.getString("IPAY_CONSUMEDLIMIT", "0");
    }

    /**
     * Stores GENDER in the default store through rblPrefs. getGender reads it back into
     * cachedGender, not into the gender field set here.
     */
    public void setGender(String value) {
        gender = value;
        editor = rblPrefs.edit();
        editor.putString("GENDER", gender);
        editor.apply();
        if (AppConstants.debugEnabled)
        {
            Log.d(logTag, "Customer  modified!");
        }
    }

    /**
     * PARAM_DATE_TWO is stored by saveDeviceParams alongside PARAM_DATE_ONE; "" until then.
     */
    public String getDateTwo() {
        return prefs.getString("PARAM_DATE_TWO", "");
    }

    /**
     * PARAM_OTP comes from saveDeviceParams. It is a different entry from PARAM_RBL_OTP,
     * PARAM_IPAY_OTP and USER_OTP, each of which has its own getter.
     */
    public String getOtp() {
        return prefs.getString("PARAM_OTP", "");
    }

    /**
     * RBL_DEACTIVATE_BEN is written by saveRblConfig; "" until then.
     */
    public String getRblDeactivateBen() {
        return prefs.getString("RBL_DEACTIVATE_BEN", "");
    }

    /**
     * ADD is written by saveUserSession through addPrefs. A missing entry yields "true", and the
     * assignment refreshes the static addFlag as a side effect of the read.
     */
    public String getAddFlag() {
        return addFlag = addPrefs.getString("ADD", "true");
    }

    /**
     * Reads the lowercase totalfailed entry through failedTotalPrefs; saveUserSession writes it
     * through totalFailedPrefs. Both fields hold the default store, so the value written there is
     * what this returns.
     */
    public String getTotalFailed() {
        return totalFailed = failedTotalPrefs.getString("totalfailed", "0.0");
    }

    /**
     * IPAY_ID is written both by setIpayId and by saveIpayCustomer, so this returns whichever ran
     * last, or "0" if neither has.
     */
    public String getIpayId() {
        return prefs.getString("IPAY_ID", "0");
    }

    /**
     * Updates the static rblSession and the RBLSESSION entry. getRblSession later copies the entry
     * into cachedRblSession, "0" when unset.
     */
    public void setRblSession(String value) {
        rblSession = value;
        editor = rblPrefs.edit();
        editor.putString("RBLSESSION", rblSession);
        editor.apply();
        if (AppConstants.debugEnabled)
        {
            Log.d(logTag, "User rbl session update!");
        }
    }

    /**
     * PARAM_DENOM is stored by saveDeviceParams and is one of the names hasParamData requires.
     */
    public String getDenom() {
        return prefs.getString("PARAM_DENOM", "");
    }

    /**
     * PARAM_OUTLETNAME is stored by saveDeviceParams; it is not the OUTLET entry that getOutlet
     * reads.
     */
    public String getOutletName() {
        return prefs.getString("PARAM_OUTLETNAME", "");
    }

    /**
     * RBL_GETHISTORY comes from saveRblConfig; "" until then.
     */
    public String getRblGetHistory() {
        return prefs.getString("RBL_GETHISTORY", "");
    }

    /**
     * PAY is written by saveUserSession through payPrefs. A missing entry yields "true", and the
     * static payFlag is refreshed on each call.
     */
    public String getPayFlag() {
        return payFlag = payPrefs.getString("PAY", "true");
    }

    /**
     * Reads the lowercase totalpending entry, which saveUserSession writes through
     * totalPendingPrefs in the same store; "0.0" when nothing is stored.
     */
    public String getTotalPending() {
        return totalPending = pendingTotalPrefs.getString("totalpending", "0.0");
    }

    /**
     * IPAY_IS_VERIFIED is written by setIpayVerified and by saveIpayCustomer; "0" until either
     * runs.
     */
    public String getIpayIsVerified() {
        return prefs.getString("IPAY_IS_VERIFIED", "0");
    }

    /**
     * Assigned by saveUserSession and refreshed by each getAadhaarFilePath call.
     */
    public static String aadhaarFilePath;
    /**
     * Set by setV5. getV5Value writes its result into cachedV5Value instead, so this field holds
     * only the last value set in this process.
     */
    public static String v5Value;
    public static String dthConnectionEnabled = "true";
    public static String cachedRblKeep;
    public static String cachedShow;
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
    public static String aepsEnabled = "true";
    public static String totalSuccess;
    public static String cachedIpayRemitterDetails = "";
    public static String panServiceEnabled = "true";
    public static String cachedRblOtp;
    public static String cachedIpayRemitter = "";
    public static String insuranceEnabled = "true";
    public static String cachedRblValidate;
    public static String cachedIpayRemitterResendOtp = "";
    public static String flightBookingEnabled = "true";
    public static String totalRefund;
    /**
     * Key "IPAY_RECHARGE_IPAY" used by saveIpayData, isIpayConfigured and getIpayRecharge. It is a
     * different entry from ipayRecharge ("IPAY_RECHARGE"), which getRecharge reads.
     */
    public static String ipayRechargeKey = "IPAY_RECHARGE_IPAY";
    public static String cachedReverse;
    public static String cachedRequest;
    /**
     * Assigned by saveUserSession and refreshed by each getDmrUserBalance call.
     */
    public static String dmrUserBalance;
    /**
     * Holds the value last passed to setReg or read by getReg.
     */
    public static String regValue;
    public static String allowDealer;
    public static String allowMDealer;
    /**
     * Set by setSelectedUserName. getSelectUserName fills cachedSelectedUserName instead, so a
     * read does not update this field.
     */
    public static String selectedUserName;
    /**
     * Set by setAuth and refreshed by getAuth from the AUTH entry.
     */
    public static String authToken;
    /**
     * Set by setVersion and refreshed by getVersion from the VER entry.
     */
    public static String versionName;
    /**
     * Assigned by saveUserSession and refreshed by getAadhaarNumber from the AADHAAR_NUMBER entry.
     */
    public static String aadhaarNumber;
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
    public SharedPreferences dmrUserBalancePrefs;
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
    public SharedPreferences selectedUserNamePrefs;

    // RBL endpoints and parameters
    public void saveRblConfig(String jsonString) {
        // The inputs "null", "" and "{}" fall into the empty branch and store nothing. A null
        // argument throws at the first equals and lands in the catch below.
        try {
            if ((jsonString.equals("null")) || (jsonString.equals(""))
                    || (jsonString.equals("{}"))) {
            } else {
                JSONObject jsonObject = new JSONObject(jsonString);
                // Each entry gets its own editor and apply, so entries become visible one at a
                // time. JSONObject.getString throws when a name is absent, so every entry before
                // the absent one stays stored and the rest, the raw RBL copy included, are not.
                editor = prefs.edit();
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
                editor = prefs.edit();
                // The raw JSON is stored last, so hasRblData's final check on RBL passes only
                // after every entry above it has been stored.
                editor.putString("RBL", jsonString);
                editor.apply();
            }
        } catch (Exception e) {
            // Parse failures and absent names are printed and sent to ErrorLogger. Nothing is
            // rethrown, so the caller cannot tell a failed save from a skipped one.
            e.printStackTrace();
            ErrorLogger.log("SETEKO");
            ErrorLogger.logException(e);
        }
    }

    /**
     * PARAM_DOB comes from saveDeviceParams. It is not the DBO entry, which saveUserSession writes
     * and getDateOfBirth reads.
     */
    public String getDob() {
        return prefs.getString("PARAM_DOB", "");
    }

    /**
     * PARAM_PACKAGEID is stored by saveDeviceParams; "" until then.
     */
    public String getPackageId() {
        return prefs.getString("PARAM_PACKAGEID", "");
    }

    /**
     * RBL_KEEP is written by saveRblConfig; "" until then.
     */
    public String getRblKeep() {
        return prefs.getString("RBL_KEEP", "");
    }

    /**
     * The key "Reverse" is mixed case and must match saveUserSession's write exactly. A missing
     * entry yields "false", and the result also lands in cachedReverse.
     */
    public String getReverse() {
        cachedReverse = reversePrefs.getString("Reverse", "false");
        return cachedReverse;
    }

    /**
     * Reads totalrefund through bankPrefs, while saveUserSession writes it through
     * totalRefundPrefs. Both hold the default store, so the written value is what comes back;
     * "0.0" otherwise.
     */
    public String getTotalRefund() {
        totalRefund = bankPrefs.getString("totalrefund","0.0");
        return totalRefund;
    }

    /**
     * IPAY_KYCDOCS is written by saveIpayCustomer; "0" until then.
     */
    public String getKycDocs() {
        return prefs.getString("IPAY_KYCDOCS", "0");
    }

    /**
     * Stores REG through regPrefs, and getReg reads it back with "" as fallback. It is unrelated
     * to PARAM_REG, which getRegParam reads.
     */
    public void setReg(String reg) {
        regValue = reg;
        editor = regPrefs.edit();
        editor.putString("REG", regValue);
        editor.apply();
    }

    /**
     * PARAM_EMAILID is stored by saveDeviceParams and required by hasParamData.
     */
    public String getEmailId() {
        return prefs.getString("PARAM_EMAILID", "");
    }

    /**
     * PARAM_PANCARD_NO comes from saveDeviceParams. It is a different entry from PANCARD_NUMBER
     * (getPanCard) and the PANCARD flag (getPancard).
     */
    public String getPanCardNo() {
        return prefs.getString("PARAM_PANCARD_NO", "");
    }

    /**
     * RBL_LOGIN is written by saveRblConfig; "" until then.
     */
    public String getRblLogin() {
        return prefs.getString("RBL_LOGIN", "");
    }

    /**
     * REQUEST is read through notifyPrefs but written by saveUserSession through requestPrefs;
     * both hold the default store. A missing entry yields "true".
     */
    public String getRequest() {
        cachedRequest = notifyPrefs.getString("REQUEST", "true");
        return cachedRequest;
    }

    /**
     * totalsuccess is read through lastPrefs and written by saveUserSession through
     * totalSuccessPrefs in the same store; "0.0" when nothing is stored.
     */
    public String getTotalSuccess() {
        totalSuccess = lastPrefs.getString("totalsuccess","0.0");
        return totalSuccess;
    }

    /**
     * IPAY_KYCSTATUS comes from saveIpayCustomer. getUserKycStatus reads the separate
     * KYC_KYCSTATUS entry that saveUserSession stores.
     */
    public String getKycStatus() {
        return prefs.getString("IPAY_KYCSTATUS", "0");
    }

    /**
     * The class-qualified name is needed because the parameter shadows the static field. The entry
     * goes through selectedUserNamePrefs, and getSelectUserName reads it back through
     * selectUserPrefs.
     */
    public void setSelectedUserName(String selectedUserName){
        AppPreferences.selectedUserName = selectedUserName;
        editor = selectedUserNamePrefs.edit();
        editor.putString("SELECTUSERNAME", AppPreferences.selectedUserName);
        editor.apply();
    }

    /**
     * Unlike getField3Name through getField10Name, which return fixed literals, this and
     * getField2Name read PARAM_FIELD1 and PARAM_FIELD2 as stored by saveDeviceParams.
     */
    public String getField1Name() {
        return prefs.getString("PARAM_FIELD1", "");
    }

    /**
     * PARAM_PANCOPY is stored by saveDeviceParams; "" until then.
     */
    public String getPanCopy() {
        return prefs.getString("PARAM_PANCOPY", "");
    }

    /**
     * RBL_QUERY_BEN_LIST comes from saveRblConfig; "" until then.
     */
    public String getRblQueryBenList() {
        return prefs.getString("RBL_QUERY_BEN_LIST", "");
    }

    /**
     * APP_LIST is written as given by saveAppList; "" until then.
     */
    public String getAppList() {
        return prefs.getString("APP_LIST", "");
    }

    /**
     * Reads AADHAARFILEPATH through aadhaarFilePrefs; saveUserSession writes it through
     * aadhaarFilePathPrefs, which holds the same store.
     */
    public String getAadhaarFilePath() {
        aadhaarFilePath = aadhaarFilePrefs.getString("AADHAARFILEPATH", "");
        return aadhaarFilePath;
    }

    /**
     * IPAY_NAME comes from saveIpayCustomer, "0" when unset. The PARAM_IPAY_NAME entry from
     * saveIpayData is read by getIpayNameParam instead.
     */
    public String getIpayName() {
        return prefs.getString("IPAY_NAME", "0");
    }

    // SPAISA endpoints and parameters
    public void saveSpaisaConfig(String jsonString) {
        // Same guard and order rules as saveRblConfig: "null", "" and "{}" store nothing, a null
        // argument reaches the catch, and an absent name stops the copy partway with the raw
        // SPAISA entry unwritten.
        try {
            if ((jsonString.equals("null")) || (jsonString.equals(""))
                    || (jsonString.equals("{}"))) {
            } else {
                JSONObject jsonObject = new JSONObject(jsonString);
                editor = prefs.edit();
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
                // PARAM_SESSION, PARAM_NUMBER and the other PARAM_ entries here are read by
                // getSession, getNumberParam and the like; they are distinct from the similarly
                // named entries saveDeviceParams stores.
                editor.putString("PARAM_SESSION", jsonObject.getString("PARAM_SESSION"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_NUMBER", jsonObject.getString("PARAM_NUMBER"));
                editor.apply();
                editor = prefs.edit();
                editor.putString("PARAM_PIN", jsonObject.getString("PARAM_PIN"));
                editor.apply();
                editor = prefs.edit();
                // PARAM_FIRSTNAME is read by getParamFirstName; the PARAM_FNAME entry from
                // saveDeviceParams is a different one.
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
                editor = prefs.edit();
                // The raw JSON is stored last, so hasSpaisaData's final check on SPAISA passes
                // only after every entry above has been stored.
                editor.putString("SPAISA", jsonString);
                editor.apply();
            }
        } catch (Exception e) {
            // Failures are printed and passed to ErrorLogger under the label given to
            // ErrorLogger.log; nothing is rethrown.
            e.printStackTrace();
            ErrorLogger.log("SETDEVPARAM");
            ErrorLogger.logException(e);
        }
    }

    /**
     * PARAM_PASSWORD is stored by saveDeviceParams; "" until then.
     */
    public String getPassword() {
        return prefs.getString("PARAM_PASSWORD", "");
    }

    /**
     * RBL_QUERY_REG is written by saveRblConfig; "" until then.
     */
    public String getRblQueryReg() {
        return prefs.getString("RBL_QUERY_REG", "");
    }

    /**
     * AUTH is written by setAuth and is one of the entries hasParamData requires, so an empty
     * result here also makes hasParamData return false.
     */
    public String getAuth() {
        authToken = prefs.getString("AUTH", "");
        return authToken;
    }

   /**
    * Reads AADHAAR_NUMBER through aadhaarPrefs; saveUserSession writes it through
    * aadhaarNumberPrefs. It differs from KYC_AADHAARNUMBER (getKycAadhaarNumber) and
    * PARAM_AADHAAR_NUMBER (getAadhaarNumberParam).
    */
   public String getAadhaarNumber() {
        aadhaarNumber = aadhaarPrefs.getString("AADHAAR_NUMBER", "");
        return aadhaarNumber;
    }

    /**
     * IPAY_PINCODE comes from saveIpayCustomer, "0" when unset; getIpayPincodeParam reads the
     * separate PARAM_IPAY_PINCODE entry.
     */
    public String getIpayPincode() {
        return prefs.getString("IPAY_PINCODE", "0");
    }

    /**
     * Stores V5 and sets v5Value. getV5Value reads the entry back into cachedV5Value.
     */
    public void setV5(String v5){
        v5Value = v5;
        editor = prefs.edit();
        editor.putString("V5", v5Value);
        editor.apply();
    }

    /**
     * PARAM_FIELD2 comes from saveDeviceParams and is required by hasParamData.
     */
    public String getField2Name() {
        return prefs.getString("PARAM_FIELD2", "");
    }

    /**
     * PARAM_PAYMENTINFO is stored by saveDeviceParams; "" until then.
     */
    public String getPaymentInfo() {
        return prefs.getString("PARAM_PAYMENTINFO", "");
    }

    /**
     * RBL_REFUND_TRANS is written by saveRblConfig; "" until then.
     */
    public String getRblRefundTrans() {
        return prefs.getString("RBL_REFUND_TRANS", "");
    }

    /**
     * BILL is written by setBill; "" until then, and the static bill is refreshed on each read.
     */
    public String getBill() {
        bill = prefs.getString("BILL", "");
        return bill;
    }

    /**
     * Reads AADHAARANDPANVALIDATION through aadhaarPanPrefs; saveUserSession writes it through
     * aadhaarPanValidationPrefs in the same store.
     */
    public String getAadhaarAndPanValidation() {
        aadhaarAndPanValidation = aadhaarPanPrefs.getString("AADHAARANDPANVALIDATION", "");
        return aadhaarAndPanValidation;
    }

    /**
     * IPAY_REMAININGLIMIT is written by saveIpayCustomer; "0" until then.
     */
    public String getIpayRemainingLimit() {
        return prefs.getString("IPAY_REMAININGLIMIT", "0");
    }

    /**
     * Stores VER and sets versionName. getVersion falls back to AppConstants.appVersionName when
     * VER is unset.
     */
    public void setVersion(String version){
        versionName = version;
        editor = versionPrefs.edit();
        editor.putString("VER", versionName);
        editor.apply();
    }

    /**
     * PARAM_PAYMENTMODEID is stored by saveDeviceParams; "" until then.
     */
    public String getPaymentModeId() {
        return prefs.getString("PARAM_PAYMENTMODEID", "");
    }

    /**
     * RBL_RESEND_BEN_REG_OTP is written by saveRblConfig; "" until then.
     */
    public String getRblResendBenRegOtp() {
        return prefs.getString("RBL_RESEND_BEN_REG_OTP", "");
    }

    /**
     * saveUserSession writes DMRUSER_BALANCE through dmrBalancePrefs; that field and
     * dmrUserBalancePrefs both hold the default store, so this returns it, "0.0" when unset.
     */
    public String getDmrUserBalance(){
        // Read from dmrUserBalancePrefs, not dmrPrefs.
        dmrUserBalance = dmrUserBalancePrefs.getString("DMRUSER_BALANCE","0.0");
        return dmrUserBalance;
    }

    /**
     * ALLOWDEALER is written by saveUserSession through allowDealerPrefs; a missing entry yields
     * "false". The result also replaces the static allowDealer.
     */
    public String getAllowDealer(){
        allowDealer = dealerPrefs.getString("ALLOWDEALER","false");
        return allowDealer;
    }

    /**
     * Reads the lowercase "key" entry saveUserSession stores. setKey writes the uppercase "KEY"
     * entry instead, which getKey2 reads, so the two are independent.
     */
    public String getKey(){
        return prefs.getString("key","0");
    }

    /**
     * Reads the entry named by ipayRechargeKey ("IPAY_RECHARGE_IPAY"), not the one getRecharge
     * reads.
     */
    public String getIpayRecharge() {
        return prefs.getString(ipayRechargeKey, "");
    }

    /**
     * PARAM_PRID is stored by saveDeviceParams; "" until then.
     */
    public String getPrid() {
        return prefs.getString("PARAM_PRID", "");
    }

    /**
     * RBL_SENDER_REG_URL is written by saveRblConfig; "" until then.
     */
    public String getRblSenderRegUrl() {
        return prefs.getString("RBL_SENDER_REG_URL", "");
    }

    /**
     * DTHCONN is written by setDthConn. It is a different entry from DTHCONNECTION, which
     * saveUserSession stores and getDthConnection reads.
     */
    public String getDthConn(){
        dthConn = prefs.getString("DTHCONN","");
        return dthConn;
    }

    /**
     * ALLOWMDEALER is written by saveUserSession through allowMDealerPrefs; a missing entry yields
     * "false".
     */
    public String getAllowMDealer(){
        allowMDealer = mDealerPrefs.getString("ALLOWMDEALER","false");
        return allowMDealer;
    }

    /**
     * Reads the lowercase keydmr entry saveUserSession stores; "0" when unset.
     */
    public String getKeyDmr(){
        return prefs.getString("keydmr","0");
    }

    /**
     * Returns the value under ipayRemitterDetailsKey, written by saveIpayData.
     */
    public String getIpayRemitterDetails() {
        return prefs.getString(ipayRemitterDetailsKey, "");
    }

    /**
     * PARAM_PROFILE is stored by saveDeviceParams and required by hasParamData.
     */
    public String getProfile(){
        return prefs.getString("PARAM_PROFILE","");
    }

    /**
     * RBL_TRANSFER is written by saveRblConfig; "" until then.
     */
    public String getRblTransfer() {
        return prefs.getString("RBL_TRANSFER", "");
    }

    /**
     * Set by setDomain and refreshed by getDomain. loadProviders starts each provider image
     * address with getDomain().
     */
    public static String domain;
    public static String additionalFlag = "true";
    /**
     * The IPAY remitter-validate key that saveIpayData, isIpayConfigured and
     * getRemitterValidateKey pass to the store.
     */
    public static String ipayRemitterValidate = "IPAY_REMITTER_VALIDATE";
    public static String auxiliaryFlag = "true";
    public static String masterDistPackage;
    public static String additionalText = "";
    public static String extraFlag = "true";
    public static String distributorPackage;
    public static String auxiliaryText = "";
    public static String spareFlag = "true";
    public static String additionalValue;
    /**
     * Key under which saveUserSession stores kycEnableValue.
     */
    public static String kycEnableKey = "KYC_ENABLEKYC";
    public static String auxiliaryValue;
    public static String extraValue;
    public static String spareValue;
    public static String reserveValue;
    /**
     * Written by getCustomerId, setCustomer and setCustomerId. setCustomer stores CUSTOMER while
     * setCustomerId stores CUSTOMER_ID, yet both set this one static, so its value depends on
     * which method ran last.
     */
    public static String cachedCustomerId;
    public static String deviceLocation;
    /**
     * Set by setDeviceId, saveUserLogin and getDeviceId; all three use the DEVICEID entry.
     */
    public static String deviceId;
    public static String cachedAllowVendor;
    /**
     * Filled by getAllowsDealer. saveUserSession sets allowSDealer instead, so this field changes
     * only when the getter runs.
     */
    public static String dealerFlag;
    public static String contentText;
    public List<ApiError> apiErrors;
    public SharedPreferences createPrefs;
    public SharedPreferences devicePrefs;
    public SharedPreferences additionalPrefs;
    public SharedPreferences auxiliaryPrefs;
    public SharedPreferences extraPrefs;
    public SharedPreferences sparePrefs;
    public SharedPreferences reservePrefs;
    public SharedPreferences customerPrefs;
    public SharedPreferences downlineMasterPrefs;
    public SharedPreferences downlineDistPrefs;
    public SharedPreferences dtPrefs;
    public SharedPreferences sDealerPrefs;

    /**
     * Reads sDealerPrefs, not prefs. A missing entry yields the string "false", so callers compare
     * strings, not booleans.
     */
    public String getAllowsDealer() {
        // ALLOWSDEALER is written by saveUserSession through allowSDealerPrefs, which holds the
        // same store as sDealerPrefs.
        dealerFlag = sDealerPrefs.getString("ALLOWSDEALER", "false");
        return dealerFlag;
    }

    /**
     * The ALLOWVENDOR value is kept in cachedAllowVendor and read from dtPrefs. A missing entry yields
     * "false".
     */
    public String getAllowsVendor() {
        // ALLOWVENDOR is written by saveUserSession through allowVendorPrefs in the same store.
        cachedAllowVendor = dtPrefs.getString("ALLOWVENDOR", "false");
        return cachedAllowVendor;
    }

    /**
     * QR is written by setQr; "" until then.
     */
    public String getQrCode() {
        return prefs.getString("QR", "");
    }

    /**
     * USER_LASTTEN comes from saveLoginData and is required by hasUserData.
     */
    public String getUserLasten() {
        return prefs.getString("USER_LASTTEN", "");
    }

    /**
     * USER_PAYREQDEL comes from saveLoginData; "" until then.
     */
    public String getUserPayreqDel() {
        return prefs.getString("USER_PAYREQDEL", "");
    }

    /**
     * PARAM_FIRSTNAME comes from saveSpaisaConfig. The PARAM_FNAME entry from saveDeviceParams is
     * read by getFNameParam.
     */
    public String getParamFirstName() {
        return prefs.getString("PARAM_FIRSTNAME", "");
    }

    /**
     * Returns the value stored under ipayRemitterValidate, not the key name; saveIpayData writes
     * it.
     */
    public String getRemitterValidateKey() {
        return prefs.getString(ipayRemitterValidate, "");
    }

    /**
     * Returns the value stored under ipayRemitterResendOtpKey, written by saveIpayData.
     */
    public String getRemitterResendOtpKey() {
        return prefs.getString(ipayRemitterResendOtpKey, "");
    }

    /**
     * REG is written by setReg through regPrefs; "" when unset.
     */
    public String getReg() {
        regValue = regPrefs.getString("REG", "");
        return regValue;
    }

    /**
     * DEVICELOC is written by setDeviceLocation through createPrefs; "" when unset.
     */
    public String getDeviceLocation() {
        deviceLocation = createPrefs.getString("DEVICELOC", "");
        return deviceLocation;
    }

    /**
     * DEVICEID is written by setDeviceId and by saveUserLogin; "0" when unset.
     */
    public String getDeviceId() {
        deviceId = devicePrefs.getString("DEVICEID", "0");
        return deviceId;
    }

    /**
     * CONTENT is written by saveOffers through contentPrefs; "" when unset.
     */
    public String getContent() {
        contentText = contentPrefs.getString("CONTENT", "");
        return contentText;
    }

    /**
     * SHOW is written by saveUserSession through showPrefs, which holds the same store as
     * keyPrefs.
     */
    public String getShow() {
        // A missing SHOW entry yields "true", so display is on until "false" or another value is
        // stored. The result is kept in cachedShow, which also stores nothing else.
        cachedShow = keyPrefs.getString("SHOW", "true");
        return cachedShow;
    }

    /**
     * PARAM_RBL_BANK_ACCOUNT_NO comes from saveRblConfig; "" until then.
     */
    public String getRblBankAccountNo() {
        return prefs.getString("PARAM_RBL_BANK_ACCOUNT_NO", "");
    }

    /**
     * PARAM_RBL_AMOUNTS comes from saveRblConfig; the SPAISA PARAM_AMOUNTS and device PARAM_AMOUNT
     * entries are separate.
     */
    public String getRblAmounts() {
        return prefs.getString("PARAM_RBL_AMOUNTS", "");
    }

    /**
     * PARAM_RBL_BENE_CODE comes from saveRblConfig; the SPAISA PARAM_BENECODE entry is read by
     * getBeneCode.
     */
    public String getRblBeneCode() {
        return prefs.getString("PARAM_RBL_BENE_CODE", "");
    }

    /**
     * RBL_VALIDATE_BEN_REG comes from saveRblConfig; "" until then.
     */
    public String getRblValidateBenReg() {
        return prefs.getString("RBL_VALIDATE_BEN_REG", "");
    }

    /**
     * RBL_VALIDATE_DEACTIVATE_BEN comes from saveRblConfig; "" until then.
     */
    public String getRblValidateDeactivateBen() {
        return prefs.getString("RBL_VALIDATE_DEACTIVATE_BEN", "");
    }

    /**
     * Reads RBL_VALIDATEREFUND_TRANS (no underscore between VALIDATE and REFUND).
     * getRblValidateRefundTrans reads the separate RBL_VALIDATE_REFUND_TRANS; saveRblConfig stores
     * both.
     */
    public String getRblValidateRefundTransId() {
        return prefs.getString("RBL_VALIDATEREFUND_TRANS", "");
    }

    public String getRblValidateRefundTrans() {
        return prefs.getString("RBL_VALIDATE_REFUND_TRANS", "");
    }

    /**
     * CUSTOMER is written by setCustomer; the fixed fallback is returned when it is unset. It is a
     * different entry from CUSTOMER_ID, which getCustomerId2 reads.
     */
    public String getCustomerId() {
        cachedCustomerId = customerPrefs.getString("CUSTOMER", "1234567890");
        return cachedCustomerId;
    }

    /**
     * Reads DOWNLINE_MASTERDISTPACKAGE through downlineMasterPrefs; saveUserSession writes it
     * through masterDistPackagePrefs.
     */
    public String getDownlineMasterDistPackage() {
        masterDistPackage = downlineMasterPrefs.getString("DOWNLINE_MASTERDISTPACKAGE", "");
        return masterDistPackage;
    }

    /**
     * Reads DOWNLINE_DISTRIBUTORPACKAGE through downlineDistPrefs; saveUserSession writes it
     * through distributorPackagePrefs.
     */
    public String getDownlineDistributorPackage() {
        distributorPackage = downlineDistPrefs.getString("DOWNLINE_DISTRIBUTORPACKAGE", "");
        return distributorPackage;
    }

    /**
     * PARAM_RBL_BANK_IFSC comes from saveRblConfig; "" until then.
     */
    public String getRblBankIfsc() {
        return prefs.getString("PARAM_RBL_BANK_IFSC", "");
    }

    /**
     * PARAM_RBL_DATE_OF_BIRTH comes from saveRblConfig; "" until then.
     */
    public String getRblDateOfBirth() {
        return prefs.getString("PARAM_RBL_DATE_OF_BIRTH", "");
    }

    /**
     * RBL_VALIDATE comes from saveRblConfig; "" until then.
     */
    public String getRblValidate() {
        return prefs.getString("RBL_VALIDATE", "");
    }

    /**
     * Returns the value stored under ipayWsKey by saveIpayData, not the key name.
     */
    public String getIpayWsKey() {
        return prefs.getString(ipayWsKey, "");
    }

    /**
     * DOMAIN is written by setDomain; "" when unset, in which case loadProviders builds image
     * addresses with no domain prefix.
     */
    public String getDomain() {
        domain = prefs.getString("DOMAIN", "");
        return domain;
    }

    /**
     * DATA is written by setData; the fallback is the string "false", not a boolean.
     */
    public String getData() {
        return prefs.getString("DATA", "false");
    }

    // True only when every RBL endpoint and parameter key is stored.
    public boolean hasRblData() {
        // The checks follow the order saveRblConfig writes in, so a save that stopped at an absent
        // name leaves a later entry empty and this returns false. saveUserSession also writes the
        // string "false" under RBL through rblPrefs.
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
            // RBL, the raw config saveRblConfig stores last, is the last required key.
            return !prefs.getString("RBL", "").equals("");
        } catch (Exception e) {
            // Any store exception is logged under logTag and reported as not configured.
            ErrorLogger.log(logTag);
            ErrorLogger.logException(e);
            e.printStackTrace();
            return false;
        }
    }

    // True only when every user endpoint key is stored.
    public boolean hasUserData() {
        // Checks the entries saveLoginData writes, in the same order, ending with its raw DEVHIT
        // copy. Unlike hasRblData there is no try/catch, so an exception from the store reaches
        // the caller.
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
        return !prefs.getString("DEVHIT", "").equals("");
    }

    // True only when every request parameter key is stored.
    public boolean hasParamData() {
        // Requires the names saveDeviceParams writes except PARAM_FNAME and PARAM_AADHAAR_FRONT,
        // plus KEY from setKey and AUTH from setAuth. Example: after only saveDeviceParams, this
        // returns false at KEY.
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
        if (prefs.getString("KEY", "").equals("")) return false;
        if (prefs.getString("AUTH", "").equals("")) return false;
        return !prefs.getString("DEVPARAM", "").equals("");
    }

    // True only when every SPAISA endpoint and parameter key is stored.
    public boolean hasSpaisaData() {
        // Checks the entries saveSpaisaConfig writes, in its order, ending with the raw SPAISA
        // copy; a store exception is logged and treated as not configured.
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
            if (prefs.getString("PARAM_AMOUNTS", "").equals("")) return false;
            if (prefs.getString("PARAM_TRANSREFID", "").equals("")) return false;
            if (prefs.getString("PARAM_IMPSTYPE", "").equals("")) return false;
            if (prefs.getString("PARAM_CUST_ID", "").equals("")) return false;
            if (prefs.getString("PARAM_RECIPIENT_ID", "").equals("")) return false;
            return !prefs.getString("SPAISA", "").equals("");
        } catch (Exception e) {
            ErrorLogger.log(logTag);
            ErrorLogger.logException(e);
            e.printStackTrace();
            return false;
        }
    }

    public SharedPreferences allReceipentsPrefs,bankSitesPrefs,operatorPrefs,statementPrefs,statementNewPrefs;
    public SharedPreferences ekoPrefs,downPrefs,aadhaarStatusPrefs,creditPrefs,imageStatusPrefs,callMePrefs,outstandDetailsPrefs,currencyPrefs;

    public List<AadhaarPrefsStore> aadhaarStores;
    public List<ApiBody> apiBodies;
    public List<ServiceCall> serviceCalls;
    public List<ApiResponse> apiResponses;
    public List<ApiCallback> apiCallbacks;
    public List<ApiParams> apiParams;
    public List<ApiRequest> apiRequests;
    public List<ServiceResult> serviceResults;
    public List<ApiHeaders> apiHeaders;
    public static String panCardVerified;
    public static String dateOfBirth;
    public static String gstinVerified;
    public static String dthFlag = "true",datacardFlag = "true",electricityFlag = "true", offersEnable;
    public static String ipayCustomer,imageStatus,imageFlag,gstinValue;
    public static String balance,cachedAadhaarVerified,appNotice,customerId;
    public static String rblFirstName,rblLastName,rblAckNo,rblOtp,rblGender,rblTransRefNo,rblMobile,rblPinCode,rblName,rblWs,rblRemittanceType,rblOriginalAckNo,cachedSeparateDmrBalance="true",rblOriginalTransRefNo;
    public static String spaisaAddBeneficiary,spaisaGetBankIfsc,spaisaAddBeneficiaryOtc,spaisaAddBeneficiaryOtcResend,spaisaDeleteBeneficiary;
    public static String userSearch;
    public static String panCardPathKey = "KYC_PANCARDFILEPATH",profilePicturePathKey = "YC_PROFILEPICTUREPATH";

    /**
     * Reads IMG through imageStatusPrefs; saveUserSession writes it through imgPrefs in the same
     * store. "NO" when unset.
     */
    public String getImageStatus() {
        return imageStatus = imageStatusPrefs.getString("IMG","NO");
    }

    /**
     * USER_MYPAYREQ comes from saveLoginData; "" until then.
     */
    public String getMyPayRequest() {
        return prefs.getString("USER_MYPAYREQ", "");
    }

    /**
     * PARAM_FNAME comes from saveDeviceParams; it is not the SPAISA PARAM_FIRSTNAME entry.
     */
    public String getFNameParam() {
        return prefs.getString("PARAM_FNAME", "");
    }

    /**
     * PARAM_RBL_FIRST_NAME comes from saveRblConfig; "" until then.
     */
    public String getRblFirstName() {
        return prefs.getString("PARAM_RBL_FIRST_NAME", "");
    }

    /**
     * RBL_WS comes from saveRblConfig and is the first entry hasRblData checks.
     */
    public String getRblWs() {
        return prefs.getString("RBL_WS", "");
    }

    /**
     * Reads EKOLIMIT through ekoPrefs; setEkoLimit writes it through ekoLimitPrefs in the same
     * store. "0.0" when unset.
     */
    public String getEkoLimit() {
        return ekoLimit = ekoPrefs.getString("EKOLIMIT", "0.0");
    }

    /**
     * Reads DOWNLINE_RETAILERPACKAGE through requestPrefs; saveUserSession writes it through
     * retailerPackagePrefs.
     */
    public String getDownlineRetailerPackage() {
        return downlineRetailerPackage = requestPrefs.getString("DOWNLINE_RETAILERPACKAGE", "");
    }

    /**
     * Reads IMAGE through fundPrefs; saveUserSession writes it through imagePrefs. A missing entry
     * yields "false".
     */
    public String getImageFlag() {
        return imageFlag = fundPrefs.getString("IMAGE", "false");
    }

    /**
     * USER_STATEMENT_NEW_DMR comes from saveLoginData; "" until then.
     */
    public String getStatementNewDmr() {
        return prefs.getString("USER_STATEMENT_NEW_DMR", "");
    }

    /**
     * PARAM_FORMAT comes from saveDeviceParams; "" until then.
     */
    public String getFormat() {
        return prefs.getString("PARAM_FORMAT", "");
    }

    /**
     * PARAM_RBL_GENDER comes from saveRblConfig; the GENDER entry read by getGender is separate.
     */
    public String getRblGender() {
        return prefs.getString("PARAM_RBL_GENDER", "");
    }

    /**
     * USER_CALL comes from saveLoginData; "" until then.
     */
    public String getUserCall() {
        return prefs.getString("USER_CALL", "");
    }

    // True only when every EKO endpoint and parameter key has a stored value.
    public boolean isEkoConfigured() {
        // The else-if chain behaves like a list of early returns: the first empty entry ends the
        // check. Names follow saveEkoParams' write order, ending with its raw EKO copy; the catch
        // passes the exception to ErrorLogger.log rather than logException.
        try {
            if(prefs.getString("EKO_WS", "").equals("")) {
                return false;
            } else if(prefs.getString("EKO_GET_CUSTOMER", "").equals("")) {
                return false;
            } else if(prefs.getString("EKO_CREATE_CUSTOMER", "").equals("")) {
                return false;
            } else if (prefs.getString("EKO_VERIFICATION", "").equals("")) {
                return false;
            } else if(prefs.getString("EKO_ADDRECEIPENT", "").equals("")) {
                return false;
            } else if(prefs.getString("EKO_GETRECEIPENT", "").equals("")) {
                return false;
            } else if(prefs.getString("EKO_GETALLRECEIPENTS", "").equals("")) {
                return false;
            } else if(prefs.getString("EKO_DELETERECEIPENT", "").equals("")) {
                return false;
            } else if(prefs.getString("EKO_GETHISTORY", "").equals("")) {
                return false;
            } else if(prefs.getString("EKO_SENDMONEY", "").equals("")) {
                return false;
            } else if(prefs.getString("EKO_RESEND_REFUND_OTP", "").equals("")) {
                return false;
            } else if(prefs.getString("EKO_REFUND", "").equals("")) {
                return false;
            } else if(prefs.getString("EKO_RECHARGE", "").equals("")) {
                return false;
            } else if(prefs.getString("PARAM_T_ID", "").equals("")) {
                return false;
            } else if(prefs.getString("PARAM_AMT", "").equals("")) {
                return false;
            } else if(prefs.getString("PARAM_STATE", "").equals("")) {
                return false;
            } else if(prefs.getString("PARAM_RECIPIENT_NAME", "").equals("")) {
                return false;
            } else if(prefs.getString("PARAM_RECIPIENT_MOBILE", "").equals("")) {
                return false;
            } else if(prefs.getString("PARAM_BANK_ID", "").equals("")) {
                return false;
            } else if(prefs.getString("EKO", "").equals("")) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            ErrorLogger.log(logTag);
            ErrorLogger.log(e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * CUSTOMER_ID is written by saveCustomerUpdate and by setCustomerId; the fallback is the
     * literal text "CUSTOMER_ID".
     */
    public String getCustomerId2() {
        return customerId = customerIdPrefs.getString("CUSTOMER_ID", "CUSTOMER_ID");
    }

    /**
     * USER_STATEMENT_NEW comes from saveLoginData; "" until then.
     */
    public String getStatementNew() {
        return prefs.getString("USER_STATEMENT_NEW", "");
    }

    /**
     * PARAM_GSTIN comes from saveDeviceParams. The GSTIN entry read by getGstinValue is separate.
     */
    public String getGstin() {
        return prefs.getString("PARAM_GSTIN", "");
    }

    public String getRblLastName() {
        return  prefs.getString("PARAM_RBL_LAST_NAME", "");
    }

    public String getUserSub() {
        return prefs.getString("USER_SUB", "");
    }

    /**
     * Assigns busBookingEnabled, the same static saveUserSession sets, so reading replaces it with
     * the stored value, "true" when unset.
     */
    public String getBusBooking() {
        return busBookingEnabled = busBookingPrefs.getString("BUSBOOKING", "true");
    }

    /**
     * OFFERSENABLE is written by saveOffers through contentPrefs; "false" when unset.
     */
    public String getOffersEnabled() {
        return offersEnable = contentPrefs.getString("OFFERSENABLE","false");
    }

    public String getUserNoti() {
        return prefs.getString("USER_NOTI", "");
    }

    public String getId() {
        return prefs.getString("PARAM_ID", "");
    }

    public String getRblMobile() {
        return prefs.getString("PARAM_RBL_MOBILE", "");
    }

    public String getUserSearch() {
        return prefs.getString("USER_SEARCH", "");
    }

    /**
     * Assigns datacardFlag, while saveUserSession sets datacardEnabled, so the two statics can
     * differ.
     */
    public String getDatacard() {
        return datacardFlag = datacardPrefs.getString("DATACARD","true");
    }

    /**
     * Result is also copied into cachedSeparateDmrBalance.
     */
    public String getSeparateDmrBalance() {
        // SEPARATEDMRBALANCE is written by saveUserSession through separateDmrBalancePrefs in the
        // same store; "true" when unset.
        return cachedSeparateDmrBalance = dmrPrefs.getString("SEPARATEDMRBALANCE","true");
    }

    public String getUserOffers() {
        return prefs.getString("USER_OFFERS", "");
    }

    /**
     * PARAM_IMPSTYPE comes from saveSpaisaConfig; "" until then.
     */
    public String getImpsType() {
        return prefs.getString("PARAM_IMPSTYPE", "");
    }

    /**
     * PARAM_RBL_NAME comes from saveRblConfig; "" until then.
     */
    public String getRblName() {
        return prefs.getString("PARAM_RBL_NAME", "");
    }

    public String getUserChangeSetting() {
        return prefs.getString("USER_CHANGE_SETTING", "");
    }

    /**
     * Reads the "DTH" key from currencyPrefs and copies the flag into dthFlag.
     */
    public String getDth() {
        // DTH is written by saveUserSession through dthPrefs in the same store. The result lands
        // in dthFlag, not in dthEnabled, which saveUserSession sets.
        return dthFlag = currencyPrefs.getString("DTH", "true");
    }

    /**
     * ENABLECREDIT is written by saveUserSession through enableCreditPrefs; "false" when unset.
     * The static creditEnabled is shared with that method.
     */
    public String getEnableCredit() {
        return creditEnabled = creditPrefs.getString("ENABLECREDIT","false");
    }

    public String getUserOperators() {
        return prefs.getString("USER_OPERATORS", "");
    }

    /**
     * PARAM_INPUT comes from saveDeviceParams; "" until then.
     */
    public String getInput() { return prefs.getString("PARAM_INPUT", ""); }

    public String getRblOriginalAckNo() {
        return prefs.getString("PARAM_RBL_ORIGINALACKNO", "");
    }

    /**
     * SPAISA_ADDBENEFICIARY comes from saveSpaisaConfig; "" until then.
     */
    public String getSpaisaAddBeneficiary() {
        return prefs.getString("SPAISA_ADDBENEFICIARY", "");
    }

    /**
     * Assigns dthConnectionEnabled, the same static saveUserSession sets; "true" when unset.
     */
    public String getDthConnection() {
        return dthConnectionEnabled = dthConnectionPrefs.getString("DTHCONNECTION","true");
    }

    /**
     * Reads GSTIN, written by saveUserSession through gstinPrefs. The result goes into gstinValue,
     * while saveUserSession sets gstin.
     */
    public String getGstinValue() {
        return gstinValue = gstinPrefs.getString("GSTIN","");
    }

    /**
     * USER_API_TOKEN is written by saveUserSession through apiTokenPrefs and by saveUserLogin
     * through tokenPrefs; the fallback is AppConstants.zeroCode.
     */
    public String getApiToken() {
        return apiToken = tokenPrefs.getString("USER_API_TOKEN", AppConstants.zeroCode);
    }

    public String getUserOutstandDetailsDown() {
        return prefs.getString("USER_OUTSTAND_DETAILS_DOWN", "");
    }

    /**
     * Returns the value stored under ipayAadhaarCardKey by saveIpayData.
     */
    public String getIpayAadhaarCard() {
        return prefs.getString(ipayAadhaarCardKey, "");
    }

    public String getRblOriginalTransRefNo() {
        return prefs.getString("PARAM_RBL_ORIGINAL_TRANS_REFNO", "");
    }

    public String getSpaisaAddBeneficiaryOtc() {
        return prefs.getString("SPAISA_ADDBENEFICIARYOTC", "");
    }

    /**
     * Assigns electricityFlag, while saveUserSession sets electricityEnabled.
     */
    public String getElectricity() {
        return electricityFlag = electricityPrefs.getString("ELECTRICITY","true");
    }

    /**
     * IPAYCUSTOMER is written by setIpayCustomer; "0" when unset.
     */
    public String getIpayCustomer() {
        return ipayCustomer = prefs.getString("IPAYCUSTOMER", "0");
    }

    // Builds an HTML notice line, coloured by each entry's colour code, stores it and reads it back.
    public String getAppNotice() {

        String notice = "";
        // AppCache.notices is read live on each call. Entries with a colour code outside "0" to
        // "3" add nothing. Example: ("0","Hi") and ("9","x") give "&nbsp&nbsp&nbsp<font
        // color='#0500C3'>Hi</font>"; an empty list gives "".
        for (int i = 0; i < AppCache.notices.size(); i++) {
            if (AppCache.notices.get(i).getColorCode().equals("0")) {
                notice = notice + "&nbsp&nbsp&nbsp<font color='#0500C3'>" + AppCache.notices.get(i).getText() + "</font>";
            } else if (AppCache.notices.get(i).getColorCode().equals("1")) {
                notice = notice + "&nbsp&nbsp&nbsp<font color='#00C305'>" + AppCache.notices.get(i).getText() + "</font>";
            } else if (AppCache.notices.get(i).getColorCode().equals("2")) {
                notice = notice + "&nbsp&nbsp&nbsp<font color='#F44336'>" + AppCache.notices.get(i).getText() + "</font>";
            } else if (AppCache.notices.get(i).getColorCode().equals("3")) {
                notice = notice + "&nbsp&nbsp&nbsp<font color='#FFEB3B'>" + AppCache.notices.get(i).getText() + "</font>";

            }

        }
        // USER_APP_NOTICE is also where saveUserNotices stores its Gson JSON, through noticePrefs
        // in the same store, so calling this replaces that JSON with the HTML string.
        editor = jobPrefs.edit();
        editor.putString("USER_APP_NOTICE", notice);
        editor.apply();

        // apply updates the in-memory map before returning, so this read returns the string just
        // stored.
        return appNotice = jobPrefs.getString("USER_APP_NOTICE", "Admin Notice to App User : Hello, Friends.....");

    }

    /**
     * USER_OUTSTAND_FOS_DETAILS comes from saveLoginData; "" until then.
     */
    public String getUserOutstandFosDetails() {
        return prefs.getString("USER_OUTSTAND_FOS_DETAILS", "");
    }

    /**
     * Returns the value stored under ipayAadhaarNumberKey by saveIpayData.
     */
    public String getIpayAadhaarNumber() {
        return prefs.getString(ipayAadhaarNumberKey, "");
    }

    /**
     * PARAM_RBL_OTP comes from saveRblConfig; "" until then.
     */
    public String getRblOtp() {
        return prefs.getString("PARAM_RBL_OTP", "");
    }

    public String getSpaisaAddBeneficiaryOtcResend() {
        return prefs.getString("SPAISA_ADDBENEFICIARYOTCRESEND", "");
    }

    /**
     * Reads GAS through callMePrefs; saveUserSession writes it through gasPrefs. "true" when
     * unset.
     */
    public String getGas() {
        return gasEnabled = callMePrefs.getString("GAS","true");
    }

    /**
     * Result is also copied into cachedAadhaarVerified.
     */
    public String getAadhaarVerified() {
        // ISAADHARVERIFIED is the exact key saveUserSession writes through aadhaarVerifiedPrefs;
        // "" when unset.
        return cachedAadhaarVerified = aadhaarStatusPrefs.getString("ISAADHARVERIFIED", "");
    }

    public String getUserBalance() {
        // USER_BALANCE is written by saveUserSession through userBalancePrefs and by
        // setUserBalance through mainBalancePrefs; "0.0" when unset.
        return userBalance = mainBalancePrefs.getString("USER_BALANCE", "0.0");
    }

    public String getUserOutstandDetails() {
        return prefs.getString("USER_OUTSTAND_DETAILS","");
    }

    /**
     * Returns the value stored under ipayAccountKey by saveIpayData.
     */
    public String getIpayAccount() {
        return prefs.getString(ipayAccountKey,"");
    }

    public String getRblPinCode() {
        return prefs.getString("PARAM_RBL_PIN_CODE","");
    }

    public String getSpaisaDeleteBeneficiary() {
        return prefs.getString("SPAISA_DELETEBENEFICIARY", "");
    }

    /**
     * IPAY holds whichever was written last: saveUserSession's ipayEnabled flag or saveIpayData's
     * raw JSON. "false" when unset.
     */
    public String getIpay() {
        return ipayEnabled = prefs.getString("IPAY", "false");
    }

    /**
     * ISGSTINVERIFIED is written by saveUserSession through gstinVerifiedPrefs; "" when unset.
     */
    public String getGstinVerified() {
        return gstinVerified = gstPrefs.getString("ISGSTINVERIFIED", "");
    }

    /**
     * DBO is written by saveUserSession through dateOfBirthPrefs, with the text "null" turned into
     * ""; the fixed date here is returned only when nothing is stored.
     */
    public String getDateOfBirth() {
        return dateOfBirth = bankSitesPrefs.getString("DBO","01-01-2000");
    }

    public String getUserOutstandDown() {
        return prefs.getString("USER_OUTSTAND_DOWN","");
    }

    /**
     * Returns the value stored under ipayBeneficiaryIdKey by saveIpayData.
     */
    public String getIpayBeneficiaryId() {
        return prefs.getString(ipayBeneficiaryIdKey, "");
    }

    public String getRblRemittanceType() {
        return prefs.getString("PARAM_RBL_REMITTANCETYPE", "");
    }

    public String getSpaisaGetBankIfsc() {
        return prefs.getString("SPAISA_GETBANK_IFSC", "");
    }

    /**
     * INSURENCE is the exact key saveUserSession writes through insurancePrefs; "true" when unset.
     */
    public String getInsurance() {
        return insuranceEnabled = dthPrefs.getString("INSURENCE","true");
    }

    /**
     * ISPANCARDVERIFIED is written by saveUserSession through panCardVerifiedPrefs; "" when unset.
     */
    public String getPanCardVerified() {
        return panCardVerified = circlePrefs.getString("ISPANCARDVERIFIED", "");
    }

    /**
     * USER_EMAIL is written by saveUserSession through userEmailPrefs; the fixed fallback is
     * returned only when nothing is stored.
     */
    public String getUserEmail() {
        return userEmail = allReceipentsPrefs.getString("USER_EMAIL", "demo123@mail.example");
    }

	public static String gasEnabled = "true";
	public static String subscriptionFeesEnabled;
	public static String impsEnabled = "true";
	public static String panCardFilePath;
	public static String utilitiesEnabled = "true";
	public static String panCardValidation;
	public static String panCardEnabled = "true";
	public static String microAtmEnabled = "true";
	public static String showFlag;
	public static String panCardOperator = "";
	public static String panCardAmount = "";
	public static String hotelEnabled = "true";
	public static String panCardUti = "";
	public static String flightEnabled = "true";
	public static String panCardAmountSecond = "";
	public static String landlineEnabled = "true";
	public static String jioBookingEnabled = "true";
	public static String waterBillEnabled = "true";
	public static String jioBookingOperator = "";
	public static String impsTwoEnabled = "true";
	public static String downlineDistPackage;
	public static String jioBookingAmount = "";
	public static String separateDmrBalance = "true";
	public static String downlineRetailerPackage;
	public static String iconPath;
	public static String rblEnabled;
	public static String provider;
	public static String rechargeMobileNumber;
	public static String rechargeAmount;
	public static String rechargeTime;
	public static String kycAadhaarFrontKey = "KYC_AADHAARFILEPATHFRONT";
	public static String rechargeStatus;
	public static String kycAadhaarBackKey = "KYC_AADHAARFILEPATHBACK";
	public static String kycPanCardFileKey = "KYC_PANCARDFILEPATH";
	public static String kycProfilePictureKey = "YC_PROFILEPICTUREPATH";
	public static String kycShopPictureKey = "KYC_SHOPPICTUREPATH";
	public static String reverseFlag;
	public static String kycEnableValue;
	public static String kycStatusValue;
	public static String requestFlag;
	public static String kycRemarkValue;
	public static String image;
	public static String aadhaarNumberValue;
	public static String img;
	public static String panCardValue;
	public static String aadhaarFrontPathValue;
	public static String impsEkoEnabled;
	public static String aadhaarBackPathValue;
	public static String allowVendor;
	public static String panCardPathValue;
	public static String userLogin;
	public static String profilePicPathValue;
	public static String userName;
	public static String shopPicPathValue;
	public static String userPass;
	public static String allowSDealer;
	/**
	 * Initial value matches getPgmAmount's fallback; saveUserSession overwrites it with its
	 * pgMinAmount argument and stores it as pgminamt.
	 */
	public static String pgMinAmount = "100";
	public static String userBalance;
	/**
	 * Initial value matches getPgMaxAmount's fallback; saveUserSession overwrites it and stores it
	 * as pgmaxamt.
	 */
	public static String pgMaxAmount = "2000";
	public static String lastLogin;
	public static String enablePg = "false";
	public static String lastActivity;
	/**
	 * Written by saveUserSession (stored as "key") and by setKey (stored as "KEY"), so this static
	 * holds whichever ran last even though the two entries differ.
	 */
	public static String key = "0";
	public static String userEmail;
	public static String saleTarget;
	public static String keyDmr = "0";
	public static String secondaryLastLogin;
	public static String totalSales;
	public static String enableLoan;
	public static String secondaryLastActivity;
	public static String remainingTarget;
	public static String enableFastag;
	public static String apiToken;
	public static String enableCableTv;
	public static String firstName;
	public static String enableClubsAndAssociations;
	public static String lastName;
	public static String creditEnabled;
	public static String enableCreditCard;
	public static String outlet;
	public static String ipayEnabled;
	public static String enableEducationFees;
	public static String enableHealthInsurance;
	public static String role;
	public static String enableHospital;
	public static String enableHousingSociety;
	public static String prepaidEnabled = "true";
	public static String members;
	public static String enableLifeInsurance;
	public static String postpaidEnabled = "true";
	public static String enableLpgGas;
	public static String dthEnabled = "true";
	public static String panCard;
	public static String enableMunicipalServices;
	public static String datacardEnabled = "true";
	public static String gstin;
	public static String enableMunicipalTaxes;
	public static String electricityEnabled = "true";
	public static String aadhaarVerified;
	public static String enableMutualFund;

	public SharedPreferences iconPrefs;
	public SharedPreferences imgPrefs;
	public SharedPreferences imagePrefs;
	public SharedPreferences userLoginPrefs;
	public SharedPreferences userNamePrefs;
	public SharedPreferences userPassPrefs;
	public SharedPreferences userBalancePrefs;
	public SharedPreferences lastLoginPrefs;
	public SharedPreferences lastActivityPrefs;
	public SharedPreferences userEmailPrefs;
	public SharedPreferences secondaryLastLoginPrefs;
	public SharedPreferences secondaryLastActivityPrefs;
	public SharedPreferences apiTokenPrefs;
	public SharedPreferences firstNamePrefs;
	public SharedPreferences lastNamePrefs;
	public SharedPreferences dateOfBirthPrefs;
	public SharedPreferences rolePrefs;
	public SharedPreferences prepaidPrefs;
	public SharedPreferences postpaidPrefs;
	public SharedPreferences datacardPrefs;
	public SharedPreferences electricityPrefs;
	public SharedPreferences gasPrefs;
	public SharedPreferences insurancePrefs;
	public SharedPreferences impsPrefs;
	public SharedPreferences impsTwoPrefs;
	public SharedPreferences impsEkoPrefs;
	public SharedPreferences separateDmrBalancePrefs;
	public SharedPreferences showPrefs;
	public SharedPreferences providerPrefs;
	public SharedPreferences mobileNumberPrefs;
	public SharedPreferences amountPrefs;
	public SharedPreferences timePrefs;
	public SharedPreferences rechargeStatusPrefs;
	public SharedPreferences dmrBalancePrefs;
	public SharedPreferences requestPrefs;
	public SharedPreferences membersPrefs;
	public SharedPreferences aadhaarNumberPrefs;
	public SharedPreferences panCardPrefs;
	public SharedPreferences gstinPrefs;
	public SharedPreferences aadhaarVerifiedPrefs;
	public SharedPreferences panCardVerifiedPrefs;
	public SharedPreferences gstinVerifiedPrefs;
	public SharedPreferences aadhaarFilePathPrefs;
	public SharedPreferences panCardFilePathPrefs;
	public SharedPreferences aadhaarPanValidationPrefs;
	public SharedPreferences panCardValidationPrefs;
	// The stores this section writes through and no section declared; like every store field,
	// the constructor points them at the one default store.
	public SharedPreferences allowDealerPrefs, allowMDealerPrefs, allowSDealerPrefs, allowVendorPrefs;
	public SharedPreferences masterDistPackagePrefs, distributorPackagePrefs, retailerPackagePrefs, enableCreditPrefs;
	public SharedPreferences totalSuccessPrefs, totalFailedPrefs, totalPendingPrefs, totalRefundPrefs, totalSalesPrefs;
	public SharedPreferences noticePrefs, remitLimitPrefs;
	// The keys getConfigValue, getSettingValue, getOptionValue and getExtraValue read. No section
	// gives their names, so they are left unset (null).
	public static String configKey, settingKey, optionKey, extraKey;

	/**
	 * Arguments are positional and almost all Strings, so a swapped pair compiles without warning;
	 * callers must follow the declaration order exactly. Every argument is copied into its static
	 * first, then the entries are written, each through a store field the constructor assigns.
	 */
	public void saveUserSession(Context context, String userLogin, String userName, String userPass, String userBalance,
			String lastLogin, String lastActivity, String userEmail, String secondaryLastLogin,
			String secondaryLastActivity, String apiToken, String spareValue, String firstName, String lastName,
			String prepaidEnabled, String postpaidEnabled, String dthEnabled, String datacardEnabled,
			String electricityEnabled, String gasEnabled, String insuranceEnabled, String impsEnabled,
			String dthConnectionEnabled, String busBookingEnabled, String dateOfBirth, String role, String provider,
			String rechargeMobileNumber, String rechargeAmount, String rechargeTime, String rechargeStatus,
			String addFlag, String reverseFlag, String payFlag, String requestFlag, String image, String img,
			String extraValue, String separateDmrBalance, String dmrUserBalance, String iconPath, String showFlag,
			String members, String aadhaarNumber, String panCard, String gstin, String aadhaarVerified,
			String panCardVerified, String gstinVerified, String aadhaarFilePath, String panCardFilePath,
			String aadhaarAndPanValidation, String panCardValidation, String totalSuccess, String totalFailed,
			String totalPending, String totalRefund, String masterDistPackage, String downlineDistPackage,
			String downlineRetailerPackage, String reservedValue, String impsEkoEnabled, String allowVendor,
			String allowDealer, String allowMDealer, String allowSDealer, String saleTarget, String totalSales,
			String remainingTarget, String creditEnabled, String ipayEnabled, String utilitiesEnabled,
			String microAtmEnabled, String aepsEnabled, String hotelEnabled, String flightEnabled,
			String landlineEnabled, String waterBillEnabled, String outlet, String aadhaarNumberValue,
			String panCardValue, String aadhaarFrontPathValue, String aadhaarBackPathValue, String panCardPathValue,
			String profilePicPathValue, String shopPicPathValue, String kycEnableValue, String kycStatusValue,
			String kycRemarkValue, String panCardEnabled, String jioBookingEnabled, String panCardUti,
			String panCardAmountSecond, String panCardOperator, String panCardAmount, String jioBookingOperator,
			String jioBookingAmount, String pgMinAmount, String pgMaxAmount, String enablePg, String key,
			String keyDmr, String enableLoan, String enableFastag, String enableCableTv,
			String enableClubsAndAssociations, String enableCreditCard, String enableEducationFees,
			String enableHealthInsurance, String enableHospital, String enableHousingSociety,
			String enableLifeInsurance, String enableLpgGas, String enableMunicipalServices,
			String enableMunicipalTaxes, String enableMutualFund, String subscriptionFeesEnabled) {

		// Replaces the context saved by the constructor; the store fields already fetched are not
		// refetched.
		this.context = context;

		AppPreferences.userLogin = userLogin;

		AppPreferences.userName = userName;

		AppPreferences.userPass = userPass;

		AppPreferences.userBalance = userBalance;

		AppPreferences.dmrUserBalance = dmrUserBalance;

		AppPreferences.lastLogin = lastLogin;

		AppPreferences.lastActivity = lastActivity;

		AppPreferences.userEmail = userEmail;

		AppPreferences.secondaryLastLogin = secondaryLastLogin;

		AppPreferences.secondaryLastActivity = secondaryLastActivity;

		AppPreferences.apiToken = apiToken;

		AppPreferences.firstName = firstName;

		AppPreferences.outlet = outlet;

		// the text "null" is stored as an empty value
		if (lastName.equals("null")) {
			AppPreferences.lastName = "";
		} else {
			AppPreferences.lastName = lastName;
		}

		// The same "null" mapping applies to the birth date; every other argument is stored
		// exactly as given, the text "null" included.
		if (dateOfBirth.equals("null")) {
			AppPreferences.dateOfBirth = "";
		} else {
			AppPreferences.dateOfBirth = dateOfBirth;
		}

		AppPreferences.role = role;

		AppPreferences.addFlag = addFlag;

		AppPreferences.reverseFlag = reverseFlag;

		AppPreferences.payFlag = payFlag;

		AppPreferences.requestFlag = requestFlag;

		AppPreferences.prepaidEnabled = prepaidEnabled;

		AppPreferences.postpaidEnabled = postpaidEnabled;

		AppPreferences.dthEnabled = dthEnabled;

		AppPreferences.datacardEnabled = datacardEnabled;

		AppPreferences.electricityEnabled = electricityEnabled;

		AppPreferences.gasEnabled = gasEnabled;

		AppPreferences.impsEnabled = impsEnabled;

		AppPreferences.insuranceEnabled = insuranceEnabled;

		AppPreferences.dthConnectionEnabled = dthConnectionEnabled;

		AppPreferences.busBookingEnabled = busBookingEnabled;

		AppPreferences.utilitiesEnabled = utilitiesEnabled;
		AppPreferences.microAtmEnabled = microAtmEnabled;
		AppPreferences.aepsEnabled = aepsEnabled;
		AppPreferences.hotelEnabled = hotelEnabled;
		AppPreferences.flightEnabled = flightEnabled;
		AppPreferences.landlineEnabled = landlineEnabled;
		AppPreferences.waterBillEnabled = waterBillEnabled;

		// These two flags take no argument: every session save stores "false" under IMPS_TWO and
		// RBL.
		impsTwoEnabled = "false";

		rblEnabled = "false";

		AppPreferences.impsEkoEnabled = impsEkoEnabled;

		AppPreferences.ipayEnabled = ipayEnabled;

		AppPreferences.separateDmrBalance = separateDmrBalance;

		AppPreferences.kycEnableValue = kycEnableValue;

		AppPreferences.kycStatusValue = kycStatusValue;

		AppPreferences.kycRemarkValue = kycRemarkValue;

		AppPreferences.aadhaarNumberValue = aadhaarNumberValue;

		AppPreferences.panCardValue = panCardValue;

		AppPreferences.aadhaarFrontPathValue = aadhaarFrontPathValue;

		AppPreferences.aadhaarBackPathValue = aadhaarBackPathValue;

		AppPreferences.panCardPathValue = panCardPathValue;

		AppPreferences.profilePicPathValue = profilePicPathValue;

		AppPreferences.shopPicPathValue = shopPicPathValue;

		AppPreferences.panCardEnabled = panCardEnabled;

		AppPreferences.panCardOperator = panCardOperator;

		AppPreferences.panCardAmount = panCardAmount;

		AppPreferences.panCardUti = panCardUti;

		AppPreferences.panCardAmountSecond = panCardAmountSecond;

		AppPreferences.jioBookingEnabled = jioBookingEnabled;

		AppPreferences.jioBookingOperator = jioBookingOperator;

		AppPreferences.jioBookingAmount = jioBookingAmount;

		AppPreferences.showFlag = showFlag;

		AppPreferences.provider = provider;

		AppPreferences.rechargeMobileNumber = rechargeMobileNumber;

		AppPreferences.rechargeAmount = rechargeAmount;

		AppPreferences.rechargeTime = rechargeTime;

		AppPreferences.rechargeStatus = rechargeStatus;

		AppPreferences.image = image;

		AppPreferences.img = img;

		AppPreferences.iconPath = iconPath;

		AppPreferences.members = members;

		AppPreferences.aadhaarNumber = aadhaarNumber;

		AppPreferences.panCard = panCard;

		AppPreferences.gstin = gstin;

		AppPreferences.aadhaarVerified = aadhaarVerified;

		AppPreferences.panCardVerified = panCardVerified;

		AppPreferences.gstinVerified = gstinVerified;

		AppPreferences.aadhaarFilePath = aadhaarFilePath;

		AppPreferences.panCardFilePath = panCardFilePath;

		AppPreferences.aadhaarAndPanValidation = aadhaarAndPanValidation;

		AppPreferences.panCardValidation = panCardValidation;

		AppPreferences.totalSuccess = totalSuccess;

		AppPreferences.totalFailed = totalFailed;

		AppPreferences.totalPending = totalPending;

		AppPreferences.totalRefund = totalRefund;

		AppPreferences.masterDistPackage = masterDistPackage;

		AppPreferences.downlineDistPackage = downlineDistPackage;

		AppPreferences.downlineRetailerPackage = downlineRetailerPackage;

		AppPreferences.allowVendor = allowVendor;

		AppPreferences.allowDealer = allowDealer;

		AppPreferences.allowMDealer = allowMDealer;

		AppPreferences.allowSDealer = allowSDealer;

		AppPreferences.saleTarget = saleTarget;

		AppPreferences.totalSales = totalSales;

		AppPreferences.remainingTarget = remainingTarget;

		AppPreferences.creditEnabled = creditEnabled;

		AppPreferences.enablePg = enablePg;
		AppPreferences.pgMinAmount = pgMinAmount;
		AppPreferences.pgMaxAmount = pgMaxAmount;
		AppPreferences.key = key;
		AppPreferences.keyDmr = keyDmr;
		AppPreferences.enableLoan = enableLoan;
		AppPreferences.enableFastag = enableFastag;
		AppPreferences.enableCableTv = enableCableTv;
		AppPreferences.enableClubsAndAssociations = enableClubsAndAssociations;
		AppPreferences.enableCreditCard = enableCreditCard;
		AppPreferences.enableEducationFees = enableEducationFees;
		AppPreferences.enableHealthInsurance = enableHealthInsurance;
		AppPreferences.enableHospital = enableHospital;
		AppPreferences.enableHousingSociety = enableHousingSociety;
		AppPreferences.enableLifeInsurance = enableLifeInsurance;
		AppPreferences.enableLpgGas = enableLpgGas;
		AppPreferences.enableMunicipalServices = enableMunicipalServices;
		AppPreferences.enableMunicipalTaxes = enableMunicipalTaxes;
		AppPreferences.enableMutualFund = enableMutualFund;
		AppPreferences.subscriptionFeesEnabled = subscriptionFeesEnabled;

		// The entries from here to keydmr go straight into prefs under lowercase names;
		// getPgmAmount, getPgMaxAmount, getKey and getKeyDmr read pgminamt, pgmaxamt, key and
		// keydmr back.
		editor = prefs.edit();
		editor.putString("enableloan", AppPreferences.enableLoan);
		editor.apply();

		editor = prefs.edit();
		editor.putString("enablefastag", AppPreferences.enableFastag);
		editor.apply();

		editor = prefs.edit();
		editor.putString("enablecabletv", AppPreferences.enableCableTv);
		editor.apply();

		editor = prefs.edit();
		editor.putString("enableclubsandassociations", AppPreferences.enableClubsAndAssociations);
		editor.apply();

		editor = prefs.edit();
		editor.putString("enablecreditcard", AppPreferences.enableCreditCard);
		editor.apply();

		editor = prefs.edit();
		editor.putString("enableeducationfees", AppPreferences.enableEducationFees);
		editor.apply();

		editor = prefs.edit();
		editor.putString("enablehealthinsurance", AppPreferences.enableHealthInsurance);
		editor.apply();

		editor = prefs.edit();
		editor.putString("enablehospital", AppPreferences.enableHospital);
		editor.apply();

		editor = prefs.edit();
		editor.putString("enablehousingsociety", AppPreferences.enableHousingSociety);
		editor.apply();

		editor = prefs.edit();
		editor.putString("enablelifeinsurance", AppPreferences.enableLifeInsurance);
		editor.apply();

		editor = prefs.edit();
		editor.putString("enablelpggas", AppPreferences.enableLpgGas);
		editor.apply();

		editor = prefs.edit();
		editor.putString("enablemunicipalservices", AppPreferences.enableMunicipalServices);
		editor.apply();

		editor = prefs.edit();
		editor.putString("enablemunicipaltaxes", AppPreferences.enableMunicipalTaxes);
		editor.apply();

		editor = prefs.edit();
		editor.putString("enablemutualfund", AppPreferences.enableMutualFund);
		editor.apply();

		editor = prefs.edit();
		editor.putString("enablesubscriptionfees", AppPreferences.subscriptionFeesEnabled);
		editor.apply();

		editor = prefs.edit();
		editor.putString("pgminamt", AppPreferences.pgMinAmount);
		editor.apply();

		editor = prefs.edit();
		editor.putString("pgmaxamt", AppPreferences.pgMaxAmount);
		editor.apply();

		editor = prefs.edit();
		editor.putString("enablepg", AppPreferences.enablePg);
		editor.apply();

		editor = prefs.edit();
		editor.putString("key", AppPreferences.key);
		editor.apply();

		editor = prefs.edit();
		editor.putString("keydmr", AppPreferences.keyDmr);
		editor.apply();

		// From here most entries go through a dedicated store field. All of them hold the default
		// store, so readers using other field names, such as getEnableCredit through creditPrefs,
		// see these writes.
		editor = enableCreditPrefs.edit();
		editor.putString("ENABLECREDIT", AppPreferences.creditEnabled);
		editor.apply();

		editor = saleTargetPrefs.edit();
		editor.putString("SALETARGET", AppPreferences.saleTarget);
		editor.apply();

		editor = totalSalesPrefs.edit();
		editor.putString("TOTALSALES", AppPreferences.totalSales);
		editor.apply();

		editor = remainingTargetPrefs.edit();
		editor.putString("REMAININGTARGET", AppPreferences.remainingTarget);
		editor.apply();

		editor = allowVendorPrefs.edit();
		editor.putString("ALLOWVENDOR", AppPreferences.allowVendor);
		editor.apply();

		editor = allowDealerPrefs.edit();
		editor.putString("ALLOWDEALER", AppPreferences.allowDealer);
		editor.apply();

		editor = allowMDealerPrefs.edit();
		editor.putString("ALLOWMDEALER", AppPreferences.allowMDealer);
		editor.apply();

		editor = allowSDealerPrefs.edit();
		editor.putString("ALLOWSDEALER", AppPreferences.allowSDealer);
		editor.apply();

		editor = masterDistPackagePrefs.edit();
		editor.putString("DOWNLINE_MASTERDISTPACKAGE", AppPreferences.masterDistPackage);
		editor.apply();

		editor = distributorPackagePrefs.edit();
		editor.putString("DOWNLINE_DISTRIBUTORPACKAGE", AppPreferences.downlineDistPackage);
		editor.apply();

		editor = retailerPackagePrefs.edit();
		editor.putString("DOWNLINE_RETAILERPACKAGE", AppPreferences.downlineRetailerPackage);
		editor.apply();

		// The lowercase total entries are read back by getTotalSuccess, getTotalFailed,
		// getTotalPending and getTotalRefund through other store fields.
		editor = totalSuccessPrefs.edit();
		editor.putString("totalsuccess", AppPreferences.totalSuccess);
		editor.apply();

		editor = totalFailedPrefs.edit();
		editor.putString("totalfailed", AppPreferences.totalFailed);
		editor.apply();

		editor = totalPendingPrefs.edit();
		editor.putString("totalpending", AppPreferences.totalPending);
		editor.apply();

		editor = totalRefundPrefs.edit();
		editor.putString("totalrefund", AppPreferences.totalRefund);
		editor.apply();

		editor = aadhaarPanValidationPrefs.edit();
		editor.putString("AADHAARANDPANVALIDATION", AppPreferences.aadhaarAndPanValidation);
		editor.apply();

		editor = panCardValidationPrefs.edit();
		editor.putString("PANCARDVALIDATION", AppPreferences.panCardValidation);
		editor.apply();

		editor = aadhaarFilePathPrefs.edit();
		editor.putString("AADHAARFILEPATH", AppPreferences.aadhaarFilePath);
		editor.apply();

		editor = panCardFilePathPrefs.edit();
		editor.putString("PANCARDFILEPATH", AppPreferences.panCardFilePath);
		editor.apply();

		editor = aadhaarVerifiedPrefs.edit();
		editor.putString("ISAADHARVERIFIED", AppPreferences.aadhaarVerified);
		editor.apply();

		editor = panCardVerifiedPrefs.edit();
		editor.putString("ISPANCARDVERIFIED", AppPreferences.panCardVerified);
		editor.apply();

		editor = gstinVerifiedPrefs.edit();
		editor.putString("ISGSTINVERIFIED", AppPreferences.gstinVerified);
		editor.apply();

		editor = aadhaarNumberPrefs.edit();
		editor.putString("AADHAAR_NUMBER", AppPreferences.aadhaarNumber);
		editor.apply();

		editor = panCardPrefs.edit();
		editor.putString("PANCARD_NUMBER", AppPreferences.panCard);
		editor.apply();

		editor = gstinPrefs.edit();
		editor.putString("GSTIN", AppPreferences.gstin);
		editor.apply();

		// SHOW is read back by getShow through keyPrefs, with "true" when unset.
		editor = showPrefs.edit();
		editor.putString("SHOW", AppPreferences.showFlag);
		editor.apply();

		editor = membersPrefs.edit();
		editor.putString("MEMBERS", AppPreferences.members);
		editor.apply();

		editor = iconPrefs.edit();
		editor.putString("ICON", AppPreferences.iconPath);
		editor.apply();

		editor = imagePrefs.edit();
		editor.putString("IMAGE", AppPreferences.image);
		editor.apply();

		editor = imgPrefs.edit();
		editor.putString("IMG", AppPreferences.img);
		editor.apply();

		editor = userLoginPrefs.edit();
		editor.putString("USER_LOGIN", AppPreferences.userLogin);
		editor.apply();

		editor = userNamePrefs.edit();
		editor.putString("USER_NAME", AppPreferences.userName);
		editor.apply();

		// USER_PASS is read back by getUserPass through userLoginPrefs.
		editor = userPassPrefs.edit();
		editor.putString("USER_PASS", AppPreferences.userPass);
		editor.apply();

		// setUserBalance also writes USER_BALANCE, so the balance kept is whichever call ran last.
		editor = userBalancePrefs.edit();
		editor.putString("USER_BALANCE", AppPreferences.userBalance);
		editor.apply();

		editor = lastLoginPrefs.edit();
		editor.putString("USER_LAST_LOGIN", AppPreferences.lastLogin);
		editor.apply();

		editor = lastActivityPrefs.edit();
		editor.putString("USER_LAST_ACTIVITY", AppPreferences.lastActivity);
		editor.apply();

		editor = userEmailPrefs.edit();
		editor.putString("USER_EMAIL", AppPreferences.userEmail);
		editor.apply();

		editor = secondaryLastLoginPrefs.edit();
		editor.putString("USER_SECONDARY_LAST_LOGIN", AppPreferences.secondaryLastLogin);
		editor.apply();

		editor = secondaryLastActivityPrefs.edit();
		editor.putString("USER_SECONDARY_LAST_ACTIVITY", AppPreferences.secondaryLastActivity);
		editor.apply();

		editor = apiTokenPrefs.edit();
		editor.putString("USER_API_TOKEN", AppPreferences.apiToken);
		editor.apply();

		editor = firstNamePrefs.edit();
		editor.putString("FIRST", AppPreferences.firstName);
		editor.apply();

		editor = lastNamePrefs.edit();
		editor.putString("LAST", AppPreferences.lastName);
		editor.apply();

		// OUTLET goes into prefs directly and is read by getOutlet, "ABCD" when unset.
		editor = prefs.edit();
		editor.putString("OUTLET", AppPreferences.outlet);
		editor.apply();

		editor = dateOfBirthPrefs.edit();
		editor.putString("DBO", AppPreferences.dateOfBirth);
		editor.apply();

		editor = rolePrefs.edit();
		editor.putString("ROLE", AppPreferences.role);
		editor.apply();

		editor = addPrefs.edit();
		editor.putString("ADD", AppPreferences.addFlag);
		editor.apply();

		editor = payPrefs.edit();
		editor.putString("PAY", AppPreferences.payFlag);
		editor.apply();

		editor = requestPrefs.edit();
		editor.putString("REQUEST", AppPreferences.requestFlag);
		editor.apply();

		editor = reversePrefs.edit();
		editor.putString("Reverse", AppPreferences.reverseFlag);
		editor.apply();

		editor = prepaidPrefs.edit();
		editor.putString("PREPAID", AppPreferences.prepaidEnabled);
		editor.apply();

		editor = postpaidPrefs.edit();
		editor.putString("POSTPAID", AppPreferences.postpaidEnabled);
		editor.apply();

		editor = dthPrefs.edit();
		editor.putString("DTH", AppPreferences.dthEnabled);
		editor.apply();

		editor = datacardPrefs.edit();
		editor.putString("DATACARD", AppPreferences.datacardEnabled);
		editor.apply();

		editor = electricityPrefs.edit();
		editor.putString("ELECTRICITY", AppPreferences.electricityEnabled);
		editor.apply();

		editor = gasPrefs.edit();
		editor.putString("GAS", AppPreferences.gasEnabled);
		editor.apply();

		editor = insurancePrefs.edit();
		editor.putString("INSURENCE", AppPreferences.insuranceEnabled);
		editor.apply();

		editor = impsPrefs.edit();
		editor.putString("IMPS", AppPreferences.impsEnabled);
		editor.apply();

		editor = impsTwoPrefs.edit();
		editor.putString("IMPS_TWO", impsTwoEnabled);
		editor.apply();

		// Writes "false" under RBL, the same entry where saveRblConfig keeps its raw JSON.
		editor = rblPrefs.edit();
		editor.putString("RBL", rblEnabled);
		editor.apply();

		editor = impsEkoPrefs.edit();
		editor.putString("IMPS_EKO", AppPreferences.impsEkoEnabled);
		editor.apply();

		// DMRUSER_BALANCE is read back by getDmrUserBalance through dmrUserBalancePrefs.
		editor = dmrBalancePrefs.edit();
		editor.putString("DMRUSER_BALANCE", AppPreferences.dmrUserBalance);
		editor.apply();

		// Writes the ipayEnabled flag under IPAY, the entry saveIpayData also uses for its raw
		// JSON.
		editor = prefs.edit();
		editor.putString("IPAY", AppPreferences.ipayEnabled);
		editor.apply();

		editor = separateDmrBalancePrefs.edit();
		editor.putString("SEPARATEDMRBALANCE", AppPreferences.separateDmrBalance);
		editor.apply();

		editor = dthConnectionPrefs.edit();
		editor.putString("DTHCONNECTION", AppPreferences.dthConnectionEnabled);
		editor.apply();

		editor = busBookingPrefs.edit();
		editor.putString("BUSBOOKING", AppPreferences.busBookingEnabled);
		editor.apply();

		editor = prefs.edit();
		editor.putString("UTILITIES", AppPreferences.utilitiesEnabled);
		editor.apply();

		editor = prefs.edit();
		editor.putString("MICROATM", AppPreferences.microAtmEnabled);
		editor.apply();

		editor = prefs.edit();
		editor.putString("AEPS", AppPreferences.aepsEnabled);
		editor.apply();

		editor = prefs.edit();
		editor.putString("HOTEL", AppPreferences.hotelEnabled);
		editor.apply();

		editor = prefs.edit();
		editor.putString("FLIGHT", AppPreferences.flightEnabled);
		editor.apply();

		editor = prefs.edit();
		editor.putString("LANDLINE", AppPreferences.landlineEnabled);
		editor.apply();

		editor = prefs.edit();
		editor.putString("WATERBILL", AppPreferences.waterBillEnabled);
		editor.apply();

		editor = providerPrefs.edit();
		editor.putString("PROVIDER", AppPreferences.provider);
		editor.apply();

		editor = mobileNumberPrefs.edit();
		editor.putString("MOBILENUMBER", AppPreferences.rechargeMobileNumber);
		editor.apply();

		editor = amountPrefs.edit();
		editor.putString("AMOUNT", AppPreferences.rechargeAmount);
		editor.apply();

		editor = timePrefs.edit();
		editor.putString("TIME", AppPreferences.rechargeTime);
		editor.apply();

		editor = rechargeStatusPrefs.edit();
		editor.putString("RECHARGESTATUS", AppPreferences.rechargeStatus);
		editor.apply();

		// The KYC entries are keyed by static fields; the KYC getters read through other fields
		// holding the same strings, so both sides must keep equal values.
		editor = prefs.edit();
		editor.putString(kycEnableKey, AppPreferences.kycEnableValue);
		editor.apply();

		editor = prefs.edit();
		editor.putString(kycStatusKey, AppPreferences.kycStatusValue);
		editor.apply();

		editor = prefs.edit();
		editor.putString(kycRemarkKey, AppPreferences.kycRemarkValue);
		editor.apply();

		editor = prefs.edit();
		editor.putString(kycAadhaarNumberKey, AppPreferences.aadhaarNumberValue);
		editor.apply();

		editor = prefs.edit();
		editor.putString(kycPanCardKey, AppPreferences.panCardValue);
		editor.apply();

		editor = prefs.edit();
		editor.putString(kycAadhaarFrontKey, AppPreferences.aadhaarFrontPathValue);
		editor.apply();

		editor = prefs.edit();
		editor.putString(kycAadhaarBackKey, AppPreferences.aadhaarBackPathValue);
		editor.apply();

		editor = prefs.edit();
		editor.putString(kycPanCardFileKey, AppPreferences.panCardPathValue);
		editor.apply();

		editor = prefs.edit();
		editor.putString(kycProfilePictureKey, AppPreferences.profilePicPathValue);
		editor.apply();

		editor = prefs.edit();
		editor.putString(kycShopPictureKey, AppPreferences.shopPicPathValue);
		editor.apply();

		// PANCARD holds the PAN service flag read by getPancard; the PAN number goes under
		// PANCARD_NUMBER earlier.
		editor = prefs.edit();
		editor.putString("PANCARD", AppPreferences.panCardEnabled);
		editor.apply();

		editor = prefs.edit();
		editor.putString("PANCARD_OP", AppPreferences.panCardOperator);
		editor.apply();

		editor = prefs.edit();
		editor.putString("PANCARD_AMT", AppPreferences.panCardAmount);
		editor.apply();

		editor = prefs.edit();
		editor.putString("PANCARD_UTIU", AppPreferences.panCardUti);
		editor.apply();

		editor = prefs.edit();
		editor.putString("PANCARD_UTIP", AppPreferences.panCardAmountSecond);
		editor.apply();

		editor = prefs.edit();
		editor.putString("JIOBOOKING", AppPreferences.jioBookingEnabled);
		editor.apply();

		editor = prefs.edit();
		editor.putString("JIOBOOKING_OP", AppPreferences.jioBookingOperator);
		editor.apply();

		editor = prefs.edit();
		editor.putString("JIOBOOKING_AMT", AppPreferences.jioBookingAmount);
		editor.apply();

		if (AppConstants.debugEnabled) {
			Log.d(logTag, "User login session modified!");
		}
	}

	/**
	 * USER_OUTSTAND_FOS comes from saveLoginData; "" until then.
	 */
	public String getOutstandingFos() {
		return prefs.getString("USER_OUTSTAND_FOS", "");
	}

	/**
	 * Reads the entry named by the current value of extraKey.
	 */
	public String getExtraValue() {
		return prefs.getString(extraKey, "");
	}

	/**
	 * PARAM_RBL_REMIT_CODE comes from saveRblConfig; "" until then.
	 */
	public String getRblRemitCode() {
		return prefs.getString("PARAM_RBL_REMIT_CODE", "");
	}

	/**
	 * SPAISA_GETBENEFICIARIES comes from saveSpaisaConfig; "" until then.
	 */
	public String getSpaisaBeneficiaries() {
		return prefs.getString("SPAISA_GETBENEFICIARIES", "");
	}

	/**
	 * JIOBOOKING is written by saveUserSession; "true" when unset.
	 */
	public String getJioBooking() {
		return prefs.getString("JIOBOOKING", "true");
	}

	/**
	 * PANCARD_NUMBER is written by saveUserSession through panCardPrefs. It is not the PANCARD
	 * flag read by getPancard.
	 */
	public String getPanCard() {
		return panCard = panCardPrefs
				.getString("PANCARD_NUMBER", "");
	}

	/**
	 * FIRST is written by saveUserSession through firstNamePrefs; "ABCD" when unset.
	 */
	public String getFirstName() {
		return firstName = firstNamePrefs.getString("FIRST", "ABCD");
	}

	/**
	 * Gson serialises the whole list into one JSON string under USER_APP_NOTICE; a null list is
	 * stored as the text "null". getAppNotice later overwrites the same entry with its HTML
	 * string.
	 */
	public void saveUserNotices(List<Notice> userNotice) {

		editor = noticePrefs.edit();

		appNotice = new Gson().toJson(userNotice);

		editor.putString("USER_APP_NOTICE", appNotice);

		editor.apply();

		if (AppConstants.debugEnabled) {
			Log.d(logTag, "User Notices session modified!");
		}

	}

	/**
	 * USER_OUTSTAND comes from saveLoginData; "" until then.
	 */
	public String getOutstand() {
		return prefs.getString("USER_OUTSTAND", "");
	}

	/**
	 * Reads the entry named by the current value of optionKey.
	 */
	public String getOptionValue() {
		return prefs.getString(optionKey, "");
	}

	/**
	 * PARAM_RBL_SESSION_ID comes from saveRblConfig; it is separate from the RBLSESSION entry set
	 * by setRblSession.
	 */
	public String getRblSessionId() {
		return prefs.getString("PARAM_RBL_SESSION_ID", "");
	}

	/**
	 * SPAISA_GET_TRANS comes from saveSpaisaConfig; "" until then.
	 */
	public String getSpaisaTrans() {
		return prefs.getString("SPAISA_GET_TRANS", "");
	}

	/**
	 * JIOBOOKING_AMT is written by saveUserSession; "" until then.
	 */
	public String getJioBookingAmt() {
		return prefs.getString("JIOBOOKING_AMT", "");
	}

	/**
	 * PANCARDFILEPATH is written by saveUserSession through panCardFilePathPrefs; "" when unset.
	 */
	public String getPanCardFilePath() {
		return panCardFilePath = panCardFilePathPrefs.getString("PANCARDFILEPATH", "");
	}

	/**
	 * LAST is written by saveUserSession, where "null" becomes ""; "ABCD" only when the entry is
	 * absent.
	 */
	public String getLastName() {
		return lastName = lastNamePrefs.getString("LAST", "ABCD");
	}

	/**
	 * BALANCE is read back by getBalance through balancePrefs, and REMITLIMITAVAILABLE by
	 * getRemitLimit through remitPrefs. saveCustomerUpdate also writes a BALANCE entry, so
	 * getBalance shows whichever ran last.
	 */
	public void saveValidation(String balance, String remitLimitValue) {

		cachedBalance = balance;

		remitLimit = remitLimitValue;

		editor = balancePrefs.edit();

		editor.putString("BALANCE", cachedBalance);

		editor.apply();

		editor = remitLimitPrefs.edit();

		editor.putString("REMITLIMITAVAILABLE", remitLimit);

		editor.apply();

		if (AppConstants.debugEnabled) {
			Log.d(logTag, "User Validate session modified!");
		}
	}

	/**
	 * USER_PACKAGE comes from saveLoginData; "" until then.
	 */
	public String getUserPackage() {

		return prefs.getString("USER_PACKAGE", "");
	}

	/**
	 * Reads the entry named by the current value of settingKey.
	 */
	public String getSettingValue() {
		return prefs.getString(settingKey, "");
	}

	/**
	 * PARAM_RBL_TRANS_REFNO comes from saveRblConfig; "" until then.
	 */
	public String getRblTransRefNo() {
		return prefs.getString("PARAM_RBL_TRANS_REFNO", "");
	}

	/**
	 * SPAISA_REGISTER comes from saveSpaisaConfig; "" until then.
	 */
	public String getSpaisaRegister() {
		return prefs.getString("SPAISA_REGISTER", "");
	}

	/**
	 * JIOBOOKING_OP is written by saveUserSession; "" until then.
	 */
	public String getJioBookingOp() {
		return prefs.getString("JIOBOOKING_OP", "");
	}

	/**
	 * pgmaxamt is written by saveUserSession; "2000" when unset. The value stays a String, so
	 * callers parse it.
	 */
	public String getPgMaxAmount() {
		return prefs.getString("pgmaxamt", "2000");
	}

	/**
	 * USER_LOGIN is written by saveUserSession and saveUserLogin; the fallback "logout" is what
	 * callers see before any login was stored.
	 */
	public String getUserLogin() {
		return userLogin = userLoginPrefs.getString("USER_LOGIN", "logout");
	}

	/**
	 * USER_CHANGES comes from saveLoginData; "" until then.
	 */
	public String getUserChanges() {

		return prefs.getString("USER_CHANGES", "");
	}

	/**
	 * PARAM_AADHAARCOPY comes from saveDeviceParams; "" until then.
	 */
	public String getAadhaarCopy() {
		return prefs.getString("PARAM_AADHAARCOPY", "");
	}

	/**
	 * Reads the entry named by the current value of configKey.
	 */
	public String getConfigValue() {
		return prefs.getString(configKey, "");
	}

	/**
	 * PARAM_REASON comes from saveDeviceParams; "" until then.
	 */
	public String getReason() {
		return prefs.getString("PARAM_REASON", "");
	}

    public static String cachedV5Value;
    /**
     * Key for the IPAY bank entry, used by saveIpayData and isIpayConfigured. The beneficiary
     * register, resend-OTP and register-validate keys below are used by the same two methods and
     * by their getters.
     */
    public static String bankKey = "IPAY_GET_BANK";
    public static String beneficiaryRegisterKey = "IPAY_BENEFICIARY_REGISTER";
    public static String beneficiaryResendOtpKey = "IPAY_BENEFICIARY_RESEND_OTP";
    public static String beneficiaryRegisterValidateKey = "IPAY_BENEFICIARY_REGISTER_VALIDATE";
    public static String cachedRblSession;
    /**
     * "IPAY_RECHARGE" is a different entry from ipayRechargeKey's "IPAY_RECHARGE_IPAY";
     * saveIpayData stores both and isIpayConfigured requires both.
     */
    public static String ipayRecharge = "IPAY_RECHARGE";
    public static String cachedRblCustomer;
    public static String senderName;
    public static String time;
    public static String senderLimit;
    public static String cachedGender;
    public static String ipayGetHistory = "IPAY_GET_HISTORY";
    public static String ipayMobileKey = "PARAM_IPAY_MOBILE";
    public static String ipayNameKey = "PARAM_IPAY_NAME";
    public static String ipaySurnameKey = "PARAM_IPAY_SURNAME";
    public static String ipayPincodeParam = "PARAM_IPAY_PINCODE";
    public static String ipayBeneficiaryIdKey = "PARAM_IPAY_BENEFICIARY_ID";
    public static String cachedRecordId;
    public static String ekoLimit;
    public static String ipayRemitterIdParam = "PARAM_IPAY_REMITTER_ID";
    public static String ipayBeneficiaryNameKey = "PARAM_IPAY_BENIFICIARY_NAME";
    public static String senderMobile;
    public static String senderNumber;
    public static String ipayBeneficiaryMobileKey = "PARAM_IPAY_BENIFICIARY_MOBILE";
    public static String insertDate;
    public static String expiryDate;
    public static String ipayBeneficiaryIfscKey = "PARAM_IPAY_BENIFICIARY_IFSC";
    public static String checkGst;
    public static String forceGst;
    public static String noticeId;
    public static String ipayBeneficiaryAccountNoKey = "PARAM_IPAY_BENIFICIARY_ACCOUNT_NO";
    public static String imageUrl;
    public static String validDate;
    public static String pgmAmount = "100";
    public static String ipayOtpParam = "PARAM_IPAY_OTP";
    public static String printMobile;
    public static String email;
    public static String maxAmount = "2000";
    public static String ipayMobileNumberParam = "PARAM_IPAY_MOBILE_NUMBER";
    public static String beneAccount;
    public static String operatorId;
    public static String actualName;
    public static String spaisaConfigured = "false";
    public static String ipayAadhaarNumberKey = "PARAM_IPAY_AADHAAR_NUMBER";
    public static String beneId;
    public static String remitterId;
    public static String fundRequest;
    public static String pendingCount = "0";
    public static String ipayAadhaarCardKey = "PARAM_IPAY_AADHAAR_CARD";
    public static String updateStatus;
    public static String chequeStatus;
    public static String prevBal = "0";
    public static String ipayAccountKey = "PARAM_IPAY_ACCOUNT";
    public static String kycName;
    public static String allowGstSkip;
    public static String stateId;
    public static String printerAddress;
    public static String ipayFileNameParam = "PARAM_IPAY_FILENAME";
    public static String userId;
    public static String createdBy;
    public static String dthCircle;
    public static String cachedSelectedUserName;
    public static String key2;
    public static String favorites;
    public static String prepaidFlag = "true";
    public static String postpaidFlag = "true";
    public SharedPreferences settingsPrefs;
    public SharedPreferences fundPrefs;
    public SharedPreferences kycPrefs;
    public SharedPreferences mainBalancePrefs;
    public SharedPreferences menuPrefs;
    public SharedPreferences remitterPrefs;
    public SharedPreferences gstPrefs;
    public SharedPreferences circlePrefs;
    public SharedPreferences jioPrefs;
    public SharedPreferences createCustomerPrefs;
    public SharedPreferences cachePrefs;
    public SharedPreferences downlinePrefs;
    public SharedPreferences complaintPrefs;
    public SharedPreferences notePrefs;
    public SharedPreferences ekoLimitPrefs;
    public SharedPreferences saleTargetPrefs;
    public SharedPreferences remainingTargetPrefs;
    public SharedPreferences selectUserPrefs;

    /**
     * SPAISA_REINITIALIZE comes from saveSpaisaConfig; "" until then.
     */
    public String getSpaisaReinitialize() {
        return prefs.getString("SPAISA_REINITIALIZE", "");
    }

    /**
     * LANDLINE is written by saveUserSession into prefs; "true" when unset.
     */
    public String getLandline() {
        return prefs.getString("LANDLINE", "true");
    }

    /**
     * pgminamt is written by saveUserSession; "100" when unset.
     */
    public String getPgmAmount() {
        return prefs.getString("pgminamt", "100");
    }

    /**
     * Reads USER_NAME through kycPrefs; saveUserSession writes it through userNamePrefs. Different
     * from getUsername, which reads the lowercase "username" entry.
     */
    public String getUserName() {
        return userName = kycPrefs.getString("USER_NAME", "username");
    }

    public void setUserBalance(String balance) {

        // null and the text "null" are both ignored, leaving the previous balance in place.
        // Example: "250.00" is stored, "null" changes nothing.
        if (balance != null && !balance.equals("null")) {
            userBalance = balance;
            // The balance lives in mainBalancePrefs, not prefs, so reading it back must use the same
            // store.
            editor = mainBalancePrefs.edit();
            editor.putString("USER_BALANCE", userBalance);
            editor.apply();
            if (AppConstants.debugEnabled) {
                Log.d(logTag, "User Balance update modified!");
            }
        }
    }

    /**
     * PARAM_AADHAAR_BACK comes from saveDeviceParams; "" until then.
     */
    public String getAadhaarBack() {
        return prefs.getString("PARAM_AADHAAR_BACK", "");
    }

    /**
     * Returns the value stored under ipayFileNameParam by saveIpayData.
     */
    public String getIpayFileName() {
        return prefs.getString(ipayFileNameParam, "");
    }

    /**
     * PARAM_RECIPIENT_ID comes from saveSpaisaConfig; the EKO recipient name and mobile entries
     * are separate.
     */
    public String getRecipientId() {
        return prefs.getString("PARAM_RECIPIENT_ID", "");
    }

    public String getSpaisaRemit() {
        return prefs.getString("SPAISA_REMIT", "");

    }

    /**
     * PANCARD is the PAN service flag saveUserSession stores; "true" when unset.
     */
    public String getPancard() {
        return prefs.getString("PANCARD", "true");
    }

    /**
     * RBLCUSTOMER is written by setRblCustomer through rblPrefs.
     */
    public String getRblCustomer() {
        // Overwrites the static cachedRblCustomer with the RBLCUSTOMER entry, which is "0" when unset.
        return cachedRblCustomer = rblPrefs.getString("RBLCUSTOMER", "0");
    }

    /**
     * OUTLET is written by saveUserSession; "ABCD" when unset, and the static outlet is refreshed.
     */
    public String getOutlet() {
        return outlet = prefs.getString("OUTLET", "ABCD");
    }

    /**
     * Stores BILL and sets the static bill, which getBill also refreshes on read.
     */
    public void setBill(String id) {

        bill = id;
        editor = prefs.edit();
        editor.putString("BILL", bill);
        editor.apply();

    }

    /**
     * PARAM_AADHAAR_FRONT comes from saveDeviceParams; hasParamData does not check it.
     */
    public String getAadhaarFront() {
        return prefs.getString("PARAM_AADHAAR_FRONT", "");
    }

    /**
     * Reads PARAM_IPAY_MOBILE from saveIpayData, not the IPAY_MOBILE entry saveIpayCustomer
     * writes.
     */
    public String getIpayMobile() {
        return prefs.getString(ipayMobileKey, "");
    }

    /**
     * PARAM_RECIPIENT_MOBILE comes from saveEkoParams; "" until then.
     */
    public String getRecipientMobile() {
        return prefs.getString("PARAM_RECIPIENT_MOBILE", "");
    }

    /**
     * SPAISA_VALIDATE comes from saveSpaisaConfig; "" until then.
     */
    public String getSpaisaValidate() {
        return prefs.getString("SPAISA_VALIDATE", "");
    }

    /**
     * PANCARD_AMT is written by saveUserSession; "" until then.
     */
    public String getPancardAmt() {
        return prefs.getString("PANCARD_AMT", "");
    }

    /**
     * GENDER is written by setGender through rblPrefs.
     */
    public String getGender() {
        // Overwrites the static cachedGender and returns "MALE" when no GENDER entry exists.
        return cachedGender = rblPrefs.getString("GENDER", "MALE");
    }

    public String getUserPass() {
        // Reads userLoginPrefs and overwrites the static userPass on every call.
        return userPass = userLoginPrefs.getString("USER_PASS", "password");
    }

    /**
     * Stores CUSTOMER, read back by getCustomerId. setCustomerId stores CUSTOMER_ID instead,
     * though both set cachedCustomerId.
     */
    public void setCustomer(String customerId) {

        cachedCustomerId = customerId;
        editor = customerPrefs.edit();
        editor.putString("CUSTOMER", cachedCustomerId);
        editor.apply();

    }

    /**
     * PARAM_AADHAAR_NUMBER comes from saveDeviceParams; "" until then.
     */
    public String getAadhaarNumberParam() {
        return prefs.getString("PARAM_AADHAAR_NUMBER", "");
    }

    /**
     * Returns the value stored under ipayMobileNumberParam by saveIpayData.
     */
    public String getIpayMobileNumber() {
        return prefs.getString(ipayMobileNumberParam, "");
    }

    /**
     * PARAM_RECIPIENT_NAME comes from saveEkoParams; "" until then.
     */
    public String getRecipientName() {
        return prefs.getString("PARAM_RECIPIENT_NAME", "");
    }

    /**
     * SPAISA_VALIDATE_BENE comes from saveSpaisaConfig; "" until then.
     */
    public String getSpaisaValidateBene() {
        return prefs.getString("SPAISA_VALIDATE_BENE", "");
    }

    public String getPancardAmtSecond() {
        // The UTI password saveUserSession stores next to PANCARD_UTIU.
        return prefs.getString("PANCARD_UTIP", "");
    }

    /**
     * SENDERLIMIT is written by saveSenderName; "0" when unset.
     */
    public String getSenderLimit() {
        return senderLimit = rblPrefs.getString("SENDERLIMIT", "0");
    }

    /**
     * Reads ROLE through menuPrefs; saveUserSession writes it through rolePrefs. The fixed
     * fallback appears only when nothing is stored.
     */
    public String getRole() {
        return role = menuPrefs.getString("ROLE", "01-01-2000");
    }

    /**
     * Stores DTHCONN and sets dthConn; getDthConn reads it back.
     */
    public void setDthConn(String id) {

        dthConn = id;
        editor = prefs.edit();
        editor.putString("DTHCONN", dthConn);
        editor.apply();

    }

    /**
     * PARAM_ADDRESS comes from saveSpaisaConfig; PARAM_ADDRESSADD from saveDeviceParams is read by
     * getAddressAdd.
     */
    public String getAddress() {
        return prefs.getString("PARAM_ADDRESS", "");
    }

    /**
     * Returns the value stored under ipayNameKey by saveIpayData.
     */
    public String getIpayNameParam() {
        return prefs.getString(ipayNameKey, "");
    }

    /**
     * PARAM_REG comes from saveDeviceParams; unrelated to the REG entry set by setReg.
     */
    public String getRegParam() {
        return prefs.getString("PARAM_REG", "");
    }

    /**
     * SPAISA_WS comes from saveSpaisaConfig and is the first entry hasSpaisaData checks.
     */
    public String getSpaisaWs() {
        return prefs.getString("SPAISA_WS", "");
    }

    /**
     * PANCARD_UTIU is written by saveUserSession; "" until then.
     */
    public String getPancardUtiu() {
        return prefs.getString("PANCARD_UTIU", "");
    }

    /**
     * SENDERNAME is written by saveSenderName; "" when unset.
     */
    public String getSenderName() {
        return senderName = rblPrefs.getString("SENDERNAME", "");
    }

    /**
     * TIME is written by saveUserSession through timePrefs as the recharge time; the fixed
     * timestamp is returned only when nothing is stored.
     */
    public String getTime() {
        return time = lastPrefs.getString("TIME", "2016-08-19T10:28:46.67");
    }

    // Stores every service entry of the given JSON and then the JSON itself.
    public void saveLoginData(String devhit) {

        try {
            // Same guard as the other savers: "null", "" and "{}" store nothing, a null argument
            // reaches the catch, and an absent name stops the copy with the later entries and
            // DEVHIT unwritten.
            if (!devhit.equals("null") && !(devhit.equals("")) && !(devhit.equals("{}"))) {
                JSONObject json = new JSONObject(devhit);

                editor = prefs.edit();
                editor.putString("USER_LOGINS", json.getString("USER_LOGINS"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_OTP", json.getString("USER_OTP"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_FORGOT_PASS", json.getString("USER_FORGOT_PASS"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_REGISTER", json.getString("USER_REGISTER"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_OPERATORS", json.getString("USER_OPERATORS"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_GET_OP", json.getString("USER_GET_OP"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_RECHARGE_HISTORY", json.getString("USER_RECHARGE_HISTORY"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_DMR_HISTORY", json.getString("USER_DMR_HISTORY"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_CALL", json.getString("USER_CALL"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_TRAN_SEARCH", json.getString("USER_TRAN_SEARCH"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_COMPLAINTS", json.getString("USER_COMPLAINTS"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_CHANGES", json.getString("USER_CHANGES"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_COMM", json.getString("USER_COMM"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_BANKSITES", json.getString("USER_BANKSITES"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_CHANGE_SETTING", json.getString("USER_CHANGE_SETTING"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_FEEDBACK", json.getString("USER_FEEDBACK"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_LASTTEN", json.getString("USER_LASTTEN"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_CREATE", json.getString("USER_CREATE"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_PACKAGE", json.getString("USER_PACKAGE"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_PAYMODE", json.getString("USER_PAYMODE"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_ADD", json.getString("USER_ADD"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_SUB", json.getString("USER_SUB"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_PERSON", json.getString("USER_PERSON"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_SEARCH", json.getString("USER_SEARCH"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_PAYREQ", json.getString("USER_PAYREQ"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_MYPAYREQ", json.getString("USER_MYPAYREQ"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_PAYREQDEL", json.getString("USER_PAYREQDEL"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_PAYREQS", json.getString("USER_PAYREQS"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_UPDATEREQ_STATUS", json.getString("USER_UPDATEREQ_STATUS"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_STATEMENT", json.getString("USER_STATEMENT"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_STATEMENT_NEW", json.getString("USER_STATEMENT_NEW"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_UPDATE_PRO", json.getString("USER_UPDATE_PRO"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_DOWNLINE", json.getString("USER_DOWNLINE"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_DOWNLINE_TRAN", json.getString("USER_DOWNLINE_TRAN"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_STATEMENT_NEW_DMR", json.getString("USER_STATEMENT_NEW_DMR"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_NOTI", json.getString("USER_NOTI"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_CLEAR_N", json.getString("USER_CLEAR_N"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_TODAY", json.getString("USER_TODAY"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_TODAY_DMR", json.getString("USER_TODAY_DMR"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_CALLME", json.getString("USER_CALLME"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_OUTSTAND", json.getString("USER_OUTSTAND"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_OUTSTAND_DETAILS", json.getString("USER_OUTSTAND_DETAILS"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_OFFERS", json.getString("USER_OFFERS"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_WINNER", json.getString("USER_WINNER"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_COLLECT", json.getString("USER_COLLECT"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_OUTSTAND_DOWN", json.getString("USER_OUTSTAND_DOWN"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_OUTSTAND_DETAILS_DOWN", json.getString("USER_OUTSTAND_DETAILS_DOWN"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_OUTSTAND_FOS", json.getString("USER_OUTSTAND_FOS"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_OUTSTAND_FOS_DETAILS", json.getString("USER_OUTSTAND_FOS_DETAILS"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_PLANS", json.getString("USER_PLANS"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_SETTOPBOX", json.getString("USER_SETTOPBOX"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_DTH_PACKAGE", json.getString("USER_DTH_PACKAGE"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_GETSLIDER", json.getString("USER_GETSLIDER"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_UPDATEKYC", json.getString("USER_UPDATEKYC"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_GETNAME_BY", json.getString("USER_GETNAME_BY"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_ADDBAL_QRCODE", json.getString("USER_ADDBAL_QRCODE"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_FUND_RECEIVED_HISTORY", json.getString("USER_FUND_RECEIVED_HISTORY"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_WALLET_MAIN_HISTORY", json.getString("USER_WALLET_MAIN_HISTORY"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_WALLET_DMR_HISTORY", json.getString("USER_WALLET_DMR_HISTORY"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_JIOPHONE_REQ_OTP", json.getString("USER_JIOPHONE_REQ_OTP"));
                editor.apply();

                editor = prefs.edit();
                editor.putString("USER_JIOPHONEVALIDATE_OTP", json.getString("USER_JIOPHONEVALIDATE_OTP"));
                editor.apply();

                // DEVHIT is stored last, so hasUserData's final check passes only after every
                // USER_ entry above has been stored.
                editor = prefs.edit();
                editor.putString("DEVHIT", devhit);
                editor.apply();
            }
        } catch (Exception e) {
            // Failures are printed and passed to ErrorLogger; nothing is rethrown.
            e.printStackTrace();
            ErrorLogger.log("SETDEVHIT");
            ErrorLogger.logException(e);
        }

    }

    /**
     * PARAM_ADDRESSADD comes from saveDeviceParams; "" until then.
     */
    public String getAddressAdd() {
        return prefs.getString("PARAM_ADDRESSADD", "");
    }

    /**
     * Returns the value stored under ipayOtpParam by saveIpayData.
     */
    public String getIpayOtp() {
        return prefs.getString(ipayOtpParam, "");
    }

    /**
     * PARAM_REQID comes from saveDeviceParams; "" until then.
     */
    public String getReqId() {
        return prefs.getString("PARAM_REQID", "");
    }

    /**
     * USER_TODAY_DMR comes from saveLoginData; "" until then.
     */
    public String getTodayDmr() {
        return prefs.getString("USER_TODAY_DMR", "");
    }

    /**
     * Assigns postpaidFlag, while saveUserSession sets postpaidEnabled; "true" when unset.
     */
    public String getPostpaid() {
        return postpaidFlag = postpaidPrefs.getString("POSTPAID", "true");
    }

    /**
     * RBLSESSION is written by setRblSession; "0" when unset.
     */
    public String getRblSession() {
        // Overwrites the static cachedRblSession with the RBLSESSION entry.
        return cachedRblSession = rblPrefs.getString("RBLSESSION", "0");
    }

    /**
     * V5 is written by setV5, which sets v5Value rather than this field.
     */
    public String getV5Value() {
        // Reads the key "V5" into the static cachedV5Value.
        return cachedV5Value = prefs.getString("V5", "");
    }

    /**
     * USER_DMR_HISTORY comes from saveLoginData; "" until then.
     */
    public String getDmrHistory() {
        return prefs.getString("USER_DMR_HISTORY", "");
    }

    /**
     * PARAM_ADMINREMARK comes from saveDeviceParams; "" until then.
     */
    public String getAdminRemark() {
        return prefs.getString("PARAM_ADMINREMARK", "");
    }

    /**
     * Returns the value stored under ipayPincodeParam by saveIpayData, not saveIpayCustomer's
     * IPAY_PINCODE.
     */
    public String getIpayPincodeParam() {
        return prefs.getString(ipayPincodeParam, "");
    }

    /**
     * PARAM_ROLE comes from saveDeviceParams; the ROLE entry read by getRole is separate.
     */
    public String getParamRole() {
        return prefs.getString("PARAM_ROLE", "");
    }

    /**
     * USER_TODAY comes from saveLoginData; "" until then.
     */
    public String getTodayUser() {
        return prefs.getString("USER_TODAY", "");
    }

    /**
     * Assigns prepaidFlag, while saveUserSession sets prepaidEnabled; "true" when unset.
     */
    public String getPrepaid() {
        return prepaidFlag = prepaidPrefs.getString("PREPAID", "true");
    }

    /**
     * REMAININGTARGET is written by saveUserSession as given; the rupee-sign fallback appears only
     * when nothing is stored.
     */
    public String getRemainingTarget() {

        return remainingTarget = remainingTargetPrefs.getString("REMAININGTARGET", "₹ 0.00");
    }

    /**
     * ccwallet is written by saveWalletModes; "0" when unset.
     */
    public String getCcWallet() {
        return prefs.getString("ccwallet", "0");
    }

    /**
     * USER_DOWNLINE_TRAN comes from saveLoginData; "" until then.
     */
    public String getDownlineTran() {
        return prefs.getString("USER_DOWNLINE_TRAN", "");
    }

    /**
     * PARAM_AMOUNT comes from saveDeviceParams; not the EKO PARAM_AMT (getAmt) or SPAISA
     * PARAM_AMOUNTS (getAmounts).
     */
    public String getAmount() {
        return prefs.getString("PARAM_AMOUNT", "");
    }

    /**
     * Returns the value stored under ipayRemitterIdParam by saveIpayData.
     */
    public String getIpayRemitterId() {
        return prefs.getString(ipayRemitterIdParam, "");
    }

    /**
     * PARAM_ROW comes from saveDeviceParams; "" until then.
     */
    public String getRowValue() {
        return prefs.getString("PARAM_ROW", "");
    }

    /**
     * USER_UPDATEREQ_STATUS comes from saveLoginData; "" until then.
     */
    public String getUpdateReqStatus() {
        return prefs.getString("USER_UPDATEREQ_STATUS", "");
    }

    /**
     * WATERBILL is written by saveUserSession; "true" when unset.
     */
    public String getWaterBill() {
        return prefs.getString("WATERBILL", "true");
    }

    /**
     * SALETARGET is written by saveUserSession through saleTargetPrefs; the rupee-sign fallback
     * appears only when unset.
     */
    public String getSaleTarget() {
        return saleTarget = saleTargetPrefs.getString("SALETARGET", "₹ 0.00");
    }

    /**
     * dcupi is written by saveWalletModes; "0" when unset.
     */
    public String getDcUpi() {
        return prefs.getString("dcupi", "0");
    }

    /**
     * Stores DEVICEID through devicePrefs; saveUserLogin writes the same entry, so the later call
     * wins.
     */
    public void setDeviceId(String id) {

        deviceId = id;
        editor = devicePrefs.edit();
        editor.putString("DEVICEID", deviceId);
        editor.apply();

        if (AppConstants.debugEnabled) {
            Log.d(logTag, "User Device Id modified!");
        }
    }

    /**
     * PARAM_AMOUNTS comes from saveSpaisaConfig; "" until then.
     */
    public String getAmounts() {
        return prefs.getString("PARAM_AMOUNTS", "");
    }

    /**
     * Returns the value stored under ipaySurnameKey by saveIpayData.
     */
    public String getIpaySurname() {
        return prefs.getString(ipaySurnameKey, "");
    }

    /**
     * PARAM_SESSION comes from saveSpaisaConfig; "" until then.
     */
    public String getSession() {
        return prefs.getString("PARAM_SESSION", "");
    }

    /**
     * USER_PERSON comes from saveLoginData; "" until then.
     */
    public String getUserPerson() {
        return prefs.getString("USER_PERSON", "");
    }

    /**
     * A boolean entry, true until setFirstTime(false) has run.
     */
    public boolean isFirstTime() {
        return prefs.getBoolean("firsttime", true);
    }

    public String getSelectUserName() {

        // Overwrites the static cachedSelectedUserName with the SELECTUSERNAME entry, which is "0" when
        // unset.
        return cachedSelectedUserName = selectUserPrefs.getString("SELECTUSERNAME", "0");
    }

    /**
     * FAV is written as given by setFavourites; the fallback "[]" is returned when unset, and the
     * static favorites is refreshed.
     */
    public String getFav() {
        return favorites = prefs.getString("FAV", "[]");
    }

    /**
     * The class-qualified name is needed because the parameter shadows the static. loadProviders
     * reads DOMAIN back through getDomain.
     */
    public void setDomain(String domain) {

        AppPreferences.domain = domain;
        editor = prefs.edit();
        editor.putString("DOMAIN", AppPreferences.domain);
        editor.apply();

    }

    /**
     * PARAM_AMT comes from saveEkoParams; "" until then.
     */
    public String getAmt() {
        return prefs.getString("PARAM_AMT", "");
    }

    /**
     * PARAM_IP_ADDRESS comes from saveDeviceParams; "" until then.
     */
    public String getIpAddress() {
        return prefs.getString("PARAM_IP_ADDRESS", "");
    }

    /**
     * PARAM_SHOP comes from saveDeviceParams; "" until then.
     */
    public String getShop() {
        return prefs.getString("PARAM_SHOP", "");
    }

    /**
     * USER_ADDBAL_QRCODE comes from saveLoginData; "" until then.
     */
    public String getAddBalQrCode() {
        return prefs.getString("USER_ADDBAL_QRCODE", "");
    }

    public String getRecordId() {
        // Reads the key "ID" and overwrites the static cachedRecordId.
        return cachedRecordId = prefs.getString("ID", "");
    }

    /**
     * ALLOWGSTSKIP is written by saveWebsiteSettings through gstPrefs; "" when unset.
     */
    public String getAllowGstSkip() {
        return allowGstSkip = gstPrefs.getString("ALLOWGSTSKIP", "");
    }

    /**
     * KEY is the uppercase entry setKey writes and hasParamData requires; it is separate from the
     * lowercase "key" that getKey reads.
     */
    public String getKey2() {
        return key2 = prefs.getString("KEY", "");
    }

    public void setEkoLimit(String ekoLimit) {

        // The parameter shadows the static field, so the class name is needed for the assignment.
        // The value is stored in ekoLimitPrefs, not prefs.
        AppPreferences.ekoLimit = ekoLimit;
        editor = ekoLimitPrefs.edit();
        editor.putString("EKOLIMIT", AppPreferences.ekoLimit);
        editor.apply();
    }

    /**
     * PARAM_AMTRCVD comes from saveDeviceParams; "" until then.
     */
    public String getAmtRcvd() {
        return prefs.getString("PARAM_AMTRCVD", "");
    }

    /**
     * PARAM_JSONFILE comes from saveDeviceParams; "" until then.
     */
    public String getJsonFile() {
        return prefs.getString("PARAM_JSONFILE", "");
    }

    /**
     * PARAM_STATE comes from saveEkoParams; "" until then.
     */
    public String getState() {
        return prefs.getString("PARAM_STATE", "");
    }

    /**
     * USER_GETNAME_BY comes from saveLoginData; "" until then.
     */
    public String getNameBy() {
        return prefs.getString("USER_GETNAME_BY", "");
    }

    // True only when every IPAY entry has been stored.
    public boolean isIpayConfigured() {
        // Checks in saveIpayData's write order, ending with the raw copy under ipay. For the four
        // beneficiary name, mobile, IFSC and account entries it uses the …Key fields while
        // saveIpayData writes through …Param fields holding the same strings.
        try {
            if (prefs.getString(ipayWsKey,"").equals(""))
                return false;
            if (prefs.getString(ipayRemitterDetailsKey,"").equals(""))
                return false;
            if (prefs.getString(ipayRemitterKey, "").equals(""))
                return false;
            if (prefs.getString(ipayRemitterResendOtpKey, "").equals(""))
                return false;
            if (prefs.getString(ipayRemitterValidate, "").equals(""))
                return false;
            if (prefs.getString(bankKey, "").equals(""))
                return false;
            if (prefs.getString(beneficiaryRegisterKey, "").equals(""))
                return false;
            if (prefs.getString(beneficiaryResendOtpKey, "").equals(""))
                return false;
            if (prefs.getString(beneficiaryRegisterValidateKey, "").equals(""))
                return false;
            if (prefs.getString(ipayRecharge, "").equals(""))
                return false;
            if (prefs.getString(ipayRechargeKey, "").equals(""))
                return false;
            if (prefs.getString(ipayBeneficiaryRemoveKey,"").equals(""))
                return false;
            if (prefs.getString(ipayBeneficiaryRemoveValidateKey,"").equals(""))
                return false;
            if (prefs.getString(ipayGetHistory, "").equals(""))
                return false;
            if (prefs.getString(ipayBankDetailsKey, "").equals(""))
                return false;
            if (prefs.getString(ipayKycRemitterKey, "").equals(""))
                return false;
            if (prefs.getString(ipayKycRemitterValidateKey, "").equals(""))
                return false;
            if (prefs.getString(ipayMobileKey, "").equals(""))
                return false;
            if (prefs.getString(ipayNameKey, "").equals(""))
                return false;
            if (prefs.getString(ipaySurnameKey, "").equals(""))
                return false;
            if (prefs.getString(ipayPincodeParam, "").equals(""))
                return false;
            if (prefs.getString(ipayBeneficiaryIdKey, "").equals(""))
                return false;
            if (prefs.getString(ipayRemitterIdParam, "").equals(""))
                return false;
            if (prefs.getString(ipayBeneficiaryNameKey, "").equals(""))
                return false;
            if (prefs.getString(ipayBeneficiaryMobileKey, "").equals(""))
                return false;
            if (prefs.getString(ipayBeneficiaryIfscKey, "").equals(""))
                return false;
            if (prefs.getString(ipayBeneficiaryAccountNoKey, "").equals(""))
                return false;
            if (prefs.getString(ipayOtpParam, "").equals(""))
                return false;
            if (prefs.getString(ipayMobileNumberParam, "").equals(""))
                return false;
            if (prefs.getString(ipayAadhaarNumberKey, "").equals(""))
                return false;
            if (prefs.getString(ipayAadhaarCardKey, "").equals(""))
                return false;
            if (prefs.getString(ipayAccountKey, "").equals(""))
                return false;
            if (prefs.getString(ipayFileNameParam, "").equals(""))
                return false;
            if (prefs.getString(ipay, "").equals(""))
                return false;
        } catch (Exception e) {
            // A store exception is logged under logTag and reported as not configured.
            ErrorLogger.log(logTag);
            ErrorLogger.logException(e);
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static String enabledFlagTwo = "true", enabledFlagThree = "true";

    // ****************************************** KYC **************************************************

    public static String kycStatusKey = "KYC_KYCSTATUS";
    /**
     * aadhaarNumberKey, panCardKey, aadhaarFrontPathKey and aadhaarBackPathKey are the fields the
     * KYC getters read through; they hold the same strings saveUserSession writes through other
     * fields.
     */
    public static String aadhaarNumberKey = "KYC_AADHAARNUMBER";
    public static String panCardKey = "KYC_PANCARD";
    public static String aadhaarFrontPathKey = "KYC_AADHAARFILEPATHFRONT";
    public static String aadhaarBackPathKey = "KYC_AADHAARFILEPATHBACK";

    // **************************************** IPAY ***************************************************

    public SharedPreferences ipayPrefs;
    /**
     * cachedRblName is also the store key saveSessionToken writes under and getDocumentPath reads
     * from.
     */
    public static String cachedRblName, ipayAddress, ipayName, ipayCity, ipayState;
    public static String ipayMobile, faceImagePath, profilePath, exchangeVersion;
    public static String panPath, ekoName;

    /**
     * Key getShopPicturePath reads; same string as kycShopPictureKey, which saveUserSession
     * writes.
     */
    public static String shopPicturePathKey = "KYC_SHOPPICTUREPATH";
    /**
     * authPrefs is the store field setCustomerId writes CUSTOMER_ID through.
     */
    public SharedPreferences kychPrefs1, bankPrefs1, authPrefs;
    public SharedPreferences favPrefs, kycPrefs2, appPrefs, customerStatePrefs,
            namePrefs, customerCurrencyPrefs, ekoHistoryPrefs,
            deleteReceipentPrefs;
    public SharedPreferences configPrefs, modePrefs;
    public SharedPreferences customerIdTypePrefs;
    public SharedPreferences field4Prefs;
    public SharedPreferences customerIdPrefs;
    public SharedPreferences remitPrefs;
    public SharedPreferences customerBalancePrefs;
    public static String website, ipayId, address, contact, vendorCode, ekoCode, terminalId, exchangeCode;
    public static String vendorIcon, ekoIcon, exchangeIcon, zoneIcon, yieldCode, yieldIcon;
    public static String remitLimit, ipayBalance, totalSale, counterBalance, offerTitle;
    /**
     * cachedBalance is set by saveValidation and refreshed by getBalance.
     */
    public static String cachedBalance, aadhaarNumber3, panNumber, appVersionName;
    public static String profileImage, ipayIcon, addBalQrCode, hours;
    public static String sessionToken, dmrTag;

    /**
     * VER is written by setVersion; AppConstants.appVersionName is returned while it is unset.
     */
    public String getVersion() {
        return versionName = versionPrefs.getString("VER", AppConstants.appVersionName);
    }

    /**
     * PARAM_CUST_ID comes from saveSpaisaConfig; "" until then.
     */
    public String getCustIdParam() {
        return (prefs.getString("PARAM_CUST_ID", ""));
    }

    /**
     * ICON is written by saveUserSession through iconPrefs; "NO" when unset. loadProviders inserts
     * this value between the domain and the provider name.
     */
    public String getIconPath() {
        return iconPath = iconPrefs.getString("ICON", "NO");
    }

    /**
     * Stores DEVICELOC through createPrefs, read back by getDeviceLocation.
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
     * Stores AUTH, which getAuth returns and hasParamData requires.
     */
    public void setAuth(String token) {
        authToken = token;
        editor = prefs.edit();
        editor.putString("AUTH", authToken);
        editor.apply();
    }

    /**
     * Stores CUSTOMER_ID through authPrefs, read back by getCustomerId2. It also sets
     * cachedCustomerId, which the next getCustomerId call overwrites from the separate CUSTOMER
     * entry.
     */
    public void setCustomerId(String id) {
        cachedCustomerId = id;
        editor = authPrefs.edit();
        editor.putString("CUSTOMER_ID", cachedCustomerId);
        editor.apply();
        if (AppConstants.debugEnabled) {
            Log.d(logTag, "Customer id modified!");
        }
    }

    /**
     * DATA is stored as given and read by getData with "false" as fallback.
     */
    public void setData(String response) {
        editor = prefs.edit();
        editor.putString("DATA", response);
        editor.apply();
    }

    /**
     * Stores the "ID" entry read by getRecordId; PARAM_ID, read by getId, is a different entry.
     */
    public void setId(String id) {
        editor = prefs.edit();
        editor.putString("ID", id);
        editor.apply();
        if (AppConstants.debugEnabled) {
            Log.d(logTag, "Id modified!");
        }
    }

    /**
     * WEBSITE is written by saveWebsiteSettings through gstPrefs; "" when unset.
     */
    public String getWebsite() {
        website = gstPrefs.getString("WEBSITE", "");
        return website;
    }

    /**
     * CHECKGST is written by saveWebsiteSettings; "" when unset.
     */
    public String getCheckGst() {
        checkGst = gstPrefs.getString("CHECKGST", "");
        return checkGst;
    }

    /**
     * CONTACT is written by saveWebsiteSettings; "" when unset.
     */
    public String getContact() {
        contact = gstPrefs.getString("CONTACT", "");
        return contact;
    }

    /**
     * ADDRESS is written by saveWebsiteSettings into gstPrefs; the result goes into the static
     * address.
     */
    public String getContactAddress() {
        address = gstPrefs.getString("ADDRESS", "");
        return address;
    }

    /**
     * USER_FEEDBACK comes from saveLoginData; "" until then.
     */
    public String getFeedback() {
        return (prefs.getString("USER_FEEDBACK", ""));
    }

    //***************************************EKO*******************************************************

    public String getEkoWs() {
        // EKO_WS comes from saveEkoParams and is the first entry isEkoConfigured checks.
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

    /**
     * HRS is written by saveWebsiteSettings; "" when unset.
     */
    public String getWorkingHours() {
        hours = gstPrefs.getString("HRS", "");
        return hours;
    }

    /**
     * FORCEGST is written by saveWebsiteSettings; "" when unset.
     */
    public String getForceGstFlag() {
        forceGst = gstPrefs.getString("FORCEGST", "");
        return forceGst;
    }

    public String getLocationParam() {
        return (prefs.getString("PARAM_LOCATION", ""));
    }

    /**
     * IPAYDMRNAME is written by saveWebsiteSettings; "IMPS" is returned when unset.
     */
    public String getIpayDmrName() {
        return gstPrefs.getString("IPAYDMRNAME", "IMPS");
    }

    /**
     * Reads TITLE through customerBalancePrefs; saveOffers writes it through contentPrefs in the
     * same store.
     */
    public String getTitle() {
        offerTitle = customerBalancePrefs.getString("TITLE", "");
        return offerTitle;
    }

    /**
     * PARAM_BANKID comes from saveDeviceParams; the EKO PARAM_BANK_ID entry is read by
     * getEkoBankId.
     */
    public String getBankIdParam() {
        return (prefs.getString("PARAM_BANKID", ""));
    }

    /**
     * PARAM_BANK_ID comes from saveEkoParams; "" until then.
     */
    public String getEkoBankId() {
        return (prefs.getString("PARAM_BANK_ID", ""));
    }

    public String getMessageParam() {
        return (prefs.getString("PARAM_MESSAGE", ""));
    }

    /**
     * PARAM_T_ID comes from saveEkoParams; PARAM_TRANID from saveDeviceParams is read by
     * getTranIdParam.
     */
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

    /**
     * REMARK is written by saveAppVersionRemark; "" until then.
     */
    public String getRemark() {
        return (prefs.getString("REMARK", ""));
    }

    public void saveEkoParams(String ekoParams) {

        try {

            // Same guard and partial-write rules as the other savers; the raw EKO copy is stored
            // only if every entry before it was present.
            if (!ekoParams.equals("null") && !ekoParams.equals("") && !ekoParams.equals("{}")) {

                JSONObject object = new JSONObject(ekoParams);

                // Setting EKO STRINGS into SPI here!

                editor = prefs.edit();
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
                // Stored last, so isEkoConfigured's final check on EKO passes only after every
                // entry above has been stored.
                editor.putString("EKO", ekoParams);
                editor.apply();
            }

        } catch (Exception e) {
            // Failures are printed and passed to ErrorLogger; nothing is rethrown.
            e.printStackTrace();
            ErrorLogger.log("SETEKO");
            ErrorLogger.logException(e);
        }
    }

    /**
     * PARAM_BENIFSC and PARAM_BENEIFSC (getBeneIfsc) are two separate SPAISA entries.
     */
    public String getBenIfscAlt() {
        return (prefs.getString("PARAM_BENIFSC", ""));
    }

    /**
     * PARAM_LNAME comes from saveDeviceParams; PARAM_LASTNAME from saveSpaisaConfig is read by
     * getLastNameParam.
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
        // BALANCE is written by saveValidation and by saveCustomerUpdate; "0.0" when unset.
        cachedBalance = balancePrefs.getString("BALANCE", "0.0");
        return cachedBalance;
    }

    public String getTotalSales() {
        // TOTALSALES is written by saveUserSession through totalSalesPrefs; the fallback is the
        // rupee sign U+20B9 followed by " 0.00".
        totalSale = contentPrefs.getString("TOTALSALES", "\u20B9 " + "0.00");
        return totalSale;
    }

    /**
     * REMITLIMITAVAILABLE is written by saveValidation through remitLimitPrefs; "0" when unset.
     */
    public String getRemitLimit() {
        return remitLimit = remitPrefs.getString("REMITLIMITAVAILABLE", "0");
    }

    public String getStatusParam() {
        return (prefs.getString("PARAM_STATUS", ""));
    }

    /**
     * Reads the KYC status saveUserSession stores under kycStatusKey; getKycStatus reads the IPAY
     * one instead.
     */
    public String getUserKycStatus() {
        return prefs.getString(kycStatusKey, "");
    }

    public String getKycRemark() {
        return (prefs.getString(kycRemarkKey, ""));
    }

    public String getKycAadhaarNumber() {
        return (prefs.getString(aadhaarNumberKey, ""));
    }

    public String getAadhaarFrontPath() {
        return (prefs.getString(aadhaarFrontPathKey, ""));
    }

    public String getAadhaarBackPath() {
        return (prefs.getString(aadhaarBackPathKey, ""));
    }

    /**
     * Reads KYC_PANCARD, which saveUserSession fills with panCardValue; the PAN file path goes
     * under KYC_PANCARDFILEPATH.
     */
    public String getPanPath() {
        return (prefs.getString(panCardKey, ""));
    }

    /**
     * Reads through profilePicturePathKey, which holds the same string saveUserSession writes
     * through kycProfilePictureKey.
     */
    public String getProfilePicturePath() {
        return (prefs.getString(profilePicturePathKey, ""));
    }

    public String getShopPicturePath() {
        return (prefs.getString(shopPicturePathKey, ""));
    }

    //******************************** KYC - END *******************************************

    public String getIpayDetails() {
        // Returns the value stored under ipayBankDetailsKey by saveIpayData.
        return (prefs.getString(ipayBankDetailsKey, ""));
    }

    public String getTypeParam() {
        return (prefs.getString("PARAM_TYPE", ""));
    }

    /**
     * EMAIL is written by saveWebsiteSettings; "" when unset.
     */
    public String getEmail() {
        email = gstPrefs.getString("EMAIL", "");
        return email;
    }

    public void saveDeviceParams(String deviceParams) {

        try {

            // Same guard and partial-write rules as the other savers. PARAM_FNAME and
            // PARAM_AADHAAR_FRONT are stored here although hasParamData does not check them.
            if (!deviceParams.equals("null") && !deviceParams.equals("") && !deviceParams.equals("{}")) {

                JSONObject object = new JSONObject(deviceParams);

                // Setting DEVICEPARAMS into SPI here!

                editor = prefs.edit();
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
                // Stored last, so hasParamData's final check on DEVPARAM passes only after every
                // entry above has been stored.
                editor.putString("DEVPARAM", deviceParams);
                editor.apply();

            }

        } catch (Exception e) {
            // Failures are printed and passed to ErrorLogger; nothing is rethrown.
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
        // Returns null when saveUserMode has never run. Otherwise the Gson array is copied into a
        // new ArrayList so callers can add to it; a stored "[]" yields an empty list.
        if (modePrefs.contains("MODE")) {
            String modesJson = modePrefs.getString("MODE", null);
            List<PaymentMode> list = Arrays.asList(new Gson().fromJson(modesJson, PaymentMode[].class));
            return new ArrayList<>(list);
        }
        return null;
    }

    public String getNetBanking() {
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

    /**
     * "token" is written by saveTokenData; isLoggedIn requires it.
     */
    public String getToken() {

        return (prefs.getString("token", ""));
    }

    public String getUserOtp() {
        return (prefs.getString("USER_OTP", ""));
    }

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

        // The key is the current value of cachedRblName, the same key saveSessionToken writes
        // under.
        return (prefs.getString(cachedRblName, ""));

    }

    /**
     * FAV is stored as given, with no check that it is a JSON array.
     */
    public void setFavourites(String faves) {
        favorites = faves;
        editor = prefs.edit();
        editor.putString("FAV", favorites);
        editor.apply();
    }

    public static String kycStatus, kycDocs, consumedLimit, remainingLimit, appVersion, ipayVerified;

    // Keys of the Ipay settings saved from the server response
    public static String ipayBeneficiaryNameParam = "PARAM_IPAY_BENIFICIARY_NAME";
    public static String ipayBeneficiaryMobileParam = "PARAM_IPAY_BENIFICIARY_MOBILE";
    public static String ipayBeneficiaryIfscParam = "PARAM_IPAY_BENIFICIARY_IFSC";
    public static String ipayBeneficiaryAccountNoParam = "PARAM_IPAY_BENIFICIARY_ACCOUNT_NO";

    public static String modeJson;
    public static String customerName, customerState, customerIdType, stateDesc, currency, mobile;
    public static String backLabel, backPath, gstReadOnly, isUsername, spName, clareName, rblDmrName, ipayDmrName;
    public static String ipayPincode;

    public SharedPreferences tokenPrefs;
    public SharedPreferences statePrefs, customerTypePrefs, mobilePrefs;
    public SharedPreferences stateDescPrefs,
            mobileUpdatePrefs;

    public void saveIpayData(String userData){
        try{
            // Same guard as the other savers; every key comes from a mutable static field, and the
            // raw JSON goes under ipay last.
            if (!userData.equals("null") && !userData.equals("") && !userData.equals("{}")) {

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

                editor = prefs.edit();
                editor.putString(ipay, userData);
                editor.apply();
            }
        }catch (Exception ex){
            // A failure is reported twice, to the standard stack trace and through ErrorLogger.
            // Nothing written before the failure is rolled back.
            ex.printStackTrace();
            ErrorLogger.log("SETIPAY");
            ErrorLogger.logException(ex);
        }
    }

    /**
     * this.ipayCustomer refers to the static field; the value is shared by every instance.
     */
    public void setIpayCustomer(String ipayCustomer) {
        this.ipayCustomer = ipayCustomer;
        editor = prefs.edit();
        editor.putString("IPAYCUSTOMER", this.ipayCustomer);
        editor.apply();
    }

    /**
     * Writes uppercase "KEY", read by getKey2 and required by hasParamData, not the lowercase
     * "key" that saveUserSession writes.
     */
    public void setKey(String key){
        this.key  = key;
        editor = prefs.edit();
        editor.putString("KEY",this.key );
        editor.apply();
    }

    public void saveTokenData(String userData){

        try {

            // The JSON is parsed before the emptiness check, so "null", "" or "[]" throw here and
            // reach the catch without storing anything.
            JSONObject json = new JSONObject(userData);
            if (!userData.equals("null") && !userData.equals("") && !userData.equals("[]")&& userData.length() > 0) {

                // The nested value's text under the fixed key is parsed again, and token, username
                // and whapi are read from it; an absent name throws before any of the three is
                // stored.
                JSONObject tokenJson = new JSONObject(json.getString("com.valdezo"));
                String token =tokenJson.getString("token");
                String username =tokenJson.getString("username");
                String whapi =tokenJson.getString("whapi");
                editor = prefs.edit();
                editor.putString("token", token);
                editor.apply();
                editor = prefs.edit();
                editor.putString("username", username);
                editor.apply();
                editor = prefs.edit();
                editor.putString("whapi", whapi);
                editor.apply();
            }
        }catch (Exception ex){
            // Only a generic message is sent to ErrorLogger. The real exception text is logged only
            // when logging is enabled.
            ErrorLogger.logException(new Exception("Invalid token data"));
            if (AppConstants.debugEnabled) {
                Log.e(logTag, ex.toString());
            }
        }
    }

    public void saveSessionToken(String token) {

        // Stores the token under the current value of cachedRblName, then hands the same string to
        // loadProviders, which parses it as the provider JSON array.
        editor = prefs.edit();
        editor.putString(cachedRblName, token);
        editor.apply();

        loadProviders(token);
    }

    /**
     * Writes IPAY_ID, which saveIpayCustomer also writes.
     */
    public void setIpayId(String id) {
        editor = prefs.edit();
        editor.putString("IPAY_ID", id);
        editor.apply();
    }

    /**
     * Writes IPAY_IS_VERIFIED, which saveIpayCustomer also writes.
     */
    public void setIpayVerified(String verified) {
        editor = prefs.edit();
        editor.putString("IPAY_IS_VERIFIED", verified);
        editor.apply();
    }

    /**
     * QR is read back by getQrCode.
     */
    public void setQr(String qr) {

        editor = prefs.edit();
        editor.putString("QR", qr);
        editor.apply();
    }

    /**
     * Returns the value stored under beneficiaryResendOtpKey by saveIpayData.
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
     * Reads "IPAY_RECHARGE", not the "IPAY_RECHARGE_IPAY" entry getIpayRecharge reads.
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
     * Writes SENDERNAME and SENDERLIMIT through rblPrefs, read back by getSenderName and
     * getSenderLimit.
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

        if (AppConstants.debugEnabled) {
            Log.d(logTag, "Customer name modified!");
        }
    }

public String getUserClearName() {
    return prefs.getString("USER_CLEAR_N", "");
}

    /**
     * this.appVersion refers to the static appVersion; the entry goes under APPVERSION.
     */
    public void saveAppVersion(String version) {
        this.appVersion = version;

        editor = prefs.edit();
        editor.putString("APPVERSION", appVersion);
        editor.apply();
    }
public String getUserCallMe() {
    return prefs.getString("USER_CALLME", "");
}
/**
 * Each value is stored as given under its own lowercase key, read back by getDcUpi, getCcWallet
 * and getNetBanking with "0" fallback.
 */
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
     * The three this. assignments set statics; the entries OFFERSENABLE, TITLE and CONTENT are
     * read by getOffersEnabled, getTitle and getContent.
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

/**
 * APP_LIST is read back by getAppList.
 */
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
     * Writes USER_LOGIN, USER_API_TOKEN and DEVICEID, read back by getUserLogin, getApiToken and
     * getDeviceId; the this. assignments set statics shared by every instance.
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

    if (AppConstants.debugEnabled) {
        Log.d(logTag, "User login otp session modified!");
    }
}
    /**
     * The Gson JSON is kept in the static modeJson as well as under MODE, which getPaymentModes
     * reads.
     */
    public void saveUserMode(List<PaymentMode> modes) {

        editor = modePrefs.edit();
        Gson converter = new Gson();
        modeJson = converter.toJson(modes);
        editor.putString("MODE", modeJson);
        editor.apply();

        if (AppConstants.debugEnabled) {
            Log.d(logTag, "User mode session modified!");
        }
    }
/**
 * Sets the statics first, then writes each value to gstPrefs with its own apply. getWebsite,
 * getContact, getEmail, getContactAddress, getWorkingHours, getCheckGst, getForceGstFlag,
 * getAllowGstSkip and getIpayDmrName read entries written here.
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

    if (AppConstants.debugEnabled) {
        Log.d(logTag, "User settings session modified!");
    }
}
  /**
   * Assigns the statics first, then writes each entry. BALANCE here is the same entry
   * saveValidation writes and getBalance reads, and CUSTOMER_ID is what getCustomerId2 returns.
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

        // The balance goes to customerBalancePrefs, not balancePrefs or mainBalancePrefs.
        editor = customerBalancePrefs.edit();
        editor.putString("BALANCE", balance);
        editor.apply();
        //namePrefs
        editor = namePrefs.edit();
        editor.putString("NAME", customerName);
        editor.apply();
        editor = customerIdTypePrefs.edit();
        editor.putString("CUSTOMER_ID_TYPE",  customerIdType);
        editor.apply();
        editor = customerIdPrefs.edit();
        editor.putString("CUSTOMER_ID", customerId);
        editor.apply();
        editor = customerStatePrefs.edit();
        editor.putString("STATE", customerState);
        editor.apply();
        //stateDescPrefs
        editor = stateDescPrefs.edit();
        editor.putString("STATE_DESC",  stateDesc);
        editor.apply();
        editor = customerCurrencyPrefs.edit();
        editor.putString("CURRENCY",  currency);
        editor.apply();

        editor = customerCurrencyPrefs.edit();
        editor.putString("CURRENCY", currency);
        editor.apply();

        editor = mobileUpdatePrefs.edit();
        editor.putString("MOBILE", mobile);
        editor.apply();
        if (AppConstants.debugEnabled) {
            Log.d(logTag, "Customer update settings session modified!");
        }
    }

    public String getUserAdd() {
        return prefs.getString("USER_ADD","");
}
    /**
     * Sets the statics, then writes the IPAY_ entries read by getIpayId, getIpayName,
     * getIpayPincode, getKycStatus, getKycDocs, getIpayConsumedLimit, getIpayRemainingLimit and
     * getIpayIsVerified.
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
     * APPV and REMARK are read back by getApprovalState and getRemark.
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
     * Stores the boolean that isFirstTime reads.
     */
    public void setFirstTime(boolean status) {
        editor = prefs.edit();
        editor.putBoolean("firsttime", status);
        editor.apply();

        if (AppConstants.debugEnabled) {
            Log.d(logTag, "User modified!");
        }
    }

    /**
     * Same text as kycRemarkKey, which saveUserSession and getKycRemark use.
     */
    public static String KYC_REMARK_KEY = "KYC_KYCREMARK";

    /**
     * Same text as logTag; loadProviders logs under this field.
     */
    public static String LOG_TAG = "AppPreferences";

    public static String savedText;

    public static String cachedText;

    public static String iconText;

    public static String responseText;

    public static String statusText;

    public static String titleText;

    public static String userText;

    public static String enabledFlag = "true";

    public static String visibleFlag = "true";

    public static String activeFlag = "true";

    public static String allowedFlag = "true";

    public static String checkedFlag = "true";

    /**
     * Replaced by each loadProviders run that passes its guard; the same list object is handed to
     * AppCache.billProviders.
     */
    public List<BillerProvider> providerList;

    /**
     * field1Options to field10Options each collect the options of one field across all providers,
     * every item tagged with its provider code so readers can filter by provider.
     */
    public List<ApiError> field1Options;

    public List<AadhaarPrefsStore> field2Options;

    public List<ApiBody> field3Options;

    public List<ServiceCall> field4Options;

    public List<ApiResponse> field5Options;

    public List<ApiCallback> field6Options;

    public List<ApiParams> field7Options;

    public List<ApiRequest> field8Options;

    public List<ServiceResult> field9Options;

    public List<ApiHeaders> field10Options;

    public SharedPreferences preferences;

    public SharedPreferences sessionPrefs;

    public SharedPreferences userPrefs;

    public SharedPreferences walletPrefs;

    public SharedPreferences reportPrefs;

    public SharedPreferences rechargePrefs;

    public SharedPreferences billPrefs;

    public SharedPreferences aepsPrefs;

    public SharedPreferences upiPrefs;

    public SharedPreferences qrPrefs;

    public SharedPreferences ledgerPrefs;

    public SharedPreferences profilePrefs;

    public SharedPreferences balancePrefs;

    public SharedPreferences contactPrefs;

    public SharedPreferences commonPrefs;

    public SharedPreferences beneficiaryPrefs;

    // Parses the biller provider list and publishes it, with each field's option list, to AppCache.
    public void loadProviders(String response) {
        try {
            // The guard uses "[]" because the input is a JSON array, unlike the "{}" checks in the
            // object savers; a null argument reaches the catch.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                // The lists are replaced before parsing, so a failure partway leaves these fields
                // holding partial lists while AppCache keeps its previous ones.
                providerList = new ArrayList<>();
                field1Options = new ArrayList<>();
                field2Options = new ArrayList<>();
                field3Options = new ArrayList<>();
                field4Options = new ArrayList<>();
                field5Options = new ArrayList<>();
                field6Options = new ArrayList<>();
                field7Options = new ArrayList<>();
                field8Options = new ArrayList<>();
                field9Options = new ArrayList<>();
                field10Options = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(response);

                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject object = jsonArray.getJSONObject(index);
                    BillerProvider provider = new BillerProvider();
                    provider.setProviderCode(object.getString("providercode"));
                    provider.setProviderName(object.getString("providername"));
                    // The icon path uses the raw provider name with nothing escaped. A name "Foo
                    // Bar" yields domain + icon path + "Foo Bar" + pngExtension, with the space
                    // kept.
                    provider.setProviderImage(getDomain() + getIconPath() + object.getString("providername") + AppConstants.pngExtension);
                    provider.setSmsCode(object.getString("providersmscode"));
                    provider.setEnabled(object.getString("isenabled"));
                    provider.setProviderType(object.getString("providertype"));
                    provider.setMobileLabel(object.getString("mnlabel"));
                    // getInt and getBoolean throw when a value cannot be read as that type, which
                    // aborts the whole load rather than skipping one provider.
                    provider.setMinLength(object.getInt("mnlengthmin"));
                    provider.setMaxLength(object.getInt("mnlengthmax"));
                    provider.setMobileDataType(object.getString("mndatatype"));
                    provider.setShowField1(object.getString("showfield1"));
                    provider.setField1Label(object.getString("field1label"));
                    provider.setField1Type(object.getString("field1type"));
                    String field1Content = object.getString("field1content");
                    // An empty content string means the field has no options; otherwise it must be
                    // JSON array text. Example: [{"name":"A","value":"1"}] for provider code P
                    // adds one item (P, A, 1) to field1Options.
                    if (!field1Content.equalsIgnoreCase("") && field1Content != null) {
                        JSONArray field1Array = new JSONArray(field1Content);
                        for (int field1Index = 0; field1Index < field1Array.length(); field1Index++) {
                            JSONObject field1Object = field1Array.getJSONObject(field1Index);
                            ApiError contentItem = new ApiError();
                            contentItem.setProviderCode(object.getString("providercode"));
                            contentItem.setName(field1Object.getString("name"));
                            contentItem.setValue(field1Object.getString("value"));
                            field1Options.add(contentItem);
                        }
                    }
                    // Fields 2 to 10 repeat the same pattern, each into its own list and model
                    // type.
                    provider.setField1DataType(object.getString("field1datatype"));
                    provider.setField1Mandatory(object.getBoolean("field1ismandatory"));
                    provider.setShowField2(object.getString("showfield2"));
                    provider.setField2Label(object.getString("field2label"));
                    provider.setField2Type(object.getString("field2type"));
                    String field2Content = object.getString("field2content");
                    if (!field2Content.equalsIgnoreCase("") && field2Content != null) {
                        JSONArray field2Array = new JSONArray(field2Content);
                        for (int field2Index = 0; field2Index < field2Array.length(); field2Index++) {
                            JSONObject field2Object = field2Array.getJSONObject(field2Index);
                            AadhaarPrefsStore contentItem = new AadhaarPrefsStore();
                            contentItem.setProviderCode(object.getString("providercode"));
                            contentItem.setName(field2Object.getString("name"));
                            contentItem.setValue(field2Object.getString("value"));
                            field2Options.add(contentItem);
                        }
                    }
                    provider.setField2DataType(object.getString("field2datatype"));
                    provider.setField2Mandatory(object.getBoolean("field2ismandatory"));
                    provider.setShowField3(object.getString("showfield3"));
                    provider.setField3Label(object.getString("field3label"));
                    provider.setField3Type(object.getString("field3type"));
                    String field3Content = object.getString("field3content");
                    if (!field3Content.equalsIgnoreCase("") && field3Content != null) {
                        JSONArray field3Array = new JSONArray(field3Content);
                        for (int field3Index = 0; field3Index < field3Array.length(); field3Index++) {
                            JSONObject field3Object = field3Array.getJSONObject(field3Index);
                            ApiBody contentItem = new ApiBody();
                            contentItem.setProviderCode(object.getString("providercode"));
                            contentItem.setName(field3Object.getString("name"));
                            contentItem.setValue(field3Object.getString("value"));
                            field3Options.add(contentItem);
                        }
                    }
                    provider.setField3DataType(object.getString("field3datatype"));
                    provider.setField3Mandatory(object.getBoolean("field3ismandatory"));
                    provider.setShowField4(object.getString("showfield4"));
                    provider.setField4Label(object.getString("field4label"));
                    provider.setField4Type(object.getString("field4type"));
                    String field4Content = object.getString("field4content");
                    if (!field4Content.equalsIgnoreCase("") && field4Content != null) {
                        JSONArray field4Array = new JSONArray(field4Content);
                        for (int field4Index = 0; field4Index < field4Array.length(); field4Index++) {
                            JSONObject field4Object = field4Array.getJSONObject(field4Index);
                            ServiceCall contentItem = new ServiceCall();
                            contentItem.setProviderCode(object.getString("providercode"));
                            contentItem.setName(field4Object.getString("name"));
                            contentItem.setValue(field4Object.getString("value"));
                            field4Options.add(contentItem);
                        }
                    }
                    provider.setField4DataType(object.getString("field4datatype"));
                    provider.setField4Mandatory(object.getBoolean("field4ismandatory"));
                    provider.setShowField5(object.getString("showfield5"));
                    provider.setField5Label(object.getString("field5label"));
                    provider.setField5Type(object.getString("field5type"));
                    String field5Content = object.getString("field5content");
                    if (!field5Content.equalsIgnoreCase("") && field5Content != null) {
                        JSONArray field5Array = new JSONArray(field5Content);
                        for (int field5Index = 0; field5Index < field5Array.length(); field5Index++) {
                            JSONObject field5Object = field5Array.getJSONObject(field5Index);
                            ApiResponse contentItem = new ApiResponse();
                            contentItem.setProviderCode(object.getString("providercode"));
                            contentItem.setName(field5Object.getString("name"));
                            contentItem.setValue(field5Object.getString("value"));
                            field5Options.add(contentItem);
                        }
                    }
                    provider.setField5DataType(object.getString("field5datatype"));
                    provider.setField5Mandatory(object.getBoolean("field5ismandatory"));
                    provider.setShowField6(object.getString("showfield6"));
                    provider.setField6Label(object.getString("field6label"));
                    provider.setField6Type(object.getString("field6type"));
                    String field6Content = object.getString("field6content");
                    if (!field6Content.equalsIgnoreCase("") && field6Content != null) {
                        JSONArray field6Array = new JSONArray(field6Content);
                        for (int field6Index = 0; field6Index < field6Array.length(); field6Index++) {
                            JSONObject field6Object = field6Array.getJSONObject(field6Index);
                            ApiCallback contentItem = new ApiCallback();
                            contentItem.setProviderCode(object.getString("providercode"));
                            contentItem.setName(field6Object.getString("name"));
                            contentItem.setValue(field6Object.getString("value"));
                            field6Options.add(contentItem);
                        }
                    }
                    provider.setField6DataType(object.getString("field6datatype"));
                    provider.setField6Mandatory(object.getBoolean("field6ismandatory"));
                    provider.setShowField7(object.getString("showfield7"));
                    provider.setField7Label(object.getString("field7label"));
                    provider.setField7Type(object.getString("field7type"));
                    String field7Content = object.getString("field7content");
                    if (!field7Content.equalsIgnoreCase("") && field7Content != null) {
                        JSONArray field7Array = new JSONArray(field7Content);
                        for (int field7Index = 0; field7Index < field7Array.length(); field7Index++) {
                            JSONObject field7Object = field7Array.getJSONObject(field7Index);
                            ApiParams contentItem = new ApiParams();
                            contentItem.setProviderCode(object.getString("providercode"));
                            contentItem.setName(field7Object.getString("name"));
                            contentItem.setValue(field7Object.getString("value"));
                            field7Options.add(contentItem);
                        }
                    }
                    provider.setField7DataType(object.getString("field7datatype"));
                    provider.setField7Mandatory(object.getBoolean("field7ismandatory"));
                    provider.setShowField8(object.getString("showfield8"));
                    provider.setField8Label(object.getString("field8label"));
                    provider.setField8Type(object.getString("field8type"));
                    String field8Content = object.getString("field8content");
                    if (!field8Content.equalsIgnoreCase("") && field8Content != null) {
                        JSONArray field8Array = new JSONArray(field8Content);
                        for (int field8Index = 0; field8Index < field8Array.length(); field8Index++) {
                            JSONObject field8Object = field8Array.getJSONObject(field8Index);
                            ApiRequest contentItem = new ApiRequest();
                            contentItem.setProviderCode(object.getString("providercode"));
                            contentItem.setName(field8Object.getString("name"));
                            contentItem.setValue(field8Object.getString("value"));
                            field8Options.add(contentItem);
                        }
                    }
                    provider.setField8DataType(object.getString("field8datatype"));
                    provider.setField8Mandatory(object.getBoolean("field8ismandatory"));
                    provider.setShowField9(object.getString("showfield9"));
                    provider.setField9Label(object.getString("field9label"));
                    provider.setField9Type(object.getString("field9type"));
                    String field9Content = object.getString("field9content");
                    if (!field9Content.equalsIgnoreCase("") && field9Content != null) {
                        JSONArray field9Array = new JSONArray(field9Content);
                        for (int field9Index = 0; field9Index < field9Array.length(); field9Index++) {
                            JSONObject field9Object = field9Array.getJSONObject(field9Index);
                            ServiceResult contentItem = new ServiceResult();
                            contentItem.setProviderCode(object.getString("providercode"));
                            contentItem.setName(field9Object.getString("name"));
                            contentItem.setValue(field9Object.getString("value"));
                            field9Options.add(contentItem);
                        }
                    }
                    provider.setField9DataType(object.getString("field9datatype"));
                    provider.setField9Mandatory(object.getBoolean("field9ismandatory"));
                    provider.setShowField10(object.getString("showfield10"));
                    provider.setField10Label(object.getString("field10label"));
                    provider.setField10Type(object.getString("field10type"));
                    String field10Content = object.getString("field10content");
                    if (!field10Content.equalsIgnoreCase("") && field10Content != null) {
                        JSONArray field10Array = new JSONArray(field10Content);
                        for (int field10Index = 0; field10Index < field10Array.length(); field10Index++) {
                            JSONObject field10Object = field10Array.getJSONObject(field10Index);
                            ApiHeaders contentItem = new ApiHeaders();
                            contentItem.setProviderCode(object.getString("providercode"));
                            contentItem.setName(field10Object.getString("name"));
                            contentItem.setValue(field10Object.getString("value"));
                            field10Options.add(contentItem);
                        }
                    }
                    provider.setField10DataType(object.getString("field10datatype"));
                    provider.setField10Mandatory(object.getBoolean("field10ismandatory"));
                    provider.setAmountLabel(object.getString("amtlabel"));
                    provider.setAmountType(object.getString("amttype"));
                    provider.setAmountContent(object.getString("amtcontent"));
                    provider.setMinAmount(object.getInt("minamt"));
                    provider.setMaxAmount(object.getInt("maxamt"));
                    provider.setFixedPrice(object.getString("isfixedprice"));
                    provider.setPrice(object.getString("price"));
                    provider.setNote(object.getString("note"));
                    provider.setFetchBillEnabled(object.getBoolean("enablefetchbill"));

                    // A provider is added only after all its fields parse, so a failing provider
                    // is never half-added.
                    providerList.add(provider);
                }
                // AppCache receives these list objects themselves, so later changes through either
                // reference are seen by both.
                AppCache.billProviders = providerList;

                AppCache.field1ContentList = field1Options;
                AppCache.field2ContentList = field2Options;
                AppCache.field3ContentList = field3Options;
                AppCache.field4ContentList = field4Options;
                AppCache.field5ContentList = field5Options;
                AppCache.field6ContentList = field6Options;
                AppCache.field7ContentList = field7Options;
                AppCache.field8ContentList = field8Options;
                AppCache.field9ContentList = field9Options;
                AppCache.field10ContentList = field10Options;

            }
        } catch (Exception e) {
            // The error always goes to ErrorLogger. The logcat line below is added only when
            // AppConstants.debugEnabled is set.
            ErrorLogger.log(e);
            if (AppConstants.debugEnabled) {
                Log.e(LOG_TAG, e.toString());
            }

        }
    }

    public String getField10Name() {
        return "field10";
    }

    /**
     * getField3Name through getField10Name return fixed literal names without reading the store.
     */
    public String getField3Name() {
        return "field3";
    }

    public String getField4Name() {
        return "field4";
    }

    public String getField5Name() {
        return "field5";
    }

    public String getField6Name() {
        return "field6";
    }

    public String getField7Name() {
        return "field7";
    }

    public String getField8Name() {
        return "field8";
    }

    public String getField9Name() {
        return "field9";
    }

    /**
     * Returns the same fixed JSON array text on every call without touching the store; each object
     * carries operator, code, custinfo and plan fields, all as strings.
     */
    public String getDthOperatorsJson() {
        return "[{\"operator\":\"Airtel DTH\",\"code\":\"22\",\"custinfo\":\"30\",\"plan\":\"30\"},{\"operator\":\"Big Tv\",\"code\":\"18\",\"custinfo\":\"31\",\"plan\":\"31\"},{\"operator\":\"Dish TV \",\"code\":\"17\",\"custinfo\":\"32\",\"plan\":\"32\"},{\"operator\":\"Zing TV \",\"code\":\"190\",\"custinfo\":\"36\",\"plan\":\"36\"},{\"operator\":\"Tata Sky\",\"code\":\"19\",\"custinfo\":\"34\",\"plan\":\"34\"},{\"operator\":\"Videocon D2h\",\"code\":\"21\",\"custinfo\":\"35\",\"plan\":\"35\"},{\"operator\":\"Sun TV\",\"code\":\"20\",\"custinfo\":\"33\",\"plan\":\"33\"},{\"operator\":\"ACT Digital TV\",\"code\":\"547\",\"custinfo\":\"37\",\"plan\":\"37\"},{\"operator\":\"Asianet Digital TV\",\"code\":\"1679\",\"custinfo\":\"38\",\"plan\":\"38\"},{\"operator\":\"GTPL Cable TV\",\"code\":\"545\",\"custinfo\":\"39\",\"plan\":\"39\"},{\"operator\":\"Hathway\",\"code\":\"187\",\"custinfo\":\"40\",\"plan\":\"40\"},{\"operator\":\"ICC Network\",\"code\":\"550\",\"custinfo\":\"41\",\"plan\":\"41\"},{\"operator\":\"Incable Digital TV\",\"code\":\"188\",\"custinfo\":\"42\",\"plan\":\"42\"},{\"operator\":\"Siti Cable TV\",\"code\":\"1680\",\"custinfo\":\"43\",\"plan\":\"43\"},{\"operator\":\"UCN TV\",\"code\":\"189\",\"custinfo\":\"44\",\"plan\":\"44\"}]";
    }

    /**
     * Fixed JSON array text; each object carries operator, code, simple and roffer fields as
     * strings.
     */
    public String getMobileOperatorsJson() {
        return "[{\"operator\":\"Airtel\",\"code\":\"1\",\"simple\":\"10\",\"roffer\":\"10\"},{\"operator\":\"Bsnl\",\"code\":\"2\",\"simple\":\"11\",\"roffer\":\"11\"},{\"operator\":\"BSNL Special\",\"code\":\"32\",\"simple\":\"11\",\"roffer\":\"11\"},{\"operator\":\"Docomo\",\"code\":\"13\",\"simple\":\"12\",\"roffer\":\"12\"},{\"operator\":\"Docomo Special\",\"code\":\"31\",\"simple\":\"12\",\"roffer\":\"12\"},{\"operator\":\"Idea\",\"code\":\"4\",\"simple\":\"13\",\"roffer\":\"13\"},{\"operator\":\"Reliance Jio\",\"code\":\"167\",\"simple\":\"14\",\"roffer\":\"14\"},{\"operator\":\"Vodafone\",\"code\":\"5\",\"simple\":\"15\",\"roffer\":\"15\"},{\"operator\":\"Airtel PostPaid\",\"code\":\"35\",\"simple\":\"50\",\"roffer\":\"50\"},{\"operator\":\"BSNL PostPaid\",\"code\":\"36\",\"simple\":\"51\",\"roffer\":\"51\"},{\"operator\":\"Docomo PostPaid\",\"code\":\"49\",\"simple\":\"52\",\"roffer\":\"52\"},{\"operator\":\"Idea PostPaid\",\"code\":\"42\",\"simple\":\"53\",\"roffer\":\"53\"},{\"operator\":\"Reliance Jio PostPaid\",\"code\":\"168\",\"simple\":\"54\",\"roffer\":\"54\"},{\"operator\":\"Vodafone PostPaid\",\"code\":\"33\",\"simple\":\"55\",\"roffer\":\"55\"}]";
    }

    /**
     * Fixed JSON array text; each object carries a title and a code, both strings.
     */
    public String getMobileCirclesJson() {
        return "[{\"title\":\"Andhara Pradesh & Telangana\",\"code\":\"70\"},{\"title\":\"Assam\",\"code\":\"71\"},{\"title\":\"Bihar & Jharkhand\",\"code\":\"72\"},{\"title\":\"Chennai\",\"code\":\"73\"},{\"title\":\"Delhi NCR\",\"code\":\"74\"},{\"title\":\"Gujarat\",\"code\":\"75\"},{\"title\":\"Himachal Pradesh\",\"code\":\"76\"},{\"title\":\"Haryana\",\"code\":\"77\"},{\"title\":\"Jammu & Kashmir\",\"code\":\"78\"},{\"title\":\"Kerala\",\"code\":\"79\"},{\"title\":\"Karnataka\",\"code\":\"80\"},{\"title\":\"Kolkata\",\"code\":\"81\"},{\"title\":\"Madhya Pradesh & Chattisgarh\",\"code\":\"83\"},{\"title\":\"Maharashtra & Goa\",\"code\":\"82\"},{\"title\":\"Mumbai\",\"code\":\"84\"},{\"title\":\"North East\",\"code\":\"85\"},{\"title\":\"Odisha\",\"code\":\"86\"},{\"title\":\"Punjab\",\"code\":\"87\"},{\"title\":\"Rajasthan\",\"code\":\"88\"},{\"title\":\"Tamil Nadu\",\"code\":\"89\"},{\"title\":\"Uttar Pradesh East\",\"code\":\"90\"},{\"title\":\"Uttar Pradesh West\",\"code\":\"91\"},{\"title\":\"Uttarakhand\",\"code\":\"92\"},{\"title\":\"West Bengal\",\"code\":\"93\"}]";
    }

    /**
     * Fixed JSON array text with two entries in the same title and code shape as
     * getMobileCirclesJson.
     */
    public String getSpecialRegionsJson() {
        return "[{\"title\":\"Rest of India\",\"code\":\"131\"},{\"title\":\"South India\",\"code\":\"132\"}]";
    }
}
