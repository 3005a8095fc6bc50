// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.inspection;

public class InspectionProfileBean implements java.io.Serializable {
    private int id;
    private String name;
    private String remark;
    private CheckType templateType;
    private java.util.List<CheckTemplateItem> templateItems;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public CheckType getTemplateType() {
        return templateType;
    }

    public void setTemplateType(CheckType templateType) {
        this.templateType = templateType;
    }

    public java.util.List<CheckTemplateItem> getTemplateItems() {
        return templateItems;
    }

    public void setTemplateItems(java.util.List<CheckTemplateItem> templateItems) {
        this.templateItems = templateItems;
    }
}
