/*
 * Holds one amount range's commission and formats it; amount is also shared with CommissionItem
 * for flat commissions.
 */
package app.model;

/**
 * The commission for amounts from min to max.
 */
public class CommissionSlab {

    private int min;
    private int max;
    private boolean percent;
    private String commission;

    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setPercent(boolean percent) {
        this.percent = percent;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    @Override
    public String toString() {
        // For example, min 100, max 500 and commission "3" with percent true give "100 - 500: 3
        // %".
        return min + " - " + max + ": " + amount(commission, percent);
    }

    /** A commission as shown: a percentage, or a rupee amount. */
    public static String amount(String commission, boolean percent) {
        // The rupee form puts AppConstants.rupeePrefix directly before the text, with no space or
        // number formatting added.
        return percent ? commission + " %" : app.common.AppConstants.rupeePrefix + commission;
    }
}
