// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class QuaryMduPhoneNumCondition implements java.io.Serializable {
    private boolean isFuzzyQuery;
    private String phoneNumber;

    public boolean isIsFuzzyQuery() {
        return isFuzzyQuery;
    }

    public void setIsFuzzyQuery(boolean isFuzzyQuery) {
        this.isFuzzyQuery = isFuzzyQuery;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
