/*
 * Holds process-wide state and text shared across the app: a Context, preference and value
 * helpers, callback slots, refresh and paging flags, request URLs built from base addresses,
 * request parameter names, screen titles, messages and colour strings. Every field is public,
 * static and not final, so any class can read or reassign it, and a value set by one screen is
 * seen by every other until it is changed again. Derived URL fields are concatenated from their
 * base fields once, during class initialisation. Reassigning a base URL later leaves the URLs
 * already built from it unchanged.
 */
package app.common;

import android.content.Context;

import app.action.ActionHelper;
import app.callback.ResultCallback;
import app.core.plan.listener.RechargeCallback;
import app.helper.SharedHelper;
import app.listener.ActionCallback;
import app.value.ValueHelper;

/**
 * Only static members are declared, so the class is used through its fields and never needs an
 * instance.
 */
public class AppConstants {

    /**
     * Has no initializer, so it is null until some other code assigns it; readers must not assume
     * it is set.
     */
    public static Context context;
    /**
     * Two separate helper slots, both null until assigned.
     */
    public static SharedHelper sharedHelper, inputSharedHelper;
    /**
     * Each callback kind has a single slot, so assigning a new listener replaces the previous one
     * rather than adding to it.
     */
    public static ResultCallback resultCallback;
    public static RechargeCallback rechargeCallback;
    /**
     * Ten action callback slots of one type; they are independent, and setting one does not touch
     * the others.
     */
    public static ActionCallback actionCallback, listCallback, detailCallback, outstandingCallback, customerCallback, bankCallback, statusCallback, transactionCallback, offerCallback, planCallback;

    /**
     * Helper slots start null and are filled by whatever code assigns them.
     */
    public static ActionHelper actionHelper;
    public static ValueHelper valueHelper, bankValueHelper;
    /**
     * autoRefresh, refreshModes and loadPlans start true, while isRefreshing starts false.
     * LookupHelper.lookupProviderName sets refreshModes to false after it reloads payment modes
     * from preferences.
     */
    public static boolean autoRefresh = true, isRefreshing, refreshModes = true, loadPlans = true;
    /**
     * These flags have no initializer and therefore start false.
     */
    public static boolean cacheLoaded, showLoading, listShown;
    /**
     * Day-month-year pattern, for example "05-03-2024" for 5 March 2024. LookupHelper.isValidDate
     * expects year first instead, so text in this format fails that check.
     */
    public static String dateFormat = "dd-MM-yyyy";
    /**
     * counter, selectedIndex and currentPage start at 0. timeoutMillis of 3000 is three seconds,
     * pageSize is 20 entries and minHistoryCount is 1.
     */
    public static int counter, timeoutMillis = 3000, selectedIndex, pageSize = 20, currentPage, minHistoryCount = 1;
    /**
     * Storage key name, kept separate from the value it looks up.
     */
    public static String authTokenKey = "authtoken";
    /**
     * Twelve service token fields are set here. Like every field in this class, they are not final
     * and can be reassigned at runtime.
     */
    public static String serviceToken1 = "YOUR_SERVICE_TOKEN_1";
    public static String serviceToken2 = "YOUR_SERVICE_TOKEN_2";
    public static String serviceToken3 = "YOUR_SERVICE_TOKEN_3";
    public static String serviceToken4 = "YOUR_SERVICE_TOKEN_4";
    public static String serviceToken5 = "YOUR_SERVICE_TOKEN_5";
    public static String serviceToken6 = "YOUR_SERVICE_TOKEN_6";
    public static String serviceToken7 = "YOUR_SERVICE_TOKEN_7";
    public static String serviceToken8 = "YOUR_SERVICE_TOKEN_8";
    public static String serviceToken9 = "YOUR_SERVICE_TOKEN_9";
    public static String serviceToken10 = "YOUR_SERVICE_TOKEN_10";
    public static String serviceToken11 = "YOUR_SERVICE_TOKEN_11";
    public static String serviceToken12 = "YOUR_SERVICE_TOKEN_11";
    /**
     * Lower-case key names, kept distinct from the capitalised request parameter names declared
     * further down.
     */
    public static String tidKey = "tid", notesKey = "notes", userKey = "user";
    public static boolean showNotice = true;
    /** Turns on the request classes' and preferences' debug logging. */
    public static boolean debugEnabled = false;

