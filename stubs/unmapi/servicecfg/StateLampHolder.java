// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class StateLampHolder extends Ice.Holder<StateLamp> {
    public StateLampHolder() {
    }

    public StateLampHolder(StateLamp value) {
        super(value);
    }
}
