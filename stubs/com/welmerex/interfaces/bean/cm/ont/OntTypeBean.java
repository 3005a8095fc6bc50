// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm.ont;

public class OntTypeBean implements java.io.Serializable {
    private String name;
    private String ename;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }
}
