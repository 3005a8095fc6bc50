// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.extra.OltQinQDomain;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

public interface IPageBizHelper {
    ErrorCode readOltQinQDeviceConfiguration(ClientInfoBean clientInfoBean, int functionId,
            OltQinQDomain bean, int neId, IPageBizPullCallBack callBack, boolean isWriteAndUpdate);

    ErrorCode readOltQinQDataBaseConfiguration(ClientInfoBean clientInfo, int funtionId, int neId,
            IPageBizPullCallBack callBack);

    ErrorCode writeOltQinQDataBaseConfiguration(ClientInfoBean clientInfoBean,
            BusinessBean businessBean, int sendFlag, OltQinQDomain bean);
}