    /**
     * Plain user-facing message texts.
     */
    public static String pleaseWaitMessage = "please wait...";
    public static String accountBalanceMessage = "Your Account Balance is";
    /**
     * Base for most endpoint URLs. For example, mobilePlansUrl becomes this base followed by
     * "MobilePlans.asp", built once when the class loads.
     */
    public static String apiBaseUrl = "https://api.payhub.example/ws/NewApiVio/";
    public static String mobilePlansUrl = apiBaseUrl + "MobilePlans.asp";
    public static String mobilePlansAmountSearchUrl = apiBaseUrl + "MobilePlansAmountSearch.asp";
    public static String mobileROfferUrl = apiBaseUrl + "MobileROffer.asp";
    public static String emailVerifyUrl = apiBaseUrl + "EmailVerify.asp";

    public static String lastPayStatusUrl = apiBaseUrl + "LastPayStatus.asp";
    public static String gstVerifyUrl = apiBaseUrl + "GSTVerify.asp";
    public static String whatsAppNoticeUrl = apiBaseUrl + "WhatsAppNoticeApp.asp";
    public static String mobileROfferCashBackUrl = apiBaseUrl + "MobileROfferCashBack.asp";
    /**
     * Second base address. The three URLs after it append a script name to this base, not to
     * apiBaseUrl.
     */
    public static String newAndroidAppApiBaseUrl = "https://www.payhubnet.example/NewAndroidAppApi/";
    public static String opLookUpUrl = newAndroidAppApiBaseUrl + "OpLookUp.asp";
    public static String deviceDataUrl = newAndroidAppApiBaseUrl + "DeviceData.asp";
    public static String noticeUrl = newAndroidAppApiBaseUrl + "Notice.asp";
    /**
     * Status words in upper case. Java string equals is case sensitive, so a comparison against
     * these needs the same case.
     */
    public static String successStatus = "SUCCESS";
    public static String pendingStatus = "PENDING";
    public static String refundStatus = "REFUND";
    public static String failedStatus = "FAILED";
    /**
     * A complete address that is not built from any base field, so changing a base does not affect
     * it.
     */
    public static String opLookUpDthUrl = "https://app.payhub.example/plans/OpLookUpDTH";
    /**
     * Third base address, shared by the three ws/ endpoints that follow.
     */
    public static String digitalIndiaBaseUrl = "https://portal.payhub.example/";
    public static String vipNumberUrl = digitalIndiaBaseUrl + "ws/VipNumber";
    public static String regNumberCheckUrl = digitalIndiaBaseUrl + "ws/RegNumberCheck";
    public static String mobileBrowsePlanUrl = digitalIndiaBaseUrl + "ws/MobileBrowsePlan";
    /**
     * These four go back to apiBaseUrl even though they are declared after the other bases.
     */
    public static String requestCallUrl = apiBaseUrl + "RequestCall.asp";
    public static String customerCareNumberUrl = apiBaseUrl + "GetCustomerCareNumber.asp";
    public static String dndCheckerUrl = apiBaseUrl + "DNDChecker.asp";
    public static String rechargeRequestUrl = apiBaseUrl + "Recharge.asp";


    /**
     * Complete standalone addresses that are not built from any base field.
     */
    public static String appVersionUrl = "https://store.payhub.example/ws/AppVersion.asp";
    public static String complicationAppUrl = "https://support.servicedesk.example/api/ComplicationApp";
    /**
     * Relative paths with no leading slash, meant to be joined onto a base address.
     */
    public static String loginPath = "MyStartUp/login";
    public static String offersHtmlPath = "AndroidAppHTML/Offers.html";
    public static String aboutUsHtmlPath = "AndroidAppHTML/AboutUs.html";
    public static String termsHtmlPath = "AndroidAppHTML/Terms&Conditions.html";

