// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class SubAttributeBean implements java.io.Serializable {
    private String attributeIndex;
    private String attributeName;

    public String getAttributeIndex() {
        return attributeIndex;
    }

    public void setAttributeIndex(String attributeIndex) {
        this.attributeIndex = attributeIndex;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }
}
