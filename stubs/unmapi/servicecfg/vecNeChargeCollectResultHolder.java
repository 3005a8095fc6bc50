// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class vecNeChargeCollectResultHolder extends Ice.Holder<NeChargeCollectResult[]> {
    public vecNeChargeCollectResultHolder() {
    }

    public vecNeChargeCollectResultHolder(NeChargeCollectResult[] value) {
        super(value);
    }
}
