// Stand-in for the client's NE management frame, which no registry serves.
package com.welmerex.interfaces.nm;

public abstract class AbstractNmFrame {
    public abstract INmObjectService getObjectService();
}
