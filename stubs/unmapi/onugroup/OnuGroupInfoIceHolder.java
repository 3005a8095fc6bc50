// Stand-in for the server's Ice type, which no registry serves.
package unmapi.onugroup;

public final class OnuGroupInfoIceHolder extends Ice.Holder<OnuGroupInfoIce> {
    public OnuGroupInfoIceHolder() {
    }

    public OnuGroupInfoIceHolder(OnuGroupInfoIce value) {
        super(value);
    }
}
