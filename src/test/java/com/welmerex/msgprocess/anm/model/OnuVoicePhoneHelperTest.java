/*
 * Checks that a phone number written to an ONU voice port through the voice phone helper is read
 * back. The "SetVoicePortPhone" handler stores each record under "objectId/portNo", and
 * "GetVoicePortPhone" returns only the records it holds for the asked ports.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.onu.IOnuVoicePhoneHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.globalcfgtemplate.VoicePortPhoneIce;
import unmapi.globalservice.ObjectQueryParamIce;

class OnuVoicePhoneHelperTest {

    @Test
    void phoneNumbersSetOnVoicePortsAreReadBack() {
        ServerStandIn.reset();
        // The server keeps the phone number of each ONU voice port.
        Map<String, VoicePortPhoneIce> phones = new ConcurrentHashMap<String, VoicePortPhoneIce>();
        ServerStandIn.answer("unmglobalservice", "SetVoicePortPhone", call -> {
            for (VoicePortPhoneIce ice : (VoicePortPhoneIce[]) call.arg(1)) {
                phones.put(ice.iObjectId + "/" + ice.iPortNo, ice);
            }
            return new ErrorCodeIce(0, 0, "", "");
        });
        ServerStandIn.answer("unmglobalservice", "GetVoicePortPhone", call -> {
            List<VoicePortPhoneIce> found = new ArrayList<VoicePortPhoneIce>();
            for (ObjectQueryParamIce param : (ObjectQueryParamIce[]) call.arg(1)) {
                if (phones.containsKey(param.iObjectId + "/" + param.iPortNo)) {
                    found.add(phones.get(param.iObjectId + "/" + param.iPortNo));
                }
            }
            call.out(3, found.toArray(new VoicePortPhoneIce[0]));
            return new ErrorCodeIce(0, 0, "", "");
        });
        IOnuVoicePhoneHelper helper = Lookup.getDefault().lookup(IOnuVoicePhoneHelper.class);
        // Each Integer[] is {object id, port number}; port 2 of object 301 is read but never
        // written.
        List<Integer[]> ports = Arrays.asList(new Integer[] {301, 1}, new Integer[] {301, 2});

        // Only the first port is written, with NE 7.
        helper.setVoicePhones(ClientInfoFactory.create(0), 7, ports.subList(0, 1), List.of("075512345"));
        List<String> read = new ArrayList<String>();
        helper.getVoicePhones(ClientInfoFactory.create(0), ports, read);

        // The result holds one entry per asked port in ask order, with null where the server
        // returned nothing for that port.
        assertEquals(Arrays.asList("075512345", null), read);
        // The NE id passed to setVoicePhones reaches the server in each record.
        assertEquals(7, phones.get("301/1").iNeId);
    }
}
