// Stand-in for the server's Ice type, which no registry serves.
package unmapi.devicecap;

public class RPC_DEVICE_CAPABILITY implements java.io.Serializable {
    public RPC_CAPABILITY stCapability;
    public RPC_BATCH_CONFIG_CAP[] arBatchConfigCaps;
    public RPC_SYSTEM_STATUS[] arSysStatuses;
    public int iQinQ;
    public int iRms;

    public RPC_DEVICE_CAPABILITY() {
    }

    public RPC_DEVICE_CAPABILITY(RPC_CAPABILITY stCapability, RPC_BATCH_CONFIG_CAP[] arBatchConfigCaps, RPC_SYSTEM_STATUS[] arSysStatuses, int iQinQ, int iRms) {
        this.stCapability = stCapability;
        this.arBatchConfigCaps = arBatchConfigCaps;
        this.arSysStatuses = arSysStatuses;
        this.iQinQ = iQinQ;
        this.iRms = iRms;
    }
}
