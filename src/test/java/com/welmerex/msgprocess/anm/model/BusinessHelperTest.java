/*
 * Tests the business helper found through the Lookup against a scripted server that answers three
 * service calls: the format lookup, the configuration message and the stored-configuration query.
 * The `@BeforeEach` method installs those answers. They share the `device` and `database` maps, so
 * a write made earlier in a test is what a later read in the same test gets back. The tests cover
 * building a page element from the protocol format, the write, read, delete, init and create round
 * trip on the device, the failure when no format exists, and the database copy used for fake
 * commands and for the "TEST" platform. That platform property is cleared after each test.
 */
package com.welmerex.msgprocess.anm.model;

import static com.welmerex.msgprocess.anm.Pb.row;
import static com.welmerex.msgprocess.anm.Pb.rows;
import static com.welmerex.msgprocess.anm.Pb.values;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.api.CmStaticDataStandIn;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.cm.common.CmUtil;
import com.welmerex.interfaces.anm.biz.IBusinessHelper;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.biz.FieldElement;
import com.welmerex.interfaces.bean.biz.FieldStyle;
import com.welmerex.interfaces.bean.biz.PBProtocolType;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.interfaces.bean.biz.PageElement;
import com.welmerex.interfaces.bean.biz.TableDataBean;
import com.welmerex.interfaces.bean.biz.TableElement;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.table.SelectCellModel;
import com.welmerex.interfaces.table.SwitchIndexCellModel;
import com.welmerex.msgprocess.adapters.BusinessAdapter;
import com.welmerex.msgprocess.anm.Pb;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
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
import unmapi.servicecfg.ServiceConfigIce;
import unmapi.servicecfg.ServiceQueryCondIce;

class BusinessHelperTest {

    /**
     * JUnit creates a new instance for each test method by default, so these maps start empty in
     * every test while the helper is looked up anew each time.
     */
    private final IBusinessHelper helper = Lookup.getDefault().lookup(IBusinessHelper.class);
    private final ClientInfoBean client = ClientInfoFactory.create(1);
    /** What the server holds by function id: the device's configuration and the database's copy. */
    private final Map<Integer, byte[]> device = new HashMap<Integer, byte[]>();
    /**
     * Both maps are keyed by `cmd.iFunctionID`, but the tests look them up by the business's
     * config id (500 or 0x2713), so they expect the helper to send the config id as the function
     * id.
     */
    private final Map<Integer, byte[]> database = new HashMap<Integer, byte[]>();

