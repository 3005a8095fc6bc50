// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

public final class CurrentTaskStateVectorIceHolder extends Ice.Holder<CurrentTaskStateIce[]> {
    public CurrentTaskStateVectorIceHolder() {
    }

    public CurrentTaskStateVectorIceHolder(CurrentTaskStateIce[] value) {
        super(value);
    }
}
