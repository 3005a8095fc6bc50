// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.extendmodule;

/**
 * Unlike an Ice-generated struct, this stub has no equals, hashCode or clone, so instances compare
 * by identity.
 */
public class PonTransfer implements java.io.Serializable {
    public ObjectGoalIce[] stSrcPon;
    public ObjectGoalIce stDstPon;

    public PonTransfer() {
    }

    public PonTransfer(ObjectGoalIce[] stSrcPon, ObjectGoalIce stDstPon) {
        this.stSrcPon = stSrcPon;
        this.stDstPon = stDstPon;
    }
}
