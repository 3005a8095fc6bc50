// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.devicecapability;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

public interface IDataModelExt {
    boolean subscribeCapabilityMsg(ClientInfoBean clientInfoBean, int neId, IDeviceCapabilityChangeCallBack callBack);

    boolean unSubscribeCapabilityMsg(ClientInfoBean clientInfoBean, int neId);

    ErrorCode getDeviceCapability(ClientInfoBean clientInfoBean, int neId, DeviceCapabilityBean deviceCapability,
            boolean getAfterSyn);
}
