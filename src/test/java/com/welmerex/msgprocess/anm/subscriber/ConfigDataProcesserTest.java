/*
 * Checks the processer of "object_cfg_syn_progress_topic". Each message carries a sub-type, a
 * login index, a task id, a payload map and two more ints. The processer forwards messages for the
 * current login (index 1) to the dispatcher as beans of login index followed by the decoded
 * payload. Messages for another login, or with an unknown sub-type, are dropped. For
 * CMD_REQUEST_FINAL_END, the payload map of NE id to command to ANM_CmdErrorCode is turned into
 * CfgErrorCode values whose texts are built from the error infors.
 */
package com.welmerex.msgprocess.anm.subscriber;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.MsgDispatherStandIn;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.configmanager.CfgErrorCode;
import com.welmerex.interfaces.subscriber.IMsgDispather;
import com.welmerex.msgprocess.subscriber.AbstractProcesser;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.cfgsync.ANM_CmdErrorCode;
import unmapi.cfgsync.ANM_ErrorInfor;
import unmapi.cfgsync.CfgSynTaskId;
import unmapi.cfgsync.CfgSynTaskType;
import unmapi.cfgsync.CfgSyncErrCode;
import unmapi.servicecfg.MsgErrorIce;
import unmapi.servicecfg.MsgResultIce;

import static unmapi.cfgsync.CFGSYNCMD_PROGRESS_SUB_MESSAGE.*;

class ConfigDataProcesserTest {

    private static final String TOPIC = "object_cfg_syn_progress_topic";

    @Test
    void progressOfThisLoginIsDecodedAndDispatchedAndOtherLoginsAreDropped() throws Exception {
        // Every registered processer starts subscribing so the topic has a listener; clearing the
        // recorded list afterwards leaves only this test's dispatches.
        for (AbstractProcesser processer : Lookup.getDefault().lookupAll(AbstractProcesser.class)) {
            processer.startSubscrib();
        }
        List<MsgDispatherStandIn.Deployed> deployed =
                ((MsgDispatherStandIn) Lookup.getDefault().lookup(IMsgDispather.class)).getDeployed();
        deployed.clear();
        CfgSynTaskId task = new CfgSynTaskId(CfgSynTaskType.CFG_SYN_UI_TASK, 9, 60);
        ANM_ErrorInfor total = new ANM_ErrorInfor(0, 0, 0, "17", null);
        ANM_ErrorInfor device = new ANM_ErrorInfor(1, 2, CfgSyncErrCode.ANM_CMD_DEV_RETURN_ERROR.ordinal(), "x1",
                new MsgResultIce(6, new MsgErrorIce("port busy"), null));

        // The logged-in user has login index 1.
        ServerStandIn.publish(TOPIC, CMD_REQUEST_NOTIFY_OBJ_SUPPORT_CMD.ordinal(), 1, task, Map.of(12, new int[] {3, 4}), 0, 0);
        ServerStandIn.publish(TOPIC, CMD_REQUEST_NOTIFY_DIFF_CFG_CMD.ordinal(), 1, task, Map.of(5, new int[] {7}), 0, 0);
        ServerStandIn.publish(TOPIC, CMD_REQUEST_NOTIFY_DB_CFG_STATUS.ordinal(), 1, task, Map.of(5, 2), 0, 0);
        ServerStandIn.publish(TOPIC, CMD_REQUEST_FINAL_END.ordinal(), 1, task,
                Map.of(12, Map.of(5, new ANM_CmdErrorCode(total, new ANM_ErrorInfor[] {device}))), 0, 0);
        // Login index 2 is not the current login and -1 is no known sub-type; neither is
        // dispatched, which is why six publishes give four dispatches.
        ServerStandIn.publish(TOPIC, CMD_REQUEST_FINAL_END.ordinal(), 2, task, Map.of(), 0, 0);
        ServerStandIn.publish(TOPIC, -1, 1, task, Map.of(), 0, 0);

        assertEquals(4, deployed.size());
        for (MsgDispatherStandIn.Deployed one : deployed) {
            assertEquals(1, one.beans[0]);
        }
        assertEquals(CMD_REQUEST_NOTIFY_OBJ_SUPPORT_CMD.ordinal(), deployed.get(0).subType);
        assertArrayEquals(new int[] {3, 4}, (int[]) ((Map<?, ?>) deployed.get(0).beans[1]).get(12));
        assertArrayEquals(new int[] {7}, (int[]) ((Map<?, ?>) deployed.get(1).beans[1]).get(5));
        assertEquals(2, ((Map<?, ?>) deployed.get(2).beans[1]).get(5));
        assertEquals(CMD_REQUEST_FINAL_END.ordinal(), deployed.get(3).subType);
        // The command code is read when numeric; a device error tells the device's text for the NE.
        CfgErrorCode code = ((Map<Integer, Map<Integer, CfgErrorCode>>) deployed.get(3).beans[1]).get(12).get(5);
        // The total's command text "17" parses to 17 and its text stays empty. The device item's
        // "x1" is not numeric, so its code is 0. Its text joins the outer NE key 12 with the
        // result's message and number, giving "NE 12: port busy (6)".
        assertEquals(17, code.getErrorInfor().getCmdCode());
        assertEquals("", code.getErrorInfor().getErrInfor());
        assertEquals(0, code.getErrorInforItems().get(0).getCmdCode());
        assertEquals("NE 12: port busy (6)", code.getErrorInforItems().get(0).getErrInfor());
    }
}
