/*
 * Checks that the PB protocol provider loads an NE's protocols once, picks one by function and
 * protocol type, and forgets them on removal. ServerStandIn answers "ServiceCfgGetPBProto" with
 * two GBK-named protocols for NE type 30, and with error code 1 whenever the object is 99. loads()
 * counts the recorded calls, which shows when the provider went back to the server.
 */
package com.welmerex.msgprocess.anm.staticdata;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.biz.IPBProtocolDataProvider;
import com.welmerex.interfaces.bean.biz.BusinessBean;
import com.welmerex.interfaces.bean.biz.PBProtocolBean;
import com.welmerex.interfaces.bean.biz.PBProtocolType;

import java.nio.charset.Charset;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.PBProtoIce;
import unmapi.servicecfg.ProtoQueryCondIce;

class PBProtocolDataProviderTest {

    /**
     * Counts recorded calls to the load method; comparing the count after repeated loads shows
     * whether a load was served from what the provider kept.
     */
    private static long loads() {
        return ServerStandIn.calls().stream().filter(call -> call.method.equals("ServiceCfgGetPBProto")).count();
    }

    @Test
    void theProtocolsOfAnNeAreLoadedOnceGotAndRemoved() {
        ServerStandIn.reset();
        // For NE type 30 the server has function 500's read-return and write formats; it fails for
        // NE 99.
        ServerStandIn.answer("unmservicecfg", "ServiceCfgGetPBProto", call -> {
            ProtoQueryCondIce query = (ProtoQueryCondIce) call.arg(0);
            Charset gbk = Charset.forName("GBK");
            call.out(3, query.iNeType != 30 ? new PBProtoIce[0] : new PBProtoIce[] {
                new PBProtoIce(500, 0x101, 1, 0, "VLAN配置".getBytes(gbk), new byte[] {1}),
                new PBProtoIce(500, 0x102, 2, 0, "VLAN写".getBytes(gbk), new byte[] {2})});
            return new ErrorCodeIce(query.iObjectID == 99 ? 1 : 0, 0, "", "");
        });
        IPBProtocolDataProvider provider = Lookup.getDefault().lookup(IPBProtocolDataProvider.class);
        BusinessBean business = new BusinessBean();
        business.setNeID(21);
        business.setConfigID(500);

        // Before any load there is nothing to find, and the later count of 1 shows that this
        // lookup made no server call of its own.
        assertNull(provider.getProtocol(business, PBProtocolType.WRITE));
        provider.loadNeProtocol(21, 30);
        provider.loadNeProtocol(21, 30);
        assertEquals(1, loads());
        PBProtocolBean write = provider.getProtocol(business, PBProtocolType.WRITE);
        // WRITE selects the entry whose third field is 2, cmd code 0x102, named "VLAN写" once GBK
        // is decoded; READ_RETURN below selects the entry with field 1 and format {1}.
        assertEquals(0x102L, write.getCmdCode());
        assertEquals("VLAN写", write.getProtoName());
        assertArrayEquals(new byte[] {1}, provider.getProtocol(business, PBProtocolType.READ_RETURN).getProtoFormat());
        // No loaded entry has DELETE's type, so the lookup gives null.
        assertNull(provider.getProtocol(business, PBProtocolType.DELETE));

        provider.removeNeProtocol(21);
        assertNull(provider.getProtocol(business, PBProtocolType.WRITE));
        // A failed load keeps nothing, so the next one asks again.
        provider.loadNeProtocol(99, 30);
        provider.loadNeProtocol(99, 30);
        // The count goes from 1 to 3 because neither load of NE 99 was kept after its error code
        // 1.
        assertEquals(3, loads());
    }
}
