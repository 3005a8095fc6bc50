// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class NESimpleBean implements java.io.Serializable {
    private int iNEType;

    public int getiNEType() {
        return iNEType;
    }

    public void setiNEType(int iNEType) {
        this.iNEType = iNEType;
    }
}
