// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class CircuitIDFormat5220Ice implements java.io.Serializable {
    public int iFormatTemplate;
    public byte[] strFormat;

    public CircuitIDFormat5220Ice() {
    }

    public CircuitIDFormat5220Ice(int iFormatTemplate, byte[] strFormat) {
        this.iFormatTemplate = iFormatTemplate;
        this.strFormat = strFormat;
    }
}
