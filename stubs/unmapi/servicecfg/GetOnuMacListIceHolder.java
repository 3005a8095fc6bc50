// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class GetOnuMacListIceHolder extends Ice.Holder<GetOnuMacListIce> {
    public GetOnuMacListIceHolder() {
    }

    public GetOnuMacListIceHolder(GetOnuMacListIce value) {
        super(value);
    }
}
