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

import java.lang.reflect.Proxy;
import java.util.ArrayList;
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

class OntBizHelperTest {

    private final IOntBizHelper helper = Lookup.getDefault().lookup(IOntBizHelper.class);

    @BeforeEach
    void reset() {
        ServerStandIn.reset();
    }

    /** The first value a command's bytes carry. */
    private static Object sent(byte[] bytes) {
        Holder<Object> value = new Holder<Object>();
        new SerializeTool().load(bytes, value);
        return value.value;
    }

    /** A device's successful reply carrying the values. */
    private static ClientMsgRspDataIce reply(int neId, Object... values) {
        Map<Integer, MsgResultIce> results = new HashMap<Integer, MsgResultIce>();
        results.put(neId, new MsgResultIce(1, new MsgErrorIce(), new MsgDataIce(SerializeTool.toBytes(values))));
        return new ClientMsgRspDataIce(results);
    }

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
            if (cmd.iHardCodingMsgID == HardCodingMsgID.ANM_SYSTEM_DEVICE_ONU_CONSTRAST_CMD.ordinal()) {
                int ne = (Integer) sent(cmd.strIceBytes);
                call.out(3, reply(ne, new OnuContrastDetailIce[] {new OnuContrastDetailIce(onu(ne * 10, "DEV", 1, 1),
                        OnuContrastType.CONTRAST_DEVICE_ONLY)}, new OnuContrastDetailIce[0]));
            } else {
                List<OnuUnauthorizeDetailIce> found = new ArrayList<OnuUnauthorizeDetailIce>();
                for (OnuInfoIce pon : (OnuInfoIce[]) sent(cmd.strIceBytes)) {
                    found.add(new OnuUnauthorizeDetailIce(onu(0, "SN-" + pon.iSlotNo + "-" + pon.iPonNo, pon.iSlotNo, pon.iPonNo),
                            "VEND", "EQ1", "V1", "H1", "2026-12-12 08:00:00"));
                }
                call.out(3, reply(cmd.iNEID, (Object) found.toArray(new OnuUnauthorizeDetailIce[0])));
            }
            return new ErrorCodeIce(0, 0, "", "");
        });
        Map<Integer, OnuAuthorizeDetailIce[]> added = new HashMap<Integer, OnuAuthorizeDetailIce[]>();
        ServerStandIn.answer("unmglobalservice", "ManualAuthorizeOnu", call -> {
            @SuppressWarnings("unchecked")
            Map<Integer, OnuAuthorizeDetailIce[]> asked = (Map<Integer, OnuAuthorizeDetailIce[]>) call.arg(1);
            added.putAll(asked);
            call.out(3, reply(asked.keySet().iterator().next()));
            return new ErrorCodeIce(0, 0, "", "");
        });

        List<OnuAuthorizeDetailBean> device = new ArrayList<OnuAuthorizeDetailBean>();
        List<OnuAuthorizeDetailBean> manager = new ArrayList<OnuAuthorizeDetailBean>();
        helper.getOntList(ClientInfoFactory.create(0), 6, device, manager, new ConfigErrorMessage());
        List<OnuAuthorizeDetailBean> ungranted = new ArrayList<OnuAuthorizeDetailBean>();
        helper.getUnGrantOntList(ClientInfoFactory.create(0), List.<Integer[]>of(new Integer[] {3, 5}), 6, ungranted,
                new ConfigErrorMessage());
        helper.manualAddOnt(ClientInfoFactory.create(0), 6, ungranted, true, new ConfigErrorMessage());

        assertEquals(List.of(60, "DEV", (short) OnuContrastType.CONTRAST_DEVICE_ONLY.ordinal(), 0),
                List.of(device.get(0).getOnuId(), device.get(0).getPhyId(), device.get(0).getContrastResult(), manager.size()));
        assertEquals(List.of("SN-3-5", "VEND", 3, 5), List.of(ungranted.get(0).getPhyId(), ungranted.get(0).getVendorID(),
                ungranted.get(0).getSlotNo(), ungranted.get(0).getPonNo()));
        assertEquals(List.of("SN-3-5", (short) 5), List.of(added.get(6)[0].strPhyId, added.get(6)[0].iPonNo));
    }
}
