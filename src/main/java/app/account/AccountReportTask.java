/*
 * Posts a request through the Requester base and parses the reply body as one JSON object into a
 * BalanceSummary, which store then places in the cache. Control runs execute, then post, then read
 * (when the body arrives), then store. store is the only step UtilityReportTask overrides, so both
 * wallets share this parsing and differ only in the cache field and the tag. One object is shared
 * through the static instance.
 */
package app.account;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

import app.cache.AppCache;
import app.listener.ResponseListener;
import app.model.BalanceSummary;
import app.network.Requester;

/**
 * Loads the day's report of the DMR wallet, an object of openingbalance, closingbalance, addbalance,
 * baltransfer, totalrecharge, addoldrefund, commission and surcharge (all required), into
 * AppCache.dmrBalance, then reports "RPD".
 */
public class AccountReportTask extends Requester {

    public static AccountReportTask instance;

    public AccountReportTask(Context context) {
        super(context);
    }

    /**
     * Creates the shared object on the first call with that call's context. Later calls return the
     * same object and ignore the context they pass.
     */
    public static AccountReportTask getInstance(Context context) {
        if (instance == null) {
            instance = new AccountReportTask(context);
        }
        return instance;
    }

    public void execute(ResponseListener listener, String url, Map<String, String> params) {
        post(listener, url, params);
    }

    @Override
    protected void read(String body) throws Exception {
        // getString throws on any missing key, so store is never reached and dmrBalance keeps its
        // earlier summary.
        JSONObject report = new JSONObject(body);
        BalanceSummary summary = new BalanceSummary();
        summary.setOpeningBalance(report.getString("openingbalance"));
        summary.setClosingBalance(report.getString("closingbalance"));
        summary.setAddBalance(report.getString("addbalance"));
        summary.setBalTransfer(report.getString("baltransfer"));
        summary.setTotalRecharge(report.getString("totalrecharge"));
        summary.setAddOldRefund(report.getString("addoldrefund"));
        summary.setCommission(report.getString("commission"));
        summary.setSurcharge(report.getString("surcharge"));
        store(summary);
    }

    /**
     * The cache is written before report, so whatever the report triggers reads the new summary
     * rather than the previous one.
     */
    protected void store(BalanceSummary summary) {
        AppCache.dmrBalance = summary;
        report("RPD", "Load");
    }
}
