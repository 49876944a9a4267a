package app.prefs;

import android.content.SharedPreferences;
import android.util.Log;

import app.core.cache.AppCache;
import app.core.config.AppConfig;
import app.core.model.AadhaarPrefsStore;
import app.core.model.ApiBody;
import app.core.model.ApiCallback;
import app.core.model.ApiError;
import app.core.model.ApiHeaders;
import app.core.model.ApiParams;
import app.core.model.ApiRequest;
import app.core.model.ApiResponse;
import app.core.model.BillerProvider;
import app.core.model.ServiceCall;
import app.core.model.ServiceResult;
import app.util.log.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds parsed biller data and a set of shared static strings. Static fields belong to the class,
 * so a value written through one instance is seen by every other caller.
 */
public class AppPreferences {

    /**
     * This key is not final, so any code can reassign it at runtime. Readers see whatever value
     * was stored last.
     */
    public static String KYC_REMARK_KEY = "KYC_KYCREMARK";

    /**
     * Tag for the error log in loadProviders, which is written only in debug builds.
     */
    public static String LOG_TAG = "a";

    public static String savedText;

    public static String cachedText;

    public static String iconText;

    public static String responseText;

    public static String statusText;

    public static String titleText;

    public static String userText;

    /**
     * These flags are strings holding "true", not booleans. Checks against them have to compare
     * text, for example "true".equals(enabledFlag).
     */
    public static String enabledFlag = "true";

    public static String visibleFlag = "true";

    public static String activeFlag = "true";

    public static String allowedFlag = "true";

    public static String checkedFlag = "true";

    /**
     * Filled by loadProviders. Each option list is flat across all providers for one field slot.
     * Items are told apart by their provider code, not by their position in the list.
     */
    public List<BillerProvider> providerList;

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

    public SharedPreferences.Editor editor;

    public SharedPreferences preferences;

    public SharedPreferences settingsPrefs;

    public SharedPreferences sessionPrefs;

    public SharedPreferences userPrefs;

    public SharedPreferences walletPrefs;

    public SharedPreferences reportPrefs;

    public SharedPreferences rechargePrefs;

    public SharedPreferences billPrefs;

    public SharedPreferences bankPrefs;

    public SharedPreferences kycPrefs;

    public SharedPreferences aepsPrefs;

    public SharedPreferences upiPrefs;

    public SharedPreferences qrPrefs;

    public SharedPreferences ledgerPrefs;

    public SharedPreferences profilePrefs;

    public SharedPreferences devicePrefs;

    public SharedPreferences tokenPrefs;

    public SharedPreferences versionPrefs;

    public SharedPreferences balancePrefs;

    public SharedPreferences contactPrefs;

    public SharedPreferences providerPrefs;

    public SharedPreferences commonPrefs;

    public SharedPreferences beneficiaryPrefs;


