// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.onuconcentrate;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;

public interface IOnuConcentrateHelper {
    ErrorCode createOnuGroupArea(ClientInfoBean clientInfo, OnuGroupArea groupArea);

    ErrorCode modifyOnuGroupArea(ClientInfoBean clientInfo, OnuGroupArea groupArea);

    ErrorCode getAllOnuGroupArea(ClientInfoBean clientInfo, List<OnuGroupArea> onuGroupAreaList);

    ErrorCode deleteOnuGroupArea(ClientInfoBean clientInfo, OnuGroupArea groupArea);

    ErrorCode createOnuGroup(ClientInfoBean clientInfo, OnuGroupInfo onuGroup);

    ErrorCode modifyOnuGroup(ClientInfoBean clientInfo, OnuGroupInfo onuGroup);

    ErrorCode deleteOnuGroup(ClientInfoBean clientInfo, OnuGroupInfo onuGroup);

    ErrorCode getAllOnuInGroup(ClientInfoBean clientInfo, OnuGroupInfo onuGroup, IOnuStateInfoQueryCallBack callBack);

    ErrorCode getAllOnuInArea(ClientInfoBean clientInfo, OnuGroupArea onuGroupArea, IOnuStateInfoQueryCallBack callBack);
}
