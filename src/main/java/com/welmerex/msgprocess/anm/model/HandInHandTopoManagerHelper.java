/*
 * Wraps remote calls for hand-in-hand PON topologies: listing, adding, modifying and deleting
 * topologies and the ONU relations inside them, reading ONU distance and online state, and
 * subscribing to relation updates. Each public method builds operator or context info from a
 * ClientInfoFactory bean and makes one call through the shared RpcTransHelper. It then turns the
 * ErrorCodeIce into an ErrorCode and, on success, fills the caller's out-parameter with beans.
 * Private converters map HandInHandTopo and OnuRelation Ice structures to and from beans. The
 * inner pull-call processor decodes pushed batches and hands ONU ids to an
 * IHandInHandTopoCallback.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.IntHolder;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.common.data.CommonBizUtil;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.anm.onu.IHandInHandTopoCallback;
import com.welmerex.interfaces.anm.onu.IHandInHandTopoManagerHelper;
import com.welmerex.interfaces.anm.onu.OnuStateBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.HandInHandTopoBean;
import com.welmerex.interfaces.bean.cm.OnuRelationBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.msgprocess.adapters.CommonEntityAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;
import unmapi.globalservice.IntVectorIceHolder;
import unmapi.globalservice.MapOnuAffixInfoIceHolder;
import unmapi.ponhandinhand.HandInHandTopo;
import unmapi.ponhandinhand.OnuRelation;
import unmapi.ponhandinhand.VecDelIDHolder;
import unmapi.ponhandinhand.VecHandInHandHolder;
import unmapi.ponhandinhand.VecOnuRelationHolder;
import unmapi.servicecfg.CommandMsgID;
import unmapi.servicecfg.MsgInforIce;
import unmapi.servicecfg.ONLINESTATUS_VECTORHolder;
import unmapi.servicecfg.OnlineStatus;

public class HandInHandTopoManagerHelper implements IHandInHandTopoManagerHelper {
    /**
     * Single transport helper shared by every method and by each call this instance makes; it is
     * created once with the argument true.
     */
    private RpcTransHelper helper = new RpcTransHelper(true);
    /**
     * Filler holder passed in the argument positions that a given remote signature does not use
     * here.
     */
    private final static IntHolder PADDING = IIntPaddingHolder.VALUE;
    /**
     * Client id passed to ClientInfoFactory.create by the topology, relation and subscription
     * methods; queryOnuRTTValue and queryOnuOnlineStatus pass 0 instead.
     */
    private static final int HAND_IN_HAND_TOPO_ID = 820400;
    
    /**
     * Used by the inner processor to log decode and per-item failures.
     */
    private Logger logger = Logger.getLogger(HandInHandTopoManagerHelper.class);

    
    
    /**
     * Asks GetAllHandInHandTopo for every topology; the two 0 arguments fill input positions this
     * call does not use. Results are appended to the caller's vector without clearing it first,
     * and on failure the vector is left untouched.
     */
    @Override
    public ErrorCode queryAllHandInHandTopo(Vector<HandInHandTopoBean> vecHandInHandTopoBeans) {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(ClientInfoFactory.create(HAND_IN_HAND_TOPO_ID));
        VecHandInHandHolder outHolder = new VecHandInHandHolder();
        
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "GetAllHandInHandTopo", operatorInforIce, 
                0, 0, outHolder, PADDING, PADDING);
        
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            changeIceToHandInHandTopoBeans(vecHandInHandTopoBeans, outHolder);
        }
        
        return errorCode;
    }

    /**
     * Same flow as queryAllHandInHandTopo, but GetOneHandInHandTopo is keyed by the source PON
     * string; matches are appended and the vector is not cleared.
     */
    @Override
    public ErrorCode queryOneHandInHandTopo(String strSrcPon, Vector<HandInHandTopoBean> vecHandInHandTopoBeans) {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(ClientInfoFactory.create(HAND_IN_HAND_TOPO_ID));
        VecHandInHandHolder outHolder = new VecHandInHandHolder();
        
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "GetOneHandInHandTopo", operatorInforIce, 
                strSrcPon, 0, outHolder, PADDING, PADDING);
        
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            changeIceToHandInHandTopoBeans(vecHandInHandTopoBeans, outHolder);
        }
        
        return errorCode;
    }

    /**
     * 根据NE ID 查询符合要求的手拉手拓扑信息
     * 
     * @param neId NE
     * @param vecHandInHandTopoBeans OUT 形参，存放手拉手拓扑列表
     * @return ErrorCode 错误码
     */
    public ErrorCode queryHandInHandTopoByNeId(int neId, Vector<HandInHandTopoBean> vecHandInHandTopoBeans) {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(ClientInfoFactory.create(HAND_IN_HAND_TOPO_ID));
        VecHandInHandHolder outHolder = new VecHandInHandHolder();
        // GetNETopoData takes the NE id in the first input position; as with the other queries,
        // results are appended to whatever the vector already holds.
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "GetNETopoData", operatorInforIce, neId, 
                0, outHolder, PADDING, PADDING);
        
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            changeIceToHandInHandTopoBeans(vecHandInHandTopoBeans, outHolder);
        }
        
        return errorCode;
    }
    
    /**
     * 添加手拉手拓扑
     * 
     * @param vecHandInHandTopoBeans OUT 形参，存放手拉手拓扑列表
     * @return ErrorCode 错误码
     */
    public ErrorCode addHandInHandTopo(Vector<HandInHandTopoBean> vecHandInHandTopoBeans) {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(ClientInfoFactory.create(HAND_IN_HAND_TOPO_ID));
        // The input is converted to Ice before the call because the same vector later becomes the
        // output. After success it holds what the server returned, not what was sent.
        VecHandInHandHolder inHolder = changeHandInHandTopoBeanToIce(vecHandInHandTopoBeans);
        VecHandInHandHolder outHolder = new VecHandInHandHolder();
        
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "AddHandInHandTopo", operatorInforIce, inHolder, 
                0, outHolder, PADDING, PADDING);
        
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            // Clearing first keeps the submitted beans from being mixed with the returned ones.
            vecHandInHandTopoBeans.clear();
            changeIceToHandInHandTopoBeans(vecHandInHandTopoBeans, outHolder);
        }
        
        return errorCode;
    }

    /**
     * 在关联拓扑中增加ONU关系
     * 
     * @param vecOnuRelations OUT 形参，存放增加的ONU关系列表
     * @return ErrorCode 错误码
     */
    public ErrorCode addOnuRelation(Vector<OnuRelationBean> vecOnuRelations) {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(ClientInfoFactory.create(HAND_IN_HAND_TOPO_ID));
        VecOnuRelationHolder inHolder = new VecOnuRelationHolder();
        // The relation beans are turned into an array and wrapped in a holder; the caller's vector
        // is reused as the output just as in addHandInHandTopo.
        inHolder.value = changeOnuRelationBeansToIce(vecOnuRelations);
        VecOnuRelationHolder outHolder = new VecOnuRelationHolder();
        
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "AddOnuRelationInTopo", operatorInforIce, inHolder, 
                0, outHolder, PADDING, PADDING);
        
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            // Replace, not append: the vector ends up holding only the relations returned by
            // AddOnuRelationInTopo.
            vecOnuRelations.clear();
            vecOnuRelations.addAll(changeIceToOnuRelationBean(outHolder.value));
        }
        
        return errorCode;
    }
    
    /**
     * 修改手拉手拓扑
     * 
     * @param vecHandInHandTopoBeans OUT 形参，存放手拉手拓扑列表
     * @return ErrorCode 错误码
     */
    public ErrorCode modifyHandInHandTopo(Vector<HandInHandTopoBean> vecHandInHandTopoBeans) {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(ClientInfoFactory.create(HAND_IN_HAND_TOPO_ID));
        // Same in/out pattern as addHandInHandTopo, but the server applies ModifyHandInHandTopo to
        // the submitted topologies.
        VecHandInHandHolder inHolder = changeHandInHandTopoBeanToIce(vecHandInHandTopoBeans);
        VecHandInHandHolder outHolder = new VecHandInHandHolder();
        
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "ModifyHandInHandTopo", operatorInforIce, inHolder, 
                0, outHolder, PADDING, PADDING);
        
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            vecHandInHandTopoBeans.clear();
            changeIceToHandInHandTopoBeans(vecHandInHandTopoBeans, outHolder);
        }
        
        return errorCode;
    }

    /**
     * 在关联拓扑中修改ONU关系
     * 
     * @param vecOnuRelations OUT 形参，存放修改的ONU关系列表
     * @return ErrorCode 错误码
     */
    public ErrorCode modifyOnuRelation(Vector<OnuRelationBean> vecOnuRelations) {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(ClientInfoFactory.create(HAND_IN_HAND_TOPO_ID));
        VecOnuRelationHolder inHolder = new VecOnuRelationHolder();
        inHolder.value = changeOnuRelationBeansToIce(vecOnuRelations);
        VecOnuRelationHolder outHolder = new VecOnuRelationHolder();
        
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "ModifyOnuRelationInTopo", operatorInforIce, inHolder, 
                0, outHolder, PADDING, PADDING);
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            // On success the submitted relations are discarded and replaced by those the server
            // returned.
            vecOnuRelations.clear();
            vecOnuRelations.addAll(changeIceToOnuRelationBean(outHolder.value));
        }
        
        return errorCode;
    }

    /**
     * 删除手拉手拓扑
     * 
     * @param topoIds 要删除的手拉手ID
     * @return ErrorCode 错误码
     */
    public ErrorCode deleteHandInHandTopo(int[] topoIds) {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(ClientInfoFactory.create(HAND_IN_HAND_TOPO_ID));
        // There is no output holder, so the only result is the error code; an empty id array is
        // still sent as a call.
        VecDelIDHolder inHolder = new VecDelIDHolder(topoIds);
        
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "DeleteHandInHandTopo", operatorInforIce, inHolder, 
                0, PADDING, PADDING, PADDING);
        
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        
        return errorCode;
    }
    
    /**
     * 删除单条ONU关系
     * 
     * @param onuRelationId 关系ID
     * @return ErrorCode 错误码
     */
    public ErrorCode deleteOnuRelation(int onuRelationId) {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(ClientInfoFactory.create(HAND_IN_HAND_TOPO_ID));
        // A single id is wrapped in a one-element array so the batch-style DeleteOnuRelationInTopo
        // message can be reused.
        int[] onuRelationIds = {onuRelationId};
        VecDelIDHolder inHolder = new VecDelIDHolder(onuRelationIds);
        
        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", "DeleteOnuRelationInTopo", operatorInforIce, inHolder, 
                0, PADDING, PADDING, PADDING);
        
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        
        return errorCode;
    }
    
    /**
     * 获取ONU距PON口距离信息
     * 
     * @param neId NE
     * @param ontIds ONU ID列表
     * @param mapOnuRTTValues OUT 形参，存放 ONU ID 与其距离的关系
     * @return ErrorCode 错误码
     */
    public ErrorCode queryOnuRTTValue(int neId, int[] ontIds, HashMap<Integer, Integer> mapOnuRTTValues) {
        OperatorInforIce operatorInforIce = UserEntityAdapter.getIceOperatorInfo(ClientInfoFactory.create(0));
        // The ids are placed in a holder, but only its raw array value is passed to the call.
        IntVectorIceHolder intVectorIceHolder = new IntVectorIceHolder();
        intVectorIceHolder.value = ontIds;
        MapOnuAffixInfoIceHolder mapOnuAffixInfoIceHolder = new MapOnuAffixInfoIceHolder();

        ErrorCodeIce errorCodeIce = helper.call("unmglobalservice", "", 
                "RpcGetOnuAffixInfo", operatorInforIce, neId, intVectorIceHolder.value, mapOnuAffixInfoIceHolder, 
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        
        ErrorCode errorCode = UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            // Nested result: the outer key is an ONU id and the inner map goes from info type to
            // string value.
            Map<Integer, Map<Integer, String>> map = mapOnuAffixInfoIceHolder.value;
            if (map != null) {
                for (Integer onuId : map.keySet()) {
                    Map<Integer, String> infoMap = map.get(onuId);
                    if (infoMap != null) {
                        for (Integer infoId : infoMap.keySet()) {
                            // 信息类型0为距离
                            if (infoId == 0) {
                                String onuRTTValueString = infoMap.get(infoId);
                                // Null or blank values are skipped. The untrimmed string is what
                                // gets parsed, so "1500" stores 1500, while " 1500" or a
                                // non-numeric value makes Integer.valueOf throw
                                // NumberFormatException out of this method.
                                if ((onuRTTValueString != null) && !onuRTTValueString.trim().equals("")) {
                                    int onuRTTValue = Integer.valueOf(onuRTTValueString);
                                    // put overwrites any earlier entry for the same ONU id in the
                                    // caller's map. ONUs with no type-0 entry leave the map
                                    // unchanged.
                                    mapOnuRTTValues.put(onuId, onuRTTValue);
                                }
                            }
                        }
                    }
                }
            }
        }
        return errorCode;
    }
    
    /**
     * 查询ONU上下线状态
     * 
     * @param neId NE
     * @param ids ONU 列表
     * @param stateBeans 存放ONU上下线状态
     * @return ErrorCode 错误码
     */
    public ErrorCode queryOnuOnlineStatus(int neId, int[] ids, List<OnuStateBean> stateBeans) {
        ClientInfoBean clientInfo = ClientInfoFactory.create(0);
        
        Map<String, String> contextMap = UserEntityAdapter.getRpcContextMap(clientInfo);
        // The message id travels in the RPC context as the ordinal of ANM_ONLINE_STATUES_READ_CMD,
        // so it depends on that enum's declaration order.
        contextMap.put("MsgID", String.valueOf(CommandMsgID.ANM_ONLINE_STATUES_READ_CMD.ordinal()));
        MsgInforIce msgInforIce = CommonBizUtil.createMsgInforIce(clientInfo);
        ONLINESTATUS_VECTORHolder outHolder = new ONLINESTATUS_VECTORHolder();
        
        // This call goes to the unmservicecfg service and passes the NE id as a string in the
        // second argument; the other methods pass an empty string there.
        ErrorCodeIce errorCodeIce = helper.callWithContext("unmservicecfg", "" + neId, "ServiceCfgMsg", 
                contextMap, msgInforIce, ids, 0, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);

        // Statuses are appended whenever the holder holds an array, before the error code is
        // converted, so callers should check the returned code rather than the list size.
        if (outHolder.value != null) {
            stateBeans.addAll(changeIceToOnuStateBean(outHolder));
        }
        
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }
    
    /**
     * 监听NE上关联拓扑中关联ONU的关系
     * 
     * @param neId NE
     * @param callBack 手拉手拓扑回调函数
     * @return ErrorCode 错误码
     */
    public ErrorCode recieveRelatedOntInfo(int neId, IHandInHandTopoCallback callBack) {
        ClientInfoBean clientInfoBean = ClientInfoFactory.create(HAND_IN_HAND_TOPO_ID);
        OperatorInforIce operation = UserEntityAdapter.getIceOperatorInfo(clientInfoBean);
        UnmBusClientInfo busClientInfo = UserEntityAdapter.getBusClientInfo(clientInfoBean);
        // The processor forwards events to callBack, and callBack receives a pull-callable adapted
        // from the processor. The callback is set before the pull call so that the handlers, which
        // dereference it without a null check, never see null.
        HandInHandTopoPullCallProcessor processor = new HandInHandTopoPullCallProcessor(busClientInfo);
        processor.setCallback(callBack);
        callBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(processor));

        // Registers the subscription for relation changes on the given NE, passing the context
        // map, the processor, the operator info and neId.
        ErrorCodeIce errorCodeIce = helper.pullCall("unmglobalservice", "", 
                "RpcOnuRelationPullCall", UserEntityAdapter.getRpcContextMap(clientInfoBean), 
                processor, operation, neId, 0, 
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        
        // Receiving starts after the pull call returns, whatever error code it produced.
        processor.startRecvResult();
        
        return UserEntityAdapter.getErrorCodeFromIce(errorCodeIce);
    }
    
    /**
     * Ice转换成HandInHandTopoBean
     * 
     * @param vecHandInHandTopoBeans OUT 形参，存放手拉手拓扑列表
     * @param outHolder VecHandInHandHolder
     */
    private void changeIceToHandInHandTopoBeans(Vector<HandInHandTopoBean> vecHandInHandTopoBeans, VecHandInHandHolder outHolder) {
        // Requires outHolder.value and each topology's arOnuRelation to be non-null, or a
        // NullPointerException is thrown. The left PON maps to the source and the right PON to the
        // destination, and beans are appended in server order.
        HandInHandTopoBean bean;
        HandInHandTopo topoIce;
        HandInHandTopo[] topoIces = outHolder.value;
        for (int index = 0; index < topoIces.length; index++) {
            bean = new HandInHandTopoBean();
            topoIce = topoIces[index];
            bean.setTopoId(topoIce.iTopoId);
            bean.setTopoName(topoIce.strName);
            bean.setStrSrcPon(topoIce.strLeftPon);
            bean.setStrDstPon(topoIce.strRightPon);
            bean.setRemark(topoIce.strRemark);
            bean.setVecOnuRelationBeans(changeIceToOnuRelationBean(topoIce.arOnuRelation));
            vecHandInHandTopoBeans.add(bean);
        }
    }
    
    /**
     * Ice转换成OnuRelationBean
     * 
     * @param arOnuRelation ice对象
     * @return Vector<OnuRelationBean>
     */
    private Vector<OnuRelationBean> changeIceToOnuRelationBean(OnuRelation[] arOnuRelation) {
        // Builds a fresh vector, mapping the left ONU to the source id and the right ONU to the
        // destination id. An empty array yields an empty vector, and a null array throws.
        OnuRelationBean onuRelationBean;
        OnuRelation onuRelationIce;
        Vector<OnuRelationBean> onuRelationBeans = new Vector<OnuRelationBean>();
        for (int j = 0; j < arOnuRelation.length; j++) {
            onuRelationBean = new OnuRelationBean();
            onuRelationIce = arOnuRelation[j];
            
            onuRelationBean.setTopoId(onuRelationIce.iTopoId);
            onuRelationBean.setOnuRelationId(onuRelationIce.iRelationId);
            onuRelationBean.setSrcOntId(onuRelationIce.iLeftOnuId);
            onuRelationBean.setDstOntId(onuRelationIce.iRightOnuId);
            
            onuRelationBeans.add(onuRelationBean);
        }
        
        return onuRelationBeans;
    }
    
    /**
     * HandInHandTopoBean转换成ICE
     * 
     * @param vecHandInHandTopoBeans 手拉手拓扑列表
     * @return VecHandInHandHolder
     */
    private VecHandInHandHolder changeHandInHandTopoBeanToIce(Vector<HandInHandTopoBean> vecHandInHandTopoBeans) {
        // Inverse of changeIceToHandInHandTopoBeans. An empty input yields a zero-length array,
        // and each bean's relation vector must be non-null.
        VecHandInHandHolder inHolder = new VecHandInHandHolder();
        HandInHandTopo topoIce;
        List<HandInHandTopo> handInHandTopoIces = new ArrayList<HandInHandTopo>();
        for (HandInHandTopoBean bean : vecHandInHandTopoBeans) {
            topoIce = new HandInHandTopo();
            topoIce.iTopoId = bean.getTopoId();
            topoIce.strName = bean.getTopoName();
            topoIce.strLeftPon = bean.getStrSrcPon();
            topoIce.strRightPon = bean.getStrDstPon();
            topoIce.strRemark = bean.getRemark();
            topoIce.arOnuRelation = changeOnuRelationBeansToIce(bean.getVecOnuRelationBeans());
            handInHandTopoIces.add(topoIce);
        }
        inHolder.value = handInHandTopoIces.toArray(new HandInHandTopo[handInHandTopoIces.size()]);
        
        return inHolder;
    }
    
    /**
     * OnuRelationBean转为ICE
     * 
     * @param vecOnuRelationBeans ONU关系列表
     * @return OnuRelation[]
     */
    private OnuRelation[] changeOnuRelationBeansToIce(Vector<OnuRelationBean> vecOnuRelationBeans) {
        // Inverse of changeIceToOnuRelationBean; the vector must be non-null, and its order is
        // kept in the array.
        OnuRelation onuRelationIce;
        List<OnuRelation> onuRelationIces = new ArrayList<OnuRelation>();
        for (OnuRelationBean bean : vecOnuRelationBeans) {
            onuRelationIce = new OnuRelation();
            onuRelationIce.iTopoId = bean.getTopoId();
            onuRelationIce.iRelationId = bean.getOnuRelationId();
            onuRelationIce.iLeftOnuId = bean.getSrcOntId();
            onuRelationIce.iRightOnuId = bean.getDstOntId();
            
            onuRelationIces.add(onuRelationIce);
        }
        
        return onuRelationIces.toArray(new OnuRelation[onuRelationIces.size()]);
    }
    
    /**
     * Ice对象转换成 OnuStateBean
     *
     * @param outHolder ONLINESTATUS_VECTORHolder
     * @return List<OnuStateBean>
     */
    private List<OnuStateBean> changeIceToOnuStateBean(ONLINESTATUS_VECTORHolder outHolder) {
        // Maps each OnlineStatus in order: the object id becomes the ONU id, plus the online and
        // charge-overdue flags. Only called once value is known to be non-null.
        OnlineStatus stOnlineStatus;
        OnuStateBean stateBean;
        List<OnuStateBean> beans = Lists.newArrayList();
        for (int i = 0; i < outHolder.value.length; i++) {
            stateBean = new OnuStateBean();
            stOnlineStatus = outHolder.value[i];
            
            stateBean.setOnuId(stOnlineStatus.iObjectID);
            stateBean.setIsOnline(stOnlineStatus.bOnLine);
            stateBean.setChargeOverDue(stOnlineStatus.bChargeOverdue);
            
            beans.add(stateBean);
        }
        
        return beans;
    }
    
    /**
     * Non-static inner class, so it can use the outer logger and changeIceToOnuRelationBean. Its
     * callback must be set before any data arrives.
     */
    private class HandInHandTopoPullCallProcessor extends PullCallProcessorBase {
        /**
         * Receives every event this processor handles; none of the handlers check it for null.
         */
        private IHandInHandTopoCallback callback;
        public IHandInHandTopoCallback getCallback() {
            return callback;
        }

        public void setCallback(IHandInHandTopoCallback callback) {
            this.callback = callback;
        }

        public HandInHandTopoPullCallProcessor(UnmBusClientInfo subscriberInfo) {
            super(subscriberInfo);
        }

        @Override
        protected void onRemoveKeyMsg(long i64Key) {
            // Key removals are passed on unchanged.
            callback.onRemoveKeyMsg(i64Key);
            
        }
        @Override
        protected void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
            // The end of the pull call is reported with a converted error code, and then this
            // processor cancels itself so no more events are handled.
            callback.onPullCallEnd(UserEntityAdapter.getErrorCodeFromIce(stRetCode), strExtInfo);
            this.cancel();
        }

        @Override
        protected void onTopicRemoved() {
            // Topic removal is forwarded but does not cancel the processor, unlike onPullCallEnd.
            callback.onTopicRemoved();
        }

        /**
         * Nothing to do for sub-processor mapping in this processor.
         */
        @Override
        protected void onMapSubProcessor() {        
        }

        @Override
        public void onBaselineRecv(RPC_REPORT_MSG_DATA stData) throws Exception {
            // Baseline data is decoded exactly like incremental batches.
            onBatchRecv(stData);
        }

        @Override
        public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {
            // One deserializer is created per batch and reused for every item in it.
            RawSerializeTool tool = new RawSerializeTool();
            for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
                try {
                    // Items with an empty payload are skipped before their subtype is looked at.
                    if(0 == stMsg.m_arMsgRawData.length)
                    {
                        continue;
                    }
                    // 子类型-2、-3交由基类处理，其余为ONU关系数据
                    if(-2 == stMsg.m_iSubType||-3 == stMsg.m_iSubType){
                        // The base-class field is set to this item's subtype before onRecv so the
                        // base handling sees the current value.
                        m_iThisSubType = stMsg.m_iSubType;
                        this.onRecv(stData.m_strTopicName,stMsg.m_arMsgRawData);
                    }else
                    {
                        VecOnuRelationHolder outHolder = new VecOnuRelationHolder();
                        try {
                            // Decodes the raw payload into a relation holder; the padding holders
                            // fill the unused positions.
                            tool.load(stMsg.m_arMsgRawData, outHolder, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
                        } catch (Exception e) {
                            logger.error(e, e);
                            // A decode failure reports a fixed error code to the callback, cancels
                            // the processor and returns, so the remaining items of the batch are
                            // dropped.
                            callback.onPullCallEnd(new ErrorCode(120, 100001L), null);
                            this.cancel();
                            return;
                        }
                        if (null != outHolder.value) {
                            // Only ONU ids reach the callback; relation and topology ids are
                            // dropped on the way.
                            callback.dataReceived(getRelatedOntIds(changeIceToOnuRelationBean(outHolder.value)));
                        }
                    }
                } catch (Exception e) {
                    // Any other failure on an item is logged and the loop moves on to the next
                    // item.
                    logger.error(e, e);
                }
            }
        }
        
        /**
         * Each relation contributes its source id then its destination id, keeping duplicates:
         * relations (5,7) and (9,5) give [5,7,9,5].
         */
        private Vector<Integer> getRelatedOntIds(Vector<OnuRelationBean> vecOnuRelationBeans) {
            Vector<Integer> vecOntIds = new Vector<Integer>();
            for (OnuRelationBean onuRelationBean : vecOnuRelationBeans) {
                vecOntIds.add(Integer.valueOf(onuRelationBean.getSrcOntId()));
                vecOntIds.add(Integer.valueOf(onuRelationBean.getDstOntId()));
            }
            return vecOntIds;
        }
    }
}
