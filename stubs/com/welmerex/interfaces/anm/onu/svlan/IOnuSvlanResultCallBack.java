// Stand-in for the client's callback interface, which no registry serves: the results of an SVLAN sync or modification.
package com.welmerex.interfaces.anm.onu.svlan;

import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.bean.ErrorCode;

import java.util.List;

public interface IOnuSvlanResultCallBack {
    void setPullCallable(IPullCallable pullCallable);

    /** A batch of ONU results, with the whole percentage of results received so far. */
    void dataReceived(List<OnuSvlanInfo> results, int progress);

    void onPullCallEnd(ErrorCode errorCode, String extInfo);

    /** The end of a pull call that reported an error item. */
    void onPullCallEnd(SvlanConfigError error, String extInfo);

    void onRemoveKeyMsg(long key);

    void onTopicRemoved();
}
