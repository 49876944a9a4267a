package app.prefs;

import android.content.SharedPreferences;

import app.cache.AppCache;
import app.logging.ErrorLogger;
import app.model.AadhaarPrefsStore;
import app.model.ApiBody;
import app.model.ServiceCall;
import app.model.ApiResponse;
import app.model.ApiCallback;
import app.model.ApiParams;
import app.model.ApiRequest;
import app.model.ServiceResult;
import app.model.ApiHeaders;
import java.util.List;

public class AppPreferences {

    /**
     * Every preferences field must be assigned before its getter runs; only isEkoConfigured
     * catches the NullPointerException an unassigned field throws.
     */
    public SharedPreferences prefs,regPrefs,devicePrefs;
    public SharedPreferences allReceipentsPrefs,complaintPrefs,jobPrefs,bankSitesPrefs,balancePrefs,operatorPrefs,customerPrefs,statementPrefs,requestPrefs,statementNewPrefs,customerPrefs2;
    public SharedPreferences balancePrefs2,gstPrefs,ekoPrefs,downPrefs,circlePrefs,dmrPrefs,gstinPrefs,fundPrefs,aadhaarPrefs2,datacardPrefs,creditPrefs,cachePrefs2,dmrPrefs2,dthPrefs,callMePrefs,busBookingPrefs,outstandDetailsPrefs,tokenPrefs,dthConnectionPrefs,contentPrefs,currencyPrefs,electricityPrefs,notifyPrefs;

    /**
     * Shared editor, replaced on each write; getAppNotice reassigns it before use.
     */
    public SharedPreferences.Editor editor;

    public List<AadhaarPrefsStore> aadhaarStores;
    public List<ApiBody> apiBodies;
    public List<ServiceCall> serviceCalls;
    public List<ApiResponse> apiResponses;
    public List<ApiCallback> apiCallbacks;
    public List<ApiParams> apiParams;
    public List<ApiRequest> apiRequests;
    public List<ServiceResult> serviceResults;
    public List<ApiHeaders> apiHeaders;
    /**
     * Many getters also copy what they read into these static fields, so the fields hold the value
     * of the last read across all instances and stay at their initial value until the getter runs.
     */
    public static String panCardVerified;
    public static String dateOfBirth;
    public static String gstinVerified;
    /**
     * Feature flags are the strings "true"/"false" rather than booleans; most default to "true"
     * here and in their getters, offersEnable and creditEnabled default to "false" in theirs.
     */
    public static String insuranceEnabled = "true",gasEnabled = "true",dthConnectionEnabled = "true",busBookingEnabled = "true",enabledFlagOne = "true",enabledFlagFour = "true",enabledFlagFive = "true", offersEnable, creditEnabled;
    public static String ipayEnabled,ipayCustomer,imageStatus,downlineRetailerPackage,imageFlag,gstinValue;
    public static String balance,senderName,senderLimit,apiToken,ekoLimit,userBalance,zoneCode,appNotice,customerId,logTag = "a";
    public static String rblFirstName,rblLastName,rblAckNo,rblOtp,rblGender,rblTransRefNo,rblMobile,rblPinCode,rblName,rblWs,rblRemittanceType,rblOriginalAckNo,rblRemitterFlag="true",rblOriginalTransRefNo;
    public static String spaisaAddBeneficiary,spaisaGetBankIfsc,spaisaAddBeneficiaryOtc,spaisaAddBeneficiaryOtcResend,spaisaDeleteBeneficiary;
    public static String userEmail,userSearch;
    /**
     * These key names are static but not final, so reassigning one changes the key every instance
     * reads.
     */
    public static String ipaySurnameKey = "PARAM_IPAY_SURNAME",ipayRechargeKey = "IPAY_RECHARGE_IPAY",ipayNameKey = "PARAM_IPAY_NAME",ipayMobileKey = "PARAM_IPAY_MOBILE",ipayAadhaarNumberKey = "PARAM_IPAY_AADHAAR_NUMBER",ipayAadhaarCardKey = "PARAM_IPAY_AADHAAR_CARD",
            ipayBeneficiaryIdKey = "PARAM_IPAY_BENEFICIARY_ID",ipayBeneficiaryRemoveKey = "IPAY_BENEFICIARY_REMOVE",ipayBeneficiaryRemoveValidateKey = "IPAY_BENEFICIARY_REMOVE_VALIDATE",ipayAccountKey = "PARAM_IPAY_ACCOUNT",ipayBankDetailsKey = "IPAY_BANK_DETAILS",ipayKycRemitterKey = "IPAY_KYC_REMITTER",
            ipayKycRemitterValidateKey = "IPAY_KYC_REMITTER_VALIDATE",ipayGetHistory = "IPAY_GET_HISTORY";
    public static String aadhaarNumberKey = "KYC_AADHAARNUMBER",aadhaarFrontPathKey = "KYC_AADHAARFILEPATHFRONT",aadhaarBackPathKey = "KYC_AADHAARFILEPATHBACK",panCardKey = "KYC_PANCARD",panCardPathKey = "KYC_PANCARDFILEPATH",profilePicturePathKey = "YC_PROFILEPICTUREPATH",shopPicturePathKey = "KYC_SHOPPICTUREPATH";