    public static String privacyPolicyHtmlPath = "AndroidAppHTML/PrivacyPolicy.html";
    public static String refundPolicyHtmlPath = "AndroidAppHTML/RefundPolicy.html";
    public static String faqHtmlPath = "AndroidAppHTML/FAQ.html";
    public static String termsGooglePlayHtmlPath = "AndroidAppHTML/Terms&Conditions_GooglePlay.html";
    public static String termsLoanHtmlPath = "AndroidAppHTML/Terms&Conditions_Loan.html";
    public static String termsMerchantHtmlPath = "AndroidAppHTML/Terms&Conditions_MerchantApplication.html";
    public static String docsCnPath = "docs/cn/";
    public static String whatsAppPath = "AndroidAppHTML/WhatsApp.asp";
    public static String opCallGiftCardPath = "AndroidAppHTML/OpCallGitfCard.asp";
    /**
     * Unlike the neighbouring paths, this one begins with a slash, so joining it to a base that
     * ends in a slash yields two slashes.
     */
    public static String termsAddMoneyHtmlPath = "/AndroidAppHTML/Terms&Conditions_AddMoney.html";
    public static String opCallLpsPath = "AndroidAppHTML/OpCallLPS.asp";
    public static String ATM_PATH = "AndroidAppHTML/ATM.html";
    public static String BOOKING_PATH = "AndroidAppHTML/Booking.html";
    /**
     * apiTokenParam is "ApiToken". apiTokenKey further down is the lowercase "apiToken", which is a
     * different key.
     */
    public static String userNameKey = "UserName";
    /**
     * Capitalised request parameter names; their case differs from the lower-case keys elsewhere
     * in this class.
     */
    public static String apiTokenParam = "ApiToken";
    public static String opCodeParam = "OpCode";
    public static String circleCodeKey = "CircleCode";
    public static String pkNameKey = "PKName";
    public static String numberKey = "Number";
    public static String amountKey3 = "Amount";
    public static String emailIdKey = "EmailId";
    public static String typeKey3 = "TYPE";
    /**
     * Ten numbered optional parameter names, Optional1 through Optional10.
     */
    public static String optional1Key = "Optional1";
    public static String optional2Key = "Optional2";
    public static String optional3Key = "Optional3";
    public static String optional4Key = "Optional4";
    public static String optional5Key = "Optional5";
    public static String optional6Key = "Optional6";
    public static String optional7Key = "Optional7";
    public static String optional8Key = "Optional8";
    public static String optional9Key = "Optional9";
    public static String optional10Key = "Optional10";
    /**
     * emptyString is "", while nullString is the four-letter text "null" rather than a null
     * reference. falseString is likewise text, not a boolean.
     */
    public static String emptyString = "";
    public static String nullString = "null";
    public static String falseString = "false";
    /**
     * An HTML line break tag, for text that is rendered as HTML rather than plain text.
     */
    public static String lineBreak = "<br/>";
    /**
     * Path fragments that begin with a slash, so they are meant to follow a base that does not end
     * in one.
     */
    public static String slidersImagesPath = "/getsliderimages";
    public static String tranSearchPath = "/tranSearch";

    /**
     * Payment gateway order and handler paths, followed by the names of the fields in the
     * gateway's callback.
     */
    public static String razorpayOrderPath = "generatororderrazorpay";
    public static String razorpayHandlerPath = "integrations/Razorpay/razorpay.ashx";
    public static String razorpayPaymentIdKey = "razorpay_payment_id";
    public static String razorpayOrderIdKey = "razorpay_order_id";
    public static String razorpaySignatureKey = "razorpay_signature";

