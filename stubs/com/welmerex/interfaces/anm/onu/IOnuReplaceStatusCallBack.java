// Stand-in for the client's pull-call callback of a device write, which no registry serves.
package com.welmerex.interfaces.anm.onu;

import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.bean.ErrorCode;

public interface IOnuReplaceStatusCallBack {
    /** The handle on the running pull call, given before the call is issued. */
    void setPullCallable(IPullCallable pullCallable);

    void onReceiveDatas(int subType, String data);

    void onPullCallEnd(ErrorCode errorCode, String extInfo);

    void onRemoveKeyMsg(long key);

    void onTopicRemoved();
}
