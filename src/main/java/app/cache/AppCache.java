/*
 * Static fields, so any screen reads what a request class stored without it being passed along.
 * The request classes shown replace a whole list rather than editing it in place. Readers learn
 * that new data is there from the tag the writing request reports after the write, or, for
 * cachedOperators, only by reading the field.
 */
package app.cache;

import java.util.List;

import app.core.model.FavouriteItem;
import app.core.model.OperatorInfo;
import app.model.AadhaarPrefsStore;
import app.model.ApiBody;
import app.model.ApiCallback;
import app.model.ApiError;
import app.model.ApiHeaders;
import app.model.ApiParams;
import app.model.ApiRequest;
import app.model.ApiResponse;
import app.model.AwardItem;
import app.model.BalanceSummary;
import app.model.BankAccount;
import app.model.BannerItem;
import app.model.BillerProvider;
import app.model.CommissionGroup;
import app.model.DescriptionEntry;
import app.model.HistoryItem;
import app.model.Notice;
import app.model.PaymentEntry;
import app.model.PaymentMode;
import app.model.PlanEntry;
import app.model.ProviderEntry;
import app.model.ServiceCall;
import app.model.ServiceItem;
import app.model.ServiceResult;
import app.model.TransactionItem;
import app.model.UserModel;

/**
 * The lists the app last loaded, shared by every screen. Each request class replaces its list
 * when a reply arrives; a field is null until its first load.
 */
public class AppCache {

    public static List<AwardItem> awards;
    public static List<UserModel> users;
    public static Object commissionCache;
    public static List<CommissionGroup> providerGroups;
    /** The rows of the transaction search. */
    public static List<HistoryItem> transactions;
    /** The numbers on offer, with price and cash back. */
    public static List<TransactionItem> transactionItems;
    public static List<PaymentEntry> payments;
    public static List<Notice> notices;
    public static List<BankAccount> bankAccounts;
    public static List<PlanEntry> planEntries;
    public static List<DescriptionEntry> descriptionEntries;
    public static List<PaymentMode> paymentModes;
    /**
     * Filled by AccountRequest next to operatorList, one entry per operator in the same order,
     * holding that operator's code and name.
     */
    public static List<ProviderEntry> providerEntries;
    /**
     * After a reply with no banners this is an empty list rather than null.
     */
    public static List<BannerItem> banners;
    /** The service operators (prepaid, DTH, bills, ...) with their type and enabled flag. */
    public static List<OperatorInfo> cachedOperators;
    /** The gift-card operators. */
    public static List<OperatorInfo> operators;
    /** The operators offered by the payment status check. */
    public static List<OperatorInfo> operatorList;
    /**
     * Two summaries of the same shape. AccountReportTask fills dmrBalance and UtilityReportTask
     * fills mainBalance, so loading one never clears the other.
     */
    public static BalanceSummary dmrBalance, mainBalance;
    public static List<ServiceItem> profileMenu;
    public static List<ServiceItem> serviceItems;
    /** One page of the recharge history, appended to the list on screen. */
    public static List<HistoryItem> cachedItems;
    /** The R-offers with cash back, one line of text each. */
    public static List<String> offers;
    /** The downline transactions of the user searched for. */
    public static List<HistoryItem> downlineTransactions;
    /**
     * Fully qualified because it is app.core.model.BankAccount, the bank list row. It is not the
     * imported app.model.BankAccount that bankAccounts holds.
     */
    public static List<app.core.model.BankAccount> bankList;
    public static List<FavouriteItem> favourites;
    public static List<BillerProvider> billProviders;
    public static List<ApiError> field1ContentList;
    public static List<AadhaarPrefsStore> field2ContentList;
    public static List<ApiBody> field3ContentList;
    public static List<ServiceCall> field4ContentList;
    public static List<ApiResponse> field5ContentList;
    public static List<ApiCallback> field6ContentList;
    public static List<ApiParams> field7ContentList;
    public static List<ApiRequest> field8ContentList;
    public static List<ServiceResult> field9ContentList;
    public static List<ApiHeaders> field10ContentList;
}
