// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class vecAllResultIceHolder extends Ice.Holder<CmdAllResult[]> {
    public vecAllResultIceHolder() {
    }

    public vecAllResultIceHolder(CmdAllResult[] value) {
        super(value);
    }
}
