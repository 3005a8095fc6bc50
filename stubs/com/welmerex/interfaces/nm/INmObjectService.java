// Stand-in for the object service of the client's NE management frame, which no registry serves.
package com.welmerex.interfaces.nm;

import com.welmerex.interfaces.bean.volt.VOLTInfoBean;

public interface INmObjectService {
    VOLTInfoBean getCurrentVoltInfo();
}
