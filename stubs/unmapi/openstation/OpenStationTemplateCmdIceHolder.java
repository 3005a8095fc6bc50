// Stand-in for the server's Ice type, which no registry serves.
package unmapi.openstation;

public final class OpenStationTemplateCmdIceHolder extends Ice.Holder<OpenStationTemplateCmdIce> {
    public OpenStationTemplateCmdIceHolder() {
    }

    public OpenStationTemplateCmdIceHolder(OpenStationTemplateCmdIce value) {
        super(value);
    }
}
