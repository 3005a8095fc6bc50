/*
 * Turns optical-network-unit (ONU/ONT) management requests into remote calls on two services,
 * "unmservicecfg" and "unmglobalservice", and converts between the UI bean classes and the Ice
 * structures those services exchange. Every remote call goes through the one RpcTransHelper built
 * in the constructor. Three call styles appear. Device commands serialize a HardCodingCmdIce
 * payload and send it with a "MsgID" context via callWithContext. Simple queries use call with
 * holder out-parameters. Streaming queries build an anonymous PullCallProcessorBase, hand it to
 * the caller's callback, issue pullCall and then startRecvResult, with decoded batches forwarded
 * to the callback. Device-side failures are parsed into a ConfigErrorMessage by loadDevErrorMsg or
 * convertErrorMsg.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.ByteSeqHolder;
import Ice.IntSeqHolder;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.cm.tree.ObjectToPort;
import com.welmerex.common.data.CommonBizUtil;
import com.welmerex.common.data.ErrorCodeAdapter;
import com.welmerex.component.util.ConfigUtils;
import com.welmerex.component.util.DateTimeUtil;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.MiscUtils;
import com.welmerex.interfaces.anm.biz.IBusinessHelper;
import com.welmerex.interfaces.anm.onu.AbnormalOnuQueryCondition;
import com.welmerex.interfaces.anm.onu.AddedOnuAuthInfoBean;
import com.welmerex.interfaces.anm.onu.IOntBizHelper;
import com.welmerex.interfaces.anm.onu.IOntResultCallBack;
import com.welmerex.interfaces.anm.onu.IOnuBatchQueryResultCallBack;
import com.welmerex.interfaces.anm.onu.IQueryAbnormalOnuCallBack;
import com.welmerex.interfaces.anm.onu.ISynOntNameResultCallBack;
import com.welmerex.interfaces.anm.onu.ISynOnuResultCallBack;
import com.welmerex.interfaces.anm.onu.IpConfigModeBean;
import com.welmerex.interfaces.anm.onu.LimitType;
import com.welmerex.interfaces.anm.onu.OLTSerivceData;
import com.welmerex.interfaces.anm.onu.OnuAttriCondition;
import com.welmerex.interfaces.anm.onu.OnuAuthorizeDetailBean;
import com.welmerex.interfaces.anm.onu.OnuBatchQueryResultBean;
import com.welmerex.interfaces.anm.onu.OnuBusinessInfoBean;
import com.welmerex.interfaces.anm.onu.OnuBussinessCondition;
import com.welmerex.interfaces.anm.onu.OnuDeviceInfoBean;
import com.welmerex.interfaces.anm.onu.OnuDirectBean;
import com.welmerex.interfaces.anm.onu.OnuNameResult;
import com.welmerex.interfaces.anm.onu.OnuNumLimitRuleBean;
import com.welmerex.interfaces.anm.onu.OnuQuaryCondition;
import com.welmerex.interfaces.anm.onu.OnuServiceVisualizationData;
import com.welmerex.interfaces.anm.onu.OnuStateBean;
import com.welmerex.interfaces.anm.onu.OnuUserCondition;
import com.welmerex.interfaces.anm.onu.OnuVoipServiceInfoBean;
import com.welmerex.interfaces.anm.onu.PonOnuNumOverrunBean;
import com.welmerex.interfaces.anm.onu.SynOnuName;
import com.welmerex.interfaces.anm.onu.SynOnuNameTaskInfo;
import com.welmerex.interfaces.anm.onu.SynOnuNameType;
import com.welmerex.interfaces.anm.onu.SyncResultBean;
import com.welmerex.interfaces.anm.onu.VlanMode;
import com.welmerex.interfaces.anm.onu.svlan.SvlanBizType;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.NodeType;
import com.welmerex.interfaces.bean.OperType;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.ConfigurationBean;
import com.welmerex.interfaces.bean.biz.NodeDataBean;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.PageElement;
import com.welmerex.interfaces.bean.biz.TableDataBean;
import com.welmerex.interfaces.bean.biz.TableElement;
import com.welmerex.interfaces.bean.cm.AbnormalOnuInfoBean;
import com.welmerex.interfaces.bean.cm.DeauthorizeBean;
import com.welmerex.interfaces.bean.cm.EOnuStatus;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.QueryException;
import com.welmerex.msgprocess.adapters.CommonEntityAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.openide.util.Lookup;

import unmapi.ClientInforIce;
import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.OperatorInforIce;
import unmapi.OperatorInforIceHolder;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;
import unmapi.globalcfgtemplate.IntVectorIceHolder;
import unmapi.globalservice.AddOnuAuthInfoIce;
import unmapi.globalservice.AddOnuAuthInfoVectorIceHolder;
import unmapi.globalservice.BatchOnuManualSyncResultIce;
import unmapi.globalservice.BatchOnuManualSyncResultIceHolder;
import unmapi.globalservice.Int2StringMapIceHolder;
import unmapi.globalservice.OBJECT_TYPE;
import unmapi.globalservice.OfflineOnuInfoIce;
import unmapi.globalservice.OfflineOnuQuery;
import unmapi.globalservice.OnuLimitType;
import unmapi.globalservice.OnuNameResultIceHolder;
import unmapi.globalservice.OnuNumLimitRuleIce;
import unmapi.globalservice.OnuNumLimitRuleVectorIceHolder;
import unmapi.globalservice.OnuNumOverrunInfoIce;
import unmapi.globalservice.OnuNumOverrunInfoVectorIceHolder;
import unmapi.globalservice.OnuOnLineInfoIceHolder;
import unmapi.globalservice.RPC_Boad_PORT;
import unmapi.globalservice.SynOnuNameIce;
import unmapi.globalservice.SynOnuNameTaskInfoIce;
import unmapi.globalservice.SynOnuNameTaskInfoIceHolder;
import unmapi.globalservice.SynOnuNameTypeIce;
import unmapi.globalservice.vecOffLineONUResultIceHolder;
import unmapi.integratecfg.ONTAddrIce;
import unmapi.integratecfg.ONTDeAuthInfoIce;
import unmapi.integratecfg.ONTDeAuthInfoVectorIceHolder;
import unmapi.integratecfg.ONTIce;
import unmapi.onuquery.BatchQueryType;
import unmapi.onuquery.ONTQueryResultIce;
import unmapi.onuquery.OnuBatchQueryCondIce;
import unmapi.onuquery.OnuBatchQueryResultIce;
import unmapi.onuquery.OnuBatchQueryResultVectorIceHolder;
import unmapi.onuquery.OnuBusinessInfoIce;
import unmapi.onuquery.OnuDeviceInfoIce;
import unmapi.onuquery.RPC_ONU_ATTRI_QUERY_CONDITION;
import unmapi.onuquery.RPC_ONU_BUSINESS_QUERY_CONDITION;
import unmapi.onuquery.RPC_ONU_QUERY_CONDITION;
import unmapi.onuquery.RPC_ONU_USER_QUERY_CONDITION;
import unmapi.onuquery.mapBoardToOnuResultIceHolder;
import unmapi.onuquery.mapOnuDeviceInfoIceHolder;
import unmapi.onuservicevisual.IpConfigMode;
import unmapi.onuservicevisual.OnuServiceInfoIce;
import unmapi.onuservicevisual.OnuServiceResultHolder;
import unmapi.onuservicevisual.OnuVoipServiceInfoIce;
import unmapi.onuservicevisual.VlanModeIce;
import unmapi.servicecfg.ClientMsgRspDataIce;
import unmapi.servicecfg.ClientMsgRspDataIceHolder;
import unmapi.servicecfg.CommandMsgID;
import unmapi.servicecfg.HardCodingCmdIce;
import unmapi.servicecfg.HardCodingMsgID;
import unmapi.servicecfg.MDUOnuAndOLTQueryCondIce;
import unmapi.servicecfg.MDUOnuAndOLTQueryResultIce;
import unmapi.servicecfg.MDUOnuAndOLTQueryResultSeqIceHolder;
import unmapi.servicecfg.MsgDataIce;
import unmapi.servicecfg.MsgInforIce;
import unmapi.servicecfg.MsgResultIce;
import unmapi.servicecfg.NeIDToAuthorizeOnuListMapIceHolder;
import unmapi.servicecfg.ONLINESTATUS_VECTORHolder;
import unmapi.servicecfg.OnlineStatus;
import unmapi.servicecfg.OnuAuthorizeDetailIce;
import unmapi.servicecfg.OnuContrastDetailIce;
import unmapi.servicecfg.OnuContrastDetailSeqIceHolder;
import unmapi.servicecfg.OnuDeauthorzeResultIce;
import unmapi.servicecfg.OnuDeauthorzeResultSeqIceHolder;
import unmapi.servicecfg.OnuInfoIce;
import unmapi.servicecfg.OnuInfoSeqIceHolder;
import unmapi.servicecfg.OnuUnauthorizeDetailIce;
import unmapi.servicecfg.OnuUnauthorizeDetailSeqIceHolder;
import unmapi.svlanmodify.TypeVlanIce;

/**
 * ONT 业务相关
 */
public class OntBizHelper implements IOntBizHelper {

    /**
     * Cached values() array so convertTypeVlanIce can map a TypeVlanIce to a SvlanBizType by
     * ordinal alone; the two enums must declare their constants in the same order, e.g. the Ice
     * constant with ordinal 2 becomes the third SvlanBizType, and an Ice ordinal past this array's
     * length throws ArrayIndexOutOfBoundsException.
     */
    private static final SvlanBizType[] BIZ_TYPES = SvlanBizType.values();
    /**
     * Same ordinal-lookup table for convertVlanModeIce: VlanModeIce and VlanMode must keep
     * matching constant order, because the position in this array is the only link between them.
     */
    private static final VlanMode[] VLAN_MODES = VlanMode.values();
    /**
     * Ordinal-lookup table for convertIpConfigModeIce; the Ice IpConfigMode constants and
     * IpConfigModeBean constants are paired purely by position.
     */
    private static final IpConfigModeBean[] IP_CONFIG_MODES = IpConfigModeBean.values();
    

    /**
     * Shared transport for every synchronous, context-carrying and pull call in this class; it is
     * created once in the constructor and is never replaced afterwards.
     */
    private RpcTransHelper helper;

    /**
     * Used by the pull-call processors to log an exception raised while decoding one report item,
     * so the remaining items of the batch are still processed.
     */
    private Logger logger = Logger.getLogger(OntBizHelper.class);

    /**
     * Operator id written into MsgInforIce.iOperatorId by unmManualSyncOnuList; the remote side
     * receives it alongside the command, and this class gives it no other meaning.
     */
    public static final int SYN_ONT = 800146;

    /**
     * Operator id shared by getOntList, syncOnuFromNmToDevice and syncOnuFromDeviceToNm, so those
     * three requests are tagged identically and differ only in their command id.
     */
    public static final int MANUAL_COMPARE_AND_SYN_ONU = 800156;

    /**
     * Operator id attached to the request built by getUnGrantOntList.
     */
    public static final int UNGRANT_ONT = 800166;

    /**
     * Operator id attached to the de-authorization request built by unGrantOnt.
     */
    public static final int DEAUTHORIZATION_DATABASE = 120021;
    

    /**
     * Resolved through the NetBeans default Lookup, which yields null when no IBusinessHelper
     * provider is registered; only the port-status readers and their page-building helpers use it.
     */
    IBusinessHelper businessHelper;
    
    public OntBizHelper() {
        // The two constructor arguments configure the shared helper and are passed through
        // unchanged; every later call in this class depends on this instance existing.
        helper = new RpcTransHelper(true, 1210);
        businessHelper = Lookup.getDefault().lookup(IBusinessHelper.class);
    }

    /**
     * Asks the device of neId to run the manual ONU sync command and waits for the reply;
     * per-object device errors are appended to errorMessage and the transport result is returned
     * as an ErrorCode.
     */
    public ErrorCode unmManualSyncOnuList(ClientInfoBean clientInfoBean, int neId,
            ConfigErrorMessage errorMessage) throws Exception {

        // The command id is the ordinal of the HardCodingMsgID constant, so reordering that enum
        // would change the id sent on the wire.
        HardCodingCmdIce cmdInforIce = ExtraBusinessHelper.createHardCodingCmdIce(neId,
                HardCodingMsgID.ANM_MANUAL_SYNC_ONU_CMD.ordinal());

        RawSerializeTool tool = new RawSerializeTool();
        ByteSeqHolder outbuf = new ByteSeqHolder();
        // The payload is the raw-serialized neId followed by four zero arguments; the serializer
        // takes a fixed set of argument positions, and only the first carries data here.
        tool.save(outbuf, neId, 0, 0, 0, 0);

        cmdInforIce.strIceBytes = outbuf.value;

        MsgInforIce msgInforIce = CommonBizUtil.createMsgInforIce(clientInfoBean);
        msgInforIce.iOperatorId = SYN_ONT;
        // Overrides the timeout set by CommonBizUtil.createMsgInforIce with 180, the value every
        // device command in this class uses.
        msgInforIce.iTimeOut = 180;
        ClientMsgRspDataIceHolder iceHolder = new ClientMsgRspDataIceHolder();

        // The "MsgID" context entry carries the ordinal of ANM_SPECIAL_CMD; neId as a string is
        // passed below as the target identity, so the request is routed to that network element.
        Map<String, String> context = new HashMap<>();
        context.put("MsgID",
                String.valueOf(CommandMsgID.ANM_SPECIAL_CMD.ordinal()));
        // Arguments after the command are the literal 0, the out-holder that receives per-object
        // results, and two padding holders that fill the fixed argument list of callWithContext.
        ErrorCodeIce error =
                this.helper.callWithContext("unmservicecfg", neId + "", "ServiceCfgMsg", context,
                        msgInforIce, cmdInforIce, 0, iceHolder, IIntPaddingHolder.VALUE,
                        IIntPaddingHolder.VALUE);

        // Device error details are read only when the returned iType is 0; for any other iType the
        // response holder is not inspected and errorMessage stays as the caller passed it.
        if (error.iType == 0) {
            // 设备返回失败信息
            this.loadDevErrorMsg(neId, errorMessage, iceHolder.value);
        }

        return UserEntityAdapter.getErrorCodeFromIce(error);
    }

