// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.table;

public class InterfaceInfo implements java.io.Serializable {
    private int neType;

    public int getNeType() {
        return neType;
    }

    public void setNeType(int neType) {
        this.neType = neType;
    }
}
