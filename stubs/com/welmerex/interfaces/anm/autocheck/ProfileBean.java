// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.autocheck;

public class ProfileBean implements java.io.Serializable {
    private int index;
    private int type;
    private String name;
    private boolean defaultProfile;
    private java.util.Map<Integer, java.util.Map<Integer, LogicGroup>> cmdParamLogicGroup;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDefault() {
        return defaultProfile;
    }

    public void setDefault(boolean defaultProfile) {
        this.defaultProfile = defaultProfile;
    }

    public java.util.Map<Integer, java.util.Map<Integer, LogicGroup>> getCmdParamLogicGroup() {
        return cmdParamLogicGroup;
    }

    public void setCmdParamLogicGroup(java.util.Map<Integer, java.util.Map<Integer, LogicGroup>> cmdParamLogicGroup) {
        this.cmdParamLogicGroup = cmdParamLogicGroup;
    }
}
