// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class BoardTypeVersionIce implements java.io.Serializable {
    public String strBoardType;
    public String strVerison;

    public BoardTypeVersionIce() {
    }

    public BoardTypeVersionIce(String strBoardType, String strVerison) {
        this.strBoardType = strBoardType;
        this.strVerison = strVerison;
    }
}
