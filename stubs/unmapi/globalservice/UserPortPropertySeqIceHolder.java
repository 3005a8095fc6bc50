// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class UserPortPropertySeqIceHolder extends Ice.Holder<UserPortPropertyIce[]> {
    public UserPortPropertySeqIceHolder() {
    }

    public UserPortPropertySeqIceHolder(UserPortPropertyIce[] value) {
        super(value);
    }
}
