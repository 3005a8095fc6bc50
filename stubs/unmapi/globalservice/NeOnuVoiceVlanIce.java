// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public class NeOnuVoiceVlanIce implements java.io.Serializable {
    public int iNeID;
    public OnuVoiceVlanIce[] vecOnuVoiceVlan;

    public NeOnuVoiceVlanIce() {
    }

    public NeOnuVoiceVlanIce(int iNeID, OnuVoiceVlanIce[] vecOnuVoiceVlan) {
        this.iNeID = iNeID;
        this.vecOnuVoiceVlan = vecOnuVoiceVlan;
    }
}
