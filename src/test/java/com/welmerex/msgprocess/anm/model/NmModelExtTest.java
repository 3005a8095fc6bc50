/*
 * Checks the device-capability model: a one-off read for an NE through the GetDeviceCapability
 * answer, then change messages. Those messages must be heard only for the subscribed NE and only
 * until it unsubscribes. One builder makes both the read capability and the published changes, so
 * they share one shape and differ only in VLAN version and capability text.
 */
package com.welmerex.msgprocess.anm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welmerex.api.ClientInfoFactory;
import com.welmerex.busclient.trans.ServerStandIn;
import com.welmerex.interfaces.anm.devicecapability.DeviceCapabilityBean;
import com.welmerex.interfaces.anm.devicecapability.IDataModelExt;
import com.welmerex.interfaces.bean.user.ClientInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

import unmapi.ErrorCodeIce;
import unmapi.devicecap.RPC_BATCH_CONFIG_CAP;
import unmapi.devicecap.RPC_CAPABILITY;
import unmapi.devicecap.RPC_DEVICE_CAPABILITY;
import unmapi.devicecap.RPC_SLOT_STATUS;
import unmapi.devicecap.RPC_SYSTEM_STATUS;

class NmModelExtTest {

    /**
     * Builds a capability with one batch-config entry (5 with a null template list) and one system
     * status holding slot 3 in state 1.
     */
    private static RPC_DEVICE_CAPABILITY capability(int vlanVersion, String deviceCapa) {
        RPC_CAPABILITY capability = new RPC_CAPABILITY();
        capability.iVlanVersion = vlanVersion;
        capability.strDeviceCapa = deviceCapa;
        return new RPC_DEVICE_CAPABILITY(capability, new RPC_BATCH_CONFIG_CAP[] { new RPC_BATCH_CONFIG_CAP(5, null) },
                new RPC_SYSTEM_STATUS[] { new RPC_SYSTEM_STATUS(1, new RPC_SLOT_STATUS[] { new RPC_SLOT_STATUS(3, 1) }) }, 1, 0);
    }

    @Test
    void theCapabilityOfADeviceComesBackAndItsChangesAreHeardUntilUnsubscribed() throws Exception {
        IDataModelExt model = Lookup.getDefault().lookup(IDataModelExt.class);
        ClientInfoBean info = ClientInfoFactory.create(0);
        ServerStandIn.reset();
        // The server's capability of an NE: VLAN version 2, read after a sync when asked so.
        ServerStandIn.answer("unmglobalservice", "GetDeviceCapability", call -> {
            // The text echoes argument 1, the NE id, and adds ' synced' when argument 2, the sync
            // flag, is true, so the check proves both were passed through.
            call.out(3, capability(2, "ne" + call.arg(1) + ((Boolean) call.arg(2) ? " synced" : "")));
            return new ErrorCodeIce(0, 0, "", "");
        });

        DeviceCapabilityBean bean = new DeviceCapabilityBean();
        // With NE 20 and sync true, the expected text is 'ne20 synced'.
        model.getDeviceCapability(info, 20, bean, true);
        assertEquals("ne20 synced", bean.getCapability().getDeviceCapa());
        assertEquals(2, bean.getCapability().getVlanVersion());
        // The null template list is expected back as an empty list.
        assertEquals(List.of(), bean.getBatchConfigCaps().get(0).getTemplateTypes());
        assertEquals(3, bean.getSystemStatuses().get(0).getSlotStatuses().get(0).getSlotNo());

        List<Integer> heard = new ArrayList<Integer>();
        // The listener records the VLAN version of each change delivered for NE 20.
        model.subscribeCapabilityMsg(info, 20, changed -> heard.add(changed.getCapability().getVlanVersion()));
        // NE 21 is not subscribed, so version 4 must not be heard.
        ServerStandIn.publish("UnmDeviceCapabilityChange", 0, 21, 1, capability(4, ""));
        ServerStandIn.publish("UnmDeviceCapabilityChange", 0, 20, 1, capability(3, ""));
        // After unsubscribing, version 5 for the same NE must not be heard either.
        model.unSubscribeCapabilityMsg(info, 20);
        ServerStandIn.publish("UnmDeviceCapabilityChange", 0, 20, 1, capability(5, ""));
        // Only version 3 remains. The check runs straight after the publishes, so delivery is
        // expected to have completed within them.
        assertEquals(List.of(3), heard);
    }
}
