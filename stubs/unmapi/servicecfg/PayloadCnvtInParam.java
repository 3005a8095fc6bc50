// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class PayloadCnvtInParam implements java.io.Serializable {
    public int iFunctionID;
    public int iNeType;
    public byte[] strPayload;

    public PayloadCnvtInParam() {
    }

    public PayloadCnvtInParam(int iFunctionID, int iNeType, byte[] strPayload) {
        this.iFunctionID = iFunctionID;
        this.iNeType = iNeType;
        this.strPayload = strPayload;
    }
}
