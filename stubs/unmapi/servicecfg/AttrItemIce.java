// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class AttrItemIce implements java.io.Serializable {
    public String strIndex;
    public String strName;

    public AttrItemIce() {
    }

    public AttrItemIce(String strIndex, String strName) {
        this.strIndex = strIndex;
        this.strName = strName;
    }
}
