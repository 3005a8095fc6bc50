// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.onu;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

public interface IQueryPortHelper {
    ErrorCode queryPortInfo(ClientInfoBean clientInfoBean, PortQueryCondition queryCondition,
            IPortResultCallBack callBack) throws Exception;
}
