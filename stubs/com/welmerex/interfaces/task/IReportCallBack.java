// Stand-in for the client's receiver of a pull call's task results, which no registry serves.
package com.welmerex.interfaces.task;

import com.welmerex.common.data.task.TaskResultBean;
import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.bean.ErrorCode;

import java.util.List;

public interface IReportCallBack {
    void setPullCallable(IPullCallable pullCallable);

    /** The client's bean for a result's extend information. */
    Object getExtendsBeanFromIce(TaskResultBean resultBean, byte[] extendInfo);

    void onUpdate(List<TaskResultBean> results, String pullCallTopic);

    void onRemoveKeyMsg(long key);

    void onPullCallEnd(ErrorCode errorCode, String extInfo);

    void onTopicRemoved();
}
