/*
 * A getter and setter holder for eight amounts. Each setter stores its text unchanged and each
 * getter returns it as stored. The class checks no value and ties no field to another.
 */
package app.model;

/**
 * The day's balance report of one wallet.
 */
public class BalanceSummary {

    /**
     * All eight amounts are kept as Strings, exactly as received. Any sum or comparison needs the
     * caller to parse them first, and to handle text that is not numeric.
     */
    private String openingBalance;
    private String closingBalance;
    private String addBalance;
    private String balTransfer;
    private String totalRecharge;
    private String addOldRefund;
    /**
     * commission and surcharge are stored apart, and no field here is worked out from another.
     */
    private String commission;
    private String surcharge;

    public String getOpeningBalance() {
        return openingBalance;
    }

    /**
     * Stores the value as given; null and empty text are accepted.
     */
    public void setOpeningBalance(String openingBalance) {
        this.openingBalance = openingBalance;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public void setClosingBalance(String closingBalance) {
        this.closingBalance = closingBalance;
    }

    public String getAddBalance() {
        return addBalance;
    }

    public void setAddBalance(String addBalance) {
        this.addBalance = addBalance;
    }

    public String getBalTransfer() {
        return balTransfer;
    }

    public void setBalTransfer(String balTransfer) {
        this.balTransfer = balTransfer;
    }

    public String getTotalRecharge() {
        return totalRecharge;
    }

    public void setTotalRecharge(String totalRecharge) {
        this.totalRecharge = totalRecharge;
    }

    public String getAddOldRefund() {
        return addOldRefund;
    }

    public void setAddOldRefund(String addOldRefund) {
        this.addOldRefund = addOldRefund;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(String surcharge) {
        this.surcharge = surcharge;
    }
}
