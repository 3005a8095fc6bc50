// Stand-in for the client's service interface, which no registry serves.
package com.welmerex.interfaces.anm.devicecapability;

public interface IDeviceCapabilityChangeCallBack {
    void onChange(DeviceCapabilityBean deviceCapability);
}
