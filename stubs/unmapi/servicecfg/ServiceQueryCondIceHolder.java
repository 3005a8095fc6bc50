// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class ServiceQueryCondIceHolder extends Ice.Holder<ServiceQueryCondIce> {
    public ServiceQueryCondIceHolder() {
    }

    public ServiceQueryCondIceHolder(ServiceQueryCondIce value) {
        super(value);
    }
}
