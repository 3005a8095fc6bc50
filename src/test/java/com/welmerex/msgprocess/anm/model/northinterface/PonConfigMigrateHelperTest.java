/*
 * Exercises the PON config migrate helper against ServerStandIn answers for the global service and
 * extend service config servers. Two PON migrate methods are expected to succeed without
 * contacting any server. An ONU migration pull call's reports are expected to reach the
 * IOnuConfigMigrateCallBack. A PON transfer request is sent, and its progress, checks and ONU
 * config results are then read back as display beans. The answers share the kept PonTransfer, so
 * doPonTransfer must run before the three queries, which build their replies from the transfer it
 * captured.
 */
package com.welmerex.msgprocess.anm.model.northinterface;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.anm.northinterface.CmdAllResultBean;
import com.welmerex.interfaces.anm.northinterface.IPonConfigMigrateHelper;
import com.welmerex.interfaces.anm.northinterface.OnuConfigMigrateBean;
import com.welmerex.interfaces.anm.northinterface.PonConfigMigrateExecResultBean;
import com.welmerex.interfaces.anm.northinterface.PonConfigMigrateReqBean;
import com.welmerex.interfaces.anm.northinterface.PonTransStatusBean;
import com.welmerex.interfaces.anm.northinterface.PonTransferCheckBean;
import com.welmerex.interfaces.anm.northinterface.PonTransferReqBean;
import com.welmerex.interfaces.anm.northinterface.TransferOnuConfigResultBean;
import com.welmerex.interfaces.anm.onu.IOnuConfigMigrateCallBack;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.core.OntConfigBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.extendmodule.ObjectGoalIce;
import unmapi.extendmodule.OnuConfigResultInfoIce;
import unmapi.extendmodule.OnuServiceConfigIce;
import unmapi.extendmodule.PonProgressDetailType;
import unmapi.extendmodule.PonProgressType;
import unmapi.extendmodule.PonTransStatus;
import unmapi.extendmodule.PonTransfer;
import unmapi.extendmodule.PonTransferCheckIce;
import unmapi.extendmodule.PonTransferCheckInfoIce;
import unmapi.extendmodule.PonTransferOnuConfigIce;
import unmapi.extendmodule.TransferOnuConfigResultIce;
import unmapi.globalservice.CmdAllResult;
import unmapi.globalservice.OnuCfgTransIce;
import unmapi.servicecfg.MsgErrorIce;

class PonConfigMigrateHelperTest {

    /**
     * Zero error code that the answers return for success.
     */
    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");

