/*
 * Keeps an in-memory cache of ONU capability templates keyed by template id and relays server
 * change messages to caller callbacks. loadData fills the cache from a helper found through
 * Lookup, and addOnuCapToMap and removeOnuCapFromMap edit it directly. The two subscribe methods
 * each register an anonymous bus processor for one topic. Each processor decodes the message body
 * with SerializeTool according to its sub-type, turns it into beans, and passes them to the
 * caller's callback. These handlers leave onuCapMap unchanged. Only the bind-NE subscriber is kept
 * in a field, so only that one can be stopped through this class.
 */
package com.welmerex.msgprocess.anm.staticdata;

import Ice.IntHolder;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.subscribe.RpcMsgSubProcessorBase;
import com.welmerex.busclient.subscribe.RpcMsgSubSubscriber;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.interfaces.bean.AbstractBean;
import com.welmerex.interfaces.bean.DeleteBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.OperType;
import com.welmerex.interfaces.bean.cm.ont.OnuCapSetRelateNeBean;
import com.welmerex.interfaces.bean.cm.ont.OnuCapabilityTemplateBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.biz.IOnuCapabilitySetHelper;
import com.welmerex.interfaces.staticdata.IOnuCapStaticDataProvider;
import com.welmerex.interfaces.subscriber.IOnuCapabilitySetBindNeCallBack;
import com.welmerex.interfaces.subscriber.IOnuCapabilitySetListener;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;
import com.welmerex.msgprocess.anm.adapters.OnuCapabilityAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.openide.util.Lookup;

import pasapi.datamgr.ObjectIDVectorIceHolder;

import unmapi.globalservice.IntVectorIceHolder;
import unmapi.manager.OnuCapProfToNeVectorIceHolder;
import unmapi.manager.OnuCapabilityProfileIce;
import unmapi.manager.OnuCapabilityProfileVectorIceHolder;

/**
 * ont能力模板数据提供器的实现
 */
public class OnuCapStaticDataProvider implements IOnuCapStaticDataProvider {
    private Logger logger = Logger.getLogger(OnuCapStaticDataProvider.class);
    
    /**
     * onu能力模板缓存
     */
    private Map<Integer, OnuCapabilityTemplateBean> onuCapMap;
    
    /**
     * Null until subscribeOnuCapabilitySetBindNeMessage runs. Each call of that method overwrites
     * it, so unSubscribeOnuCapabilitySetBindNeMessage reaches only the most recent subscriber.
     */
    private RpcMsgSubSubscriber subscriberOnuCapabilitySetBindNe;
    
    /**
     * 构造方法
     */
    public OnuCapStaticDataProvider() {
        // A plain HashMap with unspecified iteration order, which decides which entry
        // getOnuCapByMD5 returns when several match.
        this.onuCapMap = new HashMap<Integer, OnuCapabilityTemplateBean>();
    }
    
    /**
     * Returns the live cache itself, so callers see later loads and can change the entries.
     */
    @Override
    public Map<Integer, OnuCapabilityTemplateBean> getOnuCapsMap() {
        return onuCapMap;
    }
    
    /**
     * An existing entry with the same template id is replaced. A null bean throws when
     * getTemplateId is called on it.
     */
    public void addOnuCapToMap(OnuCapabilityTemplateBean bean) {
        onuCapMap.put(bean.getTemplateId(), bean);
    }
    
    /**
     * Does nothing if the id is not cached.
     */
    public void removeOnuCapFromMap(Integer templateId) {
        onuCapMap.remove(templateId);
    }
    
    /**
     * 从服务器中查询相关数据
     * 
     * @return 错误码
     */
    @Override
    public ErrorCode loadData() {
        // 通过查找器获取helper的实例
        IOnuCapabilitySetHelper helper = Lookup.getDefault().lookup(IOnuCapabilitySetHelper.class);
        // 创建一个AnmFamily为120101的clientInfoBean实例
        ClientInfoBean clientInfoBean = ClientInfoFactory.create(120101);
        // Out parameter that queryOnuCapabilitySetList fills.
        List<OnuCapabilityTemplateBean> onuCapabilityBeans = new ArrayList<OnuCapabilityTemplateBean>();
        // 获取onu能力模板的列表
        ErrorCode errorCode = helper.queryOnuCapabilitySetList(clientInfoBean, onuCapabilityBeans);
        // On failure the cache is left as it was. On success entries are merged, not rebuilt:
        // returned ids overwrite cached ones, and cached ids missing from the result stay.
        if (ErrorCodeUtil.isSuccess(errorCode)) {
            for (OnuCapabilityTemplateBean bean : onuCapabilityBeans) {
                onuCapMap.put(bean.getTemplateId(), bean);
            }
        }
        return errorCode;
    }

