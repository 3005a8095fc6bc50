// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class OnuNumOverrunInfoVectorIceHolder extends Ice.Holder<OnuNumOverrunInfoIce[]> {
    public OnuNumOverrunInfoVectorIceHolder() {
    }

    public OnuNumOverrunInfoVectorIceHolder(OnuNumOverrunInfoIce[] value) {
        super(value);
    }
}
