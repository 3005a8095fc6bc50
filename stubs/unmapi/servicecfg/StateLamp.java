// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class StateLamp implements java.io.Serializable {
    public int bojectID;
    public int[] vecObjStateLamp;
    public java.util.Map<Short, byte[]> mapSubObjStateLamp;

    public StateLamp() {
    }

    public StateLamp(int bojectID, int[] vecObjStateLamp, java.util.Map<Short, byte[]> mapSubObjStateLamp) {
        this.bojectID = bojectID;
        this.vecObjStateLamp = vecObjStateLamp;
        this.mapSubObjStateLamp = mapSubObjStateLamp;
    }
}
