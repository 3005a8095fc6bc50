/*
 * Reads MAC address tables from a network element as a paged pull call, for either one ONU or the
 * OLT, and hands the decoded pages to an IPageBizPullCallBack. Each read method builds a
 * hard-coding command, a message header and an RPC context. It then creates a
 * PullCallProcessorBase whose overrides decode the incoming report items, registers it with the
 * callback, issues the pull call and, on success, starts receiving results. The readType field set
 * by the read method tells the processor which result type to decode. macAddressCount is filled in
 * only when the total-count item arrives, so getMacAddressTotalNumber reports the total only after
 * that item has been received.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.ByteSeqHolder;
import Ice.IntHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ArrayUtils;
import com.welmerex.component.util.ConfigUtils;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.Logger;
import com.welmerex.interfaces.anm.IMacAddressPageBizHelper;
import com.welmerex.interfaces.anm.IPageBizPullCallBack;
import com.welmerex.interfaces.anm.bizextra.OltMacAddressRetSeqBean;
import com.welmerex.interfaces.anm.bizextra.OnuMacAddressRetBean;
import com.welmerex.interfaces.anm.onu.OnuMacAddressBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.PBProtocolType;
import com.welmerex.interfaces.bean.biz.extra.OltMacAddressV4Bean;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.BizConverter;
import com.welmerex.msgprocess.adapters.CommonEntityAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unmapi.ErrorCodeIce;
import unmapi.PCapHeaderIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;
import unmapi.servicecfg.CommandMsgID;
import unmapi.servicecfg.GetOnuMacListIce;
import unmapi.servicecfg.GetOnuMacListIceHolder;
import unmapi.servicecfg.HardCodingCmdIce;
import unmapi.servicecfg.HardCodingCmdIceHolder;
import unmapi.servicecfg.HardCodingMsgID;
import unmapi.servicecfg.MacAddressRetIce;
import unmapi.servicecfg.MsgInforIce;
import unmapi.servicecfg.NewOltMacAddressRetIce;
import unmapi.servicecfg.NewOltMacAddressRetSeqIceHolder;
import unmapi.servicecfg.OnuMacAddressRetIce;
import unmapi.servicecfg.OnuMacAddressRetSeqIceHolder;
import unmapi.servicecfg.SerializeType;

public class MacAddressPageBizHelper implements IMacAddressPageBizHelper{
    /**
     * Default timeout, passed to the RpcTransHelper and used as the starting MsgInforIce timeout
     * before the read methods replace it with 90.
     */
    public static final int TIMEOUT = 1210;
    private RpcTransHelper helper= new RpcTransHelper(true, TIMEOUT);
    private Logger logger=Logger.getLogger(MacAddressPageBizHelper.class);
    /**
     * Total reported by the server in the match-ID 1 item; it starts at 0 and is never reset, so
     * it keeps the previous read's value until a new count arrives.
     */
    private int macAddressCount = 0;
    /**
     * Set by the read methods and read by the processor's onBatchRecv when each batch arrives, so
     * the most recently started read decides how every later batch is decoded.
     */
    private int readType = READ_OLT_MAC_ADDRESS;
    private static final int READ_OLT_MAC_ADDRESS=1;
    private static final int READ_ONU_MAC_ADDRESS=2;
    /**
     * Sent as iPullCallReportCount in both read commands.
     */
    private static final int QUERY_DATA_NUMBER=1000;
    public MacAddressPageBizHelper() {
    }

    @Override
    public int getMacAddressTotalNumber() {
        return macAddressCount;
    }
    /**
     * 读取ONU Mac地址
     */
    @Override
    public ErrorCode readOnuMacAddressDeviceConfiguration(ClientInfoBean clientInfoBean,
                                                          BusinessBean businessBean, IPageBizPullCallBack callBack) {
        // Set before the call so that batches arriving for this pull call are decoded as ONU
        // results.
        readType = READ_ONU_MAC_ADDRESS;
        // The business bean's user object must be an OntBean; its slot, PON and grant numbers
        // select the ONU, and its ID becomes the object ID of both the business bean and the
        // command.
        OntBean ontBean = (OntBean)businessBean.getUserObject();
        int slotNo = ontBean.getSlotNo();
        int ponNo = ontBean.getPonId();
        int onuNo = ontBean.getGrantNo();
        businessBean.setObjectID(ontBean.getId());
        GetOnuMacListIceHolder holder = new GetOnuMacListIceHolder();
        holder.value = new GetOnuMacListIce();
        holder.value.iSlotNo = slotNo;
        holder.value.iPonNo = ponNo;
        holder.value.iOnuNo = onuNo;

        RawSerializeTool tool = new RawSerializeTool();
        ByteSeqHolder inHolder = new ByteSeqHolder();
        try {
            // Serializes the ONU selector into raw bytes for strIceBytes; a failure here is only
            // logged, and the command is still built and sent.
            tool.save(inHolder, holder, 0, 0, 0, 0);
        } catch (Exception e) {
            logger.error(e,e);
        }


        HardCodingCmdIce stCmdIce=new HardCodingCmdIce();
        stCmdIce.stPCapHeader=createPCapHeader();
        stCmdIce.iFunctionID = -1;
        stCmdIce.iCmdCode = 4404;
        stCmdIce.iNEID = businessBean.getNeID();
        stCmdIce.iObjectID = ontBean.getId();
        stCmdIce.iCmdType = PBProtocolType.READ.ordinal();
        stCmdIce.iHardCodingMsgID = HardCodingMsgID.ANM_ONU_MAC_ADDRESS_CMD.ordinal();
        stCmdIce.eSerializeType = SerializeType.SERIALIZE_TYPE_ICE;
        stCmdIce.iPullCallReportCount = QUERY_DATA_NUMBER;
        stCmdIce.strIceBytes = inHolder.value;//	strIceBytes需要序列化为“raw”字节流类型后就可以传递到服务端
        stCmdIce.iPortNO = -1;
        stCmdIce.iPreConfigFlag = 0;
        HardCodingCmdIceHolder stCmdIceHolder=new HardCodingCmdIceHolder();
        stCmdIceHolder.value=stCmdIce;

        Map<String, String> mapContext = UserEntityAdapter.getRpcContextMap(clientInfoBean);
        // Tags the context with the hard-coding command message ID; the specific request is
        // identified by iHardCodingMsgID in the command.
        mapContext.put("MsgID", String.valueOf(CommandMsgID.ANM_HARD_CODING_CMD.ordinal()));

        MsgInforIce msgInforIce = createMsgInforIce(clientInfoBean);
        msgInforIce.iTimeOut = 90;

        msgInforIce.strProtocolHead = "TR0101";
        // The access ID from createMsgInforIce is kept unless it is 0; only then, and only if the
        // business bean has privilege operator IDs, is the read operator ID used instead.
        if (msgInforIce.iOperatorId == 0)
            if (businessBean.getCmdPrivOperId() != null) {
                if (msgInforIce.iOperatorId == 0) {
                    msgInforIce.iOperatorId = businessBean.getCmdPrivOperId().getReadOperId();
                }
            }
        PullCallProcessorBase processor = createPullCallProcessorBase(clientInfoBean, callBack);
        // The callback receives the converted processor before the call is issued, so it already
        // holds it when results or the end notification arrive.
        callBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));
        ErrorCodeIce errorCodeIce = helper.pullCall("unmservicecfg", String.valueOf(businessBean.getNeID()), "ServicecfgPullCall",
                mapContext, processor, msgInforIce, stCmdIceHolder, 0, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        // Receiving starts only when the call is accepted; on failure the processor is never
        // started and the error code goes back to the caller.
        if(ErrorCodeUtil.isSuccess(errorCode))
        {
            processor.startRecvResult();
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    @Override
    public ErrorCode readOltMacAddressDeviceConfiguration(ClientInfoBean clientInfoBean,
                                                          BusinessBean businessBean, IPageBizPullCallBack callBack) {
        // Switches decoding to OLT results (see readType).
        readType = READ_OLT_MAC_ADDRESS;
        // Unlike the ONU read, nothing is serialized into inHolder here, and the object ID is
        // taken directly from the business bean.
        ByteSeqHolder inHolder = new ByteSeqHolder();

        HardCodingCmdIce stCmdIce=new HardCodingCmdIce();
        stCmdIce.stPCapHeader=createPCapHeader();
        stCmdIce.iFunctionID = -1;
        stCmdIce.iCmdCode = 2323;
        stCmdIce.iNEID = businessBean.getNeID();
        stCmdIce.iObjectID = businessBean.getObjectID();
        stCmdIce.iCmdType = PBProtocolType.READ.ordinal();
        stCmdIce.iHardCodingMsgID = HardCodingMsgID.ANM_OLT_MAC_ADDRESS_CMD.ordinal();
        stCmdIce.eSerializeType = SerializeType.SERIALIZE_TYPE_ICE;
        stCmdIce.iPullCallReportCount = QUERY_DATA_NUMBER;
        stCmdIce.strIceBytes = inHolder.value;//	strIceBytes需要序列化为“raw”字节流类型后就可以传递到服务端
        stCmdIce.iPortNO = -1;
        stCmdIce.iPreConfigFlag = 0;
        HardCodingCmdIceHolder stCmdIceHolder=new HardCodingCmdIceHolder();
        stCmdIceHolder.value=stCmdIce;

        Map<String, String> mapContext = UserEntityAdapter.getRpcContextMap(clientInfoBean);
        mapContext.put("MsgID", String.valueOf(CommandMsgID.ANM_HARD_CODING_CMD.ordinal()));

        MsgInforIce msgInforIce = createMsgInforIce(clientInfoBean);
        msgInforIce.iTimeOut = 90;

        msgInforIce.strProtocolHead = "TR0101";
        if (msgInforIce.iOperatorId == 0)
            if (businessBean.getCmdPrivOperId() != null) {
                if (msgInforIce.iOperatorId == 0) {
                    msgInforIce.iOperatorId = businessBean.getCmdPrivOperId().getReadOperId();
                }
            }
        PullCallProcessorBase processor = createPullCallProcessorBase(clientInfoBean, callBack);
        callBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));
        ErrorCodeIce errorCodeIce = helper.pullCall("unmservicecfg", String.valueOf(businessBean.getNeID()), "ServicecfgPullCall",
                mapContext, processor, msgInforIce, stCmdIceHolder, 0, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if(ErrorCodeUtil.isSuccess(errorCode))
        {
            processor.startRecvResult();
        }

        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Sets only the source field, to "ui"; both read commands use it.
     */
    public static PCapHeaderIce createPCapHeader() {
        PCapHeaderIce header = new PCapHeaderIce();
        header.strSource = "ui";
        return header;
    }



    /**
     * Builds the processor that receives the pull-call reports. Each notification is forwarded to
     * callBack, and batch data is decoded according to readType at the moment the batch is
     * handled.
     */
    private PullCallProcessorBase createPullCallProcessorBase(ClientInfoBean clientInfoBean, final IPageBizPullCallBack callBack)
    {
        UnmBusClientInfo busClientInfo = UserEntityAdapter.getBusClientInfo(clientInfoBean);
        return new PullCallProcessorBase(busClientInfo) {

            @Override
            public void onRemoveKeyMsg(long i64Key) {
                callBack.onRemoveKeyMsg(i64Key);
            }
            @Override
            public void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
                // After cancellation or topic removal the end is not reported; otherwise it is
                // forwarded and the processor is then cancelled.
                if(isCancled()||isTopicRemoved())
                {
                    return;
                }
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
                // Baseline data is decoded exactly like a batch.
                onBatchRecv(stData);
            }
            @Override
            public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {
                RawSerializeTool tool = new RawSerializeTool();
                for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
                    try {
                        // Items with empty raw data are skipped.
                        if (0 != stMsg.m_arMsgRawData.length) {
                            // Items of subtype -2 or -3 are not decoded here: the subtype is
                            // recorded in m_iThisSubType and the raw bytes go to the base class's
                            // onRecv.
                            if (-2 == stMsg.m_iSubType || -3 == stMsg.m_iSubType) {
                                this.m_iThisSubType = stMsg.m_iSubType;
                                onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
                            } else {
                                // match ID 1 carries the total number of MAC addresses
                                if (stMsg.m_iMatchID==1 )
                                {
                                    IntHolder intHolder = new IntHolder();
                                    tool.load(stMsg.m_arMsgRawData, intHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
                                    macAddressCount = intHolder.value;
                                }else{
                                    // Any other item is a page of results whose type follows
                                    // readType. A null decoded sequence is not delivered, and each
                                    // delivered bean is wrapped in a one-element Object array.
                                    if(readType==READ_ONU_MAC_ADDRESS){
                                        OnuMacAddressRetSeqIceHolder holder = new OnuMacAddressRetSeqIceHolder();
                                        tool.load(stMsg.m_arMsgRawData, holder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
                                        if(holder.value!=null){
                                            OnuMacAddressRetBean onuMacAddressRetBean = changeIceToOnuMacAddressRetBean(holder.value);
                                            callBack.onReceive(new Object[] {onuMacAddressRetBean});
                                        }
                                    }
                                    if(readType==READ_OLT_MAC_ADDRESS) {
                                        NewOltMacAddressRetSeqIceHolder outHolder = new NewOltMacAddressRetSeqIceHolder();
                                        tool.load(stMsg.m_arMsgRawData,outHolder,IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
                                        if(outHolder.value!=null){
                                            OltMacAddressRetSeqBean oltMacAddressRetSeqBean = changeIceToOltMacAddressRetBean(outHolder.value);
                                            callBack.onReceive(new Object[] {oltMacAddressRetSeqBean});
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure while decoding one item is logged, and the loop moves on to
                        // the next item of the same report.
                        logger.error(e, e);
                    }
                }
            }
        };
    }

    /**
     * Maps each OLT entry to one OltMacAddressV4Bean in the same order, with the MAC bytes
     * formatted by ConfigUtils and the port text converted by BizConverter. A null array gives
     * null, and an empty array gives an empty bean array.
     */
    private OltMacAddressRetSeqBean changeIceToOltMacAddressRetBean(
            NewOltMacAddressRetIce[] value) {
        if(value==null)
        {
            return null;
        }
        OltMacAddressRetSeqBean oltMacAddressRetBean = new OltMacAddressRetSeqBean();
        List<OltMacAddressV4Bean> beans = new ArrayList<OltMacAddressV4Bean>();
        for (NewOltMacAddressRetIce outIce : value) {
            OltMacAddressV4Bean bean = new OltMacAddressV4Bean();
            bean.setMacAddress(ConfigUtils.macToString(outIce.strMacAddress));
            bean.setPortInfo(BizConverter.convertString(outIce.strPonInfo));
            bean.setVlanId(outIce.iVlanId);
            bean.setMacType(outIce.iMacType);
            beans.add(bean);
        }
        // Sizing the array by value.length matches beans.size(), because exactly one bean is added
        // per entry.
        oltMacAddressRetBean.setOltMacAddressV4Beans(beans.toArray(new OltMacAddressV4Bean[value.length]));
        return oltMacAddressRetBean;
    }

    /**
     * Flattens the ONU result: each MAC in an entry's seqMacAddress becomes its own
     * OnuMacAddressBean carrying that entry's port type and ONU number, so two entries with three
     * MACs each give six beans. Entries with a null or empty MAC list add nothing.
     */
    private OnuMacAddressRetBean changeIceToOnuMacAddressRetBean(OnuMacAddressRetIce[] value) {
        if(value==null)
        {
            return null;
        }
        OnuMacAddressRetBean onuMacAddressRetBean = new OnuMacAddressRetBean();
        List<OnuMacAddressBean> beans = new ArrayList<OnuMacAddressBean>();
        for (OnuMacAddressRetIce outIce : value) {
            MacAddressRetIce[] macArr = outIce.seqMacAddress;
            if(!ArrayUtils.isNullOrEmpty(macArr)){
                for (MacAddressRetIce mac : macArr) {
                    OnuMacAddressBean bean = new OnuMacAddressBean();
                    bean.setMacAddress(ConfigUtils.macToString(mac.strMacAddress));
                    bean.setVlanId(mac.iVlanId);
                    bean.setPortType(outIce.iPortType);
                    bean.setOnuNo(outIce.iOnuNo);
                    String str = "";
                    // strIP holds the decimal digits of the address, one byte per character; for
                    // the bytes '1','2','3' the loop builds "123", which is parsed as the integer
                    // 123 and formatted by ConfigUtils.iPv4ToString. A non-numeric string throws
                    // here, and onBatchRecv's catch then drops the whole item.
                    for(byte b : mac.strIP){
                        str += (char) b;
                    }
                    String strIPAdd =ConfigUtils.iPv4ToString(Integer.valueOf(str).intValue());
                    bean.setIP(strIPAdd);
                    beans.add(bean);
                }
            }
        }
        onuMacAddressRetBean.setOnuMacAddressBeans(beans.toArray(new OnuMacAddressBean[beans.size()]));
        return onuMacAddressRetBean;
    }

    /**
     * Fills the message header from the client session; iTimeOut starts at TIMEOUT and iOperatorId
     * at the client's access ID, and the read methods may change both afterwards.
     */
    public static MsgInforIce createMsgInforIce(ClientInfoBean clientInfoBean){

        MsgInforIce msgInforIce = new MsgInforIce();
        msgInforIce.iLoginIndex = clientInfoBean.getLoginIndex();
        msgInforIce.iUserIndex = (int)clientInfoBean.getUserId();
        msgInforIce.strUserName = clientInfoBean.getUserName();
        msgInforIce.strUsertType = clientInfoBean.getUserType();
        msgInforIce.strClientIp = clientInfoBean.getClientIP();
        msgInforIce.iFlag = 0;
        msgInforIce.iTimeOut = TIMEOUT;
        msgInforIce.iOperatorId = clientInfoBean.getAccessId();
        return msgInforIce;
    }
}
