// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class CircuitIDFormatIce implements java.io.Serializable {
    public int iFormatTemplate;
    public byte[] strFormat;
    public int iTrustIpDslam;
    public int iIpDslamParm;
    public String strIpDslamId;
    public int iTrustLan;
    public int iLamParm;
    public String strLAN_ID;

    public CircuitIDFormatIce() {
    }

    public CircuitIDFormatIce(int iFormatTemplate, byte[] strFormat, int iTrustIpDslam, int iIpDslamParm, String strIpDslamId, int iTrustLan, int iLamParm, String strLAN_ID) {
        this.iFormatTemplate = iFormatTemplate;
        this.strFormat = strFormat;
        this.iTrustIpDslam = iTrustIpDslam;
        this.iIpDslamParm = iIpDslamParm;
        this.strIpDslamId = strIpDslamId;
        this.iTrustLan = iTrustLan;
        this.iLamParm = iLamParm;
        this.strLAN_ID = strLAN_ID;
    }
}
