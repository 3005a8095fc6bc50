/*
 * Starts every message processor in the auto-inspection package, then publishes server messages on
 * two topics and checks what each processor hands to the dispatcher. Profile messages 1004 and
 * 1005 carry added templates and deleted indexes, task messages carry task changes and progress,
 * and result messages carry one item result and the end of a task. The dispatcher found through
 * Lookup records each deployment with its source, so the test can split them by processor class
 * and clear them between phases.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.MsgDispatherStandIn;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.autocheck.ProfileBean;
import com.welmerex.interfaces.anm.expansiontool.AutoInspectionTaskMessageBean;
import com.welmerex.interfaces.anm.expansiontool.CheckRealTimeResultBean;
import com.welmerex.interfaces.anm.expansiontool.CurrentTaskStateBean;
import com.welmerex.interfaces.subscriber.IMsgDispather;
import com.welmerex.msgprocess.subscriber.AbstractProcesser;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ClientInforIce;
import unmapi.OperatorInforIce;
import unmapi.inspection.CheckTemplateIce;
import unmapi.inspection.InspectTaskInfoIce;
import unmapi.servicecfg.CheckItemResultIce;
import unmapi.servicecfg.ResultType;
import unmapi.servicecfg.SingleRowResultIce;

class AutoInspectionMsgProcesserTest {

    /**
     * Carries both the profile and the task messages; real-time results come on another topic.
     */
    private static final String TOPIC = "safe_inspection_report_org";

    /**
     * Only the login index varies; passing the processors' own index marks a message as coming
     * from this client.
     */
    private static OperatorInforIce operator(int loginIndex) {
        return new OperatorInforIce(new ClientInforIce(loginIndex, 2, "10.0.0.9", "ops", "admin"), 0);
    }

    /** What the processor of the given class deployed since the last clear. */
    private static List<Object> deployedBy(List<MsgDispatherStandIn.Deployed> deployed, Class<?> type) {
        // Keeps the deployments whose source is an instance of the class and flattens their bean
        // arrays in order.
        return deployed.stream().filter(d -> type.isInstance(d.source)).flatMap(d -> List.of(d.beans).stream()).toList();
    }

    @Test
    void profileTaskAndRealTimeResultMessagesAreDecodedAndDispatched() throws Exception {
        int ownLogin = 0;
        // Only processors in AutoInspectionHelper's package are started; ownLogin ends with the
        // last one's index, and the own-change check below expects all of them to report that same
        // index.
        for (AbstractProcesser processer : Lookup.getDefault().lookupAll(AbstractProcesser.class)) {
            if (processer.getClass().getPackage() == AutoInspectionHelper.class.getPackage()) {
                processer.startSubscrib();
                ownLogin = processer.getClientInfoBean().getLoginIndex();
            }
        }
        List<MsgDispatherStandIn.Deployed> deployed =
                ((MsgDispatherStandIn) Lookup.getDefault().lookup(IMsgDispather.class)).getDeployed();
        // Drops deployments made during startup, so the indexes below count only this test's
        // messages.
        deployed.clear();

        ServerStandIn.publish(TOPIC, 1004, operator(ownLogin + 1),
                new CheckTemplateIce[] {new CheckTemplateIce(101, 1, "optical", Map.of())});
        // Deleted indexes arrive as an int array; index 102 is expected to come back as a profile
        // bean with that index.
        ServerStandIn.publish(TOPIC, 1005, operator(ownLogin + 1), new int[] {102});
        List<Object> profiles = deployedBy(deployed, AutoInspectionProfileMsgProcesser.class);
        assertEquals(List.of("optical", 102), List.of(((ProfileBean) profiles.get(0)).getName(), ((ProfileBean) profiles.get(1)).getIndex()));

        deployed.clear();
        InspectTaskInfoIce task = new InspectTaskInfoIce();
        task.strTaskName = "nightly";
        ServerStandIn.publish(TOPIC, 1000, operator(ownLogin + 1), new InspectTaskInfoIce[] {task});
        // The client's own change is not told back to it.
        ServerStandIn.publish(TOPIC, 1001, operator(ownLogin), new InspectTaskInfoIce[] {task});
        // A progress message for task 3 at 40, sent without an operator.
        ServerStandIn.publish(TOPIC, 1006, 3, 40);
        List<Object> messages = deployedBy(deployed, AutoInspectionTaskMsgProcesser.class);
        // Two messages: the change from the other login, and the progress.
        assertEquals(2, messages.size());
        // The content of a task change is expected to be the task names.
        assertEquals(List.of("nightly"), ((AutoInspectionTaskMessageBean) messages.get(0)).getMsgContentObjectBeans());
        CurrentTaskStateBean progress = (CurrentTaskStateBean) ((AutoInspectionTaskMessageBean) messages.get(1)).getMsgContentObjectBeans().get(0);
        assertEquals(List.of(3, 40), List.of(progress.getiTaskNo(), progress.getiProgress()));

        // Message 1001 on the result topic carries task 3, NE 12 and one item result.
        ServerStandIn.publish("new_safe_inspection_report_msg_topic", 1001, 3, 12,
                new CheckItemResultIce(9, 70, ResultType.PASS, new SingleRowResultIce[0]));
        // Message 1002 ends a task: client info, a false success flag and an error text, all of
        // which must come back on the bean.
        ServerStandIn.publish("new_safe_inspection_report_msg_topic", 1002, operator(5).stClientInfor, false, "NE offline");
        List<Object> results = deployedBy(deployed, AutoInspectionRealTimeResultMsgProcesser.class);
        CheckRealTimeResultBean item = (CheckRealTimeResultBean) results.get(0);
        assertEquals(List.of(3, 12, 9), List.of(item.getTaskId(), item.getNeId(), item.getCheckItemResultBean().getItemIndex()));
        CheckRealTimeResultBean end = (CheckRealTimeResultBean) results.get(1);
        assertEquals(List.of(false, "NE offline", 5), List.of(end.isSuccess(), end.getErrInfo(), end.getClientInfoBean().getLoginIndex()));
    }
}
