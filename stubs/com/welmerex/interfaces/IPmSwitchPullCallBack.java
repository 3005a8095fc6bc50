// Stand-in for the client's receiver of a PM switch pull call, which no registry serves.
package com.welmerex.interfaces;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.pm.PmSwitchObjectBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IPmSwitchPullCallBack {
    void setPullCallable(IPullCallable pullCallable);

    void onReceiveGetMsgs(Map<Integer, List<PmSwitchObjectBean>> asked, HashMap<Integer, PmSwitchObjectBean> configs,
            String topic);

    void onReceiveConfigMsgs(Map<Integer, List<PmSwitchObjectBean>> asked,
            HashMap<Integer, PmSwitchObjectBean> configs, String topic);

    void onPullCallEnd(ErrorCode errorCode, String extInfo);

    void onRemoveKeyMsg(long key);

    void onTopicRemoved();
}
