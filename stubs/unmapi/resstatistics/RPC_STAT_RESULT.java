// Stand-in for the server's Ice type, which no registry serves.
package unmapi.resstatistics;

public class RPC_STAT_RESULT implements java.io.Serializable {
    public int iProgress;
    public String[][] arStatResultValues;

    public RPC_STAT_RESULT() {
    }

    public RPC_STAT_RESULT(int iProgress, String[][] arStatResultValues) {
        this.iProgress = iProgress;
        this.arStatResultValues = arStatResultValues;
    }
}
