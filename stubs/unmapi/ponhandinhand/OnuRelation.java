// Stand-in for the server's Ice type, which no registry serves.
package unmapi.ponhandinhand;

public class OnuRelation implements java.io.Serializable {
    public int iTopoId;
    public int iRelationId;
    public int iLeftOnuId;
    public int iRightOnuId;

    public OnuRelation() {
    }

    public OnuRelation(int iTopoId, int iRelationId, int iLeftOnuId, int iRightOnuId) {
        this.iTopoId = iTopoId;
        this.iRelationId = iRelationId;
        this.iLeftOnuId = iLeftOnuId;
        this.iRightOnuId = iRightOnuId;
    }
}
