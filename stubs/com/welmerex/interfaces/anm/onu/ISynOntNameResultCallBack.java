// Stand-in for the client's pull-call callback of the ONU name sync, which no registry serves.
package com.welmerex.interfaces.anm.onu;

import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.bean.ErrorCode;

public interface ISynOntNameResultCallBack {
    void setPullCallable(IPullCallable pullCallable);

    void onReceiveDatas(OnuNameResult result);

    void onPullCallEnd(ErrorCode errorCode, String extInfo);

    void onRemoveKeyMsg(long key);

    void onTopicRemoved();
}
