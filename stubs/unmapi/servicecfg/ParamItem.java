// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class ParamItem implements java.io.Serializable {
    public String strIndex;
    public String strName;
    public String strParam;

    public ParamItem() {
    }

    public ParamItem(String strIndex, String strName, String strParam) {
        this.strIndex = strIndex;
        this.strName = strName;
        this.strParam = strParam;
    }
}
