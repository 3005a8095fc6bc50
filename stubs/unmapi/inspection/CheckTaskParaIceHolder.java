// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

public final class CheckTaskParaIceHolder extends Ice.Holder<CheckTaskParaIce> {
    public CheckTaskParaIceHolder() {
    }

    public CheckTaskParaIceHolder(CheckTaskParaIce value) {
        super(value);
    }
}
