// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class UserCustomDataVectorIceHolder extends Ice.Holder<UserCustomDataIce[]> {
    public UserCustomDataVectorIceHolder() {
    }

    public UserCustomDataVectorIceHolder(UserCustomDataIce[] value) {
        super(value);
    }
}
