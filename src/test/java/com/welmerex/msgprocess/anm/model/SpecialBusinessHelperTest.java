/*
 * Exercises the special-business helper from the default Lookup against ServerStandIn, which
 * answers each named server method with a test lambda. Each test first registers its answers. It
 * then calls the helper with the client of login 7002 and checks the beans the helper fills into
 * the caller's lists and maps. The MAC-table tests serialize the NE's answer with SerializeTool
 * and wrap it in a ClientMsgRspDataIce keyed by NE id. The other tests hand Ice structs back
 * directly through out parameter 3.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Ice.Holder;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.bizextra.DownloadFileInfoBean;
import com.welmerex.interfaces.anm.bizextra.HcuDischargeTestData;
import com.welmerex.interfaces.anm.bizextra.HguInterconnectBean;
import com.welmerex.interfaces.anm.bizextra.HguMacBean;
import com.welmerex.interfaces.anm.bizextra.ISpecialBusinessHelper;
import com.welmerex.interfaces.anm.bizextra.LineCardMacLearningBean;
import com.welmerex.interfaces.anm.bizextra.McuMacLearningBean;
import com.welmerex.interfaces.anm.bizextra.NGnUpLinkUniqueBean;
import com.welmerex.interfaces.anm.bizextra.OltMacAddressBean;
import com.welmerex.interfaces.anm.bizextra.PonMacAddressBean;
import com.welmerex.interfaces.anm.bizextra.PortMacLearningBean;
import com.welmerex.interfaces.anm.onu.OnuMacAddressBean;
import com.welmerex.interfaces.anm.onu.OnuVoiceCfgBean;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.cm.FtpBean;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.FtpInfoIce;
import unmapi.globalservice.ConfigExportInfoIce;
import unmapi.globalservice.NeOnuVoiceVlanIce;
import unmapi.globalservice.NgnUpdateIce;
import unmapi.globalservice.NgnUplinkuserUniqueIce;
import unmapi.globalservice.VendorAndMacAndNameInfoIce;
import unmapi.globalservice.VoiceVlanCountNeIce;
import unmapi.servicecfg.AN5220MacAddrTableIce;
import unmapi.servicecfg.ChargeQueryParam;
import unmapi.servicecfg.ChargeResult;
import unmapi.servicecfg.ClientMsgRspDataIce;
import unmapi.servicecfg.GetOnuMacListIce;
import unmapi.servicecfg.HardCodingCmdIce;
import unmapi.servicecfg.LineCardMACLearningTableIce;
import unmapi.servicecfg.LineCardMacAddrPvcInfoIce;
import unmapi.servicecfg.LineCardMacAddrReadIce;
import unmapi.servicecfg.MCUMACLearningTableIce;
import unmapi.servicecfg.MCUMACLearningTableReadIce;
import unmapi.servicecfg.MacAddressRetIce;
import unmapi.servicecfg.MacAddressTableIce;
import unmapi.servicecfg.MsgDataIce;
import unmapi.servicecfg.MsgResultIce;
import unmapi.servicecfg.NeChargeCollectResult;
import unmapi.servicecfg.ONTVoiceCfgIce;
import unmapi.servicecfg.OltMacAddressRetIce;
import unmapi.servicecfg.OnuMacAddressRetIce;
import unmapi.servicecfg.PonMacAddressRetIce;
import unmapi.servicecfg.PortMACLearningPvcInfoIce;
import unmapi.servicecfg.PortMACLearningTableIce;

class SpecialBusinessHelperTest {

    /**
     * Returned by every answer lambda in this class as the call's error code.
     */
    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");
    /**
     * Six-byte MAC used in every table row; the assertions expect the helper to format it as
     * colon-separated upper-case hex, 00:1A:2B:3C:4D:5E.
     */
    private static final byte[] MAC = {0x00, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E};
    /**
     * Resolved once per test instance, and JUnit 5 creates a new instance for each test method by
     * default.
     */
    private final ISpecialBusinessHelper helper = Lookup.getDefault().lookup(ISpecialBusinessHelper.class);
    /**
     * Client info for login 7002, passed unchanged to every helper call.
     */
    private final ClientInfoBean client = ClientInfoFactory.create(7002);

    @BeforeEach
    void reset() {
        ServerStandIn.reset();
    }

    /** The NE's MAC tables, built from the command code and the slot, PON or ONU asked for. */
    private static Object macTable(int cmdCode, Object asked) {
        // IP field of the PON and ONU rows, given as ASCII decimal text; the ONU test expects the
        // helper to turn it into the dotted form 10.0.0.1.
        byte[] ip = "167772161".getBytes(StandardCharsets.US_ASCII);
        // Picks the table type by the command code the helper sent, so one answer serves all six
        // MAC calls of the first test; asked is the request the helper serialized into the
        // command, or null when it sent no bytes.
        switch (cmdCode) {
            case 7:
                // The OLT row echoes the asked value as its slot, which is why asking for slot 6
                // gives slot 6 back; the cast fails if the helper serialized anything but an
                // Integer.
                return new OltMacAddressRetIce[]{new OltMacAddressRetIce(MAC, (Integer) asked, 2, 100)};
            case 679:
                // One PON, 3, holding one MAC row; the row's 300 is the value the test reads back
                // as the SVLAN id.
                return new PonMacAddressRetIce[]{new PonMacAddressRetIce(3, new MacAddressRetIce[]{
                    new MacAddressRetIce(MAC, 9, 100, 200, 300, ip, -40)})};
            case 680:
                GetOnuMacListIce onu = (GetOnuMacListIce) asked;
                // Copies the asked ONU number into both the table and its MAC row; since the test
                // sets grant number 17 and expects ONU 17, the helper must send the grant number
                // as iOnuNo.
                return new OnuMacAddressRetIce[]{new OnuMacAddressRetIce(onu.iOnuNo, 1, new MacAddressRetIce[]{
                    new MacAddressRetIce(MAC, onu.iOnuNo, 100, 0, 0, ip, -40)})};
            case 0x374:
                // Both MCU rows take the slot from the first read request; the second row has an
                // empty MAC list, and the test expects it still to become a bean, with no MAC and
                // VLAN -1.
                int slot = ((MCUMACLearningTableReadIce[]) asked)[0].iSlotNo;
                return new MCUMACLearningTableIce[]{
                    new MCUMACLearningTableIce(slot, 1, 1, new MacAddressTableIce[]{new MacAddressTableIce(MAC, 100)}),
                    new MCUMACLearningTableIce(slot, 2, 0, new MacAddressTableIce[0])};
            case 0x33B:
                // One row for the asked slot with one PVC entry holding a single MAC on VLAN 101;
                // the row's second value is what getPonNo returns, as the next test shows.
                return new PortMACLearningTableIce[]{new PortMACLearningTableIce(
                        ((MCUMACLearningTableReadIce[]) asked)[0].iSlotNo, 4, new PortMACLearningPvcInfoIce[]{
                            new PortMACLearningPvcInfoIce(2, 1, new MacAddressTableIce[]{new MacAddressTableIce(MAC, 101)})})};
            default:
                // Every other command code is treated as the line-card read; the slot comes from
                // the first LineCardMacAddrReadIce, and the MAC entry's last value, 2, is read
                // back as the MAC type.
                return new LineCardMACLearningTableIce[]{new LineCardMACLearningTableIce(1, 1,
                        ((LineCardMacAddrReadIce[]) asked)[0].iSlotNo, 5, new LineCardMacAddrPvcInfoIce[]{
                            new LineCardMacAddrPvcInfoIce(3, 1, new AN5220MacAddrTableIce[]{
                                new AN5220MacAddrTableIce(MAC, 102, 2)})})};
        }
    }

    /**
     * One ServiceCfgMsg answer serves six helper calls in a row that share one BusinessBean on NE
     * 15 and one ConfigErrorMessage, so the error code is checked only after the last call.
     */
    @Test
    void macAddressAndMacLearningTables() throws Exception {
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> {
            HardCodingCmdIce cmd = (HardCodingCmdIce) call.arg(1);
            Holder<Object> asked = new Holder<Object>();
            // An empty request byte array leaves asked.value null, which only the OLT branch never
            // casts.
            if (cmd.strIceBytes.length > 0) {
                new SerializeTool().load(cmd.strIceBytes, asked);
            }
            Map<Integer, MsgResultIce> results = new HashMap<Integer, MsgResultIce>();
            // The result is keyed by the NE id the command carries, 15 here, and its payload is
            // the serialized table macTable chose.
            results.put(cmd.iNEID, new MsgResultIce(1, null,
                    new MsgDataIce(SerializeTool.toBytes(macTable((int) cmd.iCmdCode, asked.value)))));
            // The response goes out through parameter position 3, the position every answer in
            // these tests uses for its result.
            call.out(3, new ClientMsgRspDataIce(results));
            return OK;
        });
        BusinessBean business = new BusinessBean();
        business.setNeID(15);
        ConfigErrorMessage message = new ConfigErrorMessage();

        List<OltMacAddressBean> olt = new ArrayList<OltMacAddressBean>();
        helper.getOldOltMacAddTable(client, business, olt, message, 6);
        assertEquals("00:1A:2B:3C:4D:5E", olt.get(0).getMacAddress());
        assertEquals(6, olt.get(0).getSlotNo());

        List<PonMacAddressBean> pon = new ArrayList<PonMacAddressBean>();
        helper.getPonMacAddTable(client, business, pon, message, 0);
        assertEquals(3, pon.get(0).getPonNo());
        assertEquals(300, pon.get(0).getSvlanId());

        OntBean ont = new OntBean();
        ont.setSlotNo(1);
        ont.setPonId(2);
        ont.setGrantNo(17);
        List<OnuMacAddressBean> onu = new ArrayList<OnuMacAddressBean>();
        // The OntBean's slot, PON and grant number select the ONU; only the grant number comes
        // back, as the ONU number.
        helper.getOnuMacAddTable(client, business, onu, ont, message);
        assertEquals(17, onu.get(0).getOnuNo());
        assertEquals("10.0.0.1", onu.get(0).getIP());

        List<McuMacLearningBean> mcu = new ArrayList<McuMacLearningBean>();
        helper.getMcuMacLearningTable(client, business, mcu, message, 8);
        // Both MCU rows become beans, the one without MACs included.
        assertEquals(2, mcu.size());
        assertEquals(8, mcu.get(1).getSlotNo());
        assertNull(mcu.get(1).getMacAddress());
        assertEquals(-1, mcu.get(1).getVlanId());

        List<PortMacLearningBean> port = new ArrayList<PortMacLearningBean>();
        helper.getPortMacLearningTable(client, business, port, message, 9);
        assertEquals(9, port.get(0).getSlotNo());
        assertEquals(101, port.get(0).getVlanId());

        List<LineCardMacLearningBean> lineCard = new ArrayList<LineCardMacLearningBean>();
        helper.getLineCardMacLearningTable(client, business, lineCard, message, 10);
        assertEquals(10, lineCard.get(0).getSlotNo());
        assertEquals(2, lineCard.get(0).getMacType());
        // Every MsgResultIce from the answer was built with 1 as its first value, and 1 is the
        // code the message holds after the last call.
        assertEquals(1, message.getErrorCode());
    }

    /**
     * A port whose PVC list is null must still yield one bean with its PON number and no MAC, and
     * must not stop the two MACs of the next port from following: three rows in all.
     */
    @Test
    void portWithoutPvcListKeepsTheRowsAfterIt() throws Exception {
        PortMACLearningTableIce[] table = {new PortMACLearningTableIce(9, 1, null),
            new PortMACLearningTableIce(9, 2, new PortMACLearningPvcInfoIce[]{new PortMACLearningPvcInfoIce(3, 2,
                new MacAddressTableIce[]{new MacAddressTableIce(MAC, 101), new MacAddressTableIce(MAC, 102)})})};
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> {
            Map<Integer, MsgResultIce> results = new HashMap<Integer, MsgResultIce>();
            // Keyed by 15, the NE id set on the BusinessBean below.
            results.put(15, new MsgResultIce(1, null, new MsgDataIce(SerializeTool.toBytes((Object) table))));
            call.out(3, new ClientMsgRspDataIce(results));
            return OK;
        });
        BusinessBean business = new BusinessBean();
        business.setNeID(15);
        List<PortMacLearningBean> port = new ArrayList<PortMacLearningBean>();
        helper.getPortMacLearningTable(client, business, port, new ConfigErrorMessage(), 9);
        // Row 0 comes from the PVC-less port on PON 1; rows 1 and 2 are the two MACs on PON 2, and
        // row 2 keeps the second MAC's VLAN 102.
        assertEquals(3, port.size());
        assertNull(port.get(0).getMacAddress());
        assertEquals(1, port.get(0).getPonNo());
        assertEquals(2, port.get(2).getPonNo());
        assertEquals(102, port.get(2).getVlanId());
    }

    /**
     * With 0 as its third argument getOnuInfo reads the per-NE ONT voice query into the map; with
     * 2 it reads the per-port query into the user list and leaves the map empty, even though the
     * first call had filled it.
     */
    @Test
    void onuInfoAndNeTypeByIp() throws Exception {
        ServerStandIn.answer("unmservicecfg", "ServiceCfgGetONTVoiceCfgByNEID", call -> {
            Map<Integer, ONTVoiceCfgIce> onts = new HashMap<Integer, ONTVoiceCfgIce>();
            onts.put(1, new ONTVoiceCfgIce(1, 2, 3, 0, 0, 0x0A000000 + (Integer) call.arg(0),
                    ("h248.ne" + call.arg(0)).getBytes(StandardCharsets.US_ASCII)));
            call.out(3, onts);
            return OK;
        });
        ServerStandIn.answer("unmservicecfg", "ServiceCfgGetONTVoiceCfgOfPortByNEID", call -> {
            // The user index is the NE id times 100, so NE 12 gives 1200; the fourth value, 4, is
            // read back as the ONU port.
            call.out(3, new ONTVoiceCfgIce[]{new ONTVoiceCfgIce(1, 2, 3, 4, (Integer) call.arg(0) * 100L, 0, null)});
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "GetNeTypeByIP", call -> {
            call.out(3, Integer.valueOf(((String) call.arg(0)).split("\\.")[3]));
            return OK;
        });
        Map<Integer, OnuVoiceCfgBean> map = new HashMap<Integer, OnuVoiceCfgBean>();
        List<OnuVoiceCfgBean> users = new ArrayList<OnuVoiceCfgBean>();
        helper.getOnuInfo(client, 12, 0, map, users);
        assertEquals("10.0.0.12", map.get(1).getStaticIp());
        assertEquals("h248.ne12", map.get(1).getDomainName());
        helper.getOnuInfo(client, 12, 2, map, users);
        assertTrue(map.isEmpty());
        assertEquals(1200L, users.get(0).getUserIndex());
        assertEquals(4, users.get(0).getOnuPort());

        assertEquals(113, helper.getNeTypeByIp("192.0.2.113", "admin"));
    }

    /**
     * Write and read share one array slot, so the read returns exactly the struct the helper
     * wrote; the test checks that the HGU list and the factory list survive the helper's
     * conversion in both directions.
     */
    @Test
    void hguInterconnectionWrittenThenRead() {
        VendorAndMacAndNameInfoIce[] stored = new VendorAndMacAndNameInfoIce[1];
        ServerStandIn.answer("unmglobalservice", "WriteVendorAndMacNameInfo", call -> {
            stored[0] = (VendorAndMacAndNameInfoIce) call.arg(0);
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "GetVendorAndMacNameInfo", call -> {
            call.out(3, stored[0]);
            return OK;
        });
        HguMacBean range = new HguMacBean();
        range.setStartMac("00:11:22:00:00:00");
        range.setEndMac("00:11:22:FF:FF:FF");
        HguInterconnectBean hgu = new HguInterconnectBean();
        hgu.setFactoryName("Vendor A");
        hgu.setEmsType(2);
        hgu.setHguMacBeans(Arrays.asList(range));
        HguInterconnectBean factory = new HguInterconnectBean();
        factory.setFactoryTypeId(7);
        factory.setFactoryEnName("Factory B");
        // The returned ErrorCode must have type 0 once the write answer returns OK.
        assertEquals(0, helper.setHguInterconnect(client, Arrays.asList(hgu), Arrays.asList(factory)).getType());

        List<HguInterconnectBean> hgus = new ArrayList<HguInterconnectBean>();
        List<HguInterconnectBean> factories = new ArrayList<HguInterconnectBean>();
        helper.getHguInterconnect(client, hgus, factories);
        assertEquals("Vendor A", hgus.get(0).getFactoryName());
        assertEquals("00:11:22:FF:FF:FF", hgus.get(0).getHguMacBeans().get(0).getEndMac());
        assertEquals(7, factories.get(0).getFactoryTypeId());
        assertEquals("Factory B", factories.get(0).getFactoryEnName());
    }

    /**
     * Three separate queries, each answered only from what the helper sent.
     */
    @Test
    void dischargeTestVoiceVlanCountAndPhoneUserNames() {
        ServerStandIn.answer("unmservicecfg", "GetChargePerformanceCollect", call -> {
            ChargeQueryParam asked = ((ChargeQueryParam[]) call.arg(0))[0];
            // Echoes the NE and task id; the first charge value is the task id plus 0.5, so task
            // 20 gives 20.5, which the helper reports as total BC.
            call.out(3, new NeChargeCollectResult[]{new NeChargeCollectResult(asked.iNEID, asked.iTaskID,
                    new ChargeResult[]{new ChargeResult(asked.iTaskID + 0.5, 48.0, "2026-12-12 09:00")})});
            return OK;
        });
        // The NE allows two ONUs per voice VLAN; VLAN 300 already has two.
        ServerStandIn.answer("unmglobalservice", "OnuVoiceVlanCountCheck", call -> {
            NeOnuVoiceVlanIce asked = (NeOnuVoiceVlanIce) call.arg(1);
            int used = asked.vecOnuVoiceVlan[0].iCvlanID == 300 ? 2 : 1;
            // Capacity is 2 for every VLAN, and used is 2 only for VLAN 300.
            call.out(3, new VoiceVlanCountNeIce[]{new VoiceVlanCountNeIce(asked.iNeID, 2, used)});
            return OK;
        });
        // A phone number already held by user 9 of NE 4 is not unique.
        ServerStandIn.answer("unmglobalservice", "NgnSipPhoneUnique", call -> {
            NgnUplinkuserUniqueIce[] asked = (NgnUplinkuserUniqueIce[]) call.arg(1);
            for (NgnUplinkuserUniqueIce user : asked) {
                // Marks the asked entries in place and sends the same array back, so each entry
                // keeps everything else the helper put in it.
                user.bUnique = !"5550100".equals(user.strPhone);
                user.vecRepeatedItem = user.bUnique ? new NgnUpdateIce[0] : new NgnUpdateIce[]{new NgnUpdateIce(4, 9)};
            }
            call.out(3, asked);
            return OK;
        });
        List<HcuDischargeTestData> data = new ArrayList<HcuDischargeTestData>();
        helper.getHcuDischargeTestData(client, 3, 20, data);
        assertEquals(20.5f, data.get(0).getTotalBC());
        assertEquals("2026-12-12 09:00", data.get(0).getCollectionTime());

        Map<Integer, Boolean> full = new HashMap<Integer, Boolean>();
        // The map gains an entry only for a full VLAN: 300 has 2 of 2 in use, 301 only 1 of 2, so
        // the map ends as {300=true}.
        helper.checkOnuVoiceVlanCount(client, 300, 17, 3, full);
        helper.checkOnuVoiceVlanCount(client, 301, 17, 3, full);
        assertEquals(Map.of(300, true), full);

        NGnUpLinkUniqueBean taken = new NGnUpLinkUniqueBean();
        taken.setiUserIndex(1);
        taken.setStrPhone("5550100");
        NGnUpLinkUniqueBean free = new NGnUpLinkUniqueBean();
        free.setiUserIndex(2);
        free.setStrPhone("5550199");
        // The uniqueness flag and repeated users from the answer are copied back onto the beans
        // passed in; user 9 of NE 4 is the repeated holder of the taken number.
        helper.checkPhoneUsername(client, 3, Arrays.asList(taken, free));
        assertEquals(false, taken.isbUnique());
        assertEquals(9, taken.getRepeatedInfos().get(0).getUserIndex());
        assertEquals(true, free.isbUnique());
    }

    /**
     * Both downloads append to one list, so the FTP file sits at index 0 and the device file at
     * index 1.
     */
    @Test
    void filesFromTheDeviceAndFromFtp() throws Exception {
        ServerStandIn.answer("unmglobalservice", "RpcGetFileFromFTP", call -> {
            // Returns the FTP directory, a slash and the file name as the file's bytes, so /backup
            // and ne3.cfg give /backup/ne3.cfg.
            call.out(3, (((FtpInfoIce) call.arg(1)).strFTPDirPath + "/" + call.arg(2)).getBytes(StandardCharsets.UTF_8));
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "RpcGetConfigFileFromNE", call -> {
            ConfigExportInfoIce export = (ConfigExportInfoIce) call.arg(2);
            // Builds the file text from the NE id, file name and VRF field of the export request,
            // so the assertion shows which DownloadFileInfoBean values reach that request.
            call.out(3, ("NE " + export.iNeId + " " + export.strExportFileName + " vrf " + export.strVrfName)
                    .getBytes(StandardCharsets.UTF_8));
            return OK;
        });
        FtpBean ftp = new FtpBean();
        ftp.setPath("/backup");
        List<byte[]> files = new ArrayList<byte[]>();
        helper.getFileFromFtp(client, ftp, "ne3.cfg", files);
        DownloadFileInfoBean download = new DownloadFileInfoBean();
        download.setNeId(3);
        download.setFileName("startup.cfg");
        download.setVrfName("mgmt");
        helper.getFileFromDevice(client, ftp, download, files);
        assertEquals("/backup/ne3.cfg", new String(files.get(0), StandardCharsets.UTF_8));
        assertEquals("NE 3 startup.cfg vrf null", new String(files.get(1), StandardCharsets.UTF_8));
    }
}
