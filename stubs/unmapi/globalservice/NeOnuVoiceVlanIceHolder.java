// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class NeOnuVoiceVlanIceHolder extends Ice.Holder<NeOnuVoiceVlanIce> {
    public NeOnuVoiceVlanIceHolder() {
    }

    public NeOnuVoiceVlanIceHolder(NeOnuVoiceVlanIce value) {
        super(value);
    }
}
