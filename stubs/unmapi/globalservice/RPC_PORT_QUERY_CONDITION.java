// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

/**
 * No field-wise equals or hashCode here, unlike slice2java structs.
 */
public class RPC_PORT_QUERY_CONDITION implements java.io.Serializable {
    public int iSearchType;
    public String strPhoneNo;
    public boolean bFullWord;
    public int iMaxQueryCount;

    public RPC_PORT_QUERY_CONDITION() {
    }

    public RPC_PORT_QUERY_CONDITION(int iSearchType, String strPhoneNo, boolean bFullWord, int iMaxQueryCount) {
        this.iSearchType = iSearchType;
        this.strPhoneNo = strPhoneNo;
        this.bFullWord = bFullWord;
        this.iMaxQueryCount = iMaxQueryCount;
    }
}
