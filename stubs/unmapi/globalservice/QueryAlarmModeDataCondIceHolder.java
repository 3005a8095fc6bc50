// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class QueryAlarmModeDataCondIceHolder extends Ice.Holder<QueryAlarmModeDataCondIce> {
    public QueryAlarmModeDataCondIceHolder() {
    }

    public QueryAlarmModeDataCondIceHolder(QueryAlarmModeDataCondIce value) {
        super(value);
    }
}
