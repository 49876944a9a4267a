/*
 * Holds a service tile's values, fixed by the constructor with no setters.
 */
package app.model;

/**
 * A service tile or menu row: its icon, its title and the code its click handler dispatches on.
 * getCode and getId both give that code. The first constructor argument is the row's number in
 * the builder's own numbering and is not read by any screen.
 */
public class ServiceItem {

    private long number;
    private int icon;
    private String title;
    private String code;

    public ServiceItem(long number, int icon, String title, String code) {
        this.number = number;
        this.icon = icon;
        this.title = title;
        this.code = code;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the same String as getCode, so the two getters can never disagree.
     */
    public String getId() {
        return code;
    }
}
