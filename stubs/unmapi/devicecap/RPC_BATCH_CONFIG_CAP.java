// Stand-in for the server's Ice type, which no registry serves.
package unmapi.devicecap;

public class RPC_BATCH_CONFIG_CAP implements java.io.Serializable {
    public int iCmdId;
    public int[] arTemplateTypes;

    public RPC_BATCH_CONFIG_CAP() {
    }

    public RPC_BATCH_CONFIG_CAP(int iCmdId, int[] arTemplateTypes) {
        this.iCmdId = iCmdId;
        this.arTemplateTypes = arTemplateTypes;
    }
}
