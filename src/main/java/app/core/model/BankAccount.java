/*
 * The setters fill the object from a bank list reply, and toString is its only read. id is set but
 * never appears in the text shown.
 */
package app.core.model;

/**
 * A bank account of the bank list, AppCache.bankList.
 */
public class BankAccount {

    private String id;
    private String bankName;
    private String accountName;
    private String accountNumber;
    private String branchName;
    private String ifsc;

    public void setId(String id) {
        this.id = id;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    /** The line the bank list shows. */
    @Override
    public String toString() {
        // Unset fields print as "null". Bank B, name N, number 123, branch Br and IFSC X give "B",
        // then "N  123", then "Br  IFSC X".
        return bankName + "\n" + accountName + "  " + accountNumber + "\n" + branchName + "  IFSC " + ifsc;
    }
}
