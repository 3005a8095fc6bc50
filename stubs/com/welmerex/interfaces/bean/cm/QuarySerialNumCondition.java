// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class QuarySerialNumCondition implements java.io.Serializable {
    private boolean isFuzzyQuery;
    private String serialNumber;
    private int[] neIds;

    public boolean isIsFuzzyQuery() {
        return isFuzzyQuery;
    }

    public void setIsFuzzyQuery(boolean isFuzzyQuery) {
        this.isFuzzyQuery = isFuzzyQuery;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int[] getNeIds() {
        return neIds;
    }

    public void setNeIds(int[] neIds) {
        this.neIds = neIds;
    }
}
