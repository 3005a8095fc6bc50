// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.biz.extra;

public class OltQinQDomain implements java.io.Serializable {
    public byte[] arHeadReserved;
    public int iItem;
    public OltQinQDomainDetail[] vectDetail;

    public OltQinQDomain() {
    }

    public OltQinQDomain(byte[] arHeadReserved, int iItem, OltQinQDomainDetail[] vectDetail) {
        this.arHeadReserved = arHeadReserved;
        this.iItem = iItem;
        this.vectDetail = vectDetail;
    }
}
