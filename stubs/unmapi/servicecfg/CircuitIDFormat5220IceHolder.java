// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class CircuitIDFormat5220IceHolder extends Ice.Holder<CircuitIDFormat5220Ice> {
    public CircuitIDFormat5220IceHolder() {
    }

    public CircuitIDFormat5220IceHolder(CircuitIDFormat5220Ice value) {
        super(value);
    }
}
