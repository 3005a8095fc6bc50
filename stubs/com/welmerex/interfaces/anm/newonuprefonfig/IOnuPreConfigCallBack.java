// Stand-in for the client's ONU pre-configuration panel callback, which no registry serves.
package com.welmerex.interfaces.anm.newonuprefonfig;

import java.util.List;

public interface IOnuPreConfigCallBack {
    void addDataToTable(List<VecDataBean> dataBeans);

    void refreshTable(VecDataBean dataBean, boolean remove);
}
