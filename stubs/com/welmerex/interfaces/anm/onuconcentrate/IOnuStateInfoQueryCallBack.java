// Stand-in for the client's callback interface, which no registry serves.
package com.welmerex.interfaces.anm.onuconcentrate;

import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.bean.ErrorCode;

import java.util.List;

public interface IOnuStateInfoQueryCallBack {
    void setPullCallable(IPullCallable pullCallable);

    void onReceive(List<OnuUnitBaseInfoBean> onuInfos);

    void onRemoveKeyMsg(long key);

    void onPullCallEnd(ErrorCode errorCode, String extInfo);

    void onTopicRemoved();
}
