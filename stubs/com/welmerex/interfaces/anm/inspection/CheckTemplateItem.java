// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.inspection;

public class CheckTemplateItem implements java.io.Serializable {
    private int itemIndex;
    private boolean selected;
    private LevelType levelType;
    private java.util.List<CheckTemplateError> checkTemplateErrors;
    private java.util.Map<Integer, String> valueMap;

    public CheckTemplateItem() {
    }

    public CheckTemplateItem(int itemIndex, boolean selected, LevelType levelType, java.util.List<CheckTemplateError> checkTemplateErrors, java.util.Map<Integer, String> valueMap) {
        this.itemIndex = itemIndex;
        this.selected = selected;
        this.levelType = levelType;
        this.checkTemplateErrors = checkTemplateErrors;
        this.valueMap = valueMap;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public LevelType getLevelType() {
        return levelType;
    }

    public void setLevelType(LevelType levelType) {
        this.levelType = levelType;
    }

    public java.util.List<CheckTemplateError> getCheckTemplateErrors() {
        return checkTemplateErrors;
    }

    public void setCheckTemplateErrors(java.util.List<CheckTemplateError> checkTemplateErrors) {
        this.checkTemplateErrors = checkTemplateErrors;
    }

    public java.util.Map<Integer, String> getValueMap() {
        return valueMap;
    }

    public void setValueMap(java.util.Map<Integer, String> valueMap) {
        this.valueMap = valueMap;
    }
}
