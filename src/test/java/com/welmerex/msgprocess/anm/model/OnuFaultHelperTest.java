/*
 * Checks the ONU fault helper. The intercept query goes to the server as a queryOnuLogInfo pull
 * call, the fault query as a plain queryOnuProtectInfo call, and deletion removes records by
 * serial number. One answer handler serves both queries and picks a pull report or out slot 3 by
 * the called method's name. The helper builds a query record from the condition bean, and both
 * tests check the bit mask it sets for the filled criteria.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.anm.IOnuFaultQueryCallBack;
import com.welmerex.interfaces.anm.cm.IOnuFaultHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.onufault.OnuFaultConditionBean;
import com.welmerex.interfaces.bean.cm.onufault.OnuFaultProjectBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.onuProtectLog.ONU_PROTECT_LOG_INFO;
import unmapi.onuProtectLog.ONU_PROTECT_LOG_QUERY;

class OnuFaultHelperTest {

    /**
     * Success code returned by every handler here.
     */
    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");

    @Test
    void faultAndInterceptRecordsComeBackAsBeansAndFaultRecordsAreDeleted() {
        ServerStandIn.reset();
        // The server keeps fault records by serial number; a query gives those of the asked MAC.
        Map<Integer, ONU_PROTECT_LOG_INFO> records = new TreeMap<Integer, ONU_PROTECT_LOG_INFO>();
        // Three records with serials 1 to 3; only serial 3 has another MAC, so a query for the
        // first MAC finds serials 1 and 2.
        for (int serial = 1; serial <= 3; serial++) {
            records.put(serial, new ONU_PROTECT_LOG_INFO(serial, "10.0.0.1", 2, 1, 0, serial == 3 ? "aabbccddeeff" : "001122334455",
                    5, 0, 0, 0, serial, "2026-12-0" + serial + " 10:00:00", "rogue ONU"));
        }
        ServerStandIn.Answer query = call -> {
            ONU_PROTECT_LOG_QUERY asked = (ONU_PROTECT_LOG_QUERY) call.arg(1);
            // Matching is on exact MAC text, so records are found only if the helper sends the MAC
            // without the condition's dashes.
            ONU_PROTECT_LOG_INFO[] found = records.values().stream()
                    .filter(r -> r.strOnuMac.equals(asked.strOnuMac)).toArray(ONU_PROTECT_LOG_INFO[]::new);
            // The log query answers by pull report and the protect query by out slot 3.
            if (call.method.equals("queryOnuLogInfo")) {
                call.report(0, found, 0);
            } else {
                call.out(3, found);
            }
            return OK;
        };
        ServerStandIn.answer("unmglobalservice", "queryOnuLogInfo", query);
        ServerStandIn.answer("unmglobalservice", "queryOnuProtectInfo", query);
        ServerStandIn.answer("unmglobalservice", "deleteOnuProtectInfo", call -> {
            for (int serial : (int[]) call.arg(1)) {
                records.remove(serial);
            }
            return OK;
        });
        IOnuFaultHelper helper = Lookup.getDefault().lookup(IOnuFaultHelper.class);
        ClientInfoBean client = ClientInfoFactory.create(1);
        OnuFaultConditionBean condition = new OnuFaultConditionBean();
        // The dashed MAC reaches the server as "001122334455", as the matches below show.
        condition.setOnuMac("00-11-22-33-44-55");
        condition.setVecOltIp(List.of("10.0.0.1"));
        condition.setVecAuthNo(List.of());
        condition.setVecOnuSlotNo(List.of());
        condition.setVecOnuType(List.of());
        condition.setVecPonNo(List.of());
        condition.setVecSlotNo(List.of());
        condition.setVecStatus(List.of(1, 2));
        List<String> got = new ArrayList<String>();
        helper.queryOnuInterceptInfo(client, condition, new IOnuFaultQueryCallBack() {
            public void setPullCallable(IPullCallable pullCallable) {
            }

            public void onReceiveOnuFaults(OnuFaultProjectBean[] faults, String id) {
                for (OnuFaultProjectBean fault : faults) {
                    got.add(fault.getSeq() + " " + fault.getOnuMac() + " " + fault.getLogTime());
                }
            }

            public void onPullCallEnd(ErrorCode errorCode, String extInfo) {
                got.add("end " + errorCode.getCode());
            }

            public void onRemoveKeyMsg(long key) {
            }

            public void onTopicRemoved() {
            }
        });
        // Serials 1 and 2 arrive in TreeMap order, followed by the single end notice.
        assertEquals(List.of("1 001122334455 2026-12-01 10:00:00", "2 001122334455 2026-12-02 10:00:00", "end 0"), got);
        // The three filled criteria, MAC, OLT IP and status, give three bits, 0x70 in all; empty
        // lists add none, as the next test shows with slot alone giving 0x02.
        assertEquals(0x20 | 0x40 | 0x10, ((ONU_PROTECT_LOG_QUERY) ServerStandIn.lastCall("queryOnuLogInfo").arg(1)).ulMask);

        // Deleting serial 1 leaves 2 and 3, and the MAC filter drops 3, so one record is left.
        assertEquals(0L, helper.deleteOnuFaultInfo(client, new Vector<Integer>(List.of(1))).getCode());
        Vector<OnuFaultProjectBean> left = new Vector<OnuFaultProjectBean>();
        helper.queryOnuFaultInfo(client, condition, left);
        assertEquals(1, left.size());
        assertEquals(2, left.get(0).getSeq());
        assertEquals("rogue ONU", left.get(0).getLogInfo());
    }

    @Test
    void aSearchBySlotAloneReachesTheServerWithOnlyTheSlotBit() {
        // This answer ignores the condition and returns serial 4, so the test checks only the mask
        // and the mapping to a bean.
        ServerStandIn.reset();
        ServerStandIn.answer("unmglobalservice", "queryOnuProtectInfo", call -> {
            call.out(3, new ONU_PROTECT_LOG_INFO[] {new ONU_PROTECT_LOG_INFO(4, "10.0.0.1", 2, 1, 0, "001122334455",
                    5, 0, 0, 0, 4, "2026-12-04 10:00:00", "rogue ONU")});
            return OK;
        });
        OnuFaultConditionBean condition = new OnuFaultConditionBean();
        condition.setVecAuthNo(List.of());
        condition.setVecOnuSlotNo(List.of());
        condition.setVecOnuType(List.of());
        condition.setVecPonNo(List.of());
        // Slot 2 is the only non-empty criterion, and MAC and OLT IP stay unset.
        condition.setVecSlotNo(List.of(2));
        condition.setVecStatus(List.of());
        Vector<OnuFaultProjectBean> found = new Vector<OnuFaultProjectBean>();
        Lookup.getDefault().lookup(IOnuFaultHelper.class).queryOnuFaultInfo(ClientInfoFactory.create(1), condition, found);
        assertEquals(0x02, ((ONU_PROTECT_LOG_QUERY) ServerStandIn.lastCall("queryOnuProtectInfo").arg(1)).ulMask);
        assertEquals(1, found.size());
        assertEquals(4, found.get(0).getSeq());
    }
}