    /**
     * mobileKey and inputNumberPlaceholder are upper-case tokens, distinct from the display texts
     * around them.
     */
    public static String mobileKey = "MOBILE";
    public static String inputNumberPlaceholder = "INPUTNUMBER";
    public static String internalServerErrorMessage = "Internal Server Error";

    /**
     * Screen and menu titles shown to the user as written.
     */
    public static String privacyPolicyTitle = "Privacy Policy";
    public static String termsConditionsTitle = "Terms & Conditions";
    public static String contactUsTitle = "Contact Us";
    public static String faqsTitle = "FAQs";
    public static String refundPolicyTitle = "Refund Policy";
    public static String offersDealsTitle = "Offers & Deals";
    public static String companyOverviewTitle = "Company Overview";
    public static String creditDebitTitle = "Credit & Debit";
    public static String creditTitle = "Credit";
    public static String paymentRequestTitle = "Payment Request";
    public static String userPaymentRequestTitle = "User Payment Request";
    public static String fundTransferStatementTitle = "Fund Transfer Statement";
    public static String fundReceivedStatementTitle = "Fund Received Statement";
    public static String downlineFundTransferStatementTitle = "DownLine Fund Transfer Statement";
    public static String downlineTransactionsTitle = "DownLine Transactions";
    public static String downlineTransactionsHistoryTitle = "DownLine Transactions History";
    public static String downlineOutstandingsTitle = "Downline Outstandings";
    public static String myOutstandingsTitle = "My Outstandings";
    public static String outstandingDetailsTitle = "Outstanding Details";
    public static String outstandingAmountTitle = "Outstanding Amount";
    public static String changePasswordTitle = "Change Password";
    public static String transactionSearchTitle = "Transaction Search";
    public static String accountFillsTitle = "Account Fills";
    public static String dmrAccountFillsTitle = "DMR Account Fills";
    public static String prepaidAccountFillsTitle = "Prepaid Account fills";
    public static String utilitiesAccountFillsTitle = "Utilities Account fills";
    public static String commissionTitle = "Commission";
    /**
     * TYPE_ constants hold display words, with the same kind of text as the titles around them.
     */
    public static String TYPE_WALLET = "Wallets";
    public static String rOfferTitle = "R-Offer";
    public static String helpTitle = "Help";
    public static String logoutAction = "logout";

    public static String dthConnKey = "DTHCONN";
    public static String addMoneyTitle = "Add Money";
    public static String bankDetailsTitle = "Bank Details";
    public static String shareFeedbackTitle = "Share Your Feedback";
    public static String distributorListTitle = "Distributor list";
    public static String masterDistributorListTitle = "Master Distributor list";
    public static String retailerListTitle = "Retailer list";
    /**
     * The value starts with a private-use character ahead of the visible words.
     */
    public static String transferLimitAvailableTitle = "\uf283 Transfer Limit Available";
    public static String TYPE_GIFT_CARD = "Gift Vouchers";
    /**
     * The embedded newline splits the label across two lines.
     */
    public static String jioPhoneBookingTitle = "Jio Phone\nBooking";
    public static String jioPhoneKey = "JioPhone";
    public static String cashBackTitle = "CashBack";
    public static String TYPE_CHALLAN = "Traffic Challan";
    public static String operatorStatusTitle = "Operator Status";
    public static String broadbandTitle = "Broadband";
    public static String landlineTitle = "Landline";
    public static String electricityTitle = "Electricity";
    public static String loanTitle = "Loan";
    public static String gasTitle = "Gas";
    public static String waterBillTitle = "Water Bill";
    public static String reportsSummaryTitle = "Reports Summary";
    public static String winnerTitle = "Winner";
    public static String googlePlayStoreTitle = "Google Play Store";
    public static String TYPE_TOLL = "FASTag";
    public static String prepaidOrdersHistoryTitle = "Prepaid Orders History";
    public static String utilitiesOrdersHistoryTitle = "Utilities Orders History";
    public static String TYPE_METRO = "Metro";
    public static String TYPE_VIP = "VIP Number";
    public static String distributorPanelTitle = "Distributor Panel";
    public static String masterDistributorPanelTitle = "Master Distributor Panel";
    public static String superDistributorPanelTitle = "Super Distributor Panel";
    public static String vendorTitle = "Vendor";
    public static String dealerTitle = "Dealer";
    public static String masterDealerTitle = "MDealer";
    public static String memberTitle = "Member";
    public static String addUsersTitle = "Add Users";
    public static String giftVouchersNewlineTitle = "Gift \nVouchers";


