// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class SysLogFileVectorIceHolder extends Ice.Holder<SysLogFileIce[]> {
    public SysLogFileVectorIceHolder() {
    }

    public SysLogFileVectorIceHolder(SysLogFileIce[] value) {
        super(value);
    }
}
