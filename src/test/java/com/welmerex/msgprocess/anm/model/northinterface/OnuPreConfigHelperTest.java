/*
 * Tests the ONU pre-configuration helper found through the Lookup against a scripted server that
 * numbers and keeps submitted records, returns a record's stored configuration by number, and
 * lists records as executing or history by their execution state. Panels are registered with the
 * helper by name, "ExeCutingPanel" and "RecordedPanel", or passed straight to a query. They
 * receive rows through a blocking queue, since each test waits on that queue, up to five seconds,
 * for the rows it asserts on. Rows also reach panels through a subscription to the
 * execution-status topic, and `colsed` is called when a test ends. The other tests check that a
 * batch with an entry that cannot be converted is not sent at all, and that rows go only to the
 * panel they belong to.
 */
package com.welmerex.msgprocess.anm.model.northinterface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.newonuprefonfig.AbstractDataBean;
import com.welmerex.interfaces.anm.newonuprefonfig.IOnuPreConfigCallBack;
import com.welmerex.interfaces.anm.newonuprefonfig.IOnuPreConfigHelper;
import com.welmerex.interfaces.anm.newonuprefonfig.OnuAuthorizDataBean;
import com.welmerex.interfaces.anm.newonuprefonfig.QinqDataBean;
import com.welmerex.interfaces.anm.newonuprefonfig.VecDataBean;
import com.welmerex.interfaces.anm.newonuprefonfig.VeipDataBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.OperatorInforIce;
import unmapi.onupredeploy.OnuPreDeployResIce;
import unmapi.onupredeploy.PreOnuAuthorizeInfoIce;

class OnuPreConfigHelperTest {

    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");

    /** A panel of the client: what its table is given. */
    static class Panel implements IOnuPreConfigCallBack {
        /**
         * A queue is used because each test takes rows from it with a timed wait; `next` takes the
         * first row of the next batch.
         */
        final BlockingQueue<List<VecDataBean>> added = new LinkedBlockingQueue<List<VecDataBean>>();

        public void addDataToTable(List<VecDataBean> dataBeans) {
            added.add(dataBeans);
        }

        public void refreshTable(VecDataBean dataBean, boolean remove) {
        }

        VecDataBean next() throws InterruptedException {
            // If nothing arrives within five seconds, `poll` returns null and the test fails on
            // this line.
            return added.poll(5, TimeUnit.SECONDS).get(0);
        }
    }

    /**
     * The record has number 1, one execution, empty start and end times, and the given user id and
     * serial number.
     */
    private static PreOnuAuthorizeInfoIce record(int userId, String sn) {
        PreOnuAuthorizeInfoIce ice = new PreOnuAuthorizeInfoIce();
        ice.iPreNo = 1;
        ice.iUserId = userId;
        ice.strPhysicAddr = sn;
        ice.iExeNum = 1;
        ice.strStartTime = "";
        ice.strEndTime = "";
        return ice;
    }

