// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalcfgtemplate;

public final class VoicePortPhoneSeqIceHolder extends Ice.Holder<VoicePortPhoneIce[]> {
    public VoicePortPhoneSeqIceHolder() {
    }

    public VoicePortPhoneSeqIceHolder(VoicePortPhoneIce[] value) {
        super(value);
    }
}
