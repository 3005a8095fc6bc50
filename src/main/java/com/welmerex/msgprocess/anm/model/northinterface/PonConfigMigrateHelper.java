/*
 * Converts PON and ONU transfer requests into Ice structures, sends them to remote services
 * through one shared RpcTransHelper, and copies the replies back into beans and collections the
 * caller supplies. Every remote call takes its context map from the ClientInfoBean and returns its
 * result as an ErrorCode, so callers read both the returned code and the objects they passed in.
 * ONU config migration is the one streaming call: a pull-call processor decodes result batches and
 * forwards them to a callback. Progress, check and config-result replies are turned into display
 * names from the class's resource bundle, with error texts built by getErrorMsg.
 */
package com.welmerex.msgprocess.anm.model.northinterface;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.common.data.ErrorCodeAdapter;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.MiscUtils;
import com.welmerex.interfaces.anm.northinterface.CmdAllResultBean;
import com.welmerex.interfaces.anm.northinterface.IPonConfigMigrateHelper;
import com.welmerex.interfaces.anm.northinterface.ObjectGoalBean;
import com.welmerex.interfaces.anm.northinterface.OnuConfigMigrateBean;
import com.welmerex.interfaces.anm.northinterface.OnuConfigResultInfoBean;
import com.welmerex.interfaces.anm.northinterface.PonConfigMigrateExecResultBean;
import com.welmerex.interfaces.anm.northinterface.PonConfigMigrateReqBean;
import com.welmerex.interfaces.anm.northinterface.PonTransStatusBean;
import com.welmerex.interfaces.anm.northinterface.PonTransferCheckBean;
import com.welmerex.interfaces.anm.northinterface.PonTransferReqBean;
import com.welmerex.interfaces.anm.northinterface.TransferOnuConfigResultBean;
import com.welmerex.interfaces.anm.onu.IOnuConfigMigrateCallBack;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.biz.IBusinessErrorCodeHelper;
import com.welmerex.interfaces.core.OntConfigBean;
import com.welmerex.msgprocess.adapters.CommonEntityAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.welmerex.msgprocess.anm.adapters.CfgSyncEntityAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;
import unmapi.extendmodule.AdditionalInfo;
import unmapi.extendmodule.AdditionalInfoHolder;
import unmapi.extendmodule.ObjectGoalIce;
import unmapi.extendmodule.OnuConfigResultInfoIce;
import unmapi.extendmodule.OnuServiceConfigIce;
import unmapi.extendmodule.PonProgressDetailType;
import unmapi.extendmodule.PonProgressType;
import unmapi.extendmodule.PonTransStatus;
import unmapi.extendmodule.PonTransfer;
import unmapi.extendmodule.PonTransferCheckIce;
import unmapi.extendmodule.PonTransferCheckInfoIce;
import unmapi.extendmodule.PonTransferHolder;
import unmapi.extendmodule.PonTransferOnuConfigIce;
import unmapi.extendmodule.PonTransferSubCheckIce;
import unmapi.extendmodule.SeqPonTransStatusHolder;
import unmapi.extendmodule.SeqPonTransferCheckInfoHolder;
import unmapi.extendmodule.TransferOnuConfigResultIce;
import unmapi.extendmodule.TransferOnuConfigResultIceHolder;
import unmapi.globalservice.CmdAllResult;
import unmapi.globalservice.OnuCfgTransIce;
import unmapi.globalservice.vecAllResultIceHolder;

public class PonConfigMigrateHelper implements IPonConfigMigrateHelper {

    /**
     * Built once in the constructor and used for every remote call on this instance, including the
     * nested check query inside queryPonTransferProgress.
     */
    private RpcTransHelper helper;
    /**
     * Localized labels for progress steps, sub-steps, checks and config types; only the four label
     * methods at the end of the class read it.
     */
    private ResourceBundle bundle = NbBundle.getBundle(PonConfigMigrateHelper.class);
    
    public PonConfigMigrateHelper() {
        helper = new RpcTransHelper(true);
    }
        
    @Override
    public ErrorCode execPonConfigMigrate(ClientInfoBean clientInfoBean, PonConfigMigrateReqBean ponConfigMigrateReqBean,
            int nMaxOnuService, List<Integer> listOnuSerivceBWMod) {

        ErrorCodeIce ret = new ErrorCodeIce();
        return UserEntityAdapter.getErrorCodeFromIce(ret);
    }

    @Override
    public ErrorCode queryPonConfigMigrateProgress(ClientInfoBean clientInfoBean, int taskId, PonConfigMigrateExecResultBean execResultBean, PonConfigMigrateReqBean ponConfigMigrateReqBean) {
        
        return UserEntityAdapter.getErrorCodeFromIce(new ErrorCodeIce());
    }

