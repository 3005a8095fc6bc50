/*
 * Runs an asynchronous port query as a pull call and streams the results back as batches of
 * PortPropertyBean. queryPortInfo builds an anonymous PullCallProcessorBase that forwards
 * lifecycle events to the callback and decodes data messages. It registers the processor with the
 * callback, converts the query condition, sends RpcQueryPortInfo, then starts receiving results
 * and returns the call's converted error code. Each decoded message becomes its own onReceiveDatas
 * call.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.interfaces.anm.onu.IPortResultCallBack;
import com.welmerex.interfaces.anm.onu.IQueryPortHelper;
import com.welmerex.interfaces.anm.onu.PortQueryCondition;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.PortPropertyBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.CommonEntityAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;
import unmapi.globalservice.MapNeIDToPortInfoIceHolder;
import unmapi.globalservice.RPC_PORT_QUERY_CONDITION;
import unmapi.globalservice.SpecifiedPortInfoIce;

public class QueryPortHelper implements IQueryPortHelper {

    private RpcTransHelper helper;
    private Logger logger = Logger.getLogger(QueryPortHelper.class);

    public QueryPortHelper() {
        // Every query made through this instance uses this single helper.
        helper = new RpcTransHelper(true, 1210);
    }

    @Override
    public ErrorCode queryPortInfo(ClientInfoBean clientInfoBean, PortQueryCondition queryCondition,
            final IPortResultCallBack callBack) throws Exception {
        UnmBusClientInfo busClientInfo = UserEntityAdapter.getBusClientInfo(clientInfoBean);
        PullCallProcessorBase processor = new PullCallProcessorBase(busClientInfo) {
            @Override
            public void onRemoveKeyMsg(long i64Key) {
                callBack.onRemoveKeyMsg(i64Key);
            }

            @Override
            public void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
                callBack.onPullCallEnd(UserEntityAdapter.getErrorCodeFromIce(stRetCode), strExtInfo);
                // After reporting the end to the callback the processor cancels itself.
                this.cancel();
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
                this.onBatchRecv(stData);
            }

            @Override
            public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {
                // One serializer per batch, reused for every item in it.
                RawSerializeTool tool = new RawSerializeTool();
                for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
                    try {
                        if (0 != stMsg.m_arMsgRawData.length) {
                            // Subtypes -2 and -3 go to the base class's onRecv. Every other
                            // non-empty item is deserialized as a map from NE id to port array.
                            if (stMsg.m_iSubType == -2 || stMsg.m_iSubType == -3) {
                                this.m_iThisSubType = stMsg.m_iSubType;
                                onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
                            } else {
                                MapNeIDToPortInfoIceHolder holder = new MapNeIDToPortInfoIceHolder();
                                tool.load(stMsg.m_arMsgRawData, holder, IIntPaddingHolder.VALUE,
                                        IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
                                // If deserialization leaves no map, nothing is delivered for this
                                // item.
                                if (holder.value != null) {
                                    // Ports of all NEs in one message are flattened into a single
                                    // vector. An empty map still produces a callback with an empty
                                    // vector.
                                    Vector<PortPropertyBean> beans = new Vector<>();
                                    Map<Integer, SpecifiedPortInfoIce[]> map = holder.value;
                                    for (Map.Entry<Integer, SpecifiedPortInfoIce[]> entry : map.entrySet()) {
                                        SpecifiedPortInfoIce[] datas = entry.getValue();
                                        for (int i = 0; i < datas.length; i++) {
                                            beans.add(changePortInfoIceToBean(datas[i]));
                                        }
                                    }
                                    callBack.onReceiveDatas(beans);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // A failure in one item, such as a non-numeric ONU port number during
                        // conversion, loses that item's whole batch but not the remaining items.
                        logger.error(ex, ex);
                    }
                }
            }
        };
        callBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));
        OperationInfoIce stOperation = UserEntityAdapter.getIceOperationInfo(clientInfoBean);
        RPC_PORT_QUERY_CONDITION quaryICE = changeBeanToIceForDynamic(queryCondition);
        ErrorCodeIce errorCodeIce = helper.pullCall("unmglobalservice", "", "RpcQueryPortInfo",
                UserEntityAdapter.getRpcContextMap(clientInfoBean), processor, stOperation, quaryICE, 0,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        processor.startRecvResult();
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * The search key always goes into strPhoneNo, whatever the search type.
     */
    public static RPC_PORT_QUERY_CONDITION changeBeanToIceForDynamic(PortQueryCondition queryCondition) {
        RPC_PORT_QUERY_CONDITION rpcQueryBean = new RPC_PORT_QUERY_CONDITION();
        rpcQueryBean.iSearchType = queryCondition.getSearchType();
        rpcQueryBean.strPhoneNo = queryCondition.getKey();
        rpcQueryBean.bFullWord = queryCondition.isAllWord();
        rpcQueryBean.iMaxQueryCount = queryCondition.getMaxSize();
        return rpcQueryBean;
    }

    private static PortPropertyBean changePortInfoIceToBean(SpecifiedPortInfoIce ice) {
        PortPropertyBean portPropertyBean = new PortPropertyBean();
        // For classes 0 and 1 the id is object id plus port number, e.g. 1000 + 3 = 1003. For
        // class 2 it is object id times 8 plus the parsed ONU port number, e.g. (100 << 3) + 5 =
        // 805. Any other class leaves the id at 0. Integer.parseInt throws NumberFormatException
        // on a null or non-numeric strOnuPortNo.
        int id = 0;
        switch (ice.iPortClass) {
        case 0:
        case 1:
            id = ice.iObjectID + ice.iPortNo;
            break;
        case 2:
            id = (ice.iObjectID << 3) + Integer.parseInt(ice.strOnuPortNo);
            break;
        default:
            break;
        }
        portPropertyBean.setId(id);
        portPropertyBean.setNeId(ice.iNeID);
        portPropertyBean.setObjectId(ice.iObjectID);
        portPropertyBean.setPortClass(ice.iPortClass);
        portPropertyBean.setPortType(ice.iPortType);
        portPropertyBean.setLogicalAddr(ice.strLogicalAddr);
        portPropertyBean.setNeName(ice.strNeName);
        portPropertyBean.setNeIP(ice.strNeIpAddr);
        portPropertyBean.setNeType(ice.iNeType);
        portPropertyBean.setSlotAddr(ice.iSlotNo);
        portPropertyBean.setBoardName(ice.strBoardName);
        portPropertyBean.setBoardType(ice.strBoardType);
        portPropertyBean.setPortNo(ice.iPortNo);
        portPropertyBean.setPortName(ice.strPortName);
        portPropertyBean.setOnuAuthNo(ice.strOnuAuthNo);
        portPropertyBean.setOnuName(ice.strOnuName);
        portPropertyBean.setPhysicalAddr(ice.strPhysicAdd);
        portPropertyBean.setOnuPassword(ice.strOnuPassword);
        portPropertyBean.setLogicalIdentity(ice.strLogicalMask);
        portPropertyBean.setLogicalSNPassword(ice.strLogSnPassword);
        portPropertyBean.setOnuPortNo(ice.strOnuPortNo);
        portPropertyBean.setOnuPortName(ice.strOnuPortName);
        // The port username is taken from the phone number field.
        portPropertyBean.setPortUsername(ice.strPhoneNo);
        portPropertyBean.setOnuH248Number(ice.strOnuH248Number);
        portPropertyBean.setMsanH248Number(ice.strMsanH248Number);
        return portPropertyBean;
    }

}
