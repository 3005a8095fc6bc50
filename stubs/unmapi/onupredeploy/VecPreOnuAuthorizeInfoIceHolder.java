// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.onupredeploy;

public final class VecPreOnuAuthorizeInfoIceHolder extends Ice.Holder<PreOnuAuthorizeInfoIce[]> {
    public VecPreOnuAuthorizeInfoIceHolder() {
    }

    public VecPreOnuAuthorizeInfoIceHolder(PreOnuAuthorizeInfoIce[] value) {
        super(value);
    }
}
