// Stand-in for the client's port filter interface, which no registry serves.
package com.welmerex.interfaces.cm;

import com.welmerex.interfaces.bean.cm.PortBean;

public interface IPortFilter {
    boolean shouldFilterPort(PortBean port);
}
