/*
 * A plain bean filled from the reply. All five fields are strings, null until set, and nothing
 * here parses them.
 */
package app.core.model;

/**
 * The reply to a recharge or bill payment. Status is "SUCCESS", "PENDING", "FAILED" or another
 * code; balance is the wallet balance after the payment.
 */
public class RechargeResponse {

    private String status;
    /**
     * Kept as text; showing it needs no conversion, but any arithmetic must parse it first.
     */
    private String balance;
    private String message;
    private String remark;
    private String txnId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }
}
