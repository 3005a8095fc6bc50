// Stand-in for the client's pull-call callback of the ONU sync, which no registry serves.
package com.welmerex.interfaces.anm.onu;

import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.bean.ErrorCode;

public interface ISynOnuResultCallBack {
    void setPullCallable(IPullCallable pullCallable);

    void onReceiveDatas(SyncResultBean result);

    void onPullCallEnd(ErrorCode errorCode, String extInfo);

    void onRemoveKeyMsg(long key);

    void onTopicRemoved();
}