    @BeforeEach
    void server() {
        // Clearing earlier answers and recorded calls is what lets a test assert that no
        // `ServiceCfgMsg` call was made at all.
        ServerStandIn.reset();
        // For NE type 30 the server has the VLAN page's formats, one per command type, under each
        // asked function id.
        ServerStandIn.answer("unmservicecfg", "ServiceCfgGetPBProto", call -> {
            ProtoQueryCondIce query = (ProtoQueryCondIce) call.arg(0);
            // The NE type filter sits inside the per-id stream, so for any NE type but 30 every id
            // is dropped and the answer is an empty array. For type 30, each asked id gets one
            // format per `PBProtocolType`, with command code 0x100 plus the type's ordinal;
            // ordinal 2 gives 0x102, the code the write test expects.
            call.out(3, Arrays.stream(query.vectFunctionID).filter(id -> query.iNeType == 30).boxed()
                    .flatMap(id -> Arrays.stream(PBProtocolType.values()).map(type -> new PBProtoIce(id, 0x100 + type.ordinal(),
                            type.ordinal(), 0, "VLAN".getBytes(Pb.GBK), Pb.vlanPage().toByteArray())))
                    .toArray(PBProtoIce[]::new));
            // The formats travel back in output slot 3; the returned code 0 marks the call itself
            // as successful.
            return new ErrorCodeIce(0, 0, "", "");
        });
        // Pre-configuration goes to the database; writes and creates to the device, which a
        // delete empties and a read answers from.
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> {
            ConfigCmdInforIce cmd = (ConfigCmdInforIce) call.arg(0);
            byte[] answer = new byte[0];
            // The pre-configuration flag is checked first, so a pre-configuration write never
            // reaches `device`, whatever its command type; the test-build case relies on this.
            if (cmd.iPreConfigFlag == 1) {
                database.put(cmd.iFunctionID, cmd.strCfgDataTemp);
            } else if (cmd.iCmdType == 2 || cmd.iCmdType == 3) {
                device.put(cmd.iFunctionID, cmd.strCfgDataTemp);
            } else if (cmd.iCmdType == 4) {
                // A delete drops the entire entry, whichever rows were sent, so the next read
                // finds nothing.
                device.remove(cmd.iFunctionID);
            } else if (device.containsKey(cmd.iFunctionID)) {
                answer = device.get(cmd.iFunctionID);
            }
            Map<Integer, MsgResultIce> results = new HashMap<Integer, MsgResultIce>();
            // The result is keyed by object id with status 1; that status is the error code the
            // round-trip test then finds in its message.
            results.put(cmd.iObjectID, new MsgResultIce(1, new MsgErrorIce(), new MsgDataIce(answer)));
            call.out(3, new ClientMsgRspDataIce(results));
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmservicecfg", "ServiceCfgGetConfigData", call -> {
            // Only the first function id of the query is looked up; an id with nothing stored gets
            // an empty array rather than an error.
            byte[] stored = database.get(((ServiceQueryCondIce) call.arg(0)).vectFunctionID[0]);
            call.out(3, stored == null ? new ServiceConfigIce[0] : new ServiceConfigIce[] {new ServiceConfigIce(stored)});
            return new ErrorCodeIce(0, 0, "", "");
        });
    }

    @AfterEach
    void standardBuild() {
        // Clearing the property keeps a test that switched to the "TEST" platform from changing
        // how later tests run.
        System.clearProperty("platform");
    }

    /**
     * NE type 30 is the only type the scripted server has formats for; the config id is what later
     * appears as the function id.
     */
    private static BusinessBean vlanBusiness(int configId) {
        BusinessBean business = new BusinessBean();
        business.setNeID(8);
        business.setNeType(30);
        business.setObjectID(8);
        business.setConfigID(configId);
        return business;
    }

    /** Two VLANs as shown: id, mode, name, IP, enable, ports. */
    private static PageDataBean twoVlans() {
        // The VLAN rows go in at table index 1; each row's last value is a nested row list of
        // ports, two ports for VLAN 100 and none for VLAN 200.
        TableDataBean table = new TableDataBean();
        table.setIndex(1);
        table.setNodeData(rows(row(100L, 2L, "office", "10.0.0.1", true, rows(row(1L), row(2L))),
                row(200L, 1L, "lab", "10.0.0.2", false, rows())));
        PageDataBean page = new PageDataBean();
        page.addTableData(table);
        return page;
    }

    /**
     * This is the plain-value form `Pb.values` produces for the same two rows: nested rows become
     * nested lists, and VLAN 200's empty port table becomes an empty list.
     */
    private static final List<Object> TWO_VLANS = Arrays.asList(
            Arrays.asList(100L, 2L, "office", "10.0.0.1", true, Arrays.asList(Arrays.asList(1L), Arrays.asList(2L))),
            Arrays.asList(200L, 1L, "lab", "10.0.0.2", false, Arrays.asList()));

    private static PageDataBean sentRows() throws Exception {
        // This decodes the payload of the most recent `ServiceCfgMsg` call with the VLAN format,
        // so a test can check exactly what the helper sent. It needs at least one such call to
        // have been made first.
        ConfigCmdInforIce cmd = (ConfigCmdInforIce) ServerStandIn.lastCall("ServiceCfgMsg").arg(0);
        return BusinessAdapter.parsePageData(Pb.vlanPage(), Data_Node.parseFrom(cmd.strCfgDataTemp));
    }

    @Test
    void thePageOfABusinessComesFromItsProtocolFormat() {
        // The filter object types asserted below come out as -1 followed by 70, the board type
        // this map gives for access type 7.
        CmStaticDataStandIn.BOARD_TYPE_OF_ACCESS_TYPE.put(7, 70);
        // With 30 registered as a switch NE type, the port field's cell model is a switch-index
        // model carrying NE type 30.
        CmUtil.SWITCH_NE_TYPES.add(30);

        PageElement page = helper.readPageElement(vlanBusiness(500));

        assertEquals("VLAN", page.getEName());
        assertEquals(Arrays.asList(-1, 70), page.getFilterObjTypes());
        // Two tables: the VLAN table at index 1, which relates to table 2 and allows added rows,
        // and the port table.
        assertEquals(2, page.getTableSize());
        TableElement vlans = page.getTableElementByIndex(0);
        assertEquals(Arrays.asList(1, Arrays.asList(2), true), Arrays.asList(vlans.getIndex(), vlans.getRelateTables(), vlans.isCanAddRow()));
        List<FieldElement> fields = vlans.getFieldElements();
        assertEquals(Arrays.asList("vlanId", "mode", "name", "ip", "enable"), fields.stream().map(FieldElement::getEName).toList());
        assertEquals(Arrays.asList(FieldStyle.STRING, FieldStyle.SELECT, FieldStyle.STRING, FieldStyle.IPV4, FieldStyle.BOOLEAN),
                fields.stream().map(FieldElement::getStyle).toList());
        // The VLAN id must be unique and cannot be edited, while the mode can be.
        assertTrue(fields.get(0).isUnique() && !fields.get(0).isEditable() && fields.get(1).isEditable());
        assertEquals(2L, fields.get(1).getDefaultValue());
        // Select item 1 carries value 2, the same value the mode field uses as its default.
        assertEquals(2L, ((SelectCellModel) fields.get(1).getCellModel()).getItems().get(1).getValue());
        FieldElement port = page.getTableElementByIndex(1).getFieldElements().get(0);
        assertEquals(30, ((SwitchIndexCellModel) port.getCellModel()).getInterfaceInfo().getNeType());
        // NE type 31 gets an empty format list from the server, so no page element is built.
        BusinessBean otherType = vlanBusiness(500);
        otherType.setNeType(31);
        assertNull(helper.readPageElement(otherType));
    }

    @Test
    void rowsGoToTheDeviceAndComeBack() throws Exception {
        BusinessBean business = vlanBusiness(500);
        ConfigErrorMessage message = new ConfigErrorMessage();

        helper.writeDeviceConfiguration(client, business, twoVlans(), message);
        // The expected 0x102 is 0x100 plus ordinal 2, which shows that the write used the format
        // of the third protocol type.
        assertEquals(0x102L, ((ConfigCmdInforIce) ServerStandIn.lastCall("ServiceCfgMsg").arg(0)).iCmdCode);
        assertEquals(TWO_VLANS, values(sentRows().getTableDataByIndex(1).getNodeData()));
        PageDataBean read = new PageDataBean();
        // The read gets back the bytes the write stored. The VLAN rows land in table 1, the ports
        // of VLAN 100 are listed on their own in table 2, and the page carries 32 bytes of
        // reserved header.
        helper.readDeviceConfiguration(client, business, read, false, message);
        assertEquals(TWO_VLANS, values(read.getTableDataByIndex(1).getNodeData()));
        assertEquals(Arrays.asList(Arrays.asList(1L), Arrays.asList(2L)), values(read.getTableDataByIndex(2).getNodeData()));
        assertEquals(32, read.getHeadReservdData().length);
        assertEquals(1, message.getErrorCode());

        // The delete is sent as command type 4 with the rows given; the server then drops the
        // whole entry, so the init read that follows gets zero rows.
        helper.deleteDeviceConfiguration(client, business, twoVlans(), message);
        assertEquals(4, ((ConfigCmdInforIce) ServerStandIn.lastCall("ServiceCfgMsg").arg(0)).iCmdType);
        assertEquals(TWO_VLANS.get(0), values(sentRows().getTableDataByIndex(1).getNodeData()).get(0));
        helper.initDeviceConfiguration(client, business, read, message);
        assertEquals(0, read.getTableDataByIndex(1).getRowCount());

        // Neither create nor init sets the pre-configuration flag, so the database copy for config
        // 500 stays absent through the whole round trip.
        helper.createOnDevice(client, business, twoVlans(), message);
        helper.initDeviceConfiguration(client, business, read, message);
        assertEquals(TWO_VLANS, values(read.getTableDataByIndex(1).getNodeData()));
        assertFalse(database.containsKey(500));
    }

    @Test
    void aBusinessWithNoProtocolIsReportedAsFailedAndNothingIsSent() {
        // The server has no page for NE type 31.
        BusinessBean business = vlanBusiness(500);
        business.setNeType(31);
        // With no format, both calls return type 120 and code 100001, and no configuration message
        // is sent.
        ErrorCode written = helper.writeDeviceConfiguration(client, business, twoVlans(), new ConfigErrorMessage());
        ErrorCode read = helper.readDeviceConfiguration(client, business, new PageDataBean(), false, new ConfigErrorMessage());
        assertEquals(Arrays.asList(120, 100001L, 120, 100001L),
                Arrays.asList(written.getType(), written.getCode(), read.getType(), read.getCode()));
        assertNull(ServerStandIn.lastCall("ServiceCfgMsg"));
    }

    @Test
    void theDatabaseCopyServesFakeCommandsAndTestBuilds() {
        BusinessBean business = vlanBusiness(500);
        // This write goes to `database` through the pre-configuration flag, and the read comes
        // back through `ServiceCfgGetConfigData`.
        helper.writeDatabaseConfiguration(client, business, twoVlans());
        PageDataBean read = new PageDataBean();
        helper.readDatabaseConfiguration(client, business, read);
        assertEquals(TWO_VLANS, values(read.getTableDataByIndex(1).getNodeData()));

        // Nothing was written to `device` in this test, so the rows that the fake-command read
        // returns can only come from the database copy.
        business.setFakeCommand(true);
        ConfigErrorMessage message = new ConfigErrorMessage();
        PageDataBean fake = new PageDataBean();
        helper.readDeviceConfiguration(client, business, fake, false, message);
        assertEquals(TWO_VLANS, values(fake.getTableDataByIndex(1).getNodeData()));
        assertEquals(1, message.getErrorCode());

        // A test build serves the businesses its filter knows from the database only.
        System.setProperty("platform", "TEST");
        BusinessBean known = vlanBusiness(0x2713);
        helper.writeDeviceConfiguration(client, known, twoVlans(), new ConfigErrorMessage());
        PageDataBean served = new PageDataBean();
        helper.initDeviceConfiguration(client, known, served, message);
        assertTrue(database.containsKey(0x2713) && !device.containsKey(0x2713));
        assertEquals(TWO_VLANS, values(served.getTableDataByIndex(1).getNodeData()));
        assertArrayEquals(new byte[32], served.getHeadReservdData());
    }
}
