// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.biz.extra;

public class OltQinQLayer implements java.io.Serializable {
    public short shTpID;
    public short shOldVlan;
    public byte cOldVlanCos;
    public byte cAction;
    public short shNewVID;
    public byte cCos;

    public OltQinQLayer() {
    }

    public OltQinQLayer(short shTpID, short shOldVlan, byte cOldVlanCos, byte cAction, short shNewVID, byte cCos) {
        this.shTpID = shTpID;
        this.shOldVlan = shOldVlan;
        this.cOldVlanCos = cOldVlanCos;
        this.cAction = cAction;
        this.shNewVID = shNewVID;
        this.cCos = cCos;
    }
}
