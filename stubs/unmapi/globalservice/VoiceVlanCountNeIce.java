// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public class VoiceVlanCountNeIce implements java.io.Serializable {
    public int iNeID;
    public int iMax;
    public int iUsed;

    public VoiceVlanCountNeIce() {
    }

    public VoiceVlanCountNeIce(int iNeID, int iMax, int iUsed) {
        this.iNeID = iNeID;
        this.iMax = iMax;
        this.iUsed = iUsed;
    }
}