    /**
     * Walks each entry of mapObjIDToMsgResult and feeds its stError and iErrCode into
     * ErrorCodeAdapter.parseErrorMessage, so messages from several objects accumulate in the same
     * ConfigErrorMessage. The map keys are not used; the BusinessBean passed along carries only
     * the NE id.
     */
    private void loadDevErrorMsg(int neId, ConfigErrorMessage errorMessage,
            ClientMsgRspDataIce dataIce) {
        BusinessBean businessBean = new BusinessBean();
        businessBean.setNeID(neId);

        Map<Integer, MsgResultIce> map = dataIce.mapObjIDToMsgResult;
        for (Iterator<Map.Entry<Integer, MsgResultIce>> it = map.entrySet().iterator(); it
                .hasNext();) {
            Map.Entry<Integer, MsgResultIce> entry = it.next();
            MsgResultIce resultIce = entry.getValue(); // 消息结果

            ErrorCodeAdapter.parseErrorMessage(errorMessage, resultIce.stError, resultIce.iErrCode,
                    businessBean);
        }

    }

    /**
     * Sends one de-authorization command for a batch of ONTs. The board and PON of the first bean
     * are used for the whole batch, so callers must pass a non-empty list whose beans share that
     * board and PON; an empty list makes get(0) throw IndexOutOfBoundsException.
     */
    @Override
    public ErrorCode unGrantOnt(ClientInfoBean clientInfoBean, int neId, List<OntBean> ontBeans,
            boolean isOnlyOnNM, ConfigErrorMessage errorMessage) throws Exception {
        HardCodingCmdIce cmdInforIce = ExtraBusinessHelper.createHardCodingCmdIce(neId,
                HardCodingMsgID.ANM_DE_AUTHORIZED_ONU_CMD.ordinal());
        RawSerializeTool tool = new RawSerializeTool();

        ByteSeqHolder outBuf = new ByteSeqHolder();
        ONTDeAuthInfoVectorIceHolder inBuf = new ONTDeAuthInfoVectorIceHolder();
        ONTDeAuthInfoIce item = new ONTDeAuthInfoIce();

        // A single ONTDeAuthInfoIce is sent, and the array wraps that one element; item is filled
        // in after being placed in the array, which works because the array holds a reference to
        // it.
        inBuf.value = new ONTDeAuthInfoIce[] {item};

        item.iBoardID = ontBeans.get(0).getBoardId();
        item.iPonNO = ontBeans.get(0).getPonId();

        // Keyed by ONT id with the authorization number and physical SN as the address; two beans
        // with the same id leave only the later one in the map.
        Map<Integer, ONTAddrIce> map = new HashMap<>();
        for (OntBean ontBean : ontBeans) {
            ONTAddrIce addr = new ONTAddrIce(ontBean.getGrantNo(), ontBean.getPhySN());
            map.put(ontBean.getId(), addr);
        }
        item.mapONT = map;

        // The boolean written after the ONT list is the negation of isOnlyOnNM, so isOnlyOnNM=true
        // serializes false and false serializes true; the trailing zeros fill the remaining
        // argument positions.
        tool.save(outBuf, inBuf, !isOnlyOnNM, 0, 0, 0);
        cmdInforIce.strIceBytes = outBuf.value;

        MsgInforIce msgInforIce = CommonBizUtil.createMsgInforIce(clientInfoBean);
        msgInforIce.iOperatorId = DEAUTHORIZATION_DATABASE;
        msgInforIce.iTimeOut = 180;
        ClientMsgRspDataIceHolder olt_outBufHolder = new ClientMsgRspDataIceHolder();

        Map<String, String> context = new HashMap<>();
        context.put("MsgID",
                String.valueOf(CommandMsgID.ANM_SPECIAL_CMD.ordinal()));

        ErrorCodeIce error =
                this.helper.callWithContext("unmservicecfg", neId + "", "ServiceCfgMsg", context,
                        msgInforIce, cmdInforIce, 0, olt_outBufHolder, IIntPaddingHolder.VALUE,
                        IIntPaddingHolder.VALUE);

        if (error.iType == 0) {
            // 设备返回失败信息
            this.loadDevErrorMsg(neId, errorMessage, olt_outBufHolder.value);
        }

        return UserEntityAdapter.getErrorCodeFromIce(error);
    }

    /**
     * Reads each Integer[] positionally as slot, PON and ONU number, setting only the fields the
     * array is long enough to hold. For {3, 1} the result has slot 3 and PON 1 with the ONU number
     * left at OnuInfoIce's default; an empty array yields an element with all three at their
     * defaults.
     */
    private OnuInfoSeqIceHolder changeBeanToIce(List<Integer[]> list) {

        OnuInfoSeqIceHolder inHolder = new OnuInfoSeqIceHolder();

        List<OnuInfoIce> ices = new ArrayList<>();

        for (Integer[] arr : list) {

            OnuInfoIce ice = new OnuInfoIce();

            if (arr.length > 0) {
                ice.iSlotNo = arr[0];
            }
            if (arr.length > 1) {
                ice.iPonNo = arr[1];
            }
            if (arr.length > 2) {
                ice.iOnuNo = arr[2];
            }

            ices.add(ice);
        }

        inHolder.value = ices.toArray(new OnuInfoIce[ices.size()]);

        return inHolder;
    }

