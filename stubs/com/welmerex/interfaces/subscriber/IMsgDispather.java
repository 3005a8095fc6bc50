// Stand-in for the client's message dispatcher interface, which no registry serves.
package com.welmerex.interfaces.subscriber;

public interface IMsgDispather {
    void deployBeans(Object source, Object... beans);

    void deployBeans(Object source, int subType, Object[] beans);
}