    /**
     * Reports "NO" until an "IMG" value is stored.
     */
    public String getImageStatus() {
        return imageStatus = cachePrefs2.getString("IMG","NO");
    }

    public String getMyPayRequest() {
        return prefs.getString("USER_MYPAYREQ", "");
    }

    public String getFirstName() {
        return prefs.getString("PARAM_FNAME", "");
    }

    public String getRblFirstName() {
        return prefs.getString("PARAM_RBL_FIRST_NAME", "");
    }

    public String getRblWs() {
        return prefs.getString("RBL_WS", "");
    }

    /**
     * Limit is kept as text; "0.0" is returned when none is stored.
     */
    public String getEkoLimit() {
        return ekoLimit = ekoPrefs.getString("EKOLIMIT", "0.0");
    }

    public String getDownlineRetailerPackage() {
        return downlineRetailerPackage = requestPrefs.getString("DOWNLINE_RETAILERPACKAGE", "");
    }

    public String getImageFlag() {
        return imageFlag = fundPrefs.getString("IMAGE", "false");
    }

    public String getStatementNewDmr() {
        return prefs.getString("USER_STATEMENT_NEW_DMR", "");
    }

    public String getFormat() {
        return prefs.getString("PARAM_FORMAT", "");
    }

    public String getRblGender() {
        return prefs.getString("PARAM_RBL_GENDER", "");
    }

    public String getUserCall() {
        return prefs.getString("USER_CALL", "");
    }

