/*
 * Pairs a spinner label with the code to send, both fixed by the constructor.
 */
package app.model;

/**
 * An entry of the operator spinner: the label shown and the code sent.
 */
public class OperatorItem {

    private String label;
    private String value;

    public OperatorItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    /**
     * The code to send for the chosen entry; the label is never sent.
     */
    public String getValue() {
        return value;
    }

    /** The label, which the spinner shows. */
    @Override
    public String toString() {
        return label;
    }
}
