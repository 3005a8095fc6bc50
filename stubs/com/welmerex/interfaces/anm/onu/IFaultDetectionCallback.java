// Stand-in for the client's callback of the fault detection pull call, which no registry serves.
package com.welmerex.interfaces.anm.onu;

import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.bean.ErrorCode;

public interface IFaultDetectionCallback {
    void setPullCallable(IPullCallable pullCallable);

    void dataReceived(boolean isAllSuccess, FaultDetectionStageResult stageResult);

    void onPullCallEnd(ErrorCode errorCode, String extInfo);

    void onRemoveKeyMsg(long key);

    void onTopicRemoved();
}
