/*
 * Checks that the repeatability helper sends the ONUs' MAC addresses to the GetOnuMacAddrRepeatMsg
 * answer. It also checks that the helper fills the caller's map with only the addresses held by
 * more than one ONU. The answer groups the sent records by MAC and returns the groups as output 3.
 * The helper turns each listed ONU into a result carrying its NE name and authorization number.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.IMacAddressRepeatabilityValidatedHelper;
import com.welmerex.interfaces.anm.onu.OnuMacAddressRepeatabilityValidatedData;
import com.welmerex.interfaces.anm.onu.OnuMacAddressRepeatedResultData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.globalservice.OnuMacAddrRepeatMsgIce;
import unmapi.globalservice.ValidationDataIce;

class MacAddressRepeatabilityValidatedHelperTest {

    @Test
    void theOnusThatShareAMacAddressAreFound() {
        ServerStandIn.reset();
        // The server lists, for each MAC sent more than once, the ONUs that have it.
        ServerStandIn.answer("unmglobalservice", "GetOnuMacAddrRepeatMsg", call -> {
            Map<String, List<OnuMacAddrRepeatMsgIce>> byMac = new HashMap<String, List<OnuMacAddrRepeatMsgIce>>();
            for (ValidationDataIce data : (ValidationDataIce[]) call.arg(1)) {
                // Each record becomes the NE id, a name made from it and the authorization number.
                // Grouping keeps send order inside each MAC, which is why NE 5 is expected before
                // NE 6.
                byMac.computeIfAbsent(data.m_strOnuMacAddr, mac -> new ArrayList<OnuMacAddrRepeatMsgIce>())
                        .add(new OnuMacAddrRepeatMsgIce(data.m_iNeId, "NE " + data.m_iNeId, data.m_iOnuAuthorizationNo));
            }
            Map<String, OnuMacAddrRepeatMsgIce[]> repeated = new HashMap<String, OnuMacAddrRepeatMsgIce[]>();
            byMac.forEach((mac, onus) -> {
                // A MAC seen once is left out, so with no repeats the output map is empty.
                if (onus.size() > 1) {
                    repeated.put(mac, onus.toArray(new OnuMacAddrRepeatMsgIce[0]));
                }
            });
            call.out(3, repeated);
            return new ErrorCodeIce(0, 0, "", "");
        });
        Vector<OnuMacAddressRepeatabilityValidatedData> onus = new Vector<OnuMacAddressRepeatabilityValidatedData>();
        // Rows are NE id, authorization number and MAC. The first two share ...44:55 and the
        // third's ...44:66 is unique, so exactly one key should come back.
        String[][] sent = {{"5", "1", "00:11:22:33:44:55"}, {"6", "2", "00:11:22:33:44:55"}, {"5", "3", "00:11:22:33:44:66"}};
        for (String[] onu : sent) {
            OnuMacAddressRepeatabilityValidatedData data = new OnuMacAddressRepeatabilityValidatedData();
            data.setNeId(Integer.parseInt(onu[0]));
            data.setOnuAuthorizationNo(Integer.parseInt(onu[1]));
            data.setMacAddress(onu[2]);
            onus.add(data);
        }
        // Filled by the helper, keyed by MAC address.
        HashMap<String, Vector<OnuMacAddressRepeatedResultData>> repeats = new HashMap<String, Vector<OnuMacAddressRepeatedResultData>>();

        // Code 0 is expected because the answer returns a zero error.
        assertEquals(0L, Lookup.getDefault().lookup(IMacAddressRepeatabilityValidatedHelper.class)
                .validateOnuMacAddressRepeatability(ClientInfoFactory.create(0), onus, repeats).getCode());

        assertEquals(List.of("00:11:22:33:44:55"), new ArrayList<String>(repeats.keySet()));
        List<String> found = new ArrayList<String>();
        // getOntId yields the authorization number that was sent, as the expected NE 5/1 and NE
        // 6/2 show.
        for (OnuMacAddressRepeatedResultData onu : repeats.get("00:11:22:33:44:55")) {
            found.add(onu.getNeName() + "/" + onu.getOntId());
        }
        assertEquals(List.of("NE 5/1", "NE 6/2"), found);
    }
}
