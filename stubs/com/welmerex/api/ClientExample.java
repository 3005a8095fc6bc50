/*
 * The example: it does the client application's part and no more. It starts the registered
 * topic processors, has the server stand-in hold the first-online times of the ONUs of one NE,
 * looks the message-processing helper up through Lookup as the client does, and prints the times
 * that come back.
 */
package com.welmerex.api;

import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.msgprocess.anm.helper.IMsgProcessHelper;
import com.welmerex.msgprocess.subscriber.AbstractProcesser;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.globalservice.QueryOnuFirstOnlineIce;

public final class ClientExample {

    private ClientExample() {
    }

    public static void main(String[] args) {
        for (AbstractProcesser processer : Lookup.getDefault().lookupAll(AbstractProcesser.class)) {
            processer.startSubscrib();
        }
        final int neId = 7;
        final Map<Integer, String> firstOnline = new HashMap<Integer, String>();
        firstOnline.put(1, "2026-12-01 08:00:00");
        firstOnline.put(2, "2026-12-02 09:30:00");
        firstOnline.put(5, "2026-12-03 17:45:10");
        // The server answers for the NE it is asked about, and for one ONU when not in batch.
        ServerStandIn.answer("unmglobalservice", "GetOnuFirstOnline", call -> {
            QueryOnuFirstOnlineIce query = (QueryOnuFirstOnlineIce) call.arg(1);
            Map<Integer, byte[]> times = new HashMap<Integer, byte[]>();
            for (Map.Entry<Integer, String> onu : firstOnline.entrySet()) {
                if (query.bBatch ? query.iId == neId : query.iId == onu.getKey()) {
                    times.put(onu.getKey(), onu.getValue().getBytes(StandardCharsets.UTF_8));
                }
            }
            call.out(3, times);
            return new ErrorCodeIce(0, 0, "", "");
        });

        IMsgProcessHelper helper = Lookup.getDefault().lookup(IMsgProcessHelper.class);
        Map<Integer, String> times = helper.getOntOnlineTime(neId);
        System.out.println("First-online times of the ONUs of NE " + neId + ":");
        for (Map.Entry<Integer, String> onu : new TreeMap<Integer, String>(times).entrySet()) {
            System.out.println("  ONU " + onu.getKey() + ": " + onu.getValue());
        }
    }
}
