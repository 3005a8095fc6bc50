// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

public class LogicDataIce implements java.io.Serializable {
    public String strOparetor;
    public String strValue;
    public String strValueType;

    public LogicDataIce() {
    }

    public LogicDataIce(String strOparetor, String strValue, String strValueType) {
        this.strOparetor = strOparetor;
        this.strValue = strValue;
        this.strValueType = strValueType;
    }
}
