// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.am;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;

public interface IProjectAlarmShieldHelper {
    ErrorCode getLoadProjectAlarmShield(ClientInfoBean clientInfoBean, List<AlarmProjectShieldBean> projectAlarmShieldList);

    ErrorCode saveProjectAlarmShield(ClientInfoBean clientInfoBean, List<AlarmProjectShieldBean> projectAlarmShieldList);

    ErrorCode deleteProjectAlarmShield(ClientInfoBean clientInfoBean, List<Integer> id);
}
