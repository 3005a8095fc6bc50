// Stand-in for the server's Ice type, which no registry serves.
package unmapi;

public final class ClientInforIceHolder extends Ice.Holder<ClientInforIce> {
    public ClientInforIceHolder() {
    }

    public ClientInforIceHolder(ClientInforIce value) {
        super(value);
    }
}
