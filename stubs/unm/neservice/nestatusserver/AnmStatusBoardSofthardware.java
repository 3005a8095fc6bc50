// Stand-in for the server's Ice type, which no registry serves.
package unm.neservice.nestatusserver;

public class AnmStatusBoardSofthardware implements java.io.Serializable {
    public int iBoardId;
    public String strBoardSoftWare;
    public String strBoardHardWare;

    public AnmStatusBoardSofthardware() {
    }

    public AnmStatusBoardSofthardware(int iBoardId, String strBoardSoftWare, String strBoardHardWare) {
        this.iBoardId = iBoardId;
        this.strBoardSoftWare = strBoardSoftWare;
        this.strBoardHardWare = strBoardHardWare;
    }
}
