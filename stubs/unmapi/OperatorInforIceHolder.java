// Stand-in for the server's Ice type, which no registry serves.
package unmapi;

public final class OperatorInforIceHolder extends Ice.Holder<OperatorInforIce> {
    public OperatorInforIceHolder() {
    }

    public OperatorInforIceHolder(OperatorInforIce value) {
        super(value);
    }
}
