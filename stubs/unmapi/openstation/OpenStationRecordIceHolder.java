// Stand-in for the server's Ice type, which no registry serves.
package unmapi.openstation;

public final class OpenStationRecordIceHolder extends Ice.Holder<OpenStationRecordIce> {
    public OpenStationRecordIceHolder() {
    }

    public OpenStationRecordIceHolder(OpenStationRecordIce value) {
        super(value);
    }
}
