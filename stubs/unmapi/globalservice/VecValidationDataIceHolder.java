// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class VecValidationDataIceHolder extends Ice.Holder<ValidationDataIce[]> {
    public VecValidationDataIceHolder() {
    }

    public VecValidationDataIceHolder(ValidationDataIce[] value) {
        super(value);
    }
}
