// Stand-in for the client's pull-call callback of the ONT batch query, which no registry serves.
package com.welmerex.interfaces.am.onu;

import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.bean.ErrorCode;

import java.util.Vector;

public interface IOntBatchQueryCallBack {
    void setPullCallable(IPullCallable pullCallable);

    void onReceiveDatas(Vector<OntBatchQueryBean> beans);

    void onPullCallEnd(ErrorCode errorCode, String extInfo);

    void onRemoveKeyMsg(long key);

    void onTopicRemoved();
}
