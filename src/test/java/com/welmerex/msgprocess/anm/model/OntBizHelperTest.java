/*
 * Checks the ONT helper against ServerStandIn answers in four groups. The first is ONU comparison,
 * unauthorized listing and manual add. The second is four pull-call queries whose results reach
 * proxy callbacks, and the third is lookups of management IP, online times and PON overrun. The
 * last is a LAN port status read through a protocol page. Each answer rebuilds its reply from what
 * the helper sent, so every expected value traces back to an input given here; answers are cleared
 * before each test.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.onu.AbnormalOnuQueryCondition;
import com.welmerex.interfaces.anm.onu.AddedOnuAuthInfoBean;
import com.welmerex.interfaces.anm.onu.IOntBizHelper;
import com.welmerex.interfaces.anm.onu.IOntResultCallBack;
import com.welmerex.interfaces.anm.onu.IOnuBatchQueryResultCallBack;
import com.welmerex.interfaces.anm.onu.IQueryAbnormalOnuCallBack;
import com.welmerex.interfaces.anm.onu.ISynOntNameResultCallBack;
import com.welmerex.interfaces.anm.onu.OnuAttriCondition;
import com.welmerex.interfaces.anm.onu.OnuAuthorizeDetailBean;
import com.welmerex.interfaces.anm.onu.OnuBatchQueryResultBean;
import com.welmerex.interfaces.anm.onu.OnuBussinessCondition;
import com.welmerex.interfaces.anm.onu.OnuNameResult;
import com.welmerex.interfaces.anm.onu.OnuQuaryCondition;
import com.welmerex.interfaces.anm.onu.OnuUserCondition;
import com.welmerex.interfaces.anm.onu.PonOnuNumOverrunBean;
import com.welmerex.interfaces.anm.onu.SynOnuName;
import com.welmerex.interfaces.anm.onu.SynOnuNameTaskInfo;
import com.welmerex.interfaces.anm.onu.SynOnuNameType;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.NodeType;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.cm.AbnormalOnuInfoBean;
import com.welmerex.interfaces.bean.cm.ont.OntBean;

import com.welmerex.interfaces.bean.biz.PBProtocolType;
import com.welmerex.interfaces.bean.biz.PageDataBean;
import com.welmerex.msgprocess.adapters.BusinessAdapter;
import com.welmerex.msgprocess.anm.Pb;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import Ice.Holder;
import unmapi.ErrorCodeIce;
import unmapi.globalservice.AddOnuAuthInfoIce;
import unmapi.globalservice.OfflineOnuInfoIce;
import unmapi.globalservice.OfflineOnuQuery;
import unmapi.globalservice.OnuNameResultIce;
import unmapi.globalservice.OnuNumOverrunInfoIce;
import unmapi.globalservice.OnuOnLineInfoIce;
import unmapi.globalservice.SynOnuNameTaskInfoIce;
import unmapi.integratecfg.ONTIce;
import unmapi.onuquery.ONTQueryResultIce;
import unmapi.onuquery.OnuBatchQueryResultIce;
import unmapi.onuquery.OnuBusinessInfoIce;
import unmapi.onuquery.RPC_ONU_QUERY_CONDITION;
import unmapi.servicecfg.ClientMsgRspDataIce;
import unmapi.servicecfg.ConfigCmdInforIce;
import unmapi.servicecfg.HardCodingCmdIce;
import unmapi.servicecfg.HardCodingMsgID;
import unmapi.servicecfg.MsgDataIce;
import unmapi.servicecfg.MsgErrorIce;
import unmapi.servicecfg.MsgResultIce;
import unmapi.servicecfg.OnuAuthorizeDetailIce;
import unmapi.servicecfg.OnuContrastDetailIce;
import unmapi.servicecfg.OnuContrastType;
import unmapi.servicecfg.OnuInfoIce;
import unmapi.servicecfg.OnuUnauthorizeDetailIce;
import unmapi.servicecfg.PBProtoIce;
import unmapi.servicecfg.ProtoQueryCondIce;
import unmapi.servicecfg.ProtocolFormatNode;

class OntBizHelperTest {

    /**
     * Resolved from the default Lookup and shared by all tests.
     */
    private final IOntBizHelper helper = Lookup.getDefault().lookup(IOntBizHelper.class);

    @BeforeEach
    void reset() {
        ServerStandIn.reset();
    }

    /** The first value a command's bytes carry. */
    private static Object sent(byte[] bytes) {
        // Fills an Ice holder from the serialized bytes and returns only the first value; any
        // later values in the bytes are ignored.
        Holder<Object> value = new Holder<Object>();
        new SerializeTool().load(bytes, value);
        return value.value;
    }

    /** A device's successful reply carrying the values. */
    private static ClientMsgRspDataIce reply(int neId, Object... values) {
        Map<Integer, MsgResultIce> results = new HashMap<Integer, MsgResultIce>();
        // Result code 1 with an empty error marks success; the values are serialized into the
        // message data.
        results.put(neId, new MsgResultIce(1, new MsgErrorIce(), new MsgDataIce(SerializeTool.toBytes(values))));
        return new ClientMsgRspDataIce(results);
    }

    /**
     * Slot and PON are narrowed to short to fit the Ice fields, so values above 32767 would wrap.
     */
    private static OnuAuthorizeDetailIce onu(int id, String phyId, int slot, int pon) {
        OnuAuthorizeDetailIce ice = new OnuAuthorizeDetailIce();
        ice.iOnuId = id;
        ice.strPhyId = phyId;
        ice.iSlotNo = (short) slot;
        ice.iPonNo = (short) pon;
        return ice;
    }

    @Test
    void theOntListTheUngrantedOntsOfAPonAndAManualAdd() throws Exception {
        // The device compares its ONUs of the asked NE with the manager's and finds an
        // unauthorized ONU on each asked PON.
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> {
            HardCodingCmdIce cmd = (HardCodingCmdIce) call.arg(1);
            // The comparison command carries the NE id; any other ServiceCfgMsg command is taken
            // as the unauthorized-ONU query.
            if (cmd.iHardCodingMsgID == HardCodingMsgID.ANM_SYSTEM_DEVICE_ONU_CONSTRAST_CMD.ordinal()) {
                int ne = (Integer) sent(cmd.strIceBytes);
                // Sends one device-only ONU with id NE * 10 (60 for NE 6) and an empty second
                // array, which leaves the manager list empty.
                call.out(3, reply(ne, new OnuContrastDetailIce[] {new OnuContrastDetailIce(onu(ne * 10, "DEV", 1, 1),
                        OnuContrastType.CONTRAST_DEVICE_ONLY)}, new OnuContrastDetailIce[0]));
            } else {
                List<OnuUnauthorizeDetailIce> found = new ArrayList<OnuUnauthorizeDetailIce>();
                // Each asked PON yields one unauthorized ONU whose physical id is SN-slot-pon, so
                // slot 3, PON 5 gives SN-3-5.
                for (OnuInfoIce pon : (OnuInfoIce[]) sent(cmd.strIceBytes)) {
                    found.add(new OnuUnauthorizeDetailIce(onu(0, "SN-" + pon.iSlotNo + "-" + pon.iPonNo, pon.iSlotNo, pon.iPonNo),
                            "VEND", "EQ1", "V1", "H1", "2026-12-12 08:00:00"));
                }
                // The reply is keyed by the command's NE id.
                call.out(3, reply(cmd.iNEID, (Object) found.toArray(new OnuUnauthorizeDetailIce[0])));
            }
            return new ErrorCodeIce(0, 0, "", "");
        });
        Map<Integer, OnuAuthorizeDetailIce[]> added = new HashMap<Integer, OnuAuthorizeDetailIce[]>();
        ServerStandIn.answer("unmglobalservice", "ManualAuthorizeOnu", call -> {
            @SuppressWarnings("unchecked")
            Map<Integer, OnuAuthorizeDetailIce[]> asked = (Map<Integer, OnuAuthorizeDetailIce[]>) call.arg(1);
            // Keeps the map the helper sent, keyed by NE id, for the last check.
            added.putAll(asked);
            // Replies with a success for the first NE asked and no data.
            call.out(3, reply(asked.keySet().iterator().next()));
            return new ErrorCodeIce(0, 0, "", "");
        });

        List<OnuAuthorizeDetailBean> device = new ArrayList<OnuAuthorizeDetailBean>();
        List<OnuAuthorizeDetailBean> manager = new ArrayList<OnuAuthorizeDetailBean>();
        helper.getOntList(ClientInfoFactory.create(0), 6, device, manager, new ConfigErrorMessage());
        List<OnuAuthorizeDetailBean> ungranted = new ArrayList<OnuAuthorizeDetailBean>();
        // Each Integer pair is slot then PON, so {3, 5} becomes slot 3, PON 5 in the query.
        helper.getUnGrantOntList(ClientInfoFactory.create(0), List.<Integer[]>of(new Integer[] {3, 5}), 6, ungranted,
                new ConfigErrorMessage());
        // The ONUs just found are passed back in, so the manual add sends SN-3-5 for NE 6.
        helper.manualAddOnt(ClientInfoFactory.create(0), 6, ungranted, true, new ConfigErrorMessage());

        // The contrast result is expected as a short ordinal.
        assertEquals(List.of(60, "DEV", (short) OnuContrastType.CONTRAST_DEVICE_ONLY.ordinal(), 0),
                List.of(device.get(0).getOnuId(), device.get(0).getPhyId(), device.get(0).getContrastResult(), manager.size()));
        assertEquals(List.of("SN-3-5", "VEND", 3, 5), List.of(ungranted.get(0).getPhyId(), ungranted.get(0).getVendorID(),
                ungranted.get(0).getSlotNo(), ungranted.get(0).getPonNo()));
        // The added ONU keeps its PON as a short, hence the (short) 5.
        assertEquals(List.of("SN-3-5", (short) 5), List.of(added.get(6)[0].strPhyId, added.get(6)[0].iPonNo));
    }

    /** A client callback of the interface that keeps the data it receives and the end codes. */
    private static <T> T keeping(Class<T> type, List<Object> data, List<ErrorCode> ends) {
        // Any interface method other than the two handled does nothing and returns null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getName().equals("onReceiveDatas")) {
                // A list argument is added element by element and a single bean as one element, so
                // data keeps one flat order across all callbacks.
                data.addAll(args[0] instanceof List ? (List<?>) args[0] : List.of(args[0]));
            } else if (method.getName().equals("onPullCallEnd")) {
                ends.add((ErrorCode) args[0]);
            }
            return null;
        }));
    }

    @Test
    void batchDynamicAbnormalAndNameSyncQueriesComeThroughTheirPullCalls() throws Exception {
        // Each query's server reports records made from what was asked.
        ServerStandIn.answer("unmglobalservice", "BatchQueryOnu", call -> {
            ONTIce ont = new ONTIce();
            // The physical serial echoes the first condition entry, the SN-A passed below.
            ont.strPhySN = ((unmapi.onuquery.OnuBatchQueryCondIce) call.arg(1)).vectContent[0];
            // Three business rows: the first and third carry CVLAN 10 and 30 with SVLAN 100, and
            // the middle row is all zero.
            call.report(0, (Object) new OnuBatchQueryResultIce[] {new OnuBatchQueryResultIce(ont, 1, "10.0.0.6", "", new OnuBusinessInfoIce[] {
                new OnuBusinessInfoIce(1, "LAN1", 10, 0, 100, 0, 0), new OnuBusinessInfoIce(1, "LAN1", 0, 0, 0, 0, 0),
                new OnuBusinessInfoIce(1, "LAN1", 30, 0, 100, 0, 0)})});
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmglobalservice", "QueryOnu", call -> {
            ONTQueryResultIce ont = new ONTQueryResultIce();
            // The ONT name echoes the name in the attribute condition.
            ont.m_strONTName = ((RPC_ONU_QUERY_CONDITION) call.arg(1)).stOnuAttriCondition.strOnuName;
            ont.m_strSoftware = "RP2500";
            call.report(0, Map.of(7, new ONTQueryResultIce[] {ont}));
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmglobalservice", "GetOffLineOnuInfo", call -> {
            OfflineOnuInfoIce onu = new OfflineOnuInfoIce();
            // The first NE id sent becomes the record's NE id, and the query's time becomes its
            // offline time, so both expected values come from the helper's request.
            onu.iNeId = ((int[]) call.arg(1))[0];
            onu.iOfflineTime = ((OfflineOnuQuery) call.arg(2)).iTime;
            onu.strLastOffLineTime = "2026-12-11 23:00:00";
            onu.strLastOnLineTime = "";
            onu.strOnuFirstTime = "";
            call.report(0, (Object) new OfflineOnuInfoIce[] {onu});
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmglobalservice", "SynOnuNamePullCall", call -> {
            // The success count is the number of names sent, which is 2 below.
            call.report(0, new OnuNameResultIce(((SynOnuNameTaskInfoIce) call.arg(1)).vecObject.length, 0));
            return new ErrorCodeIce(0, 0, "", "");
        });
        List<Object> data = new ArrayList<Object>();
        List<ErrorCode> ends = new ArrayList<ErrorCode>();

        // Each query gets its own proxy but all share data and ends, so results must arrive in
        // call order: batch, dynamic, abnormal, name sync.
        helper.batchQueryOnu(ClientInfoFactory.create(0), "SN-A", 0, keeping(IOnuBatchQueryResultCallBack.class, data, ends));
        OnuQuaryCondition dynamic = new OnuQuaryCondition();
        dynamic.setOnuAttriCondition(new OnuAttriCondition());
        dynamic.getOnuAttriCondition().setOnuName("flat-12");
        dynamic.setOnuBussinessCondition(new OnuBussinessCondition());
        dynamic.setUserCondition(new OnuUserCondition());
        helper.quaryOntInfo(ClientInfoFactory.create(0), dynamic, keeping(IOntResultCallBack.class, data, ends));
        AbnormalOnuQueryCondition abnormal = new AbnormalOnuQueryCondition();
        // Sent as the offline time and echoed back as 3600.
        abnormal.setLastOfflineDuration(3600);
        abnormal.setListExtendOnu(false);
        abnormal.setSelectAll(true);
        helper.queryAbnormalOnu(ClientInfoFactory.create(0), abnormal, keeping(IQueryAbnormalOnuCallBack.class, data, ends));
        SynOnuNameTaskInfo task = new SynOnuNameTaskInfo();
        task.seteType(SynOnuNameType.SYN_ONUNAME_DB);
        task.setVecObject(new SynOnuName[] {new SynOnuName(), new SynOnuName()});
        task.getVecObject()[0].seteObjectType(NodeType.ONT);
        helper.synONTNames(ClientInfoFactory.create(0), task, keeping(ISynOntNameResultCallBack.class, data, ends));

        OnuBatchQueryResultBean batch = (OnuBatchQueryResultBean) data.get(0);
        // Zero VLAN entries become empty slots between ';' separators: CVLANs 10, 0, 30 give
        // '10;;30', and SVLANs 100, 0, 100 give '100;;100'.
        assertEquals(List.of("SN-A", "10;;30", "100;;100", "10.0.0.6"), List.of(batch.getOntBean().getPhySN(),
                batch.getOnuBusinessInfoBean().getDataCvlan(), batch.getOnuBusinessInfoBean().getDataSvlan(), batch.getOltIp()));
        assertEquals(List.of("flat-12", "RP2500"), List.of(((OntBean) data.get(1)).getName(), ((OntBean) data.get(1)).getSoftwareVersion()));
        AbnormalOnuInfoBean offline = (AbnormalOnuInfoBean) data.get(2);
        // OLT id 0 is the first NE id the helper sent with selectAll on.
        assertEquals(List.of(0L, 3600L), List.of(offline.getOltId(), offline.getlLastOfflineTimeDuration()));
        assertEquals(2, ((OnuNameResult) data.get(3)).getiSucceedCount());
        // One end per query, four in all.
        assertEquals(4, ends.size());
    }

    @Test
    void vlanIpOnlineInfoAndOverrunOfTheAskedOnus() {
        ServerStandIn.answer("unmglobalservice", "GetOnuManageIP", call -> {
            Map<Integer, String> ips = new HashMap<Integer, String>();
            // Argument 0 holds the ONT ids, and each maps to 192.168.1.<id>, so 21 gives
            // 192.168.1.21.
            for (int onu : (int[]) call.arg(0)) {
                ips.put(onu, "192.168.1." + onu);
            }
            call.out(3, ips);
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmglobalservice", "GetOnuOnOffLineTime", call -> {
            // The two times embed arguments 1 and 2, so the expected strings show that NE id 6
            // went first and ONT id 8 second.
            call.out(3, new OnuOnLineInfoIce("2026-12-0" + call.arg(1) + " 20:00:00", "2026-12-0" + call.arg(2) + " 07:00:00"));
            return new ErrorCodeIce(0, 0, "", "");
        });
        // A PON takes 128 ONUs: the server adds the asked ONUs to the 127 it has.
        ServerStandIn.answer("unmglobalservice", "CheckOnuNumOverrunInfo", call -> {
            AddOnuAuthInfoIce[] asked = (AddOnuAuthInfoIce[]) call.arg(1);
            // Overrun when 127 plus the asked count exceeds 128: two asked gives 129, so the
            // result is true with an add count of 2.
            call.out(3, new OnuNumOverrunInfoIce[] {new OnuNumOverrunInfoIce(asked[0].iNeID, asked[0].iSlotNo,
                    asked[0].iPonNo, 127 + asked.length > 128, 128, asked.length, 127)});
            return new ErrorCodeIce(0, 0, "", "");
        });
        Map<Integer, String> ips = new HashMap<Integer, String>();
        helper.getOntVlanIP(ClientInfoFactory.create(0), new int[] {21}, ips);
        OntBean ont = new OntBean();
        ont.setNeId(6);
        ont.setId(8);
        String[] online = new String[2];
        helper.getOnuOnlineInfo(ont, online);
        AddedOnuAuthInfoBean auth = new AddedOnuAuthInfoBean();
        auth.setNeId(6);
        auth.setSlotNo(3);
        auth.setPonNo(5);
        List<PonOnuNumOverrunBean> overrun = new ArrayList<PonOnuNumOverrunBean>();
        // The same bean passed twice counts as two ONUs on one PON, which is what pushes it over.
        helper.getOnuNumOverrunInfo(List.of(auth, auth), overrun);

        assertEquals(Map.of(21, "192.168.1.21"), ips);
        assertEquals(List.of("2026-12-06 20:00:00", "2026-12-08 07:00:00"), List.of(online));
        assertEquals(List.of(6, 5, true, 2), List.of(overrun.get(0).getNeId(), overrun.get(0).getPonNo(),
                overrun.get(0).isIsOverrun(), overrun.get(0).getAddNum()));
    }

    @Test
    void theLanPortStatusOfTheOntIsReadFromItsDevicePage() {
        // The LAN page: table 1 addresses the ONT by slot, PON and number, table 2 gives its ports' status.
        ProtocolFormatNode.ProtoFormat lan = Pb.format("LAN", Pb.node(5, Pb.fields(1, Pb.field("HeadReservedByte", 0, 4, 0)),
                Pb.loop("onu", 1, Pb.fields(1, Pb.field("slot", 0, 2, 1), Pb.field("pon", 1, 2, 1), Pb.field("onu", 2, 2, 1))),
                Pb.loop("lan", 2, Pb.fields(1, Pb.field("port", 0, 2, 1), Pb.field("status", 1, 2, 1)))));
        ServerStandIn.answer("unmservicecfg", "ServiceCfgGetPBProto", call -> {
            int function = ((ProtoQueryCondIce) call.arg(0)).vectFunctionID[0];
            // Returns one proto per PBProtocolType, each with the asked function id and the LAN
            // format bytes, so a format exists for whatever type the helper looks for.
            call.out(3, Arrays.stream(PBProtocolType.values()).map(type -> new PBProtoIce(function, 0x100 + type.ordinal(),
                    type.ordinal(), 0, "LAN".getBytes(Pb.GBK), lan.toByteArray())).toArray(PBProtoIce[]::new));
            return new ErrorCodeIce(0, 0, "", "");
        });
        // The device gives ports 1 to 3 of the addressed ONT the status ONT number * 10 + port.
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> {
            // Reads the request's data node back into a page with the same LAN format.
            PageDataBean page = BusinessAdapter.parsePageData(lan,
                    ProtocolFormatNode.Data_Node.parseFrom(((ConfigCmdInforIce) call.arg(0)).strCfgDataTemp));
            // Column 2 of row 0 in the first table is the ONT number sent; grant number 4 below
            // puts 4 there.
            long onu = ((Number) page.getTableData(0).getNodeData(0, 2).getValue()).longValue();
            // Fills the second table with ports 1 to 3; for ONT 4 the statuses are 41, 42 and 43.
            page.getTableData(1).setNodeData(Pb.rows(Pb.row(1L, onu * 10 + 1), Pb.row(2L, onu * 10 + 2), Pb.row(3L, onu * 10 + 3)));
            // Encoded as a read-return data node and sent as NE 6's successful reply.
            byte[] data = BusinessAdapter.toPBDataNode(lan, page, PBProtocolType.READ_RETURN).toByteArray();
            call.out(3, new ClientMsgRspDataIce(Map.of(6, new MsgResultIce(1, new MsgErrorIce(), new MsgDataIce(data)))));
            return new ErrorCodeIce(0, 0, "", "");
        });
        OntBean ont = new OntBean();
        ont.setNeId(6);
        ont.setSlotNo(3);
        ont.setPonId(5);
        ont.setGrantNo(4);
        Map<Integer, Integer> status = new HashMap<Integer, Integer>();

        // Only ports 2 and 3 are asked for, so port 1's status 41 is left out.
        helper.queryLanPortStatus(ont, 7301, List.of(2, 3), status, new ConfigErrorMessage());

        assertEquals(Map.of(2, 42, 3, 43), status);
    }
}
