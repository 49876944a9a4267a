/*
 * Holds a login notice's text and colour code, read back through getText and getColorCode.
 */
package app.model;

/**
 * A notice from the login reply: its text and a type, the colour code "0" to "3" the notice
 * line is drawn in.
 */
public class Notice {

    private String message;
    private String type;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns type unchanged, so mapping "0" to "3" onto colours is left to the caller.
     */
    public String getColorCode() {
        return type;
    }

    public String getText() {
        return message;
    }
}
