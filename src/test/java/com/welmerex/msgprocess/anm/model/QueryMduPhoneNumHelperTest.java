/*
 * Covers the MDU query helper against scripted unmglobalservice answers: phone number and board
 * serial lookup, NE intercept switches, and device version sync by pull call. The phone answer
 * echoes the asked number and appends 99 for a partial query, so the test can see how the helper
 * filled the key. The switch answers keep a map by NE that a save writes and a read consults, so
 * the read must come after the save. CmUtil.ALL_NES is filled before the read because the test
 * expects the read to cover those NEs.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.cm.common.CmUtil;
import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.anm.onu.HybridInterceptSwitchBean;
import com.welmerex.interfaces.anm.onu.IQueryMduPhoneNumHelper;
import com.welmerex.interfaces.anm.onu.MduPhoneNumBean;
import com.welmerex.interfaces.anm.statistic.IStatisticQueryCallBack;
import com.welmerex.interfaces.anm.statistic.StstisticResultBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.QuaryMduPhoneNumCondition;
import com.welmerex.interfaces.bean.cm.QuarySerialNumCondition;
import com.welmerex.interfaces.bean.cm.SerialNumberBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.globalcfgtemplate.BoardSerialKeyIce;
import unmapi.globalcfgtemplate.MduInfoIce;
import unmapi.globalcfgtemplate.MduQueryKeyIce;
import unmapi.globalcfgtemplate.SerialQueryNeResultIce;
import unmapi.globalservice.NeInterceptSwitchConfig;

class QueryMduPhoneNumHelperTest {

    private final IQueryMduPhoneNumHelper helper = Lookup.getDefault().lookup(IQueryMduPhoneNumHelper.class);

    @Test
    void phoneAndSerialNumbersInterceptSwitchesAndVersionSync() throws Exception {
        ServerStandIn.reset();
        // The server finds the asked phone number on port 3 of NE 8, and the asked serial on each asked NE.
        ServerStandIn.answer("unmglobalservice", "QueryMduPhoneNo", call -> {
            // A partial (bPart) query appends 99 to the asked number, so the fuzzy query for 0755
            // comes back as 075599, which shows the helper set bPart from the fuzzy flag.
            MduQueryKeyIce key = (MduQueryKeyIce) call.arg(0);
            call.out(3, new MduInfoIce[] {new MduInfoIce(8, "mdu", "10.0.0.8", "AN5006", 1, 81, "EC8", "voice", 3,
                    key.bPart ? key.strPhoneNo + "99" : key.strPhoneNo)});
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmglobalservice", "BoardSerialQueryNe", call -> {
            BoardSerialKeyIce key = (BoardSerialKeyIce) call.arg(0);
            List<SerialQueryNeResultIce> found = new ArrayList<SerialQueryNeResultIce>();
            // Gives one result per NE in NeIdVector, each echoing the asked serial; with NEs 8 and
            // 9, index 1 is NE 9.
            for (int ne : key.NeIdVector) {
                found.add(new SerialQueryNeResultIce(ne, "ne" + ne, "", "", 2, 20, "GC8B", "GC8B", key.strSerialBoard));
            }
            call.out(3, found.toArray(new SerialQueryNeResultIce[0]));
            return new ErrorCodeIce(0, 0, "", "");
        });
        // It keeps the intercept switch of each NE it is asked to save, and reads back those it keeps.
        Map<Integer, NeInterceptSwitchConfig> switches = new HashMap<Integer, NeInterceptSwitchConfig>();
        ServerStandIn.answer("unmglobalservice", "RpcSetNeInterceptSwitchConfig", call -> {
            @SuppressWarnings("unchecked")
            Map<Integer, Boolean> asked = (Map<Integer, Boolean>) call.arg(1);
            // Stores a switch for each asked NE, named ne plus its id, and answers in out 3 with a
            // copy of all kept switches.
            asked.forEach((ne, on) -> switches.put(ne, new NeInterceptSwitchConfig(ne, "ne" + ne, "", "d", on)));
            call.out(3, new HashMap<Integer, NeInterceptSwitchConfig>(switches));
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmglobalservice", "RpcGetNeInterceptSwitchConfig", call -> {
            // Fills the caller's map at arg 3 only for NEs the server keeps. NE 12 was never
            // saved, so it is left out and read holds one bean.
            for (int ne : (int[]) call.arg(1)) {
                if (switches.containsKey(ne)) {
                    ((Map<Integer, NeInterceptSwitchConfig>) call.arg(3)).put(ne, switches.get(ne));
                }
            }
            return new ErrorCodeIce(0, 0, "", "");
        });
        QuaryMduPhoneNumCondition phone = new QuaryMduPhoneNumCondition();
        phone.setIsFuzzyQuery(true);
        phone.setPhoneNumber("0755");
        Vector<MduPhoneNumBean> phones = new Vector<MduPhoneNumBean>();
        // The phone and serial queries take no client info.
        helper.quaryMduPhoneNum(phone, phones);
        QuarySerialNumCondition serial = new QuarySerialNumCondition();
        serial.setSerialNumber("SN42");
        serial.setNeIds(new int[] {8, 9});
        Vector<SerialNumberBean> serials = new Vector<SerialNumberBean>();
        helper.quarySerialNumber(serial, serials);

        assertEquals(List.of("075599", 3, "10.0.0.8"), List.of(phones.get(0).getPhoneNum(), phones.get(0).getPortNo(),
                phones.get(0).getNeIp()));
        assertEquals(List.of(9, "SN42"), List.of(serials.get(1).getNeId(), serials.get(1).getSerialNumber()));

        HybridInterceptSwitchBean unknown = new HybridInterceptSwitchBean();
        unknown.setNeId(12);
        Vector<HybridInterceptSwitchBean> saved = new Vector<HybridInterceptSwitchBean>();
        // Only NE 8 is sent as a switch, yet saved is expected to hold two beans, one for each
        // entry of the bean map.
        helper.saveNeInterceptSwitchConfig(ClientInfoFactory.create(0), Map.of(8, true),
                Map.of(8, new HybridInterceptSwitchBean(), 12, unknown), saved);
        // Adds the NEs the read is expected to ask about; the server keeps only NE 8.
        CmUtil.ALL_NES.addAll(List.of(8, 12));
        Vector<HybridInterceptSwitchBean> read = new Vector<HybridInterceptSwitchBean>();
        helper.getNeInterceptSwitchConfig(ClientInfoFactory.create(0), read);

        assertEquals(2, saved.size());
        assertEquals(1, read.size());
        assertEquals(List.of(8, "ne8", true), List.of(read.get(0).getNeId(), read.get(0).getNeName(), read.get(0).isIsOpen()));

        List<ErrorCode> ends = new ArrayList<ErrorCode>();
        ServerStandIn.answer("unmglobalservice", "DeviceVersionSyncPullCall", call -> new ErrorCodeIce(0, 0, "", ""));
        // Only onPullCallEnd records anything, and the test expects exactly one end once the call
        // returns.
        helper.synDeviceVersion(ClientInfoFactory.create(0), List.of(8, 9), new IStatisticQueryCallBack() {
            public void setPullCallable(IPullCallable pullCallable) {
            }

            public void onReceiveDatas(List<StstisticResultBean> resultBeans) {
            }

            public void onPullCallEnd(ErrorCode errorCode, String extInfo) {
                ends.add(errorCode);
            }

            public void onRemoveKeyMsg(long key) {
            }

            public void onTopicRemoved() {
            }
        });

        // The NE list reaches the server as an int array in arg 1.
        assertArrayEquals(new int[] {8, 9}, (int[]) ServerStandIn.lastCall("DeviceVersionSyncPullCall").arg(1));
        assertEquals(1, ends.size());
    }
}
