// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * No field-wise equals or hashCode, unlike Ice-generated structs.
 */
public class OltQinQDomainDetailIce implements java.io.Serializable {
    public byte[] arName;
    public int iDomainIndex;
    public int iServiceNum;
    public OltQinQDomainDetailInfoIce[] vectInfo;

    public OltQinQDomainDetailIce() {
    }

    public OltQinQDomainDetailIce(byte[] arName, int iDomainIndex, int iServiceNum, OltQinQDomainDetailInfoIce[] vectInfo) {
        this.arName = arName;
        this.iDomainIndex = iDomainIndex;
        this.iServiceNum = iServiceNum;
        this.vectInfo = vectInfo;
    }
}
