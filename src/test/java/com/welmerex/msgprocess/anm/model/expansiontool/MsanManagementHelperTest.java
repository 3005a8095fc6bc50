/*
 * Checks that the MSAN management helper, found through the default Lookup, turns the pull-call
 * reports of the task server's QueryTaskExecuteResult into TaskResultBeans delivered to an
 * IReportCallBack. Each test first resets ServerStandIn and registers an answer that reports
 * results while the helper's query is running. The assertions come right after the helper call, so
 * they expect onUpdate and onPullCallEnd to have run by the time that call returns. The first test
 * checks how each result field is mapped. The second checks that results for different objects
 * stay separate, each under its report key.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.common.data.task.TaskQueryConditionBean;
import com.welmerex.common.data.task.TaskResultBean;
import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.anm.expansiontool.IMsanManagementHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.NodeType;
import com.welmerex.interfaces.task.IReportCallBack;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.timingtask.RPC_NE_TASK_RESULT_SUB_MSG_TYPE;
import unmapi.timingtask.RPC_OBJECT_INFOR;
import unmapi.timingtask.RPC_OBJECT_TYPE;
import unmapi.timingtask.RPC_TIMINGTASK_RESULT_BASE;
import unmapi.timingtask.RPC_TIMINGTASK_RESULT_INFOR;
import unmapi.timingtask.RPC_TIMINGTASK_RESULT_QUERY_CONDITION;

class MsanManagementHelperTest {

    @Test
    void theStatusTestResultsOfTheAskedTaskComeBackAsBeans() {
        // Resets ServerStandIn before registering this test's answer, so only the answer below
        // decides what the helper receives.
        ServerStandIn.reset();
        // The server reports one modified result per ONU of the asked task; one without extend info is dropped.
        ServerStandIn.answer("unmtimingtaskserver", "QueryTaskExecuteResult", call -> {
            // Argument 1 is the query condition the helper built. Its task id and start time are
            // echoed into every result, which is how the assertions show that id 41 and the start
            // time reached the server.
            RPC_TIMINGTASK_RESULT_QUERY_CONDITION condition = (RPC_TIMINGTASK_RESULT_QUERY_CONDITION) call.arg(1);
            // Reports carry the sub-message type as an enum ordinal, and MODIFY is the kind the
            // helper passes on through onUpdate.
            int modify = RPC_NE_TASK_RESULT_SUB_MSG_TYPE.NE_TASK_RESULT_SUB_MSG_TYPE_MODIFY.ordinal();
            for (int onu = 3; onu <= 4; onu++) {
                // The second argument is the report key. The object id is 500 plus the ONU number,
                // so ONU 3 becomes object 503, and 12 is the NE id the result carries.
                call.report(modify, (long) onu, new RPC_TIMINGTASK_RESULT_INFOR(
                        new RPC_TIMINGTASK_RESULT_BASE(condition.iTaskId, 2, condition.strStartTime),
                        new RPC_OBJECT_INFOR(RPC_OBJECT_TYPE.RPC_OBJECT_ONU, 500 + onu, onu, "ONU-" + onu), 12,
                        onu == 3 ? "line ok".getBytes() : new byte[0]));
            }
            // A zero error code ends the pull call, and the callback is expected to get code 0 in
            // onPullCallEnd.
            return new ErrorCodeIce(0, 0, "", "");
        });
        List<TaskResultBean> updated = new ArrayList<TaskResultBean>();
        List<ErrorCode> ended = new ArrayList<ErrorCode>();
        IReportCallBack callBack = new IReportCallBack() {
            public void setPullCallable(IPullCallable pullCallable) {
            }

            // Decodes the extend bytes as text, so ONU 3's result is expected to carry "line ok"
            // as its extend object.
            public Object getExtendsBeanFromIce(TaskResultBean resultBean, byte[] extendInfo) {
                return new String(extendInfo);
            }

            public void onUpdate(List<TaskResultBean> results, String pullCallTopic) {
                updated.addAll(results);
            }

            public void onRemoveKeyMsg(long key) {
            }

            public void onPullCallEnd(ErrorCode errorCode, String extInfo) {
                ended.add(errorCode);
            }

            public void onTopicRemoved() {
            }
        };
        TaskQueryConditionBean condition = new TaskQueryConditionBean();
        condition.setId(41);
        condition.setStartUtcFrom("2026-12-12 08:00:00");

        Lookup.getDefault().lookup(IMsanManagementHelper.class)
                .getStatusTestTaskResult(ClientInfoFactory.create(0), condition, callBack);

        assertEquals(1, updated.size());
        TaskResultBean result = updated.get(0);
        // The fields of RPC_TIMINGTASK_RESULT_BASE map in order: task id 41, execution time 2, and
        // the start time, which comes back as the receive time.
        assertEquals(List.of(41, 2, "2026-12-12 08:00:00", 12, "line ok"), List.of(result.getTaskId(), result.getExeTime(),
                result.getReceiveTime(), result.getNeId(), result.getExtendObject()));
        // An RPC_OBJECT_ONU object is expected to come back typed as NodeType.ONT.
        assertEquals(List.of(503, "ONU-3", NodeType.ONT), List.of(result.getObjectBean().getObjectId(),
                result.getObjectBean().getObjectName(), result.getObjectBean().getType()));
        assertEquals(0, ended.get(0).getCode());
    }

    @Test
    void eachMsanATaskTestedComesBackUnderItsOwnKey() {
        ServerStandIn.reset();
        // One run of task 41 tested MSAN-A and MSAN-B; each result is the record under its own key.
        ServerStandIn.answer("unmtimingtaskserver", "QueryTaskExecuteResult", call -> {
            for (int i = 0; i < 2; i++) {
                // Both reports use the same object id and number and differ only in key (700, 701)
                // and name. The expected result ids equal those keys, so the helper keeps both
                // instead of merging them by object.
                call.report(RPC_NE_TASK_RESULT_SUB_MSG_TYPE.NE_TASK_RESULT_SUB_MSG_TYPE_MODIFY.ordinal(), 700L + i,
                        new RPC_TIMINGTASK_RESULT_INFOR(new RPC_TIMINGTASK_RESULT_BASE(41, 2, ""),
                                new RPC_OBJECT_INFOR(RPC_OBJECT_TYPE.RPC_OBJECT_NE, 1, 1, i == 0 ? "MSAN-A" : "MSAN-B"), 12, "ok".getBytes()));
            }
            return new ErrorCodeIce(0, 0, "", "");
        });
        List<String> updated = new ArrayList<String>();
        IReportCallBack callBack = new IReportCallBack() {
            public void setPullCallable(IPullCallable pullCallable) {
            }

            public Object getExtendsBeanFromIce(TaskResultBean resultBean, byte[] extendInfo) {
                // Returning null as the extend object still lets the result through, because the
                // reported extend bytes here are not empty.
                return null;
            }

            public void onUpdate(List<TaskResultBean> results, String pullCallTopic) {
                results.forEach(result -> updated.add(result.getId() + " " + result.getObjectBean().getObjectName()));
            }

            public void onRemoveKeyMsg(long key) {
            }

            public void onPullCallEnd(ErrorCode errorCode, String extInfo) {
            }

            public void onTopicRemoved() {
            }
        };
        TaskQueryConditionBean condition = new TaskQueryConditionBean();
        condition.setId(41);
        Lookup.getDefault().lookup(IMsanManagementHelper.class).getStatusTestTaskResult(ClientInfoFactory.create(0), condition, callBack);
        // Results are expected in report order, each id being the key the report was sent under.
        assertEquals(List.of("700 MSAN-A", "701 MSAN-B"), updated);
    }
}
