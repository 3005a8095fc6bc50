/*
 * Checks that the ONU capability provider loads profiles from the "RpcGetOnuCapabilityProfile"
 * answer, indexes them by id and by MD5 text, and keeps its map current through change messages.
 * The test registers the subscriber callback that applies each message. DeleteBean entries go to
 * removeOnuCapFromMap and every other bean goes to addOnuCapToMap. The later asserts on changed
 * profiles therefore depend on that callback.
 */
package com.welmerex.msgprocess.anm.staticdata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.bean.AbstractBean;
import com.welmerex.interfaces.bean.DeleteBean;
import com.welmerex.interfaces.bean.cm.ont.OnuCapabilityTemplateBean;
import com.welmerex.interfaces.staticdata.IOnuCapStaticDataProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.manager.OnuCapabilityProfileIce;

class OnuCapStaticDataProviderTest {

    private static OnuCapabilityProfileIce profile(int id, String name) {
        OnuCapabilityProfileIce profile = new OnuCapabilityProfileIce();
        profile.m_iProfileId = id;
        profile.m_strProfileName = name;
        // The MD5 field holds the bytes of "md5-" plus the name, so getOnuCapByMD5 can be queried
        // with that plain text.
        profile.m_bySeqMD5 = ("md5-" + name).getBytes();
        return profile;
    }

    @Test
    void capabilitySetsLoadFromTheServerAndFollowItsMessages() throws Exception {
        ServerStandIn.reset();
        ServerStandIn.answer("unmglobalservice", "RpcGetOnuCapabilityProfile", call -> {
            call.out(3, new OnuCapabilityProfileIce[] {profile(50000, "4 LAN"), profile(50001, "2 POTS")});
            return new ErrorCodeIce(0, 0, "", "");
        });
        IOnuCapStaticDataProvider provider = Lookup.getDefault().lookup(IOnuCapStaticDataProvider.class);
        // The client keeps the map up to date from the capability messages.
        provider.subscribeOnuCapabilitySetMessage(ClientInfoFactory.create(0), beans -> {
            for (AbstractBean bean : beans) {
                if (bean instanceof DeleteBean) {
                    provider.removeOnuCapFromMap(((DeleteBean) bean).getObjId());
                } else {
                    provider.addOnuCapToMap((OnuCapabilityTemplateBean) bean);
                }
            }
        }, 0);

        assertEquals(0L, provider.loadData().getCode());

        assertEquals("2 POTS", provider.getOnuCapById(50001).getProfileName());
        assertEquals(50000, provider.getOnuCapByMD5("md5-4 LAN").getTemplateId());
        // Only profile 50000 has codes in the input, yet both loaded profiles come back with them;
        // the alarm, event and performance lookups must all give the same map.
        TreeMap<Integer, List<Integer>> codesByType = new TreeMap<Integer, List<Integer>>(Map.of(50000, List.of(2301, 2302)));
        assertEquals(Map.of(50000, List.of(2301, 2302), 50001, List.of(2301, 2302)), provider.getOnuCapSupAlmCodes(codesByType));
        assertEquals(provider.getOnuCapSupAlmCodes(codesByType), provider.getOnuCapSupEventCodes(codesByType));
        assertEquals(provider.getOnuCapSupAlmCodes(codesByType), provider.getOnuCapSupPmCodes(codesByType));
        String topic = "Onu_Capability_Profile_change_topic";
        // Sub-types 11 and 22 carry profile arrays that are applied as adds (a new id 50002 and a
        // rename of 50000), while 33 carries an int array of ids to delete, as the three asserts
        // that follow check.
        ServerStandIn.publish(topic, 11, (Object) new OnuCapabilityProfileIce[] {profile(50002, "10G")});
        ServerStandIn.publish(topic, 22, (Object) new OnuCapabilityProfileIce[] {profile(50000, "4 LAN, WiFi")});
        ServerStandIn.publish(topic, 33, (Object) new int[] {50001});
        assertEquals("10G", provider.getOnuCapById(50002).getProfileName());
        assertEquals("4 LAN, WiFi", provider.getOnuCapById(50000).getProfileName());
        assertNull(provider.getOnuCapById(50001));
    }
}
