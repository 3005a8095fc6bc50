// Stand-in for the client's callback of the OLT upgrade file info pull call, which no registry serves.
package com.welmerex.interfaces.biz;

import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.wholepackageupgrade.UpgradeZipFileInfoBean;

public interface IOltUpgradeCallBack {
    void setPullCallable(IPullCallable pullCallable);

    void onReceiveDatas(UpgradeZipFileInfoBean fileInfo);

    void onPullCallEnd(ErrorCode errorCode, String extInfo);

    void onRemoveKeyMsg(long key);

    void onTopicRemoved();
}
