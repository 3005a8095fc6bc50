/*
 * Checks that the OnuConcentrate message processers, once subscribed, turn ONU group area, group
 * and ONU state topic messages into dispatcher deployments carrying interface-side beans, and skip
 * group changes made by this client's own login. Processers are chosen from the Lookup by simple
 * class name. Messages are published through ServerStandIn, and the test reads what
 * MsgDispatherStandIn recorded.
 */
package com.welmerex.msgprocess.anm.model.expansiontool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.api.MsgDispatherStandIn;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.onuconcentrate.OnuGroupArea;
import com.welmerex.interfaces.anm.onuconcentrate.OnuGroupInfo;
import com.welmerex.interfaces.anm.onuconcentrate.OnuStateInfo;
import com.welmerex.interfaces.anm.onuconcentrate.OnuStateType;
import com.welmerex.interfaces.anm.onuconcentrate.OperationType;
import com.welmerex.interfaces.subscriber.IMsgDispather;
import com.welmerex.msgprocess.subscriber.AbstractProcesser;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ClientInforIce;
import unmapi.OperatorInforIce;
import unmapi.onugroup.GroupChangeType;
import unmapi.onugroup.OnuGroupAreaIce;
import unmapi.onugroup.OnuGroupInfoIce;
import unmapi.onugroup.OnuStateInfoIce;

class OnuConcentrateMsgProcesserTest {

    @Test
    void areaGroupAndOnuStateChangesOfAnotherLoginAreDispatchedAndOwnChangesAreNot() throws Exception {
        // Only processers whose simple name starts with OnuConcentrate are subscribed, so no other
        // processer adds deployments.
        for (AbstractProcesser processer : Lookup.getDefault().lookupAll(AbstractProcesser.class)) {
            if (processer.getClass().getSimpleName().startsWith("OnuConcentrate")) {
                processer.startSubscrib();
            }
        }
        List<MsgDispatherStandIn.Deployed> deployed =
                ((MsgDispatherStandIn) Lookup.getDefault().lookup(IMsgDispather.class)).getDeployed();
        // Clears earlier deployments so the expected count covers only the messages published
        // below.
        deployed.clear();
        // Login index 4242 is treated as a different login, so its changes are expected to be
        // dispatched.
        OperatorInforIce other = new OperatorInforIce(new ClientInforIce(4242, 1, "", "", ""), 0);

        ServerStandIn.publish("OnuGroupAreaChangeTopic", 0, other, GroupChangeType.OPER_MODIFY,
                new OnuGroupAreaIce(3, "north", new OnuGroupInfoIce[] {new OnuGroupInfoIce(3, 8, "gold", null)}), 0, 0);
        ServerStandIn.publish("OnuGroupChangeTopic", 0, other, GroupChangeType.OPER_DEL,
                new OnuGroupInfoIce(3, 9, "silver", null), 0, 0);
        // State messages carry no operator, so there is no login to filter on; the state array
        // becomes a list in beans[0], with STATE_POWEROFF mapped to POWEROFF.
        ServerStandIn.publish("OnuStateChangeTopic", 0,
                (Object) new OnuStateInfoIce[] {new OnuStateInfoIce(12, unmapi.onugroup.OnuStateType.STATE_POWEROFF)}, 0, 0, 0, 0);

        // A change this login made itself is not dispatched again.
        int ownLogin = ClientInfoFactory.create(0).getLoginIndex();
        ServerStandIn.publish("OnuGroupChangeTopic", 0, new OperatorInforIce(new ClientInforIce(ownLogin, 1, "", "", ""), 0),
                GroupChangeType.OPER_ADD, new OnuGroupInfoIce(3, 10, "own", null), 0, 0);

        // Three deployments are expected, in publish order: area modify, group delete, then state.
        // The own-login add is absent.
        assertEquals(3, deployed.size());
        // For group messages, beans[0] holds the operation type and beans[1] the converted bean.
        OnuGroupArea area = (OnuGroupArea) deployed.get(0).beans[1];
        assertEquals(OperationType.MODIFY, deployed.get(0).beans[0]);
        assertEquals("north", area.getListOnuGroup().get(0).getStrGroupArea());
        assertEquals(OperationType.DELETE, deployed.get(1).beans[0]);
        assertEquals(9, ((OnuGroupInfo) deployed.get(1).beans[1]).getGroupId());
        OnuStateInfo state = ((List<OnuStateInfo>) deployed.get(2).beans[0]).get(0);
        assertEquals(12, state.getOnuId());
        assertEquals(OnuStateType.POWEROFF, state.getStateType());
    }
}
