/*
 * Checks that the alarm list helper, found through Lookup, turns a search condition given as
 * strings into one RpcGetAlarmFlowData call. It also checks that the alarms the server returns
 * come back as AlarmListBean rows in the caller's vector. ServerStandIn plays the server: its
 * answer builds one alarm per sequence number from the query it receives.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.IAlarmListDataHelper;
import com.welmerex.interfaces.bean.log.AlarmListBean;
import com.welmerex.interfaces.bean.log.AlarmListSearchConditionBean;

import java.util.Arrays;
import java.util.Vector;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.globalservice.QueryAlarmModeDataCondIce;
import unmapi.globalservice.SocketAlarmFlowInfoIce;

class AlarmListDataHelperTest {

    @Test
    void theAlarmsOfAChannelBetweenTwoListIdsComeBackAsRows() {
        ServerStandIn.reset();
        // The server has one alarm for each sequence number asked, on the asked channel.
        ServerStandIn.answer("unmglobalservice", "RpcGetAlarmFlowData", call -> {
            QueryAlarmModeDataCondIce cond = (QueryAlarmModeDataCondIce) call.arg(0);
            // Sequence numbers run from m_iSeqBegin to m_iSeqEnd inclusive and are capped at
            // m_iMax; the alarms are written to output slot 3. If the helper maps list ids 10 to
            // 12 onto that range, the reply holds exactly the alarms 10, 11 and 12.
            call.out(3, IntStream.rangeClosed(cond.m_iSeqBegin, cond.m_iSeqEnd).limit(cond.m_iMax).mapToObj(seq -> {
                SocketAlarmFlowInfoIce alarm = new SocketAlarmFlowInfoIce();
                alarm.m_lAlarmSeq = seq;
                alarm.m_iChanelId = cond.m_iChanelId;
                alarm.m_strAlarmTitle = "LOS " + seq;
                alarm.m_iOrigSeverity = 2;
                return alarm;
            }).toArray(SocketAlarmFlowInfoIce[]::new));
            // Success code, so the helper goes on to turn the returned alarms into rows.
            return new ErrorCodeIce(0, 0, "", "");
        });
        AlarmListSearchConditionBean cond = new AlarmListSearchConditionBean();
        cond.setChannelId("3");
        cond.setStartListId("10");
        cond.setEndListId("12");
        // The cap of 100 is well above the three sequence numbers asked for, so it cuts nothing
        // off.
        cond.setiEnd(100);
        Vector<AlarmListBean> rows = new Vector<AlarmListBean>();

        Lookup.getDefault().lookup(IAlarmListDataHelper.class).getAlarmListDataVec(ClientInfoFactory.create(0), cond, rows);

        // The combination flag the helper sets in the query must be 7 for this condition.
        assertEquals(7, ((QueryAlarmModeDataCondIce) ServerStandIn.lastCall("RpcGetAlarmFlowData").arg(0)).m_iQueryCombination);
        // Each row is written as "listId channelId title severity", so one comparison checks the
        // order, the channel, the title and the severity of all three rows.
        assertEquals(Arrays.asList("10 3 LOS 10 2", "11 3 LOS 11 2", "12 3 LOS 12 2"), rows.stream().map(row -> row.getListId()
                + " " + row.getChannelId() + " " + row.getAlarmTitle() + " " + row.getOrigSeverity()).toList());
    }
}
