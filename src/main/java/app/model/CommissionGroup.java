/*
 * Groups one provider type's commission items and renders them as the multi-line text of the
 * commission list. The setters fill the fields, and toString reads only providerType and data.
 */
package app.model;

import java.util.List;

/**
 * A provider type with the commissions of its providers.
 */
public class CommissionGroup {

    private String providerType;
    private String icon;
    private int providersCount;
    private List<CommissionItem> data;

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setProvidersCount(int providersCount) {
        this.providersCount = providersCount;
    }

    public void setData(List<CommissionItem> data) {
        this.data = data;
    }

    /** The line the commission list shows: the type, then each provider. */
    @Override
    public String toString() {
        // providerType and data must both be set before toString; an unset data list stops the
        // loop below. For example, type "Mobile" with two items gives "Mobile\n" + first item +
        // "\n" + second item.
        StringBuilder line = new StringBuilder(providerType);
        for (CommissionItem item : data) {
            line.append("\n").append(item);
        }
        return line.toString();
    }
}
