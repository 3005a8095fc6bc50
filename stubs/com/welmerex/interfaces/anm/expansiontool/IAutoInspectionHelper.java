// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;

public interface IAutoInspectionHelper {
    ErrorCode getAutoInspectionTask(List<Integer> taskIdList, List<AutoInspectionTaskBean> beanList) throws Exception;

    ErrorCode addAutoInspectionTask(ClientInfoBean clientInfoBean, List<AutoInspectionTaskBean> beanList) throws Exception;

    ErrorCode startTaskInspectionTask(ClientInfoBean clientInfoBean, List<Integer> taskIdList) throws Exception;

    ErrorCode stopTaskInspectionTask(ClientInfoBean clientInfoBean, List<Integer> taskIdList) throws Exception;

    ErrorCode enableInspectionTask(ClientInfoBean clientInfoBean, List<AutoInspectionTaskBean> beanList,
            boolean enable) throws Exception;

    ErrorCode deleteAutoInspectionTask(ClientInfoBean clientInfoBean, List<Integer> taskIdList) throws Exception;

    ErrorCode modifyAutoInspectionTask(ClientInfoBean clientInfoBean, List<AutoInspectionTaskBean> beanList)
            throws Exception;

    ErrorCode getCurrentAutoInspectionTaskState(List<CurrentTaskStateBean> beanList) throws Exception;

    ErrorCode getAutoInspectionTaskResult(int taskId, List<InspectionTaskResultBean> beanList) throws Exception;

    ErrorCode downloadInspectionTaskResult(ClientInfoBean clientInfoBean, String fileName, int taskId,
            List<byte[]> bs) throws Exception;

    ErrorCode deleteAutoInspectionTaskResult(ClientInfoBean clientInfoBean, List<String> resultNameList,
            Integer taskId) throws Exception;

    ErrorCode deleteAllAutoInspectionTaskResult(ClientInfoBean clientInfoBean, Integer taskId) throws Exception;

    ErrorCode queryTaskDetailsResult(ClientInfoBean clientInfoBean, int taskId, int executeIndex,
            CheckResultBean checkResultBean);

    ErrorCode deleteReport(ClientInfoBean clientInfoBean, int taskId, int executeIndex);

    ErrorCode exportReport(ClientInfoBean clientInfoBean, int taskId, int executeIndex,
            InspectionTaskParaBean inspectionTaskBean);
}
