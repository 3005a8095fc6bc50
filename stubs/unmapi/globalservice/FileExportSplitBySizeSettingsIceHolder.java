// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class FileExportSplitBySizeSettingsIceHolder extends Ice.Holder<FileExportSplitBySizeSettingsIce> {
    public FileExportSplitBySizeSettingsIceHolder() {
    }

    public FileExportSplitBySizeSettingsIceHolder(FileExportSplitBySizeSettingsIce value) {
        super(value);
    }
}
