// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class ClientMsgRspDataIce implements java.io.Serializable {
    public java.util.Map<Integer, MsgResultIce> mapObjIDToMsgResult;

    public ClientMsgRspDataIce() {
    }

    public ClientMsgRspDataIce(java.util.Map<Integer, MsgResultIce> mapObjIDToMsgResult) {
        this.mapObjIDToMsgResult = mapObjIDToMsgResult;
    }
}
