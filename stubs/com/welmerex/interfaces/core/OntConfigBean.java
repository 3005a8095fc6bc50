// Stand-in for the client's configuration bean of an ONT, which no registry serves.
package com.welmerex.interfaces.core;

public class OntConfigBean extends PortConfigBean {
    private int ontNo;

    public int getOntNo() {
        return ontNo;
    }

    public void setOntNo(int ontNo) {
        this.ontNo = ontNo;
    }
}