    // Parses the biller provider list and publishes it, with each field's option list, to AppCache.
    public void loadProviders(String response) {
        // Any exception in this block stops parsing of every remaining provider, not just the bad
        // one. Causes include a missing key, a value of the wrong type, or malformed JSON.
        try {
            // A null response throws on the first equals and lands in the catch below. The strings
            // "null" and "[]" and the empty string all count as no data. In those cases nothing is
            // rebuilt and AppCache keeps its previous lists.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                // New lists are made on every call, so options from an earlier response never mix
                // with this one. The instance fields point at the new lists before parsing starts.
                // After a failure they can hold a partial result while AppCache still holds the
                // old one.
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
                // The response must be a JSON array of provider objects. Any other top-level value
                // throws here.
                JSONArray jsonArray = new JSONArray(response);

                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject object = jsonArray.getJSONObject(index);
                    BillerProvider provider = new BillerProvider();
                    // Every key read with a get method is required, and a missing key ends the
                    // whole load. getString also turns numbers and booleans into their text form.
                    provider.setProviderCode(object.getString("providercode"));
                    provider.setProviderName(object.getString("providername"));
                    // The icon path uses the raw provider name with nothing escaped. A name "Foo
                    // Bar" yields domain + icon flag + "Foo Bar" + pngExtension, with the space
                    // kept.
                    provider.setProviderImage(getDomain() + getIconFlag() + object.getString("providername") + AppConfig.pngExtension);
                    provider.setSmsCode(object.getString("providersmscode"));
                    // This flag is kept as text, unlike the mandatory and fetch-bill flags, which
                    // are read with getBoolean.
                    provider.setEnabled(object.getString("isenabled"));
                    provider.setProviderType(object.getString("providertype"));
                    provider.setMobileLabel(object.getString("mnlabel"));
                    // getInt accepts a number or a numeric string such as "10". Anything else
                    // throws.
                    provider.setMinLength(object.getInt("mnlengthmin"));
                    provider.setMaxLength(object.getInt("mnlengthmax"));
                    provider.setMobileDataType(object.getString("mndatatype"));
                    provider.setShowField1(object.getString("showfield1"));
                    provider.setField1Label(object.getString("field1label"));
                    provider.setField1Type(object.getString("field1type"));
                    // The content is a JSON array encoded inside a string. An empty string means
                    // the field has no options. Any other text must parse as an array of objects
                    // with name and value keys, or the load fails. Fields 2 to 10 repeat this
                    // pattern, each with its own item type.
                    String field1Content = object.getString("field1content");
                    if (!field1Content.equalsIgnoreCase("") && field1Content != null) {
                        JSONArray field1Array = new JSONArray(field1Content);
                        for (int field1Index = 0; field1Index < field1Array.length(); field1Index++) {
                            JSONObject field1Object = field1Array.getJSONObject(field1Index);
                            ApiError contentItem = new ApiError();
                            // Each option copies its parent's provider code. In the flat list,
                            // that code is the only link between an option and its provider.
                            contentItem.setProviderCode(object.getString("providercode"));
                            contentItem.setName(field1Object.getString("name"));
                            contentItem.setValue(field1Object.getString("value"));
                            field1Options.add(contentItem);
                        }
                    }
                    provider.setField1DataType(object.getString("field1datatype"));
                    // getBoolean accepts a boolean or the strings "true" and "false" in any case.
                    // Other values throw.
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
                    // Amounts are read as whole numbers. getInt truncates a fractional value, so
                    // 99.9 becomes 99.
                    provider.setMinAmount(object.getInt("minamt"));
                    provider.setMaxAmount(object.getInt("maxamt"));
                    provider.setFixedPrice(object.getString("isfixedprice"));
                    provider.setPrice(object.getString("price"));
                    provider.setNote(object.getString("note"));
                    provider.setFetchBillEnabled(object.getBoolean("enablefetchbill"));

                    // Providers keep the order the server sent them in.
                    providerList.add(provider);
                }
                // AppCache is assigned only after the whole array has parsed. A failure part way
                // through never publishes a partial provider list.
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
            // AppConfig.DEBUG is set.
            ErrorLogger.log(e);
            if (AppConfig.DEBUG) {
                Log.e(LOG_TAG, e.toString());
            }

        }
    }

    /**
     * Returns a fixed field name, the same text on every call.
     */
    public String getField10Name() {
        return "field10";
    }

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
     * Static DTH operator table. Look entries up by "code", since the array is not sorted by any
     * key. "custinfo" and "plan" hold the same value in every entry. "Dish TV " and "Zing TV " end
     * with a space, so exact name matches must include it.
     */
    public String getDthOperatorsJson() {
        return "[{\"operator\":\"Airtel DTH\",\"code\":\"22\",\"custinfo\":\"30\",\"plan\":\"30\"},{\"operator\":\"Big Tv\",\"code\":\"18\",\"custinfo\":\"31\",\"plan\":\"31\"},{\"operator\":\"Dish TV \",\"code\":\"17\",\"custinfo\":\"32\",\"plan\":\"32\"},{\"operator\":\"Zing TV \",\"code\":\"190\",\"custinfo\":\"36\",\"plan\":\"36\"},{\"operator\":\"Tata Sky\",\"code\":\"19\",\"custinfo\":\"34\",\"plan\":\"34\"},{\"operator\":\"Videocon D2h\",\"code\":\"21\",\"custinfo\":\"35\",\"plan\":\"35\"},{\"operator\":\"Sun TV\",\"code\":\"20\",\"custinfo\":\"33\",\"plan\":\"33\"},{\"operator\":\"ACT Digital TV\",\"code\":\"547\",\"custinfo\":\"37\",\"plan\":\"37\"},{\"operator\":\"Asianet Digital TV\",\"code\":\"1679\",\"custinfo\":\"38\",\"plan\":\"38\"},{\"operator\":\"GTPL Cable TV\",\"code\":\"545\",\"custinfo\":\"39\",\"plan\":\"39\"},{\"operator\":\"Hathway\",\"code\":\"187\",\"custinfo\":\"40\",\"plan\":\"40\"},{\"operator\":\"ICC Network\",\"code\":\"550\",\"custinfo\":\"41\",\"plan\":\"41\"},{\"operator\":\"Incable Digital TV\",\"code\":\"188\",\"custinfo\":\"42\",\"plan\":\"42\"},{\"operator\":\"Siti Cable TV\",\"code\":\"1680\",\"custinfo\":\"43\",\"plan\":\"43\"},{\"operator\":\"UCN TV\",\"code\":\"189\",\"custinfo\":\"44\",\"plan\":\"44\"}]";
    }

    /**
     * Static mobile operator table. Prepaid and postpaid variants of an operator have different
     * codes. "simple" and "roffer" are equal in every entry. Special variants share them with the
     * base operator, so "Bsnl" and "BSNL Special" both use 11.
     */
    public String getMobileOperatorsJson() {
        return "[{\"operator\":\"Airtel\",\"code\":\"1\",\"simple\":\"10\",\"roffer\":\"10\"},{\"operator\":\"Bsnl\",\"code\":\"2\",\"simple\":\"11\",\"roffer\":\"11\"},{\"operator\":\"BSNL Special\",\"code\":\"32\",\"simple\":\"11\",\"roffer\":\"11\"},{\"operator\":\"Docomo\",\"code\":\"13\",\"simple\":\"12\",\"roffer\":\"12\"},{\"operator\":\"Docomo Special\",\"code\":\"31\",\"simple\":\"12\",\"roffer\":\"12\"},{\"operator\":\"Idea\",\"code\":\"4\",\"simple\":\"13\",\"roffer\":\"13\"},{\"operator\":\"Reliance Jio\",\"code\":\"167\",\"simple\":\"14\",\"roffer\":\"14\"},{\"operator\":\"Vodafone\",\"code\":\"5\",\"simple\":\"15\",\"roffer\":\"15\"},{\"operator\":\"Airtel PostPaid\",\"code\":\"35\",\"simple\":\"50\",\"roffer\":\"50\"},{\"operator\":\"BSNL PostPaid\",\"code\":\"36\",\"simple\":\"51\",\"roffer\":\"51\"},{\"operator\":\"Docomo PostPaid\",\"code\":\"49\",\"simple\":\"52\",\"roffer\":\"52\"},{\"operator\":\"Idea PostPaid\",\"code\":\"42\",\"simple\":\"53\",\"roffer\":\"53\"},{\"operator\":\"Reliance Jio PostPaid\",\"code\":\"168\",\"simple\":\"54\",\"roffer\":\"54\"},{\"operator\":\"Vodafone PostPaid\",\"code\":\"33\",\"simple\":\"55\",\"roffer\":\"55\"}]";
    }

    /**
     * The circle list is not in code order: Maharashtra & Goa (82) follows Madhya Pradesh &
     * Chattisgarh (83). Look entries up by code, not by index. Titles are display text exactly as
     * stored.
     */
    public String getMobileCirclesJson() {
        return "[{\"title\":\"Andhara Pradesh & Telangana\",\"code\":\"70\"},{\"title\":\"Assam\",\"code\":\"71\"},{\"title\":\"Bihar & Jharkhand\",\"code\":\"72\"},{\"title\":\"Chennai\",\"code\":\"73\"},{\"title\":\"Delhi NCR\",\"code\":\"74\"},{\"title\":\"Gujarat\",\"code\":\"75\"},{\"title\":\"Himachal Pradesh\",\"code\":\"76\"},{\"title\":\"Haryana\",\"code\":\"77\"},{\"title\":\"Jammu & Kashmir\",\"code\":\"78\"},{\"title\":\"Kerala\",\"code\":\"79\"},{\"title\":\"Karnataka\",\"code\":\"80\"},{\"title\":\"Kolkata\",\"code\":\"81\"},{\"title\":\"Madhya Pradesh & Chattisgarh\",\"code\":\"83\"},{\"title\":\"Maharashtra & Goa\",\"code\":\"82\"},{\"title\":\"Mumbai\",\"code\":\"84\"},{\"title\":\"North East\",\"code\":\"85\"},{\"title\":\"Odisha\",\"code\":\"86\"},{\"title\":\"Punjab\",\"code\":\"87\"},{\"title\":\"Rajasthan\",\"code\":\"88\"},{\"title\":\"Tamil Nadu\",\"code\":\"89\"},{\"title\":\"Uttar Pradesh East\",\"code\":\"90\"},{\"title\":\"Uttar Pradesh West\",\"code\":\"91\"},{\"title\":\"Uttarakhand\",\"code\":\"92\"},{\"title\":\"West Bengal\",\"code\":\"93\"}]";
    }

    /**
     * Two region entries are kept apart from the circle list. Their codes fall outside the circle
     * list's range of 70 to 93.
     */
    public String getSpecialRegionsJson() {
        return "[{\"title\":\"Rest of India\",\"code\":\"131\"},{\"title\":\"South India\",\"code\":\"132\"}]";
    }
}
