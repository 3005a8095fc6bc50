package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Ice.Holder;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.biz.CommandParamBean;
import com.welmerex.interfaces.anm.biz.HardCodingMsgType;
import com.welmerex.interfaces.anm.bizextra.CircuitIDFormatBean;
import com.welmerex.interfaces.anm.bizextra.IExtraBusinessHelper;
import com.welmerex.interfaces.anm.bizextra.ImportConfigFile;
import com.welmerex.interfaces.anm.bizextra.SysTimeBean;
import com.welmerex.interfaces.anm.bizextra.V5NGNUplinkPhoneNumberData;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.globalcfgtemplate.ONUConfigCopyParamIce;
import unmapi.servicecfg.ActionIce;
import unmapi.servicecfg.CatchLineInfo;
import unmapi.servicecfg.CatchLineStatus;
import unmapi.servicecfg.ClientMsgRspDataIce;
import unmapi.servicecfg.CommandType;
import unmapi.servicecfg.HardCodingCmdIce;
import unmapi.servicecfg.HardCodingMsgID;
import unmapi.servicecfg.ImportConfigFile5220Ice;
import unmapi.servicecfg.ImportConfigFileIce;
import unmapi.servicecfg.MsgDataIce;
import unmapi.servicecfg.MsgInforIce;
import unmapi.servicecfg.MsgResultIce;
import unmapi.servicecfg.ServiceConfigIce;
import unmapi.servicecfg.ServiceQueryCondIce;
import unmapi.servicecfg.SystemTimeRetIce;
import unmapi.servicecfg.V5NGNUplinkUserDataIce;

class ExtraBusinessHelperTest {

    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");
    private final IExtraBusinessHelper helper = Lookup.getDefault().lookup(IExtraBusinessHelper.class);
    private final ClientInfoBean client = ClientInfoFactory.create(7001);
    /** What the NE holds per command code, and what the database holds per function id. */
    private final Map<Integer, byte[]> device = new HashMap<Integer, byte[]>();
    /**
     * Also read by the ServiceCfgGetConfigData handler, so a pre-config write can be read back by
     * a database query.
     */
    private final Map<Integer, byte[]> database = new HashMap<Integer, byte[]>();

