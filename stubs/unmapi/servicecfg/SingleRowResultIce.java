// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class SingleRowResultIce implements java.io.Serializable {
    public int iErrorCode;
    public String[] paramValues;
    public CheckObjectIce rowObject;

    public SingleRowResultIce() {
    }

    public SingleRowResultIce(int iErrorCode, String[] paramValues, CheckObjectIce rowObject) {
        this.iErrorCode = iErrorCode;
        this.paramValues = paramValues;
        this.rowObject = rowObject;
    }
}
