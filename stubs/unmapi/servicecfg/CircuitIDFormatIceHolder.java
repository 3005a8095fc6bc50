// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class CircuitIDFormatIceHolder extends Ice.Holder<CircuitIDFormatIce> {
    public CircuitIDFormatIceHolder() {
    }

    public CircuitIDFormatIceHolder(CircuitIDFormatIce value) {
        super(value);
    }
}
