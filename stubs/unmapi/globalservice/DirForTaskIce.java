// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public class DirForTaskIce implements java.io.Serializable {
    public String strDir;
    public String strNameFormat;

    public DirForTaskIce() {
    }

    public DirForTaskIce(String strDir, String strNameFormat) {
        this.strDir = strDir;
        this.strNameFormat = strNameFormat;
    }
}
