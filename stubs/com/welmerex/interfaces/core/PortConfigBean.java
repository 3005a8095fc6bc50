// Stand-in for the client's configuration bean of a port, which no registry serves.
package com.welmerex.interfaces.core;

public class PortConfigBean extends BoardConfigBean {
    private int portNo;

    public int getPortNo() {
        return portNo;
    }

    public void setPortNo(int portNo) {
        this.portNo = portNo;
    }
}
