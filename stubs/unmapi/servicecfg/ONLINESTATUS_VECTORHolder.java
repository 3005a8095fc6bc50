// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class ONLINESTATUS_VECTORHolder extends Ice.Holder<OnlineStatus[]> {
    public ONLINESTATUS_VECTORHolder() {
    }

    public ONLINESTATUS_VECTORHolder(OnlineStatus[] value) {
        super(value);
    }
}
