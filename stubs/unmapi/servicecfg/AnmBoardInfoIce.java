// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class AnmBoardInfoIce implements java.io.Serializable {
    public int BoardNo;
    public int BoardType;
    public int PortNum;

    public AnmBoardInfoIce() {
    }

    public AnmBoardInfoIce(int BoardNo, int BoardType, int PortNum) {
        this.BoardNo = BoardNo;
        this.BoardType = BoardType;
        this.PortNum = PortNum;
    }
}
