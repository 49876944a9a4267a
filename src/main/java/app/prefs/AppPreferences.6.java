package app.prefs;
import android.content.SharedPreferences;
import android.util.Log;
import app.common.AppConstants;
import org.json.JSONObject;
import reporting.ErrorLogger;

/**
 * Wraps many SharedPreferences stores and mirrors values into static fields, so they can be read
 * without an instance. Setters assign the static field first and then write the store. Getters
 * that assign a field refresh it as a side effect.
 */
public class AppPreferences {

    /**
     * All of these are static, so every instance shares one copy. Each one holds whatever the last
     * getter or setter that touched it wrote.
     */
    public static String domain;
    public static String v5value;
    public static String bill;
    public static String dthConn;
    /**
     * The initialized strings from here on are stored key names. Changing a value makes entries
     * saved under the old name unreachable. The fields are not final, so reassigning one at run
     * time redirects its getter and isIpayConfigured.
     */
    public static String ipayWsKey = "IPAY_WS";
    public static String ipayRemitterDetailsKey = "IPAY_REMITTER_DETAILS";
    public static String ipayRemitterKey = "IPAY_REMITTER";
    public static String ipayRemitterResendOtpKey = "IPAY_REMITTER_RESENDOTP";
    public static String ipayRemitterValidate = "IPAY_REMITTER_VALIDATE";
    public static String bankKey = "IPAY_GET_BANK";
    public static String beneficiaryRegisterKey = "IPAY_BENEFICIARY_REGISTER";
    public static String beneficiaryResendOtpKey = "IPAY_BENEFICIARY_RESEND_OTP";
    public static String beneficiaryRegisterValidateKey = "IPAY_BENEFICIARY_REGISTER_VALIDATE";
    public static String rblRefundValue;
    public static String ipayRecharge = "IPAY_RECHARGE";
    public static String cacheRblWs;
    public static String ipayRechargeKey = "IPAY_RECHARGE_IPAY";
    public static String senderName;
    public static String ipayBeneficiaryRemoveKey = "IPAY_BENEFICIARY_REMOVE";
    public static String time;
    public static String senderLimit;
    public static String ipayBeneficiaryRemoveValidateKey = "IPAY_BENEFICIARY_REMOVE_VALIDATE";
    public static String cacheUserSearch;
    public static String ipayGetHistory = "IPAY_GET_HISTORY";
    public static String ipayBankDetailsKey = "IPAY_BANK_DETAILS";
    public static String ipayKycRemitterKey = "IPAY_KYC_REMITTER";
    public static String ipayKycRemitterValidateKey = "IPAY_KYC_REMITTER_VALIDATE";
    public static String ipayMobileKey = "PARAM_IPAY_MOBILE";
    public static String ipayNameKey = "PARAM_IPAY_NAME";
    public static String logTag = "a";
    public static String ipaySurnameKey = "PARAM_IPAY_SURNAME";
    public static String ipayPincodeParam = "PARAM_IPAY_PINCODE";
    public static String customerId2;
    public static String ipayBeneficiaryIdKey = "PARAM_IPAY_BENEFICIARY_ID";
    public static String mobileCircleCache;
    public static String ekoLimit;
    public static String ipayRemitterIdParam = "PARAM_IPAY_REMITTER_ID";
    public static String key;
    public static String keyDmr;
    /**
     * The key text spells BENIFICIARY, and it must stay that way to find entries already stored
     * under it.
     */
    public static String ipayBeneficiaryNameKey = "PARAM_IPAY_BENIFICIARY_NAME";
    public static String deviceId;
    public static String senderMobile;
    public static String senderNumber;
    public static String userEmail;
    public static String ipayBeneficiaryMobileKey = "PARAM_IPAY_BENIFICIARY_MOBILE";
    public static String insertDate;
    public static String expiryDate;
    public static String dealerFlag;
    public static String allowDealer;
    public static String ipayBeneficiaryIfscKey = "PARAM_IPAY_BENIFICIARY_IFSC";
    public static String userName;
    public static String checkGst;
    public static String forceGst;
    public static String noticeId;
    public static String ipayBeneficiaryAccountNoKey = "PARAM_IPAY_BENIFICIARY_ACCOUNT_NO";
    public static String userPass;
    public static String imageUrl;
    public static String validDate;
    /**
     * Matches the default of getPgmAmount. getPgmAmount reads the pgminamt entry and never updates
     * this field.
     */
    public static String pgmAmount = "100";
    public static String ipayOtpParam = "PARAM_IPAY_OTP";
    public static String userBalance;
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
    public static String saleTarget;
    public static String prevBal = "0";
    public static String ipayAccountKey = "PARAM_IPAY_ACCOUNT";
    public static String kycName;
    public static String allowGstSkip;
    public static String stateId;
    public static String printerAddress;
    public static String ipayFileNameParam = "PARAM_IPAY_FILENAME";
    public static String userId;
    public static String createdBy;
    public static String remainingTarget;
    public static String dthCircle;
    public static String ipay = "IPAY";
    public static String operatorName;
    public static String key2;
    public static String favorites;
    public static String outlet;
    public static String role;
    public static String prepaidFlag = "true";
    public static String postpaidFlag = "true";
    /**
     * This editor is shared by every setter and replaced on each write. It only ever refers to the
     * editor of the most recent call.
     */
    public SharedPreferences.Editor editor;
    /**
     * Every SharedPreferences field must be assigned before an accessor that uses it runs. An
     * unassigned one makes that call throw NullPointerException.
     */
    public SharedPreferences prefs;
    public SharedPreferences regPrefs;
    public SharedPreferences settingsPrefs;
    public SharedPreferences bankPrefs;
    public SharedPreferences aadhaarPanPrefs;
    public SharedPreferences devicePrefs;
    public SharedPreferences fundPrefs;
    public SharedPreferences kycPrefs;
    public SharedPreferences userLogin;
    public SharedPreferences balancePrefs2;
    public SharedPreferences aadhaarFilePrefs;
    public SharedPreferences menuPrefs;
    public SharedPreferences prepaidPrefs;
    public SharedPreferences postpaidPrefs;
    public SharedPreferences remitterPrefs;
    public SharedPreferences lastPrefs;
    public SharedPreferences customerPrefs;
    public SharedPreferences gstPrefs;
    public SharedPreferences jobPrefs;
    public SharedPreferences circlePrefs;
    public SharedPreferences jioPrefs;
    public SharedPreferences createCustomerPrefs;
    public SharedPreferences createPrefs;
    public SharedPreferences cachePrefs;
    public SharedPreferences downlinePrefs;
    public SharedPreferences complaintPrefs;
    public SharedPreferences notePrefs;
    public SharedPreferences rblPrefs;
    public SharedPreferences ekoPrefs2;
    public SharedPreferences saleTargetPrefs;
    public SharedPreferences remainingTargetPrefs;
    public SharedPreferences selectUserPrefs;


