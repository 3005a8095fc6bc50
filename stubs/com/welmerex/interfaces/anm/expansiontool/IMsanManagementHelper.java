// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

import com.welmerex.common.data.task.TaskQueryConditionBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.task.IReportCallBack;

public interface IMsanManagementHelper {
    ErrorCode getStatusTestTaskResult(ClientInfoBean clientInfo, TaskQueryConditionBean condition,
            IReportCallBack reportCallBack);
}
