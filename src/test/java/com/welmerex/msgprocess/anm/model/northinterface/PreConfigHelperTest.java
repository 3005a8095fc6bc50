/*
 * Tests that the pre-configuration helper sends pre-config, white-list, cutover and PON transfer
 * requests to the module servers in the expected Ice form, and that query answers come back as
 * display rows. In the first test the answers keep what DoPreConfig and AddWhiteList receive.
 * QueryPreConfig, QueryPreCfgNe and ServiceNothIfCmd build their replies from that, so each write
 * must come before its matching query. The voice tests capture the PreConfig array sent to
 * DoPreConfig to check how voice rows are encoded. They also check that each voice row gets a
 * follow-up command with function type 41087.
 */
package com.welmerex.msgprocess.anm.model.northinterface;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.api.PropertyBeanManagerStandIn;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.northinterface.IPreConfigHelper;
import com.welmerex.interfaces.anm.northinterface.ObjectGoalBean;
import com.welmerex.interfaces.anm.northinterface.OnuWhiteListBean;
import com.welmerex.interfaces.anm.northinterface.PreConfigStructBean;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.cm.NePropertyBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.extendmodule.NothIfCmdDataIce;
import unmapi.extendmodule.NothIfCmdInfoIce;
import unmapi.extendmodule.NothinterfaceStruct;
import unmapi.extendmodule.NothinterfaceStructCombine;
import unmapi.extendmodule.ObjectGoalIce;
import unmapi.extendmodule.PonTransfer;
import unmapi.extendmodule.PreConfig;
import unmapi.extendmodule.PreConfigData;
import unmapi.extendmodule.stAddWhiteList;

class PreConfigHelperTest {

    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");

    /**
     * Builds a bean aimed at NE neId, slot 2, port 3, ONT 4, with the given function id and column
     * values in order. These fixed goal numbers are why the rows read back start with 2, 3, 4.
     */
    private static PreConfigStructBean config(int neId, int functionId, Object... columns) {
        ObjectGoalBean goal = new ObjectGoalBean();
        goal.setNeID(neId);
        goal.setSlotNo(2);
        goal.setPortNo(3);
        goal.setOntNo(4);
        PreConfigStructBean bean = new PreConfigStructBean();
        bean.setFunctionId(functionId);
        bean.setGoalBean(goal);
        bean.setColDatas(new ArrayList<Object>(Arrays.asList(columns)));
        return bean;
    }

    /**
     * White-list entry on NE 7 with an empty password.
     */
    private static OnuWhiteListBean onu(String id) {
        OnuWhiteListBean onu = new OnuWhiteListBean();
        onu.setNeId(7);
        onu.setOnuId(id);
        onu.setOnuPasswd("");
        return onu;
    }

