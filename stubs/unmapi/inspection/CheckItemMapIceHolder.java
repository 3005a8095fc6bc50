// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

public final class CheckItemMapIceHolder extends Ice.Holder<java.util.Map<Integer, CheckItemIce>> {
    public CheckItemMapIceHolder() {
    }

    public CheckItemMapIceHolder(java.util.Map<Integer, CheckItemIce> value) {
        super(value);
    }
}
