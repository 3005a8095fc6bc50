// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.common.data.task;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.FtpBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.biz.IOltUpgradeCallBack;

public interface ITaskAdapteHelper {
    ErrorCode getOltUpgradeFileInfo(ClientInfoBean stClientInfoBean, FtpBean ftpBean, String fileName, IOltUpgradeCallBack stOltUpgradeCallBack);
}