    @BeforeEach
    void serve() {
        ServerStandIn.reset();
        // A write keeps its payload (an empty one deletes), a read gets it back (32 zeros when
        // none), the time read gives the NE's clock; each object's device result is 1 (done).
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> {
            // Stays null when argument 1 is not a hard-coding command, as with the time-adjust
            // call, which sends an int array of NE ids.
            byte[] reply = null;
            if (call.arg(1) instanceof HardCodingCmdIce) {
                HardCodingCmdIce cmd = (HardCodingCmdIce) call.arg(1);
                Map<Integer, byte[]> store = cmd.iPreConfigFlag == 1 ? database : device;
                // Example: a pre-config command with function id F is stored under F, while a
                // device command with code 0x77 is stored under 0x77.
                int key = cmd.iPreConfigFlag == 1 ? cmd.iFunctionID : (int) cmd.iCmdCode;
                // The time command is checked first, so it is answered with a clock and never
                // reads or changes a store.
                if (cmd.iHardCodingMsgID == HardCodingMsgID.ANM_SYSTEM_TIME_CMD.ordinal()) {
                    reply = SerializeTool.toBytes(new SystemTimeRetIce("NE " + cmd.iNEID + " 10:00",
                            ((MsgInforIce) call.arg(0)).strProtocolHead + " 10:01"));
                } else if (cmd.iCmdType == CommandType.Command_Read.ordinal()) {
                    // The delete check relies on this default: once the key is gone, the read gets
                    // these zeros and the format comes back empty.
                    reply = store.getOrDefault(key, new byte[32]);
                } else if (cmd.strIceBytes.length == 0) {
                    store.remove(key);
                } else {
                    store.put(key, cmd.strIceBytes);
                }
            }
            Map<Integer, MsgResultIce> results = new HashMap<Integer, MsgResultIce>();
            // The result is keyed by the call's NE id, and its status 1 is what the tests later
            // find in ConfigErrorMessage.getErrorCode.
            results.put(Integer.valueOf(call.neId), new MsgResultIce(1, null, new MsgDataIce(reply)));
            call.out(3, new ClientMsgRspDataIce(results));
            return OK;
        });
        ServerStandIn.answer("unmservicecfg", "ServiceCfgGetConfigData", call -> {
            // Only the first asked function id is looked up, and an id never written gives an
            // empty array.
            byte[] data = database.get(((ServiceQueryCondIce) call.arg(0)).vectFunctionID[0]);
            call.out(3, data == null ? new ServiceConfigIce[0] : new ServiceConfigIce[]{new ServiceConfigIce(data)});
            return OK;
        });
    }

    /**
     * The NE type decides which command variant the helper sends; the tests use types 113, 99, 300
     * and 500.
     */
    private static BusinessBean ne(int neId, int neType) {
        BusinessBean business = new BusinessBean();
        business.setNeID(neId);
        business.setNeType(neType);
        return business;
    }

    /**
     * Casts argument 1 of the latest ServiceCfgMsg call, so it cannot follow a call whose argument
     * 1 is something else, such as the time adjust's int array.
     */
    private static HardCodingCmdIce lastCommand() {
        return (HardCodingCmdIce) ServerStandIn.lastCall("ServiceCfgMsg").arg(1);
    }

    /**
     * Deserializes the command's payload into a Holder; the caller picks the type, and a wrong one
     * fails with a ClassCastException where the result is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> T sent(HardCodingCmdIce cmd) {
        Holder<Object> holder = new Holder<Object>();
        new SerializeTool().load(cmd.strIceBytes, holder);
        return (T) holder.value;
    }

    @Test
    void commandReadDeleteTimeAndTimeAdjust() throws Exception {
        BusinessBean business = ne(12, 113);
        ConfigErrorMessage message = new ConfigErrorMessage();
        CommandParamBean reboot = new CommandParamBean();
        reboot.setCmdCode(0x55);
        reboot.setAcitonValue(2);
        reboot.setHardCodingMsgID(HardCodingMsgType.ANM_REBOOT_SYSTEM_CMD);
        reboot.setProtocolHead("TW0101");
        // Type 0 means the helper reported success for the reboot.
        assertEquals(0, helper.sendCmd(client, business, reboot, message).getType());
        assertEquals(HardCodingMsgID.ANM_REBOOT_SYSTEM_CMD.ordinal(), lastCommand().iHardCodingMsgID);
        // The reboot payload is an ActionIce carrying the action value 2.
        assertEquals(2, ((ActionIce) sent(lastCommand())).iAction);
        assertEquals(1, message.getErrorCode());

        // A data bean written to the NE is read back, then deleted: the read leaves the bean as it was.
        CircuitIDFormatBean written = new CircuitIDFormatBean();
        written.setstrFormat("%slot/%port");
        written.setstrLanId("lan-7");
        helper.write(client, business, false, 0x77, HardCodingMsgType.ANM_CIRCUITID_FORMAT_CMD, written, message);
        CircuitIDFormatBean read = new CircuitIDFormatBean();
        assertEquals(0, helper.read(client, business, false, 0x77, HardCodingMsgType.ANM_CIRCUITID_FORMAT_CMD,
                "TR0101", read, message).getType());
        assertEquals("%slot/%port", read.getstrFormat());
        assertEquals("lan-7", read.getstrLanId());
        // A read goes out with function id 30000 plus the ordinal of the read variant, not of the
        // command type passed in.
        assertEquals(30000 + HardCodingMsgID.ANM_CIRCUITID_FORMAT_READ_CMD.ordinal(), lastCommand().iFunctionID);
        helper.delete(client, business, false, 0x77, HardCodingMsgType.ANM_CIRCUITID_FORMAT_CMD, "TW0101", written, message);
        CircuitIDFormatBean afterDelete = new CircuitIDFormatBean();
        helper.read(client, business, false, 0x77, HardCodingMsgType.ANM_CIRCUITID_FORMAT_CMD, "TR0101", afterDelete, message);
        assertEquals("", afterDelete.getstrFormat());

        SysTimeBean time = new SysTimeBean();
        helper.getTime(client, business, 0x21, time, message);
        // The NE part of the string comes from the command's NE id, 12.
        assertEquals("NE 12 10:00", time.getSysTime());
        // The server part echoes the message's protocol head, so this also shows that getTime
        // sends TR0101 even though no head is passed in.
        assertEquals("TR0101 10:01", time.getServerTime());

        assertEquals(0, helper.sendCommandTimeAdjust(client, business, new ConfigErrorMessage()).getType());
        ServerStandIn.Call adjust = ServerStandIn.lastCall("ServiceCfgMsg");
        // Time adjust sends the NE ids as an int array rather than a hard-coding command, with
        // MsgID 0 in the call context.
        assertArrayEquals(new int[]{12}, (int[]) adjust.arg(1));
        assertEquals("0", adjust.context.get("MsgID"));
    }

    @Test
    void circuitIdFormatOnTheDeviceAndInTheDatabase() throws Exception {
        // Both NE types run the same write and read-back; each uses its own command code, which is
        // checked after the loop.
        for (BusinessBean business : new BusinessBean[]{ne(5, 113), ne(6, 300)}) {
            CircuitIDFormatBean bean = new CircuitIDFormatBean();
            bean.formatTemplate = 3;
            bean.setstrFormat("olt-" + business.getNeID());
            bean.setstrLanId("lan");
            // As the assertions show, false writes the bean to the device and true reads it back
            // into an empty bean.
            helper.readCircuitIDFormat(client, business, new ConfigErrorMessage(), false, bean);
            CircuitIDFormatBean fromDevice = new CircuitIDFormatBean();
            helper.readCircuitIDFormat(client, business, new ConfigErrorMessage(), true, fromDevice);
            assertEquals("olt-" + business.getNeID(), fromDevice.getstrFormat());
            assertEquals(3, fromDevice.formatTemplate);
            // For NE type 300 the LAN id does not survive the round trip and reads back empty.
            assertEquals(business.getNeType() == 300 ? "" : "lan", fromDevice.getstrLanId());
        }
        // One command code per NE type ended up in the device map.
        assertTrue(device.containsKey(0x0146) && device.containsKey(0x130B));

        CircuitIDFormatBean stored = new CircuitIDFormatBean();
        stored.setstrFormat("db-format");
        // The same write-then-read pattern goes through the database variant; the read's message
        // still carries status 1.
        helper.readCircuitIDFormatFromDatabase(client, ne(5, 113), new ConfigErrorMessage(), false, stored);
        CircuitIDFormatBean fromDb = new CircuitIDFormatBean();
        ConfigErrorMessage message = new ConfigErrorMessage();
        helper.readCircuitIDFormatFromDatabase(client, ne(5, 113), message, true, fromDb);
        assertEquals("db-format", fromDb.getstrFormat());
        assertEquals(1, message.getErrorCode());
    }

    @Test
    void importConfigFileInItsGeneralAndPerTypeForms() throws Exception {
        ImportConfigFile file = new ImportConfigFile();
        file.setFtpType(1);
        file.setServerIp("ftp.example");
        file.setUsername("u");
        file.setPassword("p");
        file.setFileName("cfg.txt");
        // Each pair is an NE type and the command code expected on the wire; 113 keeps the 0x40
        // passed in, while 99, 300 and 500 have codes of their own.
        int[][] typeCodeAndSent = {{113, 0x40}, {99, 0x5F}, {300, 0x1200}, {500, 0xDA}};
        for (int[] expected : typeCodeAndSent) {
            helper.importConfig(client, ne(9, expected[0]), 0x40, file, new ConfigErrorMessage());
            HardCodingCmdIce cmd = lastCommand();
            assertEquals(expected[1], cmd.iCmdCode);
            // Only type 99 uses the 5116 import message id.
            assertEquals(expected[0] == 99 ? HardCodingMsgID.ANM_IMPORT_CONFIG_FILE_5116_CMD.ordinal()
                    : HardCodingMsgID.ANM_IMPORT_CONFIG_FILE_CMD.ordinal(), cmd.iHardCodingMsgID);
            Object ice = sent(cmd);
            assertEquals("cfg.txt", ice instanceof ImportConfigFileIce ? ((ImportConfigFileIce) ice).strFileName
                    : ((ImportConfigFile5220Ice) ice).strFileName);
            // Types 300 and 500 send the 5220 payload, while 113 and 99 send the general one.
            assertEquals(expected[0] >= 300, ice instanceof ImportConfigFile5220Ice);
        }
    }

    @Test
    void resetCopyPhoneNumbersAndCatchLooseLine() throws Exception {
        // Type 99 gets the 5116 reset variant with protocol head GC0400.
        helper.resetBackUp(client, ne(4, 99), 0x30, new ConfigErrorMessage());
        assertEquals(HardCodingMsgID.ANM_RESET_BACKUP_BOARD_5116_CMD.ordinal(), lastCommand().iHardCodingMsgID);
        assertEquals("GC0400", ((MsgInforIce) ServerStandIn.lastCall("ServiceCfgMsg").arg(0)).strProtocolHead);

        assertEquals(0, helper.copyONUCfgData(client, 21, 22).getType());
        ONUConfigCopyParamIce copy = (ONUConfigCopyParamIce) ServerStandIn.lastCall("CopyONUConfig").arg(1);
        assertEquals(22, copy.iDstONUID);
        // The copy's function list starts with 30000 plus the ordinal of the ONU port LAN command.
        assertEquals(30000 + HardCodingMsgID.ANM_ONUPORT_LAN_CMD.ordinal(), copy.vectFunctionID[0]);

        ServerStandIn.answer("unmservicecfg", "ServiceCfgGetUserIndexByNEID", call -> {
            int neId = (Integer) call.arg(0);
            // The phone number is neId times 1000 plus 1, so NE 8 gives 8001; the sixth field, 6,
            // is read back as the ONU port number.
            call.out(3, new V5NGNUplinkUserDataIce[]{new V5NGNUplinkUserDataIce(1, 2, 3, 4, 5, 6, neId * 1000L + 1, 1)});
            return OK;
        });
        Vector<V5NGNUplinkPhoneNumberData> phones = new Vector<V5NGNUplinkPhoneNumberData>();
        helper.getPhoneNumberByNeID(8, phones);
        assertEquals(8001L, phones.get(0).getPhoneNum());
        assertEquals(6, phones.get(0).getOnuPortNo());

        // The server keeps the lines caught; a released line is left out of the line info.
        List<CatchLineInfo> lines = new ArrayList<CatchLineInfo>();
        ServerStandIn.answer("unmservicecfg-1", "rpc_send_catch_line_command", call -> {
            lines.add((CatchLineInfo) call.arg(0));
            return OK;
        });
        ServerStandIn.answer("unmservicecfg-1", "rpc_get_catch_line_info", call -> {
            call.out(3, lines.toArray(new CatchLineInfo[0]));
            return OK;
        });
        // Port 1 is sent with catch status 3 and port 2 with status 0, and the first recorded line
        // must come out as forced in catch.
        for (String[] port : new String[][]{{"1", "3"}, {"2", "0"}}) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("netId", "8");
            params.put("boardId", "40");
            params.put("boardNo", "3");
            params.put("portNo", port[0]);
            params.put("catchStatus", port[1]);
            helper.sendCatchLooseLineCommand(client, params);
        }
        assertEquals(CatchLineStatus.FORCE_IN_CATCH, lines.get(0).m_nStatus);
        List<Map<String, String>> info = new ArrayList<Map<String, String>>();
        helper.getCatchLineInfo(client, paramsOf(lines.get(0)), info);
        assertEquals(1, info.size());
        assertEquals("1", info.get(0).get("portNo"));
        assertEquals("3", info.get(0).get("catchStatus"));
    }

    /**
     * The protocol argument is passed as null.
     */
    @Test
    void writeWithoutAProtocolFailsAndSendsNothing() throws Exception {
        BusinessBean business = ne(14, 113);
        business.setConfigID(501);
        ErrorCode code = helper.writeDeviceConfiguration(client, null, business, new PageDataBean(),
                new ConfigErrorMessage());
        // Type 120 and code 100001 are the failure the helper reports.
        assertEquals(120, code.getType());
        assertEquals(100001L, code.getCode());
        // lastCall is expected to give null because no pull call may reach the server.
        assertNull(ServerStandIn.lastCall("ServicecfgPullCall"));
    }

    /**
     * Rebuilds the board key of a recorded line as the string map the helper reads.
     */
    private static Map<String, String> paramsOf(CatchLineInfo line) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("netId", String.valueOf(line.iNeId));
        params.put("boardId", String.valueOf(line.iBoardId));
        params.put("boardNo", String.valueOf(line.iBoardNo));
        return params;
    }
}
