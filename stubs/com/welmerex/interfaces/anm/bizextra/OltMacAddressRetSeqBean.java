// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.bizextra;

public class OltMacAddressRetSeqBean implements java.io.Serializable {
    private com.welmerex.interfaces.bean.biz.extra.OltMacAddressV4Bean[] oltMacAddressV4Beans;

    public com.welmerex.interfaces.bean.biz.extra.OltMacAddressV4Bean[] getOltMacAddressV4Beans() {
        return oltMacAddressV4Beans;
    }

    public void setOltMacAddressV4Beans(com.welmerex.interfaces.bean.biz.extra.OltMacAddressV4Bean[] oltMacAddressV4Beans) {
        this.oltMacAddressV4Beans = oltMacAddressV4Beans;
    }
}
