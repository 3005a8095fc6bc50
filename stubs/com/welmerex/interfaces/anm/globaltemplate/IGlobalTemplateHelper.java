// Stand-in for the client's interface of the global template service, which no registry serves.
package com.welmerex.interfaces.anm.globaltemplate;

import com.google.protobuf.InvalidProtocolBufferException;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.NodeType;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.QueryException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public interface IGlobalTemplateHelper {
    ErrorCode getGlobalTemplate(ClientInfoBean clientInfoBean, GlobalTemplateQueryConditionBean condition, List<GlobalTemplateBean> globalTemplateBeans) throws UnsupportedEncodingException, InvalidProtocolBufferException, GlobalTemplateErrException;

    ErrorCode saveGlobalTemplate(ClientInfoBean clientInfoBean, List<GlobalTemplateBean> globalTemplateBeans, List<GlobalTemplateBean> resultGlobalTemplateBeans) throws InvalidProtocolBufferException, IOException, GlobalTemplateErrException;

    ErrorCode getQueryDeviceBindingInfo(ClientInfoBean clientInfoBean, DeviceBindingInfoQueryConditionBean condition, Map<Integer, int[]> bindMap) throws GlobalTemplateErrException;

    ErrorCode deleteGlobalTemplate(ClientInfoBean clientInfoBean, int[] moduleIds) throws GlobalTemplateErrException;

    void addGlobalTemplateListener(IGlobalTemplateListener globalTemplateListener);

    void removeGlobalTemplateListener(IGlobalTemplateListener globalTemplateListener);

    void addGlobalDeviceListener(IGlobalDeviceListener globalDeviceListener);

    void removeGlobalDeviceListener(IGlobalDeviceListener globalDeviceListener);

    boolean subscribeMessage(ClientInfoBean info, int iSingleMatchId);

    boolean subscribeDeviceMessage(ClientInfoBean info, int iSingleMatchId);

    boolean unSubscribeMessage(ClientInfoBean info);

    boolean unSubscribeDeviceMessage(ClientInfoBean info);

    int[] getCfgTemplateNotifySn(ClientInfoBean clientInfoBean) throws QueryException;

    ErrorCode bindTemplateToDevice(ClientInfoBean clientInfoBean, int[] templateIds, List<Integer> neIds) throws GlobalTemplateErrException;

    ErrorCode unBindTemplateToDevice(ClientInfoBean clientInfoBean, int[] templateIds, List<Integer> neIds) throws GlobalTemplateErrException;

    ErrorCode compareAndRestore(ClientInfoBean clientInfoBean, int templateId, List<Integer> neIds, ICompareTemplateCallBack callBack) throws GlobalTemplateErrException;

    ErrorCode removeBindingInfoInNM(ClientInfoBean clientInfoBean, int templateId, List<Integer> neIds) throws GlobalTemplateErrException;

    ErrorCode bindNMTemplateToDevice(ClientInfoBean clientInfoBean, int templateId, List<Integer> neIds) throws GlobalTemplateErrException;

    ErrorCode syncNMTemplateParamToDevice(ClientInfoBean clientInfoBean, int templateId, List<Integer> neIds) throws GlobalTemplateErrException;

    ErrorCode getGlobalConfig(ClientInfoBean clientInfoBean, GlobalTemplateQueryConditionBean condition, List<GlobalTemplateBean> globalTemplateBeans) throws UnsupportedEncodingException, InvalidProtocolBufferException, GlobalTemplateErrException;

    ErrorCode saveGlobalConfig(ClientInfoBean clientInfoBean, List<GlobalTemplateBean> globalTemplateBeans, List<GlobalTemplateBean> resultGlobalTemplateBeans) throws InvalidProtocolBufferException, IOException, GlobalTemplateErrException;

    ErrorCode deleteGlobalConfig(ClientInfoBean clientInfoBean, int[] moduleIds) throws GlobalTemplateErrException;

    ErrorCode bindConfigToDevice(ClientInfoBean clientInfoBean, int templateId, Map<NodeType, List<BindingPortBean>> selectedBindBeanMap) throws GlobalTemplateErrException;

    ErrorCode bindTemplateToPort(ClientInfoBean clientInfoBean, int templateId, Map<NodeType, List<BindingPortBean>> selectedBindBeanMap) throws GlobalTemplateErrException;
}
