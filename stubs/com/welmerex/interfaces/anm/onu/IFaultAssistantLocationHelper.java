// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.onu;

import com.google.common.collect.Range;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.NodeDataBean;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public interface IFaultAssistantLocationHelper {
    ErrorCode queryTemplate(List<FaultDetectionTemplate> templates, int[] templateIds);

    ErrorCode addTemplate(Vector<FaultDetectionTemplate> vecFaultDetectionTemplates);

    ErrorCode modifyTemplate(Vector<FaultDetectionTemplate> vecFaultDetectionTemplates);

    ErrorCode deleteTemplate(int templateId);

    boolean subscribeTemplateMessage(ClientInfoBean infoBean, int iSingleMatchId);

    boolean unSubscribeTemplateMessage();

    boolean addFaultDetectionMsgListener(IFaultDetectionMsgListener listener);

    boolean removeFaultDetectionMsgListener(IFaultDetectionMsgListener listener);

    ErrorCode executeFaultDetection(OntBean ont, FaultDetectionTemplate template,
            Map<FaultDetectionItemIDEnum, Vector<FaultDetectionParam>> paramMap, IFaultDetectionCallback callBack);

    ErrorCode stopExecuteFaultDetection(ClientInfoBean clientInfoBean, int onuId);

    List<ErrorCode> getDefaultOptModuleParaInfo(OntBean ont, int boardType, List<ConfigErrorMessage> errorMessages,
            Map<Integer, Range<Double>> paramRange);

    Map<Integer, Range<Double>> getDefaultOptModuleParaInfo(OntBean ont, int boardType);

    ErrorCode getDefaultUpAndDownStreamRate(OntBean ont, ConfigErrorMessage errorMessage, Map<FaultDetectionItemIDEnum, Double> paramMap);

    NodeDataBean getOptModuleInfo(BusinessBean businessBean, ErrorCode errorCode, ConfigErrorMessage errorMessage, int index, int... objNos);

    ErrorCode getOnuVersionInfo(OntBean ont, Map<Integer, String> onuVersionInfoMap, ConfigErrorMessage message);

    List<FaultDetectionItemIDEnum> getCombinedItem(FaultDetectionTemplate template, boolean isIptv);
}
