/*
 * Checks that a report published on the "cfg_save_success_report" topic for a subscribed NE
 * reaches the message dispatcher as one bean carrying that NE id, with the processer as its
 * source. The processer is found through Lookup and subscribed for NE "12". ServerStandIn then
 * publishes, and the test reads what MsgDispatherStandIn recorded.
 */
package com.welmerex.msgprocess.anm.model.syncmdsavedcfg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.welmerex.api.MsgDispatherStandIn;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.syncmdsavedcfg.CmdSavedCfgMessageBean;
import com.welmerex.interfaces.subscriber.IMsgDispather;
import com.welmerex.msgprocess.subscriber.AbstractProcesser;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

class SynchronizeCmdSavedCfgMsgProcesserTest {

    @Test
    void aSavedConfigurationOfTheSubscribedNeIsDispatched() throws Exception {
        AbstractProcesser processer = Lookup.getDefault().lookupAll(AbstractProcesser.class).stream()
                .filter(p -> p instanceof SynchronizeCmdSavedCfgMsgProcesser).findFirst().get();
        processer.startSubscrib("12");
        List<MsgDispatherStandIn.Deployed> deployed =
                ((MsgDispatherStandIn) Lookup.getDefault().lookup(IMsgDispather.class)).getDeployed();
        // Clearing after subscribing drops anything dispatched earlier, so the count of 1 below
        // counts only this publish.
        deployed.clear();

        ServerStandIn.publish("cfg_save_success_report", 0, 12);

        assertEquals(1, deployed.size());
        assertSame(processer, deployed.get(0).source);
        assertEquals(12, ((CmdSavedCfgMessageBean) deployed.get(0).beans[0]).getNeId());
    }
}