    /**
     * The int is boxed for the lookup. Returns null when the id is not cached.
     */
    public OnuCapabilityTemplateBean getOnuCapById(int templateId) {
        return onuCapMap.get(templateId);
    }

    /**
     * Scans every cached template, and when several share the digest the one seen last in HashMap
     * order wins. The digest's bytes are compared with each template's MD5 bytes. With no match it
     * returns a new empty bean, never null. md5 must not be null, or getBytes throws.
     */
    public OnuCapabilityTemplateBean getOnuCapByMD5(String md5) {
        OnuCapabilityTemplateBean onuCapbean = new OnuCapabilityTemplateBean();
        for(Integer key : onuCapMap.keySet()){
            OnuCapabilityTemplateBean bean = onuCapMap.get(key);
            // getBytes uses the platform default charset. The match is byte for byte against the
            // bean's stored MD5 bytes.
            if(java.util.Arrays.equals(md5.getBytes(), bean.getStrMD5())){
                onuCapbean = bean;
            }
        }
        return onuCapbean;
    }

    /**
     * 侦听onu能力模板变更,注册回调实现类，启动侦听消息
     * 
     * @param info
     *            用户信息
     * @param callBack
     *            回调实现类
     * @param msgBaseLine
     *            用于过滤消息时间的参数
     */
    public boolean subscribeOnuCapabilitySetMessage(ClientInfoBean info, final IOnuCapabilitySetListener callBack, int msgBaseLine) {
        // m_iThisSubType is an inherited field of the processor base, and it is read in onRecv to
        // choose the decoder.
        RpcMsgSubProcessorBase processorBase = new RpcMsgSubProcessorBase() {
            protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
                // Messages on any other topic are ignored.
                if ("Onu_Capability_Profile_change_topic".equals(strThisTopic)) {
                    SerializeTool tool = new SerializeTool();
                    // 11 goes to the add handler and 22 to the modify handler, both decoded as
                    // profile vectors. 33 goes to the delete handler, decoded as an id vector. Any
                    // other sub-type is dropped.
                    switch (m_iThisSubType) {
                        case 11: {
                            OnuCapabilityProfileVectorIceHolder onuCapVec = new OnuCapabilityProfileVectorIceHolder();
                            // The four IntHolder outputs of load are created here and not read
                            // afterwards.
                            tool.load(inStream, onuCapVec, new IntHolder(), new IntHolder(), new IntHolder(), new IntHolder());
                            onAddOnuCapability(onuCapVec);
                            break;
                        }
                        case 22: {
                            OnuCapabilityProfileVectorIceHolder onuModifyCapVec = new OnuCapabilityProfileVectorIceHolder();
                            tool.load(inStream, onuModifyCapVec, new IntHolder(), new IntHolder(), new IntHolder(), new IntHolder());
                            onModifyOnuCapability(onuModifyCapVec);
                            break;
                        }
                        case 33: {
                            ObjectIDVectorIceHolder onuCapDeleteId = new ObjectIDVectorIceHolder();
                            tool.load(inStream, onuCapDeleteId, new IntHolder(), new IntHolder(), new IntHolder(), new IntHolder());
                            onDeleteOnuCapability(onuCapDeleteId);
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
            
            /**
             * 添加IceVector类型的数据
             * 
             * @param onuCapVec
             *            IceVector类型的数据
             */
            private void onAddOnuCapability(OnuCapabilityProfileVectorIceHolder onuCapVec) {
                // The whole batch reaches the callback in one call, as create beans.
                logger.info("onAddOnuCapabilitySet begin.");
                try {
                    OnuCapabilityProfileIce[] datas = onuCapVec.value;
                    List<AbstractBean> beans = new ArrayList<AbstractBean>();
                    for (int i = 0; i < datas.length; i++) {
                        OnuCapabilityProfileIce ice = datas[i];
                        OnuCapabilityTemplateBean bean = new OnuCapabilityTemplateBean();
                        // An exception here or in the callback is caught and logged, so the
                        // callback gets nothing for this message if conversion fails partway. A
                        // null value array fails the same way.
                        OnuCapabilityAdapter.changeIceToBeanForOnuCapability(ice, bean);
                        bean.setOperType(OperType.create);
                        int id = bean.getTemplateId();
                        // The oid is the decimal template id, e.g. template 7 gives oid "7".
                        bean.setOid(String.valueOf(id));
                        beans.add(bean);
                        logger.info("onAddOnuCapabilitySet success. id:" + id);
                    }
                    // Called even when the vector is empty, with an empty list.
                    callBack.onRecive(beans);
                } catch (Exception e) {
                    logger.error(e, e);
                }
            }
            
            /**
             * 修改IceVector类型的数据
             * 
             * @param onuModifyCapVec
             *            IceVector类型的数据
             */
            private void onModifyOnuCapability(OnuCapabilityProfileVectorIceHolder onuModifyCapVec) {
                // Same flow as onAddOnuCapability, but each bean is marked update.
                logger.info("onModifyOnuCapabilitySet begin.");
                try {
                    OnuCapabilityProfileIce[] datas = onuModifyCapVec.value;
                    List<AbstractBean> beans = new ArrayList<AbstractBean>();
                    for (int i = 0; i < datas.length; i++) {
                        OnuCapabilityProfileIce ice = datas[i];
                        OnuCapabilityTemplateBean bean = new OnuCapabilityTemplateBean();
                        OnuCapabilityAdapter.changeIceToBeanForOnuCapability(ice, bean);
                        bean.setOperType(OperType.update);
                        int id = bean.getTemplateId();
                        bean.setOid(String.valueOf(id));
                        beans.add(bean);
                        logger.info("onModifyOnuCapabilitySet success. id:" + id);
                    }
                    callBack.onRecive(beans);
                } catch (Exception e) {
                    logger.error(e, e);
                }
            }
            
            /**
             * 删除数据
             * 
             * @param objIDVec
             *            要删除的对象的id数组
             */
            private void onDeleteOnuCapability(ObjectIDVectorIceHolder objIDVec) {
                // There is no try/catch here, so an exception from the callback leaves onRecv,
                // which declares throws Exception.
                logger.info("onDeleteObject begin.");
                int[] ids = objIDVec.value;
                List<AbstractBean> beans = new ArrayList<AbstractBean>();
                for (int i = 0; i < ids.length; i++) {
                    DeleteBean bean = new DeleteBean();
                    // objId and oid both come from the same id, e.g. 12 gives objId 12 and oid
                    // "12".
                    bean.setObjId(ids[i]);
                    bean.setOid(String.valueOf(ids[i]));
                    bean.setOperType(OperType.delete);
                    beans.add(bean);
                    logger.info("onDeleteObject success. success. id:" + ids[i]);
                }
                callBack.onRecive(beans);
            }
        };
        
        // The subscriber is a local variable, so this class keeps no handle to stop it later.
        // msgBaseLine goes straight to startRecv, and its boolean result is returned unchanged.
        RpcMsgSubSubscriber subscriber = RpcMsgSubSubscriber.Get(UserEntityAdapter.getBusClientInfo(info), processorBase,
                "Onu_Capability_Profile_change_topic", 0);
        boolean result = subscriber.startRecv(msgBaseLine);
        return result;
    }
    
    /**
     * 侦听onu能力模板绑定设备变更,注册回调实现类，启动侦听消息
     * 
     * @param info
     *            用户信息
     * @param callBack
     *            回调实现类,将需要监听的变更信息返回给Ui
     * @param msgBaseLine
     *            用于过滤消息时间的参数
     * @return boolean true:启动成功; false:启动失败
     */
    public boolean subscribeOnuCapabilitySetBindNeMessage(ClientInfoBean info, final IOnuCapabilitySetBindNeCallBack callBack, int msgBaseLine) {
        // Same structure as the template-change processor, but on a different topic with its own
        // sub-types.
        RpcMsgSubProcessorBase processorBase = new RpcMsgSubProcessorBase() {
            protected void onRecv(String strThisTopic, byte[] inStream) throws Exception {
                if ("Ne_To_OnuCapability_topic".equals(strThisTopic)) {
                    SerializeTool tool = new SerializeTool();
                    // 34 means bind and 35 means unbind, both decoded as profile-to-NE vectors. 36
                    // is an int vector handed to onAllTemplatesUnbindNe. Other sub-types are
                    // dropped.
                    switch (m_iThisSubType) {
                        case 34: {
                            OnuCapProfToNeVectorIceHolder onuCapBindNeVec = new OnuCapProfToNeVectorIceHolder();
                            tool.load(inStream, onuCapBindNeVec, new IntHolder(), new IntHolder(), new IntHolder(), new IntHolder());
                            onuCapabilitySetBindNe(onuCapBindNeVec);
                            break;
                        }
                        case 35: {
                            OnuCapProfToNeVectorIceHolder onuCapUnbindNeVec = new OnuCapProfToNeVectorIceHolder();
                            tool.load(inStream, onuCapUnbindNeVec, new IntHolder(), new IntHolder(), new IntHolder(), new IntHolder());
                            onuCapabilitySetUnbindNe(onuCapUnbindNeVec);
                            break;
                        }
                        case 36: {
                            IntVectorIceHolder intVectorIceHolder = new IntVectorIceHolder();
                            tool.load(inStream, intVectorIceHolder, new IntHolder(), new IntHolder(), new IntHolder(), new IntHolder());
                            onuAllCapabilitySetUnbindNe(intVectorIceHolder);
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
            
            /**
             * 能力模板绑定设备
             * 
             * @param onuCapBindNeVec
             *            IceVector类型的数据
             */
            private void onuCapabilitySetBindNe(OnuCapProfToNeVectorIceHolder onuCapBindNeVec) {
                logger.info("onuCapabilitySetBindNe begin.");
                try {
                    List<OnuCapSetRelateNeBean> beans = new ArrayList<OnuCapSetRelateNeBean>();
                    // The adapter appends the converted relations to beans. A conversion or
                    // callback failure is logged and not rethrown.
                    OnuCapabilityAdapter.changeIceToBeanForOnuCapRelateNe(beans, onuCapBindNeVec);
                    callBack.onTemplateBindNe(beans);
                } catch (Exception e) {
                    logger.error(e, e);
                }
            }
            
            /**
             * 能力模板解绑设备
             * 
             * @param onuCapUnbindNeVec
             *            IceVector类型的数据
             */
            private void onuCapabilitySetUnbindNe(OnuCapProfToNeVectorIceHolder onuCapUnbindNeVec) {
                logger.info("onuCapabilitySetUnbindNe begin.");
                try {
                    List<OnuCapSetRelateNeBean> beans = new ArrayList<OnuCapSetRelateNeBean>();
                    OnuCapabilityAdapter.changeIceToBeanForOnuCapRelateNe(beans, onuCapUnbindNeVec);
                    callBack.onTemplateUnbindNe(beans);
                } catch (Exception e) {
                    logger.error(e, e);
                }
            }
            
            /**
             * 设备解绑所有能力模板
             * 
             * @param intVectorIceHolder
             *            设备id数组
             */
            private void onuAllCapabilitySetUnbindNe(IntVectorIceHolder intVectorIceHolder) {
                logger.info("onuAllCapabilitySetUnbindNe begin.");
                try {
                    int[] neIds = intVectorIceHolder.value;
                    // The NE id array is passed as received, without conversion to beans.
                    callBack.onAllTemplatesUnbindNe(neIds);
                } catch (Exception e) {
                    logger.error(e, e);
                }
            }
        };
        // Stored in the field so it can be unsubscribed later. A second subscribe replaces the
        // reference, and the earlier subscriber is no longer reachable from here.
        subscriberOnuCapabilitySetBindNe = RpcMsgSubSubscriber.Get(UserEntityAdapter.getBusClientInfo(info), processorBase,
                "Ne_To_OnuCapability_topic", 0);

        boolean result = subscriberOnuCapabilitySetBindNe.startRecv(msgBaseLine);
        return result;
    }
    
    /**
     * 不再侦听onu能力模板绑定设备变更
     * 
     * @return boolean 始终返回true
     */
    public boolean unSubscribeOnuCapabilitySetBindNeMessage() {
        // Nothing to stop before the first subscribe. The field is not cleared afterwards, so
        // calling this again calls unsubscribe on the same subscriber again.
        if (subscriberOnuCapabilitySetBindNe != null) {
            subscriberOnuCapabilitySetBindNe.unsubscribe();
        }
        return true;
    }
    
    /**
     * Reads one list under key 50000 and maps every cached template id to that same list instance,
     * which is not copied. For example, with ids {1,2} and map {50000→[a,b]} it returns {1→[a,b],
     * 2→[a,b]}. If the key is absent, every value is null.
     */
    public Map<Integer, List<Integer>> getOnuCapSupAlmCodes(TreeMap<Integer, List<Integer>> map) {
        Map<Integer, List<Integer>> result = new HashMap<Integer, List<Integer>>();
        List<Integer> almTypesByBoardType = map.get(50000);
        for (Integer templateId : onuCapMap.keySet()) {
            result.put(templateId, almTypesByBoardType);
        }
        return result;
    }
    
    /**
     * Same mapping as getOnuCapSupAlmCodes, applied to the given PM map.
     */
    public Map<Integer, List<Integer>> getOnuCapSupPmCodes(TreeMap<Integer, List<Integer>> map) {
        Map<Integer, List<Integer>> result = new HashMap<Integer, List<Integer>>();
        List<Integer> pmTypesByBoardType = map.get(50000);
        for (Integer templateId : onuCapMap.keySet()) {
            result.put(templateId, pmTypesByBoardType);
        }
        return result;
    }
    
    /**
     * Same mapping as getOnuCapSupAlmCodes, applied to the given event map.
     */
    public Map<Integer, List<Integer>> getOnuCapSupEventCodes(TreeMap<Integer, List<Integer>> map) {
        Map<Integer, List<Integer>> result = new HashMap<Integer, List<Integer>>();
        List<Integer> eventTypesByBoardType = map.get(50000);
        for (Integer templateId : onuCapMap.keySet()) {
            result.put(templateId, eventTypesByBoardType);
        }
        return result;
    }
}
