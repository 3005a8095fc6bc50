// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.inspection;

public class CheckItem implements java.io.Serializable {
    private int index;
    private boolean defaultSelected;
    private String name;
    private String desp;
    private LevelType levelType;
    private java.util.List<CheckTemplateError> checkTemplateErrors;
    private java.util.List<CheckItemParam> itemParams;

    public CheckItem() {
    }

    public CheckItem(int index, boolean defaultSelected, String name, String desp, LevelType levelType) {
        this.index = index;
        this.defaultSelected = defaultSelected;
        this.name = name;
        this.desp = desp;
        this.levelType = levelType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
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

    public java.util.List<CheckItemParam> getItemParams() {
        return itemParams;
    }

    public void setItemParams(java.util.List<CheckItemParam> itemParams) {
        this.itemParams = itemParams;
    }
}
