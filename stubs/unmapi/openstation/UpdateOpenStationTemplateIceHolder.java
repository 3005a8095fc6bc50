// Stand-in for the server's Ice type, which no registry serves.
package unmapi.openstation;

public final class UpdateOpenStationTemplateIceHolder extends Ice.Holder<UpdateOpenStationTemplateIce> {
    public UpdateOpenStationTemplateIceHolder() {
    }

    public UpdateOpenStationTemplateIceHolder(UpdateOpenStationTemplateIce value) {
        super(value);
    }
}
