// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class mapUserIdToPassPreIceHolder extends Ice.Holder<java.util.Map<Integer, UserPasswordPrevilegeIce[]>> {
    public mapUserIdToPassPreIceHolder() {
    }

    public mapUserIdToPassPreIceHolder(java.util.Map<Integer, UserPasswordPrevilegeIce[]> value) {
        super(value);
    }
}
