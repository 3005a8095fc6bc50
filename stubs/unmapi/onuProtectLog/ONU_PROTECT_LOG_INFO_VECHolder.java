// Stand-in for the server's Ice type, which no registry serves.
package unmapi.onuProtectLog;

public final class ONU_PROTECT_LOG_INFO_VECHolder extends Ice.Holder<ONU_PROTECT_LOG_INFO[]> {
    public ONU_PROTECT_LOG_INFO_VECHolder() {
    }

    public ONU_PROTECT_LOG_INFO_VECHolder(ONU_PROTECT_LOG_INFO[] value) {
        super(value);
    }
}
