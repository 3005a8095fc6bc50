// Stand-in for the server's Ice type, which no registry serves.
package unm.neservice.nestatusserver;

public class AnmStatusOnuSofthardware implements java.io.Serializable {
    public int iObjectId;
    public String strCpuWare;
    public String strFirmWare;
    public String strHardWare;
    public String strIadHardWare;
    public String strIadSoftWare;
    public String strTMDHardWare;

    public AnmStatusOnuSofthardware() {
    }

    public AnmStatusOnuSofthardware(int iObjectId, String strCpuWare, String strFirmWare, String strHardWare, String strIadHardWare, String strIadSoftWare, String strTMDHardWare) {
        this.iObjectId = iObjectId;
        this.strCpuWare = strCpuWare;
        this.strFirmWare = strFirmWare;
        this.strHardWare = strHardWare;
        this.strIadHardWare = strIadHardWare;
        this.strIadSoftWare = strIadSoftWare;
        this.strTMDHardWare = strTMDHardWare;
    }
}
