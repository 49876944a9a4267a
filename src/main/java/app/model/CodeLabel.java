/*
 * Holds a code and its label as plain mutable fields that start null; the subclasses inherit both
 * fields and their accessors, and add nothing.
 */
package app.model;

/**
 * A code and the label shown for it; the lookup lists in AppCache are made of these.
 */
public class CodeLabel {

    private String code;
    private String label;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
