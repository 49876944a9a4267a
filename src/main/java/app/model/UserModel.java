/*
 * Holds a downline user's details as text fields; only name and userId have getters, and the rest
 * appear only in the line toString builds.
 */
package app.model;

/**
 * A user of the downline list, AppCache.users.
 */
public class UserModel {

    private String username;
    private String name;
    private String balance;
    private String dmrBalance;
    /**
     * userId is one of the two values read back out, next to name.
     */
    private String userId;
    private String outletName;
    /**
     * The lock state stays as text and does not appear in toString.
     */
    private String islocked;

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDmrBalance(String dmrBalance) {
        this.dmrBalance = dmrBalance;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public void setIslocked(String islocked) {
        this.islocked = islocked;
    }

    /** The line the user list shows. */
    @Override
    public String toString() {
        // For example, name "N", username "u1", outlet "Shop", balance "200" and dmrBalance "50"
        // give "N (u1)  Shop" then "Balance 200  Utilities 50".
        return name + " (" + username + ")  " + outletName + "\nBalance " + balance + "  Utilities " + dmrBalance;
    }
}
