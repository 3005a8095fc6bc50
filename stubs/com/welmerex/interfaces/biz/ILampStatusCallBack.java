// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.biz;

import com.welmerex.interfaces.bean.cm.LampBean;

import java.util.List;
import java.util.Map;

public interface ILampStatusCallBack {
    void onUpdateLampStatus(int status, int boardId, List<LampBean> boardLampStatusList,
            Map<Integer, List<LampBean>> portLampStatusMap);
}
