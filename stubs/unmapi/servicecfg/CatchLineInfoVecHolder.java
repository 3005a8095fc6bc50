// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class CatchLineInfoVecHolder extends Ice.Holder<CatchLineInfo[]> {
    public CatchLineInfoVecHolder() {
    }

    public CatchLineInfoVecHolder(CatchLineInfo[] value) {
        super(value);
    }
}
