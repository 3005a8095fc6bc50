// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

public final class DeviceBindingInfoQueryConditionIceHolder extends Ice.Holder<DeviceBindingInfoQueryConditionIce> {
    public DeviceBindingInfoQueryConditionIceHolder() {
    }

    public DeviceBindingInfoQueryConditionIceHolder(DeviceBindingInfoQueryConditionIce value) {
        super(value);
    }
}
