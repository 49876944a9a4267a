/*
 * Holds one statement line as six text fields that are set one by one and joined only in toString.
 */
package app.model;

/**
 * A line of the payment history, AppCache.payments.
 */
public class PaymentEntry {

    /**
     * id is stored but never used in toString.
     */
    private String id;
    private String credit;
    private String debit;
    private String balance;
    private String summary;
    private String timestamp;

    public void setId(String id) {
        this.id = id;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /** The line the statement shows. */
    @Override
    public String toString() {
        // For example, summary "Topup", credit "500", debit "0" and balance "1500" give a
        // time-and-summary line, then "Credit 500  Debit 0  Balance 1500"; an unset field prints
        // as "null".
        return timestamp + "  " + summary + "\nCredit " + credit + "  Debit " + debit + "  Balance " + balance;
    }
}
