/*
 * Holds one field option in three text fields that only setters touch here. ServiceCall and
 * ServiceResult reuse it unchanged for fields 4 and 9.
 */
package app.model;

/**
 * One choice offered for an input field of a bill provider: the provider it belongs to, the
 * text shown and the value sent.
 */
public class FieldOption {

    /**
     * The provider code is text here, while CommissionItem keeps its own as an int.
     */
    private String providerCode;
    private String name;
    private String value;

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
