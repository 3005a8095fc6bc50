// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.log.AlarmListBean;
import com.welmerex.interfaces.bean.log.AlarmListSearchConditionBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.Vector;

public interface IAlarmListDataHelper {
    ErrorCode getAlarmListDataVec(ClientInfoBean bean, AlarmListSearchConditionBean searchCondition, Vector<AlarmListBean> vecData);
}
