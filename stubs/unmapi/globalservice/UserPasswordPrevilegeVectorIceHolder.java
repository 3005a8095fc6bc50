// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class UserPasswordPrevilegeVectorIceHolder extends Ice.Holder<UserPasswordPrevilegeIce[]> {
    public UserPasswordPrevilegeVectorIceHolder() {
    }

    public UserPasswordPrevilegeVectorIceHolder(UserPasswordPrevilegeIce[] value) {
        super(value);
    }
}
