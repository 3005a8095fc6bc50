// Stand-in for the client's interface of the ONU fault service, which no registry serves.
package com.welmerex.interfaces.anm.cm;

import com.welmerex.interfaces.anm.IOnuFaultQueryCallBack;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.onufault.OnuFaultConditionBean;
import com.welmerex.interfaces.bean.cm.onufault.OnuFaultProjectBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.Vector;

public interface IOnuFaultHelper {
    ErrorCode queryOnuInterceptInfo(ClientInfoBean info, OnuFaultConditionBean searchCondition,
            IOnuFaultQueryCallBack callBack);

    ErrorCode queryOnuFaultInfo(ClientInfoBean info, OnuFaultConditionBean searchCondition,
            Vector<OnuFaultProjectBean> onuFaultProjectBeans);

    ErrorCode deleteOnuFaultInfo(ClientInfoBean info, Vector<Integer> ids);
}
