// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class VMOSDataIceVectHolder extends Ice.Holder<VMOSDataIce[]> {
    public VMOSDataIceVectHolder() {
    }

    public VMOSDataIceVectHolder(VMOSDataIce[] value) {
        super(value);
    }
}
