// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class FtpDirConfigIceHolder extends Ice.Holder<FtpDirConfigIce> {
    public FtpDirConfigIceHolder() {
    }

    public FtpDirConfigIceHolder(FtpDirConfigIce value) {
        super(value);
    }
}
