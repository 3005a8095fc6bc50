// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.biz;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.LampBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;
import java.util.Map;

public abstract class ILampStatusHelper {
    public abstract void addLampStatusListener(ILampStatusCallBack listener, ClientInfoBean info, BoardBean board);

    public abstract void removeLampStatusListener(ILampStatusCallBack listener);

    public abstract void addNeLampStatusListener(INeLampStatusCallBack listener, ClientInfoBean info, int neId);

    public abstract void removeNeLampStatusListener(INeLampStatusCallBack listener);

    public abstract void clearNeLampStatusListeners();

    public abstract ErrorCode queryLampStatus(ClientInfoBean info, BoardBean board, List<LampBean> boardLampStatusList,
            Map<Integer, List<LampBean>> portLampStatusMap, ConfigErrorMessage errorMessage);

    public abstract ErrorCode queryBoardsLampStatus(ClientInfoBean info, int neId,
            Map<Integer, List<LampBean>> boardLampStatusList,
            Map<Integer, Map<Integer, List<LampBean>>> portLampStatusMap, ConfigErrorMessage errorMessage);
}