    public String getSpaisaReinitialize() {
        return prefs.getString("SPAISA_REINITIALIZE", "");
    }

    public String getLandline() {
        // Feature flags are stored as the strings "true" and "false". A missing LANDLINE entry
        // reads as "true".
        return prefs.getString("LANDLINE", "true");
    }

    public String getPgmAmount() {
        return prefs.getString("pgminamt", "100");
    }

    public String getUserName() {
        SharedPreferences authPrefs = kycPrefs;
        // Reads kycPrefs, not prefs or userLogin. It overwrites the static userName on every call
        // and returns "username" when nothing is stored.
        return userName = authPrefs.getString("USER_NAME", "username");
    }

    public void setUserBalance(String balance) {

        // Both Java null and the text "null" are ignored, which leaves the previous static value
        // and stored entry in place.
        if (balance != null && !balance.equals("null")) {
            userBalance = balance;
            // The balance lives in balancePrefs2, not prefs, so reading it back must use the same
            // store.
            SharedPreferences prefs = balancePrefs2;
            editor = prefs.edit();
            editor.putString("USER_BALANCE", userBalance);
            // apply() makes the value visible at once to readers of the same SharedPreferences in
            // this process. The disk write happens in the background.
            editor.apply();
            if (AppConstants.debug) {
                Log.d(logTag, "User Balance update modified!");
            }
        }
    }

    public String getAadhaarBack() {
        return prefs.getString("PARAM_AADHAAR_BACK", "");
    }