    @Test
    void preDeploymentReachesTheServerAndComesBackToThePanelsWithItsReports() throws Exception {
        ServerStandIn.reset();
        // The server numbers the records, keeps them for their user and lists them by state.
        List<PreOnuAuthorizeInfoIce> kept = new ArrayList<PreOnuAuthorizeInfoIce>();
        ServerStandIn.answer("unmglobalservice", "RpcExePreOnuCfg", call -> {
            for (PreOnuAuthorizeInfoIce ice : (PreOnuAuthorizeInfoIce[]) call.arg(1)) {
                // Numbers are assigned 1-based by position in `kept`, so the query below can find
                // a record at its number minus one.
                ice.iPreNo = kept.size() + 1;
                ice.iUserId = ((OperatorInforIce) call.arg(0)).stClientInfor.iUserIndex;
                ice.iExeNum = 1;
                ice.iExeStat = 0;
                ice.strStartTime = "2026-12-01 08:00:00";
                ice.strEndTime = "";
                kept.add(ice);
            }
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "RpcQueryPreOnuCfgInfo", call -> {
            // This returns the configuration payload the helper built for that record, which the
            // helper decodes back into beans for the query panel.
            call.out(3, kept.get(((PreOnuAuthorizeInfoIce[]) call.arg(1))[0].iPreNo - 1).strPreCfgData);
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "RpcQueryExeInfo", call -> {
            boolean history = (Integer) call.arg(1) == 2;
            // Argument 2 asks for history, meaning states of 2 or more; any other value asks for
            // records still executing, below 2.
            call.out(3, kept.stream().filter(ice -> ice.iExeStat >= 2 == history).toArray(PreOnuAuthorizeInfoIce[]::new));
            return OK;
        });
        IOnuPreConfigHelper helper = Lookup.getDefault().lookup(IOnuPreConfigHelper.class);
        ClientInfoBean client = ClientInfoFactory.create(1);
        Panel executing = new Panel();
        Panel recorded = new Panel();
        Panel query = new Panel();
        // The name map turns the ONU's type number 9 into the type text shown in the executing
        // row.
        helper.setOnuName(new HashMap<Integer, String>(Map.of(9, "ONU type 9")));
        helper.setCallBack("ExeCutingPanel", executing);
        helper.setCallBack("RecordedPanel", recorded);

        OnuAuthorizDataBean onu = new OnuAuthorizDataBean();
        onu.setOltIp("olt-east");
        onu.setSloNo(2);
        onu.setPonNo(3);
        onu.setOnuNo(4);
        onu.setUniOnuNo(9);
        onu.setPhySN("SN0001");
        QinqDataBean qinq = new QinqDataBean();
        qinq.setCvlan(100);
        qinq.setSvlan(200);
        qinq.setAction("1");
        VeipDataBean veip = new VeipDataBean();
        veip.setOnuPortNo(1);
        veip.setCvlan(300);
        VecDataBean config = new VecDataBean();
        config.setDataBean(onu);
        config.setQinqDataBeans(new ArrayList<AbstractDataBean>(Arrays.asList(qinq)));
        config.setVeipDataBeans(new ArrayList<AbstractDataBean>(Arrays.asList(veip)));
        assertEquals(0, helper.executeBusinessConfig(client, Arrays.asList(config), query).getCode());
        // The slot number set on the bean arrives in the kept record as its slot.
        assertEquals(2, kept.get(0).iSlotNo);

        // Number 1 is the number the server gave the record, and the stored-configuration query
        // looks the record up by it.
        onu.setNumber(1);
        helper.querryBusinessConfig(client, config, query);
        VecDataBean stored = query.next();
        assertEquals(200, ((QinqDataBean) stored.getQinqDataBeans().get(0)).getSvlan());
        // The action text "1" comes back as action value 1 after the round trip through the stored
        // payload.
        assertEquals(1, ((QinqDataBean) stored.getQinqDataBeans().get(0)).getActionValue());
        assertEquals(300, ((VeipDataBean) stored.getVeipDataBeans().get(0)).getCvlan());

        // The record still has state 0, so it is listed as executing, with type "ONU type 9" and
        // the state text "unDeploy".
        helper.queryExecutingConfig(client, null, null);
        OnuAuthorizDataBean row = executing.next().getDataBean();
        assertEquals("ONU type 9", row.getOnuType());
        assertEquals("unDeploy", row.getCurrentInfo());

        // The ONU then fails on the device: the report goes to the recorded panel.
        helper.subscribeMessage(client);
        // State 3 with a failed result marks the record as finished, so the published report
        // reaches the recorded panel with the result's error text.
        kept.get(0).iExeStat = 3;
        kept.get(0).oVecRes = new OnuPreDeployResIce[] {new OnuPreDeployResIce(5, false, new ErrorCodeIce(70, 5, "ONU offline", ""))};
        ServerStandIn.publish("OnuPreExeStatTopic", 0, (Object) kept.toArray(new PreOnuAuthorizeInfoIce[0]));
        assertEquals("ONU offline", recorded.next().getDataBean().getCurrentInfo());
        // The same record, now at state 3, is listed by the history query and reaches the recorded
        // panel again.
        helper.queryRecordedConfig(client, null, null);
        assertEquals("SN0001", recorded.next().getDataBean().getPhySN());
        helper.colsed();
    }

    @Test
    void aBatchWithAnEntryThatCannotBeConvertedIsNotSent() {
        ServerStandIn.reset();
        ServerStandIn.answer("unmglobalservice", "RpcExePreOnuCfg", call -> OK);
        // Without a slot number the entry cannot be converted, so the call returns type 120 and
        // code 100000 and the server is never called.
        OnuAuthorizDataBean noSlot = new OnuAuthorizDataBean();
        noSlot.setPonNo(3);
        noSlot.setOnuNo(4);
        VecDataBean config = new VecDataBean();
        config.setDataBean(noSlot);
        ErrorCode errorCode = Lookup.getDefault().lookup(IOnuPreConfigHelper.class)
                .executeBusinessConfig(ClientInfoFactory.create(1), Arrays.asList(config), null);
        assertEquals(Arrays.asList(120, 100000L), Arrays.asList(errorCode.getType(), errorCode.getCode()));
        assertNull(ServerStandIn.lastCall("RpcExePreOnuCfg"));
    }

    @Test
    void theRecordedPanelAloneStillGetsItsRowsAfterAnExecutingQuery() throws Exception {
        ServerStandIn.reset();
        ServerStandIn.answer("unmglobalservice", "RpcQueryExeInfo", call -> {
            // The answer depends only on the list asked for: history gets "SN-DONE" and executing
            // gets "SN-RUNNING".
            call.out(3, new PreOnuAuthorizeInfoIce[] {record(1, (Integer) call.arg(1) == 2 ? "SN-DONE" : "SN-RUNNING")});
            return OK;
        });
        IOnuPreConfigHelper helper = Lookup.getDefault().lookup(IOnuPreConfigHelper.class);
        ClientInfoBean client = ClientInfoFactory.create(1);
        Panel recorded = new Panel();
        helper.setCallBack("RecordedPanel", recorded);
        try {
            // No executing panel is registered, so the executing query's rows have nowhere to go;
            // the recorded panel must still receive only the history row afterwards.
            helper.queryExecutingConfig(client, null, null);
            helper.queryRecordedConfig(client, null, null);
            assertEquals("SN-DONE", recorded.next().getDataBean().getPhySN());
        } finally {
            helper.colsed();
        }
    }

    @Test
    void aReportHoldingAnotherUsersEntryStillBringsTheViewersOwn() throws Exception {
        ServerStandIn.reset();
        IOnuPreConfigHelper helper = Lookup.getDefault().lookup(IOnuPreConfigHelper.class);
        Panel executing = new Panel();
        helper.setCallBack("ExeCutingPanel", executing);
        try {
            helper.subscribeMessage(ClientInfoFactory.create(1));
            // The report puts another user's entry first; the executing panel must still receive
            // the entry whose user id matches the subscribing client.
            ServerStandIn.publish("OnuPreExeStatTopic", 0, (Object) new PreOnuAuthorizeInfoIce[] {record(2, "SN-OTHER"), record(1, "SN-OWN")});
            assertEquals("SN-OWN", executing.next().getDataBean().getPhySN());
        } finally {
            helper.colsed();
        }
    }
}
