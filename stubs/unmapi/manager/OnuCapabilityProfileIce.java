// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.manager;

/**
 * Here equals falls back to Object identity, so two profiles with identical fields, byte array
 * included, are unequal. A slice2java struct's generated equals compares every member, and this
 * stub also lacks the generated hashCode and clone.
 */
public class OnuCapabilityProfileIce implements java.io.Serializable {
    public int m_iProfileId;
    public byte[] m_bySeqMD5;
    public String m_strProfileName;
    public int m_iWifiNumber;
    public int m_iResourceOnuType;
    public int m_iPONType;
    public int m_iONUCAPA;
    public int m_iProtectMode;
    public int m_iLanPower;
    public int m_iPotsPower;
    public int m_iIndependentelements;
    public int m_i100M1000MLanNumber;
    public int m_i10GLanNumber;
    public int m_i2p5GLanNumber;
    public int m_iPotsNumber;
    public int m_iPsPortNumber;
    public int m_iE1Number;
    public int m_iCatvNumber;
    public int m_iUsbNumber;
    public int m_iComNumber;
    public int m_iG_FastNumber;
    public int m_iTime_1588Number;
    public int m_iAdslNumber;
    public int m_iAdsl_PotsNumber;
    public int m_iVdslNumber;
    public int m_iVdsl_PotsNumber;
    public int m_iShdslNumber;
    public int m_iEocNumber;
    public String m_strFifberOnuTpye;

    public OnuCapabilityProfileIce() {
    }

    public OnuCapabilityProfileIce(int m_iProfileId, byte[] m_bySeqMD5, String m_strProfileName, int m_iWifiNumber, int m_iResourceOnuType, int m_iPONType, int m_iONUCAPA, int m_iProtectMode, int m_iLanPower, int m_iPotsPower, int m_iIndependentelements, int m_i100M1000MLanNumber, int m_i10GLanNumber, int m_i2p5GLanNumber, int m_iPotsNumber, int m_iPsPortNumber, int m_iE1Number, int m_iCatvNumber, int m_iUsbNumber, int m_iComNumber, int m_iG_FastNumber, int m_iTime_1588Number, int m_iAdslNumber, int m_iAdsl_PotsNumber, int m_iVdslNumber, int m_iVdsl_PotsNumber, int m_iShdslNumber, int m_iEocNumber, String m_strFifberOnuTpye) {
        this.m_iProfileId = m_iProfileId;
        this.m_bySeqMD5 = m_bySeqMD5;
        this.m_strProfileName = m_strProfileName;
        this.m_iWifiNumber = m_iWifiNumber;
        this.m_iResourceOnuType = m_iResourceOnuType;
        this.m_iPONType = m_iPONType;
        this.m_iONUCAPA = m_iONUCAPA;
        this.m_iProtectMode = m_iProtectMode;
        this.m_iLanPower = m_iLanPower;
        this.m_iPotsPower = m_iPotsPower;
        this.m_iIndependentelements = m_iIndependentelements;
        this.m_i100M1000MLanNumber = m_i100M1000MLanNumber;
        this.m_i10GLanNumber = m_i10GLanNumber;
        this.m_i2p5GLanNumber = m_i2p5GLanNumber;
        this.m_iPotsNumber = m_iPotsNumber;
        this.m_iPsPortNumber = m_iPsPortNumber;
        this.m_iE1Number = m_iE1Number;
        this.m_iCatvNumber = m_iCatvNumber;
        this.m_iUsbNumber = m_iUsbNumber;
        this.m_iComNumber = m_iComNumber;
        this.m_iG_FastNumber = m_iG_FastNumber;
        this.m_iTime_1588Number = m_iTime_1588Number;
        this.m_iAdslNumber = m_iAdslNumber;
        this.m_iAdsl_PotsNumber = m_iAdsl_PotsNumber;
        this.m_iVdslNumber = m_iVdslNumber;
        this.m_iVdsl_PotsNumber = m_iVdsl_PotsNumber;
        this.m_iShdslNumber = m_iShdslNumber;
        this.m_iEocNumber = m_iEocNumber;
        this.m_strFifberOnuTpye = m_strFifberOnuTpye;
    }
}
