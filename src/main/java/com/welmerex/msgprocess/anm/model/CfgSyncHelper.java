/*
 * Client-side wrapper for a remote configuration-sync service. Each public operation builds an
 * operator descriptor from a fresh ClientInfoBean and marshals its arguments into Ice holders. It
 * then invokes one named RPC on unmcfgsyncnewservice through the shared RpcTransHelper and
 * converts the returned ErrorCodeIce with CfgSyncEntityAdapter. The two list queries refill a
 * caller-supplied list only when the call succeeds. Pushed updates take a separate path:
 * startSubscriber registers a bus subscriber whose callback decodes each message by sub-type and
 * forwards it to an IConfigSyncListener, and cancleSubscriber ends that subscription through the
 * stored field.
 */
package com.welmerex.msgprocess.anm.model;

import Ice.IntHolder;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.api.CmService;
import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.subscribe.RpcMsgSubProcessorBase;
import com.welmerex.busclient.subscribe.RpcMsgSubSubscriber;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.component.util.ErrorCodeUtil;
import com.welmerex.component.util.LogUtil;
import com.welmerex.component.util.MiscUtils;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.cfgsync.ICfgSyncHelper;
import com.welmerex.interfaces.cfgsync.bean.ConfigSyncNe;
import com.welmerex.interfaces.cfgsync.bean.ConfigSyncResult;
import com.welmerex.interfaces.staticdata.ICmStaticDataProvider;
import com.welmerex.interfaces.subscriber.IConfigSyncListener;
import com.welmerex.interfaces.subscriber.IMsgDispather;
import com.welmerex.msgprocess.anm.adapters.CfgSyncEntityAdapter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.OperatorInforIceHolder;
import unmapi.cfgsync.CfgSyncMsgSubType;
import unmapi.cfgsync.CfgSyncOperType;
import unmapi.cfgsync.CfgSyncTaskParamIceHolder;
import unmapi.cfgsync.CfgSyncTaskParamVectHolder;
import unmapi.cfgsync.IntVectorIceHolder;
import unmapi.cfgsync.NeResultInfoIceHolder;
import unmapi.cfgsync.TaskChgTypeIceHolder;

public class CfgSyncHelper implements ICfgSyncHelper {

    /**
     * Created once in the constructor and used for every RPC this instance makes.
     */
    private final RpcTransHelper helper;
    /**
     * Resolved from the global Lookup when the class loads and shared by all instances; only
     * getErrorConfigSyncResult uses it, to map an NE type id to its type value.
     */
    private static ICmStaticDataProvider cmStaticDataProvider
            = Lookup.getDefault().lookup(ICmStaticDataProvider.class);

    /**
     * Holds the live subscription between startSubscriber and cancleSubscriber; null when no
     * subscription is active.
     */
    private RpcMsgSubSubscriber subscriber;

    /**
     * Values written into OperatorInforIce.iOperatorId: execSyncTask picks one of the first three
     * by optionType, and each other task operation uses its own fixed id.
     */
    private int compareOperationId = 800258;// 一键对比
    private int uploadOperationId = 800267;// 上载备份
    private int downloadOperationId = 800268;// 下载备份
    private int retryFailueOperationId = 800269;// 重试失败
    private int stopOperationId = 800270;// 停止运行
    private int deleteOperationId = 800271;// 删除任务

    /**
     * Passed as the first argument of every helper.call in this class; only the RPC name changes
     * per operation.
     */
    private String serviceName = "unmcfgsyncnewservice";

    public CfgSyncHelper() {
        helper = new RpcTransHelper(true);
    }

