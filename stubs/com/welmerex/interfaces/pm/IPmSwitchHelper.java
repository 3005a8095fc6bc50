// Stand-in for the client's interface of the PM switch configuration service, which no registry serves.
package com.welmerex.interfaces.pm;

import com.welmerex.interfaces.IPmSwitchPullCallBack;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.pm.PmSwitchObjectBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;
import java.util.Map;

public interface IPmSwitchHelper {
    ErrorCode getPmSwitchConfigPullCall(ClientInfoBean infoBean, Map<Integer, List<PmSwitchObjectBean>> pmObjects,
            Map<Integer, List<PmSwitchObjectBean>> result, IPmSwitchPullCallBack callBack);

    ErrorCode modifyPmSwitchConfigPullCall(ClientInfoBean infoBean,
            Map<Integer, List<PmSwitchObjectBean>> pmObjectConfigs, Map<Integer, List<PmSwitchObjectBean>> result,
            IPmSwitchPullCallBack callBack);
}
