// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class RtpQualityResultVectHolder extends Ice.Holder<RtpQualityResultIce[]> {
    public RtpQualityResultVectHolder() {
    }

    public RtpQualityResultVectHolder(RtpQualityResultIce[] value) {
        super(value);
    }
}
