package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.common.AppConstants;
import app.model.Notice;
import d.f.c.f_2;
import java.util.List;

// One section of a larger preferences class. The preference keys configKey, settingKey,
// optionKey and extraKey, the fields balance2, remitLimit and appNotice, and the stores
// noticePrefs, balancePrefs, remitLimitPrefs, the totals, downline, dealer, target and
// credit stores are declared in its other sections.
public class AppPreferences {

	public static String gasEnabled = "true";
	public static String panCardVerified;
	public static String subscriptionFeesEnabled;
	public static String insuranceEnabled = "true";
	public static String gstinVerified;
	public static String impsEnabled = "true";
	public static String aadhaarFilePath;
	public static String dthConnectionEnabled = "true";
	public static String panCardFilePath;
	public static String busBookingEnabled = "true";
	public static String aadhaarAndPanValidation;
	public static String utilitiesEnabled = "true";
	public static String panCardValidation;
	public static String panCardEnabled = "true";
	public static String microAtmEnabled = "true";
	public static String showFlag;
	public static String panCardOperator = "";
	public static String aepsEnabled = "true";
	public static String totalSuccess;
	public static String panCardAmount = "";
	public static String hotelEnabled = "true";
	public static String totalFailed;
	public static String panCardUti = "";
	public static String flightEnabled = "true";
	public static String totalPending;
	public static String panCardAmountSecond = "";
	public static String landlineEnabled = "true";
	public static String totalRefund;
	public static String jioBookingEnabled = "true";
	public static String waterBillEnabled = "true";
	public static String masterDistPackage;
	public static String jioBookingOperator = "";
	public static String impsTwoEnabled = "true";
	public static String downlineDistPackage;
	public static String jioBookingAmount = "";
	public static String separateDmrBalance = "true";
	public static String downlineRetailerPackage;
	public static String kycEnableKey = "KYC_ENABLEKYC";
	public static String iconPath;
	public static String rblEnabled;
	public static String kycStatusKey = "KYC_KYCSTATUS";
	public static String provider;
	public static String kycRemarkKey = "KYC_KYCREMARK";
	public static String rechargeMobileNumber;
	public static String kycAadhaarNumberKey = "KYC_AADHAARNUMBER";
	public static String rechargeAmount;
	public static String kycPanCardKey = "KYC_PANCARD";
	public static String rechargeTime;
	public static String kycAadhaarFrontKey = "KYC_AADHAARFILEPATHFRONT";
	public static String rechargeStatus;
	public static String kycAadhaarBackKey = "KYC_AADHAARFILEPATHBACK";
	public static String kycPanCardFileKey = "KYC_PANCARDFILEPATH";
	public static String kycProfilePictureKey = "YC_PROFILEPICTUREPATH";
	public static String addFlag;
	public static String kycShopPictureKey = "KYC_SHOPPICTUREPATH";
	public static String reverseFlag;
	public static String kycEnableValue;
	public static String payFlag;
	public static String kycStatusValue;
	public static String logTag = "a";
	public static String requestFlag;
	public static String kycRemarkValue;
	public static String image;
	public static String dmrUserBalance;
	public static String aadhaarNumberValue;
	public static String img;
	public static String panCardValue;
	public static String aadhaarFrontPathValue;
	public static String impsEkoEnabled;
	public static String aadhaarBackPathValue;
	public static String allowVendor;
	public static String panCardPathValue;
	public static String userLogin;
	public static String allowDealer;
	public static String profilePicPathValue;
	public static String userName;
	public static String allowMDealer;
	public static String shopPicPathValue;
	public static String userPass;
	public static String allowSDealer;
	public static String pgMinAmount = "100";
	public static String userBalance;
	public static String pgMaxAmount = "2000";
	public static String lastLogin;
	public static String enablePg = "false";
	public static String lastActivity;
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
	public static String dateOfBirth;
	public static String enableHealthInsurance;
	public static String role;
	public static String enableHospital;
	public static String enableHousingSociety;
	public static String prepaidEnabled = "true";
	public static String members;
	public static String enableLifeInsurance;
	public static String postpaidEnabled = "true";
	public static String aadhaarNumber;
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

	public SharedPreferences.Editor editor;
	public Context context;
	public SharedPreferences prefs;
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
	public SharedPreferences dthPrefs;
	public SharedPreferences datacardPrefs;
	public SharedPreferences electricityPrefs;
	public SharedPreferences gasPrefs;
	public SharedPreferences insurancePrefs;
	public SharedPreferences impsPrefs;
	public SharedPreferences dthConnectionPrefs;
	public SharedPreferences busBookingPrefs;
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
	public SharedPreferences addPrefs;
	public SharedPreferences reversePrefs;
	public SharedPreferences payPrefs;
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
		editor.putString("PANCARD", AppPreferences.panCard);
		editor.apply();

