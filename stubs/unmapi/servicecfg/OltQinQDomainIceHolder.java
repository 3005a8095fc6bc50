// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class OltQinQDomainIceHolder extends Ice.Holder<OltQinQDomainIce> {
    public OltQinQDomainIceHolder() {
    }

    public OltQinQDomainIceHolder(OltQinQDomainIce value) {
        super(value);
    }
}
