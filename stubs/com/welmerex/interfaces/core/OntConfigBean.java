// Stand-in for the client's configuration bean of an ONT, which no registry serves.
package com.welmerex.interfaces.core;

public class OntConfigBean extends PortConfigBean {
    private final int ontNo;

    public OntConfigBean(ConfigBeanObject object, int boardNo, int portNo, int ontNo) {
        super(object, boardNo, portNo);
        this.ontNo = ontNo;
    }

    public int getOntNo() {
        return ontNo;
    }
}
