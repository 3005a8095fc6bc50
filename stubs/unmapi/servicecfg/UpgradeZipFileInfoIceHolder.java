// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class UpgradeZipFileInfoIceHolder extends Ice.Holder<UpgradeZipFileInfoIce> {
    public UpgradeZipFileInfoIceHolder() {
    }

    public UpgradeZipFileInfoIceHolder(UpgradeZipFileInfoIce value) {
        super(value);
    }
}