    @Test
    void onuMigrationReportsReachTheCallbackAndPonTransferProgressChecksAndResultsComeBack() {
        ServerStandIn.reset();
        IPonConfigMigrateHelper helper = Lookup.getDefault().lookup(IPonConfigMigrateHelper.class);
        ClientInfoBean client = ClientInfoFactory.create(1);
        // This helper hands PON migration to no server: it answers success and sends nothing.
        assertEquals(0, helper.execPonConfigMigrate(client, new PonConfigMigrateReqBean(), 8, new ArrayList<Integer>()).getCode());
        assertEquals(0, helper.queryPonConfigMigrateProgress(client, 1, new PonConfigMigrateExecResultBean(),
                new PonConfigMigrateReqBean()).getCode());
        // No recorded calls shows the two PON migrate methods reached no server.
        assertEquals(0, ServerStandIn.calls().size());

        ServerStandIn.answer("unmglobalservice", "RpcOnuCfgTransPullCall", call -> {
            // Argument 1 is the request built from the bean. The answer echoes its old ONU, new
            // ONU and NE into the command name, showing source ONU 5, host ONU 9 and OLT 3 mapped
            // to iOnuIDOld, iOnuIDNew and iNeID.
            OnuCfgTransIce req = (OnuCfgTransIce) call.arg(1);
            // Report type 0 carries an array of CmdAllResult. The error text "done" is expected
            // back with the NE prefixed, as "NE 3: done".
            call.report(0, (Object) new CmdAllResult[] {new CmdAllResult(0, 0,
                    "move ONU " + req.iOnuIDOld + " to " + req.iOnuIDNew + " on NE " + req.iNeID, new MsgErrorIce("done"))});
            return OK;
        });
        List<CmdAllResultBean> results = new ArrayList<CmdAllResultBean>();
        // One-element array so the anonymous callback can store the end code.
        ErrorCode[] end = new ErrorCode[1];
        OnuConfigMigrateBean onus = new OnuConfigMigrateBean();
        onus.setOltId(3);
        onus.setSourceOnuId(5);
        onus.setHostOnuId(9);
        helper.execOnuConfigMigrate(client, onus, new IOnuConfigMigrateCallBack() {
            public void setPullCallable(IPullCallable pullCallable) {
            }

            public void onReceiveDatas(List<CmdAllResultBean> datas) {
                results.addAll(datas);
            }

            public void onPullCallEnd(ErrorCode errorCode, String extInfo) {
                end[0] = errorCode;
            }

            public void onRemoveKeyMsg(long key) {
            }

            public void onTopicRemoved() {
            }
        });
        assertEquals("move ONU 5 to 9 on NE 3", results.get(0).getCmdName());
        assertEquals("NE 3: done", results.get(0).getConfigErrorMessage().getObjectError().get(0).getErrorString());
        assertEquals(0, end[0].getCode());

        // The server keeps the transfer and reports its progress, checks and results from it.
        PonTransfer[] kept = new PonTransfer[1];
        // Captures the transfer the helper sends, so later queries answer with the same source and
        // destination PONs.
        ServerStandIn.answer("unmextendservicecfgserver", "DoPonTransfer", call -> {
            kept[0] = (PonTransfer) call.arg(0);
            return OK;
        });
        ServerStandIn.answer("unmextendservicecfgserver", "QueryPonTransferProgress", call -> {
            // Out slot 3 returns two statuses for the destination PON: reading ONU info at 50
            // percent with a LAN VLAN sub-step, and finished at 100 percent. Out slot 4 returns
            // the transfer itself, so the helper can fill the shown request.
            call.out(3, new PonTransStatus[] {
                new PonTransStatus(kept[0].stDstPon, Map.of(PonProgressType.PONPROGRESSTYPE_READONUINFO,
                        PonProgressDetailType.EN_PONSUBPROGRESS_GETLANVLAN), true, 50, 0, 0, ""),
                new PonTransStatus(kept[0].stDstPon, Map.of(PonProgressType.PONPROGRESSTYPE_FINISHED,
                        PonProgressDetailType.EN_PONSUBPROGRESS_CHECK_COMPLETED), true, 100, 0, 0, "")});
            call.out(4, kept[0]);
            return OK;
        });
        ServerStandIn.answer("unmextendservicecfgserver", "QueryPonTransferCheck", call -> {
            // One check entry for the destination PON, with the destination board check failed and
            // error 70/5 "board absent".
            call.out(3, new PonTransferCheckInfoIce[] {new PonTransferCheckInfoIce(kept[0].stDstPon,
                    Map.of(PonTransferCheckIce.DST_BOARD_CHECK_ICE, unmapi.extendmodule.PonTransferSubCheckIce.SUB_CHECK_FAILED),
                    70, 5, "board absent")});
            return OK;
        });
        ServerStandIn.answer("unmextendservicecfgserver", "QueryPonTransferConfigResult", call -> {
            // VEIP config result with error 70/5 and text "no VLAN", expected back as "VEIP
            // configuration:error 70/5(no VLAN)".
            OnuServiceConfigIce veip = new OnuServiceConfigIce(PonTransferOnuConfigIce.VEIP_CONFIG_ICE, 70, 5, "no VLAN");
            call.out(3, new TransferOnuConfigResultIce(1, 0, 1, new OnuConfigResultInfoIce[] {
                new OnuConfigResultInfoIce(kept[0].stSrcPon[0], kept[0].stDstPon, true, new OnuServiceConfigIce[] {veip})}));
            return OK;
        });
        OntConfigBean source = new OntConfigBean();
        source.setNetId(3);
        source.setBoardNo(2);
        source.setPortNo(1);
        PonTransferReqBean request = new PonTransferReqBean();
        // The source ONT is on NE 3, slot 2, port 1; the host NE 4, slot 6, PON 7 becomes the
        // destination, as the later slot 6 and NE 4 assertions show.
        request.setSouOntBeans(new ArrayList<Object>(Arrays.asList(source)));
        request.setHostNeId(4);
        request.setHostSlotNo(6);
        request.setHostPonNo(7);
        request.setReqDetail("cutover 1");
        assertEquals(0, helper.doPonTransfer(client, request).getCode());
        assertEquals(2, kept[0].stSrcPon[0].m_iSlotNo);

        Map<PonTransStatusBean, List<PonTransStatusBean>> progress = new HashMap<PonTransStatusBean, List<PonTransStatusBean>>();
        List<Boolean> goOn = new ArrayList<Boolean>();
        PonTransferReqBean shown = new PonTransferReqBean();
        // The helper fills the passed collections: a map from each main step to its sub-steps, the
        // shown request, and flag lists.
        helper.queryPonTransferProgress(client, progress, shown, goOn, new ArrayList<Boolean>());
        // The first key the test reaches is expected to be the read-ONU step at 50 percent.
        PonTransStatusBean step = progress.keySet().iterator().next();
        assertEquals("Read ONU information", step.getShowName());
        assertEquals(50, step.getRate());
        assertEquals("Get LAN VLAN", progress.get(step).get(0).getShowName());
        assertEquals(Arrays.asList(false), goOn);
        // NE 3 and "cutover 1" come back from the transfer returned in out slot 4, not from
        // anything set on this bean.
        assertEquals(3, shown.getSouNeId());
        assertEquals("cutover 1", shown.getReqDetail());

        Vector<PonTransferCheckBean> checks = new Vector<PonTransferCheckBean>();
        helper.queryPonTransferCheck(client, checks);
        // The failed board check is expected under its display name with an empty value, and slot
        // 6 comes from the destination PON.
        assertEquals(Map.of("Destination board check", ""), checks.get(0).getPonCheckMap());
        assertEquals(6, checks.get(0).getObjectGoalBean().getSlotNo());

        TransferOnuConfigResultBean result = new TransferOnuConfigResultBean();
        helper.queryPonTransferConfigResult(client, result);
        assertEquals(1, result.getFailedNum());
        // Error type, code and text are joined into one detail string after the config's display
        // name.
        assertEquals("VEIP configuration:error 70/5(no VLAN)", result.getResultBeans().get(0).getDetail());
        assertEquals(4, result.getResultBeans().get(0).getDstObjectBean().getNeID());
    }
}
