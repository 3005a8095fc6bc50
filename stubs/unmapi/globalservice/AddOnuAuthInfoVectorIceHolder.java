// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class AddOnuAuthInfoVectorIceHolder extends Ice.Holder<AddOnuAuthInfoIce[]> {
    public AddOnuAuthInfoVectorIceHolder() {
    }

    public AddOnuAuthInfoVectorIceHolder(AddOnuAuthInfoIce[] value) {
        super(value);
    }
}
