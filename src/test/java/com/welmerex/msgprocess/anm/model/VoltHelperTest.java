/*
 * Tests the vOLT helper found through the Lookup: creating, reading and deleting virtual OLTs
 * through a scripted device, then the queries built on a vOLT's slot, port and ONU objects, the
 * port and object-tree filters, and listeners fed by the vOLT resource-change topic.
 * `answerAsDevice` installs a `ServiceCfgMsg` answer that applies written and deleted vOLTs to the
 * static `DEVICE` map and replies with everything it holds. It also installs a resource query that
 * serves that map for NEs 10 and 11. The `ne` helper registers NE beans and their IP properties in
 * static maps, which the helper reads when it resolves virtual NEs and physical addresses. Those
 * static registrations and the board-type ONU counts are never removed between tests.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jidesoft.range.IntegerRange;
import com.welmerex.api.ClientInfoFactory;
import com.welmerex.api.CmService;
import com.welmerex.api.CmStaticDataStandIn;
import com.welmerex.api.PropertyBeanManagerStandIn;
import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.component.tree.ITreeNodeFilter;
import com.welmerex.component.tree.TristateMutableTreeNode;
import com.welmerex.interfaces.IVOLTMsgListener;
import com.welmerex.interfaces.IVoltHelper;
import com.welmerex.interfaces.bean.NodeType;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.interfaces.bean.cm.NePropertyBean;
import com.welmerex.interfaces.bean.cm.PortBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.bean.volt.VOLTInfoBean;
import com.welmerex.interfaces.bean.volt.VOLTObjectInfo;
import com.welmerex.interfaces.bean.volt.VOLTResourceCollection;
import com.welmerex.interfaces.core.PortConfigBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.AnmVoltResourceIce;
import unmapi.servicecfg.ClientMsgRspDataIce;
import unmapi.servicecfg.CommandType;
import unmapi.servicecfg.HardCodingCmdIce;
import unmapi.servicecfg.MsgDataIce;
import unmapi.servicecfg.MsgResultIce;
import unmapi.servicecfg.VecVoltResIceHolder;

class VoltHelperTest {

    private final IVoltHelper helper = Lookup.getDefault().lookup(IVoltHelper.class);

    /** NE 10 (10.1.1.1, type 77) carries vOLTs; NE 11 is its vOLT 2 at 10.2.0.1. */
    private static final Map<Integer, AnmVoltResourceIce> DEVICE = new TreeMap<Integer, AnmVoltResourceIce>();

    /**
     * Every NE built here has type 77. The virtual number ties a virtual NE to the vOLT id of that
     * number; 0 marks the physical NE.
     */
    private static NEBean ne(int id, int virtualNo, String ip) {
        NEBean ne = new NEBean();
        ne.setObjId(id);
        ne.setNeType(77);
        ne.setVirtualNo(virtualNo);
        CmService.NES.put(id, ne);
        NePropertyBean property = new NePropertyBean();
        property.setId(id);
        property.setIp(ip);
        PropertyBeanManagerStandIn.NES.put(id, property);
        return ne;
    }

    /** The device keeps the vOLTs written to NE 10, drops the deleted ones and answers with all it holds. */
    private static void answerAsDevice() {
        // `DEVICE` is static, so it must be cleared here or vOLTs from an earlier test would show
        // up in later replies.
        ServerStandIn.reset();
        DEVICE.clear();
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> {
            // The hard-coded command comes as the second argument; its `strIceBytes` holds the
            // serialized vOLT resources, loaded into the holder before use.
            HardCodingCmdIce cmd = (HardCodingCmdIce) call.arg(1);
            VecVoltResIceHolder sent = new VecVoltResIceHolder();
            new SerializeTool().load(cmd.strIceBytes, sent);
            for (AnmVoltResourceIce volt : sent.value) {
                // A write is stored by vOLT id, so writing the same id again replaces the entry
                // instead of adding one. A delete removes it, and other command types leave the
                // map unchanged.
                if (cmd.iCmdType == CommandType.Command_Write.ordinal()) {
                    DEVICE.put(volt.iVoltId, volt);
                } else if (cmd.iCmdType == CommandType.Command_Delete.ordinal()) {
                    DEVICE.remove(volt.iVoltId);
                }
            }
            // The reply always lists every vOLT held, in ascending id order because `DEVICE` is a
            // `TreeMap`, not just the ones in this command.
            byte[] reply = SerializeTool.toBytes((Object) DEVICE.values().toArray(new AnmVoltResourceIce[0]));
            call.out(3, new ClientMsgRspDataIce(Map.of(cmd.iNEID, new MsgResultIce(1, null, new MsgDataIce(reply)))));
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmglobalservice", "RpcGetDevResource", call -> {
            // Only the physical NE 10 and its virtual NE 11 get the held vOLTs; any other NE id
            // gets an empty array.
            call.out(3, (Integer) call.arg(1) == 10 || (Integer) call.arg(1) == 11
                    ? DEVICE.values().toArray(new AnmVoltResourceIce[0]) : new AnmVoltResourceIce[0]);
            return new ErrorCodeIce(0, 0, "", "");
        });
    }

    /**
     * With no ranges given, the ONU list is empty, and the tests treat such an object as holding
     * its whole port.
     */
    private static VOLTObjectInfo object(int slot, int port, IntegerRange... onus) {
        VOLTObjectInfo object = new VOLTObjectInfo();
        object.setSlotNo(slot);
        object.setPortNo(port);
        object.setOnuNoRanges(List.of(onus));
        return object;
    }

    @Test
    void createReadDeleteAndFilterAVirtualOlt() throws Exception {
        answerAsDevice();
        // Registering 77 as a vOLT NE type and 128 ONUs for board type 5 lets the physical NE's
        // ONU range be computed as 1 to 128.
        CmStaticDataStandIn.VOLT_NE_TYPES.add(77);
        CmStaticDataStandIn.PON_MAX_ONU_COUNT.put(5, 128);
        NEBean physical = ne(10, 0, "10.1.1.1");
        NEBean virtual = ne(11, 2, "10.2.0.1");
        ClientInfoBean client = ClientInfoFactory.create(0);
        VOLTInfoBean volt = new VOLTInfoBean();
        volt.setPhysicalNeID(10);
        volt.setVoltID(2);
        volt.setVoltName("v2");
        volt.setIP("10.2.0.1");
        VOLTResourceCollection resources = new VOLTResourceCollection();
        resources.setMaxTerminalUserNumber(500);
        volt.setResourceCollection(resources);
        // Slot 3 port 1 ONUs 1-8 and 20-24; port 65535 of slot 4: the whole board.
        volt.setVoltObjects(List.of(object(3, 1, new IntegerRange(1, 8), new IntegerRange(20, 24)), object(4, 65535)));

        List<VOLTInfoBean> created = new ArrayList<VOLTInfoBean>();
        ConfigErrorMessage errors = new ConfigErrorMessage();
        // Code 0 means the create succeeded; `created` receives the vOLTs the device reports back,
        // one here.
        assertEquals(0, helper.createVOLT(client, volt, created, errors).getCode());
        List<VOLTInfoBean> read = new ArrayList<VOLTInfoBean>();
        // Reading by physical NE 10 gives back vOLT 2 with virtual NE id 11, the NE whose virtual
        // number is 2, and with the physical IP taken from NE 10's property.
        helper.readVOLTInfo(client, 10, read, errors);
        VOLTInfoBean back = read.get(0);
        assertEquals(List.of(1, 11, 2, "v2", "10.2.0.1", "10.1.1.1", 500), List.of(read.size(), back.getVirtualNeID(),
                back.getVoltID(), back.getVoltName(), back.getIP(), back.getPhysicalNeIP(),
                back.getResourceCollection().getMaxTerminalUserNumber()));
        assertEquals(1, created.size());
        assertEquals(8, helper.getVOLTsMaxNumber(10));

        // Port 7 is contained because slot 4 is held whole, and ONU 22 because it lies in the
        // range 20 to 24.
        assertTrue(helper.isContainSlot(back, 4) && helper.isContainPort(back, 4, 7) && helper.isContainONU(back, 3, 1, 22));
        // Port 2 of slot 3 is not held, and ONU 9 falls in the gap between the ranges ending at 8
        // and starting at 20.
        assertFalse(helper.isContainPort(back, 3, 2) || helper.isContainONU(back, 3, 1, 9));
        BoardBean board = new BoardBean();
        board.setSlotNo(3);
        board.setBoardType(5);
        // For the virtual NE the helper gives the vOLT's own ranges; for the physical NE the same
        // call gives the full range up to the board type's count of 128.
        assertEquals("[#<IntegerRange min=1 max=8>, #<IntegerRange min=20 max=24>]", String.valueOf(helper.getOnuNoRanges(virtual, back, board, 1)));
        assertEquals("[#<IntegerRange min=1 max=128>]", String.valueOf(helper.getOnuNoRanges(physical, back, board, 1)));
        assertEquals(back.getVoltName(), helper.getCurrentVOLTInfo(virtual).getVoltName());

        PortBean port = new PortBean();
        port.setBoardNo(3);
        port.setPortNo(2);
        // The virtual NE's filter hides port 2 of slot 3, which its vOLT does not hold, while the
        // physical NE's filter keeps it.
        assertTrue(helper.getPortFilter(virtual).shouldFilterPort(port));
        assertFalse(helper.getPortFilter(physical).shouldFilterPort(port));
        PortConfigBean portConfig = new PortConfigBean();
        portConfig.setNetId(11);
        portConfig.setBoardNo(3);
        portConfig.setPortNo(2);
        // The tree filter is built with no argument and still filters the port node of NE 11 on
        // board 3, port 2, which is outside vOLT 2.
        ITreeNodeFilter treeFilter = (ITreeNodeFilter) helper.getObjectTreeFilter(null);
        assertTrue(treeFilter.filterNode(new TristateMutableTreeNode(NodeType.PORT, portConfig)));

        List<String> heard = new ArrayList<String>();
        helper.addVOLTMsgListener((neId, volts) -> heard.add(neId + ":" + volts.size()));
        // The listener records "10:1" when the change is published, while vOLT 2 is still held;
        // the delete that follows does not change that entry.
        ServerStandIn.publish("volt_resource_change_topic", 0, 10);
        List<VOLTInfoBean> left = new ArrayList<VOLTInfoBean>();
        // After the delete the device holds nothing, so the list of vOLTs left comes back empty.
        helper.deleteVOLT(client, 10, 2, left, errors);
        assertEquals(List.of("10:1"), heard);
        assertEquals(0, left.size());
        assertEquals(5131L, ((HardCodingCmdIce) ServerStandIn.lastCall("ServiceCfgMsg").arg(1)).iCmdCode);
    }

    @Test
    void aRetriedCreateSendsTheAddressAsGiven() {
        answerAsDevice();
        VOLTInfoBean volt = new VOLTInfoBean();
        volt.setPhysicalNeID(10);
        volt.setVoltID(3);
        volt.setIP("10.3.0.1");
        volt.setResourceCollection(new VOLTResourceCollection());
        // An empty object list still goes through the create, so only the address handling is
        // under test here.
        volt.setVoltObjects(List.of());
        helper.createVOLT(ClientInfoFactory.create(0), volt, new ArrayList<VOLTInfoBean>(), new ConfigErrorMessage());
        // Creating the same vOLT twice must not change the input bean, because the second call
        // converts the same IP string again.
        helper.createVOLT(ClientInfoFactory.create(0), volt, new ArrayList<VOLTInfoBean>(), new ConfigErrorMessage());
        assertArrayEquals(new byte[] {10, 3, 0, 1}, DEVICE.get(3).commIP);
        assertEquals("10.3.0.1", volt.getIP());
    }

    @Test
    void aWholePortCountsOnlyForItsOwnPort() {
        // No device answer is needed here: ONU ranges and containment are worked out from the bean
        // and the board type alone.
        CmStaticDataStandIn.PON_MAX_ONU_COUNT.put(5, 128);
        // vNE 41 holds port 2 of slot 3 whole and ONUs 1-16 and 33-40 of port 1.
        VOLTInfoBean volt = new VOLTInfoBean();
        volt.setVoltObjects(List.of(object(3, 2), object(3, 1, new IntegerRange(1, 16), new IntegerRange(33, 40))));
        BoardBean board = new BoardBean();
        board.setSlotNo(3);
        board.setBoardType(5);
        NEBean virtual = ne(41, 3, "10.3.0.1");
        // Port 1 gets its own two ranges, although port 2 of the same slot is held whole.
        assertEquals("[#<IntegerRange min=1 max=16>, #<IntegerRange min=33 max=40>]", String.valueOf(helper.getOnuNoRanges(virtual, volt, board, 1)));
        // Port 2 has no ranges, so it gets the board type's full range of 1 to 128.
        assertEquals("[#<IntegerRange min=1 max=128>]", String.valueOf(helper.getOnuNoRanges(virtual, volt, board, 2)));
        // ONU 20 on port 1 lies between 16 and 33, so it is not contained; port 2 being held whole
        // does not widen port 1.
        assertFalse(helper.isContainONU(volt, 3, 1, 20));
    }

    @Test
    void eachListenerHearsAChangeOnce() throws Exception {
        List<String> heard = new ArrayList<String>();
        IVOLTMsgListener first = (neId, volts) -> heard.add("first:" + neId);
        IVOLTMsgListener second = (neId, volts) -> heard.add("second:" + neId);
        helper.addVOLTMsgListener(first);
        helper.addVOLTMsgListener(second);
        // Both listeners hear the change for NE 40, in the order they were added.
        ServerStandIn.publish("volt_resource_change_topic", 0, 40);
        helper.removeVOLTMsgListener(first);
        // Only the second listener is left after the first is removed, so just one more entry is
        // recorded.
        ServerStandIn.publish("volt_resource_change_topic", 0, 40);
        // Removing the second listener as well leaves none of this test's listeners on the helper
        // for later publishes.
        helper.removeVOLTMsgListener(second);
        assertEquals(List.of("first:40", "second:40", "second:40"), heard);
    }
}
