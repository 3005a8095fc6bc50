// Stand-in for the server's Ice type, which no registry serves.
package unmapi.integratecfg;

public class SyncBoardInforIce implements java.io.Serializable {
    public int syncMode;
    public java.util.Map<Integer, BoardIce[]> neIdToBoardInforMap;

    public SyncBoardInforIce() {
    }

    public SyncBoardInforIce(int syncMode, java.util.Map<Integer, BoardIce[]> neIdToBoardInforMap) {
        this.syncMode = syncMode;
        this.neIdToBoardInforMap = neIdToBoardInforMap;
    }
}
