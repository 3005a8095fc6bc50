// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

public final class CheckTaskLogVectorIceHolder extends Ice.Holder<CheckTaskLogIce[]> {
    public CheckTaskLogVectorIceHolder() {
    }

    public CheckTaskLogVectorIceHolder(CheckTaskLogIce[] value) {
        super(value);
    }
}
