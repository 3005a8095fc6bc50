// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

public class CheckTaskParaIce implements java.io.Serializable {
    public int iCheckTempleteID;
    public ObjectStructIce[] vecObject;

    public CheckTaskParaIce() {
    }

    public CheckTaskParaIce(int iCheckTempleteID, ObjectStructIce[] vecObject) {
        this.iCheckTempleteID = iCheckTempleteID;
        this.vecObject = vecObject;
    }
}
