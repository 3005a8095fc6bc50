package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.CmService;
import com.welmerex.api.CmStaticDataStandIn;
import com.welmerex.api.StaticDataModelStandIn;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.configmanager.ICfgMgrStaticDataProvider;
import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.BoardTypeBean;
import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.interfaces.bean.data.StaticDataSet;
import com.welmerex.interfaces.cfgsync.ICfgSyncHelper;
import com.welmerex.interfaces.cfgsync.bean.ConfigSyncNe;
import com.welmerex.interfaces.cfgsync.bean.ConfigSyncResult;
import com.welmerex.interfaces.subscriber.IConfigSyncListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.cfgsync.BoardResultInfoIce;
import unmapi.cfgsync.CfgSyncErrCode;
import unmapi.cfgsync.CfgSyncOperType;
import unmapi.cfgsync.CfgSyncTaskParamIce;
import unmapi.cfgsync.CfgSyncTaskResult;
import unmapi.cfgsync.CfgSyncTaskStatus;
import unmapi.cfgsync.CmdResultInfoIce;
import unmapi.cfgsync.NeResultInfoIce;
import unmapi.cfgsync.OnuResultInfoIce;

class CfgSyncHelperTest {

    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");

    @Test
    void tasksRunOnTheServerAndComeBackAsBeansWithTheirResultsAndProgress() throws Exception {
        ServerStandIn.reset();
        NEBean ne = new NEBean();
        ne.setName("OLT-7");
        ne.setNeType(99);
        ne.setIp("192.0.2.7");
        CmService.NES.put(7, ne);
        // NE type 99 has the display text "OLT type 99", which is expected in the task's type
        // column.
        CmStaticDataStandIn.NE_TYPES.put(99, "OLT type 99");
        BoardBean board = new BoardBean();
        board.setBoardDisplayName("Slot 3");
        board.setBoardType(5);
        CmService.BOARDS.put(21, board);
        BoardTypeBean boardType = new BoardTypeBean();
        boardType.setTypeName("GPON board");
        CmStaticDataStandIn.BOARD_TYPES.put(5, boardType);
        StaticDataSet commands = new StaticDataSet();
        // One row: NE type 99, command 12, 0, name VLAN. Command 12 in the result below is named
        // from this row.
        commands.setData(new String[] {"99", "12", "0", "VLAN"});
        commands.setRowCount(1);
        commands.setColCount(4);
        StaticDataModelStandIn.DATA_SETS.put("ObjectCommandPage", commands);
        StaticDataModelStandIn.DATA_SETS.put("ObjectConfigInfo", new StaticDataSet());
        // The provider loads the data sets registered above, so it must run after they are put in
        // place.
        Lookup.getDefault().lookup(ICfgMgrStaticDataProvider.class).loadData();
        // The server keeps a task per NE, publishes its progress, and reports one command per board.
        Map<Integer, CfgSyncTaskParamIce> tasks = new TreeMap<Integer, CfgSyncTaskParamIce>();
        ServerStandIn.answer("unmcfgsyncnewservice", "RpcCfgSyncExeTask", call -> {
            for (int neId : (int[]) call.arg(2)) {
                // Progress is 40, and the operation type is whatever the helper passed as argument
                // 1.
                CfgSyncTaskParamIce task = new CfgSyncTaskParamIce(neId, 40, CfgSyncTaskStatus.CFGSYNCRUNNING,
                        CfgSyncTaskResult.CFGSYNCRESULTNONE, (CfgSyncOperType) call.arg(1), "08:00", "");
                tasks.put(neId, task);
                ServerStandIn.publish("cfg_sync_msg_topic", 0, task);
            }
            return OK;
        });
        ServerStandIn.answer("unmcfgsyncnewservice", "RpcCfgSyncStopTask", call -> {
            for (int neId : (int[]) call.arg(1)) {
                tasks.get(neId).enStatus = CfgSyncTaskStatus.CFGSYNCSTOPPED;
            }
            return OK;
        });
        ServerStandIn.answer("unmcfgsyncnewservice", "RpcCfgSyncDelNe", call -> {
            for (int neId : (int[]) call.arg(1)) {
                tasks.remove(neId);
            }
            return OK;
        });
        // Returns every task still held, which after the deletion below means only NE 7's task.
        ServerStandIn.answer("unmcfgsyncnewservice", "RpcCfgSyncGetTaskList", call -> {
            call.out(3, tasks.values().toArray(new CfgSyncTaskParamIce[0]));
            return OK;
        });
        ServerStandIn.answer("unmcfgsyncnewservice", "RpcCfgSyncGetResult", call -> {
            int neId = (Integer) call.arg(1);
            // The command's code is the ordinal of CFG_SYNC_CRC_UNIDENTICAL, which the test
            // expects to come out as result 2.
            CmdResultInfoIce vlan = new CmdResultInfoIce(12, new ErrorCodeIce(0,
                    CfgSyncErrCode.CFG_SYNC_CRC_UNIDENTICAL.ordinal(), "", ""), null);
            call.out(3, new NeResultInfoIce(neId, OK, new BoardResultInfoIce[] {
                new BoardResultInfoIce(21, new CmdResultInfoIce[] {vlan}, new OnuResultInfoIce[0])},
                    tasks.get(neId).enOperType));
            return OK;
        });
        ICfgSyncHelper helper = Lookup.getDefault().lookup(ICfgSyncHelper.class);
        List<String> heard = new ArrayList<String>();
        helper.startSubscriber(new IConfigSyncListener() {
            public void onSyncNeUpdate(ConfigSyncNe[] nes) {
                // Each update is recorded as "name progress%" for the first NE in the array.
                heard.add(nes[0].getNeName() + " " + nes[0].getProgress() + "%");
            }

            public void onSyncNeAddOrDeleate(List<ConfigSyncNe> nes, int changeType) {
            }

            public void onSyncOptionResult(Map<Integer, List<ConfigSyncResult>> results) {
            }
        });

        // The 2 given here reaches the server as CFGSYNCCOMPARE, as the task list check below
        // shows.
        assertEquals(0L, helper.execSyncTask(List.of(7, 8), 2).getCode());
        assertEquals(0L, helper.stopSyncTask(List.of(7)).getCode());
        // The retry is sent as RpcCfgSyncReExeTask, which has no answer registered; only its
        // recorded argument is checked below.
        assertEquals(0L, helper.retryFailue(List.of(7)).getCode());
        assertEquals(0L, helper.delSyncTask(List.of(8)).getCode());
        List<ConfigSyncNe> list = new ArrayList<ConfigSyncNe>();
        helper.getCfgSyncTaskList(list);
        List<ConfigSyncResult> results = new ArrayList<ConfigSyncResult>();
        helper.getCfgSyncResultList(7, results);
        helper.cancleSubscriber();

        // NE 8 is not in CmService.NES, so its update uses the id "8" as its name.
        assertEquals(List.of("OLT-7 40%", "8 40%"), heard);
        // The operator passed with the retry must carry the operator id 800269.
        assertEquals(800269, ((unmapi.OperatorInforIce) ServerStandIn.lastCall("RpcCfgSyncReExeTask").arg(0)).iOperatorId);
        assertEquals(1, list.size());
        ConfigSyncNe task = list.get(0);
        // NE 8 was deleted, so only NE 7's task remains; it is stopped and keeps the compare
        // operation type it was started with.
        assertEquals(List.of("OLT-7", "OLT type 99", "192.0.2.7", CfgSyncTaskStatus.CFGSYNCSTOPPED.ordinal(),
                CfgSyncOperType.CFGSYNCCOMPARE.ordinal()), List.of(task.getNeName(), task.getNeTypeStr(), task.getNeIP(),
                task.getStatus(), task.getOptType()));
        ConfigSyncResult result = results.get(0);
        // The target joins the board's display name and the command name ("Slot 3" + ":" +
        // "VLAN"), and the target type is the board type's name.
        assertEquals(List.of("Slot 3:VLAN", "GPON board", 2), List.of(result.getTarget(), result.getTargetType(),
                result.getResult()));
    }

    @Test
    void aResultReplyForAnotherNeLeavesTheListEmpty() throws Exception {
        ServerStandIn.reset();
        NEBean ne = new NEBean();
        ne.setName("OLT-7");
        CmService.NES.put(7, ne);
        ServerStandIn.answer("unmcfgsyncnewservice", "RpcCfgSyncGetResult", call -> {
            // The reply is for NE 7 while the request asks for NE 9.
            call.out(3, new NeResultInfoIce(7, OK, new BoardResultInfoIce[0], CfgSyncOperType.CFGSYNCCOMPARE));
            return OK;
        });
        // The list starts with one entry, to show that the helper clears it rather than only
        // leaving it unfilled.
        List<ConfigSyncResult> results = new ArrayList<ConfigSyncResult>(List.of(new ConfigSyncResult()));
        assertEquals(0L, Lookup.getDefault().lookup(ICfgSyncHelper.class).getCfgSyncResultList(9, results).getCode());
        // The call still returns code 0, and the list ends up empty.
        assertEquals(List.of(), results);
    }
}
