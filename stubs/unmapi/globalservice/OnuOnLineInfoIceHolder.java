// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class OnuOnLineInfoIceHolder extends Ice.Holder<OnuOnLineInfoIce> {
    public OnuOnLineInfoIceHolder() {
    }

    public OnuOnLineInfoIceHolder(OnuOnLineInfoIce value) {
        super(value);
    }
}
