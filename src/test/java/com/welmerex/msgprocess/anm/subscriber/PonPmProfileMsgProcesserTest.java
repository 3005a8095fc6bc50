/*
 * Checks that the PON performance-profile processor decodes "UnmPerfProfileChange" and
 * "UnmNeToPerfProfileChange" messages and hands them to the two listeners registered here, which
 * both write into one list of heard lines. Profile messages carry an operation sub-type and either
 * PerfProfileIce records or deleted ids. Binding messages carry NE-to-profile pairs: sub-type 1
 * reaches onProfileBindNe and sub-type 2 reaches onProfileUnbindNe.
 */
package com.welmerex.msgprocess.anm.subscriber;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.bean.NeBindPmProfileBean;
import com.welmerex.interfaces.anm.bean.PonPmProfileBean;
import com.welmerex.interfaces.anm.subscriber.IPonPmProfileBindNeCallBack;
import com.welmerex.interfaces.anm.subscriber.IPonPmProfileMsgProcess;
import com.welmerex.interfaces.bean.AbstractBean;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.globalservice.NeToPerfProfileIce;
import unmapi.globalservice.PerfProfileIce;

class PonPmProfileMsgProcesserTest {

    @Test
    void profileAndBindingMessagesReachTheListenersDecoded() throws Exception {
        IPonPmProfileMsgProcess process = Lookup.getDefault().lookup(IPonPmProfileMsgProcess.class);
        ClientInfoBean client = ClientInfoFactory.create(0);
        List<String> heard = new ArrayList<String>();
        process.subscribePmProfileMsg(client, beans -> {
            for (AbstractBean bean : beans) {
                // Only profile beans have a name and default flag to show; a deletion is shown by
                // operation and id alone.
                String name = bean instanceof PonPmProfileBean ? " " + ((PonPmProfileBean) bean).getProfileName()
                        + " " + ((PonPmProfileBean) bean).getDefaultProfileFlag().name : "";
                heard.add(bean.getOperType() + " " + bean.getOid() + name);
            }
        }, 0);
        process.subscribePmProfileBindMsg(client, new IPonPmProfileBindNeCallBack() {
            public void onProfileBindNe(List<NeBindPmProfileBean> beans) {
                heard.add("bind NE " + beans.get(0).getNeId() + " to " + beans.get(0).getProfileId());
            }

            public void onProfileUnbindNe(List<NeBindPmProfileBean> beans) {
                heard.add("unbind NE " + beans.get(0).getNeId());
            }
        }, 0);

        // Sub-type 1 with a record becomes a "create" bean whose last field 1 reads as default
        // flag "Yes"; sub-type 3 with an id array becomes "delete".
        ServerStandIn.publish("UnmPerfProfileChange", 1, (Object) new PerfProfileIce[] {new PerfProfileIce(7, "15 min", new int[] {101}, 1)});
        ServerStandIn.publish("UnmPerfProfileChange", 3, (Object) new int[] {7});
        ServerStandIn.publish("UnmNeToPerfProfileChange", 1, (Object) new NeToPerfProfileIce[] {new NeToPerfProfileIce(11, 7)});
        ServerStandIn.publish("UnmNeToPerfProfileChange", 2, (Object) new NeToPerfProfileIce[] {new NeToPerfProfileIce(11, 7)});
        process.unsubscribePmProfileMsg();
        process.unsubscribePmProfileBindMsg();
        // This deletion of profile 8 is published after both unsubscribes and must not be heard,
        // so the list ends at four lines.
        ServerStandIn.publish("UnmPerfProfileChange", 3, (Object) new int[] {8});

        assertEquals(List.of("create 7 15 min Yes", "delete 7", "bind NE 11 to 7", "unbind NE 11"), heard);
    }
}
