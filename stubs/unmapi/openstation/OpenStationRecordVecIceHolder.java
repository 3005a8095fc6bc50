// Stand-in for the server's Ice type, which no registry serves.
package unmapi.openstation;

public final class OpenStationRecordVecIceHolder extends Ice.Holder<OpenStationRecordIce[]> {
    public OpenStationRecordVecIceHolder() {
    }

    public OpenStationRecordVecIceHolder(OpenStationRecordIce[] value) {
        super(value);
    }
}
