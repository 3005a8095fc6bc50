package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.welmerex.api.ConfigTreeStandIn;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.bean.cm.NESimpleBean;
import com.welmerex.interfaces.biz.IBusinessErrorCodeHelper;
import com.welmerex.interfaces.core.ConfigBean;
import com.welmerex.interfaces.core.ConfigBeanObject;
import com.welmerex.interfaces.core.ConfigTreeNode;
import com.welmerex.msgprocess.anm.Pb;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.PBProtoIce;
import unmapi.servicecfg.ProtoQueryCondIce;

class BusinessErrorCodeHelperTest {

    private static long loads() {
        return ServerStandIn.calls().stream().filter(call -> call.method.equals("ServiceCfgGetPBProto")).count();
    }

    @Test
    void anErrorCodeTurnsIntoItsMessageFromTheErrorProtocolOfTheNe() throws Exception {
        ServerStandIn.reset();
        NESimpleBean ne = new NESimpleBean();
        ne.setiNEType(33);
        ConfigTreeStandIn.put(new ConfigTreeNode(40, new ConfigBean(new ConfigBeanObject(ne))));
        // The error protocols of NE 40: code 0x5001, whose page name is its message.
        ServerStandIn.answer("unmservicecfg", "ServiceCfgGetPBProto", call -> {
            ProtoQueryCondIce query = (ProtoQueryCondIce) call.arg(0);
            // Only error reads for object 40 get a protocol: code 0x5001, whose page name is the
            // message text. Every other query gets an empty array.
            call.out(3, query.bReadError && query.iObjectID == 40 ? new PBProtoIce[] {new PBProtoIce(0, 0x5001, 0, 0,
                    new byte[0], Pb.format("VLAN in use", Pb.node(5)).toByteArray())} : new PBProtoIce[0]);
            return new ErrorCodeIce(0, 0, "", "");
        });
        IBusinessErrorCodeHelper helper = Lookup.getDefault().lookup(IBusinessErrorCodeHelper.class);

        assertEquals("Device error: VLAN in use", helper.getErrorString(40, 0x5001));
        assertEquals("Device error: VLAN in use", helper.getAllErrors(40, 0x5001));
        // With the three-argument form, state 1 gives "partly done" and state 2 gives "failed" for
        // the same code 0x22.
        assertEquals("Device error: partly done", helper.getErrorString(40, 1, 0x22));
        assertEquals("Device error: failed", helper.getErrorString(40, 2, 0x22));
        // A code the protocol lacks is shown in hex after "Unknown error:"; for example 0x22 gives
        // "Unknown error:0x22" and 0 gives "Unknown error:0x0".
        assertEquals("Device error: Unknown error:0x22", helper.getErrorString(40, 0x22));
        assertEquals("Device error: Unknown error:0x0", helper.getErrorString(40, 0));
        // -1 is printed as the unsigned 32-bit hex 0xffffffff.
        assertEquals("Unknown error code 0xffffffff", helper.getErrorStrByCode(-1));
        // All seven lookups above cost a single fetch, so the protocol is cached after the first
        // one.
        assertEquals(1, loads());

        helper.removeNeErrorProtocol(40);
        assertEquals("Device error: VLAN in use", helper.getErrorString(40, 0x5001));
        // Dropping NE 40's protocol forces exactly one more fetch.
        assertEquals(2, loads());
        // An NE missing from the tree fails the lookup but leaves the lock free for other threads.
        assertThrows(NullPointerException.class, () -> helper.getErrorString(41, 0x5001));
        // The lookup runs on another thread and must finish within 5 seconds, which it cannot do
        // if the failed lookup for NE 41 left the lock held.
        assertEquals("Device error: VLAN in use",
                CompletableFuture.supplyAsync(() -> helper.getErrorString(40, 0x5001)).get(5, TimeUnit.SECONDS));
    }
}
