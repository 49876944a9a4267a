/*
 * Code, name and logo are fixed at construction. type, enabled and count have setters and stay
 * null unless the loader sets them, which among the shown loaders only OperatorListApi does.
 * enabled is text, so callers compare strings rather than test a boolean.
 */
package app.core.model;

/**
 * An operator: code, name and logo URL, with its service type, whether it is enabled ("true" or
 * "false") and its count. getTitle gives the name and getIconUrl the logo.
 */
public class OperatorInfo {

    private String code;
    private String name;
    private String logo;
    private String type;
    private String enabled;
    private String count;

    public OperatorInfo(String code, String name, String logo) {
        this.code = code;
        this.name = name;
        this.logo = logo;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Reads the same field as getName.
     */
    public String getTitle() {
        return name;
    }

    /**
     * Returns the logo as stored: a full URL for OperatorListApi's rows, or the reply's OpLogo,
     * possibly empty, for AccountRequest's.
     */
    public String getIconUrl() {
        return logo;
    }
}
