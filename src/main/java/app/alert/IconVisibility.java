package app.alert;

/**
 * An Enum for the corresponding Icon visibility
 */
public enum IconVisibility {
    /**
     * show() treats anything other than Visible, including null, as Gone.
     */
    Visible, Gone
}
