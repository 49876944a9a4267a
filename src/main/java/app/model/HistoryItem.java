/*
 * Holds one history entry as twelve plain text fields, each with a getter and setter that store
 * and return the value unchanged. Amounts, balances and the time all stay as the text the reply
 * gave, so any arithmetic, comparison or date parsing is left to the code that reads the item.
 */
package app.model;

/**
 * A recharge or bill payment of the history. DateTime comes as "yyyy-MM-dd'T'HH:mm:ss" or the
 * text "null"; Deduction is a signed amount.
 */
public class HistoryItem {

    /**
     * balance, deduction and amount are text; parse them before comparing or summing, since string
     * order differs from numeric order (for example, "99" sorts after "100").
     */
    private String balance;
    private String status;
    private String deduction;
    private String transactionId;
    private String summary;
    /**
     * Check for the text "null" before parsing this with the pattern above, because parsing "null"
     * fails.
     */
    private String dateTime;
    private String actionLabel;
    private String number;
    private String amount;
    private String opCode;
    private String serviceType;
    private String operatorName;

    public String getBalance() {
        return balance;
    }

    /**
     * No setter checks, trims or converts its argument, so a null set here is what the matching
     * getter returns.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    public void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOpCode() {
        return opCode;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}
