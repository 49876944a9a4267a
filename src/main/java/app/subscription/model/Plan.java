/*
 * Holds a DTH package's name, prices, description and id, all set once by the constructor.
 */
package app.subscription.model;

/**
 * A DTH package with its price for one, three, six and twelve months.
 */
public class Plan {

    private String packageName;
    /**
     * amount is the one-month price, and its getter is the only price getter here.
     */
    private String amount;
    /**
     * The three- to twelve-month prices and packageId are stored but have no getter here.
     */
    private String amount3;
    private String amount6;
    private String amount12;
    private String description;
    private String packageId;

    public Plan(String packageName, String amount, String amount3, String amount6, String amount12, String description, String packageId) {
        this.packageName = packageName;
        this.amount = amount;
        this.amount3 = amount3;
        this.amount6 = amount6;
        this.amount12 = amount12;
        this.description = description;
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }
}