    public String getIpayFileName() {
        // Uses a key that isIpayConfigured also checks, so clearing this entry makes that method
        // return false.
        return prefs.getString(ipayFileNameParam, "");
    }

    public String getRecipientId() {
        return prefs.getString("PARAM_RECIPIENT_ID", "");
    }

    public String getSpaisaRemit() {
        return prefs.getString("SPAISA_REMIT", "");

    }

    public String getPancard() {
        // A missing PANCARD entry reads as "true".
        return prefs.getString("PANCARD", "true");
    }

    public String getRblCustomer() {
        // Overwrites the static cacheRblWs with the RBLCUSTOMER entry, which is "0" when unset.
        return cacheRblWs = rblPrefs.getString("RBLCUSTOMER", "0");
    }


    public String getOutlet() {
        // Overwrites the static outlet and returns "ABCD" when no OUTLET entry is stored.
        return outlet = prefs.getString("OUTLET", "ABCD");
    }

    public void setBill(String id) {

        bill = id;
        editor = prefs.edit();
        editor.putString("BILL", bill);
        editor.apply();

    }

    public String getAadhaarFront() {
        return prefs.getString("PARAM_AADHAAR_FRONT", "");
    }

    public String getIpayMobile() {
        return prefs.getString(ipayMobileKey, "");
    }

    public String getRecipientMobile() {
        return prefs.getString("PARAM_RECIPIENT_MOBILE", "");
    }


    public String getSpaisaValidate() {
        return prefs.getString("SPAISA_VALIDATE", "");
    }

    public String getPancardAmt() {
        return prefs.getString("PANCARD_AMT", "");
    }

    public String getGender() {
        // Overwrites the static cacheUserSearch and returns "MALE" when no GENDER entry exists.
        return cacheUserSearch = rblPrefs.getString("GENDER", "MALE");
    }

    public String getUserPass() {
        SharedPreferences authPrefs = userLogin;
        // Reads userLogin and overwrites the static userPass on every call.
        return userPass = authPrefs.getString("USER_PASS", "password");
    }

    public void setCustomer(String customerId) {

        customerId2 = customerId;
        // The customer id is stored in customerPrefs, not prefs.
        editor = customerPrefs.edit();
        editor.putString("CUSTOMER", customerId2);
        editor.apply();

    }

    public String getAadhaarNumber2() {
        return prefs.getString("PARAM_AADHAAR_NUMBER", "");
    }

    public String getIpayMobileNumber() {
        return prefs.getString(ipayMobileNumberParam, "");
    }

    public String getRecipientName() {
        return prefs.getString("PARAM_RECIPIENT_NAME", "");
    }

    public String getSpaisaValidateBene() {
        return prefs.getString("SPAISA_VALIDATE_BENE", "");
    }

    public String getPancardAmtSecond() {
        // Reads the same PANCARD_AMT key as getPancardAmt, so both methods return the same value.
        return prefs.getString("PANCARD_AMT", "");
    }

    public String getSenderLimit() {
        // Overwrites the static senderLimit and returns "0" when unset.
        return senderLimit = rblPrefs.getString("SENDERLIMIT", "0");
    }

    public String getRole() {
        return role = menuPrefs.getString("ROLE", "01-01-2000");
    }

    public void setDthConn(String id) {

        dthConn = id;
        editor = prefs.edit();
        editor.putString("DTHCONN", dthConn);
        editor.apply();

    }

    public String getAddress() {
        return prefs.getString("PARAM_ADDRESS", "");
    }

    public String getIpayName2() {
        return prefs.getString(ipayNameKey, "");
    }

    public String getReg2() {
        return prefs.getString("PARAM_REG", "");
    }

    public String getSpaisaWs() {
        return prefs.getString("SPAISA_WS", "");
    }

    public String getPancardUtiu() {
        return prefs.getString("PANCARD_UTIU", "");
    }

    public String getSenderName() {
        return senderName = rblPrefs.getString("SENDERNAME", "");
    }


    public String getTime() {
        SharedPreferences prefs = lastPrefs;
        return time = prefs.getString("TIME", "2016-08-19T10:28:46.67");
    }


