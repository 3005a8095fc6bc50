// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public class FileExportSplitBySizeSettingsIce implements java.io.Serializable {
    public boolean bEnable;
    public int iSizePerPart;

    public FileExportSplitBySizeSettingsIce() {
    }

    public FileExportSplitBySizeSettingsIce(boolean bEnable, int iSizePerPart) {
        this.bEnable = bEnable;
        this.iSizePerPart = iSizePerPart;
    }
}