    /**
     * accountNumberParamKey, acnoKey and accountNumberKey all hold "acno". They are separate
     * fields, so reassigning one leaves the others unchanged.
     */
    public static String accountNumberParamKey = "acno";
    /**
     * Short key names, distinct from the titles they sit next to.
     */
    public static String EXTRA_TITLE = "title";
    public static String opIconKey = "OPICON";
    public static String opNameKey = "OPNAME";
    public static String EXTRA_OPERATOR_TYPE = "OPTYPE";
    /**
     * File extensions including the leading dot, ready to append to a base name.
     */
    public static String pngExtension = ".png";
    public static String jpgExtension = ".jpg";
    /**
     * Statement type identifiers. Each DMR variant is its base identifier with "dmr" appended, for
     * example "fundtransferstatement" becomes "fundtransferstatementdmr".
     */
    public static String fundTransferStatementType = "fundtransferstatement";
    public static String fundReceivedStatementType = "fundreceivedstatement";
    public static String fundTransferStatementDmrType = "fundtransferstatementdmr";
    public static String fundReceivedStatementDmrType = "fundreceivedstatementdmr";
    public static String downlineFundTransferStatementType = "fundtransferstatementdownline";
    public static String downlineFundTransferStatementDmrType = "fundtransferstatementdownlinedmr";

    public static String isImpsScheduledKey = "is_imps_scheduled";
    public static String agentKey = "agent";

    /**
     * Label prefixes end in " : ", so a value is appended directly after them, for example
     * amountPrefix + "100" gives "Amount : 100".
     */
    public static String transferTypePrefix = "Transfer Type : ";
    public static String ifscKey = "ifsc";
    public static String bankKey = "bank";
    public static String acnameKey = "acname";
    public static String acnoKey = "acno";
    public static String bidKey = "bid";
    public static String idKey = "id";
    public static String amountPrefix = "Amount : ";
    public static String amountKey = "amt";
    public static String chargesPrefix = "Charges : ";
    public static String bankNamePrefix = "Bank Name : ";
    public static String bankAccountNumberPrefix = "Bank Account Number : ";
    public static String bankIfscPrefix = "Bank IFSC Code : ";
    public static String transIdPrefix = "Trans ID : ";
    public static String statusPrefix = "Status : ";
    public static String timestampPrefix = "Timestamp : ";
    /**
     * Key names used as given. brandDomainKey keeps the spelling of its value.
     */
    public static String custmnKey = "custmn";
    public static String brandDomainKey = "DOAMIN_ADIS";
    public static String gatewayFundReceivedTitle = "Gateway Fund Received Statement";
    public static String appVersionKey = "APP_VERSION";
    public static String upiKey = "upi";
    /**
     * The doubled space inside the text is part of the message as written.
     */
    public static String fileUploadDirErrorMessage = "Oops! Failed create  Android File Upload directory";
    /**
     * Country calling code followed by a space, placed before a local number.
     */
    public static String countryCodePrefix = "+91 ";
    public static String otpVerificationMessage = "Otp verification...";
    public static String apiTokenKey = "apiToken";

