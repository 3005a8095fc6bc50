// Stand-in for the server's Ice sequence holder, which no registry serves.
package unmapi.globalservice;

public final class VecVOltResTemplateIceHolder extends Ice.Holder<VOltResTemplateIce[]> {
    public VecVOltResTemplateIceHolder() {
    }

    public VecVOltResTemplateIceHolder(VOltResTemplateIce[] value) {
        super(value);
    }
}
