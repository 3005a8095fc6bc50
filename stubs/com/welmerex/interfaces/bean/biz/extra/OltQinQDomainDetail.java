// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.biz.extra;

public class OltQinQDomainDetail implements java.io.Serializable {
    public byte[] arName;
    public int iDomainIndex;
    public int iServiceNum;
    public OltQinQDomainDetailInfo[] vectInfo;

    public OltQinQDomainDetail() {
    }

    public OltQinQDomainDetail(byte[] arName, int iDomainIndex, int iServiceNum, OltQinQDomainDetailInfo[] vectInfo) {
        this.arName = arName;
        this.iDomainIndex = iDomainIndex;
        this.iServiceNum = iServiceNum;
        this.vectInfo = vectInfo;
    }
}
