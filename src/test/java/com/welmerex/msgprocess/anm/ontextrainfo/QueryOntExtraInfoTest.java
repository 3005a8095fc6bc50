/*
 * Checks that the ONT extra-info query asks ServerStandIn for the ONT's first-online time and
 * returns it both directly and under the "Online time" group of the extra-info map. The answer
 * reads the ONT id from argument 1 and returns a map of id to UTF-8 time text in out-parameter 3.
 * That map is empty for ONT 5, which must give an empty string in both places rather than a
 * missing entry.
 */
package com.welmerex.msgprocess.anm.ontextrainfo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.IQueryOntExtraInfo;
import com.welmerex.interfaces.bean.OntPropertyBean;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.localsetting.global.GlobalLocalSettingMgr;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.globalservice.QueryOnuFirstOnlineIce;

class QueryOntExtraInfoTest {

    @Test
    void theOnlineTimeOfTheOntIsShownAndHeldInItsExtraInfo() {
        ServerStandIn.reset();
        // The server gives the asked ONT an online time on the day of its id; ONT 5 has none.
        ServerStandIn.answer("unmglobalservice", "GetOnuFirstOnline", call -> {
            int id = ((QueryOnuFirstOnlineIce) call.arg(1)).iId;
            call.out(3, id == 5 ? Map.of()
                    : Map.of(id, ("2026-12-0" + id + " 08:15:00").getBytes(StandardCharsets.UTF_8)));
            return new ErrorCodeIce(0, 0, "", "");
        });
        IQueryOntExtraInfo info = Lookup.getDefault().lookup(IQueryOntExtraInfo.class);
        OntBean ont = new OntBean();
        ont.setId(4);
        // Time mode 1 is set only for this test and restored to 0 in finally, so a failed
        // assertion does not leave it changed for later tests.
        GlobalLocalSettingMgr.getSetting().setTimeMode(1);
        try {
            assertEquals("2026-12-04 08:15:00", info.getOntOnlineTime(ont));
            List<OntPropertyBean> extra = info.getOntExtraInfoBean(ont).get("Online time");
            assertEquals(1, extra.size());
            assertEquals("2026-12-04 08:15:00", extra.get(0).getPropertyValue());
            ont.setId(5);
            assertEquals("", info.getOntOnlineTime(ont));
            assertEquals("", info.getOntExtraInfoBean(ont).get("Online time").get(0).getPropertyValue());
        } finally {
            GlobalLocalSettingMgr.getSetting().setTimeMode(0);
        }
    }
}
