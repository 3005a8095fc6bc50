// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public class OnuVenderInfoIce implements java.io.Serializable {
    public int iCode;
    public String strCname;
    public String strEname;

    public OnuVenderInfoIce() {
    }

    public OnuVenderInfoIce(int iCode, String strCname, String strEname) {
        this.iCode = iCode;
        this.strCname = strCname;
        this.strEname = strEname;
    }
}
