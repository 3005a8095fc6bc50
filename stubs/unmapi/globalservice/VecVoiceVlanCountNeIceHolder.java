// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class VecVoiceVlanCountNeIceHolder extends Ice.Holder<VoiceVlanCountNeIce[]> {
    public VecVoiceVlanCountNeIceHolder() {
    }

    public VecVoiceVlanCountNeIceHolder(VoiceVlanCountNeIce[] value) {
        super(value);
    }
}