    // True only when every EKO endpoint and parameter key has a stored value.
    public boolean isEkoConfigured() {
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
     * Absent value returns the key text itself, so callers can detect "not stored" by comparing
     * with "CUSTOMER_ID".
     */
    public String getCustomerId2() {
        return customerId = customerPrefs2.getString("CUSTOMER_ID", "CUSTOMER_ID");
    }

    public String getStatementNew() {
        return prefs.getString("USER_STATEMENT_NEW", "");
    }

    public String getGstin() {
        return prefs.getString("PARAM_GSTIN", "");
    }

    public String getRblLastName() {
        return  prefs.getString("PARAM_RBL_LAST_NAME", "");
    }

    public String getUserSub() {
        return prefs.getString("USER_SUB", "");
    }

    public String getBusBooking() {
        return busBookingEnabled = busBookingPrefs.getString("BUSBOOKING", "true");
    }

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

    public String getDatacard() {
        return enabledFlagFour = datacardPrefs.getString("DATACARD","true");
    }

    /**
     * Result is also copied into rblRemitterFlag, not a field named after this setting.
     */
    public String getSeparateDmrBalance() {
        return rblRemitterFlag = dmrPrefs.getString("SEPARATEDMRBALANCE","true");
    }

    public String getUserOffers() {
        return prefs.getString("USER_OFFERS", "");
    }

    public String getImpsType() {
        return prefs.getString("PARAM_IMPSTYPE", "");
    }

    public String getRblName() {
        return prefs.getString("PARAM_RBL_NAME", "");
    }

    public String getUserChangeSetting() {
        return prefs.getString("USER_CHANGE_SETTING", "");
    }

    /**
     * Reads the "DTH" key from currencyPrefs and copies the flag into enabledFlagOne.
     */
    public String getDth() {
        return enabledFlagOne = currencyPrefs.getString("DTH", "true");
    }

    public String getEnableCredit() {
        return creditEnabled = creditPrefs.getString("ENABLECREDIT","false");
    }

    public String getUserOperators() {
        return prefs.getString("USER_OPERATORS", "");
    }

    public String getInput() { return prefs.getString("PARAM_INPUT", ""); }

    public String getRblOriginalAckNo() {
        return prefs.getString("PARAM_RBL_ORIGINALACKNO", "");
    }

    public String getSpaisaAddBeneficiary() {
        return prefs.getString("SPAISA_ADDBENEFICIARY", "");
    }

    public String getDthConnection() {
        return dthConnectionEnabled = dthConnectionPrefs.getString("DTHCONNECTION","true");
    }

    public String getGstinValue() {
        return gstinValue = gstinPrefs.getString("GSTIN","");
    }

    /**
     * "00" is returned when no token is stored, so an empty check alone does not detect a missing
     * token.
     */
    public String getApiToken() {
        return apiToken = tokenPrefs.getString("USER_API_TOKEN", "00");
    }

    public String getUserOutstandDetailsDown() {
        return prefs.getString("USER_OUTSTAND_DETAILS_DOWN", "");
    }

    public String getIpayAadhaarCard() {
        return prefs.getString(ipayAadhaarCardKey, "");
    }

    public String getRblOriginalTransRefNo() {
        return prefs.getString("PARAM_RBL_ORIGINAL_TRANS_REFNO", "");
    }

    public String getSpaisaAddBeneficiaryOtc() {
        return prefs.getString("SPAISA_ADDBENEFICIARYOTC", "");
    }

    public String getElectricity() {
        return enabledFlagFive = electricityPrefs.getString("ELECTRICITY","true");
    }

    /**
     * "0" is returned when no value is stored.
     */
    public String getIpayCustomer() {
        return ipayCustomer = prefs.getString("IPAYCUSTOMER", "0");
    }

    // Builds an HTML notice line, coloured by each entry's colour code, stores it and reads it back.
    public String getAppNotice() {

        String notice = "";
        // Order of the cached list sets the order of the segments, e.g. codes "2","0" give a red
        // segment followed by a blue one.
        for (int i = 0; i < AppCache.appNotices.size(); i++) {
            if (AppCache.appNotices.get(i).getColorCode().equals("0")) {
                notice = notice + "&nbsp&nbsp&nbsp<font color='#0500C3'>" + AppCache.appNotices.get(i).getText() + "</font>";
            } else if (AppCache.appNotices.get(i).getColorCode().equals("1")) {
                notice = notice + "&nbsp&nbsp&nbsp<font color='#00C305'>" + AppCache.appNotices.get(i).getText() + "</font>";
            } else if (AppCache.appNotices.get(i).getColorCode().equals("2")) {
                notice = notice + "&nbsp&nbsp&nbsp<font color='#F44336'>" + AppCache.appNotices.get(i).getText() + "</font>";
            } else if (AppCache.appNotices.get(i).getColorCode().equals("3")) {
                notice = notice + "&nbsp&nbsp&nbsp<font color='#FFEB3B'>" + AppCache.appNotices.get(i).getText() + "</font>";

            }

        }
        // The built string is stored even when empty, so the read below returns it and the
        // fallback text applies only if the write did not reach the map; apply() updates the
        // in-memory values at once and writes to disk later.
        editor = jobPrefs.edit();
        editor.putString("USER_APP_NOTICE", notice);
        editor.apply();

        return appNotice = jobPrefs.getString("USER_APP_NOTICE", "Admin Notice to App User : Hello, Friends.....");

    }

    public String getUserOutstandFosDetails() {
        return prefs.getString("USER_OUTSTAND_FOS_DETAILS", "");
    }

    public String getIpayAadhaarNumber() {
        return prefs.getString(ipayAadhaarNumberKey, "");
    }

    public String getRblOtp() {
        return prefs.getString("PARAM_RBL_OTP", "");
    }

    public String getSpaisaAddBeneficiaryOtcResend() {
        return prefs.getString("SPAISA_ADDBENEFICIARYOTCRESEND", "");
    }

    public String getGas() {
        return gasEnabled = callMePrefs.getString("GAS","true");
    }

    /**
     * Result is also copied into zoneCode.
     */
    public String getAadhaarVerified() {
        return zoneCode = aadhaarPrefs2.getString("ISAADHARVERIFIED", "");
    }

    /**
     * Balance is kept as text, defaulting to "0.0".
     */
    public String getUserBalance() {
        return userBalance = balancePrefs2.getString("USER_BALANCE", "0.0");
    }

    public String getUserOutstandDetails() {
        return prefs.getString("USER_OUTSTAND_DETAILS","");
    }

    public String getIpayAccount() {
        return prefs.getString(ipayAccountKey,"");
    }

    public String getRblPinCode() {
        return prefs.getString("PARAM_RBL_PIN_CODE","");
    }

    public String getSpaisaDeleteBeneficiary() {
        return prefs.getString("SPAISA_DELETEBENEFICIARY", "");
    }

    public String getIpay() {
        return ipayEnabled = prefs.getString("IPAY", "false");
    }

    public String getGstinVerified() {
        return gstinVerified = gstPrefs.getString("ISGSTINVERIFIED", "");
    }

    /**
     * Fixed placeholder date returned when nothing is stored under "DBO".
     */
    public String getDateOfBirth() {
        return dateOfBirth = bankSitesPrefs.getString("DBO","01-01-2000");
    }

    public String getUserOutstandDown() {
        return prefs.getString("USER_OUTSTAND_DOWN","");
    }

    public String getIpayBeneficiaryId() {
        return prefs.getString(ipayBeneficiaryIdKey, "");
    }

    public String getRblRemittanceType() {
        return prefs.getString("PARAM_RBL_REMITTANCETYPE", "");
    }


    public String getSpaisaGetBankIfsc() {
        return prefs.getString("SPAISA_GETBANK_IFSC", "");
    }

    public String getInsurance() {
        return insuranceEnabled = dthPrefs.getString("INSURENCE","true");
    }

    public String getPanCardVerified() {
        return panCardVerified = circlePrefs.getString("ISPANCARDVERIFIED", "");
    }

    public String getUserEmail() {
        // Placeholder address returned when none is stored.
        return userEmail = allReceipentsPrefs.getString("USER_EMAIL", "demo123@mail.example");
    }
}
