// Stand-in for the client's pull-call callback of the port query, which no registry serves.
package com.welmerex.interfaces.anm.onu;

import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.PortPropertyBean;

import java.util.Vector;

public interface IPortResultCallBack {
    void setPullCallable(IPullCallable pullCallable);

    void onReceiveDatas(Vector<PortPropertyBean> beans);

    void onPullCallEnd(ErrorCode errorCode, String extInfo);

    void onRemoveKeyMsg(long key);

    void onTopicRemoved();
}
