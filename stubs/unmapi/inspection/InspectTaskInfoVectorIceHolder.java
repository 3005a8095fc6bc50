// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

public final class InspectTaskInfoVectorIceHolder extends Ice.Holder<InspectTaskInfoIce[]> {
    public InspectTaskInfoVectorIceHolder() {
    }

    public InspectTaskInfoVectorIceHolder(InspectTaskInfoIce[] value) {
        super(value);
    }
}
