// Stand-in for the server's Ice type, which no registry serves.
package unmapi.alarm;

public final class RPC_PROJECT_ALARM_SHIELD_VECTORHolder extends Ice.Holder<RPC_PROJECT_ALARM_SHIELD_ITEM[]> {
    public RPC_PROJECT_ALARM_SHIELD_VECTORHolder() {
    }

    public RPC_PROJECT_ALARM_SHIELD_VECTORHolder(RPC_PROJECT_ALARM_SHIELD_ITEM[] value) {
        super(value);
    }
}
