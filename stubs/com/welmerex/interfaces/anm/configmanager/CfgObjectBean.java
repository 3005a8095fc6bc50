// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.configmanager;

public class CfgObjectBean implements java.io.Serializable {
    private int neId;
    private int neType;
    private java.util.Map<Integer, java.util.List<Integer>> commandMap;

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public int getNeType() {
        return neType;
    }

    public void setNeType(int neType) {
        this.neType = neType;
    }

    public java.util.Map<Integer, java.util.List<Integer>> getCommandMap() {
        return commandMap;
    }

    public void setCommandMap(java.util.Map<Integer, java.util.List<Integer>> commandMap) {
        this.commandMap = commandMap;
    }
}
