// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.inspection;

public class CheckProject implements java.io.Serializable {
    private CheckType checkType;
    private String projectName;
    private java.util.List<CheckGroup> checkGroups;

    public CheckType getCheckType() {
        return checkType;
    }

    public void setCheckType(CheckType checkType) {
        this.checkType = checkType;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public java.util.List<CheckGroup> getCheckGroups() {
        return checkGroups;
    }

    public void setCheckGroups(java.util.List<CheckGroup> checkGroups) {
        this.checkGroups = checkGroups;
    }
}
