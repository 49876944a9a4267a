/*
 * Checks AppPreferences against the default SharedPreferences under Robolectric. Each test starts
 * from a cleared store, writes through the save methods or setters, and reads back either through
 * the getters the screens use or straight from the store. Payloads are built from space-separated
 * key lists, and each key maps to a value made from its own name, so a getter that reads the wrong
 * key fails visibly. The has*Data checks are run against a payload missing its last key and then
 * against the complete one.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    /**
     * Key names given to saveLoginData. payload splits on single spaces, so the continuation
     * strings must keep exactly one space between names or an empty key appears. The last name is
     * the one an incomplete payload drops, and the test shows hasUserData then answers false.
     */
    private static final String USER_KEYS = "USER_LOGINS USER_OTP USER_FORGOT_PASS USER_REGISTER USER_OPERATORS"
            + " USER_GET_OP USER_RECHARGE_HISTORY USER_DMR_HISTORY USER_CALL USER_TRAN_SEARCH USER_COMPLAINTS"
            + " USER_CHANGES USER_COMM USER_BANKSITES USER_CHANGE_SETTING USER_FEEDBACK USER_LASTTEN USER_CREATE"
            + " USER_PACKAGE USER_PAYMODE USER_ADD USER_SUB USER_PERSON USER_SEARCH USER_PAYREQ USER_MYPAYREQ"
            + " USER_PAYREQDEL USER_PAYREQS USER_UPDATEREQ_STATUS USER_STATEMENT USER_STATEMENT_NEW USER_UPDATE_PRO"
            + " USER_DOWNLINE USER_DOWNLINE_TRAN USER_STATEMENT_NEW_DMR USER_NOTI USER_CLEAR_N USER_TODAY"
            + " USER_TODAY_DMR USER_CALLME USER_OUTSTAND USER_OUTSTAND_DETAILS USER_OFFERS USER_WINNER USER_COLLECT"
            + " USER_OUTSTAND_DOWN USER_OUTSTAND_DETAILS_DOWN USER_OUTSTAND_FOS USER_OUTSTAND_FOS_DETAILS USER_PLANS"
            + " USER_SETTOPBOX USER_DTH_PACKAGE USER_GETSLIDER USER_UPDATEKYC USER_GETNAME_BY USER_ADDBAL_QRCODE"
            + " USER_FUND_RECEIVED_HISTORY USER_WALLET_MAIN_HISTORY USER_WALLET_DMR_HISTORY USER_JIOPHONE_REQ_OTP"
            + " USER_JIOPHONEVALIDATE_OTP";
    /**
     * Keys for saveDeviceParams. The third test shows that a complete set of these alone does not
     * satisfy hasParamData.
     */
    private static final String PARAM_KEYS = "PARAM_API PARAM_USERID PARAM_PASSWORD PARAM_IP_ADDRESS PARAM_LOCATION"
            + " PARAM_REG PARAM_OTP PARAM_MOBILE PARAM_EMAILID PARAM_NAME PARAM_FNAME PARAM_LNAME PARAM_DOB"
            + " PARAM_AADHAAR_NUMBER PARAM_AADHAAR_FRONT PARAM_AADHAAR_BACK PARAM_PROFILE PARAM_SHOP PARAM_PANCARD_NO"
            + " PARAM_PANCOPY PARAM_GSTIN PARAM_AADHAARCOPY PARAM_TITLE PARAM_MESSAGE PARAM_OLDPASSWORD"
            + " PARAM_NEWPASSWORD PARAM_OFFSET PARAM_ROW PARAM_DATE_ONE PARAM_DATE_TWO PARAM_MOBILE_NUMBER PARAM_CODE"
            + " PARAM_AMOUNT PARAM_FIELD1 PARAM_FIELD2 PARAM_REQID PARAM_PAYMENTMODEID PARAM_PAYMENTINFO PARAM_BANKID"
            + " PARAM_INPUT PARAM_TYPE PARAM_AMTRCVD PARAM_ADMINREMARK PARAM_DENOM PARAM_PRID PARAM_STATUS PARAM_ID"
            + " PARAM_USER_ID PARAM_TRANID PARAM_ROLE PARAM_PACKAGEID PARAM_USERNAME PARAM_ADDRESSADD"
            + " PARAM_OUTLETNAME PARAM_FORMAT PARAM_JSONFILE PARAM_REASON";
    /**
     * Keys for saveRblConfig, mixing endpoint names with parameter names. They are only ever saved
     * as a complete set.
     */
    private static final String RBL_KEYS = "RBL_WS RBL_LOGIN RBL_KEEP RBL_QUERY_REG RBL_SENDER_REG_URL"
            + " RBL_QUERY_BEN_LIST RBL_BEN_REG RBL_RESEND_BEN_REG_OTP RBL_VALIDATE_BEN_REG RBL_DEACTIVATE_BEN"
            + " RBL_VALIDATE_DEACTIVATE_BEN RBL_GETHISTORY RBL_VALIDATE_REFUND_TRANS RBL_REFUND_TRANS"
            + " RBL_VALIDATEREFUND_TRANS RBL_VALIDATE RBL_TRANSFER PARAM_RBL_SESSION_ID PARAM_RBL_REMIT_CODE"
            + " PARAM_RBL_TRANS_REFNO PARAM_RBL_BENE_CODE PARAM_RBL_OTP PARAM_RBL_ORIGINAL_TRANS_REFNO"
            + " PARAM_RBL_ORIGINALACKNO PARAM_RBL_REMITTERFLAG PARAM_RBL_AMOUNTS PARAM_RBL_REMITTANCETYPE PARAM_RBL_NAME"
            + " PARAM_RBL_MOBILE PARAM_RBL_BANK_IFSC PARAM_RBL_BANK_ACCOUNT_NO PARAM_RBL_FIRST_NAME"
            + " PARAM_RBL_LAST_NAME PARAM_RBL_GENDER PARAM_RBL_DATE_OF_BIRTH PARAM_RBL_PIN_CODE";

    private Context context;
    private AppPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The application stored the shipped session settings; these tests start from an empty store.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        // Built after the clear, so nothing from an earlier test or from the application's own
        // startup is read. commit, unlike apply, writes synchronously, so the store is already
        // empty here.
        prefs = new AppPreferences(context);
    }

    // Each key maps to "<key>-value"; the last one is left out when incomplete.
    private static String payload(String keys, boolean complete) throws Exception {
        // For keys "A B C" with complete false, the loop runs only for i = 0 and 1, giving
        // {"A":"A-value","B":"B-value"}. With complete true it also adds C.
        String[] names = keys.split(" ");
        JSONObject json = new JSONObject();
        for (int i = 0; i < names.length - (complete ? 0 : 1); i++) {
            json.put(names[i], names[i] + "-value");
        }
        return json.toString();
    }

    // The login reply as LoginManager passes it: v[i] is saveUserSession's argument i + 1.
    private String[] saveLogin() {
        // Index 0 stays null and is never passed, so indices 1 to 116 line up with the 116 string
        // parameters and v[i] is argument i. Every slot defaults to "v" plus its index, which
        // makes each argument distinct. The slots overwritten below are the ones the tests read
        // back.
        String[] v = new String[117];
        for (int i = 1; i < v.length; i++) {
            v[i] = "v" + i;
        }
        v[1] = "login";
        v[2] = "9876543210";
        v[3] = "secret";
        v[4] = "150.50";
        v[5] = "2024-01-02 10:00";
        v[6] = "2024-01-02 10:05";
        // Slots 8 and 9 hold values unlike the timestamps in slots 5 and 6, so the second test can
        // tell which of them was stored under the timestamp keys.
        v[8] = "true";
        v[9] = "ad-unit-7";
        v[12] = "Asha";
        v[13] = "Rao";
        v[14] = "true";
        v[15] = "false";
        v[33] = "false";
        v[39] = "20.00";
        v[44] = "ABCDE1234F";
        v[89] = "true";
        v[92] = "uti-pass";
        v[94] = "107";
        // The method takes the context plus 116 strings, each slot spelled out. Shifting one
        // argument would move every later value onto the next key, which the getter checks would
        // catch.
        prefs.saveUserSession(context, v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12],
                v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24], v[25], v[26], v[27],
                v[28], v[29], v[30], v[31], v[32], v[33], v[34], v[35], v[36], v[37], v[38], v[39], v[40], v[41], v[42],
                v[43], v[44], v[45], v[46], v[47], v[48], v[49], v[50], v[51], v[52], v[53], v[54], v[55], v[56], v[57],
                v[58], v[59], v[60], v[61], v[62], v[63], v[64], v[65], v[66], v[67], v[68], v[69], v[70], v[71], v[72],
                v[73], v[74], v[75], v[76], v[77], v[78], v[79], v[80], v[81], v[82], v[83], v[84], v[85], v[86], v[87],
                v[88], v[89], v[90], v[91], v[92], v[93], v[94], v[95], v[96], v[97], v[98], v[99], v[100], v[101],
                v[102], v[103], v[104], v[105], v[106], v[107], v[108], v[109], v[110], v[111], v[112], v[113], v[114],
                v[115], v[116]);
        return v;
    }

    @Test
    public void loginPayloadIsReadBackThroughTheScreensGetters() {
        // Checked before any save, so the later assertTrue shows that saveUserSession sets the
        // logged-in flag, not leftover state.
        assertFalse(prefs.isLoggedIn());
        saveLogin();
        // The token payload is JSON whose single value is itself a JSON string, escaped twice in
        // Java. The outer object is keyed by a package-style name, and the inner one holds token,
        // username and whapi. The getters below show that saveTokenData unwraps both layers.
        prefs.saveTokenData("{\"com.valdezo\":\"{\\\"token\\\":\\\"tok\\\",\\\"username\\\":\\\"api-user\\\","
                + "\\\"whapi\\\":\\\"wh\\\"}\"}");

        // A fresh instance reads what the other one stored: every field is the one store.
        AppPreferences session = new AppPreferences(context);
        assertTrue(session.isLoggedIn());
        // getUsername comes from the token payload, while getUserName, differing only in case,
        // returns argument 2 of saveUserSession. The two asserts keep them apart.
        assertEquals("api-user", session.getUsername());
        assertEquals("tok", session.getToken());
        assertEquals("login", session.getUserLogin());
        assertEquals("9876543210", session.getUserName());
        assertEquals("secret", session.getUserPass());
        assertEquals("150.50", session.getUserBalance());
        // The DMR balance is argument 39, stored apart from the main balance in argument 4.
        assertEquals("20.00", session.getDmrUserBalance());
        assertEquals("Asha", session.getFirstName());
        assertEquals("Rao", session.getLastName());
        // Prepaid, postpaid and the pay flag come from arguments 14, 15 and 33 and are read back
        // as the exact strings given.
        assertEquals("true", session.getPrepaid());
        assertEquals("false", session.getPostpaid());
        assertEquals("false", session.getPayFlag());
    }

    @Test
    public void saveUserSessionKeepsEachValueUnderItsOwnKey() {
        saveLogin();
        // Read straight from the store because the timestamps are checked by key name rather than
        // through a getter.
        SharedPreferences store = PreferenceManager.getDefaultSharedPreferences(context);
        // The ad flag and ad unit id no longer replace the login timestamps.
        assertEquals("2024-01-02 10:00", store.getString("USER_LAST_LOGIN", ""));
        assertEquals("2024-01-02 10:05", store.getString("USER_LAST_ACTIVITY", ""));
        // The PAN booking amount and the UTI password are two values.
        assertEquals("107", prefs.getPancardAmt());
        assertEquals("uti-pass", prefs.getPancardAmtSecond());
        // The PAN number and the PAN service flag are two values.
        assertEquals("ABCDE1234F", prefs.getPanCard());
        assertEquals("true", prefs.getPancard());
    }

    @Test
    public void sessionSettingsAreStoredAndTheChecksAnswerAsSaved() throws Exception {
        // Every user key but the last is saved. hasUserData answers false, yet the values that
        // were given are already readable.
        prefs.saveLoginData(payload(USER_KEYS, false));
        assertFalse(prefs.hasUserData());
        assertEquals("USER_LOGINS-value", prefs.getUserLogins());

        // Saving the full set over the first one adds the missing last key. The check then passes
        // and that key's getter returns its value.
        prefs.saveLoginData(payload(USER_KEYS, true));
        assertTrue(prefs.hasUserData());
        assertEquals("USER_JIOPHONEVALIDATE_OTP-value", prefs.getJioPhoneOtp());

        prefs.saveDeviceParams(payload(PARAM_KEYS, true));
        // hasParamData also wants KEY and AUTH, which setKey and setAuth store.
        assertFalse(prefs.hasParamData());
        prefs.setKey("k1");
        prefs.setAuth("a1");
        assertTrue(prefs.hasParamData());
        // These getters read keys from different parts of the list, and each returns the value
        // built from its own key name.
        assertEquals("PARAM_API-value", prefs.getApiParam());
        assertEquals("PARAM_DATE_ONE-value", prefs.getDateOne());
        assertEquals("PARAM_PASSWORD-value", prefs.getPassword());
    }

    @Test
    public void completeRblConfigPassesHasRblData() throws Exception {
        // Only the complete payload is tried here; hasRblData is never checked against an
        // incomplete one.
        prefs.saveRblConfig(payload(RBL_KEYS, true));
        assertTrue(prefs.hasRblData());
    }
}
