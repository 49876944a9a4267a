/*
 * A plain bean of seven strings with no checks or defaults; every field stays null until set.
 * amount and time are kept as text, so no numeric or date check happens here.
 */
package app.core.model;

/**
 * A saved favourite recharge.
 */
public class FavouriteItem {

    /**
     * Nothing here generates an id; it stays null until setId.
     */
    private String id;
    private String number;
    private String amount;
    private String opCode;
    private String type;
    private String opName;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
