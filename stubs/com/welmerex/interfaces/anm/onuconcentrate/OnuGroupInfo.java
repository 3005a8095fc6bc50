// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onuconcentrate;

public class OnuGroupInfo implements java.io.Serializable {
    private int groupId;
    private String strGroupName;
    private String strGroupArea;
    private int areaId;
    private OnuGroupRule groupRule;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getStrGroupName() {
        return strGroupName;
    }

    public void setStrGroupName(String strGroupName) {
        this.strGroupName = strGroupName;
    }

    public String getStrGroupArea() {
        return strGroupArea;
    }

    public void setStrGroupArea(String strGroupArea) {
        this.strGroupArea = strGroupArea;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public OnuGroupRule getGroupRule() {
        return groupRule;
    }

    public void setGroupRule(OnuGroupRule groupRule) {
        this.groupRule = groupRule;
    }
}
