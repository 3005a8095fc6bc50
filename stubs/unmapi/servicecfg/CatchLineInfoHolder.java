// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class CatchLineInfoHolder extends Ice.Holder<CatchLineInfo> {
    public CatchLineInfoHolder() {
    }

    public CatchLineInfoHolder(CatchLineInfo value) {
        super(value);
    }
}
