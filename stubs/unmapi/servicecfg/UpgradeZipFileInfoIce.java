// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class UpgradeZipFileInfoIce implements java.io.Serializable {
    public String strFileName;
    public long lFileSize;
    public String strCrcCode;
    public String strDescribe;
    public UpgradeSingleFileInfoIce[] vecFile;

    public UpgradeZipFileInfoIce() {
    }

    public UpgradeZipFileInfoIce(String strFileName, long lFileSize, String strCrcCode, String strDescribe, UpgradeSingleFileInfoIce[] vecFile) {
        this.strFileName = strFileName;
        this.lFileSize = lFileSize;
        this.strCrcCode = strCrcCode;
        this.strDescribe = strDescribe;
        this.vecFile = vecFile;
    }
}