    // Stores every service entry of the given JSON and then the JSON itself.
    public void saveLoginData(String devhit) {

        try {
            // A null devhit throws NullPointerException here, and the catch below logs it. The
            // literal text "null", an empty string and "{}" are skipped with no write and no log.
            if (!devhit.equals("null") && !(devhit.equals("")) && !(devhit.equals("{}"))) {
                JSONObject json = new JSONObject(devhit);

                editor = prefs.edit();
                // getString throws JSONException when a key is missing or its value is null, so
                // one absent entry stops the run. Entries already applied stay stored, while the
                // later entries and DEVHIT are not written. Each entry is applied on its own
                // editor, so there is no all-or-nothing commit.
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

                editor = prefs.edit();
                // DEVHIT is written last, so it is only replaced when every entry above was found
                // in this payload.
                editor.putString("DEVHIT", devhit);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is swallowed, so a caller cannot tell a partial save from a full one.
            // "SETDEVHIT" marks where the failure came from.
            ErrorLogger.log("SETDEVHIT");
            ErrorLogger.logException(e);
        }

    }


    public String getAddressAdd() {
        return prefs.getString("PARAM_ADDRESSADD", "");
    }

    public String getIpayOtp() {
        return prefs.getString(ipayOtpParam, "");
    }

    public String getReqId() {
        return prefs.getString("PARAM_REQID", "");
    }

    public String getTodayDmr() {
        // Written by saveLoginData, and empty until a payload containing USER_TODAY_DMR has been
        // stored.
        return prefs.getString("USER_TODAY_DMR", "");
    }

    public String getPostpaid() {
        // postpaidFlag starts as "true" and is only refreshed from postpaidPrefs when this getter
        // runs.
        return postpaidFlag = postpaidPrefs.getString("POSTPAID", "true");
    }


    public String getRblSession() {
        // Overwrites the static rblRefundValue with the RBLSESSION entry.
        return rblRefundValue = rblPrefs.getString("RBLSESSION", "0");
    }

    public String getV5Value() {
        // Reads the key "V5" into the static v5value.
        return v5value = prefs.getString("V5", "");
    }


    public String getDmrHistory() {
        // Written by saveLoginData, and empty until a login payload has been stored.
        return prefs.getString("USER_DMR_HISTORY", "");
    }

    public String getAdminRemark() {
        return prefs.getString("PARAM_ADMINREMARK", "");
    }

    public String getIpayPincode2() {
        return prefs.getString(ipayPincodeParam, "");
    }

    public String getParamRole() {
        return prefs.getString("PARAM_ROLE", "");
    }

    public String getTodayUser() {
        // Written by saveLoginData, and empty until a login payload has been stored.
        return prefs.getString("USER_TODAY", "");
    }

    public String getPrepaid() {
        // prepaidFlag starts as "true" and is only refreshed from prepaidPrefs when this getter
        // runs.
        return prepaidFlag = prepaidPrefs.getString("PREPAID", "true");
    }

    public String getRemainingTarget() {

        // The default is display text with a rupee sign, not a plain number. Parsing it as a
        // number fails.
        return remainingTarget = remainingTargetPrefs.getString("REMAININGTARGET", "₹ 0.00");
    }

    public String getCcWallet() {
        return prefs.getString("ccwallet", "0");
    }


    public String getDownlineTran() {
        // Written by saveLoginData, and empty until a login payload has been stored.
        return prefs.getString("USER_DOWNLINE_TRAN", "");
    }

    public String getAmount() {
        return prefs.getString("PARAM_AMOUNT", "");
    }

    public String getIpayRemitterId() {
        return prefs.getString(ipayRemitterIdParam, "");
    }

    public String getRowValue() {
        return prefs.getString("PARAM_ROW", "");
    }

    public String getUpdateReqStatus() {
        // Written by saveLoginData, and empty until a login payload has been stored.
        return prefs.getString("USER_UPDATEREQ_STATUS", "");
    }


    public String getWaterBill() {
        // A missing WATERBILL entry reads as "true".
        return prefs.getString("WATERBILL", "true");
    }


    public String getSaleTarget() {
        // The default is display text with a rupee sign, not a plain number.
        return saleTarget = saleTargetPrefs.getString("SALETARGET", "₹ 0.00");
    }


    public String getDcUpi() {
        return prefs.getString("dcupi", "0");
    }


    public void setDeviceId(String id) {

        deviceId = id;
        // The device id is stored in devicePrefs, separate from prefs. It is logged only when
        // debug is on.
        editor = devicePrefs.edit();
        editor.putString("DEVICEID", deviceId);
        editor.apply();

        if (AppConstants.debug) {
            Log.d(logTag, "User Device Id modified!");
        }
    }

    public String getAmounts() {
        return prefs.getString("PARAM_AMOUNTS", "");
    }

    public String getIpaySurname() {
        return prefs.getString(ipaySurnameKey, "");
    }

    public String getSession() {
        return prefs.getString("PARAM_SESSION", "");
    }

    public String getUserPerson() {
        // Written by saveLoginData, and empty until a login payload has been stored.
        return prefs.getString("USER_PERSON", "");
    }

    public boolean isFirstTime() {
        // Returns true until a boolean firsttime entry is stored. If the stored value has another
        // type, getBoolean throws ClassCastException.
        return prefs.getBoolean("firsttime", true);
    }

    public String getSelectUserName() {

        // Overwrites the static operatorName with the SELECTUSERNAME entry, which is "0" when
        // unset.
        return operatorName = selectUserPrefs.getString("SELECTUSERNAME", "0");
    }

    public String getFav() {
        // A missing FAV entry returns "[]", so a caller parsing it as JSON gets an empty array
        // rather than an error.
        return favorites = prefs.getString("FAV", "[]");
    }

    public void setDomain(String domain) {

        // The parameter shadows the static field, so the class name is needed to assign the field
        // rather than the parameter.
        AppPreferences.domain = domain;
        editor = prefs.edit();
        editor.putString("DOMAIN", AppPreferences.domain);
        editor.apply();

    }

    public String getAmt() {
        return prefs.getString("PARAM_AMT", "");
    }

    public String getIpAddress() {
        return prefs.getString("PARAM_IP_ADDRESS", "");
    }

    public String getShop() {
        return prefs.getString("PARAM_SHOP", "");
    }



    public String getAddBalQrCode() {
        // Written by saveLoginData, and empty until a login payload has been stored.
        return prefs.getString("USER_ADDBAL_QRCODE", "");
    }


    public String getRecordId() {
        // Reads the key "ID" and overwrites the static mobileCircleCache.
        return mobileCircleCache = prefs.getString("ID", "");
    }


    public String getAllowGstSkip() {
        return allowGstSkip = gstPrefs.getString("ALLOWGSTSKIP", "");
    }


    public String getKey2() {
        // Reads the key "KEY" into key2. The static key is left unchanged.
        return key2 = prefs.getString("KEY", "");
    }

    public void setEkoLimit(String ekoLimit) {

        // The parameter shadows the static field, so the class name is needed for the assignment.
        // The value is stored in ekoPrefs2, not prefs.
        AppPreferences.ekoLimit = ekoLimit;
        editor = ekoPrefs2.edit();
        editor.putString("EKOLIMIT", AppPreferences.ekoLimit);
        editor.apply();
    }


    public String getAmtRcvd() {
        return prefs.getString("PARAM_AMTRCVD", "");
    }

    public String getJsonFile() {
        return prefs.getString("PARAM_JSONFILE", "");
    }

    public String getState() {
        return prefs.getString("PARAM_STATE", "");
    }

    public String getNameBy() {
        // Written by saveLoginData, and empty until a login payload has been stored.
        return prefs.getString("USER_GETNAME_BY", "");
    }

    // True only when every IPAY entry has been stored.
    public boolean isIpayConfigured() {
        try {
            // Returns false at the first empty entry. A stored empty string counts the same as a
            // missing one. The list also covers per-request values such as OTP, file name and
            // Aadhaar fields, so the result is true only after those have been stored as well.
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
            // ipay holds "IPAY", so this checks the entry whose key is literally IPAY.
            if (prefs.getString(ipay, "").equals(""))
                return false;
        } catch (Exception e) {
            // A value stored under one of these keys as a non-string type makes getString throw
            // ClassCastException. That case is logged and reported as not configured.
            ErrorLogger.log(logTag);
            ErrorLogger.logException(e);
            e.printStackTrace();
            return false;
        }
        return true;
    }




}
