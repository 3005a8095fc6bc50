/*
 * Checks that the QinQ binding query for one ONU sends the NE and ONU ids to the server and turns
 * the returned rules into result beans in the caller's list. The server's answer reads the single
 * NE entry of argument 0 and writes a nested map, NE id to ONU id to rules, into out slot 3, which
 * the helper unpacks.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.onu.IOnuBindQinqInfoHelper;
import com.welmerex.interfaces.anm.onu.OnuQinqResultBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.servicecfg.QinqResultIce;

class OnuBindQinqInfoHelperTest {

    @Test
    void theQinqBindingsOfTheAskedOnuComeBackAsBeans() {
        ServerStandIn.reset();
        // The server binds one QinQ rule to each asked ONU, its index the ONU id.
        ServerStandIn.answer("unmservicecfg", "ServiceCfgGetOnuBindQinqInfo", call -> {
            // Argument 0 maps an NE id to an array of ONU ids; the helper sends one entry, so only
            // the first entry and its first ONU are read.
            @SuppressWarnings("unchecked")
            Map.Entry<Integer, int[]> asked = ((Map<Integer, int[]>) call.arg(0)).entrySet().iterator().next();
            int onu = asked.getValue()[0];
            // The rules are nested under the same NE key and the ONU id, so with NE 5 and ONU 9
            // the rule is named "qinq-9" and has index 9.
            call.out(3, Map.of(asked.getKey(), Map.of(onu, new QinqResultIce[] {
                new QinqResultIce("qinq-" + onu, onu, 100, 1, 200, 101, 2, 201, 0, 0, 0, 0, 0, 0) })));
            return new ErrorCodeIce(0, 0, "", "");
        });
        List<OnuQinqResultBean> beans = new ArrayList<OnuQinqResultBean>();

        Lookup.getDefault().lookup(IOnuBindQinqInfoHelper.class)
                .queryOnuBindQinqInfo(ClientInfoFactory.create(0), 5, 9, beans);

        // The eight asserted values follow the rule's constructor order: name and index, then old
        // VLAN, action and new VID for the first tag and again for the second.
        OnuQinqResultBean bean = beans.get(0);
        assertEquals(List.of("qinq-9", 9, 100, 1, 200, 101, 2, 201), List.of(bean.getQinqName(), bean.getQinqIndex(),
                bean.getFirstOldVlan(), bean.getFirstAction(), bean.getFirstNewVid(), bean.getSecondOldVlan(),
                bean.getSecondAction(), bean.getSecondNewVid()));
        // The call's NE id field holds the text form of the 5 passed to the helper.
        assertEquals("5", ServerStandIn.lastCall("ServiceCfgGetOnuBindQinqInfo").neId);
    }
}
