// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class ServiceConfigVectorIceHolder extends Ice.Holder<ServiceConfigIce[]> {
    public ServiceConfigVectorIceHolder() {
    }

    public ServiceConfigVectorIceHolder(ServiceConfigIce[] value) {
        super(value);
    }
}