    /**
     * Version name kept as text, not as a number.
     */
    public static String appVersionName = "3.3";
    /**
     * Tile titles use "\n" to break onto two lines. Those ending in "\n" add an empty second line,
     * so every tile keeps the same height.
     */
    public static String TITLE_PREPAID = "Mobile\nRecharge";
    public static String TITLE_DTH = "DTH\nRecharge";
    public static String TITLE_POSTPAID = "Postpaid\n";
    public static String prepaidTitle = "Prepaid";
    public static String dataCardTitle = "Data Card";
    public static String TITLE_DATACARD = "Data Card\nRecharge";
    public static String TITLE_BROADBAND = "Broadband\n";
    public static String TITLE_LANDLINE = "Landline\n";
    public static String TITLE_ELECTRICITY = "Electricity\n";
    public static String creditCardNewlineTitle = "Credit Card\n";
    public static String TITLE_GAS = "Gas\n";
    public static String TITLE_WATER = "Water\n";
    public static String cashBackNewlineTitle = "CashBack\n";
    public static String fastagNewlineTitle = "FASTag\n";
    public static String loanNewlineTitle = "Loan\n";
    public static String trafficChallanNewlineTitle = "Traffic\nChallan";
    public static String walletRechargeTitle = "Wallet\nRecharge";
    public static String TITLE_DTH_CONNECTION = "New DTH\nConnection";
    public static String dthConnectionTitle = "DTH CONNECTION";
    public static String applyInstantLoanTitle = "Apply Instant\nLoan";
    public static String utilitiesPaymentsTitle = "Utilities\nPayments";
    public static String utilitiesTitle = "Utilities";
    public static String aepsServiceTitle = "AEPS\nService";
    public static String TITLE_OFFERS = "R-Offer\n";
    public static String TITLE_NEWS = "News\n";
    public static String TYPE_NEWS = "News";
    public static String OFFER_SCREEN_TITLE = "R-Offer";

    /**
     * Short upper-case mode keys, apart from keyKey, which is lower-case.
     */
    public static String keyKey = "key";
    public static String dthKey = "DTH";
    public static String ekoKey = "EKO";
    public static String spaisaKey = "SPAISA";
    public static String rblKey = "RBL";
    public static String rofferKey = "ROFFER";
    public static String simpleKey = "SIMPLE";
    public static String simpleRofferKey = "SIMPLE_ROFFER";
    public static String ipayKey = "IPAY";
    public static String billKey = "BILL";
    public static String oneKey = "ONE";
    /**
     * More endpoints built from apiBaseUrl when the class loads.
     */
    public static String dthPlansUrl2 = apiBaseUrl + "DTHPlans.asp";
    public static String dthInfoUrl = apiBaseUrl + "DTHInfo.asp";
    public static String dthROfferUrl = apiBaseUrl + "DTHROffer.asp";
    public static String prepaidInfoUrl = apiBaseUrl + "PrepaidInfo.asp";
    public static String checkOperatorUrl = apiBaseUrl + "CheckOperator.asp";
    public static String dthPlansPackIdUrl = apiBaseUrl + "DTHPlansPackId.asp";
    public static String dthRefreshDeviceUrl = apiBaseUrl + "DTHRefreshDevice.asp";
    public static String prepaidWalletPrefix = "Prepaid Wallet ";
    public static String cardBalancePrefix = "\uf0d6 Card Balance \u20b9 ";
    public static String utilitiesWalletPrefix = "Utilities Wallet ";
    /**
     * Colon and space, placed between a label and its value.
     */
    public static String LABEL_SEPARATOR = ": ";
    /**
     * Each label has its caption, a newline, then the rupee sign and a space. For example,
     * totalLimitLabel + "500" shows "Total Limit" on one line and "₹ 500" below it.
     */
    public static String totalLimitLabel = "Total Limit\n\u20b9 ";
    public static String consumedLabel = "Consumed\n\u20b9 ";
    public static String remainingLabel = "Remaining\n\u20b9 ";
    /**
     * Debit and credit suffixes carry a leading space, so "250" + drSuffix gives "250 DR".
     */
    public static String drSuffix = " DR";
    public static String districtKey = "district";
    public static String crSuffix = " CR";
    /**
     * 1 * 60 * 60 = 3600 seconds, which is one hour, stored as a long.
     */
    public static long cacheTtlSeconds = 1 * 60 * 60;

