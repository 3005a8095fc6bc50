// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public class OnuVoiceVlanIce implements java.io.Serializable {
    public int iCvlanID;
    public int iOnuID;

    public OnuVoiceVlanIce() {
    }

    public OnuVoiceVlanIce(int iCvlanID, int iOnuID) {
        this.iCvlanID = iCvlanID;
        this.iOnuID = iOnuID;
    }
}
