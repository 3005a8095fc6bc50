// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

public class OnuOnLineInfoIce implements java.io.Serializable {
    public String strLastOffLine;
    public String strLastOnLine;

    public OnuOnLineInfoIce() {
    }

    public OnuOnLineInfoIce(String strLastOffLine, String strLastOnLine) {
        this.strLastOffLine = strLastOffLine;
        this.strLastOnLine = strLastOnLine;
    }
}
