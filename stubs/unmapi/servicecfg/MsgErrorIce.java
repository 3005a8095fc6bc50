// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class MsgErrorIce implements java.io.Serializable {

    public MsgErrorIce() {
    }
}