    /**
     * Requests the list of unauthorized ONUs for the given slot/PON/ONU tuples on neId and appends
     * a decoded bean for each returned detail to authorizeDetailBeans.
     */
    @Override
    public ErrorCode getUnGrantOntList(ClientInfoBean clientInfoBean, List<Integer[]> list,
            int neId, List<OnuAuthorizeDetailBean> authorizeDetailBeans,
            ConfigErrorMessage errorMessage) throws Exception {

        HardCodingCmdIce cmdInforIce = ExtraBusinessHelper.createHardCodingCmdIce(neId,
                HardCodingMsgID.ANM_UNAUTHORIZE_ONU_CMD.ordinal());
        RawSerializeTool tool = new RawSerializeTool();

        ByteSeqHolder outBuf = new ByteSeqHolder();
        OnuInfoSeqIceHolder inBuf = changeBeanToIce(list);

        tool.save(outBuf, inBuf, 0, 0, 0, 0);
        cmdInforIce.strIceBytes = outBuf.value;

        MsgInforIce msgInforIce = CommonBizUtil.createMsgInforIce(clientInfoBean);
        msgInforIce.iOperatorId = UNGRANT_ONT;
        msgInforIce.iTimeOut = 180;

        ClientMsgRspDataIceHolder olt_outBufHolder = new ClientMsgRspDataIceHolder();

        Map<String, String> context = new HashMap<>();
        context.put("MsgID",
                String.valueOf(CommandMsgID.ANM_SPECIAL_CMD.ordinal()));

        ErrorCodeIce errorCodeIce =
                this.helper.callWithContext("unmservicecfg", neId + "", "ServiceCfgMsg", context,
                        msgInforIce, cmdInforIce, 0, olt_outBufHolder, IIntPaddingHolder.VALUE,
                        IIntPaddingHolder.VALUE);

        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

        // On a failed transport result the method returns at once, so neither errorMessage nor
        // authorizeDetailBeans is touched.
        if (!ErrorCodeUtil.isSuccess(errorCode)) {
            return errorCode;
        }

        // Past the success check, device-reported errors are collected first and the binary
        // results are still decoded afterwards, so a partial device failure can return both
        // messages and beans.
        if (errorCodeIce.iType == 0) {
            // 设备返回失败信息
            this.loadDevErrorMsg(neId, errorMessage, olt_outBufHolder.value);
        }

        ClientMsgRspDataIce dataIce = olt_outBufHolder.value;
        Map<Integer, MsgResultIce> map = dataIce.mapObjIDToMsgResult;
        for (Iterator<Map.Entry<Integer, MsgResultIce>> it = map.entrySet().iterator(); it
                .hasNext();) {
            Map.Entry<Integer, MsgResultIce> entry = it.next();
            MsgResultIce resultIce = entry.getValue(); // 消息结果
            MsgDataIce pbIce = resultIce.stMsgData; // 消息数据
            // Each object's strBinary holds one serialized OnuUnauthorizeDetail sequence; decoding
            // it with a fresh holder per entry keeps results from different objects separate
            // before they are appended.
            byte[] bytes = pbIce.strBinary;

            OnuUnauthorizeDetailSeqIceHolder outHolder1 = new OnuUnauthorizeDetailSeqIceHolder();
            tool.load(bytes, outHolder1, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                    IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            for (OnuUnauthorizeDetailIce ice : outHolder1.value) {
                authorizeDetailBeans.add(changeOnuUnAuthorizeIceToBean(ice));
            }

        }
        return errorCode;
    }

    /**
     * Builds a bean from the flat authorization detail through a positional constructor; the
     * argument order must match the constructor, since several of the values share a type and a
     * swap would not fail to compile.
     */
    private OnuAuthorizeDetailBean changeOnuAuthorizeIceToBean(OnuAuthorizeDetailIce ice) {

        OnuAuthorizeDetailBean bean =
                new OnuAuthorizeDetailBean(ice.iOnuId, ice.strPhyId, ice.strPhyPassword,
                        ice.strLogicId, ice.strLogicPassword, ice.strMacAddr,
                        ice.strCapablityProfile, ice.iSlotNo, ice.iPonNo, ice.iOnuNo, ice.iOnuType,
                        ice.iStatus, ice.iAuthMode);

        return bean;
    }

    /**
     * Merges the nested stAuthorizeDetaile with the outer record's vendor, equipment, software and
     * hardware versions and online time into the longer bean constructor; the outer fields are
     * interleaved with the nested ones, so the argument order is significant.
     */
    private OnuAuthorizeDetailBean changeOnuUnAuthorizeIceToBean(OnuUnauthorizeDetailIce ice) {

        OnuAuthorizeDetailIce iceTmp = ice.stAuthorizeDetaile;
        OnuAuthorizeDetailBean bean =
                new OnuAuthorizeDetailBean(iceTmp.iOnuId, iceTmp.strPhyId, iceTmp.strPhyPassword,
                        iceTmp.strLogicId, ice.strVendorID, ice.strONUEquipmentID,
                        ice.strSoftwareVersion, ice.strHardwareVersion, iceTmp.strLogicPassword,
                        ice.strOnlineTime,iceTmp.strMacAddr, iceTmp.strCapablityProfile,
                        iceTmp.iSlotNo, iceTmp.iPonNo, iceTmp.iOnuNo, iceTmp.iOnuType,
                        iceTmp.iStatus, iceTmp.iAuthMode);

        return bean;
    }

    /**
     * Converts a bean back to the Ice form, narrowing slot, PON and ONU numbers to short through
     * Integer boxes. Values above 32767 wrap: an ONU number of 40000 is sent as -25536.
     */
    private OnuAuthorizeDetailIce changeToIce(OnuAuthorizeDetailBean bean) {
        int slotNo = bean.getSlotNo();
        int ponNo = bean.getPonNo();
        int onuNo = bean.getOnuNo();
        Integer iceSlotNo = slotNo;
        Integer icePonNo = ponNo;
        Integer iceOnuNo = onuNo;

        OnuAuthorizeDetailIce ice =
                new OnuAuthorizeDetailIce(bean.getOnuId(), bean.getPhyId(),
                        bean.getPhyPassword(), bean.getLogicId(), bean.getLogicPassword(),
                        bean.getMacAddr(), bean.getCapablityProfile(), bean.getOnuCapMd5(),
                        iceSlotNo.shortValue(), icePonNo.shortValue(), iceOnuNo.shortValue(),
                        bean.getOnuType(), bean.getStatus(), bean.getAuthMode(), bean.getName(),
                        bean.getFriendName(),bean.getSplitterNO(),bean.getSplitterBranchNO());
        return ice;
    }

    /**
     * A null list produces a zero-length array rather than null, so manualAddOnt can put the
     * result into its map without a check.
     */
    private OnuAuthorizeDetailIce[] changeBeansToIces(List<OnuAuthorizeDetailBean> beans) {
        List<OnuAuthorizeDetailIce> ices = new ArrayList<>();

        if (beans != null) {
            for (OnuAuthorizeDetailBean bean : beans) {
                ices.add(changeToIce(bean));
            }
        }

        return ices.toArray(new OnuAuthorizeDetailIce[ices.size()]);

    }

    /**
     * Fetches the device-versus-NM ONU comparison for neId and fills lstONUDev and lstONUNM.
     * Unlike the other device commands it throws QueryException when the transport result is not a
     * success, instead of returning the ErrorCode.
     */
    @Override
    public ErrorCode getOntList(ClientInfoBean clientInfoBean, int neId,
            List<OnuAuthorizeDetailBean> lstONUDev, List<OnuAuthorizeDetailBean> lstONUNM,
            ConfigErrorMessage errorMessage) throws Exception {
        HardCodingCmdIce cmdInforIce = ExtraBusinessHelper.createHardCodingCmdIce(neId,
                HardCodingMsgID.ANM_SYSTEM_DEVICE_ONU_CONSTRAST_CMD.ordinal());
        RawSerializeTool tool = new RawSerializeTool();

        ByteSeqHolder outBuf = new ByteSeqHolder();
        tool.save(outBuf, neId, 0, 0, 0, 0);
        cmdInforIce.strIceBytes = outBuf.value;

        MsgInforIce msgInforIce = CommonBizUtil.createMsgInforIce(clientInfoBean);
        msgInforIce.iOperatorId = MANUAL_COMPARE_AND_SYN_ONU;
        msgInforIce.iTimeOut = 180;

        ClientMsgRspDataIceHolder olt_outBufHolder = new ClientMsgRspDataIceHolder();

        Map<String, String> context = new HashMap<>();
        context.put("MsgID",
                String.valueOf(CommandMsgID.ANM_SPECIAL_CMD.ordinal()));

        ErrorCodeIce errorCodeIce =
                this.helper.callWithContext("unmservicecfg", neId + "", "ServiceCfgMsg", context,
                        msgInforIce, cmdInforIce, 0, olt_outBufHolder, IIntPaddingHolder.VALUE,
                        IIntPaddingHolder.VALUE);

        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (!ErrorCodeUtil.isSuccess(errorCode)) {
            throw new QueryException(errorCode);
        }

        if (errorCodeIce.iType == 0) {
            // 设备返回失败信息
            this.loadDevErrorMsg(neId, errorMessage, olt_outBufHolder.value);
        }

        ClientMsgRspDataIce dataIce = olt_outBufHolder.value;

        Map<Integer, MsgResultIce> map = dataIce.mapObjIDToMsgResult;
        for (Iterator<Map.Entry<Integer, MsgResultIce>> it = map.entrySet().iterator(); it
                .hasNext();) {
            Map.Entry<Integer, MsgResultIce> entry = it.next();
            MsgResultIce resultIce = entry.getValue(); // 消息结果
            MsgDataIce pbIce = resultIce.stMsgData; // 消息数据
            byte[] bytes = pbIce.strBinary;
            OnuContrastDetailSeqIceHolder outHolder1 = new OnuContrastDetailSeqIceHolder();
            OnuContrastDetailSeqIceHolder outHolder2 = new OnuContrastDetailSeqIceHolder();
            // The first decoded holder fills lstONUDev and the second fills lstONUNM, so the order
            // of the two holders in this load call must match the order in which the reply
            // serializes the two sequences.
            tool.load(bytes, outHolder1, outHolder2, IIntPaddingHolder.VALUE,
                    IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
            for (OnuContrastDetailIce ice : outHolder1.value) {
                OnuAuthorizeDetailBean bean = changeOnuAuthorizeIceToBean(ice.stAuthorizeDetaile);
                // The comparison kind is kept only as its enum ordinal cast to short, so the
                // meaning of the stored number follows the declaration order of the Ice comparison
                // enum.
                bean.setContrastResult((short) ice.eOnuContrastType.ordinal());
                lstONUDev.add(bean);
            }

            for (OnuContrastDetailIce ice : outHolder2.value) {
                OnuAuthorizeDetailBean bean = changeOnuAuthorizeIceToBean(ice.stAuthorizeDetaile);
                bean.setContrastResult((short) ice.eOnuContrastType.ordinal());
                lstONUNM.add(bean);
            }
        }

        return errorCode;
    }

    /**
     * Looks up the NE, slot, PON and ONU numbers of one object through a plain call with no
     * context. directBean is filled from the first result only, and only when both iType and lCode
     * are 0 and the result array is non-empty.
     */
    @Override
    public ErrorCode queryOnuDirectInfo(ClientInfoBean clientInfoBean, int flag, int objectId,
            OnuDirectBean directBean) {

        MDUOnuAndOLTQueryCondIce mduIce = new MDUOnuAndOLTQueryCondIce(flag, objectId);
        MDUOnuAndOLTQueryResultSeqIceHolder holder = new MDUOnuAndOLTQueryResultSeqIceHolder();

        ErrorCodeIce errorCodeIce =
                this.helper.call("unmglobalservice", "", "ServiceCfgONUAndNEQuery", mduIce, 0, 0,
                        holder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        if (errorCodeIce.iType == 0 && errorCodeIce.lCode == 0) {
            MDUOnuAndOLTQueryResultIce[] resultIces = holder.value;
            if (resultIces.length > 0) {
                MDUOnuAndOLTQueryResultIce resultIce = resultIces[0];
                directBean.setNeID(resultIce.iNEID);
                directBean.setOnuID(resultIce.iOnuID);
                directBean.setOnuNo(resultIce.iOnuNo);
                directBean.setPonNo(resultIce.iPonNo);
                directBean.setSlotNo(resultIce.iSlotNo);
            }
        }

        // The ErrorCode is built directly from iType and lCode here rather than through
        // UserEntityAdapter as the other methods do.
        return new ErrorCode(errorCodeIce.iType, errorCodeIce.lCode);
    }

    /**
     * ONU数据手动同步,NM-->设备侧
     */
    @Override
    public ErrorCode syncOnuFromNmToDevice(ClientInfoBean clientInfoBean, int neId,
            ConfigErrorMessage errorMessage) throws Exception {

        // Same request shape as unmManualSyncOnuList with a different command id and the
        // MANUAL_COMPARE_AND_SYN_ONU operator id; the reply is used only for device error
        // messages.
        HardCodingCmdIce cmdInforIce = ExtraBusinessHelper.createHardCodingCmdIce(neId,
                HardCodingMsgID.ANM_UI_SYNC_DEVICE_ONU_CMD.ordinal());

        RawSerializeTool tool = new RawSerializeTool();

        ByteSeqHolder outBuf = new ByteSeqHolder();
        tool.save(outBuf, neId, 0, 0, 0, 0);
        cmdInforIce.strIceBytes = outBuf.value;

        MsgInforIce msgInforIce = CommonBizUtil.createMsgInforIce(clientInfoBean);
        msgInforIce.iOperatorId = MANUAL_COMPARE_AND_SYN_ONU;
        msgInforIce.iTimeOut = 180;

        ClientMsgRspDataIceHolder olt_outBufHolder = new ClientMsgRspDataIceHolder();

        Map<String, String> context = new HashMap<>();
        context.put("MsgID",
                String.valueOf(CommandMsgID.ANM_SPECIAL_CMD.ordinal()));

        ErrorCodeIce errorCodeIce =
                this.helper.callWithContext("unmservicecfg", neId + "", "ServiceCfgMsg", context,
                        msgInforIce, cmdInforIce, 0, olt_outBufHolder, IIntPaddingHolder.VALUE,
                        IIntPaddingHolder.VALUE);

        if (errorCodeIce.iType == 0) {
            // 设备返回失败信息
            this.loadDevErrorMsg(neId, errorMessage, olt_outBufHolder.value);
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * ONU数据对比同步,设备侧-->NM
     */
    @Override
    public ErrorCode syncOnuFromDeviceToNm(ClientInfoBean clientInfoBean, int neId,
            ConfigErrorMessage errorMessage) throws Exception {

        // Identical to syncOnuFromNmToDevice apart from the command id, which selects the opposite
        // sync direction on the device side.
        HardCodingCmdIce cmdInforIce = ExtraBusinessHelper.createHardCodingCmdIce(neId,
                HardCodingMsgID.ANM_DEVICE_SYNC_UI_ONU_CMD.ordinal());

        RawSerializeTool tool = new RawSerializeTool();

        ByteSeqHolder outBuf = new ByteSeqHolder();
        tool.save(outBuf, neId, 0, 0, 0, 0);
        cmdInforIce.strIceBytes = outBuf.value;

        MsgInforIce msgInforIce = CommonBizUtil.createMsgInforIce(clientInfoBean);
        msgInforIce.iOperatorId = MANUAL_COMPARE_AND_SYN_ONU;
        msgInforIce.iTimeOut = 180;

        ClientMsgRspDataIceHolder olt_outBufHolder = new ClientMsgRspDataIceHolder();

        Map<String, String> context = new HashMap<>();
        context.put("MsgID",
                String.valueOf(CommandMsgID.ANM_SPECIAL_CMD.ordinal()));

        ErrorCodeIce errorCodeIce =
                this.helper.callWithContext("unmservicecfg", neId + "", "ServiceCfgMsg", context,
                        msgInforIce, cmdInforIce, 0, olt_outBufHolder, IIntPaddingHolder.VALUE,
                        IIntPaddingHolder.VALUE);
        if (errorCodeIce.iType == 0) {
            // 设备返回失败信息
            this.loadDevErrorMsg(neId, errorMessage, olt_outBufHolder.value);
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Streams abnormal (offline) ONU records: builds a pull processor that decodes batches into
     * AbnormalOnuInfoBean vectors for callBack, registers it with the callback, issues
     * GetOffLineOnuInfo, then starts receiving. The returned ErrorCode reflects only the call that
     * starts the stream.
     */
    @Override
    public ErrorCode queryAbnormalOnu(ClientInfoBean clientInfoBean,
            AbnormalOnuQueryCondition quaryCondition, IQueryAbnormalOnuCallBack callBack)
            throws Exception {
        UnmBusClientInfo busClientInfo = UserEntityAdapter.getBusClientInfo(clientInfoBean);
        PullCallProcessorBase processor = new PullCallProcessorBase(busClientInfo) {

            // No sub-processors are mapped; the subtype items are handed to the base class's
            // onRecv inside onBatchRecv instead.
            @Override
            protected void onMapSubProcessor() {
            }

            // Baseline data is handled exactly like a batch, so the callback cannot tell the two
            // apart.
            @Override
            public void onBaselineRecv(RPC_REPORT_MSG_DATA stData) throws Exception {
                this.onBatchRecv(stData);
            }

            public void onRemoveKeyMsg(long i64Key) {
                callBack.onRemoveKeyMsg(i64Key);
            }

            // Reports the final code to the callback and then cancels this processor, so reception
            // stops after the end notification.
            public void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
                callBack.onPullCallEnd(UserEntityAdapter.getErrorCodeFromIce(stRetCode), strExtInfo);
                this.cancel();
            }

            public void onTopicRemoved() {
                callBack.onTopicRemoved();
            }

            @Override
            public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {

                RawSerializeTool tool = new RawSerializeTool();
                for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
                    try {
                        if (0 == stMsg.m_arMsgRawData.length)
                            continue;
                        // Items with subtype -2 or -3 are not decoded here; their subtype is
                        // stored in m_iThisSubType and the raw bytes go to the base class's
                        // onRecv. Every other subtype is decoded as a vector of offline ONU
                        // records.
                        if (stMsg.m_iSubType != -2 && stMsg.m_iSubType != -3) {
                            vecOffLineONUResultIceHolder untBufHolder =
                                    new vecOffLineONUResultIceHolder();
                            tool.load(stMsg.m_arMsgRawData, untBufHolder, IIntPaddingHolder.VALUE,
                                    IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                                    IIntPaddingHolder.VALUE);
                            if (untBufHolder.value != null) {
                                OfflineOnuInfoIce[] arrBean = untBufHolder.value;
                                Vector<AbnormalOnuInfoBean> vecUIBean =
                                        new Vector<AbnormalOnuInfoBean>();
                                for (OfflineOnuInfoIce iceBean : arrBean) {
                                    AbnormalOnuInfoBean aBean = converAbnormalOnuIceToBean(iceBean);
                                    vecUIBean.add(aBean);
                                }
                                // Only a non-empty vector is delivered, so a batch whose records
                                // decode to nothing produces no callback.
                                if (!vecUIBean.isEmpty()) {
                                    callBack.onReceiveDatas(vecUIBean);
                                }
                            }
                        } else {
                            m_iThisSubType = stMsg.m_iSubType;
                            onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
                        }

                    } catch (Exception ex) {
                        // A failure decoding one item is logged and the loop moves on to the next
                        // item, so one bad record does not drop the rest of the batch.
                        OntBizHelper.this.logger.error(ex, ex);
                    }
                }
            }

        };
        // The callback receives its handle to the processor before the RPC is issued, so it is
        // already set when the first batch arrives.
        callBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));

        OperationInfoIce stOperation = UserEntityAdapter.getIceOperationInfo(clientInfoBean);

        OfflineOnuQuery iceCondition = convertToIceQueryCondition(quaryCondition);

        List<Integer> lstAllNes = quaryCondition.getNeIds();
        IntVectorIceHolder neIdsArr = new IntVectorIceHolder();
        // Selecting all NEs sends a one-element list containing 0 in place of the real ids;
        // otherwise the condition's NE ids are unboxed into an int array.
        if (quaryCondition.getSelectAll()) {
            neIdsArr.value = new int[] {0};
        } else {
            neIdsArr.value = lstAllNes.stream().mapToInt(Integer::valueOf).toArray();
        }

        ErrorCodeIce errorCodeIce = helper.pullCall("unmglobalservice", "", "GetOffLineOnuInfo",
                UserEntityAdapter.getRpcContextMap(clientInfoBean), processor, stOperation,
                neIdsArr, iceCondition, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        // Reception starts after pullCall returns and regardless of the returned code.
        processor.startRecvResult();

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

    }

    /**
     * Maps one offline-ONU record to the UI bean, widening NE and object ids to long and resolving
     * the state through EOnuStatus.getEOnuStatus.
     */
    public static AbnormalOnuInfoBean converAbnormalOnuIceToBean(OfflineOnuInfoIce ice) {
        AbnormalOnuInfoBean bean = new AbnormalOnuInfoBean();
        bean.setOltId((long) ice.iNeId);
        bean.setOnuId((long) ice.iObjectId);
        bean.setBoardId(ice.iBoardId);

        EOnuStatus eState = EOnuStatus.getEOnuStatus(ice.iState);
        bean.setState(eState);
        bean.setOltDeviceName(ice.strNeName);
        bean.setOltDeviceIP(ice.strNeIp);

        // slot,pon
        bean.setSlotNo(ice.iSlotNo);
        bean.setPonNo(ice.iPonNo);
        bean.setOnuNo(ice.iOnuNo);
        bean.setOnuName(ice.strOnuName);

        bean.setOnuFriendlyName(ice.strOnuFriendName);
        bean.setOnuType(ice.iOnuType);

        bean.setPhysicalAddr(ice.strphyMac);
        bean.setPhysicalPwd(ice.strphyPsw);
        bean.setLogicIdentity(ice.strlogicId);

        bean.setLogicPwd(ice.strLogicPwd);
        bean.setServiceRank(ice.iOnuClass);
        // 需要格式化
        Date date = DateTimeUtil.getDateFromUTCDateTimeStr(ice.strLastOnLineTime);
        String strLocalOnline = DateTimeUtil.getDateTimeStr(date);
        bean.setLastOnlineTime(strLocalOnline);
        Date dateOff = DateTimeUtil.getDateFromUTCDateTimeStr(ice.strLastOffLineTime);
        String strLocalOffline = DateTimeUtil.getDateTimeStr(dateOff);
        bean.setLastOfflineTime(strLocalOffline);
        bean.setlLastOfflineTimeDuration((long) ice.iOfflineTime);

        bean.setLastOfflineReason(ice.strOffReason);
        Date dateIns = DateTimeUtil.getDateFromUTCDateTimeStr(ice.strOnuFirstTime);
        String strIns = DateTimeUtil.getDateTimeStr(dateIns);
        bean.setOnuInstallTime(strIns);
        return bean;
    }

    /**
     * Builds the Ice query from the UI condition; getLastOfflineDuration is unboxed with intValue,
     * so that value must be set. When selectAll is true, oNeObjectMap is left as OfflineOnuQuery
     * initialized it; otherwise each NE id maps to an array of board/port pairs from its
     * ObjectToPort list.
     */
    public static OfflineOnuQuery convertToIceQueryCondition(
            AbnormalOnuQueryCondition quaryCondition) {
        OfflineOnuQuery query = new OfflineOnuQuery();
        query.iTime = quaryCondition.getLastOfflineDuration().intValue();
        query.bDisplayUnknowOnu = quaryCondition.getListExtendOnu();

        if (!quaryCondition.getSelectAll()) {

            Map<Integer, RPC_Boad_PORT[]> oNeObjectMap = new HashMap<>();
            Map<Integer, List<ObjectToPort>> map = quaryCondition.getQueryTargetMap();
            map.entrySet().forEach(entry -> {
                int iNeId = entry.getKey();

                List<RPC_Boad_PORT> lstNewObj = new ArrayList<RPC_Boad_PORT>();
                List<ObjectToPort> lstObjectToPort = entry.getValue();
                lstObjectToPort.forEach(obj -> {
                    RPC_Boad_PORT objToPort = new RPC_Boad_PORT();
                    objToPort.iObjectId = obj.getiObjectId();
                    objToPort.iPortNo = obj.getiPortNo();
                    lstNewObj.add(objToPort);
                });
                RPC_Boad_PORT[] rpcObjectPort =
                        lstNewObj.toArray(new RPC_Boad_PORT[lstNewObj.size()]);
                oNeObjectMap.put(iNeId, rpcObjectPort);
            });
            query.oNeObjectMap = oNeObjectMap;
        }
        return query;
    }

    /**
     * Streams ONT query results: the processor decodes each item as a map from board id to ONT
     * result arrays, flattens all boards into one vector of OntBean and passes it to callBack,
     * then the QueryOnu pull call is issued and reception started.
     */
    @Override
    public ErrorCode quaryOntInfo(ClientInfoBean clientInfoBean, OnuQuaryCondition quaryCondition,
            IOntResultCallBack callBack) throws Exception {

        UnmBusClientInfo busClientInfo = UserEntityAdapter.getBusClientInfo(clientInfoBean);
        PullCallProcessorBase processor = new PullCallProcessorBase(busClientInfo) {

            @Override
            protected void onMapSubProcessor() {

            }

            @Override
            public void onBaselineRecv(RPC_REPORT_MSG_DATA stData) throws Exception {
                this.onBatchRecv(stData);
            }

            public void onRemoveKeyMsg(long i64Key) {
                callBack.onRemoveKeyMsg(i64Key);
            }

            public void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
                callBack.onPullCallEnd(UserEntityAdapter.getErrorCodeFromIce(stRetCode), strExtInfo);
                this.cancel();
            }

            public void onTopicRemoved() {
                callBack.onTopicRemoved();
            }

            @Override
            public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {

                RawSerializeTool tool = new RawSerializeTool();
                for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
                    try {
                        if (0 == stMsg.m_arMsgRawData.length)
                            continue;
                        if (stMsg.m_iSubType != -2 && stMsg.m_iSubType != -3) {
                            mapBoardToOnuResultIceHolder untBufHolder =
                                    new mapBoardToOnuResultIceHolder();
                            tool.load(stMsg.m_arMsgRawData, untBufHolder, IIntPaddingHolder.VALUE,
                                    IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                                    IIntPaddingHolder.VALUE);
                            if (untBufHolder.value != null) {
                                Vector<OntBean> ontBeans = new Vector<OntBean>();
                                Map<Integer, ONTQueryResultIce[]> map = untBufHolder.value;
                                for (Map.Entry<Integer, ONTQueryResultIce[]> entry : map.entrySet()) {
                                    ONTQueryResultIce[] datas = entry.getValue();
                                    for (int i = 0; i < datas.length; i++) {
                                        ONTQueryResultIce bean = datas[i];
                                        ontBeans.add(changeOntResultIceToBean(bean));
                                    }
                                }
                                // Unlike queryAbnormalOnu, the vector is delivered even when no
                                // board contained results, so the callback can receive an empty
                                // batch.
                                callBack.onReceiveDatas(ontBeans);
                            }
                        } else {
                            m_iThisSubType = stMsg.m_iSubType; // 赋值子查询结果
                                                               // 类型
                            onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
                        }

                    } catch (Exception ex) {
                        OntBizHelper.this.logger.error(ex, ex);
                    }
                }
            }
        };
        callBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));

        OperationInfoIce stOperation = UserEntityAdapter.getIceOperationInfo(clientInfoBean);

        RPC_ONU_QUERY_CONDITION quaryICE = changeBeanToIceForDynamic(quaryCondition);

        // The literal 0 after the condition is passed through as given; the padding holders fill
        // the rest of the pullCall argument list.
        ErrorCodeIce errorCodeIce = helper.pullCall("unmglobalservice", "", "QueryOnu",
                UserEntityAdapter.getRpcContextMap(clientInfoBean), processor, stOperation,
                quaryICE, 0, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        processor.startRecvResult();

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Copies a query result into an OntBean marked as read, with oid set to the decimal string of
     * the ONT id, e.g. id 57 gives oid "57".
     */
    private static OntBean changeOntResultIceToBean(ONTQueryResultIce ice) {
        OntBean bean = new OntBean();
        bean.setId(ice.m_iONTID);
        bean.setBoardId(ice.m_iBoardID);
        bean.setNeId(ice.m_iNEID);
        bean.setType(ice.m_iONTType);

        bean.setSlotNo(ice.m_iSlotNo);
        bean.setPonId(ice.m_iPonNo);
        bean.setGrantNo(ice.m_iONTNo);

        bean.setPhySN(ice.m_strPhySN);
        bean.setPassword(ice.m_strPwd);

        bean.setLogicSn(ice.m_strLogicSN);
        bean.setLogicSnPassword(ice.m_strLogicPwd);
        bean.setName(ice.m_strONTName);

        bean.setFriendName(ice.m_strFriendName);

        bean.setVendorId(ice.m_strVendorId);
        bean.setEquipmentId(ice.m_strEquipmentId);
        bean.setOnuServiceType(ice.m_iONTLevel);
        bean.setOnuPonType(ice.m_iPonType);

        bean.setHardwareVersion(ice.m_strHardware);
        bean.setSoftwareVersion(ice.m_strSoftware);
        bean.setChipCode(ice.m_strIcCode);
        bean.setProdectionDate(ice.m_strManuDate);
        bean.setOperType(OperType.read);
        bean.setOid(String.valueOf(bean.getId()));
        return bean;
    }

    /**
     * Fuller conversion used by batch query results, also copying authorization mode, MAC,
     * version, splitter numbers, remark, object version and creation time; the bean is marked as
     * read with oid set to the decimal string of its id.
     */
    private static OntBean changeONTIceToBean(ONTIce ice) {
        OntBean bean = new OntBean();
        bean.setId(ice.iONTID);
        bean.setBoardId(ice.iBoardID);
        bean.setNeId(ice.iNEID);
        bean.setType(ice.iONTType);

        bean.setSlotNo(ice.iSlotNo);
        bean.setPonId(ice.iPonNo);
        bean.setGrantNo(ice.iONTNo);
        bean.setGrantMode(ice.iAuthMode);

        bean.setMac(ice.bMac);
        bean.setPhySN(ice.strPhySN);
        bean.setPassword(ice.strPwd);

        bean.setLogicSn(ice.strLogicSN);
        bean.setLogicSnPassword(ice.strLogicPwd);
        bean.setName(ice.strONTName);

        bean.setMac(ice.bMac);
        bean.setFriendName(ice.strFriendName);
        bean.setVersion(ice.strONTVersion);

        bean.setSplitterNO(ice.iSplitterNO);
        bean.setSplitterBranchNO(ice.iSplitterBranchNO);

        bean.setRemark(ice.strRemark);

        bean.setObjectVersion(ice.iObjectVersion);

        bean.setVendorId(ice.strVendorId);
        bean.setEquipmentId(ice.strEquipmentId);
        bean.setOnuServiceType(ice.iONTLevel);
        bean.setOnuPonType(ice.iPonType);

        bean.setCreateTime(ice.strCreateTime);

        bean.setOnuAuthMode(ice.iOnuAuthMode);
        bean.setOperType(OperType.read);
        bean.setOid(String.valueOf(bean.getId()));
        bean.setOnuServiceType(ice.iONTLevel);
        return bean;
    }

    /**
     * Top-level query conversion. When querying by ONU management IP, the three sub-conditions are
     * sent as freshly constructed empty structures and the bean's own attribute, business and user
     * conditions are ignored; otherwise each is converted by the overload that matches its static
     * type.
     */
    public static RPC_ONU_QUERY_CONDITION changeBeanToIceForDynamic(OnuQuaryCondition quaryCondition) {
        RPC_ONU_QUERY_CONDITION rpcQurayBean = new RPC_ONU_QUERY_CONDITION();

        rpcQurayBean.iMaxQueryCount = quaryCondition.getMaxRowCount();

        rpcQurayBean.bMatchWholdWords = quaryCondition.isMatchWholdWords();

        rpcQurayBean.bQueryByOnuManageIP = quaryCondition.isQueryByOnuManageIP();
        rpcQurayBean.strOnuManageIP = quaryCondition.getOnuManageIp();

        if (quaryCondition.isQueryByOnuManageIP()) {
            rpcQurayBean.stOnuAttriCondition = new RPC_ONU_ATTRI_QUERY_CONDITION();
            rpcQurayBean.stOnuBusinessCondition = new RPC_ONU_BUSINESS_QUERY_CONDITION();
            rpcQurayBean.stOnuUserCondition = new RPC_ONU_USER_QUERY_CONDITION();
        } else {
            rpcQurayBean.stOnuAttriCondition =
                    changeBeanToIceForDynamic(quaryCondition.getOnuAttriCondition());
            rpcQurayBean.stOnuBusinessCondition =
                    changeBeanToIceForDynamic(quaryCondition.getOnuBussinessCondition());
            rpcQurayBean.stOnuUserCondition =
                    changeBeanToIceForDynamic(quaryCondition.getUserCondition());
        }
        return rpcQurayBean;

    }

    /**
     * Field-by-field copy of the attribute condition, including ONU and PON type arrays, splitter
     * and location numbers, SN and password filters and the manufacture date range.
     */
    private static RPC_ONU_ATTRI_QUERY_CONDITION changeBeanToIceForDynamic(
            OnuAttriCondition quaryCondition) {
        RPC_ONU_ATTRI_QUERY_CONDITION rpcQurayBean = new RPC_ONU_ATTRI_QUERY_CONDITION();

        rpcQurayBean.arOnuTypes = quaryCondition.getOnuTypes();
        rpcQurayBean.iOnuNo = quaryCondition.getOnuNo();
        rpcQurayBean.strParentNeIpAddr = quaryCondition.getNeIp();
        rpcQurayBean.iSlotNo = quaryCondition.getSlotNo();

        rpcQurayBean.iSpliterNo = quaryCondition.getSpliterNo();
        rpcQurayBean.iSpliterPortNo = quaryCondition.getSpliterPortNo();
        rpcQurayBean.strLogicalPwn = quaryCondition.getLogicalPwd();
        rpcQurayBean.strLogicalSn = quaryCondition.getLogicalSn();
        rpcQurayBean.strOnuFlag = quaryCondition.getOnuFlag();
        rpcQurayBean.strOnuName = quaryCondition.getOnuName();
        rpcQurayBean.iParentLogicDomainId = quaryCondition.getLogicDomain();

        rpcQurayBean.strPhysicId = quaryCondition.getPhysicId();
        rpcQurayBean.strPhysicPwd = quaryCondition.getOnuPwd();
        rpcQurayBean.strUserMac = quaryCondition.getUserMac();

        rpcQurayBean.iOnuLevel = quaryCondition.getOnuServiceType();
        rpcQurayBean.strAliasName = quaryCondition.getFriendName();

        rpcQurayBean.arPonTypes = quaryCondition.getOnuPonType();
        rpcQurayBean.strVendor = quaryCondition.getVendorStr();
        rpcQurayBean.strEquipment = quaryCondition.getEquipmentId();

        rpcQurayBean.strBeginManudate = quaryCondition.getStartTime();
        rpcQurayBean.strEndManudate = quaryCondition.getEndTime();
        rpcQurayBean.strICcode = quaryCondition.getIcCode();

        return rpcQurayBean;

    }

    /**
     * Field-by-field copy of the business condition: VLAN values, phone, IAD address, business
     * name and endpoint user and domain.
     */
    private static RPC_ONU_BUSINESS_QUERY_CONDITION changeBeanToIceForDynamic(
            OnuBussinessCondition quaryCondition) {
        RPC_ONU_BUSINESS_QUERY_CONDITION rpcQurayBean = new RPC_ONU_BUSINESS_QUERY_CONDITION();

        rpcQurayBean.bIsV5Phone = quaryCondition.isIsV5Phone();

        rpcQurayBean.iCVlan = quaryCondition.getCvlan();
        rpcQurayBean.strIADIpAddr = quaryCondition.getIadIpAddr();
        rpcQurayBean.strPortPhoneNumber = quaryCondition.getPhoneNumber();

        rpcQurayBean.iSVlan = quaryCondition.getSvlan();
        rpcQurayBean.iTranslateVlan = quaryCondition.getTranVlan();
        rpcQurayBean.iUserIndex = quaryCondition.getUserIndex();

        rpcQurayBean.strBusinessName = quaryCondition.getBusinessName();
        rpcQurayBean.strEndPointUser = quaryCondition.getEndpointUserName();
        rpcQurayBean.strEndpointDomain = quaryCondition.getEndpointDomain();
        return rpcQurayBean;

    }

    /**
     * Field-by-field copy of the user contact condition into its Ice structure.
     */
    private static RPC_ONU_USER_QUERY_CONDITION changeBeanToIceForDynamic(
            OnuUserCondition quaryCondition) {
        RPC_ONU_USER_QUERY_CONDITION rpcQurayBean = new RPC_ONU_USER_QUERY_CONDITION();

        rpcQurayBean.strContactAddr = quaryCondition.getContactAddr();
        rpcQurayBean.strMobilePhone = quaryCondition.getPhoneNumber();
        rpcQurayBean.strIdCard = quaryCondition.getIdCard();

        rpcQurayBean.strOnuOtherInfo = quaryCondition.getOtherContact();
        rpcQurayBean.strPhyLocation = quaryCondition.getPhyLocation();
        rpcQurayBean.strPostalNo = quaryCondition.getPostcode();
        return rpcQurayBean;

    }

    /**
     * Wraps the client's login index, IP, user name and user type in an OperatorInforIce held in a
     * holder; the numeric user type is sent as its decimal string.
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
     * Authorizes ONUs on one NE through ManualAuthorizeOnu, sending a map with neId as the single
     * key; toDevice is passed through as given. The operator id is the fixed literal given to
     * getOperatorInfo.
     */
    @Override
    public ErrorCode manualAddOnt(ClientInfoBean clientInfoBean, int neId,
            List<OnuAuthorizeDetailBean> beans, boolean toDevice,
            ConfigErrorMessage errorMessage) {
        OperatorInforIceHolder operatorInforIceHolder =
                this.getOperatorInfo(clientInfoBean, 992200);

        NeIDToAuthorizeOnuListMapIceHolder neIDToAuthorizeOnuListMapIceHolder =
                new NeIDToAuthorizeOnuListMapIceHolder();
        neIDToAuthorizeOnuListMapIceHolder.value =
                new HashMap<Integer, OnuAuthorizeDetailIce[]>();
        neIDToAuthorizeOnuListMapIceHolder.value.put(neId,
                changeBeansToIces(beans));

        ClientMsgRspDataIceHolder outHolder = new ClientMsgRspDataIceHolder();
        ErrorCodeIce errorCodeIce =
                this.helper.call("unmglobalservice", "", "ManualAuthorizeOnu",
                        operatorInforIceHolder, neIDToAuthorizeOnuListMapIceHolder,
                        toDevice, outHolder, IIntPaddingHolder.VALUE,
                        IIntPaddingHolder.VALUE);

        if (errorCodeIce.iType == 0) {
            // As with the device commands, per-object error text is collected only when the
            // returned iType is 0.
            this.loadDevErrorMsg(neId, errorMessage, outHolder.value);
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Fetches the management IP per ONU id. The caller's map is cleared before filling, even when
     * the call fails, so afterwards it holds only entries returned by this call.
     */
    @Override
    public ErrorCode getOntVlanIP(ClientInfoBean clientInfoBean, int[] onuIds,
            Map<Integer, String> map) {
        IntVectorIceHolder inHolder = new IntVectorIceHolder();
        Int2StringMapIceHolder outHolder = new Int2StringMapIceHolder();
        inHolder.value = onuIds;
        ErrorCodeIce errorCodeIce =
                this.helper.call("unmglobalservice", "", "GetOnuManageIP", inHolder, 0, 0,
                        outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        map.clear();
        if (outHolder.value != null) {
            map.putAll(outHolder.value);
        }
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Streams batch ONU lookups by a comma-separated list of identifiers; queryType selects what
     * the identifiers are matched against. Each decoded item can produce several result beans, one
     * per ONU port with business data.
     */
    @Override
    public ErrorCode batchQueryOnu(ClientInfoBean clientInfoBean, String queryCondition,
            int queryType, IOnuBatchQueryResultCallBack callBack) throws Exception {

        UnmBusClientInfo busClientInfo = UserEntityAdapter.getBusClientInfo(clientInfoBean);
        PullCallProcessorBase processor = new PullCallProcessorBase(busClientInfo) {

            @Override
            protected void onMapSubProcessor() {

            }

            @Override
            public void onBaselineRecv(RPC_REPORT_MSG_DATA stData) throws Exception {
                this.onBatchRecv(stData);
            }

            public void onRemoveKeyMsg(long i64Key) {
                callBack.onRemoveKeyMsg(i64Key);
            }

            public void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
                callBack.onPullCallEnd(UserEntityAdapter.getErrorCodeFromIce(stRetCode), strExtInfo);
                this.cancel();
            }

            public void onTopicRemoved() {
                callBack.onTopicRemoved();
            }

            @Override
            public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {

                RawSerializeTool tool = new RawSerializeTool();
                for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
                    try {
                        if (0 == stMsg.m_arMsgRawData.length)
                            continue;
                        if (stMsg.m_iSubType != -2 && stMsg.m_iSubType != -3) {
                            OnuBatchQueryResultVectorIceHolder untBufHolder =
                                    new OnuBatchQueryResultVectorIceHolder();

                            tool.load(stMsg.m_arMsgRawData, untBufHolder, IIntPaddingHolder.VALUE,
                                    IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                                    IIntPaddingHolder.VALUE);
                            if (untBufHolder.value != null) {
                                Vector<OnuBatchQueryResultBean> beans =
                                        new Vector<OnuBatchQueryResultBean>();
                                OnuBatchQueryResultIce[] result = untBufHolder.value;
                                for (int i = 0; i < result.length; i++) {
                                    OnuBatchQueryResultIce data = result[i];
                                    changeIceToBean(data, beans);
                                }
                                callBack.onReceiveDatas(beans);
                            }
                        } else {
                            m_iThisSubType = stMsg.m_iSubType; // 赋值子查询结果
                                                               // 类型
                            onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
                        }

                    } catch (Exception ex) {
                        OntBizHelper.this.logger.error(ex, ex);
                    }
                }
            }
        };
        callBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));

        OperationInfoIce stOperation = UserEntityAdapter.getIceOperationInfo(clientInfoBean);

        Map<String, String> contextMap = new HashMap<>();
        // Unlike the other pull calls, the context holds just the "PullCallSign" entry rather than
        // the client's RPC context map.
        contextMap.put("PullCallSign", "1");
        // queryType: 0 物理SN, 1 逻辑SN, 2 密码
        OnuBatchQueryCondIce batchQueryCondIce = new OnuBatchQueryCondIce();
        // A queryType other than 0, 1 or 2 leaves iQueryType at OnuBatchQueryCondIce's default.
        if (queryType == 0) {
            batchQueryCondIce.iQueryType = BatchQueryType.PHYSICALSN_BATCH;
        } else if (queryType == 1) {
            batchQueryCondIce.iQueryType = BatchQueryType.LOGICALSN_BATCH;
        } else if (queryType == 2) {
            batchQueryCondIce.iQueryType = BatchQueryType.ONTPWD_BATCH;
        }
        // String.split neither trims nor keeps trailing empties: "A, B," yields ["A", " B"], with
        // the leading space kept and the trailing empty piece dropped.
        batchQueryCondIce.vectContent = queryCondition.split(",");

        ErrorCodeIce errorCodeIce = helper.pullCall("unmglobalservice", "", "BatchQueryOnu",
                contextMap, processor, stOperation, batchQueryCondIce, 0, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        processor.startRecvResult();

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

    }

    /**
     * Groups an ONU's business entries by port number and joins repeated VLAN values with ";",
     * writing non-positive values as empty text. For one port with data CVLANs 100, 0 and 200 the
     * text grows "100", then "100;", then "100;;200". One result bean is then added per distinct
     * port, so an ONU with no business entries adds nothing.
     */
    private void changeIceToBean(OnuBatchQueryResultIce ice, Vector<OnuBatchQueryResultBean> beans) {
        OnuBusinessInfoIce[] vectBusiInfos = ice.vectBusiInfo;
        Map<Integer, OnuBusinessInfoBean> onuBusinessInfoMap = new HashMap<>();

        for (int i = 0; i < vectBusiInfos.length; i++) {
            OnuBusinessInfoBean onuBusinessInfoBean = new OnuBusinessInfoBean();
            OnuBusinessInfoIce vectBusiInfo = vectBusiInfos[i];
            onuBusinessInfoBean.setPortNo(vectBusiInfo.iPortNo);
            onuBusinessInfoBean.setPortName(vectBusiInfo.strPortName);

            if (onuBusinessInfoMap.containsKey(onuBusinessInfoBean.getPortNo())) {
                OnuBusinessInfoBean oldBean = onuBusinessInfoMap.get(onuBusinessInfoBean.getPortNo());
                onuBusinessInfoBean.setDataCvlan(oldBean.getDataCvlan() + ";"
                        + (vectBusiInfo.iDataCvlan <= 0 ? "" : vectBusiInfo.iDataCvlan));
                onuBusinessInfoBean.setDataTvlan(oldBean.getDataTvlan() + ";"
                        + (vectBusiInfo.iDataTvlan <= 0 ? "" : vectBusiInfo.iDataTvlan));
                onuBusinessInfoBean.setDataSvlan(oldBean.getDataSvlan() + ";"
                        + (vectBusiInfo.iDataSvlan <= 0 ? "" : vectBusiInfo.iDataSvlan));

                onuBusinessInfoBean.setVoiceCvlan(oldBean.getVoiceCvlan() + ";"
                        + (vectBusiInfo.iVoiceCvlan <= 0 ? "" : vectBusiInfo.iVoiceCvlan));
                onuBusinessInfoBean.setVoiceSvlan(oldBean.getVoiceSvlan() + ";"
                        + (vectBusiInfo.iVoiceSvlan <= 0 ? "" : vectBusiInfo.iVoiceSvlan));

            } else {
                onuBusinessInfoBean.setDataCvlan(
                        (vectBusiInfo.iDataCvlan <= 0 ? "" : vectBusiInfo.iDataCvlan) + "");
                onuBusinessInfoBean.setDataTvlan(
                        (vectBusiInfo.iDataTvlan <= 0 ? "" : vectBusiInfo.iDataTvlan) + "");
                onuBusinessInfoBean.setDataSvlan(
                        (vectBusiInfo.iDataSvlan <= 0 ? "" : vectBusiInfo.iDataSvlan) + "");

                onuBusinessInfoBean.setVoiceCvlan(
                        (vectBusiInfo.iVoiceCvlan <= 0 ? "" : vectBusiInfo.iVoiceCvlan) + "");
                onuBusinessInfoBean.setVoiceSvlan(
                        (vectBusiInfo.iVoiceSvlan <= 0 ? "" : vectBusiInfo.iVoiceSvlan) + "");
            }
            // The merged bean replaces the earlier one for the same port, so the map ends with one
            // entry per port carrying the concatenated history.
            onuBusinessInfoMap.put(onuBusinessInfoBean.getPortNo(), onuBusinessInfoBean);
        }

        // One OntBean is built per ONU and the same instance is shared by all port-level result
        // beans of that ONU, so a change made through one of them is visible through the others.
        OntBean ontBean = changeONTIceToBean(ice.stOntData);
        for (Map.Entry<Integer, OnuBusinessInfoBean> entry : onuBusinessInfoMap.entrySet()) {
            OnuBatchQueryResultBean bean = new OnuBatchQueryResultBean();
            bean.setOnlineStatus(ice.iOnline);
            bean.setOltIp(ice.strOLTIP);
            bean.setPublicIp(ice.strOnuIP);
            bean.setOntBean(ontBean);
            bean.setOnuBusinessInfoBean(entry.getValue());
            beans.add(bean);
        }
    }

    /**
     * Starts an ONU name sync task as a pull call; decoding is done by the processor from
     * createPullCallProcessorBase, which reports success and failure counts to callBack.
     */
    @Override
    public ErrorCode synONTNames(ClientInfoBean clientInfoBean, SynOnuNameTaskInfo taskInfo,
            ISynOntNameResultCallBack callBack) {
        OperationInfoIce operation = UserEntityAdapter.getIceOperationInfo(clientInfoBean);
        SynOnuNameTaskInfoIceHolder taskInfoHolder = new SynOnuNameTaskInfoIceHolder();
        SynOnuNameTaskInfoIce taskInfoIce = changeBeanToSynOnuNameTaskInfoIce(taskInfo);
        taskInfoHolder.value = taskInfoIce;

        PullCallProcessorBase processor = createPullCallProcessorBase(clientInfoBean, callBack);
        callBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));

        ErrorCodeIce errorCodeIce = helper.pullCall("unmglobalservice", "", "SynOnuNamePullCall",
                UserEntityAdapter.getRpcContextMap(clientInfoBean), processor, operation,
                taskInfoHolder, 0, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);

        // Results are collected only after the pull call is set up.
        processor.startRecvResult();
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * 查询ONT 反授权结果
     */
    @Override
    public ErrorCode queryOnuDeauthorzeResult(ClientInfoBean info, int neId, List<Integer> onuList,
            int operatorId, List<DeauthorizeBean> deauthorizeBeans) {
        // Asks the device of neId for de-authorization results of the listed ONUs. It uses this
        // class's own createMsgInforIce, whose timeout is 60, with the caller's operatorId, and
        // passes neId both as the routing identity and as a payload argument.
        long start = System.currentTimeMillis();
        Map<String, String> pContext = new HashMap<String, String>();
        pContext.put("MsgID",
                String.valueOf(CommandMsgID.ANM_ONU_DEAUTH_CMD.ordinal()));

        MsgInforIce msgInforIce = createMsgInforIce(info);
        msgInforIce.iOperatorId = operatorId;

        // The ONU id list is unboxed into an int array for the IntSeqHolder; a null element would
        // make this unboxing throw NullPointerException.
        int[] onuIds = new int[onuList.size()];
        for (int i = 0; i < onuList.size(); i++) {
            onuIds[i] = onuList.get(i);
        }
        IntSeqHolder intHolder = new IntSeqHolder(onuIds);
        OnuDeauthorzeResultSeqIceHolder deauthorizeHolder = new OnuDeauthorzeResultSeqIceHolder();
        ErrorCodeIce errorCodeIce = this.helper.callWithContext("unmservicecfg", neId + "",
                "ServiceCfgMsg", pContext, msgInforIce, neId, intHolder, deauthorizeHolder,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

        if (!ErrorCodeUtil.isSuccess(errorCode)) {
            // On transport failure the method returns before reading the holder, so
            // deauthorizeBeans gets no entries.
            return errorCode;
        }

        for (OnuDeauthorzeResultIce deauthorizeInfo : deauthorizeHolder.value) {

            int iOnuId = deauthorizeInfo.iOnuId;
            DeauthorizeBean deauthorizeBean = new DeauthorizeBean();
            deauthorizeBean.setOnuId(iOnuId);
            deauthorizeBean.setSlotNo(deauthorizeInfo.iSlotNo);
            deauthorizeBean.setPonNo(deauthorizeInfo.iPonNo);
            // The ONU number comes from the record's iAutho field.
            deauthorizeBean.setOnuNo(deauthorizeInfo.iAutho);

            ErrorCode errCode = new ErrorCode(deauthorizeInfo.stErrorCode.iType,
                    deauthorizeInfo.stErrorCode.lCode);

            deauthorizeBean.setErrorCode(errCode);
            ConfigErrorMessage errMessage = new ConfigErrorMessage();
            // A separate ConfigErrorMessage is built per ONU, and convertErrorMsg fills it only
            // when that ONU's own code is zero in both fields.
            this.convertErrorMsg(neId, deauthorizeInfo.stErrorCode, deauthorizeInfo.stMsgResult,
                    errMessage);
            deauthorizeBean.setErrorMessage(errMessage);
            deauthorizeBeans.add(deauthorizeBean);

        }
        // Logs the elapsed milliseconds measured from the start of the method, covering the remote
        // call and the conversion.
        logger.info("queryDeauthorizeInfo Return ,time : " + (System.currentTimeMillis() - start));
        return errorCode;
    }

    /**
     * Streams manual ONU sync progress for the given NEs through RpcBatchOnuManualSync. Each
     * decoded item becomes one SyncResultBean with total and completed counts, an ErrorCode and
     * parsed device messages, delivered to callBack individually.
     */
    @Override
    public ErrorCode synOnu(ClientInfoBean clientInfoBean, int[] neIds, ISynOnuResultCallBack callBack) {
        UnmBusClientInfo busClientInfo = UserEntityAdapter.getBusClientInfo(clientInfoBean);
        PullCallProcessorBase processor = new PullCallProcessorBase(busClientInfo) {

            @Override
            protected void onMapSubProcessor() {

            }

            @Override
            public void onBaselineRecv(RPC_REPORT_MSG_DATA stData) throws Exception {
                this.onBatchRecv(stData);
            }

            public void onRemoveKeyMsg(long i64Key) {
                callBack.onRemoveKeyMsg(i64Key);
            }

            public void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
                callBack.onPullCallEnd(UserEntityAdapter.getErrorCodeFromIce(stRetCode), strExtInfo);
                this.cancel();
            }

            public void onTopicRemoved() {
                callBack.onTopicRemoved();
            }

            @Override
            public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {

                RawSerializeTool tool = new RawSerializeTool();
                for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
                    try {
                        if (0 == stMsg.m_arMsgRawData.length)
                            continue;
                        if (stMsg.m_iSubType != -2 && stMsg.m_iSubType != -3) {
                            BatchOnuManualSyncResultIceHolder untBufHolder =
                                    new BatchOnuManualSyncResultIceHolder();

                            tool.load(stMsg.m_arMsgRawData, untBufHolder, IIntPaddingHolder.VALUE,
                                    IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                                    IIntPaddingHolder.VALUE);
                            if (untBufHolder.value != null) {
                                SyncResultBean bean = new SyncResultBean();
                                BatchOnuManualSyncResultIce result = untBufHolder.value;
                                bean.setNeId(result.iNeID);
                                bean.setTotalNum(result.iTotalCount);
                                bean.setCompleteNum(result.iCompleteCount);

                                ErrorCode errCode = new ErrorCode(result.stErrCode.iType,
                                        result.stErrCode.lCode);
                                bean.setErrorCode(errCode);

                                ConfigErrorMessage errMessage = new ConfigErrorMessage();
                                // Device message text is added only when the item's code is zero
                                // in both fields; see convertErrorMsg.
                                convertErrorMsg(result.iNeID, result.stErrCode, result.stMsgResult,
                                        errMessage);
                                bean.setErrorMessage(errMessage);
                                callBack.onReceiveDatas(bean);
                            }
                        } else {
                            m_iThisSubType = stMsg.m_iSubType; // 赋值子查询结果
                                                               // 类型
                            onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
                        }

                    } catch (Exception ex) {
                        OntBizHelper.this.logger.error(ex, ex);
                    }
                }
            }
        };
        callBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));

