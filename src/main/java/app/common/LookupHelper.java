/*
 * Turns codes into display labels by searching lists cached in AppCache, maps a fixed set of
 * operator ids to short codes, and checks year-month-day date strings. Each lookup walks its whole
 * list and keeps the label of the last entry whose code matches. When the list is null, empty or
 * has no match, it returns its own fallback: null, "0" or "". lookupProviderName reloads its list
 * from AppPreferences when the cache is empty, and it also clears AppConstants.refreshModes. None
 * of the other lookups read their Context parameter.
 */
package app.common;

import android.content.Context;

import app.cache.AppCache;
import app.model.BankAccount;
import app.model.DescriptionEntry;
import app.model.PaymentMode;
import app.model.PlanEntry;
import app.model.ProviderEntry;
import app.prefs.AppPreferences;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Mixes static lookups with instance methods; the instance methods need an object, though the
 * constructor ignores its context.
 */
public class LookupHelper {

    /**
     * Both fields are overwritten on every isValidDate call and keep only the last pattern and
     * matcher.
     */
    public Pattern datePattern;
    public Matcher dateMatcher;

    public LookupHelper(Context context)
    {

    }
    /**
     * Returns null, not "", when nothing matches. A null code never equals a stored code, so it
     * also gives null.
     */
    public static String findBankName(Context context,String code) {

        List<BankAccount> accountList=AppCache.bankAccounts;
        String name=null;
        if (accountList!=null && accountList.size() > 0) {

            for (int i = 0; i < AppCache.bankAccounts.size(); i++) {
                if (AppCache.bankAccounts.get(i).getCode().equals(code))
                    name = AppCache.bankAccounts.get(i).getLabel();
            }
        }
        return  name;
    }



    /**
     * Compares the argument with each entry's code and returns that entry's label, or "0" when the
     * list is empty or nothing matches.
     */
    public static String lookupOperatorCode(Context context,String operName) {

        List<PlanEntry> planList=AppCache.planEntries;
        String code="0";
        if (planList!=null && planList.size() > 0) {

            for (int i = 0; i < AppCache.planEntries.size(); i++) {
                if (AppCache.planEntries.get(i).getCode().equals(operName))
                    code = AppCache.planEntries.get(i).getLabel();
            }
        }
        return  code;
    }

    /**
     * Returns "" when the list is null or empty or no entry matches.
     */
    public static String lookupDescriptionByKey(Context context,String key) {
        List<DescriptionEntry> descriptionList=AppCache.descriptionEntries;
        String fullText="";
        if (descriptionList!=null && descriptionList.size() > 0) {
            for (int i = 0; i < AppCache.descriptionEntries.size(); i++) {
                if (AppCache.descriptionEntries.get(i).getCode().equals(key))
                    fullText = AppCache.descriptionEntries.get(i).getLabel();
            }
        }
        return  fullText;
    }



    /**
     * The reload branch runs only when the cached list is null or empty. A non-empty list with no
     * match returns "" without reloading.
     */
    public static String lookupProviderName(Context context,String providerId) {

        List<PaymentMode> modeList=AppCache.paymentModes;
        String name="";
        if (modeList!=null && modeList.size() > 0) {

            for (int i = 0; i < AppCache.paymentModes.size(); i++) {
                if (AppCache.paymentModes.get(i).getCode().equals(providerId))
                    name = AppCache.paymentModes.get(i).getLabel();

            }
        }else
        {
            // Nothing cached yet: load the modes from preferences and search again
            AppCache.paymentModes=new AppPreferences(context).getPaymentModes();
            // Cleared only on this reload path; a normal cache hit leaves the flag as it was.
            AppConstants.refreshModes=false;

            List<PaymentMode> loadedModes=AppCache.paymentModes;
            if (loadedModes!=null && loadedModes.size() > 0) {

                for (int i = 0; i < AppCache.paymentModes.size(); i++) {
                    if (AppCache.paymentModes.get(i).getCode().equals(providerId))
                        name = AppCache.paymentModes.get(i).getLabel();

                }
            }
        }
        return  name;
    }

    /**
     * An instance method with the same search and "" fallback as the static lookups.
     */
    public String lookupOperatorName(Context context,String operatorCode) {

       List<ProviderEntry> providerList=AppCache.providerEntries;
        String name="";
        if (providerList != null && providerList.size() > 0) {

            for (int i = 0; i < AppCache.providerEntries.size(); i++) {
                if (AppCache.providerEntries.get(i).getCode().equals(operatorCode))
                    name = AppCache.providerEntries.get(i).getLabel();

            }
        }
        return  name;
    }


    /**
     * Fixed table of ten ids; any other id returns "". A null argument throws NullPointerException
     * because equals is called on it.
     */
    public String mapOperatorIdToCode(String operatorId) {
        if (operatorId.equals("1697")) {
            return "10";
        } else if (operatorId.equals("1700")) {
            return "30";
        } else if (operatorId.equals("614")) {
            return "11";
        }else if (operatorId.equals("1703")) {
            return "35";
        }else if (operatorId.equals("1698")) {
            return "32";
        }else if (operatorId.equals("613")) {
            return "13";
        }else if (operatorId.equals("1699")) {
            return "14";
        }else if (operatorId.equals("1702")) {
            return "33";
        }
        else if (operatorId.equals("1701")) {
            return "34";
        } else if (operatorId.equals("615")) {
            return "15";
        } else {
            return "";
        }
    }



    /**
     * The pattern accepts a year from 1900 to 2099, a month of 1 to 12 and a day of 1 to 31,
     * separated by hyphens, with an optional leading zero on month and day. For example,
     * "2024-3-05" passes this stage, while "05-03-2024" does not.
     */
    public boolean isValidDate(String inDate) {

        datePattern = Pattern.compile("((19|20)\\d\\d)-(0?[1-9]|1[012])-(0?[1-9]|[12][0-9]|3[01])");

        dateMatcher = datePattern.matcher(inDate);

        if (dateMatcher.matches()) {

            // After the full-match test, the matcher is reset and searched again from the start of
            // the text to fill the groups read below.
            dateMatcher.reset();

            if (dateMatcher.find()) {

                // Groups: 1 = year, 2 = century part of the year, 3 = month, 4 = day
                String day = dateMatcher.group(4);
                String month = dateMatcher.group(3);
                int year = Integer.parseInt(dateMatcher.group(1));

                // Returns false when the day group is "31" and the month group is one of the
                // 30-day months written with or without a leading zero.
                if (day.equals("31") &&
                        (month.equals("4") || month.equals("6") || month.equals("9") ||
                                month.equals("11") || month.equals("04") || month.equals("06") ||
                                month.equals("09"))) {
                    return false;
                } else if (month.equals("2") || month.equals("02")) {

                    // Leap years accept 29 February, e.g. 2024 and 2000. Other years, 1900 among
                    // them, stop at 28.
                    if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
                        return !(day.equals("30") || day.equals("31"));
                    } else {
                        return !(day.equals("29") || day.equals("30") || day.equals("31"));
                    }
                } else {
                    // Months other than February pass with any day the pattern allowed.
                    return true;
                }
            } else {
                return false;
            }
        } else {
            // Text that does not match the pattern as a whole returns false, including text with
            // extra characters before or after the date.
            return false;
        }
    }



}
