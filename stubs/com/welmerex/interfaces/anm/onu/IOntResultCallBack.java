// Stand-in for the client's pull-call callback of the dynamic ONU query, which no registry serves.
package com.welmerex.interfaces.anm.onu;

import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.bean.ErrorCode;

public interface IOntResultCallBack {
    void setPullCallable(IPullCallable pullCallable);

    void onReceiveDatas(java.util.Vector<com.welmerex.interfaces.bean.cm.ont.OntBean> beans);

    void onPullCallEnd(ErrorCode errorCode, String extInfo);

    void onRemoveKeyMsg(long key);

    void onTopicRemoved();
}
