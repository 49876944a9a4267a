/*
 * A plain holder filled through its setters. Amount, description, scheme name and timestamp can be
 * read back, and CashBackAdapter reads them to draw and group rows.
 */
package app.model;

/**
 * A cash-back award of AppCache.awards.
 */
public class AwardItem {

    private String user;
    private String awardedAmount;
    private String description;
    /**
     * Rows are grouped by this value with equals, so it must be set, not null, on every award
     * shown.
     */
    private String schemeName;
    private String timestamp;
    private String parent;

    public void setUser(String user) {
        this.user = user;
    }

    public void setAwardedAmount(String awardedAmount) {
        this.awardedAmount = awardedAmount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getAwardedAmount() {
        return awardedAmount;
    }

    public String getDescription() {
        return description;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