    /**
     * Sends the old and new ONU ids on the given OLT as one pull call, and returns only the code
     * of starting that call; the migration results arrive later through reportCallBack. The
     * callback gets the processor's callable before the call is made, and receiving starts only
     * after the call returns.
     */
    public ErrorCode execOnuConfigMigrate(ClientInfoBean clientInfoBean, OnuConfigMigrateBean onuConfigMigrateBean, IOnuConfigMigrateCallBack reportCallBack) {
        OperationInfoIce stOperation = UserEntityAdapter.getIceOperationInfo(clientInfoBean);
        
        OnuCfgTransIce reqParam = new OnuCfgTransIce();
        reqParam.iNeID = onuConfigMigrateBean.getOltId();
        reqParam.iOnuIDOld = onuConfigMigrateBean.getSourceOnuId();
        reqParam.iOnuIDNew = onuConfigMigrateBean.getHostOnuId();
        
        // The NE id goes into the processor so that every decoded result can be given that NE for
        // error parsing.
        PullCallProcessorBase processor = createPullCallProcessorBase(clientInfoBean, reportCallBack, reqParam.iNeID);
        reportCallBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));
        
        ErrorCodeIce ret = helper.pullCall("unmglobalservice", "", "RpcOnuCfgTransPullCall",
                UserEntityAdapter.getRpcContextMap(clientInfoBean), processor, 
                stOperation, reqParam, 0, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        // Receiving starts whatever code the pull call returned.
        processor.startRecvResult();
        return UserEntityAdapter.getErrorCodeFromIce(ret);
    }

    /**
     * Sends a single DoPonTransfer request built from the request bean, together with an
     * AdditionalInfo carrying the NGN-index flag, the restart flag and the operator taken from the
     * client info. No output holder is read, so the returned code is the whole result. As in every
     * call in this class, the unused argument slots are filled with 0 and IIntPaddingHolder.VALUE.
     */
    @Override
    public ErrorCode doPonTransfer(ClientInfoBean clientInfoBean, PonTransferReqBean ponTransferReqBean) {
        Map<String, String> pContext = UserEntityAdapter.getRpcContextMap(clientInfoBean);
        PonTransferHolder inParamHolder1 = new PonTransferHolder();
        PonTransfer seqPonTransfer = changeReqBeanToIce(ponTransferReqBean);
        inParamHolder1.value = seqPonTransfer;
        AdditionalInfoHolder inParamHolder2 = new AdditionalInfoHolder();
        AdditionalInfo addInfo = new AdditionalInfo();
        addInfo.bNgnIndex = ponTransferReqBean.isIsNgn();
        addInfo.bRestart = ponTransferReqBean.isIsRestart();
        addInfo.stOperatorInfor = CfgSyncEntityAdapter.getIceOperatorInfo(clientInfoBean);
        inParamHolder2.value = addInfo;
        ErrorCodeIce errorCode = helper.callWithContext("unmextendservicecfgserver", 
                    "", "DoPonTransfer", pContext, inParamHolder1, inParamHolder2,
                    0, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        return UserEntityAdapter.getErrorCodeFromIce(errorCode);
    }

    /*
     * Adds false to isContinueQueryList when the client need not query again,
     * such as: 1.a check or step failed 2.one of PonProgressType is PONPROGRESSTYPE_FINISHED
     */
    @Override
    public ErrorCode queryPonTransferProgress(ClientInfoBean clientInfoBean, Map<PonTransStatusBean, 
                                              List<PonTransStatusBean>> ponTransProgressMap, PonTransferReqBean ponTransferReqBean, List<Boolean> isContinueQueryList, List<Boolean> checkStateList) {
        // One QueryPonTransferProgress call fills two outputs: a sequence of transfer statuses and
        // the transfer being run. Each status that passes the filters becomes a summary bean,
        // which is a key of ponTransProgressMap, with a list of detail beans as its value. The
        // transfer is then copied back into ponTransferReqBean. isContinueQueryList may get
        // several false entries in one call, and checkStateList gets one true for each status
        // whose check infos were read.
        Map<String, String> pContext = UserEntityAdapter.getRpcContextMap(clientInfoBean);
        SeqPonTransStatusHolder outParamHolder1 = new SeqPonTransStatusHolder();
        PonTransferHolder outParamHolder2 = new PonTransferHolder();
        ErrorCodeIce errorCode = helper.callWithContext("unmextendservicecfgserver", 
                "", "QueryPonTransferProgress", pContext, 0, 0,
                0, outParamHolder1, outParamHolder2, IIntPaddingHolder.VALUE);

        // The call's error code is not tested before the outputs are read; only a null sequence
        // ends the method early.
        PonTransStatus[] seqPonTransStatus = outParamHolder1.value;
        // Without a sequence, the map, both lists and ponTransferReqBean are left untouched.
        if (seqPonTransStatus == null) {
            return UserEntityAdapter.getErrorCodeFromIce(errorCode);
        }
        int length = seqPonTransStatus.length;
        for (int i = 0; i < length; i++) {
            PonTransStatus ponTransStatus = seqPonTransStatus[i];
            PonTransStatusBean ponTransStatusBean = new PonTransStatusBean();
            List<PonTransStatusBean> deatilBeans = new ArrayList<PonTransStatusBean>();
            Map<PonProgressType, PonProgressDetailType> pairPonProgressMap = ponTransStatus.m_pairPonProgress;
            // A status whose progress map has a CHECKCONFIG key but no CHECK_COMPLETED value
            // anywhere among its values is dropped with nothing added to any list. For example,
            // {CHECKCONFIG -> some other sub-progress} yields no entry at all.
            if (pairPonProgressMap.containsKey(PonProgressType.PONPROGRESSTYPE_CHECKCONFIG) 
                    && !pairPonProgressMap.containsValue(PonProgressDetailType.EN_PONSUBPROGRESS_CHECK_COMPLETED)){
                continue;
            }
            // A FINISHED key anywhere in the map stops further queries, and that status gets no
            // bean in the result map.
            if (pairPonProgressMap.containsKey(PonProgressType.PONPROGRESSTYPE_FINISHED)){
                isContinueQueryList.add(false);
                continue;
            }
            // This ends up as the label of the last progress entry processed, in the map's
            // iteration order.
            String curShowName = "";
            for (Map.Entry<PonProgressType, PonProgressDetailType> entry : pairPonProgressMap.entrySet()) {
                // This branch is reached only when the map also holds CHECK_COMPLETED, because of
                // the filter above.
                if (entry.getKey().equals(PonProgressType.PONPROGRESSTYPE_CHECKCONFIG)) {
                    // The error text comes from the status's own type, code and detail, so it is
                    // the same for every entry of this status.
                    String errorMsg = getErrorMsg( ponTransStatus.m_stObjectGoal.m_iNEID, ponTransStatus.m_iType, ponTransStatus.m_iCode, ponTransStatus.strDetail);
                    // With no error, the check infos are not queried, and this continue also skips
                    // the summary and detail handling below for this entry.
                    if (MiscUtils.isNullOrEmpty(errorMsg)) {
                        curShowName = getPonProgressType(entry.getKey());
                        continue;
                    }
                    // A second remote call fetches the check results. This happens once for each
                    // failing CHECKCONFIG entry, so several statuses can trigger several queries.
                    SeqPonTransferCheckInfoHolder outParamHolder = new SeqPonTransferCheckInfoHolder();
                    ErrorCodeIce check = helper.callWithContext("unmextendservicecfgserver", 
                                "", "QueryPonTransferCheck", pContext, 0, 0,
                                0, outParamHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
                    PonTransferCheckInfoIce[] infoIces = outParamHolder.value;
                    // A failed check query ends the whole method with that code, even if earlier
                    // statuses have already been put into ponTransProgressMap.
                    if (!ErrorCodeUtil.isSuccess(UserEntityAdapter.getErrorCodeFromIce(check))) {
                        return UserEntityAdapter.getErrorCodeFromIce(check);
                    }
                    if (infoIces == null) {
                        curShowName = getPonProgressType(entry.getKey());
                        continue;
                    }
                    // Marks that check details were read for this status; the list grows by one
                    // for each such status.
                    checkStateList.add(true);
                    int infoLength = infoIces.length;
                    for (int j = 0; j < infoLength; j++) {
                        PonTransStatusBean check_ponTransStatusBean = new PonTransStatusBean();
                        PonTransferCheckInfoIce infoIce = infoIces[j];
                        String check_errorMsg = getErrorMsg( infoIce.m_stObjectGoal.m_iNEID, infoIce.m_iType, infoIce.m_iCode, infoIce.m_strDetail);
                        String detail = "";
                        // Each pass overwrites detail, so only the label of the last check in the
                        // map's iteration order is kept.
                        for (Map.Entry<PonTransferCheckIce, PonTransferSubCheckIce> detailEntry : infoIce.m_PonTransferCheck.entrySet()) {
                            detail = getPonCheckType(detailEntry.getKey());
                        }
                        // A failed check stops further queries and is shown as "label:message".
                        if (!MiscUtils.isNullOrEmpty(check_errorMsg)) {
                            isContinueQueryList.add(false);
                            detail += (":" + check_errorMsg);
                        }
                        boolean detailState = MiscUtils.isNullOrEmpty(check_errorMsg);
                        // Check detail beans are always marked as already done; success means
                        // getErrorMsg returned an empty text.
                        check_ponTransStatusBean.setIsAlready(true);
                        check_ponTransStatusBean.setIsSuccess(detailState);
                        check_ponTransStatusBean.setShowName(detail);
                        deatilBeans.add(check_ponTransStatusBean);
                    }
                }
                // The CHECKCONFIG branch above has no continue at its end, so a CHECKCONFIG entry
                // also runs through this handling. Its CHECK_COMPLETED value is not in
                // getPonProgressDetailType's switch, so it gives "" and isDetail is false for it.
                boolean isDetail = !MiscUtils.isNullOrEmpty(getPonProgressDetailType(entry.getValue()));
                curShowName = getPonProgressType(entry.getKey());
                String errMsg = getErrorMsg(ponTransStatus.m_stObjectGoal.m_iNEID, ponTransStatus.m_iType, ponTransStatus.m_iCode, ponTransStatus.strDetail);
                // A status-level error is put on the summary bean only when the entry has no
                // sub-progress label. For example, "checkConfig" becomes "checkConfig:message" and
                // the summary is marked as failed.
                if (!MiscUtils.isNullOrEmpty(errMsg) && !isDetail) {
                    isContinueQueryList.add(false);
                    ponTransStatusBean.setIsSuccess(false);
                    curShowName += (":" + errMsg);
                }
                // When there is a sub-progress label, the error goes on a separate detail bean
                // instead, and the summary bean's success flag is not set here.
                if (isDetail) {
                    PonTransStatusBean detailBean = new PonTransStatusBean();
                    String name = getPonProgressDetailType(entry.getValue());
                    if (!MiscUtils.isNullOrEmpty(errMsg)) {
                        isContinueQueryList.add(false);
                        detailBean.setIsSuccess(false);
                        name += (":" + errMsg);
                    }
                    detailBean.setShowName(name);
                    // Detail beans share the status's already flag.
                    detailBean.setIsAlready(ponTransStatus.m_bAlready);
                    deatilBeans.add(detailBean);
                }
            }
            ponTransStatusBean.setShowName(curShowName);
            ponTransStatusBean.setIsAlready(ponTransStatus.m_bAlready);
            ponTransStatusBean.setRate(ponTransStatus.m_iRate);
            ponTransStatusBean.setErrorCode(ponTransStatus.m_iCode);
            ponTransStatusBean.setErrorType(ponTransStatus.m_iType);
            ponTransStatusBean.setDetail(ponTransStatus.strDetail);
            ObjectGoalBean objectGoalBean = new ObjectGoalBean();
            ObjectGoalIce stObjectGoal = ponTransStatus.m_stObjectGoal;
            objectGoalBean.setNeID(stObjectGoal.m_iNEID);
            objectGoalBean.setSlotNo(stObjectGoal.m_iSlotNo);
            objectGoalBean.setPortNo(stObjectGoal.m_iPortNo);
            objectGoalBean.setOntNo(stObjectGoal.m_iOntNo);
            ponTransStatusBean.setObjectGoalBean(objectGoalBean);
            // Merging uses PonTransStatusBean's equals and hashCode. When an equal key is already
            // present, the new detail beans are added to its list and the existing key bean is
            // kept.
            if (!ponTransProgressMap.containsKey(ponTransStatusBean)) {
                ponTransProgressMap.put(ponTransStatusBean, deatilBeans);
            } else {
                List<PonTransStatusBean> beans = ponTransProgressMap.get(ponTransStatusBean);
                beans.addAll(deatilBeans);
            }
        }
        
        // The map is already filled at this point, so a missing transfer only skips the copy-back
        // into the request bean.
        PonTransfer ponTransfer = outParamHolder2.value;
        if (ponTransfer == null) {
            return UserEntityAdapter.getErrorCodeFromIce(errorCode);
        }
        ObjectGoalIce[] srcGoalIces = ponTransfer.stSrcPon;
        // Only the first source's NE id is copied back; a null or empty source array leaves
        // souNeId as it was.
        if (srcGoalIces != null && srcGoalIces.length > 0) {
            ponTransferReqBean.setSouNeId(srcGoalIces[0].m_iNEID);
        }
        // Reverses the mapping in changeReqBeanToIce; the goal id string returns as reqDetail.
        ponTransferReqBean.setHostNeId(ponTransfer.stDstPon.m_iNEID);
        ponTransferReqBean.setHostSlotNo(ponTransfer.stDstPon.m_iSlotNo);
        ponTransferReqBean.setHostPonNo(ponTransfer.stDstPon.m_iPortNo);
        ponTransferReqBean.setReqDetail(ponTransfer.stDstPon.m_strGoalId);
        return UserEntityAdapter.getErrorCodeFromIce(errorCode);
    }

    @Override
    public ErrorCode queryPonTransferCheck(ClientInfoBean clientInfoBean, Vector<PonTransferCheckBean> ponTransferCheckBeans) {
        // Makes one QueryPonTransferCheck call and appends one bean per check info to the caller's
        // vector, which is never cleared. A null sequence leaves the vector unchanged.
        Map<String, String> pContext = UserEntityAdapter.getRpcContextMap(clientInfoBean);
        SeqPonTransferCheckInfoHolder outParamHolder1 = new SeqPonTransferCheckInfoHolder();
        ErrorCodeIce errorCode = helper.callWithContext("unmextendservicecfgserver", 
                "", "QueryPonTransferCheck", pContext, 0, 0,
                0, outParamHolder1, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        PonTransferCheckInfoIce[] seqPonTransferCheckInfo = outParamHolder1.value;
        // A missing status sequence returns the service error code, as in
        // queryPonTransferProgress.
        if (seqPonTransferCheckInfo == null) {
            return UserEntityAdapter.getErrorCodeFromIce(errorCode);
        }
        int length = seqPonTransferCheckInfo.length;
        for (int i = 0; i < length; i++){
            PonTransferCheckInfoIce ponTransCheckInfo = seqPonTransferCheckInfo[i];
            PonTransferCheckBean ponTransCheckBean = new PonTransferCheckBean();
            Map<PonTransferCheckIce,PonTransferSubCheckIce> ponTransferCheckMap = ponTransCheckInfo.m_PonTransferCheck;
            // Only the localized check names are kept, each mapped to "". The sub-check values are
            // dropped, and two check types with the same or empty label collapse into one key.
            Map<String, String> ponCheckMap = new HashMap<String, String>();
            for (Map.Entry<PonTransferCheckIce, PonTransferSubCheckIce> entry : ponTransferCheckMap.entrySet()){
                ponCheckMap.put(getPonCheckType(entry.getKey()), "");
            }
            ponTransCheckBean.setPonCheckMap(ponCheckMap);
            ponTransCheckBean.setErrorCode(ponTransCheckInfo.m_iCode);
            ponTransCheckBean.setErrorType(ponTransCheckInfo.m_iType);
            ponTransCheckBean.setDetail(ponTransCheckInfo.m_strDetail);
            ObjectGoalBean objectGoalBean = new ObjectGoalBean();
            ObjectGoalIce stObjectGoal = ponTransCheckInfo.m_stObjectGoal;
            objectGoalBean.setNeID(stObjectGoal.m_iNEID);
            objectGoalBean.setSlotNo(stObjectGoal.m_iSlotNo);
            objectGoalBean.setPortNo(stObjectGoal.m_iPortNo);
            objectGoalBean.setOntNo(stObjectGoal.m_iOntNo);
            ponTransCheckBean.setObjectGoalBean(objectGoalBean);
            
            ponTransferCheckBeans.add(ponTransCheckBean);
        }       
        return  UserEntityAdapter.getErrorCodeFromIce(errorCode);        
    
    }

    /**
     * Makes one QueryPonTransferConfigResult call. It copies the total, success and failure
     * counts, then replaces the bean's result list with a new vector that holds one entry for each
     * ONU config result.
     */
    @Override
    public ErrorCode queryPonTransferConfigResult(ClientInfoBean clientInfoBean, TransferOnuConfigResultBean transferOnuConfigResultBean) {
        Map<String, String> pContext = UserEntityAdapter.getRpcContextMap(clientInfoBean);
        TransferOnuConfigResultIceHolder outParamHolder1 = new TransferOnuConfigResultIceHolder();
        ErrorCodeIce errorCode = helper.callWithContext("unmextendservicecfgserver", 
                "", "QueryPonTransferConfigResult", pContext, 0, 0,
                0, outParamHolder1, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        TransferOnuConfigResultIce onuConfigResultIce = outParamHolder1.value;
        if (onuConfigResultIce == null) {
            return UserEntityAdapter.getErrorCodeFromIce(errorCode);
        }
        transferOnuConfigResultBean.setTotalNum(onuConfigResultIce.m_iTotalNum);
        transferOnuConfigResultBean.setSucessNum(onuConfigResultIce.m_iSucessNum);
        transferOnuConfigResultBean.setFailedNum(onuConfigResultIce.m_iFailedNum);
        OnuConfigResultInfoIce[] seqPonTransferConfigInfo = onuConfigResultIce.seqOnuConfig;
        int length = seqPonTransferConfigInfo.length;
        Vector<OnuConfigResultInfoBean> resultBeans = new Vector<OnuConfigResultInfoBean>();
        for (int i = 0; i < length; i++){
            OnuConfigResultInfoIce configResultInfoIce = seqPonTransferConfigInfo[i];
            OnuConfigResultInfoBean configResultInfoBean = new OnuConfigResultInfoBean();
            configResultInfoBean.setIsError(configResultInfoIce.m_bError);
            OnuServiceConfigIce[] serviceConfigIces = configResultInfoIce.m_seqOnuService;
            // The detail text is built only from service configs that have a non-empty error text.
            // Each one adds "type:message;". For example, two failures give "A:e1;B:e2;", which is
            // trimmed to "A:e1;B:e2".
            if (serviceConfigIces != null && serviceConfigIces.length > 0) {
                int iceLength = serviceConfigIces.length;
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < iceLength; j++){
                    OnuServiceConfigIce serviceConfigIce = serviceConfigIces[j];
                    // The error text is looked up with the destination object's NE id, not the
                    // source's.
                    String errMsg = getErrorMsg(configResultInfoIce.m_stDstObject.m_iNEID, 
                            serviceConfigIce.m_iType,serviceConfigIce.m_iCode, serviceConfigIce.m_strDetail);
                    if (!MiscUtils.isNullOrEmpty(errMsg)) {
                        sb.append(getPonTransConfigType(serviceConfigIce.m_ePonTransferConfigType)).append(":")
                        .append(errMsg).append(";");
                    }
                }
                String detailMsg = sb.toString();
                // When no service config failed, the detail is not set at all.
                if (!MiscUtils.isNullOrEmpty(detailMsg)) {
                    configResultInfoBean.setDetail(detailMsg.substring(0, detailMsg.length()-1));
                }
            }
            ObjectGoalBean srcObjectBean = new ObjectGoalBean();
            ObjectGoalIce stSrcObject = configResultInfoIce.m_stSrcObject;
            srcObjectBean.setNeID(stSrcObject.m_iNEID);
            srcObjectBean.setSlotNo(stSrcObject.m_iSlotNo);
            srcObjectBean.setPortNo(stSrcObject.m_iPortNo);
            srcObjectBean.setOntNo(stSrcObject.m_iOntNo);
            configResultInfoBean.setSrcObjectBean(srcObjectBean);
            
            ObjectGoalBean dstObjectBean = new ObjectGoalBean();
            ObjectGoalIce stDstObject = configResultInfoIce.m_stDstObject;
            dstObjectBean.setNeID(stDstObject.m_iNEID);
            dstObjectBean.setSlotNo(stDstObject.m_iSlotNo);
            dstObjectBean.setPortNo(stDstObject.m_iPortNo);
            dstObjectBean.setOntNo(stDstObject.m_iOntNo);
            configResultInfoBean.setDstObjectBean(dstObjectBean);
            
            resultBeans.add(configResultInfoBean);
        }
        transferOnuConfigResultBean.setResultBeans(resultBeans);
        return  UserEntityAdapter.getErrorCodeFromIce(errorCode);
    }
    
    /**
     * Builds an anonymous pull-call processor that passes bus events on to the callback. It
     * decodes each non-empty batch item into CmdAllResultBeans tagged with the captured NE id.
     */
    private PullCallProcessorBase createPullCallProcessorBase(ClientInfoBean clientInfoBean,
            final IOnuConfigMigrateCallBack callBack, final int neId) {

        UnmBusClientInfo busClientInfo = UserEntityAdapter.getBusClientInfo(clientInfoBean);

        PullCallProcessorBase processor = new PullCallProcessorBase(busClientInfo) {
            @Override
            public void onRemoveKeyMsg(long i64Key) {
                callBack.onRemoveKeyMsg(i64Key);
            }

            @Override
            public void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {

                // The processor cancels itself right after reporting the end code, so nothing
                // further is handled once the callback has seen the end.
                callBack.onPullCallEnd(UserEntityAdapter.getErrorCodeFromIce(stRetCode), strExtInfo);
                cancel();
            }

            @Override
            public void onTopicRemoved() {

                callBack.onTopicRemoved();
            }

            @Override
            protected void onMapSubProcessor() {
            }

            @Override
            public void onBaselineRecv(RPC_REPORT_MSG_DATA stData) throws Exception {
                // Baseline data is decoded in the same way as ordinary batches.
                onBatchRecv(stData);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {
                
                // One deserializer serves every item in the batch.
                RawSerializeTool tool = new RawSerializeTool();
                for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData)
                {
                    try
                    {
                        // Items with no payload are skipped without any callback.
                        if (0 == stMsg.m_arMsgRawData.length)
                        {
                            continue;
                        }
                        // Sub-types -2 and -3 are recorded in m_iThisSubType and passed raw to the
                        // base class's onRecv along with the topic name; every other sub-type is
                        // decoded here as a CmdAllResult sequence.
                        if (stMsg.m_iSubType == -2 || stMsg.m_iSubType == -3) {
                             
                            m_iThisSubType = stMsg.m_iSubType;
                            onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);                            
                        } else {
                            
                            vecAllResultIceHolder resultHolderVec = new vecAllResultIceHolder();
                            tool.load(stMsg.m_arMsgRawData, resultHolderVec, IIntPaddingHolder.VALUE,
                                    IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
                            
                            CmdAllResult[] values = resultHolderVec.value;
                            List<CmdAllResultBean> beans = new ArrayList<CmdAllResultBean>();
                            for (CmdAllResult result : values) {
                              
                                CmdAllResultBean bean = new CmdAllResultBean();
                                bean.setErrType(result.iErrType);
                                bean.setErrCode(result.iErrCode);
                                bean.setCmdName(result.strCmdName);
                                // Each result gets its own ConfigErrorMessage, parsed against a
                                // BusinessBean that carries only the captured NE id.
                                ConfigErrorMessage configErrorMessage = new ConfigErrorMessage();
                                BusinessBean businessBean = new BusinessBean();

                                businessBean.setNeID(neId);
                                bean.setConfigErrorMessage(ErrorCodeAdapter.parseErrorMessage(configErrorMessage, result.stMsgErrorIce, businessBean));
                                beans.add(bean);
                            }
                            // The callback is called once for each decoded item, not once for each
                            // batch.
                            callBack.onReceiveDatas(beans);
                        }
                    }
                    catch (Exception ex)
                    {
                        // The exception is caught inside the loop, so a bad item is logged and the
                        // rest of the batch is still handled.
                        Logger.getLogger(this.getClass()).error(ex, ex);
                    }
                }
            }
        };
        return processor;
    }
    
    /**
     * Turns the request bean into a PonTransfer, with one source goal for each source ONT bean and
     * the host fields as the destination. Elements of the source list are cast to OntConfigBean.
     */
    private PonTransfer changeReqBeanToIce(PonTransferReqBean reqBean) {
        PonTransfer seqPonTransfer = new PonTransfer();
        ObjectGoalIce[] stSrcPon = new ObjectGoalIce[reqBean.getSouOntBeans().size()];
        ObjectGoalIce stDstPon = new ObjectGoalIce();
        for (int i = 0, length = reqBean.getSouOntBeans().size(); i < length; i++) {
            ObjectGoalIce stOldPon = new ObjectGoalIce();
            OntConfigBean souOntBean = (OntConfigBean) reqBean.getSouOntBeans().get(i);
            // A null source entry still takes its slot, filled with a default ObjectGoalIce, so
            // array positions match list positions.
            if (souOntBean != null) {
                stOldPon.m_iNEID = souOntBean.getNetId();
                stOldPon.m_iSlotNo = souOntBean.getBoardNo();
                stOldPon.m_iPortNo = souOntBean.getPortNo();
                stOldPon.m_iOntNo = souOntBean.getOntNo();
            }
            stSrcPon[i] = stOldPon;
        }
        stDstPon.m_iNEID = reqBean.getHostNeId();
        stDstPon.m_iSlotNo = reqBean.getHostSlotNo();
        stDstPon.m_iPortNo = reqBean.getHostPonNo();
        // reqDetail travels as the destination goal id, which is where queryPonTransferProgress
        // reads it back from.
        stDstPon.m_strGoalId = reqBean.getReqDetail();
        seqPonTransfer.stSrcPon = stSrcPon;
        seqPonTransfer.stDstPon = stDstPon;
        return seqPonTransfer;
    }
    
    /**
     * Returns "" when ErrorCodeUtil reports success and there is no detail; callers treat an empty
     * result as "no error". A failing code whose lookup text and detail are both empty also gives
     * "", so it is treated as no error too.
     */
    private String getErrorMsg(int neId, int errType, int errCode, String errDetail) {
        ErrorCode errorCode = new ErrorCode(errType, errCode);
        if (ErrorCodeUtil.isSuccess(errorCode) && MiscUtils.isNullOrEmpty(errDetail)) {
            return "";
        }
        // error types 70 and 73 use the generic error code text, others the device-specific one
        if (errType == 70 || errType == 73) {
            // The detail, if any, is added in parentheses, for example "message(detail)".
            String errorMsg = ErrorCodeUtil.getErrorCodeMsg(errorCode);
            if (!MiscUtils.isNullOrEmpty(errDetail)) {
                errorMsg += ("(" + errDetail + ")");             
            }
            return errorMsg;
        }
        // Other types are looked up by NE id and code through the helper found in the default
        // Lookup; the error type plays no part in this lookup.
        IBusinessErrorCodeHelper errorCodeHelper = Lookup.getDefault().lookup(IBusinessErrorCodeHelper.class);
        String errorString = errorCodeHelper.getErrorString(neId, errCode);
        if (!MiscUtils.isNullOrEmpty(errDetail)) {
            // Results by case: both texts present give "text(detail)", only a detail gives the
            // detail alone, and no detail gives the lookup text, which may be empty.
            if (!MiscUtils.isNullOrEmpty(errorString)) {
                return (errorString + "(" + errDetail + ")");
            } else {
                return errDetail;            
            }
        } else {
            return errorString;     
        }                
    }
    
    /**
     * Maps a progress step to its bundle label. Types not listed, FINISHED among them, give "".
     * ResourceBundle.getString throws MissingResourceException if a listed key is absent, and the
     * same holds for the other label methods.
     */
    private String getPonProgressType(PonProgressType ponProgressType) {
        switch (ponProgressType) {
            case PONPROGRESSTYPE_READONUINFO:
                return bundle.getString("readOnuInfo");
            case PONPROGRESSTYPE_READONUSERVICE:
                return bundle.getString("readOnuService");
            case PONPROGRESSTYPE_CHECKCONFIG:
                return bundle.getString("checkConfig");
            case PONPROGRESSTYPE_SAVEDATATODB:
                return bundle.getString("saveDataToDB");
            case PONPROGRESSTYPE_DELETEONU:
                return bundle.getString("deleteOnu");
            case PONPROGRESSTYPE_ADDONU:
                return bundle.getString("addOnu");
            case PONPROGRESSTYPE_ONUCONFIG:
                return bundle.getString("writeOnuConfig");
            default:
                return "";
        }
    }
    
    /**
     * Maps a sub-progress value to its bundle label. Values not listed, such as CHECK_COMPLETED,
     * give "", and queryPonTransferProgress reads "" as "no detail bean".
     */
    private String getPonProgressDetailType(PonProgressDetailType ponProgressDetailType) {
        switch (ponProgressDetailType) {
            case EN_PONSUBPROGRESS_GETLANVLAN:
                return bundle.getString("getVlan");
            case EN_PONSUBPROGRESS_GETVOIP:
                return bundle.getString("getVoip");
            case EN_PONSUBPROGRESS_GETONUBINDQINQ:
                return bundle.getString("getQinq");
            case EN_PONSUBPROGRESS_GETONUBW:
                return bundle.getString("getBw");
            case EN_PONSUBPROGRESS_GETGPONBANDWIDTH:
                return bundle.getString("getGponBw");
            case EN_PONSUBPROGRESS_GETONUMANAGEVLAN:
                return bundle.getString("getManageVlan");
            case EN_PONSUBPROGRESS_GETPORTBINDPOLICY:
                return bundle.getString("getPortBindPolicy");
            case EN_PONSUBPROGRESS_GETONUNAME:
                return bundle.getString("getOnuName");
            case EN_PONSUBPROGRESS_GETWANSERVICE:
                return bundle.getString("getWanService");
            case EN_PONSUBPROGRESS_GETWIFI:
                return bundle.getString("getWifi");
            case EN_PONSUBPROGRESS_DEL_MAC_ONU:
                return bundle.getString("delMacOnu");
            case EN_PONSUBPROGRESS_DEL_SN_ONU:
                return bundle.getString("delSnOnu");
            case EN_PONSUBPROGRESS_DEL_PSW_ONU:
                return bundle.getString("deletePswOnu");
            case EN_PONSUBPROGRESS_ADD_MAC_ONU:
                return bundle.getString("addMacOnu");
            case EN_PONSUBPROGRESS_ADD_SN_ONU:
                return bundle.getString("addSnOnu");
            case EN_PONSUBPROGRESS_ADD_PSW_ONU:
                return bundle.getString("addPswOnu");
            default:
                return "";      
        }        
    }   
    
    /**
     * Maps a check type to its bundle label; unlisted types give "", which becomes a shared empty
     * key in queryPonTransferCheck.
     */
    private String getPonCheckType(PonTransferCheckIce ponCheckType) {
        switch (ponCheckType) {
            case DST_BOARD_CHECK_ICE:
                return bundle.getString("dstBoardCheck");
            case OLT_VERSION_CHECK_ICE:
                return bundle.getString("oltVersionCheck");
            case DST_PON_STATUS_CHECK_ICE:
                return bundle.getString("dstPonStatusCheck");
            case SRC_DST_PON_AUTHMODE_CHECK_ICE:
                return bundle.getString("ponAuthmodeCheck");
            case LOCAL_PRECONFIG_CHECK_ICE:
                return bundle.getString("localPreconfigCheck");
            case NGNUPLINK_USERDATA_CHECK_ICE:
                return bundle.getString("ngnuplinkUserdataCheck");
            default:
                return "";
        }
    }
    
    /**
     * Maps an ONU config type to the label used as the prefix of each "type:message;" detail
     * segment; unlisted types give an empty prefix.
     */
    private String getPonTransConfigType(PonTransferOnuConfigIce ponTransferConfigType) {
        switch (ponTransferConfigType) {
            case ONUDATA_CONFIG_ICE:
                return bundle.getString("dataConfig");
            case ONUVOIP_CONFIG_ICE:
                return bundle.getString("voipConfig");
            case ONUBW_TEMPLATE_CONFIG_ICE:
                return bundle.getString("bwTempConfig");
            case VEIP_CONFIG_ICE:
                return bundle.getString("veipConfig");
            case WANSERVICE_CONFIG_ICE:
                return bundle.getString("wanServiceConfig");
            case WIFISERVICE_CONFIG_ICE:
                return bundle.getString("wifiServiceConfig");
            case GPON_SERVICE_TEMPLATE_CONFIG_ICE:
                return bundle.getString("geonServiceTempConfig");
            case QINQ_REGION_CONFIG_ICE:
                return bundle.getString("qinqRegionConfig");
            case ONU_MANAGE_VLAN_CONFIG_ICE:
                return bundle.getString("manageVlanConfig");
            case ONU_FLOWPOLICY_CONFIG_ICE:
                return bundle.getString("flowPolicyConfig");
            case ONU_ATTRIBUTE_CONFIG_ICE:
                return bundle.getString("attributeConfig");
            default:
                return "";
        }        
    }    
}
