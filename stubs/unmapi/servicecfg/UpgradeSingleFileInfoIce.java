// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class UpgradeSingleFileInfoIce implements java.io.Serializable {
    public String strFileName;
    public long lFileSize;
    public String strCrcCode;
    public String strVersion;
    public BoardTypeVersionIce[] vecMatchBoard;

    public UpgradeSingleFileInfoIce() {
    }

    public UpgradeSingleFileInfoIce(String strFileName, long lFileSize, String strCrcCode, String strVersion, BoardTypeVersionIce[] vecMatchBoard) {
        this.strFileName = strFileName;
        this.lFileSize = lFileSize;
        this.strCrcCode = strCrcCode;
        this.strVersion = strVersion;
        this.vecMatchBoard = vecMatchBoard;
    }
}
