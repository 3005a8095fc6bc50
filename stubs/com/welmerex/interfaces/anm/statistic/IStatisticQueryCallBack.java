// Stand-in for the client's receiver of a statistic pull call, which no registry serves.
package com.welmerex.interfaces.anm.statistic;

import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.bean.ErrorCode;

import java.util.List;

public interface IStatisticQueryCallBack {
    void setPullCallable(IPullCallable pullCallable);

    void onReceiveDatas(List<StstisticResultBean> resultBeans);

    void onPullCallEnd(ErrorCode errorCode, String extInfo);

    void onRemoveKeyMsg(long key);

    void onTopicRemoved();
}
