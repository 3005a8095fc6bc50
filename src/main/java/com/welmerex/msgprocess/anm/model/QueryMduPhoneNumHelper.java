/*
 * Wraps RPC calls to the "unmglobalservice" service: synchronous lookups of MDU phone-number
 * locations and board serial numbers, reading and saving per-NE intercept switch settings, and a
 * pull call that starts device version sync. Each synchronous method follows the same path. It
 * turns the caller's condition into an Ice key and wraps it in a holder. It then calls the shared
 * RpcTransHelper, converts each returned Ice element into a bean appended to the caller's Vector,
 * and finally returns the RPC error code converted by UserEntityAdapter. Results are read before
 * the error code is looked at, so callers must check the returned code themselves.
 */
package com.welmerex.msgprocess.anm.model;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.cm.common.CmUtil;
import com.welmerex.component.util.ArrayUtils;
import com.welmerex.interfaces.anm.onu.HybridInterceptSwitchBean;
import com.welmerex.interfaces.anm.onu.IQueryMduPhoneNumHelper;
import com.welmerex.interfaces.anm.onu.MduPhoneNumBean;
import com.welmerex.interfaces.anm.statistic.IStatisticQueryCallBack;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.QuaryMduPhoneNumCondition;
import com.welmerex.interfaces.bean.cm.QuarySerialNumCondition;
import com.welmerex.interfaces.bean.cm.SerialNumberBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.CommonEntityAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;
import unmapi.globalcfgtemplate.BoardSerialKeyIce;
import unmapi.globalcfgtemplate.BoardSerialKeyIceHolder;
import unmapi.globalcfgtemplate.MduInfoIce;
import unmapi.globalcfgtemplate.MduInfoVectorIceHolder;
import unmapi.globalcfgtemplate.MduQueryKeyIce;
import unmapi.globalcfgtemplate.MduQueryKeyIceHolder;
import unmapi.globalcfgtemplate.NeIdSeqIceHolder;
import unmapi.globalcfgtemplate.SerialQueryNeResultIce;
import unmapi.globalcfgtemplate.SerialQueryNeResultVectorIceHolder;
import unmapi.globalservice.MapNeToInterceptSwitchConfigIceHolder;
import unmapi.globalservice.MapNeToInterceptSwitchHolder;
import unmapi.globalservice.NeInterceptSwitchConfig;
import unmapi.manager.IntVecIceHolder;

public class QueryMduPhoneNumHelper implements IQueryMduPhoneNumHelper {
    
