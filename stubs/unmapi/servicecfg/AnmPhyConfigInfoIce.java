// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * Lacks slice2java's equals and hashCode; compares by identity.
 */
public class AnmPhyConfigInfoIce implements java.io.Serializable {
    public int ErrorCode;
    public int NeObjectId;
    public int NodeObjectId;
    public int iNewShelfType;
    public AnmBoardInfoIce[] BoardInfoSeq;

    public AnmPhyConfigInfoIce() {
    }

    public AnmPhyConfigInfoIce(int ErrorCode, int NeObjectId, int NodeObjectId, int iNewShelfType, AnmBoardInfoIce[] BoardInfoSeq) {
        this.ErrorCode = ErrorCode;
        this.NeObjectId = NeObjectId;
        this.NodeObjectId = NodeObjectId;
        this.iNewShelfType = iNewShelfType;
        this.BoardInfoSeq = BoardInfoSeq;
    }
}
