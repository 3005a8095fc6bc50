// Stand-in for the server's Ice type, which no registry serves.
package unmapi.openstation;

public final class OpenStationTemplateVecIceHolder extends Ice.Holder<OpenStationTemplateIce[]> {
    public OpenStationTemplateVecIceHolder() {
    }

    public OpenStationTemplateVecIceHolder(OpenStationTemplateIce[] value) {
        super(value);
    }
}
