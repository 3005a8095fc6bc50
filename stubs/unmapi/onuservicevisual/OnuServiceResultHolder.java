// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.onuservicevisual;

public final class OnuServiceResultHolder extends Ice.Holder<OnuServiceInfoIce[]> {
    public OnuServiceResultHolder() {
    }

    public OnuServiceResultHolder(OnuServiceInfoIce[] value) {
        super(value);
    }
}
