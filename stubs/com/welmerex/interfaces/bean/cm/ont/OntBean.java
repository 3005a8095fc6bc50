// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm.ont;

public class OntBean implements java.io.Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
