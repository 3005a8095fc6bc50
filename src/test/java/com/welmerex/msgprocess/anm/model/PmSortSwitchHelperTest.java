/*
 * Tests the PM switch helpers. IPmSwitchHelper reads switch configurations through
 * "QueryPmSwitchPullCall" and modifies them through "ConfigPmSwithPullCall". It gives each record
 * to the page keyed by object id and then sends an end. IPmSwitchHelpr sets one switch through
 * "RpcSetPmSwitch", returns the server's output value, and throws QueryException when the server
 * reports an error. A second test checks that the error message of a refused modification names
 * the NE.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.IPmSwitchPullCallBack;
import com.welmerex.interfaces.IPullCallable;
import com.welmerex.interfaces.bean.ErrorCode;
import com.welmerex.interfaces.bean.pm.PmSwitchBean;
import com.welmerex.interfaces.bean.pm.PmSwitchConfigInfoBean;
import com.welmerex.interfaces.bean.pm.PmSwitchObjectBean;
import com.welmerex.interfaces.bean.pm.PmSwitchObjectType;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.exception.QueryException;
import com.welmerex.interfaces.pm.IPmSwitchHelper;
import com.welmerex.interfaces.pm.IPmSwitchHelpr;
import com.welmerex.msgprocess.anm.adapters.PmSwitchEntityAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.globalcfgtemplate.PmSwitchParamIce;
import unmapi.globalservice.CfgCmdErrorInfoIce;
import unmapi.globalservice.ObjectIce;
import unmapi.globalservice.PmSwitchConfigInfoIce;
import unmapi.globalservice.RpcPmSwitchConfigResultIce;
import unmapi.servicecfg.MsgErrorIce;
import unmapi.servicecfg.MsgResultIce;

class PmSortSwitchHelperTest {

    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");

    /** What the client's page gets through the pull calls. */
    static class Page implements IPmSwitchPullCallBack {
        final List<String> got = new ArrayList<String>();

        public void setPullCallable(IPullCallable pullCallable) {
        }

        public void onReceiveGetMsgs(Map<Integer, List<PmSwitchObjectBean>> asked, HashMap<Integer, PmSwitchObjectBean> configs, String topic) {
            // One "read" line per object id, with the object's name and CPU switch value.
            configs.forEach((id, bean) -> got.add("read " + id + " " + bean.getiObjectName() + " cpu " + bean.getPmSwitchConfigInfoBean().getiSwitchCpuUse()));
        }

        public void onReceiveConfigMsgs(Map<Integer, List<PmSwitchObjectBean>> asked, HashMap<Integer, PmSwitchObjectBean> configs, String topic) {
            // One "set" line per object id, with the light parameter that came back.
            configs.forEach((id, bean) -> got.add("set " + id + " light " + bean.getPmSwitchConfigInfoBean().getiSwitchLightParam()));
        }

        public void onPullCallEnd(ErrorCode errorCode, String extInfo) {
            got.add("end " + errorCode.getCode());
        }

        public void onRemoveKeyMsg(long key) {
        }

        public void onTopicRemoved() {
        }
    }

    /** The server's record of an object's switches: all on, the light parameter as given. */
    private static RpcPmSwitchConfigResultIce record(ObjectIce object, PmSwitchConfigInfoIce config) {
        // Copies the object's identity fields into the record, names it "ONU <onu number>" and
        // adds error info with result code 1.
        return new RpcPmSwitchConfigResultIce(object.eObjectType, object.iNeID, object.iShelfID, object.iSlotNo,
                object.iPonNo, object.iOnuNo, object.iObjectId, "ONU " + object.iOnuNo, config,
                new CfgCmdErrorInfoIce("pm switch", new MsgResultIce(1, new MsgErrorIce(), null)));
    }

    @Test
    void switchConfigurationOfObjectsIsReadAndModifiedAndASwitchIsSet() throws Exception {
        ServerStandIn.reset();
        ServerStandIn.answer("unmglobalservice", "QueryPmSwitchPullCall", call -> {
            for (ObjectIce object : (ObjectIce[]) call.arg(1)) {
                // One record per asked object, with every switch value 1; the cast makes the array
                // a single report argument.
                call.report(0, (Object) new RpcPmSwitchConfigResultIce[] {record(object, new PmSwitchConfigInfoIce(1, 1, 1, 1, 1))});
            }
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "ConfigPmSwithPullCall", call -> {
            List<RpcPmSwitchConfigResultIce> done = new ArrayList<RpcPmSwitchConfigResultIce>();
            ((Map<Integer, Map<ObjectIce, PmSwitchConfigInfoIce>>) call.arg(1)).values()
                    .forEach(ofNe -> ofNe.forEach((object, config) -> done.add(record(object, config))));
            call.report(0, (Object) done.toArray(new RpcPmSwitchConfigResultIce[0]));
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "RpcSetPmSwitch", call -> {
            PmSwitchParamIce param = (PmSwitchParamIce) call.arg(1);
            // Output parameter 3 is the object id when opening and its negative when closing.
            call.out(3, param.bOpen ? param.iObjectID : -param.iObjectID);
            // NE 0 makes the server fail with type 2, code 5.
            return param.iNEID == 0 ? new ErrorCodeIce(2, 5, "no such NE", "") : OK;
        });
        IPmSwitchHelper helper = Lookup.getDefault().lookup(IPmSwitchHelper.class);
        ClientInfoBean client = ClientInfoFactory.create(1);
        PmSwitchObjectBean onu = new PmSwitchObjectBean();
        onu.seteObjectType(PmSwitchObjectType.EN_OBJECT_ONU);
        onu.setiNeID(11);
        onu.setiOnuNo(3);
        onu.setiObjectId(300);
        // Objects are grouped under the ONU node key.
        Map<Integer, List<PmSwitchObjectBean>> objects = Map.of(PmSwitchEntityAdapter.ONU_NODE, List.of(onu));
        Page page = new Page();

        assertEquals(0L, helper.getPmSwitchConfigPullCall(client, objects, null, page).getCode());
        // The modification sends the bean's own configuration, so light 0 set here comes back in
        // the "set" line.
        onu.setPmSwitchConfigInfoBean(new PmSwitchConfigInfoBean());
        onu.getPmSwitchConfigInfoBean().setiSwitchLightParam(0);
        helper.modifyPmSwitchConfigPullCall(client, objects, null, page);
        // Each pull call ends once, right after its own records.
        assertEquals(List.of("read 300 ONU 3 cpu 1", "end 0", "set 300 light 0", "end 0"), page.got);

        IPmSwitchHelpr switches = Lookup.getDefault().lookup(IPmSwitchHelpr.class);
        PmSwitchBean on = new PmSwitchBean();
        on.iNEID = 11;
        on.iObjectID = 300;
        on.bOpen = true;
        // Returns 300, the output value for an open switch on object 300.
        assertEquals(300, switches.setPmSwitch(client, on));
        on.iNEID = 0;
        // The server's code 5 reaches the caller inside the QueryException's error code.
        assertEquals(5L, assertThrows(QueryException.class, () -> switches.setPmSwitch(client, on)).getErrorCode().getCode());
    }

    @Test
    void aSwitchAnNeRefusedNamesThatNe() {
        ServerStandIn.reset();
        ServerStandIn.answer("unmglobalservice", "ConfigPmSwithPullCall", call -> {
            ((Map<Integer, Map<ObjectIce, PmSwitchConfigInfoIce>>) call.arg(1)).values().forEach(ofNe -> ofNe.forEach((object, config) -> {
                RpcPmSwitchConfigResultIce refused = record(object, config);
                // Replaces the result with code 5 and a message, so the record reads as refused.
                refused.stCfgCmdErrorInfoIce.stMsgErrorIce = new MsgResultIce(5, new MsgErrorIce("switch refused"), null);
                call.report(0, (Object) new RpcPmSwitchConfigResultIce[] {refused});
            }));
            return OK;
        });
        PmSwitchObjectBean onu = new PmSwitchObjectBean();
        onu.seteObjectType(PmSwitchObjectType.EN_OBJECT_ONU);
        onu.setiNeID(21);
        onu.setPmSwitchConfigInfoBean(new PmSwitchConfigInfoBean());
        // Overrides only the config callback, recording the first object error string instead of
        // the light value.
        Page page = new Page() {
            public void onReceiveConfigMsgs(Map<Integer, List<PmSwitchObjectBean>> asked, HashMap<Integer, PmSwitchObjectBean> configs, String topic) {
                configs.forEach((id, bean) -> got.add(bean.getPmSwitchConfigInfoBean().getCfgCmdErrorInfoBean().getConfigErrorMessage()
                        .getObjectError().get(0).getErrorString()));
            }
        };
        Lookup.getDefault().lookup(IPmSwitchHelper.class).modifyPmSwitchConfigPullCall(ClientInfoFactory.create(1),
                Map.of(PmSwitchEntityAdapter.ONU_NODE, List.of(onu)), null, page);
        // The error string combines the NE id, the server's message and its code; the call still
        // ends with code 0.
        assertEquals(List.of("NE 21: switch refused (5)", "end 0"), page.got);
    }
}