    /**
     * More display titles; those with "\n" wrap onto two lines.
     */
    public static String metroTitleNewline = "Metro\n";
    public static String insurancePaymentApiTitle = "Insurance Payment API";
    public static String merchantApplicationTitle = "Merchant\nApplication";
    public static String panApplicationTitle = "PAN\nApplication";
    public static String panServiceAgentTitle = "PAN Service Agent (PSA)";
    public static String vipNumberTitle = "VIP\nNumber";
    /**
     * bencodeKey and benCodeKey (declared further down) both hold "bencode".
     */
    public static String bencodeKey = "bencode";
    public static String denominationKey = "denomination";

    /**
     * Tokens that appear inside the URL templates below. They are meant to be replaced in the
     * template text before the request is sent.
     */
    public static String rechargeNumberPlaceholder = "RECH_NUMBER";
    public static String opCodePlaceholder = "OP_CODE";
    public static String rupeePrefix = "\u20b9 ";
    public static String offersKey = "ADIS_OFFERS";
    public static String versionKey = "version";
    public static String custKey = "CUST";
    public static String EXTRA_TYPE = "type";
    /**
     * Each template carries RECH_NUMBER and, for the first two, OP_CODE. All of them end with
     * "ApiToken=", so the token value is appended last, after the placeholders have been replaced.
     */
    public static String offerCheckUrlTemplate = "https://api.payhub.example/ws/appofferscheck.asp?RechMob=" + rechargeNumberPlaceholder + "&OPC=" + opCodePlaceholder + "&ApiToken=";
    public static String dthCustomerUrlTemplate = "https://api.payhub.example/ws/appdthgetcust.asp?RechMob=" + rechargeNumberPlaceholder + "&OPC=" + opCodePlaceholder + "&ApiToken=";
    public static String licBillUrlTemplate = "https://api.payhub.example/ws/ws_api/view_bill/lic.asp?RechMob=" + rechargeNumberPlaceholder + "&ApiToken=";
    public static String cescBillUrlTemplate = "https://api.payhub.example/ws/ws_api/view_bill/cesc.asp?RechMob=" + rechargeNumberPlaceholder + "&ApiToken=";
    /**
     * Both store prefixes end in "id=", so an application id is appended directly after them.
     */
    public static String playStoreUrlPrefix = "http://play.google.com/store/apps/details?id=";
    public static String marketUrlPrefix = "market://details?id=";
    /**
     * The message ends with a newline so that a link appended after it starts on its own line.
     */
    public static String shareMessage = "I love using PayHub Services a mobile recharge b2b, it's simple and incredible. You should try it here:\n";

    public static String versionPrefix = "Version ";
    public static String botName = "@PayHubService_bot";
    public static String versionPrefixLower = "v";
    /**
     * Texts describing HTTP-style error conditions. serviceUnavailableCode stores the code "503"
     * as a string, not an int.
     */
    public static String genericErrorMessage = "A generic error message, given when an unexpected condition was encountered and no more specific message is suitable";
    public static String resourceNotFoundMessage = "The requested resource could not be found but may be available in the future.";
    /**
     * The rupee amounts are literal text. The 0 variant quotes ₹3 instead of ₹5.
     */
    public static String beneficiaryValidationMessage = "This will deduct \u20b9 5 from your wallet and \u20b9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
    public static String gatewayTimeoutMessage = "The server was acting as a gateway or proxy and did not receive a timely response from the upstream server.";
    public static String serviceUnavailableCode = "503";

    public static String accountNumberKey = "acno";
    public static String notificationsTitle = "Notifications";
    public static String reportsTitle = "Reports";



