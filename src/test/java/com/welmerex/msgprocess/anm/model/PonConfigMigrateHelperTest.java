/*
 * Drives the PON config migration helper through a full task life cycle against scripted
 * ServerStandIn answers on anmtaskhandleservice. The answers keep tasks in a TreeMap and migrate
 * objects in a list, numbering each from one, so the test can check the ids the helper copies back
 * into its beans. Starting a task publishes a change that MigrateTaskRealTimeResultMsgProcesser,
 * subscribed beforehand, passes to the message dispatcher, where the test reads it. The steps must
 * run in order (add, modify, add objects, start, list, validate, stop, delete), because each later
 * step reads the task state the earlier ones left behind.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.api.MsgDispatherStandIn;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.migrate.IPonConfigMigrateHelper;
import com.welmerex.interfaces.anm.migrate.MigrateDstObject;
import com.welmerex.interfaces.anm.migrate.MigrateGroupBean;
import com.welmerex.interfaces.anm.migrate.MigrateObjectBean;
import com.welmerex.interfaces.anm.migrate.MigrateTaskBean;
import com.welmerex.interfaces.anm.migrate.MigrateTaskMessageBean;
import com.welmerex.interfaces.anm.migrate.TaskStatus;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.subscriber.IMsgDispather;
import com.welmerex.msgprocess.subscriber.AbstractProcesser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.MigrateObjectIce;
import unmapi.servicecfg.MigrateTaskIce;
import unmapi.servicecfg.TaskStatusEunm;

class PonConfigMigrateHelperTest {

    /**
     * Success answer returned by each scripted call in this test; the helper reports it as code 0,
     * which the first add checks.
     */
    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");

    @Test
    void tasksAndTheirObjectsAreKeptByTheServerAndAStartedTaskReportsInRealTime() throws Exception {
        ServerStandIn.reset();
        // The server keeps tasks and their objects by id; a started task is published as migrating.
        Map<Integer, MigrateTaskIce> tasks = new TreeMap<Integer, MigrateTaskIce>();
        List<MigrateObjectIce> objects = new ArrayList<MigrateObjectIce>();
        // Numbers tasks by map size plus one, so the first task gets id 1. It hands the stored
        // task back through out-parameter 3, from which the helper copies the id and create time
        // into the bean.
        ServerStandIn.answer("anmtaskhandleservice", "AddMigrateTask", call -> {
            MigrateTaskIce task = (MigrateTaskIce) call.arg(1);
            task.taskID = tasks.size() + 1;
            task.createTime = "2026-12-12 12:00:00";
            tasks.put(task.taskID, task);
            call.out(3, task);
            return OK;
        });
        // Replaces the stored task by id, so the later GetAllMigrateTask returns the modified task
        // parameter.
        ServerStandIn.answer("anmtaskhandleservice", "ModifyMigrateTask", call -> {
            tasks.put(((MigrateTaskIce) call.arg(1)).taskID, (MigrateTaskIce) call.arg(1));
            return OK;
        });
        ServerStandIn.answer("anmtaskhandleservice", "GetAllMigrateTask", call -> {
            call.out(3, tasks.values().toArray(new MigrateTaskIce[0]));
            return OK;
        });
        // Numbers object groups from 1 and answers in out 3 with the owning task named by arg 1.
        // The helper hands that task to the group callback, which is why updated holds the task
        // name after addMigrateObject.
        ServerStandIn.answer("anmtaskhandleservice", "AddMigrateObject", call -> {
            MigrateObjectIce object = (MigrateObjectIce) call.arg(2);
            object.objectGroupID = objects.size() + 1;
            objects.add(object);
            call.out(3, tasks.get((Integer) call.arg(1)));
            return OK;
        });
        ServerStandIn.answer("anmtaskhandleservice", "GetAllMigrateObject", call -> {
            // Returns only the objects whose task id matches arg 1.
            call.out(3, objects.stream().filter(o -> o.taskID == (Integer) call.arg(1)).toArray(MigrateObjectIce[]::new));
            return OK;
        });
        // Marks the task migrating and publishes UnmMigrateTaskChange with sub type 2 and the task
        // id, which the subscribed processer turns into a dispatched message.
        ServerStandIn.answer("anmtaskhandleservice", "StartMigrateTask", call -> {
            MigrateTaskIce task = tasks.get((Integer) call.arg(1));
            task.enStatus = TaskStatusEunm.TaskStatus_Migrating;
            ServerStandIn.publish("UnmMigrateTaskChange", 2, (long) task.taskID, task, 0, 0, 0);
            return OK;
        });
        ServerStandIn.answer("anmtaskhandleservice", "DeleteMigrateTask", call -> {
            tasks.remove((Integer) call.arg(1));
            return OK;
        });
        // Picks the processer by simple class name from all registered AbstractProcesser services;
        // get throws if none matches.
        AbstractProcesser processer = Lookup.getDefault().lookupAll(AbstractProcesser.class).stream()
                .filter(p -> p.getClass().getSimpleName().equals("MigrateTaskRealTimeResultMsgProcesser")).findFirst().get();
        // Must subscribe before startMigrateTask, otherwise the published change has no receiver
        // and deployed stays empty.
        processer.startSubscrib();
        List<MsgDispatherStandIn.Deployed> deployed =
                ((MsgDispatherStandIn) Lookup.getDefault().lookup(IMsgDispather.class)).getDeployed();
        // Clears earlier dispatches so that index 0 below is the message from this test's start
        // call.
        deployed.clear();
        IPonConfigMigrateHelper helper = Lookup.getDefault().lookup(IPonConfigMigrateHelper.class);
        ClientInfoBean client = ClientInfoFactory.create(1);
        List<MigrateTaskBean<Long>> updated = new ArrayList<MigrateTaskBean<Long>>();
        // Collects each task passed to the group callback.
        helper.setGroupCallBack(updated::add);

        MigrateTaskBean<Long> task = new MigrateTaskBean<Long>();
        task.setTaskName("pon 1 to pon 2");
        assertEquals(0, helper.addMigrateTask(client, task).getCode());
        assertEquals(1L, task.getTaskID());
        assertEquals("2026-12-12 12:00:00", task.getCreateTime());
        task.setTaskParam("keep vlans");
        // Only the server's copy changes here; the check comes when tasks are listed.
        helper.modifyMigrateTask(client, task);
        MigrateGroupBean<Long> group = new MigrateGroupBean<Long>();
        group.setTaskID(1L);
        group.setGroupName("slot 3");
        MigrateObjectBean source = new MigrateObjectBean();
        source.setSrcSlotNo(3);
        source.setSrcOnuNo(Arrays.asList(1, 2));
        group.setObjectBeans(Arrays.asList(source));
        group.setDstObject(new MigrateDstObject());
        // The object answer returns task 1, so the callback receives the task with the name it was
        // added under.
        helper.addMigrateObject(client, group);
        assertEquals("pon 1 to pon 2", updated.get(0).getTaskName());
        List<MigrateGroupBean<Long>> groups = new ArrayList<MigrateGroupBean<Long>>();
        // Fills groups from the server's objects for task 1; group id 1 and the ONU list 1, 2 must
        // survive the conversion back into beans.
        helper.getAllMigrateObject(client, 1L, groups);
        assertEquals(1L, groups.get(0).getObjectGroupID());
        assertEquals(Arrays.asList(1, 2), groups.get(0).getObjectBeans().get(0).getSrcOnuNo());

        // The next line reads the dispatch immediately, so the test relies on the publish being
        // delivered before startMigrateTask returns.
        helper.startMigrateTask(client, 1L);
        MigrateTaskMessageBean message = (MigrateTaskMessageBean) deployed.get(0).beans[0];
        assertSame(processer, deployed.get(0).source);
        // Sub type 2 and TaskStatus_Migrating from the publish arrive as the message's sub type
        // and TaskStatus.MIGRATING.
        assertEquals(2, message.getSubType());
        assertEquals(TaskStatus.MIGRATING, message.getTaskBean().getEnStatus());
        assertEquals(1L, message.getTaskBean().getId());

        List<MigrateTaskBean<Long>> listed = new ArrayList<MigrateTaskBean<Long>>();
        helper.getAllMigrateTask(client, listed);
        assertEquals("keep vlans", listed.get(0).getTaskParam());
        helper.checkoutMigrateTask(client, 1L);
        // No answer is registered for MigrateTaskValidate or StopMigrateTask, so only their
        // recorded arguments are checked; the long id 1L arrives as the int 1.
        assertEquals(1, ServerStandIn.lastCall("MigrateTaskValidate").arg(1));
        helper.stopMigrateTask(client, 1L, true);
        assertEquals(true, ServerStandIn.lastCall("StopMigrateTask").arg(2));
        // Removing by id empties the map, which shows the helper sent task id 1.
        helper.deleteMigrateTask(client, 1L);
        assertEquals(0, tasks.size());
    }
}
