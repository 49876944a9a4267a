/*
 * Inherits execute and read from AccountReportTask and overrides only store, so the same
 * eight-field reply lands in AppCache.mainBalance under "RPM". Its own static instance hides the
 * parent's, so getInstance on each class returns a separate object.
 */
package app.account;

import android.content.Context;

import app.cache.AppCache;
import app.model.BalanceSummary;

/**
 * Loads the day's report of the main wallet, in the same shape as AccountReportTask's, into
 * AppCache.mainBalance, then reports "RPM".
 */
public class UtilityReportTask extends AccountReportTask {

    public static UtilityReportTask instance;

    public UtilityReportTask(Context context) {
        super(context);
    }

    public static UtilityReportTask getInstance(Context context) {
        if (instance == null) {
            instance = new UtilityReportTask(context);
        }
        return instance;
    }

    @Override
    protected void store(BalanceSummary summary) {
        AppCache.mainBalance = summary;
        report("RPM", "Load");
    }
}
