// Stand-in for the server's Ice type, which no registry serves.
package unmapi.openstation;

public final class OpenStationTemplateIceHolder extends Ice.Holder<OpenStationTemplateIce> {
    public OpenStationTemplateIceHolder() {
    }

    public OpenStationTemplateIceHolder(OpenStationTemplateIce value) {
        super(value);
    }
}
