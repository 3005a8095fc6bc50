/*
 * Checks that the ONU affix helper asks the server about one NE and keeps only each ONU's last
 * online time (info 1), dropping ONUs whose time is blank.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.cm.IGetOnuAffixHelper;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;

class GetOnuAffixHelperTest {

    @Test
    void theLastOnlineTimesOfTheNeComeBackByOnu() {
        ServerStandIn.reset();
        // ONU 10 + NE id has a last online time (info 1) and another info; ONU 20 + NE id a blank time.
        ServerStandIn.answer("unmglobalservice", "RpcGetOnuAffixInfo", call -> {
            // With NE 4 the reply holds ONU 14 with a time and an extra info 2, and ONU 24 with a
            // blank time; only 14 survives.
            int neId = (Integer) call.arg(1);
            call.out(3, Map.of(10 + neId, Map.of(1, "2026-12-1" + neId + " 07:30:00", 2, "other"),
                    20 + neId, Map.of(1, " ")));
            return new ErrorCodeIce(0, 0, "", "");
        });

        Map<Integer, String> times = Lookup.getDefault().lookup(IGetOnuAffixHelper.class).getOntLastOnLineTime(4);

        assertEquals(Map.of(14, "2026-12-14 07:30:00"), times);
    }
}
