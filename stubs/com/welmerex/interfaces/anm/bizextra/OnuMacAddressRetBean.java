// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.bizextra;

public class OnuMacAddressRetBean implements java.io.Serializable {
    private com.welmerex.interfaces.anm.onu.OnuMacAddressBean[] onuMacAddressBeans;

    public com.welmerex.interfaces.anm.onu.OnuMacAddressBean[] getOnuMacAddressBeans() {
        return onuMacAddressBeans;
    }

    public void setOnuMacAddressBeans(com.welmerex.interfaces.anm.onu.OnuMacAddressBean[] onuMacAddressBeans) {
        this.onuMacAddressBeans = onuMacAddressBeans;
    }
}
