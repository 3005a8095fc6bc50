// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.onu;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;

public interface IOnuBindQinqInfoHelper {
    ErrorCode queryOnuBindQinqInfo(ClientInfoBean info, int neId, int onuId, List<OnuQinqResultBean> beans);
}
