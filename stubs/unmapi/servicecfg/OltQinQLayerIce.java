// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * No Ice-generated equals or hashCode; equal layers compare unequal.
 */
public class OltQinQLayerIce implements java.io.Serializable {
    public short shTpID;
    public short shOldVlan;
    public byte cOldVlanCos;
    public byte cAction;
    public short shNewVID;
    public byte cCos;

    public OltQinQLayerIce() {
    }

    public OltQinQLayerIce(short shTpID, short shOldVlan, byte cOldVlanCos, byte cAction, short shNewVID, byte cCos) {
        this.shTpID = shTpID;
        this.shOldVlan = shOldVlan;
        this.cOldVlanCos = cOldVlanCos;
        this.cAction = cAction;
        this.shNewVID = shNewVID;
        this.cCos = cCos;
    }
}
