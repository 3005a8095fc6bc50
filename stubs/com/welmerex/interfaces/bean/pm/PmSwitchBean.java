// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.pm;

public class PmSwitchBean implements java.io.Serializable {
    public int iNEID;
    public int iObjectID;
    public boolean bOpen;
}
