// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.inspection;

public class CheckItemParam implements java.io.Serializable {
    private int itemIndex;
    private int paramId;
    private String name;
    private String displayType;
    private boolean readOnly;
    private String valueType;
    private String defaultValue;
    private int minValue;
    private int maxValue;
    private int relationGroup;
    private java.util.List<ItemPair> comboValues;

    public CheckItemParam() {
    }

    public CheckItemParam(int itemIndex, int paramId, String name, String displayType, boolean readOnly, String valueType, String defaultValue, int minValue, int maxValue, int relationGroup) {
        this.itemIndex = itemIndex;
        this.paramId = paramId;
        this.name = name;
        this.displayType = displayType;
        this.readOnly = readOnly;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.relationGroup = relationGroup;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public int getParamId() {
        return paramId;
    }

    public void setParamId(int paramId) {
        this.paramId = paramId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getRelationGroup() {
        return relationGroup;
    }

    public void setRelationGroup(int relationGroup) {
        this.relationGroup = relationGroup;
    }

    public java.util.List<ItemPair> getComboValues() {
        return comboValues;
    }

    public void setComboValues(java.util.List<ItemPair> comboValues) {
        this.comboValues = comboValues;
    }
}