    /**
     * Uses "<br/>" breaks and typographic quote and dash characters, so it is meant for HTML
     * display.
     */
    public static String maintenanceMessage = "We\u2019ll be back soon!<br/>Sorry for the inconvenience as we\u2019re performing some maintenance at the moment. We\u2019ll be back online shortly!<br/>\u2014 Dev Team<br/>";
    public static String getPaytmChargesPath = "/getpaytmpgcharges";
    /**
     * The callback path ends with "ORDERID=". The order id goes right after it, then
     * responseParam, then the response value.
     */
    public static String paytmCallbackPath = "/integrations/PayTM/callbackpgapp.ashx?ORDERID=";
    public static String responseParam = "&RESPONSE=";
    /**
     * Holds the text "V5"; ifscKey1 is the upper-case form of ifscKey.
     */
    public static String v5Version = "V5";
    public static String ifscKey1 = "IFSC";
    public static String benCodeKey = "bencode";
    public static String txnKey = "txn";
    public static String opCodeKey = "OPCODE";
    public static String devHitKey = "DEVHIT";
    public static String devParamKey = "DEVPARAM";
    public static String amountParam = "amount";
    public static String beneficiaryValidationMessage0 = "This will deduct \u20b9 3 from your wallet and \u20b9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    public static String beneficiaryIdKey = "beneficiary_id";
    public static String tranIdKey3 = "tranid";
    public static String currentLoginDevicesTitle = "Current Login Devices";
    public static String kycUpdateTitle = "KYC Update";
    public static String googlePlayStoreNewline = "Google Play\nStore";
    public static String shareAppTitle = "Share App";
    public static String rateUsTitle = "Rate us";
    public static String transferLimitPrefix = "\uf283 Transfer Limit Available \u20b9 ";
    public static String downlineUtilitiesFundTransferStatementTitle = "DownLine Utilities Fund Transfer Statement";
    public static String utilitiesFundTransferStatementTitle = "Utilities Fund Transfer Statement";
    public static String utilitiesFundReceivedStatementTitle = "Utilities Fund Received Statement";
    /**
     * logoutType holds the same text as logoutAction, but in a separate field.
     */
    public static String logoutType = "logout";

    public static String busTicketTitle = "Bus\nTicket";
    public static String railwayTicketTitle = "Railway\nTicket";
    public static String flightsTicketTitle = "Flights\nTicket";
    public static String movieTicketTitle = "Movie\nTicket";
    public static String hotelBookingTitle = "Hotel\nBooking";
    public static String postpaidTitle = "Postpaid";
    public static String dthTitle = "DTH";
    public static String premiumPaymentsTitle = "Premium\nPayments";
    public static String premiumPaymentsLabel = "Premium Payments";
    public static String shoppingMallTitle = "Shopping\nMall";
    public static String otcTitle = "OTC";
    /**
     * zeroCode is the two-character text "00", while zeroValue is "0". Both are strings, not
     * numbers.
     */
    public static String zeroCode = "00";
    public static String zeroValue = "0";
    public static String fiftyValue = "50";
    /**
     * KYC status and prompt texts shown to the user.
     */
    public static String kycPendingMessage = "Your KYC details Pending For Approval.....";
    public static String uploadKycMessage = "Upload KYC to increase limit";

    /**
     * Payment method and order keys in lower case.
     */
    public static String orgAckNoKey = "orgackno";
    public static String amtKey = "amt";
    public static String dcupiKey = "dcupi";
    public static String ccWalletKey = "ccwallet";
    public static String netBankingKey = "netbanking";
    /**
     * Colour strings come in two forms: six hex digits for #RRGGBB, or eight for #AARRGGBB. For
     * example, greyColorHex starts with alpha FF. Android's Color.parseColor accepts both forms.
     */
    public static String whiteColorHex = "#FFFFFF";
    public static String greyColorHex = "#FFA9A7A8";
    public static String amberColorHex = "#f4b400";
    public static String greenColorHex = "#ff43ba02";
    public static String redColorHex = "#ffff4444";
    public static String blueColorHex = "#ff33b5e5";
    public static String greenColorHex2 = "#22BB00";
    public static String purpleColorHex = "#9C27B0";

    static {
        String postPaidValidationUrl = apiBaseUrl + "PostPaidValidation.asp";
    }
}
