// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.inspection;

public class CheckGroup implements java.io.Serializable {
    private int index;
    private String name;
    private int type;
    private String desp;
    private java.util.List<CheckItem> checkItems;

    public CheckGroup() {
    }

    public CheckGroup(int index, String name, int type, String desp) {
        this.index = index;
        this.name = name;
        this.type = type;
        this.desp = desp;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public java.util.List<CheckItem> getCheckItems() {
        return checkItems;
    }

    public void setCheckItems(java.util.List<CheckItem> checkItems) {
        this.checkItems = checkItems;
    }
}
