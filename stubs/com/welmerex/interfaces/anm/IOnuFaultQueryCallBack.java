// Stand-in for the client's receiver of an ONU fault pull call, which no registry serves.
package com.welmerex.interfaces.anm;

import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.onufault.OnuFaultProjectBean;

public interface IOnuFaultQueryCallBack {
    void setPullCallable(IPullCallable pullCallable);

    void onReceiveOnuFaults(OnuFaultProjectBean[] faults, String id);

    void onPullCallEnd(ErrorCode errorCode, String extInfo);

    void onRemoveKeyMsg(long key);

    void onTopicRemoved();
}
