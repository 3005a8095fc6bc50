// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class VMOSQualityResultVectHolder extends Ice.Holder<VMOSQualityResultIce[]> {
    public VMOSQualityResultVectHolder() {
    }

    public VMOSQualityResultVectHolder(VMOSQualityResultIce[] value) {
        super(value);
    }
}
