// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.autocheck;

import com.welmerex.interfaces.bean.ErrorCode;

public interface ICheckItemStaticDataProvider {
    ErrorCode loadData();

    CheckItemBean getCheckItem(int index);
}
