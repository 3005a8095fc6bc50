/*
 * Runs a pull-call query for timing-task execution results and streams the answers to the caller's
 * IReportCallBack. An anonymous PullCallProcessorBase decodes each batch into TaskResultBeans,
 * keeps only modify messages that carry extension data, and posts them to the callback. The call
 * order matters: the processor is handed to the callback, the query goes to the server, then
 * result reception starts. Control messages in a batch first flush the pending updates and then go
 * to the inherited onRecv.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import Ice.LongHolder;

import com.welmerex.busclient.IIntPaddingHolder;
import com.welmerex.busclient.RawSerializeTool;
import com.welmerex.busclient.UnmBusClientInfo;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;
import com.welmerex.busclient.trans.RpcTransHelper;
import com.welmerex.common.data.task.TaskQueryConditionBean;
import com.welmerex.common.data.task.TaskResultBean;
import com.welmerex.interfaces.anm.expansiontool.IMsanManagementHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.task.IReportCallBack;
import com.welmerex.msgprocess.adapters.CommonEntityAdapter;
import com.welmerex.msgprocess.adapters.UserEntityAdapter;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

import unmapi.ErrorCodeIce;
import unmapi.OperationInfoIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;
import unmapi.timingtask.RPC_NE_TASK_RESULT_SUB_MSG_TYPE;
import unmapi.timingtask.RPC_TIMINGTASK_RESULT_INFOR;
import unmapi.timingtask.RPC_TIMINGTASK_RESULT_INFORHolder;
import unmapi.timingtask.RPC_TIMINGTASK_RESULT_QUERY_CONDITION;

public class MsanManagementHelper implements IMsanManagementHelper {
    private Logger logger = Logger.getLogger(this.getClass());

    /**
     * Returns the error code of the pull call itself; the results arrive later through
     * reportCallBack.
     */
    @Override
    public ErrorCode getStatusTestTaskResult(ClientInfoBean clientInfo,
            TaskQueryConditionBean condition, final IReportCallBack reportCallBack) {
        UnmBusClientInfo busClientInfo = MsanTaskAdapter.getBusClientInfo(clientInfo);

        // The end-of-call, removed-key and removed-topic events are passed straight to
        // reportCallBack, with the end code converted to an ErrorCode.
        PullCallProcessorBase pulCallable = new PullCallProcessorBase(busClientInfo) {

            @Override
            protected void onMapSubProcessor() {

            }

            @Override
            public void onRemoveKeyMsg(long i64Key) {
                reportCallBack.onRemoveKeyMsg(i64Key);
            }

            @Override
            public void onPullCallEnd(ErrorCodeIce stRetCode, String strExtInfo) {
                reportCallBack.onPullCallEnd(UserEntityAdapter.getErrorCodeFromIce(stRetCode),
                        strExtInfo);
            }

            @Override
            public void onTopicRemoved() {
                reportCallBack.onTopicRemoved();
            }

            // Baseline data is processed exactly like a batch update.
            public void onBaselineRecv(RPC_REPORT_MSG_DATA stData) throws Exception {
                onBatchRecv(stData);
            }

            @Override
            public void onBatchRecv(RPC_REPORT_MSG_DATA stData) {

                // Keyed by result ID, so a repeated ID keeps the later bean in the earlier
                // position. Two modify messages for ID 5 give one entry holding the second bean.
                Map<Long, TaskResultBean> updateEventMap = new LinkedHashMap<Long, TaskResultBean>();

                RawSerializeTool rawSerializeTool = new RawSerializeTool();

                LongHolder longHolder = new LongHolder();

                TaskResultBean eventBean = null;

                for (RPC_REPORT_MSG_ITEM stMsg : stData.m_arData) {
                    // Items with no payload are skipped.
                    if (0 == stMsg.m_arMsgRawData.length) {
                        continue;
                    }
                    // sub types -2 and -3 are control messages handled by the base processor
                    if (stMsg.m_iSubType == -2
                            || stMsg.m_iSubType == -3) {

                        // Updates received before a control item are posted first, so the callback
                        // sees them in arrival order; a fresh map then collects the rest.
                        postMsgs(updateEventMap);
                        updateEventMap = new LinkedHashMap<Long, TaskResultBean>();

                        m_iThisSubType = stMsg.m_iSubType;
                        onRecv(stData.m_strTopicName, stMsg.m_arMsgRawData);
                        continue;
                    }
                    RPC_TIMINGTASK_RESULT_INFORHolder resultHolder = new RPC_TIMINGTASK_RESULT_INFORHolder();

                    try {
                        // A payload that fails to decode is logged and skipped. longHolder is
                        // shared across items and overwritten by each load.
                        rawSerializeTool.load(stMsg.m_arMsgRawData, longHolder, resultHolder,
                                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE,
                                IIntPaddingHolder.VALUE);

                        eventBean = null;
                    } catch (Exception e) {
                        logger.error(e, e);
                        continue;
                    }

                    Object extendObject = null;

                    try {
                        RPC_TIMINGTASK_RESULT_INFOR resultInfor = resultHolder.value;
                        eventBean = MsanTaskAdapter
                                .getTaskResultBeanFromIce(resultInfor);
                        eventBean.setId(longHolder.value);
                        // Results with no extension info are neither posted nor given an extend
                        // object.
                        if (resultInfor.arTaskResultExtendInfo.length == 0) {
                            continue;
                        }
                        // The callback builds the extend object from the raw extension entries;
                        // any exception drops that item.
                        extendObject = reportCallBack.getExtendsBeanFromIce(eventBean,
                                resultInfor.arTaskResultExtendInfo);

                    } catch (Exception e) {
                        logger.error(e, e);
                        continue;
                    }

                    eventBean.setExtendObject(extendObject);

                    // Only items whose sub type equals the MODIFY ordinal are posted; other
                    // decoded results are discarded.
                    if (RPC_NE_TASK_RESULT_SUB_MSG_TYPE.NE_TASK_RESULT_SUB_MSG_TYPE_MODIFY
                            .ordinal() == stMsg.m_iSubType) {
                        updateEventMap.put(eventBean.getId(), eventBean);
                    }

                }
                // Posts whatever remains after the last control item.
                postMsgs(updateEventMap);
            }

            // An empty map posts nothing. Otherwise the updates are logged and sent with the
            // inherited pull-call topic.
            private void postMsgs(Map<Long, TaskResultBean> updateEventMap) {

                if (!updateEventMap.isEmpty()) {
                    logger.info("TaskResult Updated: Count=" + updateEventMap.size()
                            + updateEventMap);

                    reportCallBack.onUpdate(convertToVec(updateEventMap), this.strPullCallTopic);
                }
            }

            // Returns the beans in map order, which is the order in which their IDs first arrived.
            private List<TaskResultBean> convertToVec(Map<Long, TaskResultBean> eventMap) {
                List<TaskResultBean> vec = new LinkedList<TaskResultBean>();
                for (Map.Entry<Long, TaskResultBean> entry : eventMap.entrySet()) {
                    vec.add(entry.getValue());
                }
                return vec;
            }

        };

        OperationInfoIce operationInfo = UserEntityAdapter.getIceOperationInfo(clientInfo);

        // The callback receives the processor before the call is issued.
        reportCallBack.setPullCallable(CommonEntityAdapter.convertPullCallProcessor(pulCallable));

        RPC_TIMINGTASK_RESULT_QUERY_CONDITION conditionIce = MsanTaskAdapter
                .getIceForQueryCondition(condition);

        RpcTransHelper transHelper = new RpcTransHelper(true);

        // Sends the query method to the timing-task server, with the processor receiving the
        // replies and the converted condition as the query.
        ErrorCodeIce errCodeIce = transHelper.pullCall("unmtimingtaskserver", "",
                "QueryTaskExecuteResult", UserEntityAdapter.getRpcContextMap(clientInfo),
                pulCallable, operationInfo, conditionIce, 0, IIntPaddingHolder.VALUE,
                IIntPaddingHolder.VALUE, IIntPaddingHolder.VALUE);
        // Reception starts after pullCall returns, whatever error code came back.
        pulCallable.startRecvResult();

        return UserEntityAdapter.getErrorCodeFromIce(errCodeIce);
    }

}
