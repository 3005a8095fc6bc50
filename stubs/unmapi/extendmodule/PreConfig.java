// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.extendmodule;

/**
 * This stub lacks the equals, hashCode and clone that Ice generates for a Slice struct.
 */
public class PreConfig implements java.io.Serializable {
    public int iFuncType;
    public InterfaceOperInfo operInfo;
    public ObjectGoalIce stObjectGoalIce;
    public byte[] seqInData;

    public PreConfig() {
    }

    public PreConfig(int iFuncType, InterfaceOperInfo operInfo, ObjectGoalIce stObjectGoalIce, byte[] seqInData) {
        this.iFuncType = iFuncType;
        this.operInfo = operInfo;
        this.stObjectGoalIce = stObjectGoalIce;
        this.seqInData = seqInData;
    }
}
