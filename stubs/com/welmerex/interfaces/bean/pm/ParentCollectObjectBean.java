// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.pm;

public class ParentCollectObjectBean implements java.io.Serializable {
    private final int neId;

    public ParentCollectObjectBean(int neId) {
        this.neId = neId;
    }

    public int getNeId() {
        return neId;
    }
}
