// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class OltQinQDomainIce implements java.io.Serializable {
    public byte[] arHeadReserved;
    public int iItem;
    public OltQinQDomainDetailIce[] vectDetail;

    public OltQinQDomainIce() {
    }

    public OltQinQDomainIce(byte[] arHeadReserved, int iItem, OltQinQDomainDetailIce[] vectDetail) {
        this.arHeadReserved = arHeadReserved;
        this.iItem = iItem;
        this.vectDetail = vectDetail;
    }
}