        OperationInfoIce stOperation = UserEntityAdapter.getIceOperationInfo(clientInfoBean);

        ErrorCodeIce errorCodeIce = helper.pullCall("unmglobalservice", "", "RpcBatchOnuManualSync",
                UserEntityAdapter.getRpcContextMap(clientInfoBean), processor, stOperation, neIds,
                0, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        processor.startRecvResult();

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Parses device error text only when both iType and lCode are 0; for any other code
     * errorMessage is left untouched. This is a stricter condition than the iType-only checks made
     * before loadDevErrorMsg.
     */
    private void convertErrorMsg(int neId, ErrorCodeIce errorCodeIce, MsgResultIce msgResultIce,
            ConfigErrorMessage errorMessage) {
        if (errorCodeIce.iType == 0 && errorCodeIce.lCode == 0) {

            BusinessBean businessBean = new BusinessBean();
            businessBean.setNeID(neId);
            ErrorCodeAdapter.parseErrorMessage(errorMessage, msgResultIce.stError,
                    msgResultIce.iErrCode, businessBean);
        }
    }

    /**
     * Builds the message header from the client info with flag 0 and timeout 60. The user id is
     * cast from long to int, so ids above Integer.MAX_VALUE wrap.
     */
    private MsgInforIce createMsgInforIce(ClientInfoBean clientInfoBean) {
        MsgInforIce msgInforIce = new MsgInforIce();
        msgInforIce.iLoginIndex = clientInfoBean.getLoginIndex();
        msgInforIce.iUserIndex = (int) clientInfoBean.getUserId();
        msgInforIce.strUserName = clientInfoBean.getUserName();
        msgInforIce.strUsertType = clientInfoBean.getUserType();
        msgInforIce.strClientIp = clientInfoBean.getClientIP();
        msgInforIce.iFlag = 0;
        msgInforIce.iTimeOut = 60;
        return msgInforIce;
    }

    /**
     * Builds the pull processor for the ONU name sync. Items with subtype -2 or -3 go to the base
     * onRecv, other items are decoded as OnuNameResult counts, and each decoded item is forwarded
     * on its own.
     */
    private PullCallProcessorBase createPullCallProcessorBase(ClientInfoBean clientInfoBean,
            ISynOntNameResultCallBack callBack) {

        UnmBusClientInfo busClientInfo = UserEntityAdapter.getBusClientInfo(clientInfoBean);
        PullCallProcessorBase processor = new PullCallProcessorBase(busClientInfo) {

            @Override
            protected void onMapSubProcessor() {

            }

            @Override
            public void onBaselineRecv(RPC_REPORT_MSG_DATA stData) throws Exception {
                this.onBatchRecv(stData);
            }

            public void onRemoveKeyMsg(long i64Key) {
                callBack.onRemoveKeyMsg(i64Key);
            }

            public void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
                callBack.onPullCallEnd(UserEntityAdapter.getErrorCodeFromIce(stRetCode), strExtInfo);
                this.cancel();
            }

            public void onTopicRemoved() {
                callBack.onTopicRemoved();
            }

            @Override
            public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {

                RawSerializeTool tool = new RawSerializeTool();
                for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
                    try {
                        if (0 == stMsg.m_arMsgRawData.length)
                            continue;
                        if (stMsg.m_iSubType != -2 && stMsg.m_iSubType != -3) {
                            OnuNameResultIceHolder untBufHolder = new OnuNameResultIceHolder();

                            tool.load(stMsg.m_arMsgRawData, untBufHolder, IIntPaddingHolder.VALUE,
                                    IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                                    IIntPaddingHolder.VALUE);
                            if (untBufHolder.value != null) {
                                OnuNameResult result = new OnuNameResult();
                                result.setiSucceedCount(untBufHolder.value.iSucceedCount);
                                result.setiFailedCount(untBufHolder.value.iFailedCount);
                                callBack.onReceiveDatas(result);
                            }
                        } else {
                            m_iThisSubType = stMsg.m_iSubType; // 赋值子查询结果
                                                               // 类型
                            onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
                        }

                    } catch (Exception ex) {
                        OntBizHelper.this.logger.error(ex, ex);
                    }
                }
            }
        };
        return processor;
    }

    /**
     * Converts a task from Ice to bean form; a null object array becomes an empty array, so the
     * bean's array is not null after this call.
     */
    public SynOnuNameTaskInfo chanageIceToSynOnuNameTaskInfoBean(SynOnuNameTaskInfoIce ice) {

        SynOnuNameTaskInfo bean = new SynOnuNameTaskInfo();
        bean.seteType(changeIceToSynOnuNameType(ice.eType));
        int size = ice.vecObject == null ? 0 : ice.vecObject.length;
        SynOnuName[] vecObject = new SynOnuName[size];
        for (int i = 0; i < size; i++) {
            SynOnuName onuName = changeIceToSynOnuName(ice.vecObject[i]);
            vecObject[i] = onuName;
        }
        bean.setVecObject(vecObject);
        return bean;
    }

    /**
     * Reverse of chanageIceToSynOnuNameTaskInfoBean, with the same null-to-empty handling for the
     * object array.
     */
    public SynOnuNameTaskInfoIce changeBeanToSynOnuNameTaskInfoIce(SynOnuNameTaskInfo bean) {
        SynOnuNameTaskInfoIce ice = new SynOnuNameTaskInfoIce();
        ice.eType = changeBeanToSynOnuNameTypeIce(bean.geteType());
        int size = bean.getVecObject() == null ? 0 : bean.getVecObject().length;
        SynOnuNameIce[] vecObject = new SynOnuNameIce[size];
        for (int i = 0; i < size; i++) {
            SynOnuNameIce onuNamIce = changeBeanToSynOnuNameIce(bean.getVecObject()[i]);
            vecObject[i] = onuNamIce;
        }
        ice.vecObject = vecObject;
        return ice;
    }

    private SynOnuName changeIceToSynOnuName(SynOnuNameIce ice) {
        SynOnuName bean = new SynOnuName();
        bean.setStrOnuName(ice.strOnuName);
        bean.seteObjectType(changeIceToNodeType(ice.eObjectType));
        bean.setiNeID(ice.iNeID);
        bean.setiOnuNo(ice.iOnuNo);
        bean.setiPonNo(ice.iPonNo);
        bean.setiSlotNo(ice.iSlotNo);
        return bean;
    }

    private SynOnuNameIce changeBeanToSynOnuNameIce(SynOnuName bean) {
        SynOnuNameIce ice = new SynOnuNameIce();
        ice.eObjectType = changeBeanToObjectTypeIce(bean.geteObjectType());
        ice.iNeID = bean.getiNeID();
        ice.iOnuNo = bean.getiOnuNo();
        ice.iPonNo = bean.getiPonNo();
        ice.iSlotNo = bean.getiSlotNo();
        ice.strOnuName = bean.getStrOnuName();
        return ice;
    }

    /**
     * Maps five Ice object types to node types; any other value, including null, becomes
     * NodeType.VIRTUAL.
     */
    private NodeType changeIceToNodeType(OBJECT_TYPE ice) {
        if (ice == OBJECT_TYPE.EN_OBJECT_NE) {
            return NodeType.NET;
        } else if (ice == OBJECT_TYPE.EN_OBJECT_BOARD) {
            return NodeType.BOARD;
        } else if (ice == OBJECT_TYPE.EN_OBJECT_BOARD_PORT) {
            return NodeType.PORT;
        } else if (ice == OBJECT_TYPE.EN_OBJECT_ONU) {
            return NodeType.ONT;
        } else if (ice == OBJECT_TYPE.EN_OBJECT_ONU_PORT) {
            return NodeType.ONT_PORT;
        }
        return NodeType.VIRTUAL;
    }

    /**
     * Reverse mapping; any unmapped node type becomes EN_OBJECT_NULL, so VIRTUAL maps to
     * EN_OBJECT_NULL, which maps back to VIRTUAL.
     */
    private OBJECT_TYPE changeBeanToObjectTypeIce(NodeType nodeType) {
        if (nodeType == NodeType.NET) {
            return OBJECT_TYPE.EN_OBJECT_NE;
        } else if (nodeType == NodeType.BOARD) {
            return OBJECT_TYPE.EN_OBJECT_BOARD;
        } else if (nodeType == NodeType.PORT) {
            return OBJECT_TYPE.EN_OBJECT_BOARD_PORT;
        } else if (nodeType == NodeType.ONT) {
            return OBJECT_TYPE.EN_OBJECT_ONU;
        } else if (nodeType == NodeType.ONT_PORT) {
            return OBJECT_TYPE.EN_OBJECT_ONU_PORT;
        }
        return OBJECT_TYPE.EN_OBJECT_NULL;
    }

    /**
     * SYN_ONUNAME_DB is the only value mapped explicitly; any other value, including null, becomes
     * SYN_ONUNAME_DEVICE.
     */
    private SynOnuNameType changeIceToSynOnuNameType(SynOnuNameTypeIce ice) {
        if (ice == SynOnuNameTypeIce.SYN_ONUNAME_DB) {
            return SynOnuNameType.SYN_ONUNAME_DB;
        } else {
            return SynOnuNameType.SYN_ONUNAME_DEVICE;
        }
    }

    /**
     * Same two-way rule as changeIceToSynOnuNameType, in the other direction.
     */
    private SynOnuNameTypeIce changeBeanToSynOnuNameTypeIce(SynOnuNameType bean) {
        if (bean == SynOnuNameType.SYN_ONUNAME_DB) {
            return SynOnuNameTypeIce.SYN_ONUNAME_DB;
        } else {
            return SynOnuNameTypeIce.SYN_ONUNAME_DEVICE;
        }
    }

    /**
     * Reads the services bound to one ONT and keeps those that match an OLT service entry,
     * attaching the uplinks of the matching entries. With vlanVersion 0 and no service name,
     * uplinks of every entry whose VLAN range contains the compared VLAN are merged; with a name,
     * or with vlanVersion 1, the first entry matching by name or by exact VLAN wins. Afterwards
     * the whole resultList, including entries the caller added earlier, is sorted by port number.
     */
    @Override
    public ErrorCode queryServiceVisualizationData(OntBean ont, int vlanVersion,
            List<OLTSerivceData> oltDatas, ConfigurationBean vlanConfig,
            List<OnuServiceVisualizationData> resultList) {

        // A ClientInfoBean from the factory with argument 0 stands in for a user, since this
        // method takes no client info.
        ClientInfoBean clientInfo = ClientInfoFactory.create(0);
        Map<String, String> contextMap = UserEntityAdapter.getRpcContextMap(clientInfo);
        contextMap.put("MsgID",
                String.valueOf(CommandMsgID.ANM_ONU_BIND_SERVICE.ordinal()));
        MsgInforIce msgInforIce = CommonBizUtil.createMsgInforIce(clientInfo);

        OnuServiceResultHolder outHolder = new OnuServiceResultHolder();

        ErrorCodeIce errorCodeIce =
                helper.callWithContext("unmservicecfg", ont.getNeId() + "", "ServiceCfgMsg",
                        contextMap, msgInforIce, ont.getNeId(), ont.getId(), outHolder,
                        IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        List<OnuServiceVisualizationData> onuServiceBeans = changeIceToONUServiceBeans(outHolder);

        for (OnuServiceVisualizationData visualizationData : onuServiceBeans) {

            Set<Long> uplinkSet = Sets.newHashSet();
            boolean isRanged = false;

            for (OLTSerivceData oltData : oltDatas) {

                boolean isBreak = false;
                boolean eachRanged = false;

                // A service with neither SVLAN nor CVLAN cannot match, so it skips every OLT entry
                // and is never added to the results.
                if (visualizationData.getSvlanId() == null
                        && visualizationData.getCvlanId() == null) {
                    continue;
                }
                // The compared VLAN prefers SVLAN, then the translated CVLAN, then the CVLAN: with
                // SVLAN null, CVLAN 100 and TVID 300 the value compared is 300.
                int toComparedData = -1;
                if (visualizationData.getSvlanId() != null) {
                    toComparedData = visualizationData.getSvlanId().shortValue();
                } else if (visualizationData.getCvlanId() != null) {
                    if (visualizationData.getTransCvlanId() != null)
                        toComparedData = visualizationData.getTransCvlanId().shortValue();
                    else
                        toComparedData = visualizationData.getCvlanId().shortValue();
                }

                String serviceName = visualizationData.getOltServiceName();

                // Any vlanVersion other than 0 or 1 matches nothing, so resultList receives no new
                // entries.
                if (vlanVersion == 0) {
                    if (serviceName == null || serviceName.isEmpty()) {

                        // 按VLAN范围匹配时, 累计所有命中数据的uplinks
                        if (toComparedData >= oltData.getStartVlanId()
                                && toComparedData <= oltData.getEndVlanId()) {
                            isRanged = true;
                            eachRanged = true;
                        }
                    } else {
                        if (serviceName.equals(oltData.getServiceName())) {
                            isRanged = true;
                            isBreak = true;
                        }
                    }
                } else if (vlanVersion == 1) {
                    if (toComparedData == oltData.getVlanNO().intValue()) {
                        isRanged = true;
                        isBreak = true;
                    }
                }

                // A name or exact-VLAN match contributes only this entry's uplinks and ends the
                // scan over OLT entries; range matches keep scanning, so VLAN 160 against ranges
                // 100-199 and 150-250 merges both uplink sets.
                if (isBreak) {
                    // 取此条数据的uplinks
                    uplinkSet.addAll(oltData.getUplinkValues());
                    break;
                }

                if (eachRanged)
                    uplinkSet.addAll(oltData.getUplinkValues());
            }

            // Only services matched by at least one entry are returned, each carrying the union of
            // uplinks gathered above.
            if (isRanged) {
                visualizationData.setUplinkValues(uplinkSet);
                resultList.add(visualizationData);
            }

        }

        // 根据portNo排序
        Collections.sort(resultList,
                (o1, o2) -> o1.getPortNO().shortValue() - o2.getPortNO().shortValue());

        // The returned code comes from the RPC alone, and the matching above runs even when it
        // failed, since an empty holder simply yields no services.
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

    }

    /**
     * Returns null for a missing node or value, otherwise the value's toString text.
     */
    private String getStrValue(NodeDataBean node) {
        if (node == null || node.getValue() == null) {
            return null;
        }

        return node.getValue().toString();
    }

    /**
     * Converts the ONU service list; a null holder or value gives an empty list. Negative VLAN ids
     * become null through formatVlanData, and VoIP details are attached only when the type is VOIP
     * and voipInfo is present.
     */
    private List<OnuServiceVisualizationData> changeIceToONUServiceBeans(OnuServiceResultHolder holder) {
        List<OnuServiceVisualizationData> datas = new ArrayList<>();

        if (holder == null || holder.value == null)
            return datas;

        for (OnuServiceInfoIce infoIce : holder.value) {

            OnuServiceVisualizationData data = new OnuServiceVisualizationData();

            data.setOltServiceName(infoIce.strServiceName);
            data.setServiceType(convertTypeVlanIce(infoIce.eType));
            data.setSvlanId(formatVlanData(infoIce.iSvlan));
            data.setCvlanId(formatVlanData(infoIce.iCvlan));
            data.setCvlanMode(convertVlanModeIce(infoIce.eCvlanMode));
            data.setTransCvlanId(formatVlanData(infoIce.iTvid));
            data.setPortNO(infoIce.iPortIndex);
            data.setServicePortNo(infoIce.iPortNo);
            data.setPortName(infoIce.strName);

            if (TypeVlanIce.VOIP.equals(infoIce.eType) && infoIce.voipInfo != null) {
                OnuVoipServiceInfoBean voipInfo = new OnuVoipServiceInfoBean();

                OnuVoipServiceInfoIce voipInfoIce = infoIce.voipInfo;
                voipInfo.setGateWay(voipInfoIce.strGateway);
                voipInfo.setH248DomainName(voipInfoIce.strH248DomainName);
                voipInfo.setH248UserName(voipInfoIce.strH248UserName);
                voipInfo.setIpConfigMode(convertIpConfigModeIce(voipInfoIce.iIpConfigMode));
                voipInfo.setIpString(voipInfoIce.strIP);
                voipInfo.setIpMask(voipInfoIce.strIPMask);
                voipInfo.setPhoneNO(voipInfoIce.strPhoneNo);
                voipInfo.setPppoeUserName(voipInfoIce.strPppoeUserName);
                voipInfo.setPppoeUserPassword(voipInfoIce.strPppoeUserPassword);

                voipInfo.setSipRegServer(voipInfoIce.strSipRegServer);
                voipInfo.setSipUserName(voipInfoIce.strSipUserName);
                voipInfo.setSipUserPassword(voipInfoIce.strSipUserPassword);
                data.setVoipServiceInfo(voipInfo);
            }

            datas.add(data);
        }

        return datas;
    }


    /**
     * Reads the online status of one ONU on neId; states are appended whenever the holder has a
     * value, independently of the returned code.
     */
    @Override
    public ErrorCode queryOnuOnlineStatus(int neId, int onuId, List<OnuStateBean> stateBeans) {
        ClientInfoBean clientInfo = ClientInfoFactory.create(0);
        Map<String, String> contextMap = UserEntityAdapter.getRpcContextMap(clientInfo);
        contextMap.put("MsgID",
                String.valueOf(CommandMsgID.ANM_ONLINE_STATUES_READ_CMD.ordinal()));
        MsgInforIce msgInforIce = CommonBizUtil.createMsgInforIce(clientInfo);

        // The device command takes an id array, so the single ONU id is wrapped in a one-element
        // array.
        int[] ids = {onuId};

        ONLINESTATUS_VECTORHolder outHolder = new ONLINESTATUS_VECTORHolder();

        ErrorCodeIce errorCodeIce =
                helper.callWithContext("unmservicecfg", neId + "", "ServiceCfgMsg", contextMap,
                        msgInforIce, ids, 0, outHolder, IIntPaddingHolder.VALUE,
                        IIntPaddingHolder.VALUE);

        if (outHolder.value != null) {
            stateBeans.addAll(changeIceToOnuStateBean(outHolder));
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * One OnuStateBean per returned status, carrying the object id, the online flag and the
     * charge-overdue flag.
     */
    private List<OnuStateBean> changeIceToOnuStateBean(ONLINESTATUS_VECTORHolder outHolder){
        List<OnuStateBean> beans = Lists.newArrayList();
        for(OnlineStatus statusIce : outHolder.value){
            OnuStateBean stateBean = new OnuStateBean();
            stateBean.setOnuId(statusIce.iObjectID);
            stateBean.setIsOnline(statusIce.bOnLine);
            stateBean.setChargeOverDue(statusIce.bChargeOverdue);
            beans.add(stateBean);
        }
        return beans;
    }


    /**
     * Reads uplink port status of the ONT's board through the business helper using the fixed
     * config id declared here. It returns null, not an ErrorCode, when no page element exists.
     * Rows of table 0 whose third column is present are stored under "slot:port", e.g. slot 2,
     * port 1 gives the key "2:1".
     */
    public ErrorCode queryUplinkPortStatus(OntBean ont, List<List<Integer>> objNos,
            final Map<String, Integer> statusMap, ConfigErrorMessage errorMessage){
        ClientInfoBean info = ClientInfoFactory.create(0);
        final int configId = 8116;

        BusinessBean uplinkPortBean = createBusinessBean(ont.getNeId(), ont.getBoardId(), configId);
        PageElement pageElement = businessHelper.readPageElement(uplinkPortBean);

        if (null == pageElement)
            return null;

        PageDataBean pageData = buildPageDataBean(pageElement, uplinkPortBean, objNos);
        ErrorCode queryErrorCode = businessHelper.readDeviceConfiguration(info, uplinkPortBean, pageData, false,
                errorMessage);

        if (ErrorCodeUtil.isSuccess(queryErrorCode)) {
            // Rows are read only when both the query code and the collected device messages
            // indicate success.
            if (ErrorCodeUtil.isSuccess(errorMessage)) {
                for (int i = 0; i < pageData.getTableData(0).getRowCount(); i++) {
                    final NodeDataBean rowData = pageData.getTableData(0).getNodeData(i);
                    if(rowData != null && rowData.getChildAt(2) != null){
                        final Long slotNo = this.getLongValue(rowData.getChildAt(0));
                        final Long portNo = this.getLongValue(rowData.getChildAt(1));
                        final Long status = this.getLongValue(rowData.getChildAt(2));
                        statusMap.put(slotNo.toString()+":"+portNo.toString(), status.intValue());
                    }

                }
            }
        }

        return queryErrorCode;
    }

    /**
     * Reads LAN port status of one ONT for the caller's config id, addressing the ONT by slot, PON
     * and authorization number. Rows come from the second table, column 0 as port and column 1 as
     * status, and only ports listed in portNos are stored; null is returned when no page element
     * exists.
     */
    public ErrorCode queryLanPortStatus(OntBean ont, int configId, final List<Integer> portNos,
            final Map<Integer, Integer> statusMap, ConfigErrorMessage errorMessage){
        ClientInfoBean info = ClientInfoFactory.create(0);

        BusinessBean lanPortBusiness = createBusinessBean(ont.getNeId(), ont.getId(), configId);

        PageElement pageElement = businessHelper.readPageElement(lanPortBusiness);

        if (null == pageElement) {
            return null;
        }

        List<List<Integer>> objNos = Lists.newArrayList();
        objNos.add(Arrays.asList(ont.getSlotNo(), ont.getPonId(), ont.getGrantNo()));

        PageDataBean pageData = buildPageDataBean(pageElement, lanPortBusiness, objNos);
        ErrorCode queryErrorCode = businessHelper.readDeviceConfiguration(info, lanPortBusiness, pageData, false,
                errorMessage);
        if (ErrorCodeUtil.isSuccess(queryErrorCode)) {
            if (ErrorCodeUtil.isSuccess(errorMessage)) {
                for (int i = 0; i < pageData.getTableData(1).getRowCount(); i++) {
                    final NodeDataBean rowData = pageData.getTableData(1).getNodeData(i);
                    if(rowData != null && rowData.getChildAt(0) != null && rowData.getChildAt(1) != null){
                        final int port = this.getLongValue(rowData.getChildAt(0)).intValue();
                        for (Integer portNo : portNos) {

                            if (port == portNo.intValue()) {
                                statusMap.put(port, this.getLongValue(rowData.getChildAt(1)).intValue());
                            }
                        }

                    }

                }

            }
        }

        return queryErrorCode;
    }

    /**
     * Voice-port variant: one row key per requested port, each [slot, PON, authorization number,
     * port]. Results come from table 0 with column 3 as port and column 5 as status, keeping only
     * the requested ports; null is returned when no page element exists.
     */
    public ErrorCode queryVoicePortStatus(OntBean ont, int configId, final List<Integer> portNos,
            final Map<Integer, Integer> statusMap, ConfigErrorMessage errorMessage){
        ClientInfoBean info = ClientInfoFactory.create(0);

        BusinessBean lanPortBusiness = createBusinessBean(ont.getNeId(), ont.getId(), configId);

        PageElement pageElement = businessHelper.readPageElement(lanPortBusiness);

        if (null == pageElement) {
            return null;
        }

        List<List<Integer>> objNos = Lists.newArrayList();

        for (int i = 0; i < portNos.size(); i++) {
            List<Integer> objNo = Lists.newArrayList();
            objNo.add(ont.getSlotNo());
            objNo.add(ont.getPonId());
            objNo.add(ont.getGrantNo());
            objNo.add(portNos.get(i));
            objNos.add(objNo);
        }

        PageDataBean pageData = buildPageDataBean(pageElement, lanPortBusiness, objNos);
        ErrorCode queryErrorCode = businessHelper.readDeviceConfiguration(info, lanPortBusiness, pageData, false,
                errorMessage);
        if (ErrorCodeUtil.isSuccess(queryErrorCode)) {
            if (ErrorCodeUtil.isSuccess(errorMessage)) {
                for (int i = 0; i < pageData.getTableData(0).getRowCount(); i++) {
                    final NodeDataBean rowData = pageData.getTableData(0).getNodeData(i);
                    if(rowData != null && rowData.getChildAt(3) != null && rowData.getChildAt(5) != null){
                        final int port = this.getLongValue(rowData.getChildAt(3)).intValue();
                        for (Integer portNo : portNos) {

                            if (port == portNo.intValue()) {
                                statusMap.put(port, this.getLongValue(rowData.getChildAt(5)).intValue());
                            }
                        }

                    }

                }

            }
        }

        return queryErrorCode;
    }

    /**
     * Fetches the ONU-count limit rules using operation info built from the fixed factory argument
     * shown; rules are appended to beans only on success.
     */
    @Override
    public ErrorCode queryOnuLimitNumRules(List<OnuNumLimitRuleBean> beans) {
        OperationInfoIce operationInfoIce =
                UserEntityAdapter.getIceOperationInfo(ClientInfoFactory.create(820500));
        OnuNumLimitRuleVectorIceHolder outHolder = new OnuNumLimitRuleVectorIceHolder();

        ErrorCodeIce errorCodeIce =
                helper.call("unmglobalservice", "", "QueryOnuNumLimitRule", operationInfoIce, 0, 0,
                        outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

        if (ErrorCodeUtil.isSuccess(errorCode)) {
            beans.addAll(changeIceToRuleBean(outHolder));
        }
        return errorCode;

    }

    /**
     * Replaces the limit rules with the given list; a null list is sent as an empty rule array.
     */
    @Override
    public ErrorCode setOnuLimitNumRules(List<OnuNumLimitRuleBean> beans) {
        OperationInfoIce operationInfoIce =
                UserEntityAdapter.getIceOperationInfo(ClientInfoFactory.create(820510));
        OnuNumLimitRuleVectorIceHolder inHolder = changeBeansToIce(beans);

        ErrorCodeIce errorCodeIce =
                helper.call("unmglobalservice", "", "SetOnuNumLimitRule", operationInfoIce, inHolder,
                        0, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Checks whether adding the described ONUs would exceed PON limits; per-PON results are
     * appended only when the call succeeds.
     */
    @Override
    public ErrorCode getOnuNumOverrunInfo(List<AddedOnuAuthInfoBean> authInfo,
            List<PonOnuNumOverrunBean> result) {
        OperationInfoIce operationInfoIce =
                UserEntityAdapter.getIceOperationInfo(ClientInfoFactory.create(820520));

        AddOnuAuthInfoVectorIceHolder inHolder = changeBeanToAuthInfoIce(authInfo);
        OnuNumOverrunInfoVectorIceHolder outHolder = new OnuNumOverrunInfoVectorIceHolder();

        ErrorCodeIce errorCodeIce =
                helper.call("unmglobalservice", "", "CheckOnuNumOverrunInfo", operationInfoIce,
                        inHolder, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

        if (ErrorCodeUtil.isSuccess(errorCode))
            result.addAll(changeIceToOverrunBean(outHolder));

        return errorCode;
    }

    /**
     * LimitType is converted to OnuLimitType by ordinal, so both enums must declare their
     * constants in the same order, and getType must not return null.
     */
    private OnuNumLimitRuleVectorIceHolder changeBeansToIce(List<OnuNumLimitRuleBean> beans) {
        OnuNumLimitRuleVectorIceHolder inHolder = new OnuNumLimitRuleVectorIceHolder();
        if (beans != null) {
            inHolder.value = new OnuNumLimitRuleIce[beans.size()];

            for (int i = 0; i < beans.size(); i++) {
                OnuNumLimitRuleIce ice = new OnuNumLimitRuleIce();
                ice.iRuleId = beans.get(i).getRuleId();
                ice.eLimitType = OnuLimitType.values()[beans.get(i).getType().ordinal()];
                ice.iLimitNum = beans.get(i).getLimitNum();
                ice.strObjInfo = beans.get(i).getObjInfo();

                inHolder.value[i] = ice;
            }
        } else {
            inHolder.value = new OnuNumLimitRuleIce[0];
        }
        return inHolder;
    }

    /**
     * Reverse ordinal mapping from OnuLimitType to LimitType, with the same order requirement; a
     * null or empty holder value yields an empty list.
     */
    private List<OnuNumLimitRuleBean> changeIceToRuleBean(OnuNumLimitRuleVectorIceHolder outHolder) {

        List<OnuNumLimitRuleBean> resultBeans = Lists.newArrayList();
        if (outHolder.value != null && outHolder.value.length > 0) {
            for (OnuNumLimitRuleIce rule : outHolder.value) {
                OnuNumLimitRuleBean bean = new OnuNumLimitRuleBean();
                bean.setRuleId(rule.iRuleId);
                bean.setType(LimitType.values()[rule.eLimitType.ordinal()]);
                bean.setLimitNum(rule.iLimitNum);
                bean.setObjInfo(rule.strObjInfo);
                resultBeans.add(bean);
            }
        }

        return resultBeans;
    }

    /**
     * One overrun bean per returned PON with NE, slot and PON numbers, the overrun flag and the
     * maximum, added and current counts; a null or empty holder value yields an empty list.
     */
    private List<PonOnuNumOverrunBean> changeIceToOverrunBean(OnuNumOverrunInfoVectorIceHolder outHolder) {

        List<PonOnuNumOverrunBean> resultBeans = Lists.newArrayList();
        if (outHolder.value != null && outHolder.value.length > 0) {
            for (OnuNumOverrunInfoIce info : outHolder.value) {
                PonOnuNumOverrunBean bean = new PonOnuNumOverrunBean();
                bean.setNeId(info.iNeID);
                bean.setSlotNo(info.iSlotNo);
                bean.setPonNo(info.iPonNo);
                bean.setIsOverrun(info.bOverrun);
                bean.setMaxNum(info.iMaxNum);
                bean.setAddNum(info.iAddNum);
                bean.setCurrentNum(info.iCurrentNum);
                resultBeans.add(bean);
            }
        }

        return resultBeans;
    }

    /**
     * Converts the auth info list entry by entry; for a null or empty list inHolder.value is not
     * assigned, unlike changeBeansToIce, which sets an empty array.
     */
    private AddOnuAuthInfoVectorIceHolder changeBeanToAuthInfoIce(List<AddedOnuAuthInfoBean> beans) {
        AddOnuAuthInfoVectorIceHolder inHolder = new AddOnuAuthInfoVectorIceHolder();
        if (!MiscUtils.isNullOrEmpty(beans)) {
            inHolder.value = new AddOnuAuthInfoIce[beans.size()];

            for (int i = 0; i < beans.size(); i++) {
                AddOnuAuthInfoIce ice = new AddOnuAuthInfoIce();
                ice.iNeID = beans.get(i).getNeId();
                ice.iOnuAuthType = beans.get(i).getAuthType();
                ice.iSlotNo = beans.get(i).getSlotNo();
                ice.iPonNo = beans.get(i).getPonNo();
                ice.strUniqueIdentifier = beans.get(i).getAuthIdentifier();
                inHolder.value[i] = ice;
            }
        }
        return inHolder;
    }

    /**
     * Fills onlineInfo with the last offline time at index 0 and the last online time at index 1,
     * so the array needs at least two slots; it is written only on success.
     */
    @Override
    public ErrorCode getOnuOnlineInfo(OntBean bean, String[] onlineInfo) {
        ClientInfoBean clientInfoBean = ClientInfoFactory.create(0);
        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(clientInfoBean);
        int neId = bean.getNeId();
        int onuId = bean.getId();
        OnuOnLineInfoIceHolder outHolder = new OnuOnLineInfoIceHolder();
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "GetOnuOnOffLineTime",
                operationInfoIce, neId, onuId, outHolder, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

        if (ErrorCodeUtil.isSuccess(errorCode)) {
            onlineInfo[0] = outHolder.value.strLastOffLine;
            onlineInfo[1] = outHolder.value.strLastOnLine;
        }
        return errorCode;

    }

    /**
     * Groups device info by its type into the caller's map, appending to an existing list or
     * creating one. The outer map key of each reply entry becomes the bean's first constructor
     * argument.
     */
    @Override
    public ErrorCode queryOnuDeviceInfo(Map<Integer, List<OnuDeviceInfoBean>> mapOnuDeviceInfo) {

        OperationInfoIce operationInfoIce =
                UserEntityAdapter.getIceOperationInfo(ClientInfoFactory.create(0));
        mapOnuDeviceInfoIceHolder outHolder = new mapOnuDeviceInfoIceHolder();

        ErrorCodeIce errorCodeIce =
                helper.call("unmglobalservice", "", "QueryOnuDeviceInfo", operationInfoIce, 0, 0,
                        outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

        if (ErrorCodeUtil.isSuccess(errorCode)) {
            Map<Integer, OnuDeviceInfoIce> value = outHolder.value;
            for (Map.Entry<Integer, OnuDeviceInfoIce> entry : value.entrySet()) {
                OnuDeviceInfoIce ice = entry.getValue();
                OnuDeviceInfoBean bean =
                        new OnuDeviceInfoBean(entry.getKey(), ice.iType, ice.strEuiqmentID,
                                ice.strVendorID);

                if (mapOnuDeviceInfo.containsKey(ice.iType)) {
                    mapOnuDeviceInfo.get(ice.iType).add(bean);
                } else {
                    List<OnuDeviceInfoBean> list = new ArrayList<>();
                    list.add(bean);
                    mapOnuDeviceInfo.put(ice.iType, list);
                }
            }
        }
        return errorCode;
    }

    /**
     * A config id of -1 yields null instead of a bean.
     */
    private BusinessBean createBusinessBean(int neId, int objId, int configId) {
        if (configId == -1)
            return null;

        BusinessBean bean = new BusinessBean();
        bean.setNeID(neId);
        bean.setObjectID(objId);
        bean.setConfigID(configId);

        return bean;
    }

    /**
     * Creates one TableDataBean per table element of the page, then adds objNos.size() rows to
     * table 0 only and writes each object number into the leading columns of its row. For objNos
     * [[1, 2, 5]], row 0 gets columns 0, 1 and 2 set to 1, 2 and 5; the page must have at least
     * one table element.
     */
    private PageDataBean buildPageDataBean(PageElement pageElement, BusinessBean bean,
            List<List<Integer>> objNos) {
        PageDataBean pageData = new PageDataBean();
        List<TableElement> elements = pageElement.getTableElements();
        for (int i = 0; i < elements.size(); i++) {
            TableElement element = elements.get(i);
            TableDataBean tableData = new TableDataBean();
            tableData.setNodeData(new NodeDataBean());
            tableData.setIndex(element.getIndex());
            tableData.setItemNode(new NodeDataBean(Integer.valueOf(objNos.size()), 2));
            pageData.addTableData(tableData);
        }

        TableDataBean tableData = pageData.getTableData(0);
        TableElement tableElement = pageElement.getTableElement(0);
        tableData.getNodeData().setNodes(ConfigUtils.createNewRowDataBean(tableElement, tableData, objNos.size(),bean));
        for (int i = 0; i < objNos.size(); i++) {
            for (int j = 0; j < objNos.get(i).size(); j++) {
                tableData.getNodeData(i, j).setValue(objNos.get(i).get(j));
            }
        }

        return pageData;
    }

    /**
     * Integer is widened, Long is returned as is, and Boolean becomes 1 or 0. Other values are
     * parsed from their text, where blank or unparsable text gives null; the text is not trimmed
     * before parsing, so "12" gives 12 but " 12 " gives null.
     */
    private Long getLongValue(NodeDataBean node) {
        if (node == null || node.getValue() == null) {
            return null;
        }

        Object value = node.getValue();
        if (value instanceof Integer) {
            return ((Integer) value).longValue();
        } else if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? 1L : 0L;
        } else {
            String valueString = value.toString();
            if (valueString.trim().isEmpty()) {
                return null;
            }

            try {
                return Long.valueOf(valueString);
            } catch (Exception ex) {
                return null;
            }
        }
    }

    /**
     * Negative ids become null and zero or positive ones are kept, so -1 maps to null while 0
     * stays 0.
     */
    private Short formatVlanData(short vlan) {
        return vlan < 0 ? null : vlan;
    }

    private SvlanBizType convertTypeVlanIce(TypeVlanIce typeIce) {
        // Ordinal lookup in BIZ_TYPES; a null argument throws NullPointerException.
        return BIZ_TYPES[typeIce.ordinal()];
    }

    private VlanMode convertVlanModeIce(VlanModeIce modeIce) {
        // Ordinal lookup in VLAN_MODES; a null argument throws NullPointerException.
        return VLAN_MODES[modeIce.ordinal()];
    }

    private IpConfigModeBean convertIpConfigModeIce(IpConfigMode modeIce) {
        // Ordinal lookup in IP_CONFIG_MODES; a null argument throws NullPointerException.
        return IP_CONFIG_MODES[modeIce.ordinal()];
    }

}
