// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class IptvQualityTaskIceVectHolder extends Ice.Holder<IptvQualityTaskIce[]> {
    public IptvQualityTaskIceVectHolder() {
    }

    public IptvQualityTaskIceVectHolder(IptvQualityTaskIce[] value) {
        super(value);
    }
}
