package com.welmerex.msgprocess.anm.ontextrainfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.IQueryOntExtraInfo;
import com.welmerex.interfaces.bean.cm.ont.OntBean;
import com.welmerex.interfaces.localsetting.global.GlobalLocalSettingMgr;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.globalservice.QueryOnuFirstOnlineIce;

class QueryOntExtraInfoTest {

    @Test
    void theOnlineTimeOfTheOntIsShownAndTheExtraInfoIsEmpty() {
        ServerStandIn.reset();
        // The server gives the asked ONT an online time on the day of its id.
        ServerStandIn.answer("unmglobalservice", "GetOnuFirstOnline", call -> {
            int id = ((QueryOnuFirstOnlineIce) call.arg(1)).iId;
            call.out(3, Map.of(id, ("2026-12-0" + id + " 08:15:00").getBytes(StandardCharsets.UTF_8)));
            return new ErrorCodeIce(0, 0, "", "");
        });
        IQueryOntExtraInfo info = Lookup.getDefault().lookup(IQueryOntExtraInfo.class);
        OntBean ont = new OntBean();
        ont.setId(4);
        GlobalLocalSettingMgr.getSetting().setTimeMode(1);
        try {
            assertEquals("2026-12-04 08:15:00", info.getOntOnlineTime(ont));
        } finally {
            GlobalLocalSettingMgr.getSetting().setTimeMode(0);
        }
        assertTrue(info.getOntExtraInfoBean(ont).isEmpty());
    }
}
