// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.onu;

import com.welmerex.interfaces.anm.statistic.IStatisticQueryCallBack;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.QuaryMduPhoneNumCondition;
import com.welmerex.interfaces.bean.cm.QuarySerialNumCondition;
import com.welmerex.interfaces.bean.cm.SerialNumberBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public interface IQueryMduPhoneNumHelper {
    ErrorCode quaryMduPhoneNum(QuaryMduPhoneNumCondition quaryCondition, Vector<MduPhoneNumBean> mduPhoneNumBeans)
            throws Exception;

    ErrorCode quarySerialNumber(QuarySerialNumCondition quarySerialNumCondition,
            Vector<SerialNumberBean> serialNumberBeans) throws Exception;

    ErrorCode synDeviceVersion(ClientInfoBean info, List<Integer> neIds, IStatisticQueryCallBack callBack);

    ErrorCode getNeInterceptSwitchConfig(ClientInfoBean info, Vector<HybridInterceptSwitchBean> beans);

    ErrorCode saveNeInterceptSwitchConfig(ClientInfoBean info, Map<Integer, Boolean> neSwitchMap,
            Map<Integer, HybridInterceptSwitchBean> neMap, Vector<HybridInterceptSwitchBean> beans);
}
