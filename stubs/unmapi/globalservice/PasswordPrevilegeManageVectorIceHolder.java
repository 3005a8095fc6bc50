// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class PasswordPrevilegeManageVectorIceHolder extends Ice.Holder<PasswordPrevilegeManageIce[]> {
    public PasswordPrevilegeManageVectorIceHolder() {
    }

    public PasswordPrevilegeManageVectorIceHolder(PasswordPrevilegeManageIce[] value) {
        super(value);
    }
}
