/*
 * Tests the helper that writes sub-topology data to a device, using a splitter format of six
 * fields in a loop. That format has defaults of 1 for mode and 0 for port, and the server serves
 * it under any function id it is asked about. The cascade test maps a router number to topology
 * nodes. Those nodes are resolved to ONTs through the data model, and the rows written are decoded
 * from the sent payload. A splitter entry is then written and read back for a board. The refusal
 * test shows that a failed object status or a failed server call both make `readDevice` return
 * null rather than an empty list.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import static com.welmerex.msgprocess.anm.Pb.field;
import static com.welmerex.msgprocess.anm.Pb.fields;
import static com.welmerex.msgprocess.anm.Pb.format;
import static com.welmerex.msgprocess.anm.Pb.gbk;
import static com.welmerex.msgprocess.anm.Pb.loop;
import static com.welmerex.msgprocess.anm.Pb.node;
import static com.welmerex.msgprocess.anm.Pb.values;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.welmerex.api.DataModelStandIn;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.PBProtocolType;
import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.NEBean;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.topology.OnuSplitterBean;
import com.welmerex.interfaces.bean.topology.TopoNodeBean;
import com.welmerex.interfaces.topology.ISubTopoWriteDeviceHelper;
import com.welmerex.msgprocess.adapters.BusinessAdapter;
import com.welmerex.msgprocess.anm.Pb;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.ClientMsgRspDataIce;
import unmapi.servicecfg.ConfigCmdInforIce;
import unmapi.servicecfg.MsgDataIce;
import unmapi.servicecfg.MsgErrorIce;
import unmapi.servicecfg.MsgResultIce;
import unmapi.servicecfg.PBProtoIce;
import unmapi.servicecfg.ProtoQueryCondIce;
import unmapi.servicecfg.ProtocolFormatNode.Data_Node;
import unmapi.servicecfg.ProtocolFormatNode.ProtoFormat;

class SubTopoWriteDeviceHelperTest {

    /** The secondary splitter page: slot, PON, ONU, mode (1 by default), router number, port (0 by default). */
    private static final ProtoFormat SPLITTER = format("splitter", node(5, loop("onus", 0, fields(1,
            field("slot", 0, 2, 1), field("pon", 1, 2, 1), field("onu", 2, 2, 1),
            field("mode", 3, 2, 1).setStrDefaultValue(gbk("1")), field("route", 4, 2, 1),
            field("port", 5, 2, 1).setStrDefaultValue(gbk("0"))))));

    /** The server has the splitter page for every function id. */
    private static void serveSplitterPage() {
        ServerStandIn.reset();
        ServerStandIn.answer("unmservicecfg", "ServiceCfgGetPBProto", call -> {
            ProtoQueryCondIce query = (ProtoQueryCondIce) call.arg(0);
            // Only the first asked function id is used, with one format per protocol type and
            // command codes starting at 0x200.
            call.out(3, Arrays.stream(PBProtocolType.values()).map(type -> new PBProtoIce(query.vectFunctionID[0],
                    0x200 + type.ordinal(), type.ordinal(), 0, "splitter".getBytes(Pb.GBK), SPLITTER.toByteArray()))
                    .toArray(PBProtoIce[]::new));
            return new ErrorCodeIce(0, 0, "", "");
        });
    }

    @Test
    void cascadeAndSplitterRowsAreWrittenToTheDeviceAndReadBack() throws Exception {
        serveSplitterPage();
        // The device keeps what is written under the function id and answers a read with it.
        Map<Integer, byte[]> device = new HashMap<Integer, byte[]>();
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> {
            ConfigCmdInforIce cmd = (ConfigCmdInforIce) call.arg(0);
            // Only command type 2 stores a payload; every call, a read included, gets back
            // whatever is stored under its function id, or an empty payload.
            if (cmd.iCmdType == 2) {
                device.put(cmd.iFunctionID, cmd.strCfgDataTemp);
            }
            Map<Integer, MsgResultIce> results = new HashMap<Integer, MsgResultIce>();
            results.put(cmd.iObjectID, new MsgResultIce(1, new MsgErrorIce(),
                    new MsgDataIce(device.getOrDefault(cmd.iFunctionID, new byte[0]))));
            call.out(3, new ClientMsgRspDataIce(results));
            return new ErrorCodeIce(0, 0, "", "");
        });
        OntBean ont = new OntBean();
        ont.setId(21);
        ont.setNeId(8);
        ont.setSlotNo(3);
        ont.setPonId(2);
        ont.setGrantNo(5);
        // The ONT is registered under id 21, the same id as the topology node, which is how the
        // node is matched to slot 3, PON 2 and grant number 5.
        DataModelStandIn.ONTS.put(21, ont);
        NEBean ne = new NEBean();
        ne.setObjId(8);
        ne.setNeType(40);
        TopoNodeBean onu = new TopoNodeBean();
        onu.setId(21);
        ISubTopoWriteDeviceHelper helper = Lookup.getDefault().lookup(ISubTopoWriteDeviceHelper.class);

        Map<Integer, List<TopoNodeBean>> routers = new HashMap<Integer, List<TopoNodeBean>>();
        // Router 4 maps to the ONU node and a blank node; only the ONU node yields a row.
        routers.put(4, Arrays.asList(onu, new TopoNodeBean()));
        helper.writeDevice(routers, ne, new ConfigErrorMessage());
        ConfigCmdInforIce sent = (ConfigCmdInforIce) ServerStandIn.lastCall("ServiceCfgMsg").arg(0);
        assertEquals(3299, sent.iFunctionID);
        // The single row is slot 3, PON 2, ONU 5 taken from the grant number, mode 1 from its
        // default, route 4 from the map key, and port 0 from its default.
        assertEquals(Arrays.asList(Arrays.asList(3L, 2L, 5L, 1L, 4L, 0L)), values(BusinessAdapter
                .parsePageData(SPLITTER, Data_Node.parseFrom(sent.strCfgDataTemp)).getTableDataByIndex(0).getNodeData()));

        OnuSplitterBean splitter = new OnuSplitterBean();
        splitter.setSlotNo(3);
        splitter.setPonNo(1);
        splitter.setOnuNo(6);
        splitter.setSplitterNo(2);
        // The splitter entry is written through the same device answer, and reading slot 3 brings
        // back its slot, PON, ONU and splitter numbers unchanged.
        helper.writeConfigDevice(Arrays.asList(splitter), ne, new ConfigErrorMessage());
        BoardBean board = new BoardBean();
        board.setSlotNo(3);
        List<OnuSplitterBean> read = helper.readDevice(Arrays.asList(board), ne);
        assertEquals(Arrays.asList(3, 1, 6, 2), Arrays.asList(read.get(0).getSlotNo(), read.get(0).getPonNo(),
                read.get(0).getOnuNo(), read.get(0).getSplitterNo()));
    }

    @Test
    void aReadThatTheDeviceOrTheServerRefusesGivesNoList() {
        serveSplitterPage();
        // The device refuses the object with code 5.
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> {
            // The result for object 8 carries status 5 instead of 1, and with that the read gives
            // no list.
            call.out(3, new ClientMsgRspDataIce(Map.of(8, new MsgResultIce(5, new MsgErrorIce(), new MsgDataIce(new byte[0])))));
            return new ErrorCodeIce(0, 0, "", "");
        });
        NEBean ne = new NEBean();
        ne.setObjId(8);
        ne.setNeType(40);
        BoardBean board = new BoardBean();
        board.setSlotNo(3);
        ISubTopoWriteDeviceHelper helper = Lookup.getDefault().lookup(ISubTopoWriteDeviceHelper.class);
        assertNull(helper.readDevice(Arrays.asList(board), ne));
        // Here the server call itself fails with an error code and fills no output, and the read
        // again gives null.
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> new ErrorCodeIce(3, 9, "timeout", ""));
        assertNull(helper.readDevice(Arrays.asList(board), ne));
    }
}
