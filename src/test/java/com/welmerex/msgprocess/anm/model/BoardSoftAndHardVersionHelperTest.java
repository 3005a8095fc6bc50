package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.bean.am.OnuVersionBean;
import com.welmerex.interfaces.cm.IBoardSoftAndHardVersionHelper;
import com.welmerex.interfaces.nm.ObjectType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unm.neservice.nestatusserver.AnmStatusBoardSofthardware;
import unm.neservice.nestatusserver.AnmStatusOnuSofthardware;
import unm.neservice.nestatusserver.NeStatusQueryIce;
import unmapi.ErrorCodeIce;
import unmapi.servicecfg.BoardVersionMsgIce;
import unmapi.servicecfg.DeviceVersionType;
import unmapi.servicecfg.NeAllCardAndOnuVersionMsgIce;
import unmapi.servicecfg.OnuVersionMsgIce;

class BoardSoftAndHardVersionHelperTest {

    @Test
    void theVersionsOfTheBoardsAndOnusComeFromTheNeStatusService() {
        IBoardSoftAndHardVersionHelper helper = Lookup.getDefault().lookup(IBoardSoftAndHardVersionHelper.class);
        ServerStandIn.reset();
        // The configuration of NE 20 holds boards 101 and 102 and ONU 501, all at version V1.0;
        // the NE status service has read board 101 at V2.1 and ONU 501 at CPU version C3.
        ServerStandIn.answer("unmservicecfg", "ServiceCfgGetNeAllBoardAndOnuMsg", call -> {
            call.out(3, new NeAllCardAndOnuVersionMsgIce(new BoardVersionMsgIce[] {
                new BoardVersionMsgIce(101, 1, "GC8B", 7, "GC8B", "V1.0", "V1.0"),
                new BoardVersionMsgIce(102, 2, "HSWA", 8, "HSWA", "V1.0", "V1.0") },
                new OnuVersionMsgIce[] { new OnuVersionMsgIce(1, 101, 3, 4, 501, "onu-4", 9, "HG6", "V1.0", "V1.0",
                        "V1.0", "V1.0", "V1.0", "V1.0") }));
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("abstractnestatusserver", "StrGetAbstractNeStatus", call -> {
            // The status query is the second argument, and the NE id is read from its first
            // sequence object.
            NeStatusQueryIce query = (NeStatusQueryIce) call.arg(1);
            // Only NE 20 gets status data; for any other NE, output slot 3 stays unset.
            if (query.m_seqObjs[0].m_iNeID == 20) {
                // The function key decides the reply: a key ending in BoardSofthardwareIce gets
                // board 101's status, and any other key gets ONU 501's status.
                call.out(3, new byte[][] { query.m_strFunctionKey.endsWith("BoardSofthardwareIce")
                        ? SerializeTool.toBytes(new AnmStatusBoardSofthardware(101, "V2.1", "H2"))
                        : SerializeTool.toBytes(new AnmStatusOnuSofthardware(501, "C3", "F3", "H3", "IH3", "IS3", "T3")) });
            }
            return new ErrorCodeIce(0, 0, "", "");
        });

        Vector<OnuVersionBean> boards = new Vector<OnuVersionBean>();
        helper.queryVersionInfo(20, ObjectType.BOARD, boards);
        // Board 101 takes V2.1 from the status service, while board 102, which the service does
        // not report, keeps V1.0 from the configuration, in that order.
        assertEquals(List.of("V2.1", "V1.0"), boards.stream().map(OnuVersionBean::getSoftwareVersion).toList());
        Vector<OnuVersionBean> onus = new Vector<OnuVersionBean>();
        helper.queryVersionInfo(20, ObjectType.ONT, onus);
        // The ONU query lists only ONU 501, with the CPU version C3 from the status service.
        assertEquals(List.of("C3"), onus.stream().map(OnuVersionBean::getCpuVersion).toList());

        // Keyed by NE id, then by board or ONU id, then by the ordinal of a DeviceVersionType.
        Map<Integer, Map<Integer, Map<Integer, String>>> versions = new HashMap<Integer, Map<Integer, Map<Integer, String>>>();
        helper.getDeviceVersionInfo(ClientInfoFactory.create(0), List.of(20), versions);
        assertEquals("V2.1", versions.get(20).get(101).get(DeviceVersionType.SOFTWARE_VER.ordinal()));
        assertEquals("C3", versions.get(20).get(501).get(DeviceVersionType.CPU_VER.ordinal()));
    }
}
