// Stand-in for the client's configuration bean of a port, which no registry serves.
package com.welmerex.interfaces.core;

public class PortConfigBean extends BoardConfigBean {
    private final int portNo;

    public PortConfigBean(ConfigBeanObject object, int boardNo, int portNo) {
        super(object, boardNo);
        this.portNo = portNo;
    }

    public int getPortNo() {
        return portNo;
    }
}
