// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

public interface IMacAddressPageBizHelper {
    int getMacAddressTotalNumber();

    ErrorCode readOnuMacAddressDeviceConfiguration(ClientInfoBean clientInfoBean, BusinessBean businessBean,
            IPageBizPullCallBack callBack);

    ErrorCode readOltMacAddressDeviceConfiguration(ClientInfoBean clientInfoBean, BusinessBean businessBean,
            IPageBizPullCallBack callBack);
}
