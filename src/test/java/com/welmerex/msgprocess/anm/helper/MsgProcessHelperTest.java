/*
 * Tests the first-online times that IMsgProcessHelper reads through the GetOnuFirstOnline call:
 * one ONU's time, the times of every ONU of an NE in a batch query, and an empty reply. Each
 * registered answer builds its reply from the query it receives.
 */
package com.welmerex.msgprocess.anm.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.bean.cm.ont.OntBean;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.globalservice.QueryOnuFirstOnlineIce;

class MsgProcessHelperTest {

    private final IMsgProcessHelper helper = Lookup.getDefault().lookup(IMsgProcessHelper.class);

    @BeforeEach
    void reset() {
        // Reset before each test so that answers and recorded calls do not carry over from an
        // earlier test.
        ServerStandIn.reset();
    }

    /** The server answers with the asked id's number of seconds as the time, under that id. */
    private static void answerWithAskedId() {
        // The reply map goes out through output parameter 3 of the call, keyed by ONU id and
        // holding UTF-8 bytes; a batch query adds a second entry under the next id.
        ServerStandIn.answer("unmglobalservice", "GetOnuFirstOnline", call -> {
            QueryOnuFirstOnlineIce query = (QueryOnuFirstOnlineIce) call.arg(1);
            Map<Integer, byte[]> times = new HashMap<Integer, byte[]>();
            // The non-ASCII character checks that the bytes are read back as UTF-8.
            times.put(query.iId, ("2026-12-0" + query.iId + " 08:00:00 时").getBytes(StandardCharsets.UTF_8));
            if (query.bBatch) {
                times.put(query.iId + 1, "2026-12-09 10:00:00".getBytes(StandardCharsets.UTF_8));
            }
            call.out(3, times);
            return new ErrorCodeIce(0, 0, "", "");
        });
    }

    @Test
    void firstOnlineTimeOfOneOnuAndOfEveryOnuOfAnNe() {
        answerWithAskedId();
        OntBean ont = new OntBean();
        ont.setId(3);

        assertEquals("2026-12-03 08:00:00 时", helper.getOntOnlineTime(ont));
        // One ONU is asked for without batch; an NE id is asked for in batch, and its answer gives
        // both entries, under 5 and 6.
        assertEquals(false, ((QueryOnuFirstOnlineIce) ServerStandIn.lastCall("GetOnuFirstOnline").arg(1)).bBatch);

        Map<Integer, String> times = helper.getOntOnlineTime(5);
        assertEquals(2, times.size());
        assertEquals("2026-12-05 08:00:00 时", times.get(5));
        assertEquals("2026-12-09 10:00:00", times.get(6));
        assertEquals(true, ((QueryOnuFirstOnlineIce) ServerStandIn.lastCall("GetOnuFirstOnline").arg(1)).bBatch);
    }

    @Test
    void anEmptyReplyGivesNullAndAnEmptyMap() {
        OntBean ont = new OntBean();
        ont.setId(3);

        // No answer is registered, so the helper is expected to give null for one ONU and an empty
        // map for an NE.
        assertNull(helper.getOntOnlineTime(ont));
        assertTrue(helper.getOntOnlineTime(5).isEmpty());
    }
}
