// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class OnuNumLimitRuleVectorIceHolder extends Ice.Holder<OnuNumLimitRuleIce[]> {
    public OnuNumLimitRuleVectorIceHolder() {
    }

    public OnuNumLimitRuleVectorIceHolder(OnuNumLimitRuleIce[] value) {
        super(value);
    }
}
