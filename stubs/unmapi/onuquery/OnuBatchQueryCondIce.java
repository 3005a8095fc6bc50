// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.onuquery;

/**
 * Identity equals here; a slice2java struct compares members.
 */
public class OnuBatchQueryCondIce implements java.io.Serializable {
    public BatchQueryType iQueryType;
    public String[] vectContent;

    public OnuBatchQueryCondIce() {
    }

    public OnuBatchQueryCondIce(BatchQueryType iQueryType, String[] vectContent) {
        this.iQueryType = iQueryType;
        this.vectContent = vectContent;
    }
}
