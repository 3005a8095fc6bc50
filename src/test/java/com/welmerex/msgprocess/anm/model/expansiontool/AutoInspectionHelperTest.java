/*
 * Exercises the auto-inspection task helper end to end against server answers that keep tasks by
 * number, a running state for each task, and a list of report file names. One save answer serves
 * add, modify and enable, numbering a task from the count when its number is 0; start and stop
 * share one answer that sets state 1 or 0 by the method name. The test then checks the task
 * listing with its parameters, polling of state and progress, file download and deletion,
 * conversion of a detailed result, and the export and delete report calls, the last two by reading
 * the arguments the server received.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.expansiontool.AutoInspectionTaskBean;
import com.welmerex.interfaces.anm.expansiontool.AutoInspectionTaskTargetBean;
import com.welmerex.interfaces.anm.expansiontool.CheckResultBean;
import com.welmerex.interfaces.anm.expansiontool.CurrentTaskStateBean;
import com.welmerex.interfaces.anm.expansiontool.ExportLocationType;
import com.welmerex.interfaces.anm.expansiontool.IAutoInspectionHelper;
import com.welmerex.interfaces.anm.expansiontool.InspectionTaskParaBean;
import com.welmerex.interfaces.anm.expansiontool.InspectionTaskResultBean;
import com.welmerex.interfaces.anm.inspection.ResultType;
import com.welmerex.interfaces.bean.cm.FtpBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.FtpTypeIce;
import unmapi.inspection.CheckTaskLogIce;
import unmapi.inspection.CurrentTaskStateIce;
import unmapi.inspection.InspectTaskInfoIce;
import unmapi.servicecfg.CheckItemResultIce;
import unmapi.servicecfg.CheckResultIce;
import unmapi.servicecfg.CheckTemplateIce;
import unmapi.servicecfg.CheckType;
import unmapi.servicecfg.CheckUnitResultIce;
import unmapi.servicecfg.InspectionTaskExtendInfoIce;
import unmapi.servicecfg.SingleRowResultIce;

class AutoInspectionHelperTest {

    /**
     * One success status shared by every answer below.
     */
    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");

    @Test
    void tasksLiveOnTheServerAndTheirStateResultsAndReportsComeBack() throws Exception {
        ServerStandIn.reset();
        // The server keeps the tasks, a state per task, and the report files of each task.
        Map<Integer, InspectTaskInfoIce> tasks = new TreeMap<Integer, InspectTaskInfoIce>();
        Map<Integer, Integer> states = new TreeMap<Integer, Integer>();
        List<String> files = new ArrayList<String>(List.of("a.xls", "b.xls"));
        // Kept in a variable so three methods can share it: a task with number 0 gets the count
        // plus one, so the first task is 1, and any other number overwrites its own entry.
        ServerStandIn.Answer save = call -> {
            for (InspectTaskInfoIce task : (InspectTaskInfoIce[]) call.arg(1)) {
                task.iTaskNo = task.iTaskNo == 0 ? tasks.size() + 1 : task.iTaskNo;
                tasks.put(task.iTaskNo, task);
            }
            // Echoes the tasks back so the helper can copy the new number into its beans, which
            // the check of getiTaskNo relies on.
            call.out(3, call.arg(1));
            return OK;
        };
        for (String method : List.of("InspectionAddTask", "InspectionModifyTask", "InspectionEnableTask")) {
            ServerStandIn.answer("unminspectserver", method, save);
        }
        ServerStandIn.answer("unminspectserver", "InspectionGetTask", call -> {
            call.out(3, tasks.values().toArray(new InspectTaskInfoIce[0]));
            return OK;
        });
        ServerStandIn.Answer run = call -> {
            for (int id : (int[]) call.arg(1)) {
                // Start and stop share this answer and are told apart by call.method: start stores
                // 1, stop stores 0.
                states.put(id, call.method.equals("InspectionImmediatelyTask") ? 1 : 0);
            }
            return OK;
        };
        ServerStandIn.answer("unminspectserver", "InspectionImmediatelyTask", run);
        ServerStandIn.answer("unminspectserver", "InspectionStopTask", run);
        ServerStandIn.answer("unminspectserver", "InspectionGetTaskStatus", call -> {
            // Every state is reported with progress 50, which the state check reads back.
            call.out(3, states.entrySet().stream().map(e -> new CurrentTaskStateIce(e.getKey(), e.getValue(), 50, ""))
                    .toArray(CurrentTaskStateIce[]::new));
            return OK;
        });
        ServerStandIn.answer("unminspectserver", "InspectionGetTaskLog", call -> {
            // Each remaining file name becomes one log entry for the requested task, so a deletion
            // shows up in the next result listing.
            call.out(3, files.stream().map(f -> new CheckTaskLogIce((Integer) call.arg(0), 2, "", "", f, "10s"))
                    .toArray(CheckTaskLogIce[]::new));
            return OK;
        });
        ServerStandIn.answer("unminspectserver", "InspectionDownloadFile", call -> {
            // The content names both the file and the task, so one check shows that both were
            // passed through.
            call.out(3, (call.arg(1) + " of task " + call.arg(2)).getBytes());
            return OK;
        });
        ServerStandIn.answer("unminspectserver", "InspectionDeleteFile", call -> {
            // Removes the names in argument 2, so deleting a.xls leaves only b.xls.
            files.removeAll(List.of((String[]) call.arg(2)));
            return OK;
        });
        ServerStandIn.answer("unminspectserver", "InspectionDeleteAllFile", call -> {
            files.clear();
            return OK;
        });
        ServerStandIn.answer("unminspectserver", "InspectionDeleteTask", call -> {
            for (int id : (int[]) call.arg(1)) {
                tasks.remove(id);
            }
            return OK;
        });
        ServerStandIn.answer("anmtaskhandleservice", "GetInspectionDetailResult", call -> {
            // One failing item with value 80 and no rows, inside one unit; the helper is expected
            // to map the server's FAIL to its own ResultType.FAIL.
            CheckItemResultIce item = new CheckItemResultIce(9, 80, unmapi.servicecfg.ResultType.FAIL, new SingleRowResultIce[0]);
            // The begin and end times echo the task and the execute index with t and e prefixes,
            // so a query of task 1, run 3 must give t1 and e3; the template name is expected to
            // become the profile name.
            call.out(3, new CheckResultIce("t" + call.arg(1), "e" + call.arg(2), 80,
                    new CheckUnitResultIce[] {new CheckUnitResultIce(1, 80, new CheckItemResultIce[] {item})},
                    new CheckTemplateIce(4, CheckType.INSPECTION, "daily", "", null)));
            return OK;
        });
        IAutoInspectionHelper helper = Lookup.getDefault().lookup(IAutoInspectionHelper.class);
        ClientInfoBean client = ClientInfoFactory.create(0);
        AutoInspectionTaskTargetBean target = new AutoInspectionTaskTargetBean();
        target.setiObjectID(12);
        target.setStrObjName("OLT-12");
        AutoInspectionTaskBean task = new AutoInspectionTaskBean();
        task.setStrTaskName("nightly");
        // These parameter values are what the read-back checks compare against.
        task.getTaskParam().setiCheckTempleteID(4);
        task.getTaskParam().setiCheckTargetObjectList(List.of(target));
        List<AutoInspectionTaskBean> beans = new ArrayList<AutoInspectionTaskBean>(List.of(task));

        assertEquals(0, helper.addAutoInspectionTask(client, beans).getType());
        // The number given by the save answer is copied into the caller's bean.
        assertEquals(1, beans.get(0).getiTaskNo());
        beans.get(0).setStrTaskName("weekly");
        helper.modifyAutoInspectionTask(client, beans);
        // Enable also goes through the save answer; the listed task is expected to have status 1
        // afterwards.
        helper.enableInspectionTask(client, beans, false);
        List<AutoInspectionTaskBean> read = new ArrayList<AutoInspectionTaskBean>();
        // Called with a null client; only the filled list is checked.
        helper.getAutoInspectionTask(null, read);
        // The task parameters travel serialized in the task and are read back from it.
        assertEquals(List.of("weekly", 1, 4), List.of(read.get(0).getStrTaskName(), read.get(0).getiStatus(),
                read.get(0).getTaskParam().getiCheckTempleteID()));
        assertEquals("OLT-12", read.get(0).getTaskParam().getiCheckTargetObjectList().get(0).getStrObjName());

        // Sets task 1 to state 1 on the server, which the next poll reports with progress 50.
        helper.startTaskInspectionTask(client, List.of(1));
        List<CurrentTaskStateBean> state = new ArrayList<CurrentTaskStateBean>();
        helper.getCurrentAutoInspectionTaskState(state);
        assertEquals(List.of(1, 1, 50), List.of(state.get(0).getiTaskNo(), state.get(0).getiState(), state.get(0).getiProgress()));
        helper.stopTaskInspectionTask(client, List.of(1));
        // The state list is reused, so the helper must replace its content: index 0 now shows the
        // stopped state 0.
        helper.getCurrentAutoInspectionTaskState(state);
        assertEquals(0, state.get(0).getiState());

        List<byte[]> downloaded = new ArrayList<byte[]>();
        // Downloads file a.xls of task 1 into the list as one byte array.
        helper.downloadInspectionTaskResult(client, "a.xls", 1, downloaded);
        assertEquals("a.xls of task 1", new String(downloaded.get(0)));
        helper.deleteAutoInspectionTaskResult(client, List.of("a.xls"), 1);
        List<InspectionTaskResultBean> results = new ArrayList<InspectionTaskResultBean>();
        helper.getAutoInspectionTaskResult(1, results);
        assertEquals(List.of("b.xls"), results.stream().map(InspectionTaskResultBean::getStrFileName).toList());
        helper.deleteAllAutoInspectionTaskResult(client, 1);
        // The results list is reused, so the empty check relies on the helper refilling it rather
        // than appending.
        helper.getAutoInspectionTaskResult(1, results);
        assertEquals(0, results.size());

        CheckResultBean detail = new CheckResultBean();
        assertEquals(0, helper.queryTaskDetailsResult(client, 1, 3, detail).getType());
        assertEquals(List.of("t1", "e3", "daily"), List.of(detail.getBeginTime(), detail.getEndTime(), detail.getProfileBean().getName()));
        assertEquals(ResultType.FAIL, detail.getCheckUnitResultBeans()[0].getCheckItemResultBeans()[0].getResultType());
        InspectionTaskParaBean export = new InspectionTaskParaBean();
        // An FTP location with protocol type 1, which the export is expected to send as an SFTP
        // server.
        export.seteLocation(ExportLocationType.FTP);
        export.setFtpBean(new FtpBean());
        export.getFtpBean().setProtocolType(1);
        helper.exportReport(client, 1, 3, export);
        // No answer is registered for this method, so the test inspects the argument that was
        // sent.
        InspectionTaskExtendInfoIce sent = (InspectionTaskExtendInfoIce) ServerStandIn.lastCall("ExportInspectionDetailResult").arg(1);
        assertEquals(List.of(1, 3, unmapi.servicecfg.ExportLocationType.FTP, FtpTypeIce.FTPTYPE_SFTP),
                List.of(sent.iTaskId, sent.iExecuteIndex, sent.taskParam.eLocation, sent.taskParam.ftpServerInfo.eFtpType));
        helper.deleteReport(client, 1, 3);
        // Deleting a report must send task 1 and run 3 as arguments 1 and 2.
        assertArrayEquals(new Object[] {1, 3}, new Object[] {ServerStandIn.lastCall("DelInspectionDetailResult").arg(1),
                ServerStandIn.lastCall("DelInspectionDetailResult").arg(2)});
        // Deleting task 1 empties the server's task map.
        helper.deleteAutoInspectionTask(client, List.of(1));
        assertEquals(0, tasks.size());
    }
}
