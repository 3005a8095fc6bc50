/*
 * Reads and writes OLT QinQ domain configuration through a remote configuration service,
 * converting between bean classes and their Ice counterparts on the way out and back. Both reads
 * wrap the caller's callback in an anonymous pull-call processor, start a pull call through the
 * shared RPC helper, then start result reception; decoded domains reach the callback
 * asynchronously, while the method itself returns only the call's error code. The device read
 * serializes the domain into a hard-coded command, whereas the database read sends a query
 * condition for one function id. The write serializes the domain into a config command and makes a
 * single call, with a longer-timeout helper when needed. Paired changeIceToBean and
 * changeBeanToIce overloads walk the domain, detail, info, layer and rule-clause levels
 * recursively.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.ByteSeqHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.interfaces.anm.IPageBizHelper;
import com.welmerex.interfaces.anm.IPageBizPullCallBack;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.extra.OltQinQDomain;
import com.welmerex.interfaces.bean.biz.extra.OltQinQDomainDetail;
import com.welmerex.interfaces.bean.biz.extra.OltQinQDomainDetailInfo;
import com.welmerex.interfaces.bean.biz.extra.OltQinQLayer;
import com.welmerex.interfaces.bean.biz.extra.RuleClause;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.CommonEntityAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

import unmapi.ClientInforIce;
import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.OperatorInforIceHolder;
import unmapi.PCapHeaderIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;
import unmapi.servicecfg.ClientMsgRspDataIceHolder;
import unmapi.servicecfg.CommandMsgID;
import unmapi.servicecfg.CommandType;
import unmapi.servicecfg.ConfigCmdInforIce;
import unmapi.servicecfg.ConfigCmdInforIceHolder;
import unmapi.servicecfg.HardCodingCmdIce;
import unmapi.servicecfg.HardCodingCmdIceHolder;
import unmapi.servicecfg.HardCodingMsgID;
import unmapi.servicecfg.MsgInforIce;
import unmapi.servicecfg.MsgInforIceHolder;
import unmapi.servicecfg.OltQinQDomainDetailIce;
import unmapi.servicecfg.OltQinQDomainDetailInfoIce;
import unmapi.servicecfg.OltQinQDomainIce;
import unmapi.servicecfg.OltQinQDomainIceHolder;
import unmapi.servicecfg.OltQinQLayerIce;
import unmapi.servicecfg.QueryWhat;
import unmapi.servicecfg.RuleClauseIce;
import unmapi.servicecfg.SerializeType;
import unmapi.servicecfg.ServiceQueryCondIce;

public class PageBizHelper implements IPageBizHelper {

    /**
     * Shared helper built with TIMEOUT and used by both reads and by writes whose timeout does not
     * exceed TIMEOUT.
     */
    private RpcTransHelper helper;
    private Logger logger;

    /**
     * Serves as the shared helper's timeout and as the lower bound for a write command's iTimeOut.
     */
    public final static int TIMEOUT = 1210;
    /**
     * Placed in the message info of every device read as its operator id.
     */
    private final static int QINQ_DOMAIN_READ_OPRATION_ID = 1236000;

    public PageBizHelper() {
        super();

        this.helper = new RpcTransHelper(true, TIMEOUT);
        this.logger = Logger.getLogger(PageBizHelper.class);
    }

    /**
     * Device read: the domain bean is serialized into the command's Ice bytes, the command is
     * wrapped in a hard-coded command message, and results come back through callBack; the
     * returned ErrorCode reflects only the initial pull call.
     */
    public ErrorCode readOltQinQDeviceConfiguration(ClientInfoBean clientInfoBean, int functionId,
            OltQinQDomain bean, int neId, IPageBizPullCallBack callBack, boolean isWriteAndUpdate) {

        RawSerializeTool rawTool = new RawSerializeTool();
        ByteSeqHolder byteSeqHolder = new ByteSeqHolder();
        OltQinQDomainIce oltQinQDomainIce = changeBeanToIce(bean);
        try {
            rawTool.save(byteSeqHolder, new OltQinQDomainIceHolder(oltQinQDomainIce), 0, 0, 0, 0);
        } catch (Exception ex) {
            logger.error(ex, ex);
        }

        HardCodingCmdIce stCmdIce = new HardCodingCmdIce();
        stCmdIce.stPCapHeader = new PCapHeaderIce();
        stCmdIce.iFunctionID = functionId;
        // Function ids map to command codes: 2900 gives 2066 and 1283 gives 285; any other id
        // leaves iCmdCode at its default value.
        if (functionId == 2900) {
            stCmdIce.iCmdCode = 2066;
        } else if (functionId == 1283) {
            stCmdIce.iCmdCode = 285;
        }
        stCmdIce.iNEID = neId;
        stCmdIce.iObjectID = neId;
        // The command type, message ids and serialize type are sent as enum ordinals, so
        // reordering those enums changes the values on the wire.
        stCmdIce.iCmdType = CommandType.Command_Read.ordinal();
        stCmdIce.iHardCodingMsgID = HardCodingMsgID.ANM_OLT_QINQ_DOMAIN.ordinal();
        stCmdIce.eSerializeType = SerializeType.SERIALIZE_TYPE_ICE;
        stCmdIce.iPullCallReportCount = 1000;
        stCmdIce.strIceBytes = byteSeqHolder.value;
        // Only a write-and-update read sets the pre-config flag; otherwise it keeps its default.
        if (isWriteAndUpdate) {
            stCmdIce.iPreConfigFlag = 1;
        }
        HardCodingCmdIceHolder stCmdIceHolder = new HardCodingCmdIceHolder();
        stCmdIceHolder.value = stCmdIce;

        // The context map returned by the adapter is modified in place to carry the message id
        // that selects hard-coded command handling.
        Map<String, String> ctxMap = UserEntityAdapter.getRpcContextMap(clientInfoBean);
        ctxMap.put("MsgID", String.valueOf(CommandMsgID.ANM_HARD_CODING_CMD.ordinal()));

        MsgInforIce stMsgInfor = new MsgInforIce();
        // Message header for the read; the user fields come from the client info, with the user id
        // narrowed to int.
        stMsgInfor.strProtocolHead = "TR0101";
        stMsgInfor.iTimeOut = 180;
        stMsgInfor.iUserIndex = (int) clientInfoBean.getUserId();
        stMsgInfor.strClientIp = clientInfoBean.getClientIP();
        stMsgInfor.strUserName = clientInfoBean.getUserName();
        stMsgInfor.strUsertType = clientInfoBean.getUserType();
        stMsgInfor.iFlag = 0;
        stMsgInfor.iOperatorId = QINQ_DOMAIN_READ_OPRATION_ID;
        MsgInforIceHolder stMsgInforHolder = new MsgInforIceHolder();
        stMsgInforHolder.value = stMsgInfor;

        // The callback receives a handle to the processor before the call starts, and the
        // processor forwards every event back to the same callback.
        PullCallProcessorBase pullcallbase = createPullCallProcessorBase(clientInfoBean, callBack);
        callBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(pullcallbase));

        // Routed to the configuration service keyed by the NE id as a string, with the message
        // info and command holders as arguments.
        ErrorCodeIce errorCodeIce = helper.pullCall("unmservicecfg", String.valueOf(neId),
                "ServicecfgPullCall", ctxMap, pullcallbase, stMsgInforHolder, stCmdIceHolder, 0,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        // Reception starts only after the pull call has been issued; the error code below is that
        // of the request, while data and the final status come through the processor.
        pullcallbase.startRecvResult();

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Database read: asks for the stored data of a single function id on the NE, using the same
     * processor and callback wiring as the device read.
     */
    public ErrorCode readOltQinQDataBaseConfiguration(ClientInfoBean clientInfo, int funtionId,
            int neId, IPageBizPullCallBack callBack) {

        ServiceQueryCondIce stCondIce = new ServiceQueryCondIce();
        stCondIce.iObjectID = neId;
        // The query takes an array of function ids; here it always holds exactly one.
        stCondIce.vectFunctionID = new int[1];
        stCondIce.vectFunctionID[0] = funtionId;
        stCondIce.iWhat = QueryWhat.Query_Data.ordinal();
        stCondIce.iPullCallReportCount = 1000;

        PullCallProcessorBase processor = createPullCallProcessorBase(clientInfo, callBack);
        callBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));

        // Unlike the device read, the context map is passed as the adapter returns it, with no
        // MsgID added.
        ErrorCodeIce errorCodeIce = helper.pullCall("unmservicecfg", String.valueOf(neId),
                "ServiceCfgGetConfigDataPullCall",
                UserEntityAdapter.getRpcContextMap(clientInfo), processor, stCondIce, 0, 0,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        processor.startRecvResult();

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

    }

    /**
     * Header marked with source "ui"; the write path uses it, while the device read sends an empty
     * header.
     */
    public static PCapHeaderIce createPCapHeader() {
        PCapHeaderIce header = new PCapHeaderIce();
        header.strSource = "ui";
        return header;
    }

    /**
     * Write: serializes the domain into a config command, attaches operator info, and performs one
     * blocking call whose error code is returned.
     */
    @Override
    public ErrorCode writeOltQinQDataBaseConfiguration(ClientInfoBean clientInfoBean,
            BusinessBean businessBean, int sendFlag, OltQinQDomain bean) {
        RawSerializeTool rawTool = new RawSerializeTool();
        ByteSeqHolder byteSeqHolder = new ByteSeqHolder();
        OltQinQDomainIce oltQinQDomainIce = changeBeanToIce(bean);
        try {
            // Unlike the read path, a serialization failure is logged and the write is not sent.
            rawTool.save(byteSeqHolder, new OltQinQDomainIceHolder(oltQinQDomainIce), 0, 0, 0, 0);
        } catch (Exception ex) {
            logger.error(ex, ex);
            // Serialization failure is reported with error code 120 and detail 100000 without
            // contacting the service.
            return new ErrorCode(120, 100000L);
        }

        ConfigCmdInforIceHolder inHolder1 = new ConfigCmdInforIceHolder();
        ConfigCmdInforIce cmdInforIce = new ConfigCmdInforIce();
        cmdInforIce.stPCapHeader = createPCapHeader();

        // Same command code mapping as the device read, keyed on the business bean's config id.
        if (businessBean.getConfigID() == 2900) {
            cmdInforIce.iCmdCode = 2066;
        } else if (businessBean.getConfigID() == 1283) {
            cmdInforIce.iCmdCode = 285;
        }
        cmdInforIce.iCmdType = 2;
        cmdInforIce.iDataFormat = 1;
        // The pre-config flag is always set on writes, unlike the device read where it depends on
        // isWriteAndUpdate.
        cmdInforIce.iPreConfigFlag = 1;
        cmdInforIce.strCfgDataTemp = byteSeqHolder.value;
        // A non-positive config id falls back to the NE id as function id: config id 0 with NE id
        // 57 gives iFunctionID 57, while config id 2900 gives 2900.
        if (businessBean.getConfigID() <= 0) {
            cmdInforIce.iFunctionID = businessBean.getNeID();
        } else {
            cmdInforIce.iFunctionID = businessBean.getConfigID();
        }
        cmdInforIce.iNEID = businessBean.getNeID();
        cmdInforIce.iObjectID = businessBean.getObjectID();
        cmdInforIce.iPortNO = -1;
        // The command timeout is never below TIMEOUT: a bean timeout of 600 gives 1210, one of
        // 3000 gives 3000.
        cmdInforIce.iTimeOut = Math.max(TIMEOUT, businessBean.getTimeOutSeconds());
        cmdInforIce.iSendFlag = sendFlag;

        inHolder1.value = cmdInforIce;

        // Operator id starts as -1 and is replaced by the write operator id only when the business
        // bean carries command privilege ids.
        OperatorInforIceHolder inHolder2 = getOperatorInfo(clientInfoBean, -1);
        if (businessBean.getCmdPrivOperId() != null) {
            inHolder2.value.iOperatorId = businessBean.getCmdPrivOperId().getWriteOperId();
        }

        ClientMsgRspDataIceHolder outHolder = new ClientMsgRspDataIceHolder();
        RpcTransHelper exeHelper = helper;
        // A dedicated helper is created only when the command timeout exceeds TIMEOUT, e.g. 3000
        // builds a helper with timeout 3000; otherwise the shared helper is reused.
        if (cmdInforIce.iTimeOut > TIMEOUT) {
            exeHelper = new RpcTransHelper(true, cmdInforIce.iTimeOut);
        }
        // A fresh map carrying only the message id, rather than the user context map the reads
        // use.
        Map<String, String> contextMap = new HashMap<String, String>();
        contextMap.put("MsgID", String.valueOf(CommandMsgID.ANM_CONFIG_CMD.ordinal()));
        ErrorCodeIce errorCodeIce = exeHelper.callWithContext("unmservicecfg", "" + businessBean.getNeID(),
                "ServiceCfgMsg", contextMap, inHolder1.value, inHolder2.value, 0, outHolder, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Converts a decoded domain for the callback; scalar and reserved fields are assigned
     * directly, and the detail array is rebuilt element by element, with null elements staying
     * null and a null array leaving the bean's field unset.
     */
    private OltQinQDomain changeIceToBean(OltQinQDomainIce ice) {
        if (ice == null) {
            return null;
        }

        OltQinQDomain bean = new OltQinQDomain();
        bean.arHeadReserved = ice.arHeadReserved;
        bean.iItem = ice.iItem;
        if (ice.vectDetail != null) {
            bean.vectDetail = new OltQinQDomainDetail[ice.vectDetail.length];
            for (int i = 0; i < bean.vectDetail.length; i++) {
                bean.vectDetail[i] = this.changeIceToBean(ice.vectDetail[i]);
            }
        }

        return bean;
    }

    /**
     * Mirror of the domain conversion, used before serialization on both read and write; a null
     * bean yields null.
     */
    private OltQinQDomainIce changeBeanToIce(OltQinQDomain bean) {
        if (bean == null) {
            return null;
        }

        OltQinQDomainIce ice = new OltQinQDomainIce();
        ice.arHeadReserved = bean.arHeadReserved;
        ice.iItem = bean.iItem;
        if (bean.vectDetail != null) {
            ice.vectDetail = new OltQinQDomainDetailIce[bean.vectDetail.length];
            for (int i = 0; i < ice.vectDetail.length; i++) {
                ice.vectDetail[i] = this.changeBeanToIce(bean.vectDetail[i]);
            }
        }

        return ice;
    }

    /**
     * Detail level: copies name, index and service count, then converts each info entry through
     * the info overload.
     */
    private OltQinQDomainDetail changeIceToBean(OltQinQDomainDetailIce ice) {
        if (ice == null) {
            return null;
        }
        OltQinQDomainDetail bean = new OltQinQDomainDetail();
        bean.arName = ice.arName;
        bean.iDomainIndex = ice.iDomainIndex;
        bean.iServiceNum = ice.iServiceNum;
        if (ice.vectInfo != null) {
            bean.vectInfo = new OltQinQDomainDetailInfo[ice.vectInfo.length];
            for (int i = 0; i < bean.vectInfo.length; i++) {
                bean.vectInfo[i] = this.changeIceToBean(ice.vectInfo[i]);
            }
        }
        return bean;
    }

    /**
     * Reverse of the detail conversion, keeping array length and null elements.
     */
    private OltQinQDomainDetailIce changeBeanToIce(OltQinQDomainDetail bean) {
        if (bean == null) {
            return null;
        }
        OltQinQDomainDetailIce ice = new OltQinQDomainDetailIce();
        ice.arName = bean.arName;
        ice.iDomainIndex = bean.iDomainIndex;
        ice.iServiceNum = bean.iServiceNum;
        if (bean.vectInfo != null) {
            ice.vectInfo = new OltQinQDomainDetailInfoIce[bean.vectInfo.length];
            for (int i = 0; i < ice.vectInfo.length; i++) {
                ice.vectInfo[i] = this.changeBeanToIce(bean.vectInfo[i]);
            }
        }
        return ice;
    }

    /**
     * Info level: copies the flat fields, converts all four layer objects through the layer
     * overload, and rebuilds the down and up rule-clause arrays independently.
     */
    private OltQinQDomainDetailInfo changeIceToBean(OltQinQDomainDetailInfoIce ice) {
        if (ice == null) {
            return null;
        }
        OltQinQDomainDetailInfo bean = new OltQinQDomainDetailInfo();
        bean.arReserved1 = ice.arReserved1;
        bean.cSeriveID = ice.cSeriveID;
        bean.cServiceType = ice.cServiceType;
        bean.iDownClauseItem = ice.iDownClauseItem;
        bean.iUpClauseItem = ice.iUpClauseItem;
        bean.stFirstLayer = this.changeIceToBean(ice.stFirstLayer);
        bean.stFourthLayer = this.changeIceToBean(ice.stFourthLayer);
        bean.stSecondLayer = this.changeIceToBean(ice.stSecondLayer);
        bean.stThirdLayer = this.changeIceToBean(ice.stThirdLayer);
        if (ice.vectDownRuleClause != null) {
            bean.vectDownRuleClause = new RuleClause[ice.vectDownRuleClause.length];
            for (int i = 0; i < bean.vectDownRuleClause.length; i++) {
                bean.vectDownRuleClause[i] = this.changeIceToBean(ice.vectDownRuleClause[i]);
            }
        }
        if (ice.vectUpRuleClause != null) {
            bean.vectUpRuleClause = new RuleClause[ice.vectUpRuleClause.length];
            for (int i = 0; i < bean.vectUpRuleClause.length; i++) {
                bean.vectUpRuleClause[i] = this.changeIceToBean(ice.vectUpRuleClause[i]);
            }
        }

        return bean;
    }

    /**
     * Reverse of the info conversion; each layer and clause array is converted separately, so a
     * null in one does not affect the others.
     */
    private OltQinQDomainDetailInfoIce changeBeanToIce(OltQinQDomainDetailInfo bean) {
        if (bean == null) {
            return null;
        }
        OltQinQDomainDetailInfoIce ice = new OltQinQDomainDetailInfoIce();
        ice.arReserved1 = bean.arReserved1;
        ice.cSeriveID = bean.cSeriveID;
        ice.cServiceType = bean.cServiceType;
        ice.iDownClauseItem = bean.iDownClauseItem;
        ice.iUpClauseItem = bean.iUpClauseItem;
        ice.stFirstLayer = this.changeBeanToIce(bean.stFirstLayer);
        ice.stFourthLayer = this.changeBeanToIce(bean.stFourthLayer);
        ice.stSecondLayer = this.changeBeanToIce(bean.stSecondLayer);
        ice.stThirdLayer = this.changeBeanToIce(bean.stThirdLayer);
        if (bean.vectDownRuleClause != null) {
            ice.vectDownRuleClause = new RuleClauseIce[bean.vectDownRuleClause.length];
            for (int i = 0; i < ice.vectDownRuleClause.length; i++) {
                ice.vectDownRuleClause[i] = this.changeBeanToIce(bean.vectDownRuleClause[i]);
            }
        }
        if (bean.vectUpRuleClause != null) {
            ice.vectUpRuleClause = new RuleClauseIce[bean.vectUpRuleClause.length];
            for (int i = 0; i < ice.vectUpRuleClause.length; i++) {
                ice.vectUpRuleClause[i] = this.changeBeanToIce(bean.vectUpRuleClause[i]);
            }
        }

        return ice;
    }

    /**
     * Layer level has no nested objects, so all six fields are assigned directly.
     */
    private OltQinQLayer changeIceToBean(OltQinQLayerIce ice) {
        if (ice == null) {
            return null;
        }
        OltQinQLayer bean = new OltQinQLayer();
        bean.cAction = ice.cAction;
        bean.cCos = ice.cCos;
        bean.cOldVlanCos = ice.cOldVlanCos;
        bean.shNewVID = ice.shNewVID;
        bean.shOldVlan = ice.shOldVlan;
        bean.shTpID = ice.shTpID;
        return bean;
    }

    /**
     * Reverse of the layer conversion with the same direct field assignments.
     */
    private OltQinQLayerIce changeBeanToIce(OltQinQLayer bean) {
        if (bean == null) {
            return null;
        }
        OltQinQLayerIce ice = new OltQinQLayerIce();
        ice.cAction = bean.cAction;
        ice.cCos = bean.cCos;
        ice.cOldVlanCos = bean.cOldVlanCos;
        ice.shNewVID = bean.shNewVID;
        ice.shOldVlan = bean.shOldVlan;
        ice.shTpID = bean.shTpID;
        return ice;
    }

    /**
     * Rule clause is the innermost level; its field buffer is assigned directly, not copied
     * element by element.
     */
    private RuleClause changeIceToBean(RuleClauseIce ice) {
        if (ice == null) {
            return null;
        }
        RuleClause bean = new RuleClause();
        bean.arFieldBuffer = ice.arFieldBuffer;
        bean.cFieldFlag = ice.cFieldFlag;
        bean.cOperator = ice.cOperator;

        return bean;
    }

    /**
     * Reverse of the rule-clause conversion.
     */
    private RuleClauseIce changeBeanToIce(RuleClause bean) {
        if (bean == null) {
            return null;
        }
        RuleClauseIce ice = new RuleClauseIce();
        ice.arFieldBuffer = bean.arFieldBuffer;
        ice.cFieldFlag = bean.cFieldFlag;
        ice.cOperator = bean.cOperator;

        return ice;
    }

    /**
     * Builds operator info for the write; the user index comes from the login index here, while
     * the device read uses the user id, and the user type is passed through String.valueOf.
     */
    private OperatorInforIceHolder getOperatorInfo(ClientInfoBean clientInfoBean, int operationId) {
        OperatorInforIceHolder iceHolder = new OperatorInforIceHolder();
        OperatorInforIce ice = new OperatorInforIce();

        ice.stClientInfor = new ClientInforIce();
        ice.stClientInfor.iUserIndex = clientInfoBean.getLoginIndex();
        ice.stClientInfor.strClientIp = clientInfoBean.getClientIP();
        ice.stClientInfor.strUserName = clientInfoBean.getUserName();
        ice.stClientInfor.strUsertType = String.valueOf(clientInfoBean.getUserType());
        ice.iOperatorId = operationId;

        iceHolder.value = ice;

        return iceHolder;
    }

    /**
     * Anonymous processor adapting bus events to callBack; both parameters are final because the
     * inner class captures them.
     */
    private PullCallProcessorBase createPullCallProcessorBase(final ClientInfoBean clientInfoBean,
            final IPageBizPullCallBack callBack) {

        UnmBusClientInfo busClientInfo = UserEntityAdapter.getBusClientInfo(clientInfoBean);
        PullCallProcessorBase processorBase = new PullCallProcessorBase(busClientInfo) {
            @Override
            public void onRemoveKeyMsg(long i64Key) {
                callBack.onRemoveKeyMsg(i64Key);
            }

            @Override
            public void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
                // End events after cancellation or topic removal are dropped; otherwise the status
                // is forwarded and the processor cancels itself.
                if (isCancled() || isTopicRemoved())
                    return;
                callBack.onPullCallEnd(UserEntityAdapter.getErrorCodeFromIce(stRetCode),
                        strExtInfo);
                this.cancel();
            }

            @Override
            public void onTopicRemoved() {
                callBack.onTopicRemoved();
            }

            // No sub-processors are mapped for these calls.
            @Override
            protected void onMapSubProcessor() {

            }

            // Baseline data goes through the same decoding as batch data.
            @Override
            public void onBaselineRecv(RPC_REPORT_MSG_DATA stData) throws Exception {
                onBatchRecv(stData);
            }

            @Override
            public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {
                RawSerializeTool rawTool = new RawSerializeTool();

                // Each item is handled on its own, so one bad item does not stop the rest of the
                // batch.
                for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
                    try {
                        // Items with empty raw data are skipped before any decoding.
                        if (0 == stMsg.m_arMsgRawData.length)
                            continue;
                        // Subtypes -2 and -3 record the subtype and hand the raw bytes to the
                        // inherited onRecv instead of decoding them as a domain.
                        switch (stMsg.m_iSubType) {
                        case -2:
                            // 推送类，改subtype处理
                            this.m_iThisSubType = stMsg.m_iSubType;
                            onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
                            continue;

                        case -3:
                            this.m_iThisSubType = stMsg.m_iSubType;
                            onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
                            continue;
                        }

                        // Items with match id 1 are skipped and produce no callback.
                        if (stMsg.m_iMatchID == 1) {
                            continue;
                        }

                        // Decodes the raw bytes into a domain; only a non-null result is converted
                        // and sent to the callback, one single-element array per item.
                        OltQinQDomainIceHolder holder = new OltQinQDomainIceHolder();
                        rawTool.load(stMsg.m_arMsgRawData, holder, IIntPaddingHolder.VALUE,
                                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                                IIntPaddingHolder.VALUE);
                        if (holder.value != null) {
                            OltQinQDomain oltQinQBean = changeIceToBean(holder.value);
                            callBack.onReceive(new Object[] { oltQinQBean });
                        }

                    } catch (Exception ex) {
                        // A decoding or callback failure on one item is logged, and the loop
                        // continues with the next item.
                        logger.error(ex, ex);
                    }
                }
            }
        };

        return processorBase;
    }
}
