// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.topology;

public class TopoNodeBean implements java.io.Serializable {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
