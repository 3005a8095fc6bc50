// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean;

public class OntPropertyBean implements java.io.Serializable {
    private String propertyName;
    private String propertyDes;
    private String propertyValue;
    private String type;
    private boolean isEditable;

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyDes() {
        return propertyDes;
    }

    public void setPropertyDes(String propertyDes) {
        this.propertyDes = propertyDes;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isIsEditable() {
        return isEditable;
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }
}
