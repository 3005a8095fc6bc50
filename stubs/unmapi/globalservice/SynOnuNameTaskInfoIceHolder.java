// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class SynOnuNameTaskInfoIceHolder extends Ice.Holder<SynOnuNameTaskInfoIce> {
    public SynOnuNameTaskInfoIceHolder() {
    }

    public SynOnuNameTaskInfoIceHolder(SynOnuNameTaskInfoIce value) {
        super(value);
    }
}