    @Test
    void preConfigWhiteListCutoverAndPonTransferReachTheServerAndComeBack() throws Exception {
        ServerStandIn.reset();
        // The server keeps the pre-configuration and the white list of each NE.
        Map<Integer, List<PreConfig>> kept = new TreeMap<Integer, List<PreConfig>>();
        TreeSet<String> whiteList = new TreeSet<String>();
        ServerStandIn.answer("unmextendmoduleserver-1", "DoPreConfig", call -> {
            for (PreConfig config : (PreConfig[]) call.arg(0)) {
                kept.computeIfAbsent(config.stObjectGoalIce.m_iNEID, ne -> new ArrayList<PreConfig>()).add(config);
            }
            return OK;
        });
        ServerStandIn.answer("unmextendmoduleserver-1", "QueryPreConfig", call -> {
            // Out slot 3 returns every kept config of the asked NE as PreConfigData, with the
            // second field set to 0.
            call.out(3, kept.get(((ObjectGoalIce) call.arg(0)).m_iNEID).stream().map(config -> new PreConfigData(
                    config.iFuncType, 0, config.stObjectGoalIce, config.seqInData)).toArray(PreConfigData[]::new));
            return OK;
        });
        ServerStandIn.answer("unmextendmoduleserver-1", "QueryPreCfgNe", call -> {
            call.out(3, kept.keySet().stream().mapToInt(Integer::intValue).toArray());
            return OK;
        });
        ServerStandIn.answer("unmextendmoduleserver-1", "AddWhiteList", call -> {
            stAddWhiteList list = (stAddWhiteList) call.arg(0);
            // seqInData is a serialized WhitePatchList, and each entry is recorded as "ne:id".
            for (NothinterfaceStruct.WhiteList onu : NothinterfaceStruct.WhitePatchList.parseFrom(list.seqInData).getStWhitePatchList()) {
                // Operation 2 adds and any other operation removes, so adding A1 and B2 and then
                // deleting A1 leaves only 7:B2.
                if (list.operInfo.m_iOperation == 2) {
                    whiteList.add(list.iNeId + ":" + onu.getStrId());
                } else {
                    whiteList.remove(list.iNeId + ":" + onu.getStrId());
                }
            }
            return OK;
        });
        // A cutover query is answered as records of a 4-byte header, then object and value, each
        // after a length written as two bytes of its decimal digits.
        ServerStandIn.answer("unmextendmoduleserver", "ServiceNothIfCmd", call -> {
            NothIfCmdInfoIce asked = (NothIfCmdInfoIce) call.arg(0);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The 4-byte header is written as zeros.
            out.write(new byte[4]);
            // The NE the call was sent to selects the kept configs, and only those whose function
            // type matches the asked EMS function id are written.
            for (PreConfig config : kept.get(Integer.valueOf(call.neId))) {
                if (config.iFuncType == asked.m_iEMSFuncId) {
                    ObjectGoalIce goal = config.stObjectGoalIce;
                    byte[] object = NothinterfaceStruct.ObjectInfo.newBuilder().setINeId(goal.m_iNEID).setISlotNo(goal.m_iSlotNo)
                            .setIPortNo(goal.m_iPortNo).setIOntNo(goal.m_iOntNo).build().toByteArray();
                    for (byte[] part : new byte[][] {object, config.seqInData}) {
                        // The length is split into hundreds and remainder, so a 135-byte part is
                        // written as bytes 1 and 35.
                        out.write(new byte[] {(byte) (part.length / 100), (byte) (part.length % 100)});
                        out.write(part);
                    }
                }
            }
            call.out(3, new NothIfCmdDataIce(out.toByteArray()));
            return OK;
        });
        PonTransfer[] transfer = new PonTransfer[1];
        ServerStandIn.answer("unmextendmoduleserver-1", "DoPonTransfer", call -> {
            transfer[0] = (PonTransfer) call.arg(0);
            return OK;
        });
        NePropertyBean ne = new NePropertyBean();
        ne.setIp("olt-7");
        // NE 7 gets the address "olt-7", which the query rows show as their first column instead
        // of the NE id.
        PropertyBeanManagerStandIn.NES.put(7, ne);
        IPreConfigHelper helper = Lookup.getDefault().lookup(IPreConfigHelper.class);
        ClientInfoBean client = ClientInfoFactory.create(1);

        assertEquals(0, helper.doPreConfig(client, new ArrayList<PreConfigStructBean>(Arrays.asList(
                config(7, 30, "up and down", "1000", "2000")))).getCode());
        ObjectGoalBean asked = new ObjectGoalBean();
        asked.setNeID(7);
        asked.setNeType(113);
        List<PreConfigStructBean> rows = new ArrayList<PreConfigStructBean>();
        helper.queryPreConfig(client, asked, rows);
        assertEquals(Arrays.asList("olt-7", 2, 3, 4, 1000, 2000), rows.get(0).getColDatas());

        helper.addWhiteList(client, Arrays.asList(onu("A1"), onu("B2")));
        helper.deleteWhiteList(client, Arrays.asList(onu("A1")));
        assertEquals("[7:B2]", whiteList.toString());

        helper.savePonCfgForCutover(client, new ArrayList<PreConfigStructBean>(Arrays.asList(
                config(7, 41014, "", "", "", "", "100", "200", "300", "1", "2"))));
        List<Integer> nes = new ArrayList<Integer>();
        helper.queryPreCfgNe(client, nes);
        assertEquals(Arrays.asList(7), nes);
        List<PreConfigStructBean> cutover = new ArrayList<PreConfigStructBean>();
        helper.queryPonCfgForCutover(client, asked, 41014, cutover);
        assertEquals(Arrays.asList("olt-7", 2, 3, 4, 100, 200, 300, 1, 2), cutover.get(0).getColDatas());

        // Old and new PON share NE 7, slot 2 and ONT 4 and differ only in port, 3 versus 5, which
        // the transfer must carry as source and destination.
        ObjectGoalBean oldPon = config(7, 0).getGoalBean();
        ObjectGoalBean newPon = config(7, 0).getGoalBean();
        newPon.setPortNo(5);
        assertEquals(0, helper.doPonTransfer(client, oldPon, newPon).getCode());
        assertEquals(3, transfer[0].stSrcPon[0].m_iPortNo);
        assertEquals(5, transfer[0].stDstPon.m_iPortNo);
    }

