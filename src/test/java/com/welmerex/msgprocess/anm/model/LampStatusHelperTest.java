package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;
import com.welmerex.interfaces.bean.cm.BoardBean;
import com.welmerex.interfaces.bean.cm.LampBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;
import com.welmerex.interfaces.biz.ILampStatusCallBack;
import com.welmerex.interfaces.biz.ILampStatusHelper;
import com.welmerex.interfaces.biz.INeLampStatusCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.STATELAMP_VECTORHolder;
import unmapi.servicecfg.StateLamp;

class LampStatusHelperTest {

    /**
     * Keeps only each lamp's status, in list order.
     */
    private static List<Integer> statuses(List<LampBean> lamps) {
        return lamps.stream().map(LampBean::getLampStatus).toList();
    }

    @Test
    void theLampsOfAnNeAndOfItsBoardsComeBackAndReachTheListeners() throws Exception {
        ILampStatusHelper helper = Lookup.getDefault().lookup(ILampStatusHelper.class);
        ClientInfoBean info = ClientInfoFactory.create(0);
        // NE 20 has boards 101 (lamps on, off; port 1 lamps on, on) and 102 (lamp on).
        Map<Integer, StateLamp> lamps = Map.of(
                101, new StateLamp(101, new int[] { 1, 0 }, Map.of((short) 1, new byte[] { 1, 1 })),
                102, new StateLamp(102, new int[] { 1 }, Map.of()));
        ServerStandIn.reset();
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> {
            // Argument 1 is the object asked about; the reply's shape depends on whether output
            // slot 3 is a vector holder and the object is NE 20.
            int objectId = (Integer) call.arg(1);
            call.out(3, call.args[3] instanceof STATELAMP_VECTORHolder && objectId == 20
                    ? lamps.values().toArray(new StateLamp[0]) : lamps.get(objectId));
            return new ErrorCodeIce(0, 0, "", "");
        });
        BoardBean board = new BoardBean();
        board.setObjId(101);
        board.setNetId(20);

        List<LampBean> boardLamps = new ArrayList<LampBean>();
        Map<Integer, List<LampBean>> portLamps = new HashMap<Integer, List<LampBean>>();
        helper.queryLampStatus(info, board, boardLamps, portLamps, new ConfigErrorMessage());
        assertEquals(List.of(1, 0), statuses(boardLamps));
        // Port lamps are keyed by port number, so port 1 of board 101 carries the statuses 1, 1.
        assertEquals(List.of(1, 1), statuses(portLamps.get(1)));

        Map<Integer, List<LampBean>> neLamps = new HashMap<Integer, List<LampBean>>();
        helper.queryBoardsLampStatus(info, 20, neLamps, new HashMap<Integer, Map<Integer, List<LampBean>>>(),
                new ConfigErrorMessage());
        assertEquals(Map.of(101, List.of(1, 0), 102, List.of(1)),
                Map.of(101, statuses(neLamps.get(101)), 102, statuses(neLamps.get(102))));
        // Lamp numbers count from 1 within each board: board 101's lamps are 1 and 2, and board
        // 102's only lamp is 1 again.
        assertEquals(List.of(1, 2, 1), List.of(neLamps.get(101).get(0).getLampNo(), neLamps.get(101).get(1).getLampNo(),
                neLamps.get(102).get(0).getLampNo()));

        CompletableFuture<List<Integer>> boardHeard = new CompletableFuture<List<Integer>>();
        CompletableFuture<List<Integer>> neHeard = new CompletableFuture<List<Integer>>();
        CompletableFuture<List<Integer>> secondNeHeard = new CompletableFuture<List<Integer>>();
        // A future completes only once, so later polls do not change what the asserts read.
        ILampStatusCallBack boardListener = (status, boardId, list, ports) -> boardHeard.complete(statuses(list));
        INeLampStatusCallBack neListener = (status, neId, map, ports) -> neHeard.complete(statuses(map.get(102)));
        INeLampStatusCallBack secondNeListener = (status, neId, map, ports) -> secondNeHeard.complete(statuses(map.get(101)));
        // Set before the listeners are added, since adding them starts the polling, and cleared at
        // the end so it does not reach other tests.
        System.setProperty("ontLampQueryInterval", "0");
        helper.addLampStatusListener(boardListener, info, board);
        helper.addNeLampStatusListener(neListener, info, 20);
        // Both listeners on NE 20 must be notified, each reading its own board from the map.
        helper.addNeLampStatusListener(secondNeListener, info, 20);
        // Each wait is bounded at five seconds, so a listener that is never called fails with a
        // timeout instead of hanging.
        assertEquals(List.of(1, 0), boardHeard.get(5, TimeUnit.SECONDS));
        assertEquals(List.of(1), neHeard.get(5, TimeUnit.SECONDS));
        assertEquals(List.of(1, 0), secondNeHeard.get(5, TimeUnit.SECONDS));
        helper.removeLampStatusListener(boardListener);
        helper.removeNeLampStatusListener(neListener);
        helper.removeNeLampStatusListener(secondNeListener);
        System.clearProperty("ontLampQueryInterval");
    }

    @Test
    void clearingTheNeListenersEndsTheirPolling() throws Exception {
        ILampStatusHelper helper = Lookup.getDefault().lookup(ILampStatusHelper.class);
        ServerStandIn.answer("unmservicecfg", "ServiceCfgMsg", call -> {
            // Whatever is asked, the reply is board 103 with a single lit lamp.
            call.out(3, new StateLamp[] { new StateLamp(103, new int[] { 1 }, Map.of()) });
            return new ErrorCodeIce(0, 0, "", "");
        });
        // The listener hands on the NE 21 polling thread it is called from.
        CompletableFuture<Thread> polling = new CompletableFuture<Thread>();
        System.setProperty("ontLampQueryInterval", "0");
        helper.addNeLampStatusListener((status, neId, map, ports) -> polling.complete(Thread.currentThread()), ClientInfoFactory.create(0), 21);
        Thread thread = polling.get(5, TimeUnit.SECONDS);
        // Clearing removes every NE listener, after which the thread handed on above must stop
        // within three seconds.
        helper.clearNeLampStatusListeners();
        System.clearProperty("ontLampQueryInterval");
        thread.join(3000);
        // join returns after its timeout even if the thread still runs, so this check is what
        // fails in that case.
        assertFalse(thread.isAlive());
    }
}
