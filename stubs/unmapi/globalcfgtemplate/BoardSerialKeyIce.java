// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalcfgtemplate;

/**
 * Unlike an Ice-generated struct, this stub has no equals, hashCode or clone, so instances compare
 * by identity.
 */
public class BoardSerialKeyIce implements java.io.Serializable {
    public boolean bPart;
    public String strSerialBoard;
    public int[] NeIdVector;

    public BoardSerialKeyIce() {
    }

    public BoardSerialKeyIce(boolean bPart, String strSerialBoard, int[] NeIdVector) {
        this.bPart = bPart;
        this.strSerialBoard = strSerialBoard;
        this.NeIdVector = NeIdVector;
    }
}
