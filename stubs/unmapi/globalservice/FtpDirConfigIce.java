// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public class FtpDirConfigIce implements java.io.Serializable {
    public boolean bEnable;
    public java.util.Map<Integer, DirForTaskIce> dirMap;

    public FtpDirConfigIce() {
    }

    public FtpDirConfigIce(boolean bEnable, java.util.Map<Integer, DirForTaskIce> dirMap) {
        this.bEnable = bEnable;
        this.dirMap = dirMap;
    }
}
