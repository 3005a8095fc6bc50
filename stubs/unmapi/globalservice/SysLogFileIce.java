// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public class SysLogFileIce implements java.io.Serializable {
    public byte[] strFileName;
    public byte[][] strFileContent;

    public SysLogFileIce() {
    }

    public SysLogFileIce(byte[] strFileName, byte[][] strFileContent) {
        this.strFileName = strFileName;
        this.strFileContent = strFileContent;
    }
}
