// Stand-in for the client's pull-call callback of a page, which no registry serves.
package com.welmerex.interfaces.anm;

import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.bean.ErrorCode;

public interface IPageBizPullCallBack {
    /** The handle on the running pull call, given before the call is issued. */
    void setPullCallable(IPullCallable pullCallable);

    void onReceive(Object[] beans);

    void onPullCallEnd(ErrorCode errorCode, String extInfo);

    void onRemoveKeyMsg(long key);

    void onTopicRemoved();
}
