// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class StatusPageQueryResultHolder extends Ice.Holder<StatusPageQueryResult> {
    public StatusPageQueryResultHolder() {
    }

    public StatusPageQueryResultHolder(StatusPageQueryResult value) {
        super(value);
    }
}
