// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.onu;

import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.ConfigurationBean;
import com.welmerex.interfaces.bean.cm.DeauthorizeBean;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;
import java.util.Map;

import unmapi.globalservice.SynOnuNameTaskInfoIce;

public interface IOntBizHelper {
    ErrorCode unmManualSyncOnuList(ClientInfoBean clientInfoBean, int neId,
            ConfigErrorMessage errorMessage) throws Exception;

    ErrorCode unGrantOnt(ClientInfoBean clientInfoBean, int neId, List<OntBean> ontBeans, boolean isOnlyOnNM,
            ConfigErrorMessage errorMessage) throws Exception;

    ErrorCode getUnGrantOntList(ClientInfoBean clientInfoBean, List<Integer[]> list, int neId,
            List<OnuAuthorizeDetailBean> authorizeDetailBeans,
            ConfigErrorMessage errorMessage) throws Exception;

    ErrorCode getOntList(ClientInfoBean clientInfoBean, int neId, List<OnuAuthorizeDetailBean> lstONUDev,
            List<OnuAuthorizeDetailBean> lstONUNM, ConfigErrorMessage errorMessage) throws Exception;

    ErrorCode queryOnuDirectInfo(ClientInfoBean clientInfoBean, int flag, int objectId,
            OnuDirectBean directBean);

    ErrorCode syncOnuFromNmToDevice(ClientInfoBean clientInfoBean, int neId,
            ConfigErrorMessage errorMessage) throws Exception;

    ErrorCode syncOnuFromDeviceToNm(ClientInfoBean clientInfoBean, int neId,
            ConfigErrorMessage errorMessage) throws Exception;

    ErrorCode queryAbnormalOnu(ClientInfoBean clientInfoBean, AbnormalOnuQueryCondition quaryCondition,
            IQueryAbnormalOnuCallBack callBack) throws Exception;

    ErrorCode quaryOntInfo(ClientInfoBean clientInfoBean, OnuQuaryCondition quaryCondition,
            IOntResultCallBack callBack) throws Exception;

    ErrorCode manualAddOnt(ClientInfoBean clientInfoBean, int neId, List<OnuAuthorizeDetailBean> beans,
            boolean toDevice, ConfigErrorMessage errorMessage);

    ErrorCode getOntVlanIP(ClientInfoBean clientInfoBean, int[] onuIds, Map<Integer, String> map);

    ErrorCode batchQueryOnu(ClientInfoBean clientInfoBean, String queryCondition, int queryType,
            IOnuBatchQueryResultCallBack callBack) throws Exception;

    ErrorCode synONTNames(ClientInfoBean clientInfoBean, SynOnuNameTaskInfo taskInfo,
            ISynOntNameResultCallBack callBack);

    ErrorCode queryOnuDeauthorzeResult(ClientInfoBean info, int neId, List<Integer> onuList, int operatorId,
            List<DeauthorizeBean> deauthorizeBeans);

    ErrorCode synOnu(ClientInfoBean clientInfoBean, int[] neIds, ISynOnuResultCallBack callBack);

    SynOnuNameTaskInfo chanageIceToSynOnuNameTaskInfoBean(SynOnuNameTaskInfoIce ice);

    SynOnuNameTaskInfoIce changeBeanToSynOnuNameTaskInfoIce(SynOnuNameTaskInfo bean);

    ErrorCode queryServiceVisualizationData(OntBean ont, int vlanVersion, List<OLTSerivceData> oltDatas,
            ConfigurationBean vlanConfig, List<OnuServiceVisualizationData> resultList);

    ErrorCode queryOnuOnlineStatus(int neId, int onuId, List<OnuStateBean> stateBeans);

    ErrorCode queryUplinkPortStatus(OntBean ont, List<List<Integer>> objNos, Map<String, Integer> statusMap,
            ConfigErrorMessage errorMessage);

    ErrorCode queryLanPortStatus(OntBean ont, int configId, List<Integer> portNos, Map<Integer,
            Integer> statusMap, ConfigErrorMessage errorMessage);

    ErrorCode queryVoicePortStatus(OntBean ont, int configId, List<Integer> portNos, Map<Integer,
            Integer> statusMap, ConfigErrorMessage errorMessage);

    ErrorCode queryOnuLimitNumRules(List<OnuNumLimitRuleBean> beans);

    ErrorCode setOnuLimitNumRules(List<OnuNumLimitRuleBean> beans);

    ErrorCode getOnuNumOverrunInfo(List<AddedOnuAuthInfoBean> authInfo, List<PonOnuNumOverrunBean> result);

    ErrorCode getOnuOnlineInfo(OntBean bean, String[] onlineInfo);

    ErrorCode queryOnuDeviceInfo(Map<Integer, List<OnuDeviceInfoBean>> mapOnuDeviceInfo);
}