    @Test
    void aWhiteListDeleteTheServerRefusesComesBackAsItsError() {
        ServerStandIn.reset();
        // Every ONU is refused with type 2, code 81, showing that deleteWhiteList goes through
        // AddWhiteList and returns the server's error unchanged.
        ServerStandIn.answer("unmextendmoduleserver-1", "AddWhiteList", call -> new ErrorCodeIce(2, 81, "not in the white list", ""));
        ErrorCode code = Lookup.getDefault().lookup(IPreConfigHelper.class).deleteWhiteList(ClientInfoFactory.create(1), Arrays.asList(onu("A1")));
        assertEquals("2/81", code.getType() + "/" + code.getCode());
    }

    @Test
    void aVoiceServiceGoesOutWithBothMgcAddressesAndItsRtpTidCommand() throws Exception {
        ServerStandIn.reset();
        List<PreConfig> sent = new ArrayList<PreConfig>();
        ServerStandIn.answer("unmextendmoduleserver-1", "DoPreConfig", call -> {
            sent.addAll(Arrays.asList((PreConfig[]) call.arg(0)));
            return OK;
        });
        // Voice function 41006: "tid-9" and "rtp-9" are followed by SIP, user and ONT port "2".
        // The MGC addresses "mgc-a" and "mgc-b" are expected in the SetVoicePortCfgInfo message. A
        // second PreConfig of type 41087 is expected to carry profile "rtp-9".
        Lookup.getDefault().lookup(IPreConfigHelper.class).doPreConfig(ClientInfoFactory.create(1),
                new ArrayList<PreConfigStructBean>(Arrays.asList(config(7, 41006, "", "", "", "", "tid-9", "rtp-9", "sip.example",
                        "user9", "2", "100", "1", "eid", "mgc-a", "mgc-b", "1", "0", "", "", "", "", ""))));
        NothinterfaceStructCombine.SetVoicePortCfgInfo voice = NothinterfaceStructCombine.SetVoicePortCfgInfo.parseFrom(sent.get(0).seqInData);
        assertEquals("mgc-a/mgc-b", voice.getStrMGCIP1() + "/" + voice.getStrMGCIP2());
        assertEquals(2, sent.get(0).stObjectGoalIce.m_iOntPortNo);
        assertEquals(41087, sent.get(1).iFuncType);
        assertEquals("rtp-9", NothinterfaceStruct.ProfileBindInfo.parseFrom(sent.get(1).seqInData).getStrProfileName());
    }

    @Test
    void twoVoiceServicesForTwoOnusEachGetTheirRtpTidCommand() {
        ServerStandIn.reset();
        List<PreConfig> sent = new ArrayList<PreConfig>();
        ServerStandIn.answer("unmextendmoduleserver-1", "DoPreConfig", call -> {
            sent.addAll(Arrays.asList((PreConfig[]) call.arg(0)));
            return OK;
        });
        List<PreConfigStructBean> voices = new ArrayList<PreConfigStructBean>();
        // Two voice rows that differ only in ONT, 4 and 5, and in their tid and rtp names.
        for (int ont = 4; ont <= 5; ont++) {
            PreConfigStructBean voice = config(7, 41006, "", "", "", "", "tid-" + ont, "rtp-" + ont, "sip.example",
                    "user" + ont, "2", "100", "1", "eid", "mgc-a", "mgc-b", "1", "0", "", "", "", "", "");
            voice.getGoalBean().setOntNo(ont);
            voices.add(voice);
        }
        Lookup.getDefault().lookup(IPreConfigHelper.class).doPreConfig(ClientInfoFactory.create(1), voices);
        List<String> tids = new ArrayList<String>();
        for (PreConfig config : sent) {
            tids.add(config.iFuncType + "/" + config.stObjectGoalIce.m_iOntNo);
        }
        // Both voice configs come first, then both 41087 commands, so the follow-up commands are
        // sent after all input rows, each keeping its ONT.
        assertEquals(Arrays.asList("41006/4", "41006/5", "41087/4", "41087/5"), tids);
    }
}
