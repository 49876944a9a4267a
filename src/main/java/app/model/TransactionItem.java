/*
 * Holds an offered number's prices as text, fixed by the constructor, and renders one line for a
 * list.
 */
package app.model;

/**
 * A number on offer with its price, payable amount and cash back.
 */
public class TransactionItem {

    private String number;
    private String price;
    private String payableAmount;
    private String cashBack;
    /**
     * remark and additionalStatus are kept but left out of toString and have no getter here.
     */
    private String remark;
    private String additionalStatus;

    public TransactionItem(String number, String price, String payableAmount, String cashBack, String remark, String additionalStatus) {
        this.number = number;
        this.price = price;
        this.payableAmount = payableAmount;
        this.cashBack = cashBack;
        this.remark = remark;
        this.additionalStatus = additionalStatus;
    }

    @Override
    public String toString() {
        // For example, "12345", "100", "97" and "3" give "12345   Price 100, pay 97, cash back 3".
        return number + "   Price " + price + ", pay " + payableAmount + ", cash back " + cashBack;
    }
}
