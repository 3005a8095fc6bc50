// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.cm;

import com.welmerex.interfaces.bean.cm.PhyConfigInfoBeanII;

import java.util.List;
import java.util.Map;

public interface IReplaceShelfHelper {
    void queryDeviceShelf(Map<Integer, List<Integer>> map, IReplaceShelfCallback callback);

    interface IReplaceShelfCallback {
        void onRecievePhyConfigInfo(PhyConfigInfoBeanII phyConfigInfo);

        void onQueryFail(int errorCode);
    }
}
