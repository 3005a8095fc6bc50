// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.am;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.am.AlmBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

public interface IAmOperationExtHelper {
    ErrorCode queryONUIpByOnuId(ClientInfoBean info, int onuId, AlmBean result);
}
