// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.common.data.boardsyn;

import com.welmerex.interfaces.bean.ErrorCode;

public interface IPhyDeviceConfigCallBack {
    /** A report of the pull call (endErrorCode null), or its end (bean null). */
    void onRecievePhyConfigInfo(PhyConfigInfoBean phyConfigInfoBean, ErrorCode endErrorCode, String msgTopicName,
            int netwokType);
}