		editor = gstinPrefs.edit();
		editor.putString("GSTIN", AppPreferences.gstin);
		editor.apply();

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

		editor = userPassPrefs.edit();
		editor.putString("USER_PASS", AppPreferences.userPass);
		editor.apply();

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
		editor.putString("USER_LAST_LOGIN", AppPreferences.secondaryLastLogin);
		editor.apply();

		editor = secondaryLastActivityPrefs.edit();
		editor.putString("USER_LAST_ACTIVITY", AppPreferences.secondaryLastActivity);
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

		editor = rblPrefs.edit();
		editor.putString("RBL", rblEnabled);
		editor.apply();

		editor = impsEkoPrefs.edit();
		editor.putString("IMPS_EKO", AppPreferences.impsEkoEnabled);
		editor.apply();

		editor = dmrBalancePrefs.edit();
		editor.putString("DMRUSER_BALANCE", AppPreferences.dmrUserBalance);
		editor.apply();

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
		editor.putString("PANCARD_AMT", AppPreferences.panCardAmountSecond);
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

		if (AppConstants.debug) {
			Log.d(logTag, "User login session modified!");
		}
	}

	public String getOutstandingFos() {
		return prefs.getString("USER_OUTSTAND_FOS", "");
	}

	public String getExtraValue() {
		return prefs.getString(extraKey, "");
	}

	public String getRblRemitCode() {
		return prefs.getString("PARAM_RBL_REMIT_CODE", "");
	}

	public String getSpaisaBeneficiaries() {
		return prefs.getString("SPAISA_GETBENEFICIARIES", "");
	}

	public String getJioBooking() {
		return prefs.getString("JIOBOOKING", "true");
	}

	public String getPanCard() {
		return panCard = panCardPrefs
				.getString("PANCARD", "");
	}

	public String getFirstName() {
		return firstName = firstNamePrefs.getString("FIRST", "ABCD");
	}

	public void saveUserNotices(List<Notice> userNotice) {

		editor = noticePrefs.edit();

		appNotice = new f_2().a(userNotice);

		editor.putString("USER_APP_NOTICE", appNotice);

		editor.apply();

		if (AppConstants.debug) {
			Log.d(logTag, "User Notices session modified!");
		}

	}

	public String getOutstand() {
		return prefs.getString("USER_OUTSTAND", "");
	}

	public String getOptionValue() {
		return prefs.getString(optionKey, "");
	}

	public String getRblSessionId() {
		return prefs.getString("PARAM_RBL_SESSION_ID", "");
	}

	public String getSpaisaTrans() {
		return prefs.getString("SPAISA_GET_TRANS", "");
	}

	public String getJioBookingAmt() {
		return prefs.getString("JIOBOOKING_AMT", "");
	}

	public String getPanCardFilePath() {
		return panCardFilePath = panCardFilePathPrefs.getString("PANCARDFILEPATH", "");
	}

	public String getLastName() {
		return lastName = lastNamePrefs.getString("LAST", "ABCD");
	}

	public void saveValidation(String balance, String remitLimitValue) {

		balance2 = balance;

		remitLimit = remitLimitValue;

		editor = balancePrefs.edit();

		editor.putString("BALANCE", balance2);

		editor.apply();

		editor = remitLimitPrefs.edit();

		editor.putString("REMITLIMITAVAILABLE", remitLimit);

		editor.apply();

		if (AppConstants.debug) {
			Log.d(logTag, "User Validate session modified!");
		}
	}

	public String getUserPackage() {

		return prefs.getString("USER_PACKAGE", "");
	}

	public String getSettingValue() {
		return prefs.getString(settingKey, "");
	}

	public String getRblTransRefNo() {
		return prefs.getString("PARAM_RBL_TRANS_REFNO", "");
	}

	public String getSpaisaRegister() {
		return prefs.getString("SPAISA_REGISTER", "");
	}

	public String getJioBookingOp() {
		return prefs.getString("JIOBOOKING_OP", "");
	}

	public String getPgMaxAmount() {
		return prefs.getString("pgmaxamt", "2000");
	}

	public String getUserLogin() {
		return userLogin = userLoginPrefs.getString("USER_LOGIN", "logout");
	}

	public String getUserChanges() {

		return prefs.getString("USER_CHANGES", "");
	}

	public String getAadhaarCopy() {
		return prefs.getString("PARAM_AADHAARCOPY", "");
	}

	public String getConfigValue() {
		return prefs.getString(configKey, "");
	}

	public String getReason() {
		return prefs.getString("PARAM_REASON", "");
	}
}
