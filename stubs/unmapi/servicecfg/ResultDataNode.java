// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class ResultDataNode implements java.io.Serializable {
    public NodeType eType;
    public String strIndex;
    public String strValue;
    public boolean bFault;
    public ResultDataNode pChild;
    public ResultDataNode pNext;

    public ResultDataNode() {
    }

    public ResultDataNode(NodeType eType, String strIndex, String strValue, boolean bFault, ResultDataNode pChild, ResultDataNode pNext) {
        this.eType = eType;
        this.strIndex = strIndex;
        this.strValue = strValue;
        this.bFault = bFault;
        this.pChild = pChild;
        this.pNext = pNext;
    }
}
