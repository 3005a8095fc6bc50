// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

/**
 * Unlike a slice2java struct, this stub defines no field-wise equals or hashCode, so equal
 * contents do not make equal objects or hash keys. It also lacks Cloneable, clone and the
 * generated marshaling methods.
 */
public class SpecifiedPortInfoIce implements java.io.Serializable {
    public int iNeID;
    public String strNeName;
    public String strNeIpAddr;
    public int iNeType;
    public int iObjectID;
    public int iSlotNo;
    public String strBoardName;
    public String strBoardType;
    public int iPortClass;
    public int iPortType;
    public int iPortNo;
    public String strPortName;
    public String strLogicalAddr;
    public String strOnuAuthNo;
    public String strOnuName;
    public String strPhysicAdd;
    public String strOnuPassword;
    public String strLogicalMask;
    public String strLogSnPassword;
    public String strOnuPortNo;
    public String strOnuPortName;
    public String strPhoneNo;
    public String strOnuH248Number;
    public String strMsanH248Number;

    public SpecifiedPortInfoIce() {
    }

    public SpecifiedPortInfoIce(int iNeID, String strNeName, String strNeIpAddr, int iNeType, int iObjectID, int iSlotNo, String strBoardName, String strBoardType, int iPortClass, int iPortType, int iPortNo, String strPortName, String strLogicalAddr, String strOnuAuthNo, String strOnuName, String strPhysicAdd, String strOnuPassword, String strLogicalMask, String strLogSnPassword, String strOnuPortNo, String strOnuPortName, String strPhoneNo, String strOnuH248Number, String strMsanH248Number) {
        this.iNeID = iNeID;
        this.strNeName = strNeName;
        this.strNeIpAddr = strNeIpAddr;
        this.iNeType = iNeType;
        this.iObjectID = iObjectID;
        this.iSlotNo = iSlotNo;
        this.strBoardName = strBoardName;
        this.strBoardType = strBoardType;
        this.iPortClass = iPortClass;
        this.iPortType = iPortType;
        this.iPortNo = iPortNo;
        this.strPortName = strPortName;
        this.strLogicalAddr = strLogicalAddr;
        this.strOnuAuthNo = strOnuAuthNo;
        this.strOnuName = strOnuName;
        this.strPhysicAdd = strPhysicAdd;
        this.strOnuPassword = strOnuPassword;
        this.strLogicalMask = strLogicalMask;
        this.strLogSnPassword = strLogSnPassword;
        this.strOnuPortNo = strOnuPortNo;
        this.strOnuPortName = strOnuPortName;
        this.strPhoneNo = strPhoneNo;
        this.strOnuH248Number = strOnuH248Number;
        this.strMsanH248Number = strMsanH248Number;
    }
}
