// Stand-in for the client's callback of the ONU relation pull call, which no registry serves.
package com.welmerex.interfaces.anm.onu;

import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.bean.ErrorCode;

import java.util.Vector;

public interface IHandInHandTopoCallback {
    void setPullCallable(IPullCallable pullCallable);

    /** The related ONU ids: source then destination of each relation. */
    void dataReceived(Vector<Integer> ontIds);

    void onPullCallEnd(ErrorCode errorCode, String extInfo);

    void onRemoveKeyMsg(long key);

    void onTopicRemoved();
}
