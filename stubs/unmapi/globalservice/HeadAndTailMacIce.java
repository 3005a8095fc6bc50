// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public class HeadAndTailMacIce implements java.io.Serializable {
    public String strHeadMac;
    public String strTailMac;

    public HeadAndTailMacIce() {
    }

    public HeadAndTailMacIce(String strHeadMac, String strTailMac) {
        this.strHeadMac = strHeadMac;
        this.strTailMac = strTailMac;
    }
}
