// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class QueryConditionVectorIceHolder extends Ice.Holder<QueryConditionIce[]> {
    public QueryConditionVectorIceHolder() {
    }

    public QueryConditionVectorIceHolder(QueryConditionIce[] value) {
        super(value);
    }
}
