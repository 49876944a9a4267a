/*
 * Holds one provider's commission and renders it as text. A flat commission fits on one line,
 * while slab commissions give a line per CommissionSlab. The slab flag picks the form, and percent
 * decides how a flat amount is shown.
 */
package app.model;

import java.util.List;

/**
 * One provider's commission, flat or in amount slabs.
 */
public class CommissionItem {

    private String providerName;
    private int providerCode;
    private boolean percent;
    private String commission;
    private boolean slab;
    private int slabCount;
    private List<CommissionSlab> slabs;

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setProviderCode(int providerCode) {
        this.providerCode = providerCode;
    }

    public void setPercent(boolean percent) {
        this.percent = percent;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setSlab(boolean slab) {
        this.slab = slab;
    }

    public void setSlabCount(int slabCount) {
        this.slabCount = slabCount;
    }

    public void setSlabs(List<CommissionSlab> slabs) {
        this.slabs = slabs;
    }

    /** The provider with its commission, or its slabs one a line. */
    @Override
    public String toString() {
        StringBuilder line = new StringBuilder(providerName);
        // With slab false, only commission and percent are read and slabs may stay unset. For
        // example, "2.5" with percent true gives "Name: 2.5 %".
        if (!slab) {
            return line.append(": ").append(CommissionSlab.amount(commission, percent)).toString();
        }
        // With slab true, slabs must be set, and each slab gives its own indented line; slabCount
        // is never consulted here.
        for (CommissionSlab each : slabs) {
            line.append("\n  ").append(each);
        }
        return line.toString();
    }
}
