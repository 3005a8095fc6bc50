// Stand-in for the server's Ice type, which no registry serves.
package unmapi.openstation;

public final class OpenStationCmdIceHolder extends Ice.Holder<OpenStationCmdIce> {
    public OpenStationCmdIceHolder() {
    }

    public OpenStationCmdIceHolder(OpenStationCmdIce value) {
        super(value);
    }
}
