// Stand-in for the client's pull-call callback of an ONU config migration, which no registry serves.
package com.welmerex.interfaces.anm.onu;

import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.anm.northinterface.CmdAllResultBean;
import com.welmerex.interfaces.bean.ErrorCode;

import java.util.List;

public interface IOnuConfigMigrateCallBack {
    /** The handle on the running pull call, given before the call is issued. */
    void setPullCallable(IPullCallable pullCallable);

    void onReceiveDatas(List<CmdAllResultBean> datas);

    void onPullCallEnd(ErrorCode errorCode, String extInfo);

    void onRemoveKeyMsg(long key);

    void onTopicRemoved();
}