    /**
     * Used only by the anonymous pull-call processor to log exceptions raised while handling
     * single message items.
     */
    private Logger logger = Logger.getLogger(StatisticHelper.class);
    /**
     * One helper instance is shared by every RPC this class makes, synchronous and pull call
     * alike.
     */
    private RpcTransHelper helper = new RpcTransHelper(true);
    //查询端口地址及设备信息
    @Override
    public ErrorCode quaryMduPhoneNum(QuaryMduPhoneNumCondition quaryCondition, Vector<MduPhoneNumBean> mduPhoneNumBeans)
             throws Exception {
        // The key carries only the fuzzy flag and the phone number. Each returned MduInfoIce
        // becomes one bean, appended in reply order after whatever the vector already holds.
        MduQueryKeyIce quaryICE = changeConditionBeanToIce(quaryCondition);
        MduQueryKeyIceHolder inParamHolder = new MduQueryKeyIceHolder();
        inParamHolder.value = quaryICE;
        MduInfoVectorIceHolder outParamHolder = new MduInfoVectorIceHolder();
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "QueryMduPhoneNo", inParamHolder, 0, 0,
                outParamHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        // outParamHolder is filled by the call above, so it is read only after the call returns.
        MduInfoIce[] mduInfoIces = outParamHolder.value;
        for (int i = 0; i < mduInfoIces.length; i++) {
            MduInfoIce ice = mduInfoIces[i];
            MduPhoneNumBean bean = changeIceToBean(ice);
            mduPhoneNumBeans.add(bean);
        }
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);

    }
    
    private MduQueryKeyIce changeConditionBeanToIce(QuaryMduPhoneNumCondition quaryCondition) {
        MduQueryKeyIce quaryICE = new MduQueryKeyIce();
        quaryICE.bPart = quaryCondition.isIsFuzzyQuery();
        quaryICE.strPhoneNo = quaryCondition.getPhoneNumber();
        return quaryICE;
    }
    
    /**
     * Plain field-by-field copy; the IP comes from strNeIpAdd and the slot from iSlot.
     */
    private MduPhoneNumBean changeIceToBean(MduInfoIce ice) {
        MduPhoneNumBean bean = new MduPhoneNumBean();
        bean.setNeId(ice.iNeID);
        bean.setNeName(ice.strNeName);
        bean.setNeIp(ice.strNeIpAdd);
        bean.setNeType(ice.strNeType);
        bean.setSlotNo(ice.iSlot);
        bean.setBoardId(ice.iBoardID);
        bean.setBoardName(ice.strBoardName);
        bean.setBoardType(ice.strBoardType);
        bean.setPortNo(ice.iPort);
        bean.setPhoneNum(ice.strPhoneNo);
        return bean;
    }

    /**
     * Same pattern as the phone-number query, but uses BoardSerialQueryNe with a key of fuzzy
     * flag, serial string and NE id list. Each SerialQueryNeResultIce yields one SerialNumberBean
     * appended to the caller's vector.
     */
    @Override
    public ErrorCode quarySerialNumber(QuarySerialNumCondition quarySerialNumCondition, Vector<SerialNumberBean> serialNumberBeans) throws Exception {
        BoardSerialKeyIce quaryICE = changeSerialBeanToIce(quarySerialNumCondition);
        BoardSerialKeyIceHolder inParamHolder = new BoardSerialKeyIceHolder();
        inParamHolder.value = quaryICE;
        SerialQueryNeResultVectorIceHolder outParamHolder = new SerialQueryNeResultVectorIceHolder();
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "BoardSerialQueryNe", inParamHolder, 0, 0,
                outParamHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        SerialQueryNeResultIce[] serialInfoIces = outParamHolder.value;
        for (int i = 0; i < serialInfoIces.length; i++) {
            SerialQueryNeResultIce ice = serialInfoIces[i];
            SerialNumberBean bean = changeIceToSerialBean(ice);
            serialNumberBeans.add(bean);
        }
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }
    
    private BoardSerialKeyIce changeSerialBeanToIce(QuarySerialNumCondition quaryCondition) {
        BoardSerialKeyIce quaryICE = new BoardSerialKeyIce();
        quaryICE.bPart = quaryCondition.isIsFuzzyQuery();
        quaryICE.strSerialBoard = quaryCondition.getSerialNumber();
        // The condition's NE id collection is assigned to the key directly, not rebuilt here.
        quaryICE.NeIdVector = quaryCondition.getNeIds();
        return quaryICE;
    }
    
    /**
     * Unlike the MDU conversion, this also copies the logic address and the board serial.
     */
    private SerialNumberBean changeIceToSerialBean(SerialQueryNeResultIce ice) {
        SerialNumberBean bean = new SerialNumberBean();
        bean.setNeName(ice.strNeName);
        bean.setNeIp(ice.strIpAdd);
        bean.setNeLogicAddress(ice.strLogicAdd);
        bean.setSlotNo(ice.iSlotNo);
        bean.setNeId(ice.iNeID);
        bean.setBoardId(ice.iBoardID);
        bean.setBoardType(ice.strBoardType);
        bean.setBoardName(ice.strBoardName);
        bean.setSerialNumber(ice.strBoardSerial);
        return bean;
    }

    /**
     * Returns as soon as the pull call is started, and results reach callBack asynchronously. The
     * processor is first handed to callBack through setPullCallable. Next comes pullCall with the
     * NE ids, and only after it startRecvResult; the processor already exists when the RPC is sent
     * and is known to the callback.
     */
    @Override
    public ErrorCode synDeviceVersion(ClientInfoBean info, List<Integer> neIds,
            final IStatisticQueryCallBack callBack) {
        UnmBusClientInfo busClientInfo = UserEntityAdapter.getBusClientInfo(info);
        PullCallProcessorBase processor = new PullCallProcessorBase(busClientInfo) {
            @Override
            protected void onRemoveKeyMsg(long i64Key) {
                callBack.onRemoveKeyMsg(i64Key);
            }

            @Override
            protected void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
                callBack.onPullCallEnd(UserEntityAdapter.getErrorCodeFromIce(stRetCode), strExtInfo);
                // After reporting the end to the callback the processor cancels itself.
                this.cancel();
            }

            @Override
            protected void onTopicRemoved() {
                callBack.onTopicRemoved();
            }

            // No sub-processors are mapped for this pull call.
            @Override
            protected void onMapSubProcessor() {
            }

            @Override
            public void onBaselineRecv(RPC_REPORT_MSG_DATA stData) throws Exception {
                // Baseline data is handled exactly like batch data.
                this.onBatchRecv(stData);
            }

            @Override
            public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {
                // Items with empty raw data are skipped. Only subtypes -2 and -3 are passed to
                // onRecv, after recording the subtype in m_iThisSubType, and other items are
                // ignored. The per-item catch logs a failure and goes on with the next item.
                for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
                    try {
                        if (0 != stMsg.m_arMsgRawData.length) {
                            if (stMsg.m_iSubType == -2 || stMsg.m_iSubType == -3) {
                                this.m_iThisSubType = stMsg.m_iSubType;
                                onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
                            }
                        }
                    } catch (Exception ex) {
                        logger.error(ex, ex);
                    }
                }
            }
        };
        callBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));
        OperationInfoIce stOperation = UserEntityAdapter.getIceOperationInfo(info);
        NeIdSeqIceHolder inHolder = new NeIdSeqIceHolder();
        // The Integer list becomes the int array the RPC holder expects.
        inHolder.value = ArrayUtils.lstToArray(neIds);
        ErrorCodeIce errorCodeIce = helper.pullCall("unmglobalservice", "", "DeviceVersionSyncPullCall",
                UserEntityAdapter.getRpcContextMap(info), processor, stOperation, inHolder, 0,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        // Receiving starts whatever error code pullCall returned.
        processor.startRecvResult();
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Asks the server for the intercept settings of every NE known to CmUtil.getAllNes() and adds
     * one bean per returned map entry to beans.
     */
    @Override
    public ErrorCode getNeInterceptSwitchConfig(ClientInfoBean info, Vector<HybridInterceptSwitchBean> beans) {
        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(info);
        IntVecIceHolder inParamHolder = new IntVecIceHolder();
        inParamHolder.value = CmUtil.getAllNes().stream().mapToInt(i -> i).toArray();
        MapNeToInterceptSwitchConfigIceHolder outParamHolder = new MapNeToInterceptSwitchConfigIceHolder();
        // Pre-set to an empty map, so if the call leaves the value unchanged the loop below adds
        // nothing.
        outParamHolder.value = new HashMap<>();
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "RpcGetNeInterceptSwitchConfig", operationInfoIce, 
                inParamHolder, 0, outParamHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        Map<Integer, NeInterceptSwitchConfig> neInterceptSwitchConfigMap = outParamHolder.value;
        // Bean order follows the returned map's iteration, not NE id order.
        for (Map.Entry<Integer, NeInterceptSwitchConfig> entry : neInterceptSwitchConfigMap.entrySet()) {
            NeInterceptSwitchConfig neInterceptSwitch =entry.getValue();
            HybridInterceptSwitchBean bean = changeIceToInterceptBean(neInterceptSwitch);
            beans.add(bean);
        }
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }

    /**
     * Sends neSwitchMap (NE id to switch state) and builds the result from neMap's keys, not the
     * reply's. For each neMap key, beans gets the converted reply entry if there is one, otherwise
     * neMap's own bean object. NEs only in the reply are dropped. Example: neMap {1, 2}, reply {1,
     * 3} gives the converted bean for 1 and neMap's bean for 2; 3 is ignored.
     */
    @Override
    public ErrorCode saveNeInterceptSwitchConfig(ClientInfoBean info, Map<Integer, Boolean> neSwitchMap, Map<Integer, HybridInterceptSwitchBean> neMap, Vector<HybridInterceptSwitchBean> beans) {
        OperationInfoIce operationInfoIce = UserEntityAdapter.getIceOperationInfo(info);
        MapNeToInterceptSwitchHolder inParamHolder = new MapNeToInterceptSwitchHolder();
        inParamHolder.value = neSwitchMap;
        MapNeToInterceptSwitchConfigIceHolder outParamHolder = new MapNeToInterceptSwitchConfigIceHolder();
        outParamHolder.value = new HashMap<>();
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "RpcSetNeInterceptSwitchConfig", operationInfoIce, 
                inParamHolder, 0, outParamHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        // 返回结果中没有的网元，用neMap中的数据补齐
        Map<Integer, NeInterceptSwitchConfig> neInterceptSwitchConfigMap = outParamHolder.value;
        for (Map.Entry<Integer, HybridInterceptSwitchBean> entry : neMap.entrySet()) {
            int neId = entry.getKey();
            if (neInterceptSwitchConfigMap.containsKey(neId)) {
                NeInterceptSwitchConfig neInterceptSwitch = neInterceptSwitchConfigMap.get(neId);
                HybridInterceptSwitchBean bean = changeIceToInterceptBean(neInterceptSwitch);
                beans.add(bean);
            } else {
                // 不存在则进行补齐
                HybridInterceptSwitchBean bean = entry.getValue();
                beans.add(bean);
            }
        }
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }
    
    /**
     * isOpen comes from bIntercept and the logic domain from strDomain.
     */
    private HybridInterceptSwitchBean changeIceToInterceptBean(NeInterceptSwitchConfig ice) {
        HybridInterceptSwitchBean bean = new HybridInterceptSwitchBean();
        bean.setNeId(ice.iNeID);
        bean.setNeIp(ice.strNeIp);
        bean.setLogicDomain(ice.strDomain);
        bean.setNeName(ice.strNeName);
        bean.setIsOpen(ice.bIntercept);
        return bean;
    }
}
