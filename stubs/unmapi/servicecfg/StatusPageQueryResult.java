// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class StatusPageQueryResult implements java.io.Serializable {
    public java.util.Map<Integer, String> mapStatusFieldValue;

    public StatusPageQueryResult() {
    }

    public StatusPageQueryResult(java.util.Map<Integer, String> mapStatusFieldValue) {
        this.mapStatusFieldValue = mapStatusFieldValue;
    }
}