    /**
     * Fetches the sync task list with RpcCfgSyncGetTaskList, using operator id -1 like the other
     * query, getCfgSyncResultList. On success result is cleared and refilled from the returned
     * vector; on failure it is left as passed in and only the returned code signals the error.
     */
    public ErrorCode getCfgSyncTaskList(List<ConfigSyncNe> result)
            throws Exception {
        ClientInfoBean cb = ClientInfoFactory.create(
                800257);
        OperatorInforIce inParam1 = CfgSyncEntityAdapter.getIceOperatorInfo(
                cb);
        inParam1.iOperatorId = -1;
        CfgSyncTaskParamVectHolder outParam1 = new CfgSyncTaskParamVectHolder();
        // helper.call takes the service name, an empty second argument, the RPC name, three input
        // slots and three output slots. Unused inputs are padded with 0 and unused outputs with
        // IIntPaddingHolder.VALUE, so positions must be kept even when an RPC needs fewer
        // arguments.
        ErrorCodeIce errorCodeIce = helper.call(
                serviceName,
                "",
                "RpcCfgSyncGetTaskList", //接口名
                inParam1, //入参
                0, //入参
                0, //入参
                outParam1,//出参
                IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE//异常
        );
        ErrorCode code = CfgSyncEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(code)) {
            result.clear();
            CfgSyncEntityAdapter.convertCfgSyncTaskBeanListFromIce(
                    outParam1.value,
                    result);
        }
        return code;
    }

    /**
     * Runs the sync operation chosen by optionType on the given ids through RpcCfgSyncExeTask. A
     * null or empty list returns a default-constructed ErrorCode without contacting the service.
     */
    public ErrorCode execSyncTask(List<Integer> neIds, int optionType) {
        if (MiscUtils.isNullOrEmpty(neIds)) {
            return new ErrorCode();
        }
        ClientInfoBean cb = ClientInfoFactory.create(
                800257);
        OperatorInforIce inParam1 = CfgSyncEntityAdapter.getIceOperatorInfo(
                cb);
        // Example: optionType 1 tags the request with downloadOperationId and sends
        // CfgSyncOperType ordinal 1; any value above 2 gets operator id -1.
        switch (optionType) {
            case 0:
                inParam1.iOperatorId = uploadOperationId;
                break;
            case 1:
                inParam1.iOperatorId = downloadOperationId;
                break;
            case 2:
                inParam1.iOperatorId = compareOperationId;
                break;
            default:
                inParam1.iOperatorId = -1;
                break;
        }
        // optionType is used directly as an enum ordinal, so it must lie within
        // CfgSyncOperType.values(); a negative or too-large value throws
        // ArrayIndexOutOfBoundsException here, before any RPC is made.
        CfgSyncOperType inParam2 = CfgSyncOperType.values()[optionType];
        IntVectorIceHolder inParam3 = new IntVectorIceHolder();
        if (null == neIds) {
            inParam3.value = new int[0];
        } else {
            // Copies the boxed ids into a primitive array for the Ice vector, so a null element
            // throws NullPointerException on unboxing. Example: [5, 9] becomes int[]{5, 9}.
            int idCount = neIds.size();
            int[] taskIds = new int[idCount];
            for (int i = 0; i < idCount; i++) {
                taskIds[i] = neIds.get(i);
            }
            inParam3.value = taskIds;
        }
        ErrorCodeIce errorCodeIce = helper.call(
                serviceName, //服务名 /名字
                "",
                "RpcCfgSyncExeTask", //接口名
                inParam1, //入参
                inParam2, //入参
                inParam3, //入参
                IIntPaddingHolder.VALUE, //出参
                IIntPaddingHolder.VALUE, //异常  
                IIntPaddingHolder.VALUE//异常
        );
        ErrorCode code = CfgSyncEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return code;
    }

    /**
     * Deletes the listed entries through RpcCfgSyncDelNe under deleteOperationId. The empty-list
     * shortcut and id copying match execSyncTask, and the third input slot is padded with 0.
     */
    public ErrorCode delSyncTask(List<Integer> neIds) {
        if (MiscUtils.isNullOrEmpty(neIds)) {
            return new ErrorCode();
        }
        ClientInfoBean cb = ClientInfoFactory.create(
                800257);
        OperatorInforIce inParam1 = CfgSyncEntityAdapter.getIceOperatorInfo(
                cb);
        inParam1.iOperatorId = deleteOperationId;
        IntVectorIceHolder inParam2 = new IntVectorIceHolder();
        if (null == neIds) {
            inParam2.value = new int[0];
        } else {
            int idCount = neIds.size();
            int[] taskIds = new int[idCount];
            for (int i = 0; i < idCount; i++) {
                taskIds[i] = neIds.get(i);
            }
            inParam2.value = taskIds;
        }
        ErrorCodeIce errorCodeIce = helper.call(
                serviceName, //服务名 /名字
                "",
                "RpcCfgSyncDelNe", //接口名
                inParam1, //入参
                inParam2, //入参
                0, //入参
                IIntPaddingHolder.VALUE, //出参
                IIntPaddingHolder.VALUE, //异常  
                IIntPaddingHolder.VALUE//异常
        );
        ErrorCode code = CfgSyncEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return code;
    }

    /**
     * Stops the listed tasks through RpcCfgSyncStopTask under stopOperationId; the marshalling
     * matches delSyncTask.
     */
    public ErrorCode stopSyncTask(List<Integer> neIds) {
        if (MiscUtils.isNullOrEmpty(neIds)) {
            return new ErrorCode();
        }
        ClientInfoBean cb = ClientInfoFactory.create(
                800257);
        OperatorInforIce inParam1 = CfgSyncEntityAdapter.getIceOperatorInfo(
                cb);
        inParam1.iOperatorId = stopOperationId;
        IntVectorIceHolder inParam2 = new IntVectorIceHolder();
        if (null == neIds) {
            inParam2.value = new int[0];
        } else {
            int idCount = neIds.size();
            int[] taskIds = new int[idCount];
            for (int i = 0; i < idCount; i++) {
                taskIds[i] = neIds.get(i);
            }
            inParam2.value = taskIds;
        }
        ErrorCodeIce errorCodeIce = helper.call(
                serviceName, //服务名 /名字
                "",
                "RpcCfgSyncStopTask", //接口名
                inParam1, //入参
                inParam2, //入参
                0, //入参
                IIntPaddingHolder.VALUE, //出参
                IIntPaddingHolder.VALUE, //异常  
                IIntPaddingHolder.VALUE//异常
        );
        ErrorCode code = CfgSyncEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return code;
    }

    /**
     * Re-executes the listed tasks through RpcCfgSyncReExeTask under retryFailueOperationId; the
     * marshalling matches delSyncTask.
     */
    public ErrorCode retryFailue(List<Integer> neIds) {
        if (MiscUtils.isNullOrEmpty(neIds)) {
            return new ErrorCode();
        }
        ClientInfoBean cb = ClientInfoFactory.create(
                800257);
        OperatorInforIce inParam1 = CfgSyncEntityAdapter.getIceOperatorInfo(
                cb);
        inParam1.iOperatorId = retryFailueOperationId;
        IntVectorIceHolder inParam2 = new IntVectorIceHolder();
        if (null == neIds) {
            inParam2.value = new int[0];
        } else {
            int idCount = neIds.size();
            int[] taskIds = new int[idCount];
            for (int i = 0; i < idCount; i++) {
                taskIds[i] = neIds.get(i);
            }
            inParam2.value = taskIds;
        }
        ErrorCodeIce errorCodeIce = helper.call(
                serviceName, //服务名 /名字
                "",
                "RpcCfgSyncReExeTask", //接口名
                inParam1, //入参
                inParam2, //入参
                0, //入参
                IIntPaddingHolder.VALUE, //出参
                IIntPaddingHolder.VALUE, //异常  
                IIntPaddingHolder.VALUE//异常
        );
        ErrorCode code = CfgSyncEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        return code;
    }

    /**
     * Fetches results for one NE through RpcCfgSyncGetResult, passing neId in the second input
     * slot. On success result is cleared and refilled; on failure it is left unchanged.
     */
    public ErrorCode getCfgSyncResultList(Integer neId,
            List<ConfigSyncResult> result)
            throws Exception {
        ClientInfoBean cb = ClientInfoFactory.create(
                800257);
        OperatorInforIce inParam1 = CfgSyncEntityAdapter.getIceOperatorInfo(
                cb);
        inParam1.iOperatorId = -1;
        NeResultInfoIceHolder outParam1 = new NeResultInfoIceHolder();
        ErrorCodeIce errorCodeIce = helper.call(
                serviceName, //服务名 /名字
                "",
                "RpcCfgSyncGetResult", //接口名
                inParam1, //入参
                neId, //入参
                0, //入参
                outParam1, //出参
                IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE//异常
        );
        ErrorCode code = CfgSyncEntityAdapter.getErrorCodeFromIce(errorCodeIce);
        if (ErrorCodeUtil.isSuccess(code)) {
            result.clear();
            // The adapter groups the decoded results by integer key, and only the bucket stored
            // under neId is copied out; entries under any other key are dropped.
            Map<Integer, List<ConfigSyncResult>> dataMap
                    = new HashMap<Integer, List<ConfigSyncResult>>();
            CfgSyncEntityAdapter.convertCfgResultDetail(
                    outParam1.value,
                    dataMap,
                    false);
            // The response may have no entry for neId, in which case result is left empty.
            List<ConfigSyncResult> entries = dataMap.get(neId);
            if (entries != null) {
                result.addAll(entries);
            }
        }
        return code;
    }

    /**
     * Builds a failed result for one NE, with result -1 and the error code's message as the
     * reason. Target name and type are set only when CmService finds the NE; otherwise they keep
     * ConfigSyncResult's defaults.
     */
    private ConfigSyncResult getErrorConfigSyncResult(ErrorCode errorCode,
            int neId)
            throws Exception {
        ConfigSyncResult csr = new ConfigSyncResult();
        NEBean ne = CmService.getNE(neId);
        if (ne != null) {
            csr.setTarget(ne.getName());
            csr.setTargetType(cmStaticDataProvider.getNETypeById(ne.
                    getNeType()));
        }
        csr.setResult(-1);
        csr.setReason(ErrorCodeUtil.getErrorMsg(errorCode));
        return csr;
    }

    /**
     * Subscribes to cfg_sync_msg_topic and returns what startRecv reports. A second call replaces
     * the stored subscriber, so cancleSubscriber reaches only the most recent one.
     */
    public boolean startSubscriber(final IConfigSyncListener recerver) {
        subscriber = RpcMsgSubSubscriber.Get(
                CfgSyncEntityAdapter.getBusClientInfo(ClientInfoFactory.create(
                800257)),
                new RpcMsgSubProcessorBase() {
            protected void onRecv(String strThisTopic, byte[] inStream)
                    throws Exception {
                // A sub-type of -1 matches no branch below, so the message is dropped before any
                // decoding.
                if (this.m_iThisSubType == -1) {
                    return;
                }
                try {
                    IMsgDispather dispather
                            = Lookup.getDefault().lookup(IMsgDispather.class);
                    SerializeTool tool = new SerializeTool();
                    // Sub-types are compared with CfgSyncMsgSubType ordinals, so the enum order
                    // must match the values the publisher sends; an unmatched value falls through
                    // and is ignored.
                    if (this.m_iThisSubType == CfgSyncMsgSubType.TOPIC_SYNCPROGRESS.
                            ordinal()) {
                        CfgSyncTaskParamIceHolder taskHolder
                                = new CfgSyncTaskParamIceHolder();
                        // SerializeTool.load fills the holders by position, and the trailing
                        // IntHolders pad the call to five holders. The payload here is one task
                        // record, passed to the listener as a one-element array.
                        tool.load(inStream,
                                taskHolder,
                                new IntHolder(),
                                new IntHolder(),
                                new IntHolder(),
                                new IntHolder());
                        recerver.onSyncNeUpdate(new ConfigSyncNe[]{
                            CfgSyncEntityAdapter.convert(taskHolder.value)
                        });
                    } else if (this.m_iThisSubType == CfgSyncMsgSubType.TOPIC_SYNCTASKCHG.
                            ordinal()) {
                        OperatorInforIceHolder operator
                                = new OperatorInforIceHolder();
                        TaskChgTypeIceHolder type = new TaskChgTypeIceHolder();
                        CfgSyncTaskParamVectHolder tasksHolder
                                = new CfgSyncTaskParamVectHolder();

                        // A task-change payload decodes as operator, change type and task vector,
                        // in that order. The listener receives the converted tasks together with
                        // the change type's ordinal.
                        tool.load(
                                inStream,
                                operator,
                                type,
                                tasksHolder,
                                new IntHolder(),
                                new IntHolder());
                        List<ConfigSyncNe> results
                                = new LinkedList<ConfigSyncNe>();
                        CfgSyncEntityAdapter.convertCfgSyncTaskBeanListFromIce(
                                tasksHolder.value,
                                results);
                        recerver.onSyncNeAddOrDeleate(
                                results,
                                type.value.ordinal());
                    } else if (this.m_iThisSubType == CfgSyncMsgSubType.TOPIC_SYNCRESULT.
                            ordinal()) {
                        NeResultInfoIceHolder nrHolder
                                = new NeResultInfoIceHolder();
                        tool.load(
                                inStream,
                                nrHolder,
                                new IntHolder(),
                                new IntHolder(),
                                new IntHolder(),
                                new IntHolder());
                        // Results are grouped by key as in getCfgSyncResultList, but here the
                        // whole map is forwarded instead of a single bucket.
                        Map<Integer, List<ConfigSyncResult>> dataMap
                                = new HashMap<Integer, List<ConfigSyncResult>>();
                        CfgSyncEntityAdapter.convertCfgResultDetail(
                                nrHolder.value,
                                dataMap,
                                false);
                        recerver.onSyncOptionResult(dataMap);
                    }

                } catch (Exception e) {
                    // Decoding and listener failures are logged here and do not propagate out of
                    // onRecv.
                    LogUtil.error(e);
                }
            }
        },
                "cfg_sync_msg_topic",
                0);
        return subscriber.startRecv();
    }

    /**
     * Returns true when nothing is subscribed. Otherwise it returns unsubscribe's result and
     * clears the field even when that result is false.
     */
    public boolean cancleSubscriber() {
        if (subscriber != null) {
            boolean b = subscriber.unsubscribe();
            subscriber = null;
            return b;
        }
        return true;
    }

    /**
     * Delegates to a static call on CfgSyncEntityAdapter, so the effect is not tied to this
     * instance.
     */
    public void clearCache() {
        CfgSyncEntityAdapter.clearCache();
    }
}
