/*
 * Exercises the global config helper against ServerStandIn answers. It reads a page element from a
 * protobuf page, checks which IAD IPs ONU ports already hold, and deletes IP records. The check
 * and delete answers share the held map, so deleting an IP makes the next check find nothing.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.cm.IGlobalConfigHelper;
import com.welmerex.msgprocess.anm.Pb;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.globalservice.OnuIadIpIce;
import unmapi.servicecfg.PBProtoIce;
import unmapi.servicecfg.ProtoQueryCondIce;

class GlobalConfigHelperTest {

    private static final ErrorCodeIce OK = new ErrorCodeIce(0, 0, "", "");

    /**
     * Builds an ONT whose grant number carries the port and whose remark carries the IAD IP; the
     * helper reads and fills these same fields.
     */
    private static OntBean ont(int neId, int id, int port, String iadIp) {
        OntBean ont = new OntBean();
        ont.setNeId(neId);
        ont.setId(id);
        ont.setGrantNo(port);
        ont.setRemark(iadIp);
        return ont;
    }

    @Test
    void thePageIsReadAndTheIadIpsInUseAreFoundAndDeleted() {
        ServerStandIn.reset();
        ServerStandIn.answer("unmservicecfg-1", "ServiceCfgGetPBProto", call -> {
            ProtoQueryCondIce query = (ProtoQueryCondIce) call.arg(0);
            // Replies with one proto for whatever function id was asked, holding the serialized
            // VLAN page.
            call.out(3, new PBProtoIce[] {new PBProtoIce(query.vectFunctionID[0], 0, 1, 0, null, Pb.vlanPage().toByteArray())});
            return OK;
        });
        // The server knows which ONU ports hold each IAD IP; a check answers the asked IPs it knows.
        Map<String, OnuIadIpIce[]> held = new HashMap<String, OnuIadIpIce[]>();
        held.put("10.0.0.5", new OnuIadIpIce[] {new OnuIadIpIce(8, 3, 1, "10.0.0.5")});
        // Only asked IPs present in held come back, each with the ONU ports holding it; unknown
        // IPs are left out of the reply.
        ServerStandIn.answer("unmglobalservice", "CheckIadIpUnique", call -> {
            Map<String, OnuIadIpIce[]> found = new HashMap<String, OnuIadIpIce[]>();
            Arrays.stream((OnuIadIpIce[]) call.arg(0)).filter(ice -> held.containsKey(ice.strIadIpAddr)).forEach(ice -> found.put(ice.strIadIpAddr, held.get(ice.strIadIpAddr)));
            call.out(3, found);
            return OK;
        });
        ServerStandIn.answer("unmglobalservice", "DeleteIadIp", call -> {
            held.keySet().removeAll(Arrays.asList((String[]) call.arg(0)));
            return OK;
        });
        IGlobalConfigHelper helper = Lookup.getDefault().lookup(IGlobalConfigHelper.class);
        BusinessBean business = new BusinessBean();
        business.setNeType(30);
        business.setConfigID(500);

        // Element 0 of the page for NE type 30 and config id 500 must be named VLAN.
        assertEquals("VLAN", helper.readPageElement(ClientInfoFactory.create(5), business, 0).getEName());
        Map<String, List<OntBean>> inUse = new HashMap<String, List<OntBean>>();
        // Only the first IP is held, so inUse gets one key. Its list holds ONTs built from the
        // server's port record (NE 8, id 3, grant 1), not the ONTs passed in.
        helper.getOUNIADIP(List.of(ont(8, 4, 2, "10.0.0.5"), ont(8, 4, 3, "10.0.0.6")), inUse);
        OntBean holder = inUse.get("10.0.0.5").get(0);
        assertEquals(Arrays.asList(1, 8, 3, 1, "10.0.0.5"), Arrays.asList(inUse.size(), holder.getNeId(), holder.getId(), holder.getGrantNo(), holder.getRemark()));
        // Deleting removes the IP from held, so the repeated check below returns an empty map and
        // the helper adds nothing to inUse.
        assertEquals(0, helper.deleteOUNIADIP(List.of("10.0.0.5")).getType());
        inUse.clear();
        helper.getOUNIADIP(List.of(ont(8, 4, 2, "10.0.0.5")), inUse);
        assertTrue(inUse.isEmpty());
    }
}
