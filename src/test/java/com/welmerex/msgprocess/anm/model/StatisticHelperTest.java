/*
 * Runs a whole statistics workflow against ServerStandIn in one test: profile add, modify, read
 * and delete, then a pulled statistic run, then the export-split setting. Template changes land in
 * a TreeMap keyed by template id. Each change is republished on the UnmStatTemplateChange topic,
 * so the listener registered through addStatisticMsgListener and subscribeMessage hears them in
 * order. Properties 7 and 8 are registered in StatisticsDataStandIn first because the profile
 * takes its property beans from there.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.api.StatisticsDataStandIn;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.cm.tree.SelectObjNodeType;
import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.anm.statistic.IStatisticHelper;
import com.welmerex.interfaces.anm.statistic.IStatisticMsgListener;
import com.welmerex.interfaces.anm.statistic.IStatisticQueryCallBack;
import com.welmerex.interfaces.anm.statistic.ProfileType;
import com.welmerex.interfaces.anm.statistic.PropertyBean;
import com.welmerex.interfaces.anm.statistic.StatisticProfileBean;
import com.welmerex.interfaces.anm.statistic.StstisticResultBean;
import com.welmerex.interfaces.anm.statistic.StstisticTaskBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.FileExportSplitBySizeBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.globalservice.FileExportSplitBySizeSettingsIce;
import unmapi.resstatistics.RPC_EXEC_STAT_TASK;
import unmapi.resstatistics.RPC_STATTYPE;
import unmapi.resstatistics.RPC_STAT_RESULT;
import unmapi.resstatistics.RPC_STAT_TEMPLATE;

class StatisticHelperTest {

    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");

    @Test
    void profilesLiveOnTheServerListenersHearTheChangesAndAStatisticRunsOverItsNes() throws Exception {
        ServerStandIn.reset();
        // Registers properties 7 and 8 so the profile below can take them from PROPERTIES.
        for (int no : new int[] {7, 8}) {
            PropertyBean property = new PropertyBean();
            property.setNo(no);
            StatisticsDataStandIn.PROPERTIES.put(no, property);
        }
        // The server keeps the templates by id and publishes each change.
        Map<Integer, RPC_STAT_TEMPLATE> stored = new TreeMap<Integer, RPC_STAT_TEMPLATE>();
        // One answer serves add, modify and delete and tells them apart by call.method; delete
        // removes by template id, the others insert or replace.
        ServerStandIn.Answer change = call -> {
            RPC_STAT_TEMPLATE[] templates = (RPC_STAT_TEMPLATE[]) call.arg(1);
            for (RPC_STAT_TEMPLATE template : templates) {
                if (call.method.equals("DelStatTemplate")) {
                    stored.remove(template.iTemplateId);
                } else {
                    stored.put(template.iTemplateId, template);
                }
            }
            // Sub type 1002 for add, 1003 for modify and 1004 otherwise, that is delete; each
            // reaches its own listener callback.
            int subType = call.method.equals("AddStatTemplate") ? 1002 : call.method.equals("ModifyStatTemplate") ? 1003 : 1004;
            // The last argument, 5, is the login index the delete callback reports, hence "delete
            // 3 by 5".
            ServerStandIn.publish("UnmStatTemplateChange", subType, 1L, templates, 5);
            return OK;
        };
        for (String method : new String[] {"AddStatTemplate", "ModifyStatTemplate", "DelStatTemplate"}) {
            ServerStandIn.answer("unmresstatserver", method, change);
        }
        ServerStandIn.answer("unmresstatserver", "LoadStatTemplate", call -> {
            int type = ((int[]) call.arg(1))[0];
            // Matches the stat type's ordinal against the first int the helper sent, so only
            // templates of the asked node type come back.
            call.out(3, stored.values().stream().filter(t -> t.eStatType.ordinal() == type).toArray(RPC_STAT_TEMPLATE[]::new));
            return OK;
        });
        // A run gives one row per NE with the asked items, then the end marker.
        ServerStandIn.answer("unmresstatserver", "ExecStatPullCall", call -> {
            RPC_EXEC_STAT_TASK task = (RPC_EXEC_STAT_TASK) call.arg(1);
            for (int neId : task.arNeIds) {
                // Each row holds the NE name and the number of asked stat items, 2 here.
                String[] row = {"NE" + neId, String.valueOf(task.stExecStatBase.arStatItems.length)};
                call.report(0, 1L, new RPC_STAT_RESULT[] {new RPC_STAT_RESULT(50, new String[][] {row})});
            }
            // Code -2 ends the run; the helper turns it into a last delivery of progress 100 with
            // no data, then calls onPullCallEnd with code 0.
            call.report(-2, 1L);
            return OK;
        });
        FileExportSplitBySizeSettingsIce split = new FileExportSplitBySizeSettingsIce();
        ServerStandIn.answer("unmglobalservice", "SetFileExportSplitSettings", call -> {
            // Copies only the two fields the get answer hands back.
            split.bEnable = ((FileExportSplitBySizeSettingsIce) call.arg(1)).bEnable;
            split.iSizePerPart = ((FileExportSplitBySizeSettingsIce) call.arg(1)).iSizePerPart;
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "GetFileExportSplitSettings", call -> {
            call.out(3, split);
            return OK;
        });
        IStatisticHelper helper = Lookup.getDefault().lookup(IStatisticHelper.class);
        ClientInfoBean client = ClientInfoFactory.create(1);
        List<String> heard = new ArrayList<String>();
        helper.addStatisticMsgListener(new IStatisticMsgListener() {
            public void onAddProfile(int loginIndex, List<StatisticProfileBean> beans) {
                heard.add("add " + beans.get(0).getName() + " " + beans.get(0).getPropertyBeans().size());
            }

            public void onModifyProfile(int loginIndex, List<StatisticProfileBean> beans) {
                heard.add("modify " + beans.get(0).getName());
            }

            public void onDeleteProfile(int loginIndex, List<StatisticProfileBean> beans) {
                heard.add("delete " + beans.get(0).getNo() + " by " + loginIndex);
            }
        });
        // Subscribing before the first change is what lets the listener hear all three changes.
        helper.subscribeMessage(client, 0);
        StatisticProfileBean profile = new StatisticProfileBean();
        profile.setNo(3);
        profile.setName("ONU ports");
        profile.setType(ProfileType.NUM_STATISTIC);
        profile.setNodeType(SelectObjNodeType.RESSTAT_ONTPORT_TYPE);
        profile.setPropertyBeans(List.of(StatisticsDataStandIn.PROPERTIES.get(7), StatisticsDataStandIn.PROPERTIES.get(8)));

        // Profile 3 on the ONT-port node type with two properties; its add is heard as "add ONU
        // ports 2", the 2 being the property count.
        assertEquals(0L, helper.addProfile(client, List.of(profile)).getCode());
        profile.setName("ONU ports, daily");
        helper.modifyProfile(client, List.of(profile));
        List<StatisticProfileBean> found = new ArrayList<StatisticProfileBean>();
        // Runs after modify and before delete, so exactly one template, carrying the new name, is
        // found.
        helper.getProfileBean(client, SelectObjNodeType.RESSTAT_ONTPORT_TYPE, found);
        helper.deleteProfile(client, List.of(profile));
        helper.unSubscribrMessage();

        // The node type must reach the server as the RPC stat type of the same name.
        assertEquals(RPC_STATTYPE.RESSTAT_ONTPORT_TYPE, ((RPC_STAT_TEMPLATE[]) ServerStandIn.lastCall("AddStatTemplate").arg(1))[0].eStatType);
        assertEquals(1, found.size());
        assertEquals("ONU ports, daily", found.get(0).getName());
        assertEquals(ProfileType.NUM_STATISTIC, found.get(0).getType());
        assertEquals(7, found.get(0).getPropertyBeans().get(0).getNo());
        assertEquals(List.of("add ONU ports 2", "modify ONU ports, daily", "delete 3 by 5"), heard);

        StstisticTaskBean task = new StstisticTaskBean();
        task.setNeIds(List.of(11, 12));
        task.setPropertyNos(List.of(7, 8));
        task.setStatisticType(ProfileType.NUM_STATISTIC);
        task.setNodeType(SelectObjNodeType.RESSTAT_ONTPORT_TYPE);
        List<String> received = new ArrayList<String>();
        helper.execStatisticCall(client, task, new IStatisticQueryCallBack() {
            public void setPullCallable(IPullCallable pullCallable) {
            }

            public void onReceiveDatas(List<StstisticResultBean> beans) {
                StstisticResultBean bean = beans.get(0);
                // A data delivery is recorded as its progress plus its first row; the end delivery
                // has null data and records the progress alone.
                received.add(bean.getProgress() + (bean.getDatas() == null ? "" : " " + bean.getDatas().get(0)));
            }

            public void onPullCallEnd(ErrorCode errorCode, String extInfo) {
                received.add("end " + errorCode.getCode());
            }

            public void onRemoveKeyMsg(long key) {
            }

            public void onTopicRemoved() {
            }
        });
        // Two NEs give two rows at progress 50, then 100, then the end with code 0.
        assertEquals(List.of("50 [NE11, 2]", "50 [NE12, 2]", "100", "end 0"), received);

        FileExportSplitBySizeBean setting = new FileExportSplitBySizeBean();
        setting.setbEnable(true);
        setting.setiSizePerPart(20);
        helper.setExportFileSplitSetting(client, setting);
        FileExportSplitBySizeBean read = new FileExportSplitBySizeBean();
        helper.getExportFileSplitSetting(client, read);
        assertEquals(true, read.isbEnable());
        // The part size comes back as a long, hence 20L.
        assertEquals(20L, read.getiSizePerPart());
    }
}
